/*
 * Tests DateUtils: seconds and milliseconds from the same text, round trips, strict comparison of
 * two times, and duration and countdown formats.
 */
package com.example.mp.gai303.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DateUtilsTest {
    @Test
    public void serverTimesReadInSecondsAndMillisecondsAndBack() {
        String time = "2029-12-31 23:59:59";
        long seconds = DateUtils.getStringToDate(time);
        // The same text read by getStringToDate10086 gives exactly 1000 times the seconds, and
        // timeStampToStr turns the seconds back into the text.
        assertEquals(seconds * 1000, DateUtils.getStringToDate10086(time));
        assertEquals(time, DateUtils.timeStampToStr(seconds));
        // The drawer counts paid time at or after 2030-01-01 as permanent.
        assertTrue(DateUtils.getStringToDate("2030-01-01 00:00:00") - seconds == 1);
        long now = DateUtils.getGMTime();
        // Up to 1 s of difference is allowed, since the clock can tick between the two calls.
        assertTrue(Math.abs(DateUtils.getStringToDate(DateUtils.getCurrentAccurateTime()) - now) <= 1);
    }

    @Test
    public void paidTimeIsValidOnlyWhileItsEndIsLater() {
        // compareTwoTime gives true only when the second time is strictly later. Equal times give
        // false.
        assertTrue(DateUtils.compareTwoTime("2020-01-01 10:00:00", "2020-01-01 10:00:01"));
        assertFalse(DateUtils.compareTwoTime("2020-01-01 10:00:00", "2020-01-01 10:00:00"));
        assertFalse(DateUtils.compareTwoTime("2020-01-02 10:00:00", "2020-01-01 10:00:00"));
    }

    @Test
    public void durationsAndCountdowns() {
        // The input is 2 days, 3 h, 4 min and 59 s. The 59 s are dropped, not rounded up.
        assertEquals("2天3小时4分钟", DateUtils.formatDuration(((2 * 24 + 3) * 60 + 4) * 60000L + 59000));
        assertEquals("01:01:01", Countdown.formatTimeBySecond(3661));
        // Hours do not wrap at a day: 90000 s is 25 h.
        assertEquals("25:00:00", Countdown.formatTimeBySecond(90000));
    }
}
