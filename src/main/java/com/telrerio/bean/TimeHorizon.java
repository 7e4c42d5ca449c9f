/*
 * A pair of start and end strings, set only by the constructor.
 */
package com.telrerio.bean;

/**
 * 起止时间（字符串）
 */
public class TimeHorizon {

    private String startTime;
    private String endTime;

    public TimeHorizon(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
