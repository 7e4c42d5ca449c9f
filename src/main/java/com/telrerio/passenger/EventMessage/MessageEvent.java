/*
 * Carries a single string that is fixed at construction; it has no setter.
 */
package com.telrerio.passenger.EventMessage;

/**
 * EventBus 事件：一条字符串消息。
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
