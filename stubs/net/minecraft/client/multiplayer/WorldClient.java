// Stand-in for Minecraft 1.8.9's client world: the mod only checks that there is one.
package net.minecraft.client.multiplayer;

public class WorldClient {
}
