// Stand-in for Minecraft 1.8.9's KeyBinding: the host feeds it presses with func_74507_a.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> field_74516_a = new ArrayList<KeyBinding>();

    private int field_151472_e;
    private int field_151474_i;

    public KeyBinding(String description, int keyCode, String category) {
        this.field_151472_e = keyCode;
        field_74516_a.add(this);
    }

    /** Counts one press for every binding that holds this key. */
    public static void func_74507_a(int keyCode) {
        for (KeyBinding binding : field_74516_a) {
            if (binding.field_151472_e == keyCode) {
                ++binding.field_151474_i;
            }
        }
    }

    /** Rebinds the key, as the controls screen does. */
    public void func_151462_b(int keyCode) {
        this.field_151472_e = keyCode;
    }

    public int func_151463_i() {
        return this.field_151472_e;
    }

    public boolean func_151468_f() {
        if (this.field_151474_i == 0) {
            return false;
        }
        --this.field_151474_i;
        return true;
    }
}
