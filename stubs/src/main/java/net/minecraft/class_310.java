// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310).
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final class_1041 window = new class_1041();
    public final class_327 field_1772 = new class_327();
    public class_746 field_1724;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    // setScreen: opens the screen at the window's size
    public void method_1507(class_437 screen) {
        // Unlike Minecraft's setScreen, the screen is not kept as the current one and the old one
        // is not removed.
        screen.method_25423(this, window.method_4486(), window.method_4502());
    }
}
