package com.telrerio.bean;

/**
 * 余额支付返回，只读 ret / msg
 */
public class PayYuEBean extends BaseBean {
}
