// Part of the backend stand-in for the app's servers (see BackendStandIn).
package com.telrerio.server;

import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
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

    // issue 9: notices and activity messages, emergency contacts, one-tap alarms

    /** One row of the activity table (ActivesListBean.RecordsBean's fields). */
    static final class Activity {
        final String activitiesName, createTime, shareDescribe, unclaimedImg;

        Activity(String activitiesName, String createTime, String shareDescribe, String unclaimedImg) {
            this.activitiesName = activitiesName;
            this.createTime = createTime;
            this.shareDescribe = shareDescribe;
            this.unclaimedImg = unclaimedImg;
        }
    }

    /** A notice sent to every user; whether a user has read it is kept in readMessages. */
    static final class Message {
        final int messageId;
        final String title, createTime, messageContent, link;

        Message(int messageId, String title, String createTime, String messageContent, String link) {
            this.messageId = messageId;
            this.title = title;
            this.createTime = createTime;
            this.messageContent = messageContent;
            this.link = link;
        }
    }

    /** An emergency contact; also the body of the add and modify requests (AddCustomerEmergencyEntity). */
    static final class Contact {
        int id;
        String name;
        String phoneNumber;
        int autoShare;
    }

    /** A user keeps at most this many emergency contacts. */
    static final int MAX_CONTACTS = 5;

    final java.util.List<Activity> activities = new java.util.ArrayList<>();  // newest first
    final java.util.List<Message> messages = new java.util.ArrayList<>();     // newest first
    final Map<User, java.util.Set<Integer>> readMessages = new HashMap<>();   // user → ids of the messages read
    final Map<User, java.util.List<Contact>> contacts = new HashMap<>();      // user → emergency contacts, in the order added
    final Map<User, java.util.List<String>> alarms = new HashMap<>();         // user → order number of each alarm (null: none in service)
    private int lastContactId;

    java.util.List<Contact> contactsOf(User user) {
        return contacts.computeIfAbsent(user, u -> new java.util.ArrayList<>());
    }

    int newContactId() {
        return ++lastContactId;
    }

    /** The page'th (1-based) run of size rows of list. */
    static <T> java.util.List<T> page(java.util.List<T> list, int page, int size) {
        int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
        return list.subList(from, Math.min(list.size(), from + size));
    }

    // issue 7: orders, their states and prices, the fare table and the drivers who serve them

    /** One row of the fare table, per serveCarType (1 优至型 … 4 豪华型); amounts in yuan. */
    static final class Fare {
        final int serveCarType;
        final double startPrice;      // covers the first startKm kilometres
        final int startKm;
        final double perKm;
        final double perMinute;
        final double cancelFee;       // due when the rider cancels after a driver accepted

        Fare(int serveCarType, double startPrice, int startKm, double perKm, double perMinute, double cancelFee) {
            this.serveCarType = serveCarType;
            this.startPrice = startPrice;
            this.startKm = startKm;
            this.perKm = perKm;
            this.perMinute = perMinute;
            this.cancelFee = cancelFee;
        }
    }

    final Map<Integer, Fare> fares = new java.util.LinkedHashMap<>();

    {
        fares.put(1, new Fare(1, 10, 3, 2.0, 0.5, 5));
        fares.put(2, new Fare(2, 13, 3, 2.6, 0.6, 6));
        fares.put(3, new Fare(3, 18, 3, 3.5, 0.8, 8));
        fares.put(4, new Fare(4, 25, 3, 4.8, 1.0, 10));
    }

    /** Roads are longer than the straight line; a city car drives 30 km/h (as the route search stand-in). */
    static final double ROAD_FACTOR = 1.3;
    static final double KM_PER_MINUTE = 0.5;

    /** Road kilometres between two points: great-circle distance times the road factor, to 2 decimals. */
    static double roadKm(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return round(6371.0 * 2 * Math.asin(Math.sqrt(a)) * ROAD_FACTOR);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /**
     * A trip priced by the fare table. Field names are the order detail's (OrderDetailBean), so an Order is
     * written as the detail itself; transient fields stay out of the JSON.
     */
    static class Priced {
        int serveCarType;
        double initiateKilometre;
        double initiatePrice;
        double mileageKilometre;    // beyond the start kilometres
        double mileagePrice;
        double duration;            // minutes
        double durationPrice;

        /** Prices km of road for serveCarType; the minutes are those a city car needs for it. */
        void price(Fare fare, double km) {
            serveCarType = fare.serveCarType;
            initiateKilometre = fare.startKm;
            initiatePrice = fare.startPrice;
            mileageKilometre = round(Math.max(0, km - fare.startKm));
            mileagePrice = round(mileageKilometre * fare.perKm);
            duration = Math.round(km / KM_PER_MINUTE);
            durationPrice = round(duration * fare.perMinute);
        }

        double total() {
            return round(initiatePrice + mileagePrice + durationPrice);
        }
    }

    /** The trip a price quote is for; written into the quote's info and read back at ORDER_CREATE. */
    static final class Quote extends Priced {
        int orderType;
        String cityCode, cityName, provinceCode, provinceName, useCarDate, flightNumber;
        String departLocation, destinationLocation;
        double departLatitude, departLongitude, destinationLatitude, destinationLongitude;
    }

    static final class Driver {
        final int id;
        final String name, phone, carPlateNumber, carColour, carBrand, carModel;
        final int serveCarType;
        double latitude, longitude;
        transient Order serving;

        Driver(int id, String name, String phone, String plate, String colour, String brand, String model,
               int serveCarType, double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.phone = phone;
            this.carPlateNumber = plate;
            this.carColour = colour;
            this.carBrand = brand;
            this.carModel = model;
            this.serveCarType = serveCarType;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    final java.util.List<Driver> drivers = java.util.Arrays.asList(
            new Driver(501, "王师傅", "13700000501", "鲁B·A1501", "白色", "丰田", "卡罗拉", 1, 36.0700, 120.3900),
            new Driver(502, "李师傅", "13700000502", "鲁B·A1502", "银色", "大众", "朗逸", 1, 36.0550, 120.3700),
            new Driver(503, "张师傅", "13700000503", "鲁B·B2503", "黑色", "本田", "雅阁", 2, 36.0650, 120.4000),
            new Driver(504, "刘师傅", "13700000504", "鲁B·B2504", "白色", "日产", "天籁", 2, 36.0500, 120.3800),
            new Driver(505, "陈师傅", "13700000505", "鲁B·C3505", "黑色", "别克", "GL8", 3, 36.0750, 120.3850),
            new Driver(506, "杨师傅", "13700000506", "鲁B·C3506", "灰色", "奔驰", "V260", 3, 36.0600, 120.3950),
            new Driver(507, "赵师傅", "13700000507", "鲁B·D4507", "黑色", "奔驰", "S450", 4, 36.0680, 120.3750),
            new Driver(508, "周师傅", "13700000508", "鲁B·D4508", "黑色", "宝马", "740Li", 4, 36.0580, 120.3880));

    /** Order states (newer app): 1 待支付, 3/4 等待接单, 6 司机接驾中, 7 司机已到达, 8 服务中, 9 已接预约单, 11 已完成, 12 已取消. */
    static final class Order extends Priced {
        int id;
        String orderNumber;
        int orderType;
        int serverType = 1;
        int orderState;
        String placeOrderDate, useCarDate, paymentDate, flightNumber;
        String cityCode, cityName, provinceCode, provinceName;
        String departLocation, destinationLocation;
        double departLatitude, departLongitude, destinationLatitude, destinationLongitude;
        int driverBasicsId;
        String driverName, driverPhone, virtualMobile, carPlateNumber, carColour, carBrand, carModel;
        int driverServeCarType;
        double settleAccountsPrice;   // what the rider pays now (state 1)
        double accountsSumPrice;      // the trip's final price
        double twoAccountsPrice;      // what is still due after the trip (state 2)
        double prepaymentMoney;       // what was paid, and by which means
        double balance, giftCard, coupon, weChat, alipay;
        double violateMoney;          // the cancel fee paid
        String cause;                 // the cancel reason
        transient User user;
        transient Driver driver;
        transient double drivenKm;    // road driven with the rider on board

        boolean paidAfterTrip() {
            return Store.paidAfterTrip(orderType);
        }

        boolean open() {
            return orderState != 11 && orderState != 12 && orderState != 13;
        }

        /** Before the trip starts: waiting for payment (1), for a driver (3, 4), or a driver coming (6, 7, 9). */
        boolean cancellable() {
            return orderState == 1 || orderState == 3 || orderState == 4 || orderState == 6 || orderState == 7 || orderState == 9;
        }

        boolean accepted() {
            return orderState == 6 || orderState == 7 || orderState == 9;
        }
    }

    /** The fee a cancel costs now: the car type's cancel fee once a driver accepted, otherwise nothing. */
    double cancelFee(Order o) {
        return o.accepted() ? fares.get(o.serveCarType).cancelFee : 0;
    }

    /** Real-time (7) and booked (8) cars are paid after the trip, from the balance; the others before it. */
    static boolean paidAfterTrip(int orderType) {
        return orderType == 7 || orderType == 8;
    }

    private int lastOrderId = 70000;
    final Map<Integer, Order> orders = new java.util.LinkedHashMap<>();

    /** The user's order of this id, or a refusal. */
    Order orderOf(User user, int id) {
        Order o = orders.get(id);
        if (o == null || o.user != user) throw new Reply.Refused(Reply.fail(400, "订单不存在"));
        return o;
    }

    Order orderByNumber(String number) {
        for (Order o : orders.values()) {
            if (o.orderNumber.equals(number)) return o;
        }
        throw new Reply.Refused(Reply.fail(400, "订单不存在"));
    }

    /** A new order of the quoted trip: paid-after-trip orders wait for a driver (3), the others for payment (1). */
    Order newOrder(User user, Quote q) {
        Order o = new Order();
        o.id = ++lastOrderId;
        o.orderNumber = "ZC" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + o.id;
        o.user = user;
        o.orderType = q.orderType;
        o.placeOrderDate = now();
        o.useCarDate = q.useCarDate == null || q.useCarDate.isEmpty() ? o.placeOrderDate : q.useCarDate;
        o.flightNumber = q.flightNumber;
        o.cityCode = q.cityCode;
        o.cityName = q.cityName;
        o.provinceCode = q.provinceCode;
        o.provinceName = q.provinceName;
        o.departLocation = q.departLocation;
        o.departLatitude = q.departLatitude;
        o.departLongitude = q.departLongitude;
        o.destinationLocation = q.destinationLocation;
        o.destinationLatitude = q.destinationLatitude;
        o.destinationLongitude = q.destinationLongitude;
        o.price(fares.get(q.serveCarType), roadKm(q.departLatitude, q.departLongitude, q.destinationLatitude, q.destinationLongitude));
        o.settleAccountsPrice = o.total();
        o.orderState = o.paidAfterTrip() ? 3 : 1;
        orders.put(o.id, o);
        return o;
    }

    /**
     * Records a payment of the order's due amount (settleAccountsPrice) by the given means: before the trip it
     * goes on to wait for a driver (4), after the trip it is done (11).
     */
    void orderPaid(Order o, double balance, double giftCard, double coupon, double weChat, double alipay) {
        o.balance += balance;
        o.giftCard += giftCard;
        o.coupon += coupon;
        o.weChat += weChat;
        o.alipay += alipay;
        o.prepaymentMoney = round(o.prepaymentMoney + o.settleAccountsPrice);
        o.paymentDate = now();
        o.settleAccountsPrice = 0;
        o.orderState = o.accountsSumPrice == 0 ? 4 : 11;
    }

    /** Cancels the order (12) for the reason, with the fee paid; the driver is free again. */
    void cancel(Order o, String cause, double fee) {
        o.cause = cause;
        o.violateMoney = fee;
        o.orderState = 12;
        if (o.driver != null) o.driver.serving = null;
    }

    // What the driver does (BackendStandIn's public driver calls); each refuses a step the order is not ready for.

    private Order orderInState(int orderId, int... states) {
        Order o = orders.get(orderId);
        for (int state : states) {
            if (o != null && o.orderState == state) return o;
        }
        throw new IllegalStateException("order " + orderId + " is not in state " + java.util.Arrays.toString(states));
    }

    /** The nearest free driver of the car type takes the waiting order: a real-time car sets off (6), a booked one is taken (9). */
    Driver accept(int orderId) {
        Order o = orderInState(orderId, 3, 4);
        Driver best = null;
        for (Driver d : drivers) {
            if (d.serving == null && d.serveCarType == o.serveCarType && (best == null
                    || roadKm(d.latitude, d.longitude, o.departLatitude, o.departLongitude)
                    < roadKm(best.latitude, best.longitude, o.departLatitude, o.departLongitude))) {
                best = d;
            }
        }
        if (best == null) throw new IllegalStateException("no free driver of car type " + o.serveCarType);
        best.serving = o;
        o.driver = best;
        o.driverBasicsId = best.id;
        o.driverName = best.name;
        o.driverPhone = best.phone;
        o.carPlateNumber = best.carPlateNumber;
        o.carColour = best.carColour;
        o.carBrand = best.carBrand;
        o.carModel = best.carModel;
        o.driverServeCarType = best.serveCarType;
        o.orderState = o.orderType == 7 ? 6 : 9;
        return best;
    }

    /** The driver is at the pickup point (7). */
    void arrive(int orderId) {
        Order o = orderInState(orderId, 6, 9);
        o.driver.latitude = o.departLatitude;
        o.driver.longitude = o.departLongitude;
        o.orderState = 7;
    }

    /** The rider is on board (8); the meter starts. */
    void start(int orderId) {
        orderInState(orderId, 7).orderState = 8;
    }

    /** The driver drives the rider to the point; the road is metered. */
    void driveTo(int orderId, double latitude, double longitude) {
        Order o = orderInState(orderId, 8);
        o.drivenKm = round(o.drivenKm + roadKm(o.driver.latitude, o.driver.longitude, latitude, longitude));
        o.driver.latitude = latitude;
        o.driver.longitude = longitude;
    }

    /**
     * At the destination the trip ends. An order paid before the trip is done at its price (11); one paid after it
     * is priced by the metered road and paid from the balance (11), or waits for the rider to pay (1).
     */
    void finish(int orderId) {
        Order o = orderInState(orderId, 8);
        driveTo(orderId, o.destinationLatitude, o.destinationLongitude);
        o.driver.serving = null;
        if (!o.paidAfterTrip()) {
            o.accountsSumPrice = o.prepaymentMoney;
            o.orderState = 11;
            return;
        }
        o.price(fares.get(o.serveCarType), o.drivenKm);
        o.accountsSumPrice = o.settleAccountsPrice = o.total();
        o.orderState = 1;
        if (o.user.balance >= o.settleAccountsPrice) {
            o.user.balance = round(o.user.balance - o.settleAccountsPrice);
            bill(o.user, new Bill(-o.settleAccountsPrice, o.orderNumber, "订单支付", "余额支付", "余额"));
            orderPaid(o, o.settleAccountsPrice, 0, 0, 0, 0);
        }
    }

    // issue 8: the wallet — balance movements (bills), coupons and gift cards handed out for redeem codes, trades handed
    // to Alipay/WeChat (recharges, an order payment's third-party part).

    /** One balance movement, with AuditDetailEntity's keys: tradeType 2 income, 3 expense (tab 1 lists both). */
    static final class Bill {
        final Double transactionMoney;
        final String tradingHourText;
        final String associatedNum;
        final String tradeTypeText;
        final String businessTypeText;
        final String paymentTypeText;
        final String withdrawTypeText;
        final int tradeType;

        Bill(double money, String associatedNum, String businessTypeText, String paymentTypeText, String withdrawTypeText) {
            this.transactionMoney = money;
            this.tradingHourText = WalletApi.time(System.currentTimeMillis());
            this.associatedNum = associatedNum;
            this.tradeType = money > 0 ? 2 : 3;
            this.tradeTypeText = money > 0 ? "收入" : "支出";
            this.businessTypeText = businessTypeText;
            this.paymentTypeText = paymentTypeText;
            this.withdrawTypeText = withdrawTypeText;
        }
    }

    /** What a coupon code hands out: type 1 takes faceValue yuan off, 2 makes the price faceValue tenths (8 = 8折). */
    static final class CouponKind {
        final String name;
        final int type;
        final int faceValue;
        final int useLimit;     // lowest order price it applies to
        final int days;         // valid for this many days from the redeeming
        final Set<Integer> orderTypes;
        final String orderTypeValue;
        final String cityCode;  // null: every city
        final String cityName;

        CouponKind(String name, int type, int faceValue, int useLimit, int days, Set<Integer> orderTypes,
                   String orderTypeValue, String cityCode, String cityName) {
            this.name = name;
            this.type = type;
            this.faceValue = faceValue;
            this.useLimit = useLimit;
            this.days = days;
            this.orderTypes = orderTypes;
            this.orderTypeValue = orderTypeValue;
            this.cityCode = cityCode;
            this.cityName = cityName;
        }
    }

    /** A user's coupon, written with CouponsListBean.RecordsBean's keys; couponsProperty repeats the type. */
    static final class Coupon {
        final int id;
        final String couponsName;
        final int couponsType;
        final int couponsProperty;
        final int faceValue;
        final int effectiveType = 1;   // from start to end
        final String effectiveStartTime;
        final String effectiveEndTime;
        final int useLimit;
        final String cityName;
        final String orderTypeValue;
        final String serverTypeValue = "专车";
        final transient CouponKind kind;
        final transient String code;
        final transient User owner;
        final transient long endsAt;
        transient boolean used;

        Coupon(int id, String code, CouponKind kind, User owner, long now) {
            this.id = id;
            this.owner = owner;
            this.code = code;
            this.kind = kind;
            this.couponsName = kind.name;
            this.couponsType = kind.type;
            this.couponsProperty = kind.type;
            this.faceValue = kind.faceValue;
            this.useLimit = kind.useLimit;
            this.cityName = kind.cityName;
            this.orderTypeValue = kind.orderTypeValue;
            this.endsAt = now + kind.days * 86_400_000L;
            this.effectiveStartTime = WalletApi.time(now);
            this.effectiveEndTime = WalletApi.time(endsAt);
        }
    }

    /** A gift card behind its code, written with AbleGiftCardBean.RecordsBean's keys; any order type, any city (""). */
    static final class GiftCard {
        final int id;
        String usefulEndLife;
        final String orderTypeValue = "专车";
        final String cityName = "";
        double balance;
        final transient String code;
        transient User owner;
        transient long endsAt;
        /** Spending records, with GiftDetailBean.RecordsBean's keys orderNum, usePrice, updateTime; newest first. */
        final transient List<Map<String, Object>> uses = new ArrayList<>();

        GiftCard(int id, String code, double value) {
            this.id = id;
            this.code = code;
            this.balance = value;
        }
    }

    /** A payment handed to Alipay (channel 3) or WeChat (1), settled when the channel reports it paid. */
    static final class Trade {
        final String no;
        final double amount;
        final int channel;
        final int orderId;        // 0: a recharge
        final Runnable settle;

        Trade(String no, double amount, int channel, int orderId, Runnable settle) {
            this.no = no;
            this.amount = amount;
            this.channel = channel;
            this.orderId = orderId;
            this.settle = settle;
        }
    }

    private int lastWalletId = 5000;
    final Map<User, List<Bill>> bills = new HashMap<>();             // newest first
    final Map<String, CouponKind> couponCodes = new HashMap<>();     // code → what it hands out, once per user
    final List<Coupon> coupons = new ArrayList<>();
    final Map<String, GiftCard> giftCards = new LinkedHashMap<>();   // code → card, redeemed once
    final Map<String, Trade> trades = new HashMap<>();               // trade number → unpaid trade

    /** A balance movement of the user, listed first among the bills. */
    void bill(User user, Bill bill) {
        bills.computeIfAbsent(user, u -> new ArrayList<>()).add(0, bill);
    }

    int nextWalletId() {
        return ++lastWalletId;
    }

    {
        Set<Integer> all = Set.of(1, 2, 3, 4, 5, 6, 7, 8);
        couponCodes.put("XINREN10", new CouponKind("新人立减券", 1, 10, 20, 30, all, "全部订单", null, "全国"));
        couponCodes.put("JIEJI8", new CouponKind("青岛接送机8折券", 2, 8, 0, 15, Set.of(1, 2), "接送机", "370200", "青岛市"));
        for (int value : new int[]{30, 50, 60, 100}) {
            for (char c = 'A'; c <= 'F'; c++) {
                giftCards.put("LP" + value + c, new GiftCard(nextWalletId(), "LP" + value + c, value));
            }
        }
    }
    // issue 11: the older API's avatars and passengers' last reported positions
    /** Uploaded avatars by their path under /api/ (what userInfo hands back as usportraiturl). */
    final Map<String, byte[]> avatars = new HashMap<>();
    /** user → "latitude,longitude" of the last AddUserLocation report. */
    final Map<User, String> lastLocations = new HashMap<>();
    // issue 13: the older API's wallet — coupons (the new-user package), gift cards (the stock to activate, each
    // card's balance and spending records) and recharge orders. Times are written as the older app parses them
    // (new Date(String)): "yyyy/MM/dd HH:mm:ss".

    static final class OldCoupon {
        final String ClaimCode;
        final String CouponName;
        /** 1 a discount rate (Price 85 = 8.5折), 2 a fixed amount off. */
        final int CouponType;
        final double Price;
        /** Service types (older stid) it is good for; null: all. */
        final transient int[] stids;
        final String CanUseCityExplain;
        final String CanUseModelsExplain;
        final String ClosingTime;
        transient boolean used;

        OldCoupon(String claimCode, String name, int type, double price, int[] stids, String models, String closingTime) {
            ClaimCode = claimCode;
            CouponName = name;
            CouponType = type;
            Price = price;
            this.stids = stids;
            CanUseCityExplain = "全国通用";
            CanUseModelsExplain = models;
            ClosingTime = closingTime;
        }

        boolean goodFor(Integer stid) {
            if (used || expired(ClosingTime)) return false;
            if (stid == null || stids == null) return true;
            for (int s : stids) if (s == stid) return true;
            return false;
        }
    }

    static final class OldGiftCard {
        final int ID;
        final String GiftCardCode;
        final transient String pwd;
        final double Price;
        double Balance;
        String ClosingTime;
        final String CanUseModelsExplain = "全部车型";
        final String BackgroundImage = "giftcard_bg.png";
        final String BackgroundImageInva = "giftcard_bg_inva.png";
        transient User owner;
        final transient java.util.List<Map<String, Object>> records = new java.util.ArrayList<>();

        OldGiftCard(int id, String code, String pwd, double price) {
            ID = id;
            GiftCardCode = code;
            this.pwd = pwd;
            Price = price;
            Balance = price;
        }

        boolean canUse() {
            return Balance > 0 && !expired(ClosingTime);
        }
    }

    static final class Recharge {
        final User user;
        final double amount;
        final int pmtid;
        String tradeState = "NOTPAY";

        Recharge(User user, double amount, int pmtid) {
            this.user = user;
            this.amount = amount;
            this.pmtid = pmtid;
        }
    }

    static final java.text.SimpleDateFormat OLD_TIME = new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    final Map<User, java.util.List<OldCoupon>> oldCoupons = new HashMap<>();
    /** code → card: the stock sold in shops (activated by a user's ActivateGiftCards) and the cards already held. */
    final Map<String, OldGiftCard> oldGiftCards = new java.util.LinkedHashMap<>();
    final Map<String, Recharge> recharges = new HashMap<>();   // out_trade_no → recharge order

    {
        String[][] stock = {{"8800000000000001", "100001", "100"}, {"8800000000000002", "100002", "100"},
                {"8800000000000003", "100003", "200"}, {"8800000000000004", "100004", "200"},
                {"8800000000000005", "100005", "500"}, {"8800000000000006", "100006", "500"}};
        for (String[] c : stock) {
            oldGiftCards.put(c[0], new OldGiftCard(oldGiftCards.size() + 1, c[0], c[1], Double.parseDouble(c[2])));
        }
    }

    static String oldTime(long millis) {
        return OLD_TIME.format(new java.util.Date(millis));
    }

    static boolean expired(String time) {
        try {
            return OLD_TIME.parse(time).getTime() < System.currentTimeMillis();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's coupons; the new-user package (a discount rate for every service, an amount off 专车) on first look. */
    java.util.List<OldCoupon> couponsOf(User user) {
        return oldCoupons.computeIfAbsent(user, u -> {
            String closing = oldTime(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
            return new java.util.ArrayList<>(java.util.Arrays.asList(
                    new OldCoupon(newId(), "新用户折扣券", 1, 85, null, "全部车型", closing),
                    new OldCoupon(newId(), "专车立减券", 2, 10, new int[]{0}, "专车", closing)));
        });
    }

    /** The user's coupons that can be used on a ride of the service type (stid null: any). */
    java.util.List<OldCoupon> couponsOf(User user, Integer stid) {
        java.util.List<OldCoupon> usable = new java.util.ArrayList<>();
        for (OldCoupon c : couponsOf(user)) {
            if (c.goodFor(stid)) usable.add(c);
        }
        return usable;
    }

    java.util.List<OldGiftCard> giftCardsOf(User user, boolean canUse) {
        java.util.List<OldGiftCard> held = new java.util.ArrayList<>();
        for (OldGiftCard card : oldGiftCards.values()) {
            if (card.owner == user && card.canUse() == canUse) held.add(card);
        }
        return held;
    }

    /** Binds an unsold card to the user when code and password match; good for a year from now. */
    boolean activateGiftCard(User user, String code, String pwd) {
        OldGiftCard card = oldGiftCards.get(code);
        if (card == null || card.owner != null || !card.pwd.equals(pwd)) return false;
        card.owner = user;
        card.ClosingTime = oldTime(System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
        return true;
    }

    /** Pays up to amount of an order from the user's usable cards, card by card; records each use. */
    void spendGiftCards(User user, double amount, String orderId) {
        double paid = 0;
        for (OldGiftCard card : giftCardsOf(user, true)) {
            double use = Math.min(card.Balance, amount - paid);
            if (use <= 0) break;
            card.Balance = Math.round((card.Balance - use) * 100) / 100.0;
            paid += use;
            card.records.add(Reply.map("OrderID", orderId, "UseAmount", use, "Balance", card.Balance,
                    "UseTime", oldTime(System.currentTimeMillis()), "Type", 1));
        }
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

    // issue 12: the older API's rides — oldDrivers and their cars, the fare table, charter packages, cancel reasons,
    // impression tags, and each ride with its state (osid), payment orders, pending WeChat/Alipay oldTrades and rating.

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
    static final class OldDriver {
        final int did;
        final String dNickName, dphone, carnumber, vehicleColor, cmname;
        final CarModel car;
        String address;
        double latitude, longitude;
        /** The ride the driver serves, or null when free. */
        Ride ride;

        OldDriver(int did, String dNickName, String dphone, CarModel car, String carnumber, String vehicleColor, String cmname,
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
        OldDriver driver;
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
    static final class OldTrade {
        final String outTradeNo;
        final Ride ride;
        final double amount;
        boolean paid;

        OldTrade(String outTradeNo, Ride ride, double amount) {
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
    final List<OldDriver> oldDrivers = Arrays.asList(
            new OldDriver(501, "王师傅", "13700000501", carModels.get(0), "鲁B·D1234", "白色", "大众帕萨特", "香港中路", 36.0650, 120.3810),
            new OldDriver(502, "李师傅", "13700000502", carModels.get(1), "鲁B·D5678", "黑色", "别克GL8", "东海西路", 36.0590, 120.3900),
            new OldDriver(503, "赵师傅", "13700000503", carModels.get(2), "鲁B·D9999", "黑色", "奔驰E级", "山东路", 36.0700, 120.3790),
            new OldDriver(504, "孙师傅", "13700000504", null, "鲁B·T0001", "蓝色", "现代伊兰特", "燕儿岛路", 36.0580, 120.3950),
            new OldDriver(505, "周师傅", "13700000505", carModels.get(0), "鲁B·D2468", "银色", "丰田凯美瑞", "台东三路", 36.0845, 120.3502));
    final Map<String, Ride> rides = new LinkedHashMap<>();       // rideorderid → ride, in order of creation
    final Map<String, OldTrade> oldTrades = new HashMap<>();           // out_trade_no → trade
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
