/*
 * Loads the mod through Start into a fresh temp folder. It then checks that the config key is
 * bound to 54, LWJGL's KEY_RSHIFT, and sits in the settings' key list, and that the settings start
 * from their defaults.
 */
package com.lanvonix.keystrokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvonix.keystrokes.config.ModConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

import org.junit.Test;

import start.Start;

public class LanvonixKeystrokesTest {
    @Test
    public void loadRegistersRightShiftAndStartsFromDefaults() throws Exception {
        File dir = Files.createTempDirectory("keystrokes").toFile();
        Minecraft mc = Start.load(dir);

        KeyBinding key = LanvonixKeystrokes.getInstance().getOpenConfigKey();
        assertEquals(54, key.func_151463_i());
        assertTrue(Arrays.asList(mc.field_71474_y.field_74324_K).contains(key));

        // Loading alone writes nothing, so the mod's config folder does not exist yet.
        assertFalse(new File(dir, "LanvonixKeystrokes").exists());
        ModConfig config = LanvonixKeystrokes.getInstance().getConfigManager().getConfig();
        assertTrue(config.showMouseButtons && config.showCPS && config.showSpacebar && config.enableAnimations);
        assertEquals(ModConfig.ColorMode.DEFAULT, config.colorMode);
        assertEquals(10, config.hudX);
        assertEquals(10, config.hudY);
        assertEquals(1.0f, config.hudScale, 0f);
    }
}
