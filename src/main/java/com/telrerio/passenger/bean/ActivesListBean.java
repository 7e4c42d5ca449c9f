/*
 * Read-only page of activity records. Each record carries a name, a creation time, share text and
 * an image string, all kept exactly as received.
 */
package com.telrerio.passenger.bean;

import java.util.List;

/**
 * 活动列表：分页结果 data.records。
 */
public class ActivesListBean {

    /**
     * Left null when no records are supplied.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        private String activitiesName;
        private String createTime;
        private String shareDescribe;
        private String unclaimedImg;

        public String getActivitiesName() {
            return activitiesName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getShareDescribe() {
            return shareDescribe;
        }

        public String getUnclaimedImg() {
            return unclaimedImg;
        }
    }
}
