// Stand-in for Minecraft 1.8.9's Gui: drawRect through LWJGL's GL11.
package net.minecraft.client.gui;

import org.lwjgl.opengl.GL11;

public class Gui {
    /**
     * Unlike the game's drawRect, this leaves texturing on and bypasses GlStateManager's cached
     * state.
     */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4ub((byte) (color >> 16), (byte) (color >> 8), (byte) color, (byte) (color >>> 24));
        GL11.glRecti(left, top, right, bottom);
        GL11.glDisable(GL11.GL_BLEND);
    }
}
