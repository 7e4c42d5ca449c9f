package com.telrerio.passenger.bean;

/**
 * 支付页可用优惠券：与优惠券列表同一接口、同一结构。
 */
public class OrderPayCouponsListBean extends CouponsListBean {
}
