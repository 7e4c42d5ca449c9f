/*
 * Response shape for price estimates. data.Databody.carInfoList has one entry per car type,
 * holding a numeric carid, the model name, a picture URL and calSum.
 */
package com.telrerio.bean;

import java.util.List;

/**
 * 预估价格返回：各车型的图片、车型名和预估价
 */
public class EstimatedPriceBean extends BaseBean {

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
            private List<CarInfoListBean> carInfoList;

            public List<CarInfoListBean> getCarInfoList() {
                return carInfoList;
            }

            public static class CarInfoListBean {
                private int carid;
                private String carmodels;
                private String carinfopicurl;
                /**
                 * The estimate is held as a String, not a number, so any arithmetic needs parsing
                 * first.
                 */
                private String calSum;

                public int getCarid() {
                    return carid;
                }

                public String getCarmodels() {
                    return carmodels;
                }

                public String getCarinfopicurl() {
                    return carinfopicurl;
                }

                public String getCalSum() {
                    return calSum;
                }
            }
        }
    }
}
