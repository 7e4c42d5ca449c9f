/*
 * A mutable holder for the start and end Dates that bound the selectable times; Common reads both
 * when building its wheel lists.
 */
package com.telrerio;

import java.util.Date;

/**
 * 可选时间范围：开始时间到结束时间
 */
public class TimeRange {

    private Date start_time;
    private Date end_time;

    public Date getStart_time() {
        return start_time;
    }

    public void setStart_time(Date start_time) {
        this.start_time = start_time;
    }

    public Date getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Date end_time) {
        this.end_time = end_time;
    }
}
