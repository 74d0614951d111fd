// Stand-in for Minecraft 1.20.1's TextRenderer (class_327): nothing is rasterised, so it holds nothing.
package net.minecraft;

public class class_327 {
}
