// Stand-in for Minecraft 1.8.9's client player: the mod only checks that there is one.
package net.minecraft.client.entity;

public class EntityPlayerSP {
}
