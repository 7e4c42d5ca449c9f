package com.telrerio.server;

import java.util.ArrayList;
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

    // issue 8: the wallet — balance movements (bills), coupons and gift cards handed out for redeem codes, trades handed
    // to Alipay/WeChat (recharges, an order payment's third-party part), and the orders WalletApi pays until issue 7's land.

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

    /** An order as the pay routes read it; stands in for issue 7's orders (WalletApi.orderOf is the one lookup). */
    static final class PayOrder {
        final int id;
        final String orderNumber;
        final transient User user;
        final int orderType;
        final int serverType = 1;
        final String cityCode;
        final int serveCarType = 1;
        final int driverServeCarType = 1;
        int orderState;
        final double settleAccountsPrice;
        final double twoAccountsPrice;
        // what each payment took, OrderDetailBean's keys (two*: the final payment)
        double balance, giftCard, coupon, alipay, weChat, twoBalance, twoGiftCard, twoCoupon, twoAlipay, twoWeChat;
        String paymentDate, twoPaymentDate;

        PayOrder(int id, User user, int orderType, String cityCode, double first, double second, int orderState) {
            this.id = id;
            this.orderNumber = "O" + id;
            this.user = user;
            this.orderType = orderType;
            this.cityCode = cityCode;
            this.settleAccountsPrice = first;
            this.twoAccountsPrice = second;
            this.orderState = orderState;
        }
    }

    private int lastWalletId = 5000;
    final Map<User, List<Bill>> bills = new HashMap<>();             // newest first
    final Map<String, CouponKind> couponCodes = new HashMap<>();     // code → what it hands out, once per user
    final List<Coupon> coupons = new ArrayList<>();
    final Map<String, GiftCard> giftCards = new LinkedHashMap<>();   // code → card, redeemed once
    final Map<String, Trade> trades = new HashMap<>();               // trade number → unpaid trade
    final Map<Integer, PayOrder> payOrders = new HashMap<>();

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
}
