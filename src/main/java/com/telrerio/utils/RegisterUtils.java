/*
 * Checks the login inputs in a fixed order: phone format first, then that a code was requested,
 * then the code itself. It shows a toast only for the first failure and returns false.
 */
package com.telrerio.utils;

import android.content.Context;
import android.text.TextUtils;

import com.telrerio.passenger.utils.RegexUtils;

/**
 * 登录前检查输入
 */
public class RegisterUtils {

    /**
     * @param sessionID 获取验证码时返回，为空说明还没获取验证码
     * @return 手机号、验证码都填好且已获取验证码
     */
    public static boolean loginCheck(Context context, String phone, String code, String sessionID) {
        // isEmpty runs first, so a null or empty phone never reaches checkMobile.
        if (TextUtils.isEmpty(phone) || !RegexUtils.checkMobile(phone)) {
            ToastUtils.showShortToast(context, "请输入正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(sessionID)) {
            ToastUtils.showShortToast(context, "请先获取验证码");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast(context, "请输入验证码");
            return false;
        }
        return true;
    }
}
