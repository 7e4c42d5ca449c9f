// Part of the backend stand-in for the app's servers (see BackendStandIn).
package com.telrerio.server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import static com.telrerio.server.Reply.fail;
import static com.telrerio.server.Reply.map;
import static com.telrerio.server.Reply.ok;

/**
 * The newer API's routes behind the home screen (ui.MainActivity) and what it opens: open cities and their order
 * types, cars near a point, flights, stations and airports, the activity pop-up, the account, log-out, and the
 * update check with the package it offers. The tables below are the stand-in's own data.
 */
final class HomeApi {

    /** Open cities: name, city code, pinyin. */
    private static final String[][] CITIES = {
            {"青岛市", "370200", "qingdao"}, {"深圳市", "440300", "shenzhen"}, {"杭州市", "330100", "hangzhou"}};
    /** City code → the order-type classes run there: name, code, then its order types as "type:name". */
    private static final Map<String, String[][]> ORDER_TYPES = Map.of(
            "370200", new String[][]{{"专车", "order_type_common", "7:实时", "8:预约"},
                    {"接送机", "order_type_airport", "1:接机", "2:送机"},
                    {"接送站", "order_type_stand", "3:接站", "4:送站"},
                    {"包车", "order_type_chartered", "6:半日租", "5:日租"}},
            "440300", new String[][]{{"专车", "order_type_common", "7:实时", "8:预约"},
                    {"接送机", "order_type_airport", "1:接机", "2:送机"}});
    /** City code → railway stations / airports: name, latitude, longitude. */
    private static final Map<String, Object[][]> STATIONS = Map.of(
            "370200", new Object[][]{{"青岛站", 36.0646, 120.3121}, {"青岛北站", 36.1697, 120.3726}},
            "440300", new Object[][]{{"深圳站", 22.5316, 114.1175}, {"深圳北站", 22.6094, 114.0290}, {"福田站", 22.5393, 114.0554}},
            "330100", new Object[][]{{"杭州东站", 30.2906, 120.2128}, {"杭州站", 30.2439, 120.1828}});
    private static final Map<String, Object[][]> AIRPORTS = Map.of(
            "370200", new Object[][]{{"青岛胶东国际机场", 36.3614, 120.0881}},
            "440300", new Object[][]{{"深圳宝安国际机场", 22.6393, 113.8107}},
            "330100", new Object[][]{{"杭州萧山国际机场", 30.2295, 120.4344}});
    /** Daily flights, one row a leg: number, from, to, departs, arrives, arrival airport, its city code. */
    private static final String[][] FLIGHTS = {
            {"ZH9871", "深圳", "青岛", "08:30", "11:20", "青岛胶东国际机场", "370200"},
            {"SC4662", "杭州", "青岛", "07:45", "09:35", "青岛胶东国际机场", "370200"},
            {"SC4662", "青岛", "深圳", "10:40", "13:55", "深圳宝安国际机场", "440300"},
            {"CA1557", "青岛", "杭州", "14:10", "16:05", "杭州萧山国际机场", "330100"}};
    /** City code → its home pop-up: type (1: a gift to claim, 2: a notice), then pop images as {id, image name}. */
    private static final Map<String, Object[]> POPS = Map.of(
            "370200", new Object[]{1, new Object[][]{{61, "new-user-gift.png"}, {62, "airport-gift.png"}}},
            "440300", new Object[]{2, new Object[][]{{71, "safety-notice.png"}}});
    /** Cars within this distance of the asking point are reported, in metres. */
    private static final double NEARBY = 3000;
    /** The newer app's latest release (deviceType 2, named 2.1.0 in update()) and where its package is served. */
    private static final int EDITION = 3;
    private static final String APK = "/download/passenger-2.1.0.apk";

    private final Store store;
    private String base;

    HomeApi(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        s.newer("GET", "/blade-zzycsystem/app/city/isCityOpen", this::isCityOpen);
        s.newer("GET", "/blade-zzycsystem/app/city/getOrderType", this::orderTypes);
        s.newer("GET", "/blade-zzycsystem/app/city/queryCity", this::queryCity);
        s.newer("GET", "/blade-driver/app/driver/getDriverLocation", this::driverLocations);
        s.newer("GET", "/blade-zzycsystem/app/city/getTerminal", this::terminals);
        s.newer("GET", "/blade-zzycsystem/app/city/getCityRailwayStation", r -> places(r, STATIONS, "railwayName"));
        s.newer("GET", "/blade-zzycsystem/app/city/getCityAirport", r -> places(r, AIRPORTS, "airportName"));
        s.newer("GET", "/blade-operation/appPop/indexPop", this::pop);
        s.newer("POST", "/blade-operation/appCoupons/newActivity", this::claim);
        s.newer("GET", "/blade-operation/app/customer/detail", this::detail);
        s.newer("POST", "/blade-operation/app/customer/updateByCondition", this::updateNickname);
        s.newer("POST", "/blade-auth/logOut", this::logout);
        s.newer("GET", "/blade-zzycsystem/app/apptoupdate/getApptoupdate", this::update);
        base = s.baseUrl();
        // the packages the updates offer, this one's and the older API's (Store.appVersions): bytes standing in for the release's APK
        byte[] apk = new byte[48 * 1024];
        new Random(EDITION).nextBytes(apk);
        s.http.createContext(APK, ex -> send(ex, "application/vnd.android.package-archive", apk));
        s.http.createContext("/download/passenger.apk", ex -> send(ex, "application/vnd.android.package-archive", apk));
        // the pop-up and activity images: a plain picture in each image's own colour
        s.http.createContext("/img/", ex -> {
            BufferedImage picture = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = picture.createGraphics();
            g.setColor(new Color(ex.getRequestURI().getPath().hashCode() & 0xffffff));
            g.fillRect(0, 0, 300, 400);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", png);
            send(ex, "image/png", png.toByteArray());
        });
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String[] city(String code) {
        for (String[] c : CITIES) if (c[1].equals(code)) return c;
        return null;
    }

    private Reply isCityOpen(Req r) {
        store.checkToken(r);
        String[] city = city(r.param("cityCode"));
        if (city == null) return fail(400, "当前城市暂未开通服务");
        return ok(city[0] + "已开通服务", null);
    }

    private Reply orderTypes(Req r) {
        store.checkToken(r);
        List<Object> classes = new ArrayList<>();
        for (String[] c : ORDER_TYPES.getOrDefault(r.param("cityCode"), new String[0][])) {
            List<Object> types = new ArrayList<>();
            for (int i = 2; i < c.length; i++) {
                String[] t = c[i].split(":");
                types.add(map("orderType", Integer.parseInt(t[0]), "orderTypeValue", t[1]));
            }
            classes.add(map("orderTypeClasses", c[0], "orderTypeClassesCode", c[1], "orderTypes", types));
        }
        return ok("获取成功", map("appOrderTypes", classes));
    }

    /** The open cities grouped under the first letter of their pinyin. */
    private Reply queryCity(Req r) {
        store.checkToken(r);
        Map<String, List<Object>> byLetter = new TreeMap<>();
        for (String[] c : CITIES) {
            byLetter.computeIfAbsent(c[2].substring(0, 1).toUpperCase(), k -> new ArrayList<>())
                    .add(map("cityName", c[0], "cityCode", c[1], "cityInitial", c[2]));
        }
        List<Object> groups = new ArrayList<>();
        byLetter.forEach((letter, items) -> groups.add(map("title", letter, "item", items)));
        return ok("获取成功", map("cityMsg", groups));
    }

    /** The city's cars move one step on each look-up; those near the point are reported. */
    private Reply driverLocations(Req r) {
        store.checkToken(r);
        List<Object> near = new ArrayList<>();
        String cityCode = r.param("cityCode");
        if (cityCode != null && r.param("latitude") != null) {
            double lat = Double.parseDouble(r.param("latitude")), lng = Double.parseDouble(r.param("longitude"));
            for (Store.Car car : store.cars) {
                if (!car.cityCode.equals(cityCode)) continue;
                car.drive();
                if (Store.Car.distance(car.latitude, car.longitude, lat, lng) <= NEARBY) {
                    near.add(map("driverId", car.driverId, "latitude", car.latitude, "longitude", car.longitude));
                }
            }
        }
        return ok("获取成功", map("location", near));
    }

    /** The legs of a daily flight on the given date. */
    private Reply terminals(Req r) {
        store.checkToken(r);
        String date = r.param("date"), number = r.param("flightNumber");
        List<Object> legs = new ArrayList<>();
        for (String[] f : FLIGHTS) {
            if (number == null || !f[0].equalsIgnoreCase(number)) continue;
            legs.add(map("flightDep", f[1], "flightArr", f[2], "flightDeptimePlanDate", date + " " + f[3] + ":00",
                    "flightArrtimePlanDate", date + " " + f[4] + ":00", "flightArrairport", f[5], "cityCode", f[6]));
        }
        return ok("获取成功", map("terminals", legs));
    }

    private Reply places(Req r, Map<String, Object[][]> table, String nameKey) {
        store.checkToken(r);
        List<Object> list = new ArrayList<>();
        for (Object[] p : table.getOrDefault(r.param("cityCode"), new Object[0][])) {
            list.add(map(nameKey, p[0], "latitude", p[1], "longitude", p[2]));
        }
        return ok("获取成功", list);
    }

    private Reply pop(Req r) {
        store.checkToken(r);
        Object[] pop = POPS.get(r.param("cityCode"));
        List<Object> imgs = new ArrayList<>();
        if (pop == null) return ok("获取成功", map("type", 0, "popImgs", imgs));
        for (Object[] img : (Object[][]) pop[1]) {
            imgs.add(map("id", img[0], "img", base + "/img/pop/" + img[1], "linke", ""));
        }
        return ok("获取成功", map("type", pop[0], "popImgs", imgs));
    }

    /** A gift pop image (type 1) is claimed once per user. */
    private Reply claim(Req r) {
        Store.User user = store.user(r);
        int id = r.intParam("newId");
        for (Object[] pop : POPS.values()) {
            for (Object[] img : (Object[][]) pop[1]) {
                if (img[0].equals(id) && pop[0].equals(1)) {
                    if (!store.claimed.computeIfAbsent(user.phone, k -> new HashSet<>()).add(id)) {
                        return fail(400, "您已领取过该活动");
                    }
                    return ok("领取成功", null);
                }
            }
        }
        return fail(400, "活动不存在");
    }

    /**
     * The account; the nickname is the user's name (the phone until one is set). Sex is never set: 0.
     * A device that has not logged in has no account (not a lapsed session: the home screen stays open).
     */
    private Reply detail(Req r) {
        store.checkToken(r);
        Store.User user = store.tokens.get(r.token);
        if (user == null) return fail(400, "未登录");
        return ok("获取成功", map("customerPhone", user.phone, "driverSex", 0, "nickname", user.name));
    }

    /** The body names the account by its phone, which must be the caller's. */
    private Reply updateNickname(Req r) {
        Store.User user = store.user(r);
        Map<?, ?> body = r.json(Map.class);
        if (!user.phone.equals(body.get("customerPhone"))) return fail(403, "无权修改");
        if (body.get("nickname") != null) user.name = (String) body.get("nickname");
        return ok("修改成功", null);
    }

    /** The token ends: later calls with it answer 401. */
    private Reply logout(Req r) {
        store.user(r);
        store.tokens.remove(r.token);
        return ok("退出成功", null);
    }

    private Reply update(Req r) {
        store.checkToken(r);
        if (!"2".equals(r.param("deviceType"))) return fail(400, "暂无版本信息");
        return ok("获取成功", map("atuEdition", EDITION, "isForceupdate", 0, "atuName", "2.1.0",
                "atuContent", "1. 新增接送站服务\n2. 优化叫车体验", "atuDownloadurl", base + APK));
    }
}
