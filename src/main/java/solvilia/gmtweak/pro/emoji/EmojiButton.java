package solvilia.gmtweak.pro.emoji;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_344;
import net.minecraft.class_408;
import net.minecraft.class_4185;

import solvilia.gmtweak.pro.GMTweak;

@Environment(value= EnvType.CLIENT)
public class EmojiButton extends class_344 {
    private static final class_2960 TEXTURE_MAIN = new class_2960(GMTweak.MOD_ID, "textures/gui/button_empty.png");
    private String symbol;
    /**
     * These give the grid slot: column counts leftwards from the right edge, and line counts
     * upwards from the chat field.
     */
    private int line, column;
    private class_408 screen;

    public EmojiButton(class_408 screen, int line, int column, String symbol, class_4185.class_4241 onPress) {
        // The last two arguments, 15 and 30, are the texture size used again when drawing, which
        // leaves room for two 15-pixel bands.
        super(0, 0, 15, 15, 0, 0, 10, TEXTURE_MAIN, 15, 30, onPress);

        this.line = line;
        this.symbol = symbol;
        this.screen = screen;
        this.column = column;

        // Stores the computed position so the stored values start out matching the overridden
        // getters.
        method_46421(method_46426());
        method_46419(method_46427());
    }

    @Override
    public int method_46426() {
        // For example, if method_4486 gives 400, column 2 yields 400 - 18 - 30 = 352, so higher
        // columns move left.
        int xButtonOffset = column * 15;
        int x = class_310.method_1551().method_22683().method_4486() - 18;
        x -= xButtonOffset;

        return x;
    }

    @Override
    public int method_46427() {
        int yButtonOffset = line * 15;
        int y = GMTweak.getChatField().method_46427() - 19;
        return y - yButtonOffset;
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        reposition();
            // The hover flag is recomputed each frame from the live coordinates, as a half-open
            // box from x, y to x + width, y + height.
            this.field_22762 = mouseX >= this.method_46426() && mouseY >= this.method_46427() && mouseX < this.method_46426() + this.field_22758 && mouseY < this.method_46427() + this.field_22759;
            if (this.field_22764) {
                this.method_48579(drawContext, mouseX, mouseY, delta);
            }

        if (this.method_25405(mouseX, mouseY)) {
                // Buttons with an empty symbol skip the text drawn at the mouse position.
                if (symbol.length() > 0) {
                    drawContext.method_51438(class_310.method_1551().field_1772, class_2561.method_43470(symbol), mouseX, mouseY);
                }
        }

    }
    public void reposition() {

        if(class_310.method_1551().field_1724 != null) {
            this.method_25405(this.method_46426(), this.method_46427());
        }
    }

    @Override
    public void method_48579(class_332 drawContext, int mouseX, int mouseY, float delta) {
        int offset = 0;
        // The 15 offset is half of the 30-pixel texture height, so only buttons with a symbol
        // change band while method_49606 is true.
        if (this.method_49606() && symbol.length() > 0) {
            offset = 15;
        }
        RenderSystem.enableDepthTest();
        method_48588(drawContext, TEXTURE_MAIN, this.method_46426(), this.method_46427(), 0, 0, offset, this.field_22758, this.field_22759, 15, 30);
        drawContext.method_51433(class_310.method_1551().field_1772, symbol, this.method_46426() + 2, this.method_46427() + 6, -1, false);

        // Only the anchor button at the bottom-right slot draws the backdrop. The rectangles run
        // from its lower-right corner left by 15 times the column count and up by 15 times the
        // line count. With 9 columns and 2 lines this gives a 135 by 30 area, an outer rectangle
        // one pixel larger on each side, and a 10-pixel strip above it.
        if(column == 0 && line == 0) {
            drawContext.method_51737(this.method_46426() + 15,
                    this.method_46427() + 15,
                    this.method_46426() + 15 - (15 * EmojiRegister.getColumnCount()),
                    this.method_46427() + 15 - (15 * EmojiRegister.getEmojiLineCount()),
                    -1,
                    0x32000000
            );
            drawContext.method_51737(this.method_46426() + 15 + 1,
                    this.method_46427() + 15 + 1,
                    this.method_46426() + 15 - (15 * EmojiRegister.getColumnCount()) - 1,
                    this.method_46427() + 15 - (15 * EmojiRegister.getEmojiLineCount()) - 1,
                    -1,
                    0x4B000000
            );
            drawContext.method_51737(this.method_46426() + 15 + 1,
                    this.method_46427() + 15 - (15 * EmojiRegister.getEmojiLineCount()) - 1,
                    this.method_46426() + 15 - (15 * EmojiRegister.getColumnCount()) - 1,
                    this.method_46427() + 15 - (15 * EmojiRegister.getEmojiLineCount()) - 11,
                    -1,
                    0x4B000000
            );
            drawContext.method_51433(class_310.method_1551().field_1772, "", this.method_46426() +  15 - (15 * EmojiRegister.getColumnCount()) + 1, this.method_46427() + 15 - (15 * EmojiRegister.getEmojiLineCount() ) - 9, 0xFFFFFFFF, false);
        }
        screen.method_25395(GMTweak.getChatField());
    }
}
