package com.lanvonix.keystrokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanvonix.keystrokes.config.ModConfig;
import com.lanvonix.keystrokes.gui.GuiKeystrokesConfig;
import com.lanvonix.keystrokes.util.CPSCounter;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

import start.Start;

/**
 * The start's window at 0, 0 (GUI scale 2), typed and clicked into with xdotool. LWJGL 2 has
 * natives for x86 and x86_64 alone, so elsewhere these are skipped.
 */
public class PlayTest {
    private static final int CLEAR = 0x4C73B2;
    private static File configFile;
    private static Minecraft mc;
    private static ModConfig config;

    @BeforeClass
    public static void openWindow() throws Exception {
        Assume.assumeTrue(System.getProperty("os.arch").matches("amd64|x86_64|x86|i386"));
        Display.setDisplayMode(new DisplayMode(Start.WIDTH, Start.HEIGHT));
        Display.setLocation(0, 0);
        Display.create();
        File dir = Files.createTempDirectory("keystrokes").toFile();
        mc = Start.load(dir);
        configFile = new File(dir, "LanvonixKeystrokes/config.json");
        config = LanvonixKeystrokes.getInstance().getConfigManager().getConfig();
        xdotool("mousemove", "600", "400");
    }

    @Before
    public void inGame() throws Exception {
        mc.func_147108_a(null);
        config.hudX = 10;
        config.hudY = 10;
        config.hudScale = 1.0f;
        frames(3);
    }

    private static void xdotool(String... args) throws Exception {
        String[] command = new String[args.length + 1];
        command[0] = "xdotool";
        System.arraycopy(args, 0, command, 1, args.length);
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        frames(5);
    }

    private static void frames(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            Start.frame(mc);
            Display.update();
            Thread.sleep(10);
        }
    }

    /** The colour drawn at a point of the scaled screen, in the frame the start draws. */
    private static int pixel(int x, int y) throws Exception {
        Start.frame(mc);
        ByteBuffer rgb = BufferUtils.createByteBuffer(3);
        GL11.glReadPixels(x * 2, Start.HEIGHT - 1 - y * 2, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        Display.update();
        return (rgb.get(0) & 0xFF) << 16 | (rgb.get(1) & 0xFF) << 8 | rgb.get(2) & 0xFF;
    }

    @Test
    public void hudIsDrawnAtItsPlaceAndScaleAndHeldKeysLightUp() throws Exception {
        // W is the box at 34..56, 10..32; its border lights with the accent while W is held.
        assertNotEquals(CLEAR, pixel(45, 21));
        assertEquals(CLEAR, pixel(100, 21));
        config.enableAnimations = false;
        xdotool("keydown", "w");
        assertEquals(0x00FFCC, pixel(34, 21));
        xdotool("keyup", "w");
        assertNotEquals(0x00FFCC, pixel(34, 21));
        config.enableAnimations = true;

        config.hudX = 100;
        config.hudScale = 2.0f;
        assertEquals(CLEAR, pixel(45, 21));
        assertNotEquals(CLEAR, pixel(100 + 45 * 2, 10 + 11 * 2));

        mc.field_71474_y.field_74330_P = true;
        assertEquals(CLEAR, pixel(100 + 45 * 2, 10 + 11 * 2));
        mc.field_71474_y.field_74330_P = false;
    }

    @Test
    public void clicksCountAsCpsForOneSecond() throws Exception {
        xdotool("click", "--repeat", "2", "1");
        xdotool("click", "3");
        assertEquals(2, CPSCounter.getLMBCPS());
        assertEquals(1, CPSCounter.getRMBCPS());
        Thread.sleep(1100);
        assertEquals(0, CPSCounter.getLMBCPS());
    }

    @Test
    public void rightShiftOpensTheConfigScreenAndEscClosesAndSaves() throws Exception {
        configFile.delete();
        xdotool("key", "Shift_R");
        assertTrue(mc.field_71462_r instanceof GuiKeystrokesConfig);
        assertTrue(mc.field_71460_t.func_147702_a());
        xdotool("key", "Escape");
        assertNull(mc.field_71462_r);
        assertFalse(mc.field_71460_t.func_147702_a());
        assertTrue(configFile.exists());
        // The press the binding took is used up: another key does not open the screen again.
        xdotool("key", "w");
        assertNull(mc.field_71462_r);

        GuiScreen other = new GuiScreen();
        mc.func_147108_a(other);
        xdotool("key", "Shift_R");
        assertSame(other, mc.field_71462_r);

        // Rebound to K in controls, Right Shift no longer opens the screen and K does.
        mc.func_147108_a(null);
        KeyBinding key = LanvonixKeystrokes.getInstance().getOpenConfigKey();
        key.func_151462_b(Keyboard.KEY_K);
        xdotool("key", "Shift_R");
        assertNull(mc.field_71462_r);
        xdotool("key", "k");
        assertTrue(mc.field_71462_r instanceof GuiKeystrokesConfig);
        key.func_151462_b(Keyboard.KEY_RSHIFT);
    }

    @Test
    public void draggingTheHudMovesItAndItsCornerScalesItOnScreen() throws Exception {
        mc.func_147108_a(new GuiKeystrokesConfig());
        // Grabbed 20 px inside the HUD and let go 50 px further on, in scaled pixels.
        xdotool("mousemove", "60", "60", "mousedown", "1");
        xdotool("mousemove", "160", "160");
        xdotool("mouseup", "1");
        assertEquals(60, config.hudX);
        assertEquals(60, config.hudY);
        assertTrue(new String(Files.readAllBytes(configFile.toPath()), "UTF-8").contains("\"hudX\": 60"));

        // The '+' corner at 130, 152 pulled to x 200 makes the 70 px wide HUD 140 wide.
        xdotool("mousemove", "260", "304", "mousedown", "1");
        xdotool("mousemove", "400", "304");
        xdotool("mouseup", "1");
        assertEquals(2.0f, config.hudScale, 0.05f);
        // 92 px high at 2x ends at 60 + 184, past the 240 px screen, so it is lifted onto it.
        assertEquals(240 - 184, config.hudY);

        xdotool("mousemove", "150", "150", "mousedown", "1");
        xdotool("mousemove", "850", "470");
        xdotool("mouseup", "1");
        assertEquals(427 - 140, config.hudX);
    }
}
