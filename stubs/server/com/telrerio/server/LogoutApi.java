package com.telrerio.server;

import static com.telrerio.server.Reply.map;
import static com.telrerio.server.Reply.ok;

/** APP_LOGOUT (ui.setting.SettingActivity): ends the session of the token sent; an unknown token answers 401. */
final class LogoutApi {

    private final Store store;

    LogoutApi(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        s.newer("POST", "/blade-auth/logOut", this::logOut);
    }

    private Reply logOut(Req r) {
        store.user(r);
        store.tokens.remove(r.token);
        return ok("退出成功", map());
    }
}
