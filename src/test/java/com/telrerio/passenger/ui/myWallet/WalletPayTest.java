/*
 * Robolectric tests of the order payment screen, built through WalletTestBase helpers: they set up
 * balance, coupons and gift cards, create a priced order on the server, tick payment rows and pay.
 * The checks cover the shown amounts, the amount handed to the payment SDK, the rules that clear
 * or keep rows when another is ticked, and what the server and balance hold afterwards. A channel
 * payment takes effect only once `WalletApi.channelPaid` is called.
 */
package com.telrerio.passenger.ui.myWallet;

import android.content.Intent;
import com.alipay.sdk.app.PayTask;
import com.telrerio.passenger.R;
import com.telrerio.passenger.ui.activity.PaymentOrderActivity;
import com.telrerio.passenger.ui.activity.SelectCarActivity;
import com.telrerio.server.WalletApi;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** N10: paying an order with balance, coupon, gift cards, Alipay or WeChat, and the rules between the rows. */
public class WalletPayTest extends WalletTestBase {

    @Test
    public void balanceAndACouponPayTheOrder() throws Exception {
        String phone = "13900000801";
        loggedIn(phone);
        recharge("100");
        redeem(2, "XINREN10");
        // The last two arguments give an order of 50 yuan, with the `false` flag.
        int order = WalletApi.orderToPay(server, phone, 1, "370200", 50, false);

        PaymentOrderActivity pay = payScreen(order, true);
        assertEquals("50.00元", text(pay, R.id.tvPaySettleAccountsPrice));
        assertEquals("-10.00元", text(pay, R.id.tvPayCouponPrice));
        assertEquals("100.00元", text(pay, R.id.payment_order_tv1));
        tap(pay, R.id.payment_order_check3);
        // Traced: 50 − 10 coupon = 40.
        assertEquals(40, body(pay).getAlipayAmount(), 0);   // Alipay is sent what is left after the coupon
        tap(pay, R.id.payment_order_check1);
        assertEquals("确认支付40.00元", text(pay, R.id.payment_order_btn));
        pay(pay);

        assertEquals("订单支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertEquals(4, server.orderState(order));
        // Traced: 100 − 40 = 60, because the coupon cut the amount taken from the balance.
        assertEquals(60, server.balanceOf(phone), 0);
        // the coupon is used: the next order finds none
        PaymentOrderActivity next = payScreen(WalletApi.orderToPay(server, phone, 1, "370200", 50, false), true);
        assertEquals("暂无可用优惠券", text(next, R.id.tvPayCouponPrice));
    }

    @Test
    public void couponAndGiftCardExcludeEachOtherAndAlipayPaysTheRestOnlyWhenPaid() throws Exception {
        String phone = "13900000802";
        loggedIn(phone);
        redeem(2, "XINREN10");
        redeem(1, "LP30A");
        int order = WalletApi.orderToPay(server, phone, 1, "370200", 50, false);
        PaymentOrderActivity pay = payScreen(order, true);
        // The redeemed card's 30 yuan is listed on its row.
        assertEquals("30.00元", text(pay, R.id.payment_order_tv2));

        tap(pay, R.id.payment_order_check2);
        assertEquals("优惠券与礼品卡不可同时使用", text(pay, R.id.tvPayCouponPrice));
        // Ticking the card drops the coupon, so the full 50 is due again.
        assertEquals("50.00", text(pay, R.id.tvShouldPayPrice));
        tap(pay, R.id.payment_order_check2);
        assertEquals("-10.00元", text(pay, R.id.tvPayCouponPrice));
        tap(pay, R.id.payment_order_check2);
        tap(pay, R.id.payment_order_check3);
        // Traced: 50 − 30 card = 20 left for the channel, which matches the `total_amount` sent
        // below.
        assertTrue(ticked(pay, R.id.payment_order_check2));   // 30 does not cover 50: the card stays with Alipay
        pay(pay);

        assertTrue(PayTask.lastOrderInfo.contains("\"total_amount\":\"20.00\""));
        assertEquals(1, server.orderState(order));   // Alipay answered unpaid: nothing taken
        // While the channel is unpaid, the card keeps its 30.
        assertEquals(30, WalletApi.giftCardBalance(server, "LP30A"), 0);
        assertTrue(WalletApi.channelPaid(server, alipayTrade()));
        assertEquals(4, server.orderState(order));
        // The card is spent only once the payment is confirmed.
        assertEquals(0, WalletApi.giftCardBalance(server, "LP30A"), 0);
    }

    @Test
    public void giftCardsCoveringThePriceClearAlipayAndPayAlone() throws Exception {
        String phone = "13900000803";
        loggedIn(phone);
        redeem(1, "LP30B");
        redeem(1, "LP60A");
        int order = WalletApi.orderToPay(server, phone, 2, "370200", 50, false);
        PaymentOrderActivity pay = payScreen(order, true);

        tap(pay, R.id.payment_order_check3);
        tap(pay, R.id.payment_order_check2);
        assertFalse(ticked(pay, R.id.payment_order_check3));
        // The cards are drawn in order: 30 from the first and 20 from the second, together the 50
        // due.
        assertEquals(List.of(30.0, 20.0), body(pay).getGiftCardList().stream().map(c -> c.getAmount()).collect(Collectors.toList()));
        pay(pay);

        assertEquals("订单支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.orderState(order));
        assertEquals(0, WalletApi.giftCardBalance(server, "LP30B"), 0);
        // Traced: 60 − 20 = 40 left on the second card.
        assertEquals(40, WalletApi.giftCardBalance(server, "LP60A"), 0);
    }

    @Test
    public void aShortBalanceIsRefusedAndWeChatLeavesTheOrderUnpaid() throws Exception {
        String phone = "13900000804";
        loggedIn(phone);
        recharge("20");
        int order = WalletApi.orderToPay(server, phone, 3, "370200", 50, false);
        PaymentOrderActivity pay = payScreen(order, true);

        tap(pay, R.id.payment_order_check1);
        pay(pay);
        // A balance of 20 does not cover 50.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        tap(pay, R.id.payment_order_check4);
        pay(pay);

        assertFalse(pay.isFinishing());
        assertEquals(1, server.orderState(order));
        // Neither attempt took anything from the balance.
        assertEquals(20, server.balanceOf(phone), 0);
    }

    @Test
    public void theFinalPaymentGoesThroughTailMoney() throws Exception {
        String phone = "13900000805";
        loggedIn(phone);
        recharge("20");
        // The order is for 15 yuan, and the final argument is `true`.
        int order = WalletApi.orderToPay(server, phone, 5, "370200", 15, true);
        Intent follow = new Intent(app, SelectCarActivity.class).putExtra("source", 1).putExtra("orderId", order);
        // The following screen is opened before paying, so the test can check that it updates once
        // the payment goes through.
        SelectCarActivity select = Robolectric.buildActivity(SelectCarActivity.class, follow).setup().get();
        // The payment screen is built with `false` here, unlike the other tests.
        PaymentOrderActivity pay = payScreen(order, false);
        assertEquals("15.00元", text(pay, R.id.tvPaySettleAccountsPrice));
        tap(pay, R.id.payment_order_check3);
        pay(pay);
        assertTrue(PayTask.lastOrderInfo.contains("\"total_amount\":\"15.00\""));
        assertFalse(pay.isFinishing());   // Alipay answered unpaid: the screen stays

        tap(pay, R.id.payment_order_check1);
        pay(pay);

        assertTrue(pay.isFinishing());
        assertEquals(11, server.orderState(order));
        // Traced: 20 − 15 = 5.
        assertEquals(5, server.balanceOf(phone), 0);
        assertEquals("行程结束", text(select, R.id.all_title_text));   // the order's screen learns it is paid
    }
}
