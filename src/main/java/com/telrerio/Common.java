/*
 * Builds the string lists for the day, hour and minute wheels of a time picker, clipped to a
 * TimeRange, and parses a chosen day plus hour-minute back into a Date. Days are yyyy-MM-dd
 * strings, and hours and minutes are two-digit numbers followed by 时 or 分. The per-day and
 * per-hour builders read the current selection of WheelView instances. The day wheel must
 * therefore be set before hours are built, and hours before minutes. All field reads and
 * formatting use the default time zone through Calendar.getInstance and Locale.CHINA formatters.
 */
package com.telrerio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 预约时间滚轮的数据：日期 "yyyy-MM-dd"，小时 "HH时"，分钟 "mm分"，都限制在 TimeRange 之内
 */
public class Common {

    private static final String DAY = "yyyy-MM-dd";
    /**
     * Matches one hours() label joined directly to one minutes() label, such as 08时30分, so the
     * wheel labels can be parsed back.
     */
    private static final String HOUR_MINUTE = "HH时mm分";

    /**
     * 开始日期到结束日期的每一天
     */
    public static List<String> buildDays(TimeRange timeRange) {
        List<String> days = new ArrayList<>();
        String end = format(DAY, timeRange.getEnd_time());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(timeRange.getStart_time());
        // Compares formatted day strings rather than Dates; this works because yyyy-MM-dd sorts
        // lexically in date order, and it includes the end day whatever its time of day. Example:
        // start 2019-05-01 20:00 and end 2019-05-03 08:00 give three days. A start day after the
        // end day gives an empty list.
        for (String day = format(DAY, calendar.getTime()); day.compareTo(end) <= 0; day = format(DAY, calendar.getTime())) {
            days.add(day);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return days;
    }

    /**
     * 第一天可选的小时：从开始时间的小时起
     */
    public static List<String> buildHourListStart(TimeRange timeRange) {
        return hours(field(timeRange.getStart_time(), Calendar.HOUR_OF_DAY), 23);
    }

    /**
     * 第一天第一个小时可选的分钟：从开始时间的分钟起
     */
    public static List<String> buildMinuteListStart(TimeRange timeRange) {
        return minutes(field(timeRange.getStart_time(), Calendar.MINUTE), 59);
    }

    /**
     * 所选日期可选的小时，首日从开始时间起，末日到结束时间止
     */
    public static List<String> buildHoursByDay(WheelView dayView, TimeRange timeRange) {
        String day = dayView.getSelectedItem();
        Date start = timeRange.getStart_time();
        Date end = timeRange.getEnd_time();
        // Only the start day is cut at the start hour and only the end day at the end hour; if
        // both fall on the same day, both cuts apply, so 09:40 to 11:10 gives 09时, 10时, 11时.
        int from = day.equals(format(DAY, start)) ? field(start, Calendar.HOUR_OF_DAY) : 0;
        int to = day.equals(format(DAY, end)) ? field(end, Calendar.HOUR_OF_DAY) : 23;
        return hours(from, to);
    }

    /**
     * 所选日期和小时可选的分钟，开始那一小时从开始分钟起，结束那一小时到结束分钟止
     */
    public static List<String> buildMinutesByDayHour(WheelView dayView, WheelView hourView, TimeRange timeRange) {
        String day = dayView.getSelectedItem();
        // Takes the two leading digits of a label such as 08时 and parses them as 8.
        int hour = Integer.parseInt(hourView.getSelectedItem().substring(0, 2));
        Date start = timeRange.getStart_time();
        Date end = timeRange.getEnd_time();
        // first and last are true only for the exact start or end hour on the start or end day.
        // With a start of 09:40 and the selection at that day's 09时, the minutes run from 40分 to
        // 59分.
        boolean first = day.equals(format(DAY, start)) && hour == field(start, Calendar.HOUR_OF_DAY);
        boolean last = day.equals(format(DAY, end)) && hour == field(end, Calendar.HOUR_OF_DAY);
        return minutes(first ? field(start, Calendar.MINUTE) : 0, last ? field(end, Calendar.MINUTE) : 59);
    }

    /**
     * @param day        日期滚轮的选项，如 "2019-05-01"
     * @param hourMinute 小时与分钟选项相连，如 "08时30分"
     */
    public static Date dateTimeFromCustomStr(String day, String hourMinute) {
        try {
            // The space in the pattern matches the space inserted between day and hourMinute.
            return new SimpleDateFormat(DAY + " " + HOUR_MINUTE, Locale.CHINA).parse(day + " " + hourMinute);
        } catch (ParseException e) {
            // A ParseException becomes an unchecked IllegalArgumentException, whose message is the
            // two inputs joined without a separator.
            throw new IllegalArgumentException(day + hourMinute, e);
        }
    }

    /**
     * @return "HH:mm"
     */
    public static String timeToStr(Date date) {
        return format("HH:mm", date);
    }

    /**
     * Inclusive at both ends; gives an empty list when from exceeds to.
     */
    private static List<String> hours(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.CHINA, "%02d时", i));
        }
        return list;
    }

    private static List<String> minutes(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.CHINA, "%02d分", i));
        }
        return list;
    }

    /**
     * Reads one Calendar field of date in the default time zone; for example, HOUR_OF_DAY yields 0
     * to 23.
     */
    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
