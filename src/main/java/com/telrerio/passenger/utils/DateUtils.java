/*
 * Converts between server date strings, millisecond values and formatted text. Each call builds
 * its own SimpleDateFormat with the China locale, so no formatter is shared between threads.
 */
package com.telrerio.passenger.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" (the server's date format) to milliseconds; 0 if it does not parse.
     */
    public static long stringToDate(String date) {
        try {
            // Text after the seconds is ignored, and lenient parsing rolls over out-of-range
            // fields, so minute 61 becomes the next hour plus one minute. A null argument throws
            // instead of returning 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 毫秒转 "分:秒"，如 125000 → "02:05"
     */
    public static String timeMinute(long millis) {
        // Integer division drops leftover milliseconds, and minutes are not capped at 59, so
        // 3,725,000 ms gives "62:05".
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String dateToString(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
