/*
 * Flight data as a list of legs. Every value in a leg is a string, including the planned departure
 * and arrival times, so any date arithmetic must parse them first.
 */
package com.telrerio.passenger.bean;

import java.util.List;

/**
 * 航班信息：data.terminals，每段航程一条。
 */
public class TerminalBean {

    private List<TerminalsBean> terminals;

    public List<TerminalsBean> getTerminals() {
        return terminals;
    }

    public static class TerminalsBean {

        private String flightDep;
        private String flightArr;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        private String flightDeptimePlanDate;
        /**
         * Like the departure time, the planned arrival time is stored as a string with no parsing
         * here.
         */
        private String flightArrtimePlanDate;
        private String flightArrairport;
        /**
         * cityCode is a plain string carried next to the arrival airport name, and it is null if
         * absent.
         */
        private String cityCode;

        public String getFlightDep() {
            return flightDep;
        }

        public String getFlightArr() {
            return flightArr;
        }

        public String getFlightDeptimePlanDate() {
            return flightDeptimePlanDate;
        }

        public String getFlightArrtimePlanDate() {
            return flightArrtimePlanDate;
        }

        public String getFlightArrairport() {
            return flightArrairport;
        }

        public String getCityCode() {
            return cityCode;
        }
    }
}
