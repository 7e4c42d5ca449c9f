package com.telrerio.server;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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

    // issue 12: the older API's rides — drivers and their cars, the fare table, charter packages, cancel reasons,
    // impression tags, and each ride with its state (osid), payment orders, pending WeChat/Alipay trades and rating.

    /** A car model of the fare table: price = base + km × perKm + minutes × perMin, rounded to whole yuan. */
    static final class CarModel {
        final int carid;
        final String carmodels, carinfopicurl;
        final double base, perKm, perMin;

        CarModel(int carid, String carmodels, String carinfopicurl, double base, double perKm, double perMin) {
            this.carid = carid;
            this.carmodels = carmodels;
            this.carinfopicurl = carinfopicurl;
            this.base = base;
            this.perKm = perKm;
            this.perMin = perMin;
        }

        int price(double km, long seconds) {
            return (int) Math.round(base + km * perKm + seconds / 60.0 * perMin);
        }
    }

    /** A driver with a car: a model of the fare table (专车) or null for a taxi (metered at TAXI_FARE). */
    static final class Driver {
        final int did;
        final String dNickName, dphone, carnumber, vehicleColor, cmname;
        final CarModel car;
        String address;
        double latitude, longitude;
        /** The ride the driver serves, or null when free. */
        Ride ride;

        Driver(int did, String dNickName, String dphone, CarModel car, String carnumber, String vehicleColor, String cmname,
               String address, double latitude, double longitude) {
            this.did = did;
            this.dNickName = dNickName;
            this.dphone = dphone;
            this.car = car;
            this.carnumber = carnumber;
            this.vehicleColor = vehicleColor;
            this.cmname = cmname;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** A payment order of a ride (OrderInfoBase.UserinfoTaxiPayMentOrder[Sup]), money in whole yuan. */
    static final class PayOrder {
        int yusuancarfare, carfare, factprice, shareHighwayToll, parkingrate, otherupprice, balancePayJinE;
        boolean paid;
    }

    static final class Ride {
        final int rideid;
        final String rideorderid;
        final User user;
        String ridechufadi, ridemudidi, rideplantime, ridecreatetime, flightNumber, onArea;
        double ridecflatitude, ridecflongitude, ridemdlatitude, ridemdlongitude;
        int ridisnow, ctid, stid, osid, drivemile, drivetime;
        /** Model chosen for a 专车, null for a taxi. */
        CarModel car;
        Integer cbid;
        double computeDistanceTotal;
        long computeTimeTotal;
        Driver driver;
        /** The trip's bill; and for airport and charter rides (stid 1-4) the prepaid order. */
        final PayOrder main = new PayOrder(), sup = new PayOrder();
        String cancelReason, ocremarks;
        int serviceScore;
        String uadids, ratingDetail;
        boolean rated;

        Ride(int rideid, String rideorderid, User user) {
            this.rideid = rideid;
            this.rideorderid = rideorderid;
            this.user = user;
        }
    }

    static final class Charter {
        final int cbid;
        final String cbname, cbSynopsis;
        final double cbKMNumber;
        final long cbSECNumber;

        Charter(int cbid, String cbname, String cbSynopsis, double cbKMNumber, long cbSECNumber) {
            this.cbid = cbid;
            this.cbname = cbname;
            this.cbSynopsis = cbSynopsis;
            this.cbKMNumber = cbKMNumber;
            this.cbSECNumber = cbSECNumber;
        }
    }

    /** A WeChat H5 / Alipay payment the app was sent to; paid only when the channel confirms it (never, here). */
    static final class Trade {
        final String outTradeNo;
        final Ride ride;
        final double amount;
        boolean paid;

        Trade(String outTradeNo, Ride ride, double amount) {
            this.outTradeNo = outTradeNo;
            this.ride = ride;
            this.amount = amount;
        }
    }

    static final CarModel TAXI_FARE = new CarModel(0, "出租车", "carinfo/taxi.png", 10, 2, 0.4);
    final List<CarModel> carModels = Arrays.asList(
            new CarModel(1, "舒适型", "carinfo/comfort.png", 12, 2.4, 0.5),
            new CarModel(2, "商务型", "carinfo/business.png", 18, 3.2, 0.7),
            new CarModel(3, "豪华型", "carinfo/luxury.png", 26, 4.5, 0.9));
    /** Added to the route price of an airport pickup (stid 1) or drop-off (stid 2). */
    static final int AIRPORT_FEE = 20;
    /** Charter packages; a package is priced as a ride of its distance and time. Gson writes the app's keys. */
    final List<Charter> charters = Arrays.asList(
            new Charter(1, "日租", "日租 8小时100公里", 100, 8 * 3600),
            new Charter(2, "半日租", "半日租 4小时50公里", 50, 4 * 3600));
    final List<String> cancelReasons = Arrays.asList("行程有变，暂时不需要用车", "司机迟到或联系不上", "司机要求取消订单", "选错上车地点", "其他原因");
    /** Impression tags, ids 1..n (the app stores the checked ones under the keys "1".."n"). */
    final List<String> impressions = Arrays.asList("车内整洁", "准时到达", "服务热情", "驾驶平稳", "路线熟悉", "态度较差");
    final List<Driver> drivers = Arrays.asList(
            new Driver(501, "王师傅", "13700000501", carModels.get(0), "鲁B·D1234", "白色", "大众帕萨特", "香港中路", 36.0650, 120.3810),
            new Driver(502, "李师傅", "13700000502", carModels.get(1), "鲁B·D5678", "黑色", "别克GL8", "东海西路", 36.0590, 120.3900),
            new Driver(503, "赵师傅", "13700000503", carModels.get(2), "鲁B·D9999", "黑色", "奔驰E级", "山东路", 36.0700, 120.3790),
            new Driver(504, "孙师傅", "13700000504", null, "鲁B·T0001", "蓝色", "现代伊兰特", "燕儿岛路", 36.0580, 120.3950),
            new Driver(505, "周师傅", "13700000505", carModels.get(0), "鲁B·D2468", "银色", "丰田凯美瑞", "台东三路", 36.0845, 120.3502));
    final Map<String, Ride> rides = new LinkedHashMap<>();       // rideorderid → ride, in order of creation
    final Map<String, Trade> trades = new HashMap<>();           // out_trade_no → trade
    private int lastRideId = 7000;

    Ride newRide(User user) {
        int id = ++lastRideId;
        Ride ride = new Ride(id, "R" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id, user);
        rides.put(ride.rideorderid, ride);
        return ride;
    }

    Ride rideById(int rideid) {
        for (Ride ride : rides.values()) {
            if (ride.rideid == rideid) return ride;
        }
        return null;
    }
}
