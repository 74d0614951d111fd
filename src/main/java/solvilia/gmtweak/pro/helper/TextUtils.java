/*
 * Builds colored text components. hexGenerator colors a whole string from one six-digit hex code.
 * gradientGenerator spreads a linear gradient between two hex colors over the non-space characters
 * and appends spaces uncolored.
 */
package solvilia.gmtweak.pro.helper;

import java.awt.Color;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5251;

public class TextUtils {
    public static class_2561 gradientGenerator(String colorHex1, String colorHex2, String text) {
        class_2561 gradientText = class_2561.method_43473();
        Color color1 = hexToRgb(colorHex1);
        Color color2 = hexToRgb(colorHex2);
        // Only non-space characters count as steps, so text made only of spaces gives an empty
        // result.
        int steps = text.replaceAll(" ", "").length();
        int charIndex = 0;
        for (int i = 0; i < steps; i++) {
            // ratio runs from 0 to (steps - 1) / steps, so the last character stops short of
            // color2; 4 steps with red going from 0 to 200 give 0, 50, 100, 150.
            float ratio = (float) i / steps;
            int red = (int) (color2.getRed() * ratio + color1.getRed() * (1 - ratio));
            int green = (int) (color2.getGreen() * ratio + color1.getGreen() * (1 - ratio));
            int blue = (int) (color2.getBlue() * ratio + color1.getBlue() * (1 - ratio));
            Color stepColor = new Color(red, green, blue);
            boolean space = true;
            // Appends any spaces before the current character, then the character itself; spaces
            // after the last non-space character are never reached.
            while (space) {
                if (text.charAt(charIndex) == ' ') {
                    charIndex++;
                    gradientText = gradientText.method_27661().method_10852(class_2561.method_43470(" "));
                } else {
                    gradientText = gradientText.method_27661().method_10852(class_2561.method_43470(text.charAt(charIndex) + "").method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(stepColor.getRGB()))));
                    space = false;
                    charIndex++;
                }
            }

        }
        return gradientText;
    }

    public static class_2561 hexGenerator(String hex, String text) {
        Color hexColor = hexToRgb(hex);
        return class_2561.method_43470(text).method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(hexColor.getRGB())));
    }

    /**
     * Reads the first six characters as hex pairs with no leading '#', so 'FF8000' gives 255, 128,
     * 0. Shorter strings throw from substring, and extra characters are ignored.
     */
    private static Color hexToRgb(String hex) {
        int resultRed = Integer.valueOf(hex.substring(0, 2), 16);
        int resultGreen = Integer.valueOf(hex.substring(2, 4), 16);
        int resultBlue = Integer.valueOf(hex.substring(4, 6), 16);

        return new Color(resultRed, resultGreen, resultBlue);
    }
}
