package com.telrerio.passenger.utils;

import com.telrerio.passenger.entity.DatePickEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 预约用车时间选择器的数据
 */
public class Common {

    /**
     * "00点" … "23点"
     */
    public static List<String> buildNormalHourList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            list.add(String.format(Locale.CHINA, "%02d点", i));
        }
        return list;
    }

    /**
     * 每 step 分钟一项：step 为 5 时 "00分" … "55分"
     */
    public static List<String> buildNormalMinuteList(int step) {
        List<String> list = new ArrayList<>();
        // Step must be positive, or the loop never ends. Step 7 gives "00分" to "56分", nine items,
        // never 60.
        for (int i = 0; i < 60; i += step) {
            list.add(String.format(Locale.CHINA, "%02d分", i));
        }
        return list;
    }

    /**
     * From today, one item per day. The date text is "yyyy年MM月dd日 周X": callers show it from
     * index 5 ("05月06日 周一") and rebuild "yyyy-MM-dd" from its first 10 characters.
     */
    public static List<DatePickEntity> getDateList(int days) {
        // Locale.CHINA gives the 周X weekday. Zero or negative days give an empty list.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 E", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        List<DatePickEntity> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            DatePickEntity entity = new DatePickEntity();
            entity.setDate(format.format(calendar.getTime()));
            entity.setDates(calendar.getTime());
            list.add(entity);
            // Only the date moves and month ends roll over. Every item keeps the current time of
            // day.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
