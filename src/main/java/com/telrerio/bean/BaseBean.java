/*
 * Common response fields: ret, the status code, and msg, the text; subclasses add their own data.
 */
package com.telrerio.bean;

/**
 * 旧版接口的公共返回：{ret, msg, data}，ret == 200 为成功
 */
public class BaseBean {

    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
