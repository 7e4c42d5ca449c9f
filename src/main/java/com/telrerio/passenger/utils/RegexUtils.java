package com.telrerio.passenger.utils;

/**
 * 正则校验
 */
public class RegexUtils {

    /**
     * 手机号：1 开头，第二位 3-9，共 11 位数字
     */
    public static boolean checkMobile(String mobile) {
        // matches() needs the whole string to match, e.g. "13812345678" but not "12812345678". A
        // null string throws.
        return mobile.matches("^1[3-9]\\d{9}$");
    }
}
