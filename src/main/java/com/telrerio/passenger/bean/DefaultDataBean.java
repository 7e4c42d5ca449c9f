/*
 * Holds one boolean, which is false when the appdata field is absent.
 */
package com.telrerio.passenger.bean;

/**
 * 是否需要先引导填写紧急联系人。
 */
public class DefaultDataBean {

    private boolean appdata;

    public boolean isAppdata() {
        return appdata;
    }
}
