/*
 * Wraps a single string, sessionID, under data and Databody; each getter returns null when its
 * level is not filled.
 */
package com.telrerio.bean;

/**
 * 获取验证码返回：Databody.sessionID 供验证码登录使用
 */
public class GetSMSCodeBean extends BaseBean {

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

            public String getSessionID() {
                return sessionID;
            }
        }
    }
}
