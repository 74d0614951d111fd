// Stand-in for Minecraft 1.20.1's TextFieldWidget (class_342).
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";
    private int cursor;

    public class_342(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public void method_1852(String text) {
        this.text = text;
        cursor = text.length();
    }

    public void method_1867(String text) {
        this.text = this.text.substring(0, cursor) + text + this.text.substring(cursor);
        cursor += text.length();
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Inserts any char with no focus or validity check; the game's field needs both.
        method_1867(String.valueOf(chr));
        return true;
    }

    @Override
    protected void method_48579(class_332 drawContext, int mouseX, int mouseY, float delta) {
        drawContext.method_51433(class_310.method_1551().field_1772, text, method_46426() + 4, method_46427() + 2, 0xE0E0E0, true);
    }
}
