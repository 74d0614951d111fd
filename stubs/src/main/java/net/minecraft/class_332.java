// Stand-in for Minecraft 1.20.1's DrawContext (class_332): nothing is rasterised; each call is written down in
// `drawn`, with formatting codes (§ and a letter) taken out as the game's renderer would.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    private void record(String what, String text, int x, int y) {
        drawn.add(what + " " + text.replaceAll("§.", "") + " @" + x + "," + y);
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        record("text", text, x, y);
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        record("text", text.getString(), x, y);
    }

    public void method_51438(class_327 renderer, class_2561 text, int x, int y) {
        record("tooltip", text.getString(), x, y);
    }

    public void method_51737(int x1, int y1, int x2, int y2, int z, int color) {
        drawn.add("fill #" + Integer.toHexString(color) + " " + x1 + "," + y1 + " to " + x2 + "," + y2);
    }

    /**
     * Only the texture, v and position are recorded; u and every size are ignored.
     */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record("texture", texture + (texture.exists() ? "" : " (missing)") + " v=" + (int) v, x, y);
    }
}
