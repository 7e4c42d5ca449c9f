/*
 * Response shape for impression tags. data.Databody.userAndDriverImpressionList holds entries,
 * each an int uadid paired with uadcontent text.
 */
package com.telrerio.bean;

import java.util.List;

/**
 * 司机印象标签列表返回
 */
public class ImpressionListBean extends BaseBean {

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
            private List<UserAndDriverImpressionListBean> userAndDriverImpressionList;

            public List<UserAndDriverImpressionListBean> getUserAndDriverImpressionList() {
                return userAndDriverImpressionList;
            }

            public static class UserAndDriverImpressionListBean {
                /**
                 * The id is a primitive int, so an entry that is not filled reads 0.
                 */
                private int uadid;
                private String uadcontent;

                public int getUadid() {
                    return uadid;
                }

                public String getUadcontent() {
                    return uadcontent;
                }
            }
        }
    }
}
