// Part of the backend stand-in for the app's servers (see BackendStandIn).
package com.telrerio.server;

import static com.telrerio.server.Reply.fail;
import static com.telrerio.server.Reply.map;
import static com.telrerio.server.Reply.ok;
import static com.telrerio.server.Reply.signed;

import java.util.List;

/** The older API's wallet routes: coupons, gift cards and their records, activation, recharge (issue 13). */
final class OldWalletApi {

    private final Store store;

    OldWalletApi(Store store) {
        this.store = store;
    }

    void register(BackendStandIn s) {
        s.older("app/getUseCouponList.ssm", this::coupons);
        s.older("app/getUserGiftCardsList.ssm", this::giftCards);
        s.older("app/getGiftCardDetailsListByGiftCardInfoID.ssm", this::giftCardRecords);
        s.older("app/ActivateGiftCards.ssm", this::activate);
        s.older("app/userRecharge.ssm", this::recharge);
        s.older("app/orderQueryWXH5.ssm", this::queryWeChat);
    }

    /** The user's usable coupons, page start (from 1) of limit rows; with stid only those good for that service. */
    private Reply coupons(Req r) {
        Store.User user = store.sessionUser(r);
        Integer stid = r.param("stid") == null ? null : r.intParam("stid");
        List<Store.OldCoupon> usable = store.couponsOf(user, stid);
        int from = Math.min((r.intParam("start") - 1) * r.intParam("limit"), usable.size());
        int to = Math.min(from + r.intParam("limit"), usable.size());
        return ok("获取成功", map("couponsItemsList", usable.subList(from, to)));
    }

    /** isCanUse 1: cards with a balance and not expired; 0: the others. */
    private Reply giftCards(Req r) {
        Store.User user = store.sessionUser(r);
        return ok("获取成功", map("giftCardInfoList", store.giftCardsOf(user, r.intParam("isCanUse") == 1)));
    }

    private Reply giftCardRecords(Req r) {
        Store.User user = store.sessionUser(r);
        for (Store.OldGiftCard card : store.oldGiftCards.values()) {
            if (card.ID == r.intParam("giftCardInfoID") && card.owner == user) {
                return ok("获取成功", map("giftCardDetailsList", card.records));
            }
        }
        return fail(400, "礼品卡不存在");
    }

    private Reply activate(Req r) {
        Store.User user = store.sessionUser(r);
        if (!store.activateGiftCard(user, r.param("GiftCardCode"), r.param("GiftCardPwd"))) {
            return fail(400, "卡号或密码错误");
        }
        return ok("激活成功", map());
    }

    /**
     * signCo = MD5(amount + salt) → a recharge order, unpaid until the channel confirms it:
     * pmtid 0 WeChat H5 (out_trade_no and the page to pay on), 1 Alipay (the order string for the SDK).
     */
    private Reply recharge(Req r) {
        Store.User user = store.sessionUser(r);
        String amount = r.param("uropaymentjine");
        if (!signed(r.param("signCo"), amount + OldApi.SALT)) return fail(400, "签名错误");
        double money = Double.parseDouble(amount);
        if (money <= 0 || money != Double.parseDouble(r.param("uroreachjine"))) return fail(400, "充值金额错误");
        String outTradeNo = Store.newId();
        int pmtid = r.intParam("pmtid");
        store.recharges.put(outTradeNo, new Store.Recharge(user, money, pmtid));
        if (pmtid == 0) {
            return ok("下单成功", map("out_trade_no", outTradeNo, "WXres",
                    map("mweb_url", "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=" + outTradeNo)));
        }
        return ok("下单成功", map("aliPayRes", "out_trade_no=" + outTradeNo + "&total_amount=" + money
                + "&subject=" + r.param("body")));
    }

    /** The WeChat trade state of a recharge order or a ride's payment (NOTPAY until paid). */
    private Reply queryWeChat(Req r) {
        Store.Recharge order = store.recharges.get(r.param("out_trade_no"));
        if (order != null) return ok("查询成功", map("WXres", map("trade_state", order.tradeState)));
        // a ride's payment (OldRideApi)
        Store.OldTrade trade = store.oldTrades.get(r.param("out_trade_no"));
        if (trade == null) return fail(400, "订单不存在");
        return ok("查询成功", map("WXres", map("trade_state", trade.paid ? "SUCCESS" : "NOTPAY")));
    }
}
