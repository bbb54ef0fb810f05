// The start: an example that does the game's part and no more. It opens the window, makes the
// stand-in Minecraft with a player and a world, loads the mod as FML does and runs the frame loop.
package start;

import com.lanvonix.keystrokes.LanvonixKeystrokes;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * Plays the game's role for the mod: main runs it in a window, and the tests call load and frame
 * directly to drive the same steps.
 */
public class Start {
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;

    /**
     * Frames counted in the current one-second window; frame publishes the count to
     * Minecraft.field_71470_ab, the frame rate AnimationUtil divides by.
     */
    private static int frames;
    /**
     * Set when the class loads, so the first window also covers window creation and mod loading.
     */
    private static long secondStart = System.currentTimeMillis();

    public static void main(String[] args) throws Exception {
        Display.setDisplayMode(new DisplayMode(WIDTH, HEIGHT));
        Display.setTitle("Lanvonix Keystrokes");
        Display.create();
        Minecraft mc = load(new File("run/config"));
        while (!Display.isCloseRequested()) {
            frame(mc);
            Display.update();
            // Caps the loop near 60 frames a second, which is then roughly what field_71470_ab
            // reports.
            Display.sync(60);
        }
        Display.destroy();
    }

    /** Makes the game with a player in a world and loads the mod: @Mod.Instance, preInit, init. */
    public static Minecraft load(File configDir) throws Exception {
        // The stub constructor stores itself as the instance func_71410_x returns, so each load
        // replaces the game the mod sees.
        Minecraft mc = new Minecraft(WIDTH, HEIGHT);
        mc.field_71439_g = new EntityPlayerSP();
        mc.field_71441_e = new WorldClient();
        LanvonixKeystrokes mod = new LanvonixKeystrokes();
        // Fills each @Mod.Instance field before any handler runs; set(null, ...) takes these
        // fields to be static.
        for (Field field : LanvonixKeystrokes.class.getDeclaredFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.setAccessible(true);
                field.set(null, mod);
            }
        }
        Object[] events = { new FMLPreInitializationEvent(configDir), new FMLInitializationEvent() };
        for (Object event : events) {
            for (Method method : LanvonixKeystrokes.class.getMethods()) {
                // A handler runs for an event when its first parameter type accepts it, so each
                // handler gets only its own phase; getMethods sees public methods alone.
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(mod, event);
                }
            }
        }
        return mc;
    }

    /** One frame before Display.update: input, the overlay, then the open screen. */
    public static void frame(Minecraft mc) throws Exception {
        while (Keyboard.next()) {
            // With a screen open, every key event goes to it and no binding sees it, so keys typed
            // into a screen never act as the mod's key.
            if (mc.field_71462_r != null) {
                mc.field_71462_r.func_146282_l();
            } else if (Keyboard.getEventKeyState()) {
                KeyBinding.func_74507_a(Keyboard.getEventKey());
            }
            // Posted after func_74507_a has been given the key, so a listener checking bindings
            // sees this press.
            MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
        }
        while (Mouse.next()) {
            if (mc.field_71462_r != null) {
                mc.field_71462_r.func_146274_d();
            }
            MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent());
        }

        ScaledResolution sr = new ScaledResolution(mc);
        // Reads back as 0x4C73B2, the CLEAR colour PlayTest compares pixels with.
        GL11.glClearColor(0.3f, 0.45f, 0.7f, 1.0f);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, sr.func_78326_a(), sr.func_78328_b(), 0, -1, 1);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();

        // The HUD draws after the clear and before the screen, so an open screen covers it.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL));
        if (mc.field_71462_r != null) {
            // LWJGL counts y up from the bottom, so it is flipped. In the 854 by 480 window scaled
            // to 427 by 240, the mouse at 600, 80 gives x = 600 * 427 / 854 = 300 and y = 240 - 40
            // - 1 = 199.
            int mouseX = Mouse.getX() * sr.func_78326_a() / mc.field_71443_c;
            int mouseY = sr.func_78328_b() - Mouse.getY() * sr.func_78328_b() / mc.field_71440_d - 1;
            mc.field_71462_r.func_73863_a(mouseX, mouseY, 0.0f);
        }

        ++frames;
        // Published once a whole second has passed, so field_71470_ab holds the last full second's
        // count and stays 0 until then.
        if (System.currentTimeMillis() - secondStart >= 1000) {
            Minecraft.field_71470_ab = frames;
            frames = 0;
            secondStart = System.currentTimeMillis();
        }
    }
}
