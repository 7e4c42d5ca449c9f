/*
 * Page of gift card usage records, each with an order number string, a double amount used and an
 * update time string that is kept unparsed.
 */
package com.telrerio.passenger.bean;

import java.util.List;

/**
 * 礼品卡消费明细：分页结果 data.records。
 */
public class GiftDetailBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String orderNum;
        private double usePrice;
        private String updateTime;

        public String getOrderNum() {
            return orderNum;
        }

        public double getUsePrice() {
            return usePrice;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
