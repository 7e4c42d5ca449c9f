package com.telrerio.passenger.bean;

/**
 * 不读取 data 的接口所用的占位类型。
 */
public class DefaultBean {
}
