/*
 * Request body that is filled through setters only.
 */
package com.telrerio.passenger.entity;

/**
 * 添加/修改紧急联系人的请求体；id 只在修改时设置。
 */
public class AddCustomerEmergencyEntity {

    private int autoShare;
    private String name;
    private String phoneNumber;
    /**
     * A boxed Integer, so an unset id stays null and can be told apart from zero; setId autoboxes
     * its int argument.
     */
    private Integer id;

    public void setAutoShare(int autoShare) {
        this.autoShare = autoShare;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setId(int id) {
        this.id = id;
    }
}
