package com.telrerio.bean;

/**
 * 礼品卡激活返回，只读 ret
 */
public class ActivateGiftCardsBean extends BaseBean {
}
