/*
 * Holds reason records, each exposing only its dictValue string; records stays null if it is not
 * supplied.
 */
package com.telrerio.passenger.bean;

import java.util.List;

/**
 * 取消订单原因：data.records。
 */
public class CancelOrderReasonListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String dictValue;

        public String getDictValue() {
            return dictValue;
        }
    }
}
