/*
 * Holds the chat field reference that the emoji code writes into. On start it registers the
 * server-join handler and the emoji button setup.
 */
package solvilia.gmtweak.pro;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_342;

import solvilia.gmtweak.pro.emoji.EmojiRegister;
import solvilia.gmtweak.pro.handlers.JoinServer;

public class GMTweak implements ModInitializer {
    public static final String MOD_ID = "gmtweak";
    public static int screenBackgroundHeight = 0;

    /**
     * This is shared static state. insertText works only after setChatField has stored a field;
     * while it is null, both branches of insertText throw a NullPointerException.
     */
    private static class_342 chatField;

    public static void setChatField(class_342 initChatField) {
        chatField = initChatField;
    }
    public static class_342 getChatField() {
        return chatField;
    }


    public static void insertText(String text, boolean override) {
        // EmojiRegister always passes false here, so emoji presses take the method_1867 branch.
        if (override) {
            chatField.method_1852(text);
        } else {
            chatField.method_1867(text);
        }
    }

    @Override
    public void onInitialize() {
        ClientPlayConnectionEvents.JOIN.register(new JoinServer());

        EmojiRegister.init();
    }

}
