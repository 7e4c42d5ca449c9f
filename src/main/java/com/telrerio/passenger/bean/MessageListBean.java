/*
 * Page of notification messages. Each record has an int messageId, a title, a creation time, body
 * text, an int read flag and a link string.
 */
package com.telrerio.passenger.bean;

import java.util.List;

/**
 * 通知消息列表：分页结果 data.records。
 */
public class MessageListBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        /**
         * The messageId is the int that identifies a message; it reads as zero if the data omits
         * it.
         */
        private int messageId;
        private String title;
        private String createTime;
        private String messageContent;
        /**
         * 1 = 已读
         */
        private int isRead;
        /**
         * link may be null for a message without one, and nothing here checks it before use.
         */
        private String link;

        public int getMessageId() {
            return messageId;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getLink() {
            return link;
        }
    }
}
