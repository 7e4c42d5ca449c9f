/*
 * Response shape for nearby drivers. data.Databody.driverLocationList holds entries, each with an
 * address string, juli and a latitude and longitude.
 */
package com.telrerio.bean;

import java.util.List;

/**
 * 附近司机位置返回
 */
public class DriverLocRangBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DatabodyBean Databody;

        public DatabodyBean getDatabody() {
            return Databody;
        }

        public static class DatabodyBean {
            private List<DriverLocationListBean> driverLocationList;

            public List<DriverLocationListBean> getDriverLocationList() {
                return driverLocationList;
            }

            /**
             * This entry type shares its name with the one in DriverLalBean but is a separate
             * class with more fields.
             */
            public static class DriverLocationListBean {
                private String driverlocationaddress;
                /**
                 * juli is a primitive double like the coordinates, so it reads 0 when not filled.
                 */
                private double juli;
                private double latitude;
                private double longitude;

                public String getDriverlocationaddress() {
                    return driverlocationaddress;
                }

                public double getJuli() {
                    return juli;
                }

                public double getLatitude() {
                    return latitude;
                }

                public double getLongitude() {
                    return longitude;
                }
            }
        }
    }
}
