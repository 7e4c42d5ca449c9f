/*
 * Records extend OrderDetailBean, so each record inherits its order fields and adds two
 * client-side values used to group the list.
 */
package com.telrerio.passenger.bean;

import java.util.List;

/**
 * 我的订单：分页结果 data.records，每条是一个订单（OrderDetailBean）加上列表分组用的两个字段。
 */
public class OrderListSuccessBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean extends OrderDetailBean {

        /**
         * 0 = 已完成，1 = 未结束行程（列表中设置）
         */
        private int titleType;
        /**
         * Marks whether a row shows its group header. It starts false and changes only through its
         * setter, together with titleType.
         */
        private boolean visTitle;

        public int getTitleType() {
            return titleType;
        }

        public void setTitleType(int titleType) {
            this.titleType = titleType;
        }

        public boolean isVisTitle() {
            return visTitle;
        }

        public void setVisTitle(boolean visTitle) {
            this.visTitle = visTitle;
        }
    }
}
