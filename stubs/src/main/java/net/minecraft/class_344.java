// Stand-in for Minecraft 1.20.1's TexturedButtonWidget (class_344); its subclasses draw the texture themselves.
package net.minecraft;

public class class_344 extends class_4185 {
    public class_344(int x, int y, int width, int height, int u, int v, int hoveredVOffset, class_2960 texture, int textureWidth, int textureHeight, class_4241 onPress) {
        super(x, y, width, height, onPress);
    }
}
