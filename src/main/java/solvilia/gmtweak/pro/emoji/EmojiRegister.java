/*
 * Builds the emoji grid each time a screen of type class_408 finishes initializing. It adds one
 * EmojiButton per symbol, and each press inserts that symbol through GMTweak.insertText without
 * override. It then records how many lines the grid used.
 */
package solvilia.gmtweak.pro.emoji;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_408;

import solvilia.gmtweak.pro.GMTweak;

public class EmojiRegister {
    /**
     * Symbols are separated by single spaces, and split turns each piece into one button.
     */
    private static final String allEmoji =

            "☺ ☹ ♥ ★ ☀ ☁ ☂ ☃ ♪ ♫ ⚡ ☠ ⚔ ✔ ✘ ❄";
    private static int lineCount = 0;
    private static final int columnCount = 9;
    public static int getEmojiLineCount() {
        return lineCount;
    }
    public static int getColumnCount() { return columnCount; }

    private static void insertEmoji(String symbol) {
        GMTweak.insertText(symbol, false);
    }

    public static void init() {
        ScreenEvents.AFTER_INIT.register((minecraftClient, screen, width, height) -> {
            if(screen instanceof class_408) {

                String[] allEmojiArr = allEmoji.split(" ");
                int line = 0, column = 0;
                for (String emoji : allEmojiArr) {
                    if(column == columnCount) {
                        column = 0;
                        line++;
                    }

                    EmojiButton gmEmoji = new EmojiButton((class_408) screen, line, column, emoji, button -> insertEmoji(emoji));
                    Screens.getButtons(screen).add(gmEmoji);

                    column++;
                }
                // Set after the loop and overwritten on every such screen init; the anchor button
                // reads it when drawing.
                lineCount = line + 1;
            }

        });

    }
}
