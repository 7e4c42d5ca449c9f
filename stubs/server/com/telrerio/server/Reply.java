// Part of the backend stand-in for the app's servers (see BackendStandIn).
package com.telrerio.server;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/** What a route answers: the newer API writes it as {success, code, msg, data}, the older as {ret, msg, data:{Databody, time}}. */
final class Reply {

    /** Thrown by a check inside a handler to answer with its reply instead (e.g. the 401 of an unknown token). */
    static final class Refused extends RuntimeException {
        final Reply reply;

        Refused(Reply reply) {
            super(reply.msg);
            this.reply = reply;
        }
    }

    final boolean success;
    final int code;
    final String msg;
    final Object data;

    private Reply(boolean success, int code, String msg, Object data) {
        this.success = success;
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    static Reply ok(String msg, Object data) {
        return new Reply(true, 200, msg, data);
    }

    /** A success with another code than 200 (e.g. the pay routes' 10004: go on to Alipay). */
    static Reply ok(int code, String msg, Object data) {
        return new Reply(true, code, msg, data);
    }

    static Reply fail(int code, String msg) {
        return new Reply(false, code, msg, null);
    }

    Object newer() {
        return map("success", success, "code", code, "msg", msg, "data", data);
    }

    Object older() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        return map("ret", code, "msg", msg, "data", data == null ? null : map("Databody", data, "time", time));
    }

    /** A JSON object from key, value, key, value, … (null values are left out of the JSON). */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** Whether sign is the hex MD5 the app computes (MD5Utils.md5) of text. */
    static boolean signed(String sign, String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)).equalsIgnoreCase(sign);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
