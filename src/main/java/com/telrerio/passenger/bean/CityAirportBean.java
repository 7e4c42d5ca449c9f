/*
 * The outer class has no fields, so all data lives in the nested record. That record holds both
 * name fields plus double latitude and longitude; whichever name the data omits stays null, and
 * missing coordinates read as zero.
 */
package com.telrerio.passenger.bean;

/**
 * 城市机场/火车站。
 */
public class CityAirportBean {

    /**
     * 一个机场（airportName）或火车站（railwayName）及其坐标。
     */
    public static class CityRailwayStationBean {

        private String airportName;
        private String railwayName;
        private double latitude;
        private double longitude;

        public String getAirportName() {
            return airportName;
        }

        public String getRailwayName() {
            return railwayName;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
