// Part of the backend stand-in for the app's servers (see BackendStandIn).
package com.telrerio.server;

import static com.telrerio.server.Reply.fail;
import static com.telrerio.server.Reply.map;
import static com.telrerio.server.Reply.ok;

import com.google.gson.Gson;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The newer API's wallet routes (issue 8): balance, recharge, bills, coupons, gift cards and paying an order
 * (PRE_PAYMENT / TAIL_MONEY). Balance, gift card and coupon parts are taken by the stand-in; an Alipay or WeChat
 * part becomes a trade that only the channel's notice (channelPaid) settles, with the other parts of that payment.
 */
public final class WalletApi {

    private static final String APP_KEY = "WALLET_KEY_PLACEHOLDER";

    private final Store store;
    private final OrderApi orders;

    WalletApi(Store store, OrderApi orders) {
        this.store = store;
        this.orders = orders;
    }

    void register(BackendStandIn s) {
        s.newer("GET", "/blade-financea/customerApp/balance", this::balance);
        s.newer("POST", "/blade-financea/customerApp/customerTopUp", this::topUp);
        s.newer("GET", "/blade-financea/customerApp/customerAuditDetailsList", this::bills);
        s.newer("GET", "/blade-operation/appgiftcard/selectGiftCardCount", this::counts);
        s.newer("GET", "/blade-operation/appCoupons/page", this::coupons);
        s.newer("POST", "/blade-operation/appCoupons/exchangeCoupons", this::redeemCoupon);
        s.newer("GET", "/blade-order/app/customer/order/coupon/amount", this::couponAmount);
        s.newer("GET", "/blade-operation/appgiftcard/selectusable", r -> giftCards(r, true));
        s.newer("GET", "/blade-operation/appgiftcard/selectnotusable", r -> giftCards(r, false));
        s.newer("POST", "/blade-operation/appgiftcard/conversion", this::redeemGiftCard);
        s.newer("GET", "/blade-operation/appgiftcard/giftCardexChangeDetails", this::giftCardUses);
        // PRE_PAYMENT pays an order's fare, or, once a driver accepted, its cancel fee (OrderApi)
        s.newer("POST", "/blade-order/app/customer/order/pay/prepayment",
                r -> store.cancelFee(store.orderOf(store.user(r), r.json(Payment.class).orderId)) > 0 ? orders.payCancelFee(r) : pay(r, false));
        s.newer("POST", "/blade-order/app/customer/order/pay/tailMoney", r -> pay(r, true));
    }

    // ---- what others do: the pay channel's notice ----

    /** Alipay's / WeChat's notice that the trade (out_trade_no / prepayid) was paid; false for an unknown trade. */
    public static boolean channelPaid(BackendStandIn s, String tradeNo) {
        synchronized (s) {
            Store.Trade trade = s.store.trades.remove(tradeNo);
            if (trade == null) return false;
            trade.settle.run();
            return true;
        }
    }

    /**
     * An order of the phone's user in the city waiting for its payment of price: before the trip (state 1) or, when
     * last, its final payment after the trip (state 2). Returns its id.
     */
    public static int orderToPay(BackendStandIn s, String phone, int orderType, String cityCode, double price, boolean last) {
        synchronized (s) {
            Store.Order o = s.store.orders.get(s.placeOrder(phone, orderType, 1, "五四广场", 36.0617, 120.3844, "青岛站", 36.0644, 120.3119));
            o.cityCode = cityCode;
            o.orderState = last ? 2 : 1;
            o.settleAccountsPrice = last ? 0 : price;
            if (last) o.accountsSumPrice = o.twoAccountsPrice = price;
            return o.id;
        }
    }

    public static double giftCardBalance(BackendStandIn s, String code) {
        synchronized (s) {
            return s.store.giftCards.get(code).balance;
        }
    }

    // ---- balance, recharge, bills ----

    private Reply balance(Req r) {
        return ok("获取成功", map("balance", store.user(r).balance));
    }

    static final class TopUp {
        double transactionMoney;
        int withdrawType;
    }

    /** A recharge: a trade for the amount through Alipay (withdrawType 3) or WeChat (1); paid, it adds to the balance. */
    private Reply topUp(Req r) {
        Store.User user = store.user(r);
        TopUp body = r.json(TopUp.class);
        double money = cents(body.transactionMoney);
        if (money < 0.01) return fail(400, "充值金额必须大于0.01元");
        if (body.withdrawType != 1 && body.withdrawType != 3) return fail(400, "请选择支付方式");
        String no = "R" + store.nextWalletId();
        String channelName = body.withdrawType == 3 ? "支付宝" : "微信";
        Store.Trade trade = new Store.Trade(no, money, body.withdrawType, 0, () -> {
            user.balance = cents(user.balance + money);
            store.bill(user, new Store.Bill(money, no, "余额充值", "在线支付", channelName));
        });
        store.trades.put(no, trade);
        return ok("下单成功", map("info", channelInfo(trade, "余额充值")));
    }

    /** tradeType 1 all, 2 income, 3 expense; newest first, paged by current/size. */
    private Reply bills(Req r) {
        int tradeType = r.intParam("tradeType");
        List<Store.Bill> rows = store.bills.getOrDefault(store.user(r), List.of()).stream()
                .filter(b -> tradeType == 1 || b.tradeType == tradeType).collect(Collectors.toList());
        return ok("获取成功", page(r, rows));
    }

    // ---- coupons ----

    private Reply counts(Req r) {
        Store.User user = store.user(r);
        long now = System.currentTimeMillis();
        long cards = store.giftCards.values().stream().filter(c -> c.owner == user && usable(c, now)).count();
        long coupons = store.coupons.stream().filter(c -> c.owner == user && !c.used && c.endsAt > now).count();
        return ok("获取成功", map("giftCardCount", cards, "couponsCount", coupons));
    }

    /**
     * The user's coupons that are neither used nor expired. With orderPrice (paying an order): those that apply to
     * orderType, cityCode and the price, the largest discount first.
     */
    private Reply coupons(Req r) {
        Store.User user = store.user(r);
        long now = System.currentTimeMillis();
        List<Store.Coupon> rows = store.coupons.stream()
                .filter(c -> c.owner == user && !c.used && c.endsAt > now).collect(Collectors.toList());
        if (r.param("orderPrice") != null) {
            double price = Double.parseDouble(r.param("orderPrice"));
            int orderType = r.intParam("orderType");
            String city = r.param("cityCode");
            rows = rows.stream().filter(c -> applies(c, orderType, city, price))
                    .sorted(Comparator.comparingDouble((Store.Coupon c) -> discount(c, price)).reversed())
                    .collect(Collectors.toList());
        }
        return ok("获取成功", page(r, rows));
    }

    private static boolean applies(Store.Coupon c, int orderType, String cityCode, double price) {
        return c.kind.orderTypes.contains(orderType) && (c.kind.cityCode == null || c.kind.cityCode.equals(cityCode))
                && price >= c.useLimit;
    }

    /** What the coupon takes off the price. */
    private static double discount(Store.Coupon c, double price) {
        return c.couponsType == 1 ? Math.min(c.faceValue, price) : cents(price * (10 - c.faceValue) / 10);
    }

    private Reply couponAmount(Req r) {
        Store.Coupon coupon = coupon(store.user(r), r.intParam("couponId"));
        if (coupon == null) return fail(400, "优惠券不存在");
        return ok("获取成功", map("amount", discount(coupon, Double.parseDouble(r.param("totalAmount")))));
    }

    private Store.Coupon coupon(Store.User user, int id) {
        for (Store.Coupon c : store.coupons) {
            if (c.id == id && c.owner == user) return c;
        }
        return null;
    }

    /** A coupon code hands its coupon once to each user. */
    private Reply redeemCoupon(Req r) {
        Store.User user = store.user(r);
        String code = r.param("code");
        Store.CouponKind kind = store.couponCodes.get(code);
        if (kind == null) return fail(400, "兑换码无效");
        for (Store.Coupon c : store.coupons) {
            if (c.owner == user && c.code.equals(code)) return fail(400, "该兑换码已使用");
        }
        Store.Coupon coupon = new Store.Coupon(store.nextWalletId(), code, kind, user, System.currentTimeMillis());
        store.coupons.add(coupon);
        return ok("兑换成功", map());
    }

    // ---- gift cards ----

    private static boolean usable(Store.GiftCard card, long now) {
        return card.balance > 0 && card.endsAt > now;
    }

    /** Usable (or spent / expired) cards of the user; a gift card applies to every order type and city. */
    private Reply giftCards(Req r, boolean usable) {
        Store.User user = store.user(r);
        long now = System.currentTimeMillis();
        List<Store.GiftCard> rows = store.giftCards.values().stream()
                .filter(c -> c.owner == user && usable(c, now) == usable).collect(Collectors.toList());
        return ok("获取成功", map("records", rows));
    }

    /** A gift card's code redeems it once, for a year. */
    private Reply redeemGiftCard(Req r) {
        Store.User user = store.user(r);
        Store.GiftCard card = store.giftCards.get(r.param("code"));
        if (card == null) return fail(400, "兑换码无效");
        if (card.owner != null) return fail(400, "该兑换码已使用");
        card.owner = user;
        card.endsAt = System.currentTimeMillis() + 365 * 86_400_000L;
        card.usefulEndLife = time(card.endsAt);
        return ok("兑换成功", map());
    }

    private Reply giftCardUses(Req r) {
        Store.User user = store.user(r);
        int id = r.intParam("cardId");
        for (Store.GiftCard card : store.giftCards.values()) {
            if (card.id == id && card.owner == user) return ok("获取成功", page(r, card.uses));
        }
        return fail(400, "礼品卡不存在");
    }

    // ---- paying an order ----

    static final class Payment {
        int orderId;
        Combined combinedPayment;
    }

    static final class Combined {
        double alipayAmount, balanceAmount, weChatAmount, total;
        Part coupon;
        List<Part> giftCardList;
    }

    static final class Part {
        int id;
        double amount;
    }

    /**
     * The first (PRE_PAYMENT) or final (TAIL_MONEY) payment. total must be what is due. The coupon comes off first
     * (coupon and gift cards exclusive), then each gift card up to its amount, then the balance up to balanceAmount,
     * each no more than what is still due. The rest goes to Alipay (10004, order string) or WeChat (10005, the
     * parameters as JSON), and then nothing is taken until the channel reports it paid; without either the payment is
     * refused. Settled: the order moves on (3 waiting for a driver / 11 done).
     */
    private Reply pay(Req r, boolean last) {
        Store.User user = store.user(r);
        Payment body = r.json(Payment.class);
        Combined c = body.combinedPayment;
        Store.Order order = store.orderOf(user, body.orderId);
        if (order.orderState != (last ? 2 : 1)) return fail(400, "订单当前无需支付");
        double due = last ? order.twoAccountsPrice : order.settleAccountsPrice;
        if (c == null || cents(c.total) != cents(due)) return fail(400, "支付金额有误");
        boolean cards = c.giftCardList != null && !c.giftCardList.isEmpty();
        if (c.coupon != null && cards) return fail(400, "优惠券与礼品卡不可同时使用");
        long now = System.currentTimeMillis();
        double left = due;
        Store.Coupon coupon = null;
        double couponPart = 0;
        if (c.coupon != null) {
            coupon = coupon(user, c.coupon.id);
            if (coupon == null || coupon.used || coupon.endsAt <= now || !applies(coupon, order.orderType, order.cityCode, due)) {
                return fail(400, "优惠券不可用");
            }
            couponPart = discount(coupon, due);
            left = cents(left - couponPart);
        }
        List<Store.GiftCard> usedCards = new ArrayList<>();
        List<Double> cardParts = new ArrayList<>();
        if (cards) {
            for (Part part : c.giftCardList) {
                Store.GiftCard card = null;
                for (Store.GiftCard g : store.giftCards.values()) {
                    if (g.id == part.id && g.owner == user && usable(g, now)) card = g;
                }
                if (card == null) return fail(400, "礼品卡不可用");
                double take = cents(Math.min(Math.min(part.amount, card.balance), left));
                usedCards.add(card);
                cardParts.add(take);
                left = cents(left - take);
            }
        }
        double balancePart = 0;
        if (c.balanceAmount > 0) {
            if (c.balanceAmount > user.balance) return fail(400, "余额不足");
            balancePart = cents(Math.min(c.balanceAmount, left));
            left = cents(left - balancePart);
        }
        int channel = c.alipayAmount > 0 ? 3 : c.weChatAmount > 0 ? 1 : 0;
        if (left > 0 && channel == 0) return fail(400, c.balanceAmount > 0 ? "余额不足" : "支付金额不足，请选择支付方式");
        double thirdPart = left, cardTotal = cardParts.stream().mapToDouble(Double::doubleValue).sum();
        Store.Coupon usedCoupon = coupon;
        double couponTaken = couponPart, balanceTaken = balancePart;
        Runnable settle = () -> {
            if (order.orderState != (last ? 2 : 1)) return;
            if (usedCoupon != null) usedCoupon.used = true;
            for (int i = 0; i < usedCards.size(); i++) {
                Store.GiftCard card = usedCards.get(i);
                card.balance = cents(card.balance - cardParts.get(i));
                card.uses.add(0, map("orderNum", order.orderNumber, "usePrice", cardParts.get(i),
                        "updateTime", time(System.currentTimeMillis())));
            }
            if (balanceTaken > 0) {
                user.balance = cents(user.balance - balanceTaken);
                store.bill(user, new Store.Bill(-balanceTaken, order.orderNumber, last ? "订单尾款" : "订单支付", "余额支付", "余额"));
            }
            store.orderPaid(order, balanceTaken, cardTotal, couponTaken, channel == 1 ? thirdPart : 0, channel == 3 ? thirdPart : 0);
            if (last) order.twoAccountsPrice = 0;
        };
        // a new payment of the order replaces one still waiting for its channel
        store.trades.values().removeIf(t -> t.orderId == order.id);
        if (left <= 0) {
            settle.run();
            return ok("支付成功", map());
        }
        Store.Trade trade = new Store.Trade("P" + store.nextWalletId(), left, channel, order.id, settle);
        store.trades.put(trade.no, trade);
        return ok(channel == 3 ? 10004 : 10005, "请完成支付", map("info", channelInfo(trade, "订单" + order.orderNumber)));
    }

    // ---- helpers ----

    /** What the app hands the channel's SDK: Alipay's order string, or WeChat's pay parameters as JSON. */
    static String channelInfo(Store.Trade trade, String subject) {
        String amount = String.format("%.2f", trade.amount);
        if (trade.channel == 3) {
            // Alipay's real app-pay order string is signed with the merchant's RSA key and also
            // names sign_type and timestamp, with each value URL-encoded. This one carries an MD5
            // over the raw content plus a fixed key, so Alipay would not accept it. Only the app
            // side of the flow is imitated.
            String content = "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + trade.no + "\",\"total_amount\":\""
                    + amount + "\",\"subject\":\"" + subject + "\"}&charset=utf-8&method=alipay.trade.app.pay&version=1.0";
            return content + "&sign=" + md5(content + APP_KEY);
        }
        String nonce = md5(trade.no + System.nanoTime());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // In WeChat Pay, prepayid is issued by WeChat's own unified order call. Here it is just
        // the trade number, so the channel notice matches on that number. The MD5 signature over
        // the parameters in name order, with "&key=" appended and upper-cased, follows WeChat's
        // scheme.
        String sign = md5("appid=wx0000000000000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid="
                + trade.no + "&timestamp=" + timestamp + "&key=" + APP_KEY).toUpperCase();
        return new Gson().toJson(map("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", trade.no,
                "noncestr", nonce, "timestamp", timestamp, "sign", sign));
    }

    /** {records} of the page current (from 1) of size rows; all rows without paging parameters. */
    private static Object page(Req r, List<?> rows) {
        if (r.param("current") == null) return map("records", rows);
        int size = r.intParam("size");
        int from = Math.min(rows.size(), (r.intParam("current") - 1) * size);
        return map("records", rows.subList(from, Math.min(rows.size(), from + size)), "total", rows.size());
    }

    static double cents(double money) {
        return Math.round(money * 100) / 100.0;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
