/*
 * Response shape for SMS code login. data.Databody holds sessionID as a string and usid and
 * isHavedCoupons as ints.
 */
package com.telrerio.bean;

/**
 * 验证码登录返回：会话、用户 id、是否领过优惠券
 */
public class VerifySMSCodeBean extends BaseBean {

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
            private String sessionID;
            private int usid;
            /**
             * An int, not a boolean; this class does not define which values it takes.
             */
            private int isHavedCoupons;

            public String getSessionID() {
                return sessionID;
            }

            public int getUsid() {
                return usid;
            }

            public int getIsHavedCoupons() {
                return isHavedCoupons;
            }
        }
    }
}
