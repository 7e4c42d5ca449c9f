/*
 * Holds a single int id, which is zero when the response carries none.
 */
package com.telrerio.passenger.bean;

/**
 * 下单结果：新订单 id。
 */
public class OrderCreateSuccessBean {

    private int id;

    public int getId() {
        return id;
    }
}
