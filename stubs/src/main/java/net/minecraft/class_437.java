// Stand-in for Minecraft 1.20.1's Screen (class_437). `widgets` is the list that Fabric API's Screens.getButtons gives.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_437 {
    public int field_22789, field_22790;
    public final List<class_339> widgets = new ArrayList<>();
    private class_339 focused;

    // init(client, width, height), with Fabric API's AFTER_INIT at its end
    public final void method_25423(class_310 client, int width, int height) {
        // Unlike Minecraft, this stub does not store the client and never fires Fabric's
        // BEFORE_INIT.
        field_22789 = width;
        field_22790 = height;
        widgets.clear();
        method_25426();
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    // init()
    protected void method_25426() {
    }

    public void method_25395(class_339 element) {
        focused = element;
    }

    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        for (class_339 widget : widgets) {
            widget.method_25394(drawContext, mouseX, mouseY, delta);
        }
    }

    // mouseClicked: the clicked widget takes the focus
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 widget : widgets) {
            if (widget.method_25402(mouseX, mouseY, button)) {
                method_25395(widget);
                return true;
            }
        }
        return false;
    }

    // charTyped: goes to the focused widget
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }
}
