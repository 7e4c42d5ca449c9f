/*
 * Holds two strings fixed at construction with no setters. data stays a raw string, and this class
 * does not parse it.
 */
package com.telrerio.passenger.bean;

/**
 * 极光推送的订单消息（自定义消息 extra 的 JSON），也作为 EventBus 事件转发。
 */
public class JpushOrderMessage {

    private String code;
    private String data;

    public JpushOrderMessage(String code, String data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
