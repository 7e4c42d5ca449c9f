/*
 * Read-only model of gift card records, each with an id, an end-date string, order type, city name
 * and a double balance. There are no setters or constructors, so values arrive only when a
 * reflection-based parser fills the fields.
 */
package com.telrerio.passenger.bean;

import java.util.List;

/**
 * 礼品卡列表（可用/不可用）：分页结果 data.records。
 */
public class AbleGiftCardBean {

    /**
     * Stays null unless the parsed data supplies a records array.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private int id;
        private String usefulEndLife;
        private String orderTypeValue;
        private String cityName;
        private double balance;

        public int getId() {
            return id;
        }

        public String getUsefulEndLife() {
            return usefulEndLife;
        }

        public String getOrderTypeValue() {
            return orderTypeValue;
        }

        public String getCityName() {
            return cityName;
        }

        public double getBalance() {
            return balance;
        }
    }
}
