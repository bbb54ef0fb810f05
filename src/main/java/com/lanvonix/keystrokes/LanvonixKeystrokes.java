/*
 * Mod entry point that, during Forge pre-initialization, creates a ConfigManager over a
 * LanvonixKeystrokes folder inside the mod configuration directory and loads the config, then
 * during initialization builds the HUD renderer and input handler, registers a rebindable key for
 * opening the settings screen, and subscribes the renderer and handler to the Forge event bus.
 * Other classes reach the config manager, renderer and key binding through the static instance, so
 * those getters return null until the phase that fills them has run. Because preInit runs before
 * init, the config already exists when the handlers that can open the settings screen start
 * receiving events.
 */
package com.lanvonix.keystrokes;

import com.lanvonix.keystrokes.config.ConfigManager;
import com.lanvonix.keystrokes.event.InputHandler;
import com.lanvonix.keystrokes.hud.KeystrokesRenderer;

import java.io.File;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.lwjgl.input.Keyboard;

@Mod(modid = LanvonixKeystrokes.MODID, name = LanvonixKeystrokes.NAME, version = LanvonixKeystrokes.VERSION, clientSideOnly = true, acceptedMinecraftVersions = "[1.8.9]")
public class LanvonixKeystrokes {
    public static final String MODID = "terderkeystrokes";
    public static final String NAME = "Lanvonix Keystrokes";
    public static final String VERSION = "1.0";

    /**
     * Forge fills this with the loaded mod object, and getInstance hands it out to the handler and
     * the screens.
     */
    @Mod.Instance(MODID)
    private static LanvonixKeystrokes instance;

    private ConfigManager configManager;
    private KeystrokesRenderer keystrokesRenderer;
    private InputHandler inputHandler;
    private KeyBinding openConfigKey;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        File configDir = new File(event.getModConfigurationDirectory(), "LanvonixKeystrokes");
        this.configManager = new ConfigManager(configDir);
        this.configManager.loadConfig();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        this.keystrokesRenderer = new KeystrokesRenderer();
        this.inputHandler = new InputHandler();

        // Defaults to Right Shift (key code 54)
        this.openConfigKey = new KeyBinding("Keystrokes Config", Keyboard.KEY_RSHIFT, "Lanvonix Keystrokes");
        ClientRegistry.registerKeyBinding(this.openConfigKey);

        MinecraftForge.EVENT_BUS.register(this.keystrokesRenderer);
        MinecraftForge.EVENT_BUS.register(this.inputHandler);
    }

    public static LanvonixKeystrokes getInstance() { return instance; }
    public ConfigManager getConfigManager() { return configManager; }
    public KeystrokesRenderer getKeystrokesRenderer() { return keystrokesRenderer; }
    public KeyBinding getOpenConfigKey() { return openConfigKey; }
}
