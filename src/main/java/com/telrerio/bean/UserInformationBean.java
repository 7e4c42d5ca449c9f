/*
 * Response shape for a user's profile. data.Databody.userInfo holds the balance as a double and
 * the name, phone and portrait URL as strings.
 */
package com.telrerio.bean;

/**
 * 用户信息返回：Databody.userInfo
 */
public class UserInformationBean extends BaseBean {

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
            private UserInfoBean userInfo;

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public static class UserInfoBean {
                /**
                 * The balance is a primitive double, so it reads 0 when not filled rather than
                 * null.
                 */
                private double usbalance;
                private String usname;
                private String usphone;
                private String usportraiturl;

                public double getUsbalance() {
                    return usbalance;
                }

                public String getUsname() {
                    return usname;
                }

                public String getUsphone() {
                    return usphone;
                }

                public String getUsportraiturl() {
                    return usportraiturl;
                }
            }
        }
    }
}
