/*
 * Draws a keystroke overlay showing W, A, S, D, optional left and right mouse boxes with click
 * rates, and an optional spacebar bar. On each overlay event it reads the current config and calls
 * renderHUD, which samples key and mouse state, eases one animation value per key kept in fields
 * across frames, then draws every box under a pushed, scaled matrix. getHudBaseDimensions returns
 * the same unscaled layout size that renderHUD draws. A preview call also outlines the scaled area
 * and draws a corner handle in screen coordinates.
 */
package com.lanvonix.keystrokes.hud;

import com.lanvonix.keystrokes.LanvonixKeystrokes;
import com.lanvonix.keystrokes.config.ModConfig;
import com.lanvonix.keystrokes.util.AnimationUtil;
import com.lanvonix.keystrokes.util.CPSCounter;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Handles the rendering of the keystrokes HUD
 */
public class KeystrokesRenderer {

    private final Minecraft mc;
    
    private float wAnim = 0f;
    private float aAnim = 0f;
    private float sAnim = 0f;
    private float dAnim = 0f;
    private float lmbAnim = 0f;
    private float rmbAnim = 0f;
    private float spaceAnim = 0f;

    public KeystrokesRenderer() {
        this.mc = Minecraft.func_71410_x();
    }

    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        // The overlay event fires for several element types, and filtering on ALL draws the HUD
        // once per frame.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) return;
        // Skips drawing when the settings flag is set or when the player or world reference is
        // null.
        if (mc.field_71474_y.field_74330_P || mc.field_71439_g == null || mc.field_71441_e == null) return;

        ModConfig config = LanvonixKeystrokes.getInstance().getConfigManager().getConfig();
        renderHUD(config, false);
    }

    public int[] getHudBaseDimensions(ModConfig config) {
        int boxSize = 22;
        int gap = 2;
        int width = (3 * boxSize) + (2 * gap); // 70
        int height = (2 * boxSize) + gap; // W and ASD rows (46)
        
        // With both rows on, the height grows from 46 to 74 and then to 92.
        if (config.showMouseButtons) {
            height += 26 + gap; // Mouse buttons row (28)
        }
        if (config.showSpacebar) {
            height += 16 + gap; // Spacebar row (18)
        }
        return new int[] { width, height };
    }

    public int getAccentColor(ModConfig config) {
        // A null or unmatched color mode falls back to the same teal accent.
        if (config.colorMode == null) return 0xFF00FFCC; // Default accent
        switch (config.colorMode) {
            case CHROMA:
                long time = System.currentTimeMillis();
                // The hue repeats every 3000 ms: at 1500 ms into a cycle it is 0.5.
                float hue = (float) ((time % 3000) / 3000.0); // 3 second hue cycle
                int rgbChroma = Color.HSBtoRGB(hue, 0.85f, 1.0f);
                // Forces full alpha on the chroma color so it blends like the fixed opaque colors.
                return 0xFF000000 | rgbChroma;
            case RED:
                return 0xFFFF3333;
            case GREEN:
                return 0xFF33FF55;
            case BLUE:
                return 0xFF3399FF;
            case PURPLE:
                return 0xFFCC33FF;
            case YELLOW:
                return 0xFFFFCC00;
            case WHITE:
                return 0xFFFFFFFF;
            default:
                return 0xFF00FFCC; // Default accent
        }
    }

    /**
     * Key states and animations are updated before any drawing, so all boxes in one frame use the
     * same progress values.
     */
    public void renderHUD(ModConfig config, boolean isPreview) {
        if (config == null) return;

        // Get animation deltas
        float delta = AnimationUtil.getDeltaTimeSeconds();

        // Check key states
        boolean wPressed = isKeyPressed(mc.field_71474_y.field_74351_w);
        boolean aPressed = isKeyPressed(mc.field_71474_y.field_74370_x);
        boolean sPressed = isKeyPressed(mc.field_71474_y.field_74368_y);
        boolean dPressed = isKeyPressed(mc.field_71474_y.field_74366_z);
        boolean lmbPressed = isMouseButtonPressed(0);
        boolean rmbPressed = isMouseButtonPressed(1);
        boolean spacePressed = isKeyPressed(mc.field_71474_y.field_74314_A);

        // Update animations
        if (config.enableAnimations) {
            wAnim = AnimationUtil.animate(wAnim, wPressed ? 1f : 0f, config.animationSpeed, delta);
            aAnim = AnimationUtil.animate(aAnim, aPressed ? 1f : 0f, config.animationSpeed, delta);
            sAnim = AnimationUtil.animate(sAnim, sPressed ? 1f : 0f, config.animationSpeed, delta);
            dAnim = AnimationUtil.animate(dAnim, dPressed ? 1f : 0f, config.animationSpeed, delta);
            lmbAnim = AnimationUtil.animate(lmbAnim, lmbPressed ? 1f : 0f, config.animationSpeed, delta);
            rmbAnim = AnimationUtil.animate(rmbAnim, rmbPressed ? 1f : 0f, config.animationSpeed, delta);
            spaceAnim = AnimationUtil.animate(spaceAnim, spacePressed ? 1f : 0f, config.animationSpeed, delta);
        } else {
            wAnim = wPressed ? 1f : 0f;
            aAnim = aPressed ? 1f : 0f;
            sAnim = sPressed ? 1f : 0f;
            dAnim = dPressed ? 1f : 0f;
            lmbAnim = lmbPressed ? 1f : 0f;
            rmbAnim = rmbPressed ? 1f : 0f;
            spaceAnim = spacePressed ? 1f : 0f;
        }

        // Everything between this push and the matching pop is scaled, and the pop restores screen
        // coordinates for the preview frame.
        GlStateManager.func_179094_E();
        
        float scale = config.hudScale;
        GlStateManager.func_179152_a(scale, scale, 1.0f);
        
        // Dividing by the scale makes the scaled box land at hudX: hudX 100 at scale 2 gives baseX
        // 50, drawn at 100. The cast truncates any fraction.
        int baseX = (int)(config.hudX / scale);
        int baseY = (int)(config.hudY / scale);
        
        int boxSize = 22;
        int gap = 2;
        int totalWidth = (boxSize * 3) + (gap * 2);

        // 1. WASD Row (W, then A, S, D below)
        // Draw W above S
        drawKeyBox(baseX + boxSize + gap, baseY, boxSize, boxSize, "W", null, wAnim, config);
        
        int row2Y = baseY + boxSize + gap;
        drawKeyBox(baseX, row2Y, boxSize, boxSize, "A", null, aAnim, config);
        drawKeyBox(baseX + boxSize + gap, row2Y, boxSize, boxSize, "S", null, sAnim, config);
        drawKeyBox(baseX + (boxSize + gap) * 2, row2Y, boxSize, boxSize, "D", null, dAnim, config);

        int currentY = row2Y + boxSize + gap;

        // 2. Mouse Buttons Row (LMB & RMB with CPS text)
        if (config.showMouseButtons) {
            // Two buttons plus the gap fill the row: (70 - 2) / 2 = 34, and 34 + 2 + 34 = 70.
            int mouseBtnWidth = (totalWidth - gap) / 2;
            int mouseBtnHeight = 26;
            
            // A null subtext makes drawKeyBox center the label alone instead of stacking it over
            // the rate.
            String lmbText = config.showCPS ? (CPSCounter.getLMBCPS() + " CPS") : null;
            String rmbText = config.showCPS ? (CPSCounter.getRMBCPS() + " CPS") : null;
            
            drawKeyBox(baseX, currentY, mouseBtnWidth, mouseBtnHeight, "LMB", lmbText, lmbAnim, config);
            drawKeyBox(baseX + mouseBtnWidth + gap, currentY, mouseBtnWidth, mouseBtnHeight, "RMB", rmbText, rmbAnim, config);
            currentY += mouseBtnHeight + gap;
        }

        // 3. Spacebar Row
        if (config.showSpacebar) {
            int spaceHeight = 16;
            drawKeyBox(baseX, currentY, totalWidth, spaceHeight, "-------", null, spaceAnim, config);
        }

        GlStateManager.func_179121_F();

        // If in preview mode, draw drag handles and boundary border
        if (isPreview) {
            // Re-calculate the overall screen boundaries
            int[] dims = getHudBaseDimensions(config);
            // The frame is computed in unscaled screen space: hudX plus 70 times the scale.
            float x2 = config.hudX + dims[0] * config.hudScale;
            float y2 = config.hudY + dims[1] * config.hudScale;

            // Draw translucent boundary frame
            int accent = getAccentColor(config);
            AnimationUtil.drawBorderedRect(config.hudX - 1, config.hudY - 1, x2 + 1, y2 + 1, 1.0f, 0x00000000, 0x80FFFFFF);
            
            // Draw drag handle corner in the accent color
            int handleSize = 10;
            // Centers the 10 px handle on the bottom-right corner of the scaled area.
            float handleX = x2 - handleSize / 2f;
            float handleY = y2 - handleSize / 2f;
            AnimationUtil.drawBorderedRect(handleX, handleY, handleX + handleSize, handleY + handleSize, 1.0f, accent, 0xFFFFFFFF);
            mc.field_71466_p.func_78276_b("+", (int)handleX + 2, (int)handleY + 1, 0xFF000000);
        }
    }

    /**
     * Blends the background, text and border from their idle colors toward pressed or accent
     * colors by animProgress from 0 to 1. With a subtext it stacks the two lines, otherwise it
     * centers the main text.
     */
    private void drawKeyBox(int x, int y, int width, int height, String mainText, String subText, float animProgress, ModConfig config) {
        int accent = getAccentColor(config);
        
        // Smooth color blends
        int bgColor = AnimationUtil.interpolateColor(config.keyBgColor, config.keyBgPressedColor, animProgress);
        int textColor = AnimationUtil.interpolateColor(config.keyTextColor, accent, animProgress);
        int borderColor = AnimationUtil.interpolateColor(0x40FFFFFF, accent, animProgress);
        
        // Draw bordered rect
        AnimationUtil.drawBorderedRect(x, y, x + width, y + height, 1.0f, bgColor, borderColor);

        FontRenderer font = mc.field_71466_p;
        
        if (subText != null && !subText.isEmpty()) {
            // Render main text near the top
            int mainTextWidth = font.func_78256_a(mainText);
            int mainTextX = x + (width - mainTextWidth) / 2;
            int mainTextY = y + 3;
            font.func_175063_a(mainText, mainTextX, mainTextY, textColor);
            
            // Check width of subtext and scale if needed, centered horizontally
            int subTextWidth = font.func_78256_a(subText);
            int subTextY = y + 14;
            
            // Text wider than the box minus 2 px is shrunk: a width of 34 and text of 40 px give a
            // scale of 30 / 40 = 0.75, so it draws 30 px wide.
            if (subTextWidth > width - 2) {
                // Scale down subtext
                GlStateManager.func_179094_E();
                float subScale = (float)(width - 4) / subTextWidth;
                // Translating to the line's center and drawing at minus half the width and height
                // keeps the shrunken text centered on that point.
                GlStateManager.func_179109_b(x + width / 2f, subTextY + font.field_78288_b / 2f, 0.0f);
                GlStateManager.func_179152_a(subScale, subScale, 1.0f);
                font.func_175063_a(subText, -subTextWidth / 2f, -font.field_78288_b / 2f, textColor);
                GlStateManager.func_179121_F();
            } else {
                int subTextX = x + (width - subTextWidth) / 2;
                font.func_175063_a(subText, subTextX, subTextY, textColor);
            }
        } else {
            // Center in the box
            int textWidth = font.func_78256_a(mainText);
            int textX = x + (width - textWidth) / 2;
            // Vertical centering on the font height with a 1 px downward nudge, the same offset
            // the toggle button uses.
            int textY = y + (height - font.field_78288_b) / 2 + 1;
            font.func_175063_a(mainText, textX, textY, textColor);
        }
    }

    private boolean isKeyPressed(KeyBinding keyBinding) {
        if (keyBinding == null) return false;
        int keyCode = keyBinding.func_151463_i();
        // Negative codes stand for mouse bindings offset by 100, so -100 reads button 0 and -99
        // reads button 1.
        if (keyCode < 0) {
            // Mouse button
            return Mouse.isButtonDown(keyCode + 100);
        } else if (keyCode != 0) {
            // Keyboard
            return Keyboard.isKeyDown(keyCode);
        }
        // A code of 0 counts as unbound and never reads as pressed.
        return false;
    }

    /**
     * Reads the raw button index, so the LMB and RMB boxes ignore how attack and use are bound.
     */
    private boolean isMouseButtonPressed(int button) {
        return Mouse.isButtonDown(button);
    }
}
