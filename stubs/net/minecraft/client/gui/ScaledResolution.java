// Stand-in for Minecraft 1.8.9's ScaledResolution: the automatic GUI scale of the window.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private int field_78329_d = 1;
    private final int field_78333_a;
    private final int field_78331_b;

    public ScaledResolution(Minecraft mc) {
        // The scale is always automatic; Minecraft also applies the GUI scale setting and keeps
        // the scale even in Unicode mode.
        while (mc.field_71443_c / (field_78329_d + 1) >= 320 && mc.field_71440_d / (field_78329_d + 1) >= 240) {
            ++field_78329_d;
        }
        this.field_78333_a = (mc.field_71443_c + field_78329_d - 1) / field_78329_d;
        this.field_78331_b = (mc.field_71440_d + field_78329_d - 1) / field_78329_d;
    }

    public int func_78326_a() {
        return this.field_78333_a;
    }

    public int func_78328_b() {
        return this.field_78331_b;
    }
}
