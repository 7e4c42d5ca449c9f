// Part of the backend stand-in for the app's servers (see BackendStandIn).
package com.telrerio.server;

import static com.telrerio.server.Reply.fail;
import static com.telrerio.server.Reply.map;
import static com.telrerio.server.Reply.ok;
import static com.telrerio.server.Reply.signed;

/** The older API's routes (com.telrerio.interfaces, relative to /api/); all POST with query parameters. */
final class OldApi {

    // Suffix RegisterFragment appends before MD5-signing.
    static final String SALT = "YOUR_SIGN_SALT";

    private final Store store;

    OldApi(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        s.older("getGeneInfo.ssm", this::launchData);
        s.older("utils/endsms.ssm", this::getSmsCode);
        s.older("utils/smsLogin.ssm", this::verifySmsCode);
        s.older("app/getUserInfo.ssm", this::userInfo);
    }

    /** Agreement link, service phone and the latest version for the caller's deviceType. */
    private Reply launchData(Req r) {
        Store.AppVersion version = store.appVersions.get(r.intParam("deviceType"));
        if (version == null) return fail(400, "暂无版本信息");
        return ok("获取成功", map("agreement", map("agurl", store.agreementUrl),
                "kefu", map("kfphone", store.servicePhone), "appVersion", version));
    }

    /** sign = MD5(phoneNum + salt) → a code for the phone and the sessionID the log-in must bring back. */
    private Reply getSmsCode(Req r) {
        String phone = r.param("phoneNum");
        if (!signed(r.param("sign"), phone + SALT)) return fail(400, "签名错误");
        store.sendCode(phone);
        String sessionID = Store.newId();
        store.smsSessions.put(sessionID, phone);
        return ok("验证码已发送", map("sessionID", sessionID));
    }

    /** sign = MD5(identifyCode + salt), sessionID from getSmsCode → a log-in session, the user id and isHavedCoupons. */
    private Reply verifySmsCode(Req r) {
        String phone = r.param("phoneNum");
        String code = r.param("identifyCode");
        if (!signed(r.param("sign"), code + SALT)) return fail(400, "签名错误");
        String sessionID = r.param("sessionID");
        if (phone == null || !phone.equals(store.smsSessions.get(sessionID)) || !store.takeCode(phone, code)) {
            return fail(400, "验证码错误");
        }
        store.smsSessions.remove(sessionID);
        Store.User user = store.userFor(phone);
        String sessionId = Store.newId();
        store.sessions.put(sessionId, user);
        // 1: the new-user package is handed now (the app shows its pop-up once)
        int isHavedCoupons = user.giftHanded ? 0 : 1;
        user.giftHanded = true;
        return ok("登录成功", map("sessionID", sessionId, "usid", user.id, "isHavedCoupons", isHavedCoupons));
    }

    private Reply userInfo(Req r) {
        Store.User user = store.sessionUser(r);
        return ok("获取成功", map("userInfo", map("usbalance", user.balance, "usname", user.name,
                "usphone", user.phone, "usportraiturl", user.portrait)));
    }
}
