/*
 * Response shape for a trip track. data.Databody.userLocationList holds a list of points, each a
 * latitude and longitude stored as doubles.
 */
package com.telrerio.bean;

import java.util.List;

/**
 * 行程轨迹返回
 */
public class DrawPathBean extends BaseBean {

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
            private List<UserLocationListBean> userLocationList;

            public List<UserLocationListBean> getUserLocationList() {
                return userLocationList;
            }

            public static class UserLocationListBean {
                /**
                 * Primitive doubles read 0 when the value is not filled, never null, so a missing
                 * point shows up as 0,0.
                 */
                private double latitude;
                private double longitude;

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
