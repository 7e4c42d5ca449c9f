/*
 * Holds a cause string, an orderId and a CombinedPaymentBean that splits an amount across Alipay,
 * balance, WeChat, one coupon and a list of gift cards. Each class has an objectFromData that
 * builds a new Gson and parses JSON into that class, and fields bind to JSON keys of the same
 * name. All amounts here are ints, so JSON amounts with a fraction make Gson throw instead of
 * rounding.
 */
package com.telrerio.passenger.entity;

import com.google.gson.Gson;

import java.util.List;

public class CancelOrderEntity {


    /**
     * cause :
     * combinedPayment : {"alipayAmount":0,"balanceAmount":0,"coupon":{"amount":20,"couponsProperty":0,"id":3},"paymentType":0,"total":20,"weChatAmount":0,"giftCardList":[]}
     * orderId : 0
     */

    private String cause;
    private CombinedPaymentBean combinedPayment;
    /**
     * Defaults to 0 when absent, as in the sample, so 0 does not prove that an order id was sent.
     */
    private int orderId;

    /**
     * Returns null for a null argument, and throws JsonSyntaxException for malformed JSON or a
     * value that does not fit a field type.
     */
    public static CancelOrderEntity objectFromData(String str) {

        return new Gson().fromJson(str, CancelOrderEntity.class);
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public CombinedPaymentBean getCombinedPayment() {
        return combinedPayment;
    }

    public void setCombinedPayment(CombinedPaymentBean combinedPayment) {
        this.combinedPayment = combinedPayment;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * A separate type from PaymentBean.CombinedPaymentBean despite the same name and keys. It uses
     * int where that one uses double, so values move between the two only by copying each field.
     */
    public static class CombinedPaymentBean {
        /**
         * alipayAmount : 0
         * balanceAmount : 0
         * coupon : {"amount":20,"couponsProperty":0,"id":3}
         * paymentType : 0
         * total : 20
         * weChatAmount : 0
         * giftCardList : []
         */

        private int alipayAmount;
        private int balanceAmount;
        private CouponBean coupon;
        private int paymentType;
        /**
         * In the sample, total 20 equals the coupon amount 20, with every other amount 0. Nothing
         * here adds the parts up or checks that they match total.
         */
        private int total;
        private int weChatAmount;
        /**
         * An empty JSON array, as in the sample, gives an empty list; a missing key leaves the
         * field null.
         */
        private List<GiftCardListBean> giftCardList;

        public static CombinedPaymentBean objectFromData(String str) {

            return new Gson().fromJson(str, CombinedPaymentBean.class);
        }

        public int getAlipayAmount() {
            return alipayAmount;
        }

        public void setAlipayAmount(int alipayAmount) {
            this.alipayAmount = alipayAmount;
        }

        public int getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(int balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getWeChatAmount() {
            return weChatAmount;
        }

        public void setWeChatAmount(int weChatAmount) {
            this.weChatAmount = weChatAmount;
        }

        public List<GiftCardListBean> getGiftCardList() {
            return giftCardList;
        }

        public void setGiftCardList(List<GiftCardListBean> giftCardList) {
            this.giftCardList = giftCardList;
        }

        /**
         * coupon is a single object that is null when its key is absent; couponsProperty is stored
         * as received, with no meaning attached to it here.
         */
        public static class CouponBean {
            /**
             * amount : 20
             * couponsProperty : 0
             * id : 3
             */

            private int amount;
            private int couponsProperty;
            private int id;

            public static CouponBean objectFromData(String str) {

                return new Gson().fromJson(str, CouponBean.class);
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getCouponsProperty() {
                return couponsProperty;
            }

            public void setCouponsProperty(int couponsProperty) {
                this.couponsProperty = couponsProperty;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Declares objectFromData before its fields; the order has no effect on Gson, which binds
         * by field name.
         */
        public static class GiftCardListBean {
            public static GiftCardListBean objectFromData(String str) {

                return new Gson().fromJson(str, GiftCardListBean.class);
            }

            /**
             * amount : 100
             * id : 3
             */

            private int amount;
            private int id;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
