/*
 * List of driver positions, each pairing an int driverId with double coordinates. The list is null
 * when it is absent, and missing coordinates default to zero.
 */
package com.telrerio.passenger.bean;

import java.util.List;

/**
 * 附近司机位置：data.location。
 */
public class DriversLocationBean {

    private List<LocationBean> location;

    public List<LocationBean> getLocation() {
        return location;
    }

    public static class LocationBean {

        private int driverId;
        private double latitude;
        private double longitude;

        public int getDriverId() {
            return driverId;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
