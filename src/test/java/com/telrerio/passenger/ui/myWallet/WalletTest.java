/*
 * Drives the wallet screens under Robolectric as a user would, against the server held by the base
 * class, and checks both what the screens show and what the server records. The tests top up
 * through a popup that pays by Alipay, redeem gift-card and coupon codes, and pay orders from the
 * balance or from gift cards. They then read the bills, coupons and gift cards that result, in
 * lists and in detail screens. A screen opened by a tap is built from the intent its opener's
 * shadow recorded as next started. After each click that sends a request, settle() runs before
 * assertions read views or server state.
 */
package com.telrerio.passenger.ui.myWallet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;
import com.telrerio.passenger.ui.activity.InsufficientBalanceActivity;
import com.telrerio.passenger.ui.activity.PaymentOrderActivity;
import com.telrerio.passenger.ui.invoicing.InvoicingToolsActivity;
import com.telrerio.server.WalletApi;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N12 recharge, N15 wallet, N16 bills, N17 coupons, N18/N20 redeeming, N19 gift cards. */
public class WalletTest extends WalletTestBase {

    /**
     * The insufficient-balance button opens a recharge popup for the order price, and the balance
     * rises only once Alipay reports the trade paid. The second option on the screen opens another
     * popup whose confirm starts a new Alipay trade.
     */
    @Test
    public void shortBalanceRechargesThroughThePopAndIsPaidOnlyWhenAlipayIs() throws Exception {
        loggedIn("13900000811");
        // The price extra 30.0 appears in the popup as "30.0" and in the Alipay order string with
        // two decimals, as "30.00".
        Intent intent = new Intent(app, InsufficientBalanceActivity.class).putExtra("price", 30.0);
        ActivityController<InsufficientBalanceActivity> c = Robolectric.buildActivity(InsufficientBalanceActivity.class, intent).setup();
        tap(c.get(), R.id.insufficient_balance_btn);
        // The popup is not in the activity's view tree, so it is taken from the application shadow
        // as the latest popup window shown.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertEquals("30.0", ((TextView) pop.getContentView().findViewById(R.id.tvRechargePopPrice)).getText().toString());
        pop.getContentView().findViewById(R.id.btnRechargePop).performClick();
        settle();

        // PayTask.lastOrderInfo holds the order string the app handed to the Alipay SDK; the JSON
        // fragment checks that the amount went out with two decimals.
        assertTrue(PayTask.lastOrderInfo.contains("\"total_amount\":\"30.00\""));
        // Handing the order to Alipay is not payment, so the balance is still 0 until channelPaid
        // reports the trade; after that it reads 30.
        assertEquals(0, server.balanceOf("13900000811"), 0);
        String paid = alipayTrade();
        assertTrue(WalletApi.channelPaid(server, paid));
        assertEquals(30, server.balanceOf("13900000811"), 0);
        pop.getContentView().findViewById(R.id.imgRechargePopCancel).performClick();
        assertFalse(pop.isShowing());

        // the other choice on the screen opens the pop for password-free payment
        tap(c.get(), R.id.insufficient_balance_check2);
        // With the second option ticked, the same button opens the popup titled for password-free
        // payment instead of the recharge title.
        tap(c.get(), R.id.insufficient_balance_btn);
        pop = shadowOf(app).getLatestPopupWindow();
        assertEquals("免密支付开通", ((TextView) pop.getContentView().findViewById(R.id.tvRechargePopTitle)).getText().toString());
        pop.getContentView().findViewById(R.id.btnRechargePop).performClick();   // 支付宝 is ticked: Alipay it is
        settle();
        // A trade different from the one already paid shows that the confirm started a new Alipay
        // order.
        assertNotEquals(paid, alipayTrade());
        c.pause().stop().destroy();
    }

    /**
     * An empty amount is refused on the screen itself. An amount of 0 gets through to the popup
     * and is refused only after its confirm. Paying by the popup's second choice leaves the
     * balance at 0.
     */
    @Test
    public void walletRechargeRefusesNoAmountAndWeChatLeavesItUnpaid() throws Exception {
        loggedIn("13900000812");
        ActivityController<BalanceRechargeActivity> c = Robolectric.buildActivity(BalanceRechargeActivity.class).setup();
        EditText amount = c.get().findViewById(R.id.etBalanceRecharge);
        // The toast is read straight after the click with no settle(), so the empty field is
        // caught before any request or popup step.
        c.get().findViewById(R.id.btnBalanceRecharge).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // "0" passes the screen's own check and opens the popup; the minimum-amount toast comes
        // only after confirm and settle().
        amount.setText("0");
        c.get().findViewById(R.id.btnBalanceRecharge).performClick();
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.btnRechargePop).performClick();
        settle();
        assertEquals("充值金额必须大于0.01元", ShadowToast.getTextOfLatestToast());

        amount.setText("50");
        c.get().findViewById(R.id.btnBalanceRecharge).performClick();
        pop = shadowOf(app).getLatestPopupWindow().getContentView();
        // The popup's second payment choice is ticked; no channelPaid call follows, so the balance
        // for this user stays 0.
        pop.findViewById(R.id.imgRechargeCheck2).performClick();
        pop.findViewById(R.id.btnRechargePop).performClick();
        settle();
        assertEquals(0, server.balanceOf("13900000812"), 0);
        c.pause().stop().destroy();
    }

    /**
     * The wallet shows the balance with two decimals and the gift-card and coupon counts, each
     * entry row opens its screen, and the counts refresh when the wallet resumes.
     */
    @Test
    public void walletShowsBalanceAndCountsAndOpensItsScreens() throws Exception {
        loggedIn("13900000813");
        // A 100 top-up shows as "100.00"; one coupon and one gift card are redeemed, so each count
        // reads "1张".
        recharge("100");
        redeem(2, "XINREN10");
        redeem(1, "LP100A");
        ActivityController<MyWalletActivity> c = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity wallet = c.get();
        settle();
        assertEquals("100.00", text(wallet, R.id.my_wallet_tv1));
        assertEquals("1张", text(wallet, R.id.tvMyWalletGiftCount));
        assertEquals("1张", text(wallet, R.id.tvMyWalletCouponCount));

        // ids and opens are paired by index: tapping ids[i] must start opens[i]. Each
        // getNextStartedActivity call consumes the recorded intent, so every tap is checked on its
        // own.
        int[] ids = {R.id.balance_recharge, R.id.llMyWalletGiftCard, R.id.llMyWalletGiftCard3, R.id.llMyWalletToCoupon, R.id.title_text1};
        Class<?>[] opens = {BalanceRechargeActivity.class, GiftCardActivity.class, InvoicingToolsActivity.class,
                CouponActivity.class, BillListActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(wallet, ids[i]);
            assertEquals(opens[i].getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        }
        // The wallet only records the intent, so the invoicing screen is built separately to check
        // its title.
        InvoicingToolsActivity invoicing = Robolectric.buildActivity(InvoicingToolsActivity.class).setup().get();
        assertEquals("开票工具", text(invoicing, R.id.all_title_text));

        // codes redeemed meanwhile count when the wallet comes back
        redeem(2, "JIEJI8");
        redeem(1, "LP100B");
        // Pausing and resuming the wallet makes it show the two codes redeemed since it opened, so
        // each count goes from 1 to 2.
        c.pause().resume();
        settle();
        assertEquals("2张", text(wallet, R.id.tvMyWalletGiftCount));
        assertEquals("2张", text(wallet, R.id.tvMyWalletCouponCount));
    }

    /**
     * A 100 recharge and a 30 order paid from the balance give two rows in the first tab and one
     * row in each of the next two. The third tab keeps its list after the activity is recreated.
     */
    @Test
    public void billsListTheBalanceMovementsByTradeType() throws Exception {
        String phone = "13900000814";
        loggedIn(phone);
        recharge("100");
        // orderToPay makes an order of type 1 in area 370200 costing 30 on the server and returns
        // its id; true opens the screen as a first payment.
        PaymentOrderActivity pay = payScreen(WalletApi.orderToPay(server, phone, 1, "370200", 30, false), true);
        // The first payment option is ticked before paying, and the -30.0 row below shows the 30
        // came off the balance.
        tap(pay, R.id.payment_order_check1);
        pay(pay);

        ActivityController<BillListActivity> c = Robolectric.buildActivity(BillListActivity.class).setup();
        BillListActivity bills = c.get();
        settle();
        // Fragments come in tab order: index 0 lists every movement, and indexes 1 and 2 each list
        // one trade type.
        List<Fragment> tabs = bills.getSupportFragmentManager().getFragments();
        RecyclerView all = tabs.get(0).getView().findViewById(R.id.bill_list_rv);
        assertEquals(2, rows(all));
        assertEquals(1, rows(tabs.get(1).getView().findViewById(R.id.bill_list_rv)));
        // Row 1 of the full list is the recharge; its detail shows the money as "100.0", with one
        // decimal, where the wallet showed "100.00".
        row(all, 1).performClick();
        BillDetailsActivity d = Robolectric.buildActivity(BillDetailsActivity.class,
                shadowOf(bills).getNextStartedActivity()).setup().get();
        assertEquals("余额充值", text(d, R.id.tvBillDetailsBusinessType));
        assertEquals("100.0", text(d, R.id.tvBillDetailsMoney));

        ((ViewPager) bills.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Moving the pager to the third tab and settling loads its list, which holds only the
        // payment, shown as a negative amount.
        settle();
        RecyclerView spent = bills.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.bill_list_rv);
        assertEquals(1, rows(spent));
        assertEquals("-30.0", ((TextView) row(spent, 0).findViewById(R.id.item_bill_list_price)).getText().toString());

        // recreated (turned, or back from a killed process), the shown tab keeps its trade type
        bills = c.recreate().get();
        // Recreation replaces the fragments, so the list is looked up again; -30.0 still showing
        // means the third tab kept its trade type.
        settle();
        spent = bills.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.bill_list_rv);
        assertEquals("-30.0", ((TextView) row(spent, 0).findViewById(R.id.item_bill_list_price)).getText().toString());
    }

    /**
     * Covers the coupon list, a coupon's detail, the title item that starts a screen with
     * giftOrCoupon 2, and the coupons an order of a given type can use.
     */
    @Test
    public void couponsListWithTheirDetailAndThoseAnOrderCanUse() throws Exception {
        String phone = "13900000815";
        loggedIn(phone);
        redeem(2, "XINREN10");
        redeem(2, "JIEJI8");
        CouponActivity list = Robolectric.buildActivity(CouponActivity.class).setup().get();
        settle();
        RecyclerView rv = list.findViewById(R.id.rvCoupon);
        assertEquals(2, rows(rv));
        // The detail is built from the intent the list started for row 0, the coupon redeemed
        // first.
        row(rv, 0).performClick();
        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("新人立减券", text(detail, R.id.tvNameCouponRl));
        tap(list, R.id.tvCouponTitle2);
        // The default 0 in getIntExtra would show the extra was missing; 2 is the value redeem
        // uses for coupons.
        assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("giftOrCoupon", 0));

        // an airport order in the coupon's city can use both; a station order only the one for every order
        for (int orderType : new int[]{1, 3}) {
            // Both orders cost 50 in area 370200. From the payment's coupon price, type 1 lists 2
            // usable coupons and type 3 lists 1.
            PaymentOrderActivity pay = payScreen(WalletApi.orderToPay(server, phone, orderType, "370200", 50, false), true);
            pay.findViewById(R.id.tvPayCouponPrice).performClick();
            CouponActivity forOrder = Robolectric.buildActivity(CouponActivity.class,
                    shadowOf(pay).getNextStartedActivity()).setup().get();
            settle();
            assertEquals(orderType == 1 ? 2 : 1, rows(forOrder.findViewById(R.id.rvCoupon)));
        }
    }

    /**
     * A code works once. A repeat of a used code, an unknown code, and a gift code already used by
     * another user are each refused with a toast, and the redeem screen stays open.
     */
    @Test
    public void aCodeRedeemsOnceAndAWrongOrUsedCodeIsRefused() throws Exception {
        loggedIn("13900000816");
        // A successful redeem finishes the screen, so isFinishing tells success from refusal.
        assertTrue(redeem(2, "XINREN10").isFinishing());
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertFalse(redeem(2, "XINREN10").isFinishing());
        assertEquals("该兑换码已使用", ShadowToast.getTextOfLatestToast());
        redeem(2, "NOSUCHCODE");
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());

        assertTrue(redeem(1, "LP50A").isFinishing());
        // Logging in as a second user and being refused shows the used mark belongs to the code,
        // not to the user who redeemed it.
        loggedIn("13900000817");
        assertFalse(redeem(1, "LP50A").isFinishing());
        assertEquals("该兑换码已使用", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Gift cards redeemed after the screen opened appear only when a tab is pulled down. After a
     * 50 order is paid by gift card, one card stays usable showing 30.0 and one moves to spent
     * with a single 30.0 record. Each tab keeps its own card after recreation.
     */
    @Test
    public void giftCardsUsableAndSpentWithTheirRecords() throws Exception {
        String phone = "13900000818";
        loggedIn(phone);
        // opened before any card, so each tab shows its empty state until pulled down
        ActivityController<GiftCardActivity> c = Robolectric.buildActivity(GiftCardActivity.class).setup();
        GiftCardActivity cards = c.get();
        settle();
        List<Fragment> tabs = cards.getSupportFragmentManager().getFragments();
        RecyclerView usable = tabs.get(0).getView().findViewById(R.id.rvFragmentCanUseGiftCard);
        RecyclerView spent = tabs.get(1).getView().findViewById(R.id.rvFragmentCanUseGiftCard);
        // The screen is already showing when these codes are redeemed, so its tabs learn of them
        // only through pullDown.
        redeem(1, "LP30C");
        redeem(1, "LP50B");
        pullDown(tabs.get(0));
        // a card just redeemed has no records, and its detail still goes back
        row(usable, 0).performClick();
        // The first usable card's detail has no use records yet and no right icon in the title,
        // and its back button finishes the screen.
        GiftCardDetailActivity unspent = Robolectric.buildActivity(GiftCardDetailActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(0, rows(unspent.findViewById(R.id.rvGiftCardDetail)));
        assertEquals(View.GONE, unspent.findViewById(R.id.all_title_right_icon).getVisibility());
        tap(unspent, R.id.all_title_back);
        assertTrue(unspent.isFinishing());

        // An order of type 2 costing 50 is paid with the second option ticked, which draws on the
        // gift cards.
        PaymentOrderActivity pay = payScreen(WalletApi.orderToPay(server, phone, 2, "370200", 50, false), true);
        tap(pay, R.id.payment_order_check2);
        pay(pay);
        // The payment changes what both tabs hold, so each is pulled down before its rows are
        // counted.
        pullDown(tabs.get(0));
        pullDown(tabs.get(1));
        assertEquals(1, rows(usable));
        assertEquals("30.0", ((TextView) row(usable, 0).findViewById(R.id.tvPriceGiftCardRvItem)).getText().toString());
        assertEquals(1, rows(spent));
        row(spent, 0).performClick();
        GiftCardDetailActivity detail = Robolectric.buildActivity(GiftCardDetailActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        settle();
        RecyclerView uses = detail.findViewById(R.id.rvGiftCardDetail);
        assertEquals(1, rows(uses));
        assertEquals("消费：30.0", ((TextView) row(uses, 0).findViewById(R.id.tvRvItemPriceNumber)).getText().toString());
        // The gift-card screen's title item passes giftOrCoupon 1, the value redeem uses for gift
        // cards.
        tap(cards, R.id.tvGiftCardTitle2);
        assertEquals(1, shadowOf(cards).getNextStartedActivity().getIntExtra("giftOrCoupon", 0));

        // recreated, each tab keeps its own cards
        cards = c.recreate().get();
        // The recreated activity has new fragments, so the usable list is found again before its
        // row is read.
        settle();
        usable = cards.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvFragmentCanUseGiftCard);
        assertEquals("30.0", ((TextView) row(usable, 0).findViewById(R.id.tvPriceGiftCardRvItem)).getText().toString());
    }

    /** Pulls a gift-card tab down: its cards replace the empty state, and the spinner stops. */
    private static void pullDown(Fragment tab) throws Exception {
        // Tabs whose views were created before any card existed show their empty layout until this
        // refresh fills them.
        SmartRefreshLayout refresh = tab.getView().findViewById(R.id.srlFragmentCanUseGiftCard);
        refresh.autoRefresh();
        settle();
        assertEquals(View.GONE, tab.getView().findViewById(R.id.llFragmentCanUseGiftCard).getVisibility());
        // autoRefresh returns false while a refresh is still running, so true here means the first
        // refresh has ended.
        assertTrue("the spinner stopped", refresh.autoRefresh());
        // The second autoRefresh started another refresh, so settle() lets it finish before the
        // caller reads the list.
        settle();
    }
}
