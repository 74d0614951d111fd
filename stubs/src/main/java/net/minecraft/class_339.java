// Stand-in for Minecraft 1.20.1's ClickableWidget (class_339).
package net.minecraft;

public abstract class class_339 {
    private int x, y;
    public int field_22758, field_22759;
    protected boolean field_22762;
    public boolean field_22764 = true;

    public class_339(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        field_22762 = method_25405(mouseX, mouseY);
        if (field_22764) {
            method_48579(drawContext, mouseX, mouseY, delta);
        }
    }

    protected void method_48579(class_332 drawContext, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25405(double mouseX, double mouseY) {
        return field_22764 && mouseX >= method_46426() && mouseY >= method_46427()
                && mouseX < method_46426() + field_22758 && mouseY < method_46427() + field_22759;
    }

    public boolean method_49606() {
        return field_22762;
    }

    public void method_48588(class_332 drawContext, class_2960 texture, int x, int y, int u, int v, int hoveredVOffset, int width, int height, int textureWidth, int textureHeight) {
        drawContext.method_25290(texture, x, y, u, v + (method_49606() ? hoveredVOffset : 0), width, height, textureWidth, textureHeight);
    }

    // mouseClicked
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any mouse button counts here, as the button argument is ignored; the game's
        // ClickableWidget takes only a left click and plays a click sound before method_25348.
        if (!method_25405(mouseX, mouseY)) {
            return false;
        }
        method_25348(mouseX, mouseY);
        return true;
    }

    // onClick
    public void method_25348(double mouseX, double mouseY) {
    }

    // charTyped
    public boolean method_25400(char chr, int modifiers) {
        return false;
    }
}
