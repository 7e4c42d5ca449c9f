/*
 * Drives the older MainActivity's wallet pages from its drawer and checks what each page shows.
 * Each test seeds the server first (gift cards, or a finished ride paid through the app's pay
 * request), then calls start to log in and build the activity. It then clicks a drawer row or
 * button, calling settle after each click so replies arrive before the assertions.
 * MainFragment.stid is static and outlives a test, so it is zeroed after every test. Row texts are
 * read with text, and custom toasts through toastText and collect.
 */
package com.telrerio.passenger.older;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import com.alipay.sdk.app.PayTask;
import com.google.android.material.tabs.TabLayout;
import com.telrerio.fragment.DiscountCouponFragment;
import com.telrerio.fragment.MainFragment;
import com.telrerio.fragment.RechargeFragment;
import com.telrerio.interfaces.PayYuE;
import com.telrerio.passenger.AppTest;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** O15–O20: the older version's coupons, gift cards, recharge and records pages, opened from the drawer. */
public class OldWalletTest extends AppTest {

    /**
     * Set by start; every lookup in the tests goes through this activity's findViewById, so start
     * must run before any lookup.
     */
    private MainActivity main;

    @After
    public void resetService() {
        // payPanelPicksACouponForTheService sets this static to 1; without the reset, later tests
        // would begin with that value.
        MainFragment.stid = 0;
    }

    /** O15: the drawer's coupons list the new-user package; "立即使用" goes back to the map. */
    @Test
    public void drawerCouponsListTheNewUserPackage() throws Exception {
        open("13900001301", R.id.mine_youhuiquan);
        ListView list = main.findViewById(R.id.fragment_discount_coupon_listview);
        // Two rows: the new-user package's discount coupon shown as 8.5 and one with face value
        // 10.0. The select button stays gone when the list is opened from the drawer.
        assertEquals(2, list.getChildCount());
        assertEquals("8.5", text(list.getChildAt(0), R.id.fragment_discount_coupon_item_face_value));
        assertEquals("新用户折扣券", text(list.getChildAt(0), R.id.fragment_discount_coupon_item_type));
        assertEquals("10.0", text(list.getChildAt(1), R.id.fragment_discount_coupon_item_face_value));
        assertEquals(View.GONE, main.findViewById(R.id.fragment_discount_coupon_btn).getVisibility());

        // The button inside the second row, not the row itself, is what returns to the map: the
        // list hides and the main fragment's security-center view shows.
        list.getChildAt(1).findViewById(R.id.fragment_discount_coupon_item_btn).performClick();
        settle();
        assertFalse(list.isShown());
        assertTrue(main.findViewById(R.id.fragment_main_security_center).isShown());
    }

    /** O15 select mode (pay panel): only coupons good for the order's service; the pick shows on the pay panel. */
    @Test
    public void payPanelPicksACouponForTheService() throws Exception {
        start("13900001302");
        MainFragment.stid = 1; // an airport pickup: the 专车 amount-off coupon does not apply
        // Opening the list from the pay panel puts it in select mode, where the row count and the
        // button's visibility differ from the drawer case.
        main.findViewById(R.id.main_pay_canUseCouponsItemsSum).performClick();
        settle();
        ListView list = main.findViewById(R.id.fragment_discount_coupon_listview);
        assertEquals(1, list.getChildCount());
        assertTrue(main.findViewById(R.id.fragment_discount_coupon_btn).isShown());

        // Choosing row 0 closes the list, writes the pick into MainFragment's static pay-info view
        // and checks the coupon box.
        list.performItemClick(list.getChildAt(0), 0, 0);
        settle();
        assertFalse(list.isShown());
        assertEquals("8.5折", MainFragment.main_pay_yhq_info.getText().toString());
        assertTrue(((CheckBox) main.findViewById(R.id.main_pay_canUseCoupons_cb)).isChecked());
        assertEquals(1, DiscountCouponFragment.couponType);
    }

    /** O16: usable cards on the first tab, used-up cards on the second. */
    @Test
    public void giftCardsSplitIntoUsableAndUsedUp() throws Exception {
        String phone = "13900001303";
        // Both activations must succeed before the ride, or the balances checked below would not
        // add up.
        assertTrue(server.activateGiftCard(phone, "8800000000000001", "100001"));
        assertTrue(server.activateGiftCard(phone, "8800000000000003", "100003"));
        start(phone);
        rideOnGiftCards(phone, "R1303", 1303, 118); // 130 due: uses up the 100 card, 30 of the 200 card
        main.findViewById(R.id.mine_lipinka).performClick();
        settle();

        ListView usable = main.findViewById(R.id.fragment_gift_card_positive_listview);
        assertEquals(1, usable.getChildCount());
        assertEquals("卡号：8800000000000003", text(usable.getChildAt(0), R.id.gift_card_item_card_number));
        // The ride cost 130 (12 base plus 118 toll): the 100 card covers 100, the 200 card covers
        // the other 30 and keeps 170.
        assertEquals("170.0", text(usable.getChildAt(0), R.id.gift_card_item_balance));
        ((TabLayout) main.findViewById(R.id.fragment_gift_card_tab)).getTabAt(1).select();
        // Selecting the second tab shows the negative list; settle lets it load before its rows
        // are counted.
        settle();
        ListView usedUp = main.findViewById(R.id.fragment_gift_card_negative_listview);
        assertEquals(1, usedUp.getChildCount());
        assertEquals("卡号：8800000000000001", text(usedUp.getChildAt(0), R.id.gift_card_item_card_number));
    }

    /** O17: a card's "使用记录" lists each order paid with it and the balance left. */
    @Test
    public void giftCardRecordsListItsSpending() throws Exception {
        String phone = "13900001304";
        assertTrue(server.activateGiftCard(phone, "8800000000000005", "100005"));
        start(phone);
        rideOnGiftCards(phone, "R1304", 1304, 18); // 30 due
        main.findViewById(R.id.mine_lipinka).performClick();
        settle();
        ListView cards = main.findViewById(R.id.fragment_gift_card_positive_listview);
        // The record button inside the card's row, not the row itself, opens that card's spending
        // list.
        cards.getChildAt(0).findViewById(R.id.gift_card_item_record).performClick();
        settle();

        ListView records = main.findViewById(R.id.fragment_expense_calendar_listview);
        assertEquals(1, records.getChildCount());
        assertEquals("订单号 R1304", text(records.getChildAt(0), R.id.fragment_expense_calendar_dingdanhao));
        assertEquals("消费 ¥30.0", text(records.getChildAt(0), R.id.fragment_expense_calendar_xiaofeileixing));
        // After 30 is spent the balance is 470, so this card started at 500.
        assertEquals("余额：¥470.0", text(records.getChildAt(0), R.id.fragment_expense_calendar_yue));
    }

    /** O18: a new user adds a card; a wrong password is refused, the right one lists the card. */
    @Test
    public void newUserActivatesAGiftCard() throws Exception {
        open("13900001305", R.id.mine_lipinka);
        // This user has no cards yet, so the positive tab's text view is on screen.
        assertTrue(main.findViewById(R.id.fragment_gift_card_positive_tv).isShown());
        main.findViewById(R.id.fragment_gift_card_positive_addcard).performClick();
        settle();
        EditText code = main.findViewById(R.id.fragment_activate_gift_cards_GiftCardCode);
        EditText pwd = main.findViewById(R.id.fragment_activate_gift_cards_GiftCardPwd);
        code.setText("8800000000000002");
        pwd.setText("000000");
        main.findViewById(R.id.fragment_activate_gift_cards_addcard).performClick();
        settle();
        // A wrong password keeps the activation page open (the code field is still shown) and
        // raises the failure toast.
        assertEquals("激活失败，请检查卡号和密码", toastText());
        assertTrue(code.isShown());

        // Same code with the matching password succeeds and returns to the usable list, where the
        // new card is the first row.
        pwd.setText("100002");
        main.findViewById(R.id.fragment_activate_gift_cards_addcard).performClick();
        settle();
        assertEquals("礼品卡激活成功", toastText());
        ListView usable = main.findViewById(R.id.fragment_gift_card_positive_listview);
        assertTrue(usable.isShown());
        assertEquals("卡号：8800000000000002", text(usable.getChildAt(0), R.id.gift_card_item_card_number));
    }

    /** O19: a preset amount through WeChat H5 (no WeChat here) and Alipay (unpaid); an amount of 0 is refused. */
    @Test
    public void rechargeOrdersStayUnpaid() throws Exception {
        open("13900001306", R.id.mine_chongzhi);
        GridView amounts = main.findViewById(R.id.recharge_gridview);
        assertEquals("50元", text(amounts.getChildAt(0), R.id.recharge_money));
        // Picks the second preset, which the Alipay order below shows is 100, while WeChat H5 is
        // still the chosen way to pay.
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        main.findViewById(R.id.recharge_ok_tv).performClick();
        settle();
        // With no WeChat present, the WeChat path stops at this toast and sends nothing.
        assertEquals("未检测到微信", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.recharge_by_zfb).performClick();
        settle();
        main.findViewById(R.id.recharge_ok_tv).performClick();
        settle();
        // PayTask.lastOrderInfo holds the order string last handed to Alipay; the preset picked
        // above appears in it as total_amount=100.0.
        assertTrue(PayTask.lastOrderInfo.contains("total_amount=100.0"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // An unpaid result gives a failure toast and leaves the confirm button clickable, so the
        // user can try again.
        assertTrue(main.findViewById(R.id.recharge_ok_tv).isClickable());

        Object recharge = null;
        // If several RechargeFragment instances were present, the last one in the list would be
        // used.
        for (Object f : main.getSupportFragmentManager().getFragments()) if (f instanceof RechargeFragment) recharge = f;
        java.lang.reflect.Field money = RechargeFragment.class.getDeclaredField("recharge_money");
        money.setAccessible(true);
        // Forces the private amount to 0.0 through reflection, since no preset offers an amount of
        // 0.
        money.set(recharge, 0.0);
        String sent = PayTask.lastOrderInfo;
        main.findViewById(R.id.recharge_ok_tv).performClick();
        settle();
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());
        // An unchanged lastOrderInfo shows that no new Alipay order was sent for the zero amount.
        assertEquals(sent, PayTask.lastOrderInfo);
    }

    /** O20: "明细" shows the placeholder rows; back returns to the recharge page, which asks WeChat about the order. */
    @Test
    public void rechargeRecordsPageAndBack() throws Exception {
        open("13900001307", R.id.mine_chongzhi);
        // Confirming with the default choice creates an order first, which the recharge page asks
        // WeChat about again when the user comes back.
        main.findViewById(R.id.recharge_ok_tv).performClick();
        settle();
        main.findViewById(R.id.recharge_mingxi).performClick();
        settle();
        ListView rows = main.findViewById(R.id.fragment_detail_listview);
        assertTrue(rows.isShown());
        // The count comes from the adapter rather than getChildCount, because only the rows laid
        // out on screen become children.
        assertEquals(20, rows.getAdapter().getCount());
        assertEquals("0", ((TextView) rows.getChildAt(0)).getText().toString());

        // Clears earlier toasts so the count below sees only what going back produces.
        ShadowToast.reset();
        main.findViewById(R.id.fragment_detail_back).performClick();
        settle();
        assertTrue(main.findViewById(R.id.recharge_ok_tv).isShown());
        assertEquals(0, ShadowToast.shownToastCount()); // the order is known and still NOTPAY: no message
    }

    /** A ride of the user ended at the base fare (12) plus the toll and paid from the gift cards by the app's pay request. */
    private void rideOnGiftCards(String phone, String rideorderid, int rideid, int toll) throws Exception {
        // Seeds an accepted ride for this phone, then walks it through arrive, start and finish,
        // with toll passed to finish.
        server.oldRideAccepted(phone, rideorderid, rideid, 0, "王师傅", "13700013000", "鲁B13000");
        server.oldRides.arrive(rideorderid);
        server.oldRides.start(rideorderid);
        server.oldRides.finish(rideorderid, toll, 0);
        // Pays 12 plus toll through the PayYuE endpoint with the activity's static session and
        // user id, so start must have run first; the reply's message must be 支付成功.
        assertEquals("支付成功", MainActivity.retrofit.create(PayYuE.class).call(MainActivity.sessionId, MainActivity.usid, rideid, 4,
                "余额支付", "用户余额支付", 0.0, 0.0, 0.0, 12.0 + toll, "0").execute().body().getMsg());
    }

    private void start(String phone) throws InterruptedException {
        // loggedInOld runs before the activity is built, so whatever it prepares is already there
        // when setup() creates, starts and resumes it.
        loggedInOld(phone);
        main = Robolectric.buildActivity(MainActivity.class, new Intent().setClassName(app, MainActivity.class.getName()))
                .setup().get();
        settle();
    }

    private void open(String phone, int drawerItem) throws InterruptedException {
        start(phone);
        // drawerItem is the id of a drawer row; clicking it opens that page, and settle waits for
        // the page's requests.
        main.findViewById(drawerItem).performClick();
        settle();
    }

    /**
     * Reads a text view inside a list row; it throws if the row has no view with that id or the
     * view is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        List<TextView> texts = new ArrayList<>();
        // Walks the latest toast's custom view and takes the first TextView found depth-first;
        // get(0) throws if the view holds none.
        collect(ShadowToast.getLatestToast().getView(), texts);
        return texts.get(0).getText().toString();
    }

    private static void collect(View v, List<TextView> out) {
        // Parents are added before their children, so the first entry is the outermost TextView in
        // child order.
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
