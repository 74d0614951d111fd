package solvilia.gmtweak.pro.emoji;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_408;

import solvilia.gmtweak.pro.GMTweak;

public class EmojiRegister {
    private static final String allEmoji =

            "☺ ☹ ♥ ★ ☀ ☁ ☂ ☃ ♪ ♫ ⚡ ☠ ⚔ ✔ ✘ ❄";
    private static int lineCount = 0;
    private static final int rowCount = 9;
    public static int getEmojiLineCount() {
        return lineCount;
    }
    public static int getRowCount() { return rowCount; }

    private static void insertEmoji(String symbol) {
        GMTweak.insertText(symbol, false);
    }

    public static void init() {
        ScreenEvents.AFTER_INIT.register((minecraftClient, screen, width, height) -> {
            if(screen instanceof class_408) {

                String[] allEmojiArr = allEmoji.split(" ");
                int line = 0, row = 0;
                for (String emoji : allEmojiArr) {
                    if(row == rowCount) {
                        row = 0;
                        line++;
                    }

                    EmojiButton gmEmoji = new EmojiButton((class_408) screen, line, row, emoji, button -> insertEmoji(emoji));
                    Screens.getButtons(screen).add(gmEmoji);

                    row++;
                }
                lineCount = line + 1;
            }

        });

    }
}
