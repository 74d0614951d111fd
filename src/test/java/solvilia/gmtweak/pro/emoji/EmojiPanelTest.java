/*
 * Opens the chat screen after a join on play.example and checks the emoji panel: the button count
 * and positions, that a click types the button's symbol at the chat field's cursor, and what a
 * draw with the mouse over a button records.
 */
package solvilia.gmtweak.pro.emoji;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_408;
import net.minecraft.class_634;
import net.minecraft.class_642;
import org.junit.jupiter.api.Test;

class EmojiPanelTest {
    @Test
    void chatScreenShowsAPanelWhoseButtonsTypeTheirSymbol() {
        new class_634(class_310.method_1551(), new class_642("play.example")).onGameJoin();
        class_408 chat = new class_408();
        class_310.method_1551().method_1507(chat);
        List<class_339> buttons = Screens.getButtons(chat);
        assertEquals(16, buttons.size());
        // nine to a row from the right edge (427 wide), rows going up from above the chat field (y 228)
        assertEquals(List.of(409, 209), List.of(buttons.get(0).method_46426(), buttons.get(0).method_46427()));
        assertEquals(List.of(289, 209), List.of(buttons.get(8).method_46426(), buttons.get(8).method_46427()));
        assertEquals(List.of(409, 194), List.of(buttons.get(9).method_46426(), buttons.get(9).method_46427()));

        "hi ".chars().forEach(letter -> chat.method_25400((char) letter, 0));
        // 381,211 is inside the third button, at x 379 (409 less two steps of 15), whose symbol is
        // ♥.
        chat.method_25402(381, 211, 0);
        class_332 drawn = new class_332();
        // 396,211 is over the second button at 394,209, so that button draws with the v=15 hover
        // offset and shows its tooltip.
        chat.method_25394(drawn, 396, 211, 0);
        // Typed after the draw, so only the next draw shows it, right after ♥.
        chat.method_25400('!', 0);
        assertEquals("text hi ♥ @8,230", drawn.drawn.get(0));
        assertTrue(drawn.drawn.contains("fill #32000000 424,224 to 289,194"), "the panel's background");
        assertTrue(drawn.drawn.contains("texture gmtweak:textures/gui/button_empty.png v=15 @394,209"), "the hovered button");
        assertTrue(drawn.drawn.contains("tooltip ☹ @396,211"));

        drawn = new class_332();
        chat.method_25394(drawn, 0, 0, 0);
        assertEquals("text hi ♥! @8,230", drawn.drawn.get(0), "the chat field keeps the focus");
    }
}
