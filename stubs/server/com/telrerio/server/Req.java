// Part of the backend stand-in for the app's servers (see BackendStandIn).
package com.telrerio.server;

import com.sun.net.httpserver.HttpExchange;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request: its query parameters (both APIs send their fields in the query string) and the newer API's token. */
final class Req {

    /** Header the newer app's rxnet.interceptor.HeaderInterceptor puts AppData's token in. */
    static final String TOKEN_HEADER = "token";

    private final Map<String, String> params = new HashMap<>();
    final String token;
    /** The request body: the newer API's JSON bodies (postBodyRequest). */
    final String body;
    /** The body's bytes as sent (the older API's multipart upload). */
    final byte[] raw;

    Req(HttpExchange ex) {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
        try {
            raw = ex.getRequestBody().readAllBytes();
            body = new String(raw, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The JSON body as the given type. */
    <T> T json(Class<T> type) {
        return new Gson().fromJson(body, type);
    }

    /** The parameter's value, or null when it was not sent. */
    String param(String key) {
        return params.get(key);
    }

    int intParam(String key) {
        return Integer.parseInt(params.get(key));
    }
}
