/*
 * Response shape for a submitted order. data.Databody holds rideid as an int and rideorderid as
 * text.
 */
package com.telrerio.bean;

/**
 * 提交订单返回：行程 id 和订单号
 */
public class SubmitOrderBean extends BaseBean {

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
            /**
             * Its int type matches the rideid parameter of the payment calls.
             */
            private int rideid;
            private String rideorderid;

            public int getRideid() {
                return rideid;
            }

            public String getRideorderid() {
                return rideorderid;
            }
        }
    }
}
