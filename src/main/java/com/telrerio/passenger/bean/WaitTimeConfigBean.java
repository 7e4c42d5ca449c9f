/*
 * Holds a waiting-time pricing setting parsed from JSON with Gson: a base waitTime and waitPrice,
 * plus a list of ExceedWaitDurationVOSBean tiers, each with a start, an end and a price. Fields
 * bind to JSON keys of the same name and keep Java defaults when a key is missing.
 */
package com.telrerio.passenger.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 等待超时
 */
public class WaitTimeConfigBean {


    /**
     * waitTime : 2
     * waitPrice : 4
     * exceedWaitDurationVOS : [{"exceedWaitDurationStartTime":2,"exceedWaitDurationEndTime":3,"exceedWaitDurationPrice":3},{"exceedWaitDurationStartTime":3,"exceedWaitDurationEndTime":4,"exceedWaitDurationPrice":5}]
     */

    private int waitTime;
    private double waitPrice;
    /**
     * Null when the key is absent. Nothing here sorts the tiers or checks that they are
     * contiguous, although in the sample the first tier ends at 3 where the second starts.
     */
    private List<ExceedWaitDurationVOSBean> exceedWaitDurationVOS;

    /**
     * A null argument returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static WaitTimeConfigBean objectFromData(String str) {

        return new Gson().fromJson(str, WaitTimeConfigBean.class);
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public double getWaitPrice() {
        return waitPrice;
    }

    public void setWaitPrice(double waitPrice) {
        this.waitPrice = waitPrice;
    }

    public List<ExceedWaitDurationVOSBean> getExceedWaitDurationVOS() {
        return exceedWaitDurationVOS;
    }

    public void setExceedWaitDurationVOS(List<ExceedWaitDurationVOSBean> exceedWaitDurationVOS) {
        this.exceedWaitDurationVOS = exceedWaitDurationVOS;
    }

    /**
     * Start and end are ints while the price is a double, so a fractional boundary such as 2.5
     * fails to parse but a price such as 3.5 is kept.
     */
    public static class ExceedWaitDurationVOSBean {
        /**
         * exceedWaitDurationStartTime : 2
         * exceedWaitDurationEndTime : 3
         * exceedWaitDurationPrice : 3
         */

        private int exceedWaitDurationStartTime;
        private int exceedWaitDurationEndTime;
        private double exceedWaitDurationPrice;

        public static ExceedWaitDurationVOSBean objectFromData(String str) {

            return new Gson().fromJson(str, ExceedWaitDurationVOSBean.class);
        }

        public int getExceedWaitDurationStartTime() {
            return exceedWaitDurationStartTime;
        }

        public void setExceedWaitDurationStartTime(int exceedWaitDurationStartTime) {
            this.exceedWaitDurationStartTime = exceedWaitDurationStartTime;
        }

        public int getExceedWaitDurationEndTime() {
            return exceedWaitDurationEndTime;
        }

        public void setExceedWaitDurationEndTime(int exceedWaitDurationEndTime) {
            this.exceedWaitDurationEndTime = exceedWaitDurationEndTime;
        }

        public double getExceedWaitDurationPrice() {
            return exceedWaitDurationPrice;
        }

        public void setExceedWaitDurationPrice(double exceedWaitDurationPrice) {
            this.exceedWaitDurationPrice = exceedWaitDurationPrice;
        }
    }
}
