// Stand-in for Minecraft 1.20.1's TextColor (class_5251).
package net.minecraft;

public final class class_5251 {
    public final int rgb;

    private class_5251(int rgb) {
        this.rgb = rgb;
    }

    public static class_5251 method_27717(int rgb) {
        return new class_5251(rgb & 0xFFFFFF);
    }
}
