// Stand-in for the passenger app's backends: the newer API (HttpCode.BASE_URL, envelope {success, code, msg, data})
// and the older one under <base>/api/ (envelope {ret, msg, data:{Databody, time}}). An in-memory server on
// 127.0.0.1, started in-process by the start command and the tests. Routes are listed in NewApi and OldApi.
package com.telrerio.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class BackendStandIn {

    /** Answers one request with the reply that goes into the route's envelope. */
    interface Handler {
        Reply handle(Req r);
    }

    private final HttpServer http;
    /** "METHOD /path" → handler; paths under /api/ belong to the older API. */
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new Gson();
    final Store store;
    /** The older API's rides; its public methods are what a driver does. */
    public final OldRideApi oldRides;

    private BackendStandIn() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        store = new Store(baseUrl());
        new NewApi(store).register(this);
        new OldApi(store).register(this);
        (oldRides = new OldRideApi(store)).register(this);
    }

    /** Starts a stand-in on a free port of 127.0.0.1. */
    public static BackendStandIn start() throws IOException {
        BackendStandIn server = new BackendStandIn();
        server.http.start();
        return server;
    }

    /** Value for HttpCode.BASE_URL (system property backend.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Retrofit base URL of the older MainActivity (system property backend.old.url). */
    public String oldBaseUrl() {
        return baseUrl() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last sent to this phone and not yet used, or null. */
    public synchronized String codeFor(String phone) {
        return store.codes.get(phone);
    }

    /** Registers the phone's user (as an SMS log-in does) and returns a newer-API token for it. */
    public synchronized String tokenFor(String phone) {
        return store.newToken(store.userFor(phone));
    }

    /** The id of the phone's user (registered if new), as the newer login hands it to AppData.setUserId. */
    public synchronized String userIdOf(String phone) {
        return String.valueOf(store.userFor(phone).id);
    }

    /** Registers the phone's user and opens an older-API session for it: {sessionId, usid}. */
    public synchronized String[] sessionFor(String phone) {
        Store.User user = store.userFor(phone);
        String session = Store.newId();
        store.sessions.put(session, user);
        return new String[]{session, String.valueOf(user.id)};
    }

    /** A route of the newer API, e.g. newer("POST", "/blade-auth/getCode", this::getCode). */
    void newer(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** A route of the older API, path relative to /api/; every older call is a POST. */
    void older(String path, Handler handler) {
        routes.put("POST /api/" + path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Handler handler = routes.get(ex.getRequestMethod() + " " + path);
        int status = 200;
        byte[] out = new byte[0];
        if (handler == null) {
            status = 404;
        } else {
            try {
                Reply reply;
                synchronized (this) {
                    try {
                        reply = handler.handle(new Req(ex));
                    } catch (Reply.Refused refused) {
                        reply = refused.reply;
                    }
                }
                Object body = path.startsWith("/api/") ? reply.older() : reply.newer();
                out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
            }
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
