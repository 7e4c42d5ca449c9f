/*
 * Holds one string that is set only in the constructor and only read after that.
 */
package com.telrerio.others;

/**
 * EventBus 事件，message 区分事件类型
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
