package com.telrerio.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** The stand-in's in-memory state, shared by both APIs (a user is the same person by phone in either). */
final class Store {

    static final class User {
        final int id;
        final String phone;
        String name;
        double balance;
        String portrait = "";
        /** Whether the new-user package was already handed (the older login's isHavedCoupons). */
        boolean giftHanded;

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
            this.name = phone;
        }
    }

    /** One row of the update table; Gson writes it with the older LaunchDataBean.appVersion keys. */
    static final class AppVersion {
        final int atuEdition;
        final String atuName;
        final String atuContent;
        final String atuDownloadUrl;

        AppVersion(int atuEdition, String atuName, String atuContent, String atuDownloadUrl) {
            this.atuEdition = atuEdition;
            this.atuName = atuName;
            this.atuContent = atuContent;
            this.atuDownloadUrl = atuDownloadUrl;
        }
    }

    private final Random random = new Random();
    private int lastUserId = 1000;

    final Map<String, User> users = new HashMap<>();           // phone → user
    final Map<String, String> codes = new HashMap<>();         // phone → SMS code sent, until used
    /** Newer API: token → its user; a token issued to a device that has not logged in maps to null. */
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> smsSessions = new HashMap<>();   // older GetSMSCode sessionID → phone
    final Map<String, User> sessions = new HashMap<>();        // older login sessionId → user

    String agreementUrl = "http://ride-service.example/backend/AppH5/agreement/customer.html";
    String servicePhone = "4008008888";
    /** deviceType → latest version; builds above the app's versionCode so the update check offers it. */
    final Map<Integer, AppVersion> appVersions = new HashMap<>();

    Store(String baseUrl) {
        appVersions.put(1, new AppVersion(2, "2.0.0", "<p>优化叫车体验，修复已知问题</p>", baseUrl + "/download/passenger.apk"));
    }

    /** Sends (keeps) a new 4-digit code for the phone, replacing an earlier one. */
    void sendCode(String phone) {
        codes.put(phone, String.format("%04d", random.nextInt(10000)));
    }

    /** Whether code is the one sent to the phone; a matching code is used up. */
    boolean takeCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) return false;
        codes.remove(phone);
        return true;
    }

    /** The phone's user, registered on first log-in. */
    User userFor(String phone) {
        return users.computeIfAbsent(phone, p -> new User(++lastUserId, p));
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String newToken(User user) {
        String token = newId();
        tokens.put(token, user);
        return token;
    }

    /** For newer endpoints that need a logged-in user: an unknown or device-only token answers 401. */
    User user(Req r) {
        User user = tokens.get(r.token);
        if (user == null) throw new Reply.Refused(Reply.fail(401, "登录已失效，请重新登录"));
        return user;
    }

    /** For newer endpoints any issued token may call, the device's own included. */
    void checkToken(Req r) {
        if (!tokens.containsKey(r.token)) throw new Reply.Refused(Reply.fail(401, "登录已失效，请重新登录"));
    }

    /** For older endpoints: the user of sessionId, who must be usid; otherwise ret 401. */
    User sessionUser(Req r) {
        User user = sessions.get(r.param("sessionId"));
        if (user == null || user.id != r.intParam("usid")) throw new Reply.Refused(Reply.fail(401, "登录已失效，请重新登录"));
        return user;
    }

    // issue 6: cars on the road near the home screen's map (each look-up drives them a step) and claimed pop-up gifts.
    static final class Car {
        final int driverId;
        final String cityCode;
        double latitude, longitude, heading;

        Car(int driverId, String cityCode, double latitude, double longitude, double heading) {
            this.driverId = driverId;
            this.cityCode = cityCode;
            this.latitude = latitude;
            this.longitude = longitude;
            this.heading = heading;
        }

        /** 80 m along the heading, then a 20° turn to the right. */
        void drive() {
            double rad = Math.toRadians(heading);
            latitude += 80 * Math.cos(rad) / 111320;
            longitude += 80 * Math.sin(rad) / (111320 * Math.cos(Math.toRadians(latitude)));
            heading = (heading + 20) % 360;
        }

        /** Metres between two points (haversine). */
        static double distance(double lat1, double lng1, double lat2, double lng2) {
            double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                    * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a));
        }
    }

    final java.util.List<Car> cars = new java.util.ArrayList<>(java.util.List.of(
            new Car(9001, "370200", 36.0640, 120.3810, 0), new Car(9002, "370200", 36.0590, 120.3880, 90),
            new Car(9003, "370200", 36.0660, 120.3900, 180), new Car(9004, "370200", 36.0575, 120.3800, 270),
            new Car(9005, "370200", 36.1690, 120.3700, 45),
            new Car(9101, "440300", 22.5430, 114.0570, 0), new Car(9102, "440300", 22.5400, 114.0600, 120)));
    /** phone → ids of the pop-up gifts the user has claimed. */
    final Map<String, java.util.Set<Integer>> claimed = new HashMap<>();
}
