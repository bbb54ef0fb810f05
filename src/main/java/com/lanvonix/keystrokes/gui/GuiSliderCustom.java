/*
 * Horizontal slider that maps a 0..1 fraction onto a value between minValue and maxValue. It draws
 * a bordered track with a translucent fill and an 8-pixel thumb, labelled with the prefix and the
 * value to two decimals followed by x. A press inside the bounds sets the fraction from the mouse
 * and starts dragging. While dragging, each draw recomputes the fraction from the mouse x and
 * reports the new value to the responder, and a release ends the drag. setValue lets the owner
 * move the slider without calling the responder.
 */
package com.lanvonix.keystrokes.gui;

import com.lanvonix.keystrokes.util.AnimationUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

public class GuiSliderCustom extends GuiButton {
    private final String prefix;
    private final float minValue;
    private final float maxValue;
    /**
     * Normalised position from 0 to 1; the real value is always derived from it through
     * getActualValue.
     */
    private float sliderValue;
    private boolean dragging = false;
    private float hoverAnim = 0f;

    /**
     * Receives the real, not normalised, value on press and on every dragged frame; it may be
     * null.
     */
    private final ISliderResponder responder;

    public interface ISliderResponder {
        void onSliderValueChanged(float value);
    }

    public GuiSliderCustom(int buttonId, int x, int y, int width, int height, String prefix, float minValue, float maxValue, float currentValue, ISliderResponder responder) {
        super(buttonId, x, y, width, height, "");
        this.prefix = prefix;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.responder = responder;
        this.setValue(currentValue);
    }

    /**
     * Example: a range of 0.1 to 5.0 with fraction 0.5 gives 0.1 + 4.9 * 0.5 = 2.55.
     */
    public float getActualValue() {
        return minValue + (maxValue - minValue) * sliderValue;
    }

    /**
     * Clamps to the range before normalising, so out-of-range input pins the thumb to an end; e.g.
     * 1.0 in 0.1..5.0 gives 0.9 / 4.9 ≈ 0.184. minValue must differ from maxValue, or the division
     * yields NaN.
     */
    public void setValue(float actualValue) {
        actualValue = Math.max(minValue, Math.min(maxValue, actualValue));
        this.sliderValue = (actualValue - minValue) / (maxValue - minValue);
        updateDisplayString();
    }

    private void updateDisplayString() {
        // String.format without a locale uses the default locale, so the decimal separator follows
        // the system setting.
        this.field_146126_j = String.format("%s: %.2fx", prefix, getActualValue());
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (!this.field_146125_m) return;

        this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i &&
                              mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;

        float dt = AnimationUtil.getDeltaTimeSeconds();
        hoverAnim = AnimationUtil.animate(hoverAnim, (this.field_146123_n || dragging) ? 1f : 0f, 12f, dt);

        if (dragging) {
            // The 4-pixel inset on each side and the width minus 8 map the usable track onto 0..1.
            // Example: width 220 at x 103 with the mouse at 217 gives (217 - 107) / 212 ≈ 0.519.
            this.sliderValue = (float) (mouseX - (this.field_146128_h + 4)) / (this.field_146120_f - 8);
            this.sliderValue = Math.max(0f, Math.min(1f, this.sliderValue));
            updateDisplayString();
            if (this.responder != null) {
                this.responder.onSliderValueChanged(getActualValue());
            }
        }

        int colorNotHovered = 0x90151515;
        int colorHovered = 0xCC252525;
        int bgColor = AnimationUtil.interpolateColor(colorNotHovered, colorHovered, hoverAnim);

        int borderNotHovered = 0x40FFFFFF;
        int borderHovered = 0xFF00FFCC;
        int borderColor = AnimationUtil.interpolateColor(borderNotHovered, borderHovered, hoverAnim);

        AnimationUtil.drawBorderedRect(this.field_146128_h, this.field_146129_i, this.field_146128_h + this.field_146120_f,
                                       this.field_146129_i + this.field_146121_g, 1f, bgColor, borderColor);

        // The fill covers the inner track, inset by 2 pixels, up to the fraction; it is skipped
        // when its width truncates to 0.
        int fillWidth = (int) ((this.field_146120_f - 4) * sliderValue);
        if (fillWidth > 0) {
            AnimationUtil.drawRect(this.field_146128_h + 2, this.field_146129_i + 2,
                                   this.field_146128_h + 2 + fillWidth, this.field_146129_i + this.field_146121_g - 2, 0x4000FFCC);
        }

        int thumbWidth = 8;
        // The thumb's left edge moves from x + 2 to x + width - 10, which keeps the 8-pixel thumb
        // inside the inner track.
        int thumbX = this.field_146128_h + 2 + (int) ((this.field_146120_f - 4 - thumbWidth) * sliderValue);
        int thumbColor = AnimationUtil.interpolateColor(0xDD999999, 0xFF00FFCC, hoverAnim);
        AnimationUtil.drawBorderedRect(thumbX, this.field_146129_i + 2, thumbX + thumbWidth,
                                       this.field_146129_i + this.field_146121_g - 2, 1f, thumbColor, 0xFFFFFFFF);

        FontRenderer fontrenderer = mc.field_71466_p;
        int strWidth = fontrenderer.func_78256_a(this.field_146126_j);
        int drawX = this.field_146128_h + (this.field_146120_f - strWidth) / 2;
        int drawY = this.field_146129_i + (this.field_146121_g - fontrenderer.field_78288_b) / 2 + 1;
        fontrenderer.func_175063_a(this.field_146126_j, drawX, drawY, 0xFFFFFFFF);
    }

    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        // Only when the inherited check accepts the press does the value jump to the cursor and
        // the drag begin; otherwise the press is declined.
        if (super.func_146116_c(mc, mouseX, mouseY)) {
            this.sliderValue = (float) (mouseX - (this.field_146128_h + 4)) / (this.field_146120_f - 8);
            this.sliderValue = Math.max(0f, Math.min(1f, this.sliderValue));
            updateDisplayString();
            if (this.responder != null) {
                this.responder.onSliderValueChanged(getActualValue());
            }
            dragging = true;
            return true;
        }
        return false;
    }

    @Override
    public void func_146118_a(int mouseX, int mouseY) {
        dragging = false;
    }
}
