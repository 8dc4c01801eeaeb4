/*
 * Splits whole seconds by integer division. 3725 gives 01:02:05, and 90000 gives 25:00:00 because
 * hours are not wrapped.
 */
package com.example.mp.gai303.utils;

import java.util.Locale;

/**
 * Countdown text.
 */
public class Countdown {
    /**
     * Seconds as "HH:mm:ss"; hours go past 24 when they must.
     */
    public static String formatTimeBySecond(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
