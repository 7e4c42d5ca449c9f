/*
 * Checks that an order message, delivered to JPushReceiver with the same action and extras JPush
 * uses, makes an open SelectCarActivity reload its order or close. The test opens the order screen
 * as the order list would and keeps the loading dialog from the first load. The identity of the
 * latest dialog then shows whether a new detail request started. The ignored messages are sent
 * before any real code, so any later new dialog can only come from a code push.
 */
package com.telrerio.passenger.jpush;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JPushMessageReceiver;
import com.telrerio.passenger.AppTest;
import com.telrerio.passenger.rxnet.LoadingDialog;
import com.telrerio.passenger.ui.activity.SelectCarActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N29: an order push, sent as JPush delivers it, reaches the order screen. */
public class OrderPushTest extends AppTest {

    /**
     * The payload's data "77" matches the orderId given to the screen at launch, so each push
     * concerns the open order.
     */
    private void push(String code) throws Exception {
        deliver(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"code\":\"" + code + "\",\"data\":\"77\"}"), JPushReceiver.class);
        // Runs the work the delivery queued on the main looper, before the caller's longer settle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOrderPushReloadsTheOrderOrClosesItWhenAutoCancelled() throws Exception {
        loggedIn("13900000511");
        Intent fromOrderList = new Intent(app, SelectCarActivity.class)
                .putExtra("orderId", 77).putExtra("orderNumber", "N77").putExtra("source", 1);
        SelectCarActivity order = Robolectric.buildActivity(SelectCarActivity.class, fromOrderList).setup().get();
        settle();
        // The baseline: if no new request starts, this stays the latest dialog.
        Dialog firstLoad = ShadowDialog.getLatestDialog();

        // messages that are no order message, one without a code and one without data, change nothing
        deliver(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE).putExtra(JPushInterface.EXTRA_EXTRA, "{\"data\":\"77\"}"), JPushReceiver.class);
        // This message has no EXTRA_EXTRA at all.
        deliver(new Intent(JPushMessageReceiver.ACTION_RECEIVE_MESSAGE), JPushReceiver.class);
        settle();
        assertSame(firstLoad, ShadowDialog.getLatestDialog());

        // A reload code: the screen must ask for the order detail again, which opens a fresh
        // LoadingDialog.
        push("90001");
        settle();
        // the screen asked the order detail again: a new loading dialog opened for that request
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertNotSame(firstLoad, ShadowDialog.getLatestDialog());

        // This code must show the auto-cancel toast and finish the screen; it comes last because a
        // finishing screen takes no further pushes.
        push("90008");
        settle();
        assertEquals("订单已自动取消", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
    }
}
