/*
 * Holds a payment split for an order, parsed with Gson: an orderId plus a CombinedPaymentBean with
 * Alipay, balance and WeChat amounts, a total, a paymentType, one coupon and a list of gift cards.
 * Each nested class has an objectFromData that builds a new Gson and parses JSON into just that
 * class, so a fragment can be read on its own. Every amount is a double, so fractional values are
 * kept, but sums built from them can carry small binary rounding errors.
 */
package com.telrerio.passenger.entity;

import com.google.gson.Gson;

import java.util.List;

public class PaymentBean {


    /**
     * combinedPayment : {"alipayAmount":0,"balanceAmount":0,"coupon":{"amount":20,"couponsProperty":0,"id":2},"paymentType":0,"total":95,"weChatAmount":0,"giftCardList":[{"amount":100,"id":2}]}
     * orderId : 0
     */

    private CombinedPaymentBean combinedPayment;
    private int orderId;

    /**
     * A null argument returns null; malformed JSON, or a value that does not fit a field type,
     * throws JsonSyntaxException.
     */
    public static PaymentBean objectFromData(String str) {

        return new Gson().fromJson(str, PaymentBean.class);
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
     * Has the same keys as CancelOrderEntity.CombinedPaymentBean, but it is a different type with
     * double amounts, so converting between them means copying each field.
     */
    public static class CombinedPaymentBean {
        /**
         * alipayAmount : 0
         * balanceAmount : 0
         * coupon : {"amount":20,"couponsProperty":0,"id":2}
         * paymentType : 0
         * total : 95
         * weChatAmount : 0
         * giftCardList : [{"amount":100,"id":2}]
         */

        private double alipayAmount;
        private double balanceAmount;
        private CouponBean coupon;
        /**
         * An int, unlike the amounts, so a fractional value here fails to parse.
         */
        private int paymentType;
        /**
         * Stored as received. In the sample it is 95 while the coupon is 20 and the one gift card
         * is 100, so total is not the sum of the parts shown, and nothing in this class recomputes
         * it. Sums of doubles can be off in the last digit (0.1 + 0.2 gives 0.30000000000000004),
         * so round before comparing totals.
         */
        private double total;
        private double weChatAmount;
        /**
         * A missing key leaves the list null, and an empty array gives an empty list; each entry
         * keeps its own amount and id.
         */
        private List<GiftCardListBean> giftCardList;

        public static CombinedPaymentBean objectFromData(String str) {

            return new Gson().fromJson(str, CombinedPaymentBean.class);
        }

        public double getAlipayAmount() {
            return alipayAmount;
        }

        public void setAlipayAmount(double alipayAmount) {
            this.alipayAmount = alipayAmount;
        }

        public double getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(double balanceAmount) {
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

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getWeChatAmount() {
            return weChatAmount;
        }

        public void setWeChatAmount(double weChatAmount) {
            this.weChatAmount = weChatAmount;
        }

        public List<GiftCardListBean> getGiftCardList() {
            return giftCardList;
        }

        public void setGiftCardList(List<GiftCardListBean> giftCardList) {
            this.giftCardList = giftCardList;
        }

        /**
         * Only one coupon is held per payment, and it is null when its key is absent.
         */
        public static class CouponBean {
            /**
             * amount : 20
             * couponsProperty : 0
             * id : 2
             */

            private double amount;
            private int couponsProperty;
            private int id;

            public static CouponBean objectFromData(String str) {

                return new Gson().fromJson(str, CouponBean.class);
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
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

        public static class GiftCardListBean {
            /**
             * amount : 100
             * id : 2
             */

            private double amount;
            private int id;

            public static GiftCardListBean objectFromData(String str) {

                return new Gson().fromJson(str, GiftCardListBean.class);
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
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
