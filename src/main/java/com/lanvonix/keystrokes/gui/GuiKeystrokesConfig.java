/*
 * Full-screen settings editor for the keystrokes HUD. Buttons flip the boolean options and cycle
 * the colour mode, a slider sets the HUD scale, and dragging the live HUD preview moves it, while
 * dragging its corner handle resizes it. All edits are written straight into the ModConfig taken
 * from the mod instance and saved through ConfigManager after each button action, slider change
 * and drag release, and again on close. Each frame it animates the panel open, draws the panel and
 * buttons under a scale transform, then draws the preview untransformed and applies any active
 * drag.
 */
package com.lanvonix.keystrokes.gui;

import com.lanvonix.keystrokes.LanvonixKeystrokes;
import com.lanvonix.keystrokes.config.ConfigManager;
import com.lanvonix.keystrokes.config.ModConfig;
import com.lanvonix.keystrokes.hud.KeystrokesRenderer;
import com.lanvonix.keystrokes.util.AnimationUtil;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class GuiKeystrokesConfig extends GuiScreen {
    private final ConfigManager configManager;
    private final ModConfig config;
    private final KeystrokesRenderer renderer;

    /**
     * Open progress from 0 to 1, driving both the overlay alpha and the panel scale in the draw
     * method.
     */
    private float guiOpenAnim = 0f;
    private boolean blurLoaded = false;

    private static final int BTN_SHOW_MOUSE = 10;
    private static final int BTN_SHOW_CPS = 11;
    private static final int BTN_SHOW_SPACEBAR = 12;
    private static final int BTN_ANIMATE = 13;
    private static final int BTN_COLOR_MODE = 14;
    private static final int SLIDER_HUD_SCALE = 20;
    private static final int BTN_RESET_POS = 30;

    private GuiSliderCustom scaleSlider;

    private boolean draggingHudPos = false;
    private boolean draggingHudScale = false;
    /**
     * Offset of the cursor from the HUD's top-left corner, captured on press, so the grab point
     * stays under the cursor instead of the corner jumping to it.
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;

    /**
     * Pulls the config manager and renderer from the mod instance, so the screen can only be built
     * after init. Edits show in the preview at once because renderHUD is given this same config
     * object.
     */
    public GuiKeystrokesConfig() {
        this.configManager = LanvonixKeystrokes.getInstance().getConfigManager();
        this.config = configManager.getConfig();
        this.renderer = LanvonixKeystrokes.getInstance().getKeystrokesRenderer();
    }

    @Override
    public void func_73866_w_() {
        this.field_146292_n.clear();
        // With animations off the screen starts fully open; otherwise it grows in from 0.
        this.guiOpenAnim = config.enableAnimations ? 0f : 1f;

        try {
            // The blur shader is requested only when the renderer's check returns false, and
            // blurLoaded records that this screen was the one that loaded it.
            if (this.field_146297_k.field_71460_t != null && !this.field_146297_k.field_71460_t.func_147702_a()) {
                this.field_146297_k.field_71460_t.func_175069_a(new ResourceLocation("shaders/post/blur.json"));
                this.blurLoaded = true;
            }
        } catch (Exception ignored) {
        }

        rebuildButtons();
    }

    /**
     * Recreates every control from the current config values, so labels and toggle states match
     * the latest change. It is called from the setup override and after each toggle. The layout
     * centres a 250 by 210 panel: on a 427 by 240 scaled screen startX is 88 and startY 15, so
     * buttons sit at x 103 and rows start at y 43, 24 pixels apart.
     */
    private void rebuildButtons() {
        this.field_146292_n.clear();

        int w = 250;
        int h = 210;
        int startX = (this.field_146294_l - w) / 2;
        int startY = (this.field_146295_m - h) / 2;

        int btnWidth = 220;
        int btnHeight = 20;
        int rx = startX + (w - btnWidth) / 2;
        int ry = startY + 28;

        int gap = 24;

        // 1. Show Mouse Buttons
        this.field_146292_n.add(new GuiToggleButton(BTN_SHOW_MOUSE, rx, ry, btnWidth, btnHeight,
                "Show Mouse Buttons", config.showMouseButtons, true));

        // 2. Show CPS (only enabled if Show Mouse Buttons is active)
        boolean mouseEnabled = config.showMouseButtons;
        this.field_146292_n.add(new GuiToggleButton(BTN_SHOW_CPS, rx, ry + gap, btnWidth, btnHeight,
                "Show CPS", config.showMouseButtons && config.showCPS, mouseEnabled));

        // 3. Show Spacebar
        this.field_146292_n.add(new GuiToggleButton(BTN_SHOW_SPACEBAR, rx, ry + gap * 2, btnWidth, btnHeight,
                "Show Spacebar", config.showSpacebar, true));

        // 4. Animate
        this.field_146292_n.add(new GuiToggleButton(BTN_ANIMATE, rx, ry + gap * 3, btnWidth, btnHeight,
                "Animate", config.enableAnimations, true));

        // 5. Keystrokes Color Cycling Button
        this.field_146292_n.add(new GuiButtonCustom(BTN_COLOR_MODE, rx, ry + gap * 4, btnWidth, btnHeight,
                "Keystrokes Color: [" + config.colorMode.getDisplayName() + "]"));

        // 6. HUD Scale Slider
        this.scaleSlider = new GuiSliderCustom(SLIDER_HUD_SCALE, rx, ry + gap * 5, btnWidth, btnHeight,
                "HUD Scale", 0.1f, 5.0f, config.hudScale, val -> {
                    // Runs on every frame of a slider drag, so each frame clamps the HUD to the
                    // screen and calls saveConfig.
                    config.hudScale = val;
                    clampHudToScreen();
                    configManager.saveConfig();
                });
        this.field_146292_n.add(scaleSlider);

        // 7. Reset Position & Scale Button
        this.field_146292_n.add(new GuiButtonCustom(BTN_RESET_POS, rx, startY + h - 22, btnWidth, 16, "Reset HUD Position & Scale"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        switch (button.field_146127_k) {
            case BTN_SHOW_MOUSE:
                config.showMouseButtons = !config.showMouseButtons;
                // Force-disable CPS when Mouse Buttons are turned off
                if (!config.showMouseButtons) {
                    config.showCPS = false;
                }
                rebuildButtons();
                break;
            case BTN_SHOW_CPS:
                // Clicks on the CPS toggle are ignored while mouse buttons are hidden, which keeps
                // showCPS false in that state.
                if (config.showMouseButtons) {
                    config.showCPS = !config.showCPS;
                    rebuildButtons();
                }
                break;
            case BTN_SHOW_SPACEBAR:
                config.showSpacebar = !config.showSpacebar;
                rebuildButtons();
                break;
            case BTN_ANIMATE:
                config.enableAnimations = !config.enableAnimations;
                rebuildButtons();
                break;
            case BTN_COLOR_MODE:
                config.colorMode = config.colorMode.next();
                rebuildButtons();
                break;
            case BTN_RESET_POS:
                // Reset writes the defaults directly and moves the slider through setValue, which
                // does not fire its responder. No rebuild is needed because no label depends on
                // position.
                config.hudX = 10;
                config.hudY = 10;
                config.hudScale = 1.0f;
                if (this.scaleSlider != null) {
                    this.scaleSlider.setValue(1.0f);
                }
                break;
            default:
                break;
        }
        // Saved after every call, whatever id arrived.
        configManager.saveConfig();
    }

    /**
     * Keeps the scaled HUD inside the scaled screen by limiting hudX and hudY to the range from 0
     * to the screen size minus the HUD size. If the HUD is larger than the screen the upper bound
     * becomes 0, pinning it to the top-left. Example: a 427-wide screen and a HUD 60 wide at scale
     * 2 give hudW 120, so hudX is limited to 0..307.
     */
    private void clampHudToScreen() {
        ScaledResolution sr = new ScaledResolution(this.field_146297_k);
        int screenWidth = sr.func_78326_a();
        int screenHeight = sr.func_78328_b();

        int[] size = renderer.getHudBaseDimensions(config);
        // The casts truncate, so a fractional scaled size rounds down before clamping.
        int hudW = (int) (size[0] * config.hudScale);
        int hudH = (int) (size[1] * config.hudScale);

        int maxX = Math.max(0, screenWidth - hudW);
        int maxY = Math.max(0, screenHeight - hudH);

        config.hudX = Math.max(0, Math.min(maxX, config.hudX));
        config.hudY = Math.max(0, Math.min(maxY, config.hudY));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        float dt = AnimationUtil.getDeltaTimeSeconds();
        if (config.enableAnimations) {
            guiOpenAnim = AnimationUtil.animate(guiOpenAnim, 1f, 38f, dt);
        } else {
            guiOpenAnim = 1f;
        }

        // The overlay darkens up to alpha 180 of 255 as the screen opens; shifting into the top
        // byte makes a black ARGB colour.
        int overlayAlpha = (int) (180 * guiOpenAnim);
        this.func_73734_a(0, 0, this.field_146294_l, this.field_146295_m, overlayAlpha << 24);

        int w = 250;
        int h = 210;
        int startX = (this.field_146294_l - w) / 2;
        int startY = (this.field_146295_m - h) / 2;

        GlStateManager.func_179094_E();
        // The panel grows from 85% to full size about its centre: translate to the centre, scale,
        // then translate back.
        float scale = 0.85f + 0.15f * guiOpenAnim;
        float cx = startX + w / 2f;
        float cy = startY + h / 2f;
        GlStateManager.func_179109_b(cx, cy, 0);
        GlStateManager.func_179152_a(scale, scale, 1f);
        GlStateManager.func_179109_b(-cx, -cy, 0);

        int accent = renderer.getAccentColor(config);
        AnimationUtil.drawBorderedRect(startX, startY, startX + w, startY + h, 1.5f, 0xEE121212, accent);

        String title = "Lanvonix's Keystrokes Mod Config (v1.0)";
        int titleW = this.field_146289_q.func_78256_a(title);
        this.field_146289_q.func_175063_a(title, startX + (w - titleW) / 2, startY + 8, accent);

        // Buttons are drawn inside the same transform, so they scale with the panel, but their
        // click areas stay at the untransformed positions.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        GlStateManager.func_179121_F();

        // Drawn after the matrix is popped, so the preview sits at its real screen position,
        // outside the panel's scaling.
        renderer.renderHUD(config, true);

        String cornerTip = "Tip: Drag HUD to move | Drag corner '+' to scale";
        this.field_146289_q.func_175063_a(cornerTip, 6, this.field_146295_m - 12, 0xAAFFFFFF);

        // Drags are applied each frame from the current mouse position for as long as a drag flag
        // is set.
        if (draggingHudPos) {
            config.hudX = mouseX - dragOffsetX;
            config.hudY = mouseY - dragOffsetY;
            clampHudToScreen();
        } else if (draggingHudScale) {
            // Scale is the horizontal distance from the HUD's left edge to the cursor divided by
            // the base width, clamped to the slider's 0.1 to 5.0 range. Example: base width 60,
            // hudX 10 and mouse x 100 give 90 / 60 = 1.5.
            int[] size = renderer.getHudBaseDimensions(config);
            float newWidth = (mouseX - config.hudX);
            float newScale = newWidth / size[0];
            config.hudScale = Math.max(0.1f, Math.min(5.0f, newScale));
            clampHudToScreen();
            if (this.scaleSlider != null) {
                this.scaleSlider.setValue(config.hudScale);
            }
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Left clicks are tested first against a 14-pixel square centred on the HUD's bottom-right
        // corner, which overlaps the body, and then against the HUD body. Either hit starts a drag
        // and consumes the click, so buttons under the HUD do not receive it.
        if (mouseButton == 0) {
            int[] size = renderer.getHudBaseDimensions(config);
            float hudRight = config.hudX + size[0] * config.hudScale;
            float hudBottom = config.hudY + size[1] * config.hudScale;

            int cornerSize = 14;
            float cornerX = hudRight - cornerSize / 2f;
            float cornerY = hudBottom - cornerSize / 2f;

            if (mouseX >= cornerX && mouseX <= cornerX + cornerSize &&
                mouseY >= cornerY && mouseY <= cornerY + cornerSize) {
                draggingHudScale = true;
                return;
            }

            if (mouseX >= config.hudX && mouseX <= hudRight &&
                mouseY >= config.hudY && mouseY <= hudBottom) {
                draggingHudPos = true;
                dragOffsetX = mouseX - config.hudX;
                dragOffsetY = mouseY - config.hudY;
                return;
            }
        }
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        // Releasing the left button ends either drag and saves once, rather than on every frame of
        // the drag.
        if (state == 0) {
            if (draggingHudPos || draggingHudScale) {
                draggingHudPos = false;
                draggingHudScale = false;
                configManager.saveConfig();
            }
        }
        super.func_146286_b(mouseX, mouseY, state);
    }

    @Override
    public void func_146281_b() {
        try {
            // Blur is cleared only when this screen loaded it, so a shader the player already had
            // stays; exceptions are ignored so the save below always runs.
            if (this.blurLoaded && this.field_146297_k.field_71460_t != null && this.field_146297_k.field_71460_t.func_147702_a()) {
                this.field_146297_k.field_71460_t.func_181022_b();
            }
        } catch (Exception ignored) {
        }
        // Saving on close also covers edits made by any path that did not save itself.
        configManager.saveConfig();
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
