/*
 * Records left and right mouse click times in two static lists and reports clicks per second as
 * how many times lie within the last second, pruning older entries only when a count is read.
 */
package com.lanvonix.keystrokes.util;

import java.util.ArrayList;
import java.util.List;

public class CPSCounter {

    /**
     * Entries pile up until the matching getter prunes them.
     */
    private static final List<Long> lmbClicks = new ArrayList<>();
    private static final List<Long> rmbClicks = new ArrayList<>();

    public static void registerLMBClick() {
        lmbClicks.add(System.currentTimeMillis());
    }

    public static void registerRMBClick() {
        rmbClicks.add(System.currentTimeMillis());
    }

    public static int getLMBCPS() {
        return getCPSForList(lmbClicks);
    }

    public static int getRMBCPS() {
        return getCPSForList(rmbClicks);
    }

    // Drops clicks older than one second; the remaining count is the current CPS.
    private static int getCPSForList(List<Long> clicks) {
        long time = System.currentTimeMillis();
        // Because the comparison is strict, a click exactly 1000 ms old still counts.
        clicks.removeIf(clickTime -> clickTime < time - 1000);
        return clicks.size();
    }

}
