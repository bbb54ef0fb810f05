// Stand-in for Minecraft 1.8.9's ResourceLocation: a resource path.
package net.minecraft.util;

public class ResourceLocation {
    private final String field_110625_b;

    public ResourceLocation(String path) {
        this.field_110625_b = path;
    }
}
