/*
 * Parses and formats with a new SimpleDateFormat on every call, so no formatter instance is shared
 * between threads. Parse failures come back as 0.
 */
package com.example.mp.gai303.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Times as the server writes them, "yyyy-MM-dd HH:mm:ss" in the machine's zone. getGMTime and
 * getStringToDate work in seconds, getStringToDate10086 in milliseconds; timeStampToStr takes
 * seconds.
 */
public class DateUtils {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static long getGMTime() {
        return System.currentTimeMillis() / 1000;
    }

    public static long getStringToDate(String time) {
        return getStringToDate10086(time) / 1000;
    }

    public static long getStringToDate10086(String time) {
        try {
            return new SimpleDateFormat(FORMAT).parse(time).getTime();
        } catch (ParseException e) {
            // 0 is the epoch, so an unparseable time sorts before any real one. In the seconds
            // form it is still 0.
            return 0;
        }
    }

    public static String getCurrentAccurateTime() {
        return new SimpleDateFormat(FORMAT).format(new Date());
    }

    /**
     * True when over is later than now.
     */
    public static boolean compareTwoTime(String now, String over) {
        // Strict: equal times give false. An unparseable over counts as 0, so it is never later
        // than a valid now.
        return getStringToDate10086(over) > getStringToDate10086(now);
    }

    /**
     * A duration in milliseconds as days, hours and minutes.
     */
    public static String formatDuration(long ms) {
        // Counts whole minutes and drops the seconds. 90061000 ms is 1501 minutes, shown as 1 day,
        // 1 hour and 1 minute.
        long minutes = ms / 60000;
        return minutes / 1440 + "天" + minutes / 60 % 24 + "小时" + minutes % 60 + "分钟";
    }

    public static String timeStampToStr(long seconds) {
        return new SimpleDateFormat(FORMAT).format(new Date(seconds * 1000));
    }

    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
