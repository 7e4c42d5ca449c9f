/*
 * Response shape for gift card usage records. data.Databody.giftCardDetailsList holds entries with
 * an order id, UseAmount and Balance as doubles, UseTime as text and an int Type.
 */
package com.telrerio.bean;

import java.util.List;

/**
 * 礼品卡消费明细返回
 */
public class GetGiftCardDetailsListByGiftCardInfoIDBean extends BaseBean {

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
            private List<GiftCardDetailsListBean> giftCardDetailsList;

            public List<GiftCardDetailsListBean> getGiftCardDetailsList() {
                return giftCardDetailsList;
            }

            public static class GiftCardDetailsListBean {
                private String OrderID;
                private double UseAmount;
                private double Balance;
                /**
                 * UseTime stays a String; this class does no date parsing.
                 */
                private String UseTime;
                /**
                 * Type is a raw int whose values are not defined by this class.
                 */
                private int Type;

                public String getOrderID() {
                    return OrderID;
                }

                public double getUseAmount() {
                    return UseAmount;
                }

                public double getBalance() {
                    return Balance;
                }

                public String getUseTime() {
                    return UseTime;
                }

                public int getType() {
                    return Type;
                }
            }
        }
    }
}
