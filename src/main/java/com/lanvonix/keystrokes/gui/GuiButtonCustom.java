/*
 * Draws a button as a flat bordered rectangle whose background, border and label colours fade
 * between an idle palette and a hovered palette. Each draw recomputes the hover flag from the
 * mouse position against the button's bounds. It then moves a per-button 0..1 progress value
 * toward 1 while hovered, or toward 0 otherwise, using the frame delta from AnimationUtil. All
 * three colour pairs use that progress as their blend factor, so they change together.
 */
package com.lanvonix.keystrokes.gui;

import com.lanvonix.keystrokes.util.AnimationUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

public class GuiButtonCustom extends GuiButton {
    /**
     * Blend progress: 0 gives the idle colours and 1 the hovered ones; it starts at 0, so a new
     * button begins idle.
     */
    private float hoverAnim = 0f;

    public GuiButtonCustom(int buttonId, int x, int y, int width, int height, String buttonText) {
        super(buttonId, x, y, width, height, buttonText);
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (!this.field_146125_m) return;

        // Right and bottom edges are exclusive, so the hit area is exactly width by height pixels.
        this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i &&
                              mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;

        float dt = AnimationUtil.getDeltaTimeSeconds();
        hoverAnim = AnimationUtil.animate(hoverAnim, this.field_146123_n ? 1f : 0f, 12f, dt);

        int colorNotHovered = 0x90151515;
        int colorHovered = 0xCC2A2A2A;
        int bgColor = AnimationUtil.interpolateColor(colorNotHovered, colorHovered, hoverAnim);

        int borderNotHovered = 0x40FFFFFF;
        int borderHovered = 0xFF00FFCC;
        int borderColor = AnimationUtil.interpolateColor(borderNotHovered, borderHovered, hoverAnim);

        int textNotHovered = 0xFFDDDDDD;
        int textHovered = 0xFFFFFFFF;
        int textColor = AnimationUtil.interpolateColor(textNotHovered, textHovered, hoverAnim);

        AnimationUtil.drawBorderedRect(this.field_146128_h, this.field_146129_i, this.field_146128_h + this.field_146120_f, 
                                       this.field_146129_i + this.field_146121_g, 1f, bgColor, borderColor);

        FontRenderer fontrenderer = mc.field_71466_p;
        int strWidth = fontrenderer.func_78256_a(this.field_146126_j);
        // Centres the label; integer division rounds down, e.g. a 220-wide button with a 100-pixel
        // label starts it 60 pixels in, and the +1 below drops the text one pixel.
        int drawX = this.field_146128_h + (this.field_146120_f - strWidth) / 2;
        int drawY = this.field_146129_i + (this.field_146121_g - fontrenderer.field_78288_b) / 2 + 1;
        fontrenderer.func_175063_a(this.field_146126_j, drawX, drawY, textColor);
    }
}
