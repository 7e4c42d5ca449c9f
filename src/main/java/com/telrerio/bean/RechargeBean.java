/*
 * Response shape for starting a WeChat H5 payment. data.Databody holds out_trade_no plus a WXres
 * object whose only field is mweb_url.
 */
package com.telrerio.bean;

/**
 * 微信 H5 支付/充值返回：商户订单号和支付跳转地址
 */
public class RechargeBean extends BaseBean {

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
            private String out_trade_no;
            /**
             * Nested one level deeper than out_trade_no, so reading the URL needs WXres to be
             * non-null.
             */
            private WXresBean WXres;

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public WXresBean getWXres() {
                return WXres;
            }

            public static class WXresBean {
                private String mweb_url;

                public String getMweb_url() {
                    return mweb_url;
                }
            }
        }
    }
}
