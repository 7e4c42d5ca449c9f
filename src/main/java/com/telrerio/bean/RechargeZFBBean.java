/*
 * Wraps one string, aliPayRes, under data and Databody; each level stays null if not filled.
 */
package com.telrerio.bean;

/**
 * 支付宝支付/充值返回：交给支付宝 SDK 的订单串
 */
public class RechargeZFBBean extends BaseBean {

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
            private String aliPayRes;

            public String getAliPayRes() {
                return aliPayRes;
            }
        }
    }
}
