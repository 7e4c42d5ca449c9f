// Part of the backend stand-in for the app's servers (see BackendStandIn).
package com.telrerio.server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.telrerio.server.Reply.fail;
import static com.telrerio.server.Reply.map;
import static com.telrerio.server.Reply.ok;

/**
 * The newer API's order routes (issue 7): price quotes from the fare table and the trip's distance, ordering, the
 * order's detail while a driver comes and drives, cancelling with a reason (and the fee once a driver accepted), and
 * the rider's order list. What the driver does is Store's accept / arrive / start / driveTo / finish.
 */
final class OrderApi {

    /** The quote's info travels through the app and comes back signed with this stand-in's secret. */
    private static final String QUOTE_SALT = "quote-secret";
    private static final String[] CANCEL_REASONS = {"行程有变，暂时不需要用车", "司机迟到或联系不上司机", "司机距离太远",
            "上车地点填写错误", "其他原因"};

    private final Store store;
    private final Gson gson = new Gson();

    OrderApi(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        s.newer("GET", "/blade-valuation/app/valuationConf/getServerCarTypeAndPrice", this::quote);
        s.newer("POST", "/blade-order/app/customer/order/create", this::create);
        s.newer("GET", "/blade-order/app/customer/order/detail", this::detail);
        s.newer("GET", "/blade-driver/app/driver/getDriverLocationByOrderNumber", this::driverLocation);
        s.newer("GET", "/blade-valuation/app/valuationConf/getRealTimePrice", this::realTimePrice);
        s.newer("GET", "/blade-valuation/app/valuationConf/getWaitTimeConf", this::waitTimeConf);
        s.newer("GET", "/blade-order/app/customer/order/violateMoney", this::violateMoney);
        s.newer("GET", "/blade-system/dict/orderDel", this::cancelReasons);
        s.newer("POST", "/blade-order/app/customer/order/cancel", this::cancel);
        s.newer("GET", "/blade-order/app/customer/order/list", this::list);
    }

    /** One price per car type of the fare table for the trip between the two points; info/sign carry it to ORDER_CREATE. */
    private Reply quote(Req r) {
        store.user(r);
        double km = Store.roadKm(dbl(r, "departLatitude"), dbl(r, "departLongitude"),
                dbl(r, "destinationLatitude"), dbl(r, "destinationLongitude"));
        List<Map<String, Object>> prices = new ArrayList<>();
        for (Store.Fare fare : store.fares.values()) {
            Store.Quote q = new Store.Quote();
            q.orderType = r.intParam("orderType");
            q.cityCode = r.param("cityCode");
            q.cityName = r.param("cityName");
            q.provinceCode = r.param("provinceCode");
            q.provinceName = r.param("provinceName");
            q.useCarDate = r.param("useCarDate");
            q.departLocation = r.param("departLocation");
            q.departLatitude = dbl(r, "departLatitude");
            q.departLongitude = dbl(r, "departLongitude");
            q.destinationLocation = r.param("destinationLocation");
            q.destinationLatitude = dbl(r, "destinationLatitude");
            q.destinationLongitude = dbl(r, "destinationLongitude");
            q.price(fare, km);
            String info = Base64.getEncoder().encodeToString(gson.toJson(q).getBytes(StandardCharsets.UTF_8));
            prices.add(map("serveCarType", fare.serveCarType, "orderType", q.orderType, "cityCode", q.cityCode,
                    "estimateMileage", km, "estimateTime", (int) q.duration, "estimatePrice", q.total(),
                    "estimateInitiateKilometre", fare.startKm, "estimateInitiatePrice", q.initiatePrice,
                    "estimateMileageKilometre", q.mileageKilometre, "estimateMileagePrice", q.mileagePrice,
                    "estimateDuration", q.duration, "estimateDurationPrice", q.durationPrice,
                    "estimateCouponsDeduction", 0, "estimatePenPrice", 0, "info", info, "sign", sign(info)));
        }
        return ok("获取成功", map("orderPrice", prices));
    }

    private static double dbl(Req r, String key) {
        return Double.parseDouble(r.param(key));
    }

    private static String sign(String info) {
        return UUID.nameUUIDFromBytes((info + QUOTE_SALT).getBytes(StandardCharsets.UTF_8)).toString();
    }

    static final class CreateBody {
        String useCarDate, info, sign, flightNumber;
    }

    /**
     * The quoted trip becomes an order. Cars paid after the trip (7, 8) are paid from the balance, so the balance
     * must cover the price: otherwise 10002 with the missing amount as msg (the app reads it as the price to top up).
     */
    private Reply create(Req r) {
        Store.User user = store.user(r);
        CreateBody body = r.json(CreateBody.class);
        if (body.info == null || !sign(body.info).equals(body.sign)) return fail(400, "报价已失效，请重新选择车型");
        Store.Quote q = gson.fromJson(new String(Base64.getDecoder().decode(body.info), StandardCharsets.UTF_8), Store.Quote.class);
        q.flightNumber = body.flightNumber;
        if (Store.paidAfterTrip(q.orderType) && user.balance < q.total()) {
            return fail(10002, String.format("%.2f", q.total() - user.balance));
        }
        return ok("下单成功", map("id", store.newOrder(user, q).id));
    }

    private Reply detail(Req r) {
        return ok("获取成功", store.orderOf(store.user(r), r.intParam("orderId")));
    }

    private Store.Driver driverOf(Store.Order o) {
        if (o.driver == null) throw new Reply.Refused(fail(400, "暂无司机接单"));
        return o.driver;
    }

    private Reply driverLocation(Req r) {
        store.user(r);
        Store.Driver d = driverOf(store.orderByNumber(r.param("orderNumber")));
        return ok("获取成功", map("latitude", d.latitude, "longitude", d.longitude));
    }

    /** In service: the fare of the road driven so far, and where the driver is. */
    private Reply realTimePrice(Req r) {
        store.user(r);
        Store.Order o = store.orderByNumber(r.param("orderNumber"));
        Store.Driver d = driverOf(o);
        Store.Priced now = new Store.Priced();
        now.price(store.fares.get(o.serveCarType), o.drivenKm);
        return ok("获取成功", map("orderNumber", o.orderNumber, "driverLatitude", d.latitude, "driverLongitude", d.longitude,
                "realTimePrice", now.total(), "realTimeMileageKilometre", now.mileageKilometre,
                "realTimeMileagePrice", now.mileagePrice, "realTimeDuration", now.duration,
                "realTimeDurationPrice", now.durationPrice, "realTimeInitiatePrice", now.initiatePrice));
    }

    /** The driver waits at the pickup for free this many minutes, then at the car type's price per minute. */
    private Reply waitTimeConf(Req r) {
        store.user(r);
        Store.Order o = store.orderByNumber(r.param("orderNumber"));
        return ok("获取成功", map("waitTime", 5, "waitPrice", store.fares.get(o.serveCarType).perMinute,
                "exceedWaitDurationVOS", new ArrayList<>()));
    }

    private Reply violateMoney(Req r) {
        Store.Order o = store.orderOf(store.user(r), r.intParam("orderId"));
        return ok("获取成功", map("amount", store.cancelFee(o)));
    }

    private Reply cancelReasons(Req r) {
        store.checkToken(r);
        List<Map<String, Object>> records = new ArrayList<>();
        for (String reason : CANCEL_REASONS) records.add(map("dictValue", reason));
        return ok("获取成功", map("records", records));
    }

    /** The body of ORDER_CANCEL (CancelOrderEntity) and PRE_PAYMENT (PaymentBean). */
    static final class OrderBody {
        int orderId;
        String cause;
        Pay combinedPayment;
    }

    static final class Pay {
        double balanceAmount, alipayAmount, weChatAmount, total;
        int paymentType;
    }

    /** Cancels for free before a driver accepted; after that the fee is paid through PRE_PAYMENT instead. */
    private Reply cancel(Req r) {
        OrderBody body = r.json(OrderBody.class);
        Store.Order o = store.orderOf(store.user(r), body.orderId);
        if (!o.cancellable()) return fail(400, "行程已开始，无法取消");
        if (store.cancelFee(o) > 0) return fail(400, "司机已接单，取消需支付违约金");
        store.cancel(o, body.cause, 0);
        return ok("取消成功", map());
    }

    /**
     * PRE_PAYMENT of an order a driver accepted: paying the cancel fee cancels it. From the balance (type 3) it is
     * taken now; Alipay (2) and WeChat (1) get a trade for the fee, and the order is cancelled once the channel reports
     * it paid (WalletApi.channelPaid). Their stand-ins leave it unpaid.
     */
    Reply payCancelFee(Req r) {
        Store.User user = store.user(r);
        OrderBody body = r.json(OrderBody.class);
        Store.Order o = store.orderOf(user, body.orderId);
        double fee = store.cancelFee(o);
        Pay pay = body.combinedPayment;
        if (fee == 0) return fail(400, "订单当前无需支付");
        if (pay.total != fee) return fail(400, "支付金额有误");
        if (pay.paymentType != 3) {
            int channel = pay.paymentType == 2 ? 3 : 1;
            store.trades.values().removeIf(t -> t.orderId == o.id);
            Store.Trade trade = new Store.Trade("P" + store.nextWalletId(), fee, channel, o.id, () -> {
                if (store.cancelFee(o) == fee) store.cancel(o, null, fee);
            });
            store.trades.put(trade.no, trade);
            return ok(channel == 3 ? 10004 : 10005, "请完成支付", map("info", WalletApi.channelInfo(trade, "取消订单违约金")));
        }
        if (pay.balanceAmount != fee || user.balance < fee) return fail(400, "余额不足");
        user.balance = Store.round(user.balance - fee);
        store.bill(user, new Store.Bill(-fee, o.orderNumber, "取消订单违约金", "余额支付", "余额"));
        store.cancel(o, null, fee);
        return ok("支付成功", map());
    }

    /** The rider's orders, those still open first, newest first; page current (from 1) of size. */
    private Reply list(Req r) {
        Store.User user = store.user(r);
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : store.orders.values()) {
            if (o.user == user) mine.add(o);
        }
        mine.sort(Comparator.comparing((Store.Order o) -> !o.open()).thenComparing(o -> -o.id));
        int size = r.intParam("size");
        int from = Math.min(mine.size(), (r.intParam("current") - 1) * size);
        return ok("获取成功", map("records", mine.subList(from, Math.min(mine.size(), from + size))));
    }
}
