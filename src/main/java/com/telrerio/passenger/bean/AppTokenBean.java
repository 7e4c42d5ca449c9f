/*
 * Login response with a string token and a string id, readable only through getters.
 */
package com.telrerio.passenger.bean;

/**
 * 登录结果：token 与用户 id。
 */
public class AppTokenBean {

    private String token;
    private String id;

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }
}
