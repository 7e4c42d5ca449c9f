// Part of the backend stand-in for the app's servers (see BackendStandIn).
package com.telrerio.server;

import static com.telrerio.server.Reply.fail;
import static com.telrerio.server.Reply.map;
import static com.telrerio.server.Reply.ok;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The older API's account routes (name, avatar, location reports) and OrderInfo's look-up of one ride by its
 * rideorderid. Avatars are served back under /api/upload/.
 */
final class OldAccountApi {

    private static final String UPLOADS = "upload/userpic/";

    private final Store store;

    OldAccountApi(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        s.older("app/userInfoUsNameUpdate.ssm", this::updateName);
        s.older("app/userInfoUpdate.ssm", this::updatePicture);
        s.older("app/addUserlocation.ssm", this::addLocation);
        s.http.createContext("/api/" + UPLOADS, ex -> {
            byte[] file;
            synchronized (s) {
                file = store.avatars.get(ex.getRequestURI().getPath().substring("/api/".length()));
            }
            ex.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (file != null) os.write(file);
            }
        });
    }

    private Reply updateName(Req r) {
        Store.User user = store.sessionUser(r);
        user.name = r.param("usname");
        return ok("昵称修改成功", null);
    }

    /** Multipart body with the picture in part "userpic"; it becomes the user's usportraiturl. */
    private Reply updatePicture(Req r) {
        Store.User user = store.sessionUser(r);
        byte[] picture = part(r.raw, "userpic");
        if (picture == null) return fail(400, "请选择头像");
        user.portrait = UPLOADS + Store.newId() + ".jpg";
        store.avatars.put(user.portrait, picture);
        return ok("头像修改成功", null);
    }

    /** The content of the named part of a multipart/form-data body, or null. */
    private static byte[] part(byte[] body, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        int eol = text.indexOf("\r\n");
        if (eol < 0) return null;
        String delimiter = "\r\n" + text.substring(0, eol);
        for (int at = eol + 2; ; ) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int end = text.indexOf(delimiter, at);
            if (headersEnd < 0 || end < 0) return null;
            if (text.substring(at, headersEnd).contains("name=\"" + name + "\"")) {
                return text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            }
            at = end + delimiter.length() + 2;
        }
    }

    private Reply addLocation(Req r) {
        Store.User user = store.sessionUser(r);
        store.lastLocations.put(user, r.param("latitude") + "," + r.param("longitude"));
        return ok("上传成功", null);
    }
}
