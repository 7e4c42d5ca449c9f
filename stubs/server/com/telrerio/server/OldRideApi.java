// Part of the backend stand-in for the app's servers (see BackendStandIn).
package com.telrerio.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.telrerio.server.Reply.fail;
import static com.telrerio.server.Reply.map;
import static com.telrerio.server.Reply.ok;

/**
 * The older API's ride routes (MainFragment: nearby cars, estimate, order, follow, pay, cancel, rate, my trips) and
 * what a driver does to a ride (accept, arrive, start, finish), called by runs and tests. Money is in whole yuan.
 */
public final class OldRideApi {

    /** How the older API writes times (the app reads rideplantime with new Date(String)). */
    private static final String TIME = "yyyy/MM/dd HH:mm:ss";
    /** Roads are longer than the straight line; driven at 30 km/h (as the map's route search reckons). */
    private static final double ROAD_FACTOR = 1.3, CITY_KMH = 30;
    private static final List<Integer> WECHAT = Arrays.asList(0, 6, 9, 11, 14, 17), ALIPAY = Arrays.asList(1, 7, 10, 12, 15, 16);

    private final Store store;
    /** The stand-in whose lock the routes run under; the driver's calls take it too. */
    private Object lock = this;

    OldRideApi(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        lock = s;
        s.older("app/getDriverLocRang.ssm", this::nearbyDrivers);
        s.older("getCharteredBus.ssm", r -> ok("获取成功", map("charteredBusList", store.charters)));
        s.older("app/getRideAmountAll.ssm", this::estimate);
        s.older("app/launchRideMessage.ssm", this::submit);
        s.older("app/customerAllRide.ssm", this::rides);
        s.older("app/getDriverLal.ssm", this::driverPosition);
        s.older("app/getUserPropeForPay.ssm", this::payAssets);
        s.older("app/userPayOrder.ssm", r -> pay(r, false));
        s.older("app/userPayOrderBeforeEnd.ssm", r -> pay(r, true));
        s.older("getCancelReasonList.ssm", this::cancelReasons);
        s.older("app/customerCancelRide.ssm", this::cancel);
        s.older("getUserAndDriverImpressionList.ssm", this::impressions);
        s.older("app/insertUserforDriverPassenger.ssm", this::rate); // the app's path ends in a space, which OkHttp trims
    }

    // ---- the driver's side ----------------------------------------------------------------------------------

    /**
     * The free driver nearest the pickup whose car is the ride's model (a taxi for a taxi ride) takes the waiting
     * ride: osid 3, or 8 for airport and charter rides. Returns the push code (jgContent key1) the passenger gets.
     */
    public int accept(String rideorderid) {
        synchronized (lock) {
            Store.Ride ride = ride(rideorderid, 0, 1, 13);
            Store.OldDriver nearest = null;
            for (Store.OldDriver d : store.oldDrivers) {
                if (d.ride == null && d.car == ride.car && (nearest == null || pickupKm(d, ride) < pickupKm(nearest, ride))) {
                    nearest = d;
                }
            }
            if (nearest == null) throw new IllegalStateException("no free driver for " + rideorderid);
            nearest.ride = ride;
            ride.driver = nearest;
            ride.osid = ride.stid == 0 ? 3 : 8;
            return 2;
        }
    }

    /** The driver reaches the pickup: osid 11. */
    public int arrive(String rideorderid) {
        synchronized (lock) {
            Store.Ride ride = ride(rideorderid, 3, 8);
            ride.driver.address = ride.ridechufadi;
            ride.driver.latitude = ride.ridecflatitude;
            ride.driver.longitude = ride.ridecflongitude;
            ride.osid = 11;
            return 9;
        }
    }

    /** The passenger is on board: osid 5, in service. */
    public int start(String rideorderid) {
        synchronized (lock) {
            ride(rideorderid, 11).osid = 5;
            return 1;
        }
    }

    /**
     * Ends the trip over the route's distance and time. A ride now or booked is billed at the fare table plus the
     * toll and parking the driver paid, and waits for payment (osid 9, push 3); airport rides are the prepaid fixed
     * price (osid 6, push 5); a charter bills only the toll and parking beyond its prepaid package.
     */
    public int finish(String rideorderid, int highwayToll, int parkingRate) {
        synchronized (lock) {
            Store.Ride ride = ride(rideorderid, 5);
            boolean airport = ride.stid == 1 || ride.stid == 2;
            if (airport && highwayToll + parkingRate > 0) throw new IllegalArgumentException("接送机为一口价");
            double km = ride.computeDistanceTotal > 0 ? ride.computeDistanceTotal
                    : straightKm(ride.ridecflatitude, ride.ridecflongitude, ride.ridemdlatitude, ride.ridemdlongitude) * ROAD_FACTOR;
            long seconds = ride.computeTimeTotal > 0 ? ride.computeTimeTotal : Math.round(km / CITY_KMH * 3600);
            ride.drivemile = (int) Math.round(km);
            ride.drivetime = (int) seconds;
            if (ride.stid != 3 && ride.stid != 4) {
                ride.driver.address = ride.ridemudidi;
                ride.driver.latitude = ride.ridemdlatitude;
                ride.driver.longitude = ride.ridemdlongitude;
            }
            ride.driver.ride = null;
            ride.main.carfare = ride.stid == 0 ? price(ride.car, 0, km, seconds) : 0;
            ride.sup.carfare = ride.sup.yusuancarfare;
            ride.main.shareHighwayToll = highwayToll;
            ride.main.parkingrate = parkingRate;
            ride.main.factprice = ride.main.carfare + highwayToll + parkingRate;
            if (ride.main.factprice > 0) {
                ride.osid = 9;
                return 3;
            }
            ride.main.paid = true;
            ride.osid = 6;
            return 5;
        }
    }

    /** What the stand-in holds of the ride: as the app reads it, plus what the passenger sent, chose and rated. */
    public Map<String, Object> ride(String rideorderid) {
        synchronized (lock) {
            Store.Ride ride = store.rides.get(rideorderid);
            Map<String, Object> info = rideInfo(ride);
            info.putAll(map("flightNumber", ride.flightNumber, "cbid", ride.cbid, "cancelReason", ride.cancelReason,
                    "ocremarks", ride.ocremarks, "serviceScore", ride.serviceScore, "uadids", ride.uadids, "detail", ride.ratingDetail));
            return info;
        }
    }

    /** The balance of the phone's user. */
    public double balance(String phone) {
        synchronized (lock) {
            return store.userFor(phone).balance;
        }
    }

    /** Adds to the balance of the phone's user, as a paid recharge does. */
    public void credit(String phone, double yuan) {
        synchronized (lock) {
            store.userFor(phone).balance += yuan;
        }
    }

    private Store.Ride ride(String rideorderid, Integer... states) {
        Store.Ride ride = store.rides.get(rideorderid);
        if (ride == null) throw new IllegalArgumentException("no ride " + rideorderid);
        if (!Arrays.asList(states).contains(ride.osid)) throw new IllegalStateException(rideorderid + " is in state " + ride.osid);
        return ride;
    }

    // ---- routes --------------------------------------------------------------------------------------------

    /** Free drivers within rang metres of the point, nearest first, paged by start (from 1) and limit. */
    private Reply nearbyDrivers(Req r) {
        double lat = num(r.param("latitude")), lng = num(r.param("longitude"));
        List<Store.OldDriver> near = new ArrayList<>();
        for (Store.OldDriver d : store.oldDrivers) {
            if (d.ride == null && straightKm(lat, lng, d.latitude, d.longitude) * 1000 <= r.intParam("rang")) near.add(d);
        }
        near.sort((a, b) -> Double.compare(straightKm(lat, lng, a.latitude, a.longitude), straightKm(lat, lng, b.latitude, b.longitude)));
        List<Object> list = new ArrayList<>();
        for (Store.OldDriver d : page(near, r)) {
            list.add(map("driverlocationaddress", d.address, "juli", (double) Math.round(straightKm(lat, lng, d.latitude, d.longitude) * 1000),
                    "latitude", d.latitude, "longitude", d.longitude));
        }
        return ok("获取成功", map("driverLocationList", list));
    }

    /** Each model's price for the route (km, seconds) and service type. */
    private Reply estimate(Req r) {
        if (r.param("distanceTotal") == null) return fail(400, "缺少行程距离");
        double km = num(r.param("distanceTotal"));
        long seconds = Long.parseLong(r.param("timeTotal"));
        List<Object> cars = new ArrayList<>();
        for (Store.CarModel car : store.carModels) {
            cars.add(map("carid", car.carid, "carmodels", car.carmodels, "carinfopicurl", car.carinfopicurl,
                    "calSum", String.valueOf(price(car, r.intParam("stid"), km, seconds))));
        }
        return ok("获取成功", map("carInfoList", cars));
    }

    /** A new ride: waiting for a driver (osid 0), or for its prepayment (osid 12) when it is an airport or charter ride. */
    private Reply submit(Req r) {
        Store.User user = rider(r);
        int stid = r.intParam("stid");
        boolean charter = stid == 3 || stid == 4;
        if (empty(r.param("ridechufadi"))) return fail(400, "尚未选择乘车起点");
        if (!charter && empty(r.param("ridemudidi"))) return fail(400, "尚未选择乘车终点");
        Store.CarModel car = null;
        if (r.intParam("cartype_ctid") == 0) {
            for (Store.CarModel m : store.carModels) {
                if (String.valueOf(m.carid).equals(r.param("carinfo_carid"))) car = m;
            }
            if (car == null) return fail(400, "请选择车型");
        }
        Store.Charter pkg = null;
        for (Store.Charter c : store.charters) {
            if (charter && String.valueOf(c.cbid).equals(r.param("cbid"))) pkg = c;
        }
        if (charter && pkg == null) return fail(400, "请选择包车类型");
        int ridisnow = r.intParam("ridisnow");
        String now = new SimpleDateFormat(TIME).format(new Date());
        String plan = ridisnow == 1 ? planTime(r.param("rideplantime")) : now;
        if (plan == null) return fail(400, "请选择用车时间");

        Store.Ride ride = store.newRide(user);
        ride.ridechufadi = r.param("ridechufadi");
        ride.ridecflatitude = num(r.param("ridecflatitude"));
        ride.ridecflongitude = num(r.param("ridecflongitude"));
        ride.ridemudidi = charter ? "" : r.param("ridemudidi");
        ride.ridemdlatitude = num(r.param("ridemdlatitude"));
        ride.ridemdlongitude = num(r.param("ridemdlongitude"));
        ride.ridisnow = ridisnow;
        ride.rideplantime = plan;
        ride.ridecreatetime = now;
        ride.ctid = r.intParam("cartype_ctid");
        ride.car = car;
        ride.stid = stid;
        ride.cbid = pkg == null ? null : pkg.cbid;
        ride.flightNumber = r.param("flightNumber");
        ride.onArea = r.param("OnArea");
        ride.computeDistanceTotal = pkg != null ? pkg.cbKMNumber : num(r.param("computeDistanceTotal"));
        ride.computeTimeTotal = pkg != null ? pkg.cbSECNumber : (long) num(r.param("computeTimeTotal"));
        if (ride.computeDistanceTotal > 0) {
            ride.main.yusuancarfare = price(car, stid, ride.computeDistanceTotal, ride.computeTimeTotal);
        }
        if (stid != 0) {
            ride.sup.yusuancarfare = ride.main.yusuancarfare;
            ride.osid = 12;
        }
        return ok("下单成功", map("rideid", ride.rideid, "rideorderid", ride.rideorderid));
    }

    /** One ride of the caller by rideorderid; or the caller's rides planned in [begintime, endtime), newest first, paged. */
    private Reply rides(Req r) {
        Store.User user = rider(r);
        List<Store.Ride> found = new ArrayList<>();
        String id = r.param("rideorderid");
        if (id != null) {
            Store.Ride ride = store.rides.get(id);
            if (ride == null || ride.user != user) return fail(400, "订单不存在");
            found.add(ride);
        } else {
            Date from = date(r.param("begintime"), "yyyy-M-d HH:mm:ss"), to = date(r.param("endtime"), "yyyy-M-d HH:mm:ss");
            for (Store.Ride ride : store.rides.values()) {
                Date plan = date(ride.rideplantime, TIME);
                if (ride.user == user && (from == null || !plan.before(from)) && (to == null || plan.before(to))) {
                    found.add(0, ride);
                }
            }
        }
        List<Object> list = new ArrayList<>();
        for (Store.Ride ride : page(found, r)) list.add(rideInfo(ride));
        return ok("获取成功", map("rideInfoList", list));
    }

    /** Where the ride's driver is now (empty before a driver takes it). */
    private Reply driverPosition(Req r) {
        Store.Ride ride = store.rides.get(r.param("rideorderid"));
        if (ride == null || ride.user != rider(r)) return fail(400, "订单不存在");
        List<Object> list = new ArrayList<>();
        if (ride.driver != null) list.add(map("latitude", ride.driver.latitude, "longitude", ride.driver.longitude));
        return ok("获取成功", map("driverLocationList", list));
    }

    /** The coupons the ride may use (good for its stid; they set no least order amount) and the usable gift cards with their balance. */
    private Reply payAssets(Req r) {
        Store.User user = store.sessionUser(r);
        List<Store.OldCoupon> coupons = store.couponsOf(user, r.intParam("stid"));
        List<Store.OldGiftCard> cards = store.giftCardsOf(user, true);
        return ok("获取成功", map("canUseCouponsItemsSum", coupons.size(), "canUseGiftCardInfoSum", cards.size(),
                "canUseGiftCardInfoBalance", cardBalance(cards), "couponsItemsList", coupons, "giftCardInfoList", cards));
    }

    /**
     * Pays the trip's bill (osid 9) or, before the trip, an airport or charter ride's prepayment (osid 12). The parts
     * (WeChat / Alipay, balance, gift cards, a coupon the ride may use) must add up to the amount due and the balance
     * and gift-card parts must be at hand. A WeChat / Alipay part opens a trade for that channel and nothing is charged
     * until it is paid; otherwise the balance and the cards are charged, the coupon is used and the order is paid.
     */
    private Reply pay(Req r, boolean before) {
        Store.User user = store.sessionUser(r);
        Store.Ride ride = store.rideById(r.intParam("rideid"));
        if (ride == null || ride.user != user) return fail(400, "订单不存在");
        Store.PayOrder order = before ? ride.sup : ride.main;
        if (ride.osid != (before ? 12 : 9)) return fail(400, order.paid ? "订单已支付" : "订单当前不能支付");
        int due = before ? order.yusuancarfare : order.factprice;
        double line = num(r.param("LinePrice")), balance = num(r.param("balancePayJinE"));
        double gift = num(r.param("GiftCardDiscountJinE")), off = num(r.param("CouponsDiscountJinE"));
        Store.OldCoupon coupon = null;
        for (Store.OldCoupon c : store.couponsOf(user, ride.stid)) {
            if (off > 0 && c.ClaimCode.equals(r.param("Coupons_id"))) coupon = c;
        }
        if (off > 0 && coupon == null) return fail(400, "没有可用的优惠券");
        if (coupon != null) { // at most what the coupon takes off, and no more than is left to pay
            off = Math.min(Math.min(off, coupon.CouponType == 1 ? due * (100 - coupon.Price) / 100 : coupon.Price), due - line - balance - gift);
        }
        if (gift > cardBalance(store.giftCardsOf(user, true)) + 0.005) return fail(400, "礼品卡余额不足");
        if (Math.abs(line + balance + gift + off - due) > 0.005) return fail(400, "支付金额与订单金额不符");
        if (balance > user.balance) return fail(400, "余额不足");
        int pmtid = r.intParam("pmtid");
        if (line > 0) {
            if (!WECHAT.contains(pmtid) && !ALIPAY.contains(pmtid)) return fail(400, "支付方式有误");
            Store.OldTrade trade = new Store.OldTrade(Store.newId(), ride, line);
            store.oldTrades.put(trade.outTradeNo, trade);
            if (ALIPAY.contains(pmtid)) {
                return ok("下单成功", map("aliPayRes", "out_trade_no=" + trade.outTradeNo + "&total_amount=" + line + "&subject=" + ride.rideorderid));
            }
            return ok("下单成功", map("out_trade_no", trade.outTradeNo,
                    "WXres", map("mweb_url", "http://wxpay.example/mweb?prepay_id=" + trade.outTradeNo)));
        }
        user.balance -= balance;
        if (coupon != null) coupon.used = true;
        store.spendGiftCards(user, gift, ride.rideorderid);
        order.balancePayJinE = (int) Math.round(balance);
        order.factprice = due;
        order.paid = true;
        ride.osid = before ? 0 : 6;
        return ok("支付成功", map());
    }

    /** The state of a WeChat H5 trade. */
    private Reply cancelReasons(Req r) {
        List<Object> list = new ArrayList<>();
        for (String reason : store.cancelReasons) list.add(map("crlContent", reason));
        return ok("获取成功", map("cancelReasonLists", list));
    }

    /**
     * Cancels a ride that has not started: at once while no driver has it, with a reason once one has. The ride
     * becomes osid 2, its driver is free again and a prepayment taken from the balance goes back to it.
     */
    private Reply cancel(Req r) {
        Store.User user = rider(r);
        Store.Ride ride = store.rideById(r.intParam("rideid"));
        if (ride == null || ride.user != user) return fail(400, "订单不存在");
        switch (ride.osid) {
            case 0:
            case 1:
            case 12:
            case 13:
                break;
            case 3:
            case 8:
            case 11:
                if (empty(r.param("cancelReason"))) return fail(400, "请选择取消原因");
                break;
            case 5:
                return fail(400, "行程已开始，无法取消");
            default:
                return fail(400, "订单已结束，无法取消");
        }
        ride.osid = 2;
        ride.cancelReason = r.param("cancelReason");
        ride.ocremarks = r.param("ocremarks");
        if (ride.driver != null) ride.driver.ride = null;
        if (ride.sup.paid) {
            user.balance += ride.sup.balancePayJinE;
            ride.sup.paid = false;
        }
        return ok("订单已取消", map());
    }

    private Reply impressions(Req r) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < store.impressions.size(); i++) list.add(map("uadid", i + 1, "uadcontent", store.impressions.get(i)));
        return ok("获取成功", map("userAndDriverImpressionList", list));
    }

    /** The passenger rates the driver of a finished ride once: 1-5 stars, impression tags by id, a comment. */
    private Reply rate(Req r) {
        Store.Ride ride = store.rides.get(r.param("rideorderid"));
        if (ride == null || ride.user != rider(r)) return fail(400, "订单不存在");
        if (ride.osid != 6) return fail(400, "行程未完成，暂不能评价");
        if (ride.driver.did != r.intParam("did")) return fail(400, "司机信息有误");
        if (ride.rated) return fail(400, "已评价");
        int score = r.intParam("serviceScore");
        if (score < 1 || score > 5) return fail(400, "请选择评分");
        String tags = r.param("uadids");
        for (String tag : empty(tags) ? new String[0] : tags.split(",")) {
            int uadid = Integer.parseInt(tag);
            if (uadid < 1 || uadid > store.impressions.size()) return fail(400, "评价标签有误");
        }
        ride.serviceScore = score;
        ride.uadids = tags;
        ride.ratingDetail = r.param("detail");
        ride.rated = true;
        return ok("评价成功", map());
    }

    // ---- helpers -------------------------------------------------------------------------------------------

    /** The older API's logged-in user of sessionId (calls that send no usid); otherwise ret 401. */
    private Store.User rider(Req r) {
        Store.User user = store.sessions.get(r.param("sessionId"));
        if (user == null) throw new Reply.Refused(fail(401, "登录已失效，请重新登录"));
        return user;
    }

    private static double cardBalance(List<Store.OldGiftCard> cards) {
        double sum = 0;
        for (Store.OldGiftCard card : cards) sum += card.Balance;
        return sum;
    }

    /** The fare table's price of the route for the model (a taxi's meter when null) and service type. */
    private static int price(Store.CarModel car, int stid, double km, long seconds) {
        int price = (car == null ? Store.TAXI_FARE : car).price(km, seconds);
        return stid == 1 || stid == 2 ? price + Store.AIRPORT_FEE : price;
    }

    private Map<String, Object> rideInfo(Store.Ride ride) {
        Store.OldDriver d = ride.driver;
        Map<String, Object> cartype = map("ctid", ride.ctid, "ctype", ride.ctid == 1 ? "出租车" : "专车");
        Object driver = d == null ? null : map("dNickName", d.dNickName, "dname", d.dNickName, "dphone", d.dphone,
                "dtouxiangurl", "driver/" + d.did + ".png",
                "carMessage", map("did", d.did, "carnumber", d.carnumber, "vehicleColor", d.vehicleColor, "cmname", d.cmname,
                        "cartype", cartype, "carInfo", carInfo(d.car == null ? Store.TAXI_FARE : d.car)));
        return map("rideid", ride.rideid, "rideorderid", ride.rideorderid,
                "ridechufadi", ride.ridechufadi, "ridecflatitude", ride.ridecflatitude, "ridecflongitude", ride.ridecflongitude,
                "ridemudidi", ride.ridemudidi, "ridemdlatitude", ride.ridemdlatitude, "ridemdlongitude", ride.ridemdlongitude,
                "rideplantime", ride.rideplantime, "ridecreatetime", ride.ridecreatetime, "ridisnow", ride.ridisnow,
                "stid", ride.stid, "osid", ride.osid, "usid", ride.user.id,
                "computeDistanceTotal", ride.computeDistanceTotal, "computeTimeTotal", ride.computeTimeTotal,
                "drivemile", ride.drivemile, "drivetime", ride.drivetime, "userpingjia", ride.rated ? 1 : 0,
                "cartype", cartype, "carInfo", ride.car == null ? null : carInfo(ride.car), "driver", driver,
                "userinfoTaxiPayMentOrder", payOrder(ride.main, ride), "userinfoTaxiPayMentOrderSup", payOrder(ride.sup, ride));
    }

    private static Map<String, Object> carInfo(Store.CarModel car) {
        return map("carid", car.carid, "carmodels", car.carmodels, "carinfopicurl", car.carinfopicurl);
    }

    private static Map<String, Object> payOrder(Store.PayOrder p, Store.Ride ride) {
        return map("yusuancarfare", p.yusuancarfare, "carfare", p.carfare, "factprice", p.factprice,
                "shareHighwayToll", p.shareHighwayToll, "parkingrate", p.parkingrate, "otherupprice", p.otherupprice,
                "balancePayJinE", p.balancePayJinE, "rideorderid", ride.rideorderid, "usid", ride.user.id);
    }

    /** The app's booking time "yyyy-MM-dd  HH:mm:ss" in the API's form, or null when it is not one. */
    private static String planTime(String text) {
        Date date = empty(text) ? null : date(text.trim().replaceAll("\\s+", " "), "yyyy-MM-dd HH:mm:ss");
        return date == null ? null : new SimpleDateFormat(TIME).format(date);
    }

    private static Date date(String text, String pattern) {
        try {
            return text == null ? null : new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int limit = r.intParam("limit"), from = Math.max(r.intParam("start") - 1, 0) * limit;
        return all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size()));
    }

    private static double pickupKm(Store.OldDriver d, Store.Ride ride) {
        return straightKm(d.latitude, d.longitude, ride.ridecflatitude, ride.ridecflongitude);
    }

    /** Great-circle distance in km. */
    private static double straightKm(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private static double num(String text) {
        return empty(text) ? 0 : Double.parseDouble(text);
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
