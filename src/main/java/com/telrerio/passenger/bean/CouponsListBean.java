/*
 * Page of coupon records, and OrderPayCouponsListBean extends it unchanged. Each record holds ints
 * for id, property, type, face value, effective type and use limit, plus strings for the two
 * effective times, city, order type and service type. Every field is read-only and is filled by
 * parsing.
 */
package com.telrerio.passenger.bean;

import java.util.List;

/**
 * 优惠券列表：分页结果 data.records。
 */
public class CouponsListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private int id;
        private int couponsProperty;
        private String couponsName;
        /**
         * 1 = 现金券（faceValue 元），2 = 折扣券（faceValue 折）
         */
        private int couponsType;
        /**
         * faceValue is a plain int whose meaning depends on couponsType: it is read as a money
         * amount for one type and as a discount figure for the other, so callers must check the
         * type first.
         */
        private int faceValue;
        private int effectiveType;
        /**
         * Both effective times are strings kept as sent; nothing here parses or compares them.
         */
        private String effectiveStartTime;
        private String effectiveEndTime;
        /**
         * useLimit and effectiveType are ints passed through unchanged, and they read as zero when
         * absent.
         */
        private int useLimit;
        private String cityName;
        private String orderTypeValue;
        private String serverTypeValue;

        public int getId() {
            return id;
        }

        public int getCouponsProperty() {
            return couponsProperty;
        }

        public String getCouponsName() {
            return couponsName;
        }

        public int getCouponsType() {
            return couponsType;
        }

        public int getFaceValue() {
            return faceValue;
        }

        public int getEffectiveType() {
            return effectiveType;
        }

        public String getEffectiveStartTime() {
            return effectiveStartTime;
        }

        public String getEffectiveEndTime() {
            return effectiveEndTime;
        }

        public int getUseLimit() {
            return useLimit;
        }

        public String getCityName() {
            return cityName;
        }

        public String getOrderTypeValue() {
            return orderTypeValue;
        }

        public String getServerTypeValue() {
            return serverTypeValue;
        }
    }
}
