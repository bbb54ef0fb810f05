/*
 * Each test opens a new screen through func_147108_a, finds buttons by id in GuiScreen's button
 * list and clicks them. Results are checked on the live ModConfig and on a new ConfigManager
 * reading the same folder as after a restart. The game and mod load once for the whole class, so
 * the config object and every change made to it carry from one test into the next, in whatever
 * order JUnit runs them.
 */
package com.lanvonix.keystrokes.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvonix.keystrokes.LanvonixKeystrokes;
import com.lanvonix.keystrokes.config.ConfigManager;
import com.lanvonix.keystrokes.config.ModConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import start.Start;

/** The config screen as the game opens it, clicked where its widgets are; needs no window. */
public class GuiKeystrokesConfigTest {
    private static File configDir;
    private static Minecraft mc;
    private GuiKeystrokesConfig screen;
    private ModConfig config;

    @BeforeClass
    public static void loadGame() throws Exception {
        File dir = Files.createTempDirectory("keystrokes").toFile();
        mc = Start.load(dir);
        // The mod keeps config.json in this subfolder of the folder given to preInit.
        configDir = new File(dir, "LanvonixKeystrokes");
    }

    @Before
    public void openScreen() {
        // Opening through the game runs func_146280_a, which clears and rebuilds the buttons, and
        // first closes any screen already open.
        mc.func_147108_a(new GuiKeystrokesConfig());
        screen = (GuiKeystrokesConfig) mc.field_71462_r;
        config = LanvonixKeystrokes.getInstance().getConfigManager().getConfig();
    }

    @SuppressWarnings("unchecked")
    private GuiButton button(int id) throws Exception {
        // Read by reflection because the list is protected and this class is outside GuiScreen's
        // package.
        Field buttonList = GuiScreen.class.getDeclaredField("field_146292_n");
        buttonList.setAccessible(true);
        for (GuiButton button : (List<GuiButton>) buttonList.get(screen)) {
            if (button.field_146127_k == id) return button;
        }
        throw new AssertionError("no button " + id);
    }

    private void click(int id, int dx) throws Exception {
        GuiButton button = button(id);
        // Pressed 2 px below the button's top and dx px from its left edge, then released at the
        // same point, which the stub hands to the pressed button.
        screen.func_73864_a(button.field_146128_h + dx, button.field_146129_i + 2, 0);
        screen.func_146286_b(button.field_146128_h + dx, button.field_146129_i + 2, 0);
    }

    /**
     * A separate manager reading the file from disk; the mod's own config object is not touched.
     */
    private ModConfig restarted() {
        ConfigManager manager = new ConfigManager(configDir);
        manager.loadConfig();
        return manager.getConfig();
    }

    @Test
    public void togglesAreSavedAndMouseButtonsOffTurnsCpsOff() throws Exception {
        assertTrue(mc.field_71460_t.func_147702_a());
        click(13, 2);
        assertFalse(config.enableAnimations);
        // Each toggle saves at once, since a fresh read already sees it.
        assertFalse(restarted().enableAnimations);
        click(12, 2);
        assertFalse(restarted().showSpacebar);

        // Turning mouse buttons off also clears CPS and disables its button, so the next click
        // changes nothing. Turning mouse buttons back on leaves CPS off, or the second click on 11
        // would switch it off again.
        click(10, 2);
        assertFalse(config.showMouseButtons);
        assertFalse(config.showCPS);
        assertFalse(((GuiToggleButton) button(11)).isButtonEnabled());
        click(11, 2);
        assertFalse(config.showCPS);
        click(10, 2);
        click(11, 2);
        assertTrue(config.showMouseButtons && config.showCPS);

        mc.func_147108_a(null);
        assertFalse(mc.field_71460_t.func_147702_a());

        // A shader the player already had is left on when the screen closes.
        mc.field_71460_t.func_175069_a(new ResourceLocation("shaders/post/notch.json"));
        mc.func_147108_a(new GuiKeystrokesConfig());
        mc.func_147108_a(null);
        assertTrue(mc.field_71460_t.func_147702_a());
        // Cleared again so later tests start with func_147702_a false.
        mc.field_71460_t.func_181022_b();
    }

    @Test
    public void colourButtonCyclesEveryModeAndBack() throws Exception {
        ModConfig.ColorMode first = config.colorMode;
        // Starting from DEFAULT, two clicks pass CHROMA and reach RED; the loop adds the 6 clicks
        // that bring the total to 8, one per mode, and wrap back to the first.
        click(14, 2);
        click(14, 2);
        assertEquals("Keystrokes Color: [Red]", button(14).field_146126_j);
        for (int i = 2; i < ModConfig.ColorMode.values().length; i++) {
            click(14, 2);
        }
        assertEquals(first, config.colorMode);
    }

    @Test
    public void sliderScalesTheHudOnScreenAndResetRestores() throws Exception {
        // As if dragged to the right edge; at about 2x the 140 px wide HUD is pulled back onto
        // the 427 px screen, clear of the reset button.
        config.hudX = 400;
        // The HUD is 70 px wide at 1x, so at 2x it is 140 wide and x is pulled back to 427 - 140 =
        // 287.
        click(20, 86);
        assertEquals(2.0f, config.hudScale, 0.05f);
        assertEquals(427 - (int) (70 * config.hudScale), config.hudX);
        assertEquals(config.hudScale, restarted().hudScale, 0.001f);

        // Id 30 is the reset button; it restores position and scale, moves the slider back to 1.0
        // and saves.
        click(30, 2);
        assertEquals(10, config.hudX);
        assertEquals(10, config.hudY);
        assertEquals(1.0f, config.hudScale, 0.001f);
        assertEquals(1.0f, ((GuiSliderCustom) button(20)).getActualValue(), 0.001f);
        assertEquals(1.0f, restarted().hudScale, 0.001f);
    }
}
