/*
 * Draws a two-state switch button for a config screen and keeps its on/off value and whether it
 * accepts clicks. The drawing override recomputes hover from the mouse position on each frame. It
 * eases two animation values, one for the switch position and one for hover, toward their targets
 * and blends every color from them. The click override consults the same enabled flag, so a
 * disabled button shows its label with a suffix, draws in muted colors and ignores clicks.
 */
package com.lanvonix.keystrokes.gui;

import com.lanvonix.keystrokes.util.AnimationUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;

/**
 * Styled toggle button for the config screen
 */
public class GuiToggleButton extends GuiButton {

    private boolean state;
    private boolean enabledState;
    private float toggleAnim = 0f;
    private float hoverAnim = 0f;

    public GuiToggleButton(int buttonId, int x, int y, int width, int height, String buttonText, boolean state, boolean enabledState) {
        super(buttonId, x, y, width, height, buttonText);
        this.state = state;
        this.enabledState = enabledState;
        // Starting the animation at the initial state means the switch appears already in place
        // instead of sliding in when the screen opens.
        this.toggleAnim = state ? 1f : 0f;
    }

    public boolean isToggledOn() {
        return state;
    }

    /**
     * Only the logical state changes here; the drawing code then slides the switch toward the new
     * value over the following frames.
     */
    public void setToggled(boolean state) {
        this.state = state;
    }

    public boolean isButtonEnabled() {
        return enabledState;
    }

    public void setButtonEnabled(boolean enabledState) {
        this.enabledState = enabledState;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        // When the inherited flag is false, nothing is drawn and neither hover nor the animations
        // are updated.
        if (!this.field_146125_m) return;

        // Bounds are half-open: with x 10 and width 100, mouseX 10 through 109 counts as hover,
        // 110 does not.
        this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && 
                              mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;

        float delta = AnimationUtil.getDeltaTimeSeconds();
        // A disabled button aims at 0 even if its state is on, so the switch shows as off while
        // isToggledOn still returns true.
        float targetToggle = (enabledState && state) ? 1f : 0f;
        toggleAnim = AnimationUtil.animate(toggleAnim, targetToggle, 14f, delta);
        hoverAnim = AnimationUtil.animate(hoverAnim, (enabledState && this.field_146123_n) ? 1f : 0f, 12f, delta);

        // Colors
        int bgColor, borderColor, textColor;
        if (!enabledState) {
            // Disabled state: darker and muted
            bgColor = 0x60121212;
            borderColor = 0x30444444;
            textColor = 0x55888888;
        } else {
            // Enabled state
            int bgNormal = 0x90151515;
            int bgHover = 0xCC252525;  // Lighter on hover
            bgColor = AnimationUtil.interpolateColor(bgNormal, bgHover, hoverAnim);
            
            // Border: translucent white when off -> accent when on
            int borderOff = 0x40FFFFFF;
            int borderOn = 0xFF00FFCC;
            borderColor = AnimationUtil.interpolateColor(borderOff, borderOn, toggleAnim);
            
            // Text
            int textNormal = 0xFFCCCCCC;
            int textHover = 0xFFFFFFFF;
            textColor = AnimationUtil.interpolateColor(textNormal, textHover, hoverAnim);
        }

        // Container
        AnimationUtil.drawBorderedRect(
            this.field_146128_h, 
            this.field_146129_i, 
            this.field_146128_h + this.field_146120_f, 
            this.field_146129_i + this.field_146121_g, 
            1.0f, bgColor, borderColor
        );

        // Toggle Switch Representation on the right side
        int switchWidth = 28;
        int switchHeight = 12;
        // The switch's right edge sits 6 px inside the button: x 10 and width 200 give switchX
        // 176, ending at 204.
        int switchX = this.field_146128_h + this.field_146120_f - switchWidth - 6;
        // Integer centering: a 20 px button gives (20 - 12) / 2 = 4 px above the track.
        int switchY = this.field_146129_i + (this.field_146121_g - switchHeight) / 2;

        // Background of switch track
        int trackOff = 0x80333333;
        int trackOn = 0xDD008866;
        int trackColor = enabledState ? AnimationUtil.interpolateColor(trackOff, trackOn, toggleAnim) : 0x40222222;
        int trackBorderOff = 0x60888888;
        int trackBorderOn = 0xFF00FFCC;
        int trackBorder = enabledState ? AnimationUtil.interpolateColor(trackBorderOff, trackBorderOn, toggleAnim) : 0x20555555;

        AnimationUtil.drawBorderedRect(switchX, switchY, switchX + switchWidth, switchY + switchHeight, 1.0f, trackColor, trackBorder);

        // Draw sliding dot
        int dotSize = 8;
        float dotMinX = switchX + 2;
        float dotMaxX = switchX + switchWidth - dotSize - 2;
        // The dot travels from switchX + 2 to switchX + 18; toggleAnim 0.5 puts it at switchX +
        // 10.
        float dotX = dotMinX + (dotMaxX - dotMinX) * toggleAnim;
        float dotY = switchY + (switchHeight - dotSize) / 2f;

        int dotColor = enabledState ? AnimationUtil.interpolateColor(0xDD999999, 0xFFFFFFFF, toggleAnim) : 0x55666666;
        AnimationUtil.drawRect(dotX, dotY, dotX + dotSize, dotY + dotSize, dotColor);

        // Label
        FontRenderer fontRenderer = mc.field_71466_p;
        String text = this.field_146126_j;
        if (!enabledState) {
            text += " (Disabled)";
        }
        // The label starts 8 px in and is vertically centered on the font height, shifted 1 px
        // down.
        fontRenderer.func_175063_a(text, this.field_146128_h + 8, this.field_146129_i + (this.field_146121_g - fontRenderer.field_78288_b) / 2 + 1, textColor);
    }

    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        // Clicks are refused while disabled, even though the pointer may be over the button.
        return this.field_146125_m && enabledState &&
               mouseX >= this.field_146128_h && mouseY >= this.field_146129_i &&
               mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
    }
}
