package com.lanvonix.keystrokes.config;

/**
 * The settings the config screen edits in place and the HUD reads; saved as JSON by
 * ConfigManager. A field missing from the file keeps the default given here.
 */
public class ModConfig {
    public boolean showMouseButtons = true;
    public boolean showCPS = true;
    public boolean showSpacebar = true;
    public boolean enableAnimations = true;

    public ColorMode colorMode = ColorMode.DEFAULT;

    // Screen pixels of the HUD's top-left corner, and its scale.
    public int hudX = 10;
    public int hudY = 10;
    public float hudScale = 1.0f;

    public float animationSpeed = 15.0f;

    // ARGB colours a key box blends between, released to pressed.
    public int keyBgColor = 0x80000000;
    public int keyBgPressedColor = 0xB0303030;
    public int keyTextColor = 0xFFFFFFFF;

    public enum ColorMode {
        DEFAULT("Default"),
        CHROMA("Chroma"),
        RED("Red"),
        GREEN("Green"),
        BLUE("Blue"),
        PURPLE("Purple"),
        YELLOW("Yellow"),
        WHITE("White");

        private final String displayName;

        ColorMode(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }

        // Wraps from the last mode back to the first.
        public ColorMode next() {
            ColorMode[] modes = values();
            return modes[(ordinal() + 1) % modes.length];
        }
    }
}
