/*
 * Response shape for a payment status query. data.Databody.WXres carries a single trade_state
 * string.
 */
package com.telrerio.bean;

/**
 * 微信 H5 支付状态查询返回
 */
public class QueryWXH5Bean extends BaseBean {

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
             * This WXresBean is its own nested class, separate from the one in RechargeBean.
             */
            private WXresBean WXres;

            public WXresBean getWXres() {
                return WXres;
            }

            public static class WXresBean {
                private String trade_state;

                public String getTrade_state() {
                    return trade_state;
                }
            }
        }
    }
}
