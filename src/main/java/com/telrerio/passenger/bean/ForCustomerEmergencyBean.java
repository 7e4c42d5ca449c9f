/*
 * Page of emergency contacts with an int size next to the records list. size is a separate field
 * and is not derived from the list length here, so the two can differ.
 */
package com.telrerio.passenger.bean;

import java.util.List;

/**
 * 紧急联系人列表：分页结果 data.size / data.records。
 */
public class ForCustomerEmergencyBean {

    private int size;
    private List<RecordsBean> records;

    public int getSize() {
        return size;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private int id;
        private String name;
        private String phoneNumber;
        /**
         * autoShare is an int flag carried as received, and it reads as zero when absent.
         */
        private int autoShare;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getAutoShare() {
            return autoShare;
        }
    }
}
