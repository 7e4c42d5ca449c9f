// Part of the backend stand-in for the app's servers (see BackendStandIn).
package com.telrerio.server;

import static com.telrerio.server.Reply.fail;
import static com.telrerio.server.Reply.map;
import static com.telrerio.server.Reply.ok;
import static com.telrerio.server.Reply.signed;

/** The newer API's routes (paths of rxnet.HttpCode); every parameter arrives in the query string. */
final class NewApi {

    // Suffixes the app appends before MD5-signing (SplashActivity, LoginActivity, VerificationCodeActivity).
    static final String DEVICE_SALT = "YOUR_SIGN_SALT";
    static final String CODE_SALT = "SIGN_SALT_PLACEHOLDER";
    static final String LOGIN_SALT = "LOGIN_SALT_PLACEHOLDER";

    private final Store store;

    NewApi(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        s.newer("POST", "/blade-auth/getCode", this::getCode);
        s.newer("POST", "/blade-auth/appTokens", this::appTokens);
        s.newer("POST", "/blade-auth/appRefreshToken", this::refreshToken);
    }

    /** parame = MD5(phone + salt) → a 4-digit code for the phone. */
    private Reply getCode(Req r) {
        String phone = r.param("phone");
        if (!signed(r.param("parame"), phone + CODE_SALT)) return fail(400, "签名错误");
        store.sendCode(phone);
        return ok("验证码已发送", map());
    }

    /**
     * Without phone: a device token, parame = MD5(ddeviceNum + salt).
     * With phone and vcode: the SMS log-in, parame = MD5(ddeviceNum + login salt) → the user's token and id.
     */
    private Reply appTokens(Req r) {
        String device = r.param("ddeviceNum");
        String phone = r.param("phone");
        if (phone == null) {
            if (!signed(r.param("parame"), device + DEVICE_SALT)) return fail(400, "签名错误");
            return ok("获取成功", map("token", store.newToken(null)));
        }
        if (!signed(r.param("parame"), device + LOGIN_SALT)) return fail(400, "签名错误");
        if (!store.takeCode(phone, r.param("vcode"))) return fail(400, "验证码错误");
        Store.User user = store.userFor(phone);
        return ok("登录成功", map("token", store.newToken(user), "id", String.valueOf(user.id)));
    }

    /** parame = MD5(ddeviceNum + salt), phone of a registered user → a new token; otherwise 400 (log in again). */
    private Reply refreshToken(Req r) {
        if (!signed(r.param("parame"), r.param("ddeviceNum") + DEVICE_SALT)) return fail(400, "签名错误");
        Store.User user = store.users.get(r.param("phone"));
        if (user == null) return fail(400, "请重新登录");
        return ok("刷新成功", map("token", store.newToken(user)));
    }
}
