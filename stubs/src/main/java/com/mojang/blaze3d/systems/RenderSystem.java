// Stand-in for Minecraft 1.20.1's RenderSystem: nothing is rasterised, so render state is not kept.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableDepthTest() {
    }
}
