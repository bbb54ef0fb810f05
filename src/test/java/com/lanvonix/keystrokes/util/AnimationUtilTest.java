/*
 * Checks AnimationUtil's easing and colour blending on fixed numbers, with no game or window.
 */
package com.lanvonix.keystrokes.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnimationUtilTest {
    @Test
    public void animateReachesItsTargetAndNeverPassesIt() {
        float value = 0f;
        // At 12 * 1/60 = 0.2 the gap shrinks by a fifth each frame: 0.8^31 is below 0.001, so
        // about the 32nd call snaps to exactly 1, well inside 200.
        for (int frame = 0; frame < 200 && value != 1f; frame++) {
            float next = AnimationUtil.animate(value, 1f, 12f, 1f / 60);
            assertTrue(next > value && next <= 1f);
            value = next;
        }
        assertEquals(1f, value, 0f);
        // 38 * 1 is clamped to 1, so one step lands on the target.
        assertEquals(0f, AnimationUtil.animate(1f, 0f, 38f, 1f), 0f);
    }

    @Test
    public void interpolateColorBlendsEveryChannelWithAlpha() {
        assertEquals(0x40FFFFFF, AnimationUtil.interpolateColor(0x40FFFFFF, 0xFF00FFCC, 0f));
        assertEquals(0xFF00FFCC, AnimationUtil.interpolateColor(0x40FFFFFF, 0xFF00FFCC, 1f));
        // Each channel is halved and rounded: 0xFF * 0.5 = 127.5 gives 0x80, 0x80 gives 0x40 and
        // 0x40 gives 0x20.
        assertEquals(0x80804020, AnimationUtil.interpolateColor(0x00000000, 0xFFFF8040, 0.5f));
    }
}
