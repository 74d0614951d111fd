// Stand-in for Minecraft 1.20.1's ChatScreen (class_408).
package net.minecraft;

public class class_408 extends class_437 {
    protected class_342 field_2382;

    @Override
    protected void method_25426() {
        field_2382 = new class_342(4, field_22790 - 12, field_22789 - 4, 12);
        // Unlike Minecraft, which also adds the field as a child, this stub only focuses it.
        method_25395(field_2382);
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        field_2382.method_25394(drawContext, mouseX, mouseY, delta);
        super.method_25394(drawContext, mouseX, mouseY, delta);
    }
}
