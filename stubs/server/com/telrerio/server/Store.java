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

    // issue 13: the older API's wallet — coupons (the new-user package), gift cards (the stock to activate, each
    // card's balance and spending records) and recharge orders. Times are written as the older app parses them
    // (new Date(String)): "yyyy/MM/dd HH:mm:ss".

    static final class Coupon {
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

        Coupon(String claimCode, String name, int type, double price, int[] stids, String models, String closingTime) {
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

    static final class GiftCard {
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

        GiftCard(int id, String code, String pwd, double price) {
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
    final Map<User, java.util.List<Coupon>> coupons = new HashMap<>();
    /** code → card: the stock sold in shops (activated by a user's ActivateGiftCards) and the cards already held. */
    final Map<String, GiftCard> giftCards = new java.util.LinkedHashMap<>();
    final Map<String, Recharge> recharges = new HashMap<>();   // out_trade_no → recharge order

    {
        String[][] stock = {{"8800000000000001", "100001", "100"}, {"8800000000000002", "100002", "100"},
                {"8800000000000003", "100003", "200"}, {"8800000000000004", "100004", "200"},
                {"8800000000000005", "100005", "500"}, {"8800000000000006", "100006", "500"}};
        for (String[] c : stock) {
            giftCards.put(c[0], new GiftCard(giftCards.size() + 1, c[0], c[1], Double.parseDouble(c[2])));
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
    java.util.List<Coupon> couponsOf(User user) {
        return coupons.computeIfAbsent(user, u -> {
            String closing = oldTime(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
            return new java.util.ArrayList<>(java.util.Arrays.asList(
                    new Coupon(newId(), "新用户折扣券", 1, 85, null, "全部车型", closing),
                    new Coupon(newId(), "专车立减券", 2, 10, new int[]{0}, "专车", closing)));
        });
    }

    java.util.List<GiftCard> giftCardsOf(User user, boolean canUse) {
        java.util.List<GiftCard> held = new java.util.ArrayList<>();
        for (GiftCard card : giftCards.values()) {
            if (card.owner == user && card.canUse() == canUse) held.add(card);
        }
        return held;
    }

    /** Binds an unsold card to the user when code and password match; good for a year from now. */
    boolean activateGiftCard(User user, String code, String pwd) {
        GiftCard card = giftCards.get(code);
        if (card == null || card.owner != null || !card.pwd.equals(pwd)) return false;
        card.owner = user;
        card.ClosingTime = oldTime(System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
        return true;
    }

    /** Pays up to amount of an order from the user's usable cards, card by card; records each use. Returns what was paid. */
    double spendGiftCards(User user, double amount, String orderId) {
        double paid = 0;
        for (GiftCard card : giftCardsOf(user, true)) {
            double use = Math.min(card.Balance, amount - paid);
            if (use <= 0) break;
            card.Balance = Math.round((card.Balance - use) * 100) / 100.0;
            paid += use;
            card.records.add(Reply.map("OrderID", orderId, "UseAmount", use, "Balance", card.Balance,
                    "UseTime", oldTime(System.currentTimeMillis()), "Type", 1));
        }
        return paid;
    }
}
