package com.telrerio.passenger.ui.myWallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.telrerio.passenger.AppTest;
import com.telrerio.passenger.R;
import com.telrerio.passenger.entity.PaymentBean;
import com.telrerio.passenger.ui.activity.PaymentOrderActivity;
import com.telrerio.server.WalletApi;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the wallet tests do as a user: top up, redeem codes, open an order's payment screen. */
public abstract class WalletTestBase extends AppTest {

    /** Tops the balance up on the wallet's recharge screen (Alipay), then Alipay reports the trade paid. */
    protected void recharge(String amount) throws Exception {
        ActivityController<BalanceRechargeActivity> c = Robolectric.buildActivity(BalanceRechargeActivity.class).setup();
        ((EditText) c.get().findViewById(R.id.etBalanceRecharge)).setText(amount);
        c.get().findViewById(R.id.btnBalanceRecharge).performClick();
        // Confirms the pop with its default choice, Alipay.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btnRechargePop).performClick();
        settle();
        // Without this report the balance would not change.
        assertTrue(WalletApi.channelPaid(server, alipayTrade()));
        c.pause().stop().destroy();
    }

    /** Types the code on the redeem screen (giftOrCoupon 1 gift card, 2 coupon) and confirms. */
    protected AddGiftAndCouponActivity redeem(int giftOrCoupon, String code) throws Exception {
        // giftOrCoupon picks what the screen redeems: 1 a gift card, 2 a coupon.
        Intent intent = new Intent(app, AddGiftAndCouponActivity.class).putExtra("giftOrCoupon", giftOrCoupon);
        AddGiftAndCouponActivity a = Robolectric.buildActivity(AddGiftAndCouponActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.etAddGiftAndCoupon)).setText(code);
        a.findViewById(R.id.btnAddGiftAndCoupon).performClick();
        // Lets the redeem answer arrive before the caller reads the toast or isFinishing.
        settle();
        return a;
    }

    /** The payment screen as SelectCarActivity opens it for the order, loaded. */
    protected PaymentOrderActivity payScreen(int orderId, boolean first) throws Exception {
        // first goes in as the FirstOrTwice extra.
        Intent intent = new Intent(app, PaymentOrderActivity.class).putExtra("orderId", orderId).putExtra("FirstOrTwice", first);
        PaymentOrderActivity a = Robolectric.buildActivity(PaymentOrderActivity.class, intent).setup().get();
        settle();
        return a;
    }

    /** The payment parts the screen would send now. */
    protected static PaymentBean.CombinedPaymentBean body(PaymentOrderActivity pay) {
        // Calls the screen's private setDto by reflection, by name: renaming it breaks this only
        // at run time.
        return ReflectionHelpers.<PaymentBean>callInstanceMethod(pay, "setDto").getCombinedPayment();
    }

    /** Taps a view that sends nothing (the looper runs so the next tap counts). */
    protected static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the work the click posted on the main looper, so the next tap sees its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the pay button and waits for the answer. */
    protected static void pay(Activity a) throws Exception {
        a.findViewById(R.id.payment_order_btn).performClick();
        settle();
    }

    /** The list's row at position, laid out. */
    protected static View row(RecyclerView list, int position) {
        // A RecyclerView has no view holders until it is measured and laid out. At 1080 wide and
        // at most 4000 tall, a row below that height has no holder and fails here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int rows(RecyclerView list) {
        // A list with no adapter yet counts as no rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
