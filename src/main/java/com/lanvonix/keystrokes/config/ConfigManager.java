/*
 * Keeps one ModConfig in memory and mirrors it to config.json in the given folder, as
 * pretty-printed UTF-8 JSON through Gson. loadConfig replaces the held object only when a parse
 * succeeds and gives a non-null result. saveConfig writes whatever the object holds at that
 * moment. A caller that keeps the object from getConfig sees every edit made through it, but after
 * a later loadConfig that caller holds an object the manager no longer saves.
 */
package com.lanvonix.keystrokes.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the one ModConfig and its file, config.json in the folder given.
 */
public class ConfigManager {
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final File configFile;
    private ModConfig config = new ModConfig();

    public ConfigManager(File configDir) {
        // Only the path is fixed here; nothing is read or created until loadConfig or saveConfig
        // runs.
        this.configFile = new File(configDir, "config.json");
    }

    /**
     * With no file yet, or one that can't be read, the defaults stay.
     */
    public void loadConfig() {
        if (!configFile.exists()) return;
        try (Reader reader = new InputStreamReader(new FileInputStream(configFile), StandardCharsets.UTF_8)) {
            ModConfig loaded = gson.fromJson(reader, ModConfig.class);
            // Gson gives null for an empty file, and that case keeps the defaults too.
            if (loaded != null) {
                config = loaded;
            }
        } catch (IOException | JsonParseException e) {
            // On a failed read the config held before the call stays, whether defaults or an
            // earlier load.
            System.err.println("Lanvonix Keystrokes: could not read " + configFile + ": " + e);
        }
    }

    public void saveConfig() {
        // Creates the folder on the first save; if that fails, opening the stream throws and the
        // error is logged below.
        configFile.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(configFile), StandardCharsets.UTF_8)) {
            gson.toJson(config, writer);
        } catch (IOException e) {
            System.err.println("Lanvonix Keystrokes: could not save " + configFile + ": " + e);
        }
    }

    public ModConfig getConfig() {
        return config;
    }
}
