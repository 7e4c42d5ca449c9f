/*
 * Formats dates with a new SimpleDateFormat on each call under the China locale, so no formatter
 * is shared between threads. The current-time helpers read the device clock in the default time
 * zone.
 */
package com.telrerio.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    public static String dateToString(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * @return 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getNetworkDateTime() {
        return dateToString("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public static String getTodayYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * @return 当前月份，1-12
     */
    public static String getTodayMounth() {
        // Calendar.MONTH counts from 0, so January reads 0 and is returned as "1".
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }
}
