/*
 * Pairs display text with a Date object. The two are set separately, so nothing here keeps them
 * consistent with each other.
 */
package com.telrerio.passenger.entity;

import java.util.Date;

/**
 * 日期选择的一项：显示用的日期文字（以 yyyy年MM月dd日 开头）和对应的日期。
 */
public class DatePickEntity {

    private String date;
    private Date dates;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Date getDates() {
        return dates;
    }

    public void setDates(Date dates) {
        this.dates = dates;
    }
}
