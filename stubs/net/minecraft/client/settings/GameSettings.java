// Stand-in for Minecraft 1.8.9's GameSettings: the HUD flag and the movement key bindings.
package net.minecraft.client.settings;

public class GameSettings {
    public boolean field_74330_P;
    public KeyBinding field_74351_w = new KeyBinding("key.forward", 17, "key.categories.movement");
    public KeyBinding field_74370_x = new KeyBinding("key.left", 30, "key.categories.movement");
    public KeyBinding field_74368_y = new KeyBinding("key.back", 31, "key.categories.movement");
    public KeyBinding field_74366_z = new KeyBinding("key.right", 32, "key.categories.movement");
    public KeyBinding field_74314_A = new KeyBinding("key.jump", 57, "key.categories.movement");
    /** The bindings listed in the controls menu; ClientRegistry adds to it. */
    public KeyBinding[] field_74324_K = { field_74351_w, field_74370_x, field_74368_y, field_74366_z, field_74314_A };
}
