/*
 * Response shape for cancel reasons. data leads to Databody, which holds a list of entries, each
 * with crlContent text.
 */
package com.telrerio.bean;

import java.util.List;

/**
 * 取消原因列表返回
 */
public class CancelReasonBean extends BaseBean {

    /**
     * Stays null unless the response fills it, so callers walking down to the list must check each
     * level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private DatabodyBean Databody;

        public DatabodyBean getDatabody() {
            return Databody;
        }

        public static class DatabodyBean {
            private List<CancelReasonListsBean> cancelReasonLists;

            public List<CancelReasonListsBean> getCancelReasonLists() {
                return cancelReasonLists;
            }

            public static class CancelReasonListsBean {
                private String crlContent;

                public String getCrlContent() {
                    return crlContent;
                }
            }
        }
    }
}
