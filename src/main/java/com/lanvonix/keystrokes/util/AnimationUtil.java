package com.lanvonix.keystrokes.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.opengl.GL11;

public class AnimationUtil {

    /**
     * The length of the current frame, from the frame rate the game keeps, so every caller in one
     * frame gets the same time. Before the game has counted a second of frames it reads as 0,
     * which gives a whole second and finishes any animation at once.
     */
    public static float getDeltaTimeSeconds() {
        return 1.0f / Math.max(1, Minecraft.func_175610_ah());
    }

    /**
     * Eases current toward target, covering speed * deltaSeconds of the remaining distance, and
     * snaps to the target once within 0.001 so it is reached; it never passes it.
     */
    public static float animate(float current, float target, float speed, float deltaSeconds) {
        float diff = target - current;
        if (Math.abs(diff) < 0.001f) return target;
        return current + diff * Math.min(1.0f, speed * deltaSeconds);
    }

    // Blends each ARGB channel, alpha included; t 0 gives from and 1 gives to.
    public static int interpolateColor(int from, int to, float t) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = from >>> shift & 0xFF;
            int b = to >>> shift & 0xFF;
            result |= Math.round(a + (b - a) * t) << shift;
        }
        return result;
    }

    public static void drawRect(float left, float top, float right, float bottom, int argb) {
        GlStateManager.func_179147_l();
        GlStateManager.func_179090_x();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        GlStateManager.func_179131_c((argb >> 16 & 0xFF) / 255.0f, (argb >> 8 & 0xFF) / 255.0f, (argb & 0xFF) / 255.0f, (argb >>> 24) / 255.0f);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(left, bottom);
        GL11.glVertex2f(right, bottom);
        GL11.glVertex2f(right, top);
        GL11.glVertex2f(left, top);
        GL11.glEnd();
        GlStateManager.func_179098_w();
        GlStateManager.func_179084_k();
    }

    /**
     * The border lies along the inside of the bounds; the fill covers what is left.
     */
    public static void drawBorderedRect(float left, float top, float right, float bottom, float borderWidth, int fill, int border) {
        drawRect(left + borderWidth, top + borderWidth, right - borderWidth, bottom - borderWidth, fill);
        drawRect(left, top, right, top + borderWidth, border);
        drawRect(left, bottom - borderWidth, right, bottom, border);
        drawRect(left, top + borderWidth, left + borderWidth, bottom - borderWidth, border);
        drawRect(right - borderWidth, top + borderWidth, right, bottom - borderWidth, border);
    }
}
