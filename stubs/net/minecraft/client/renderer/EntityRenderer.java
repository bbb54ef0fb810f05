// Stand-in for Minecraft 1.8.9's EntityRenderer: it keeps which post shader is loaded and draws none.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class EntityRenderer {
    private ResourceLocation field_147707_d;

    public boolean func_147702_a() {
        return this.field_147707_d != null;
    }

    public void func_175069_a(ResourceLocation shader) {
        this.field_147707_d = shader;
    }

    public void func_181022_b() {
        this.field_147707_d = null;
    }
}
