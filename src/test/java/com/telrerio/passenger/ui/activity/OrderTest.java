/*
 * Robolectric tests that drive the ride screens against the test server, reached through `server`
 * from AppTest, from pricing a trip to cancelling it and reading its bills. A `@Before` method
 * swaps RxJava's computation scheduler for a `TestScheduler`, so the screens' timers move only
 * when `tick` advances them. Every screen started through `open` is recorded in `opened`, and the
 * `@After` method tears those screens down and resets RxJava. Order state changes are made on the
 * server first and then announced by posting a `JpushOrderMessage` on EventBus. That post makes
 * the open `SelectCarActivity` reload and redraw.
 */
package com.telrerio.passenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alipay.sdk.app.PayTask;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.AppTest;
import com.telrerio.passenger.R;
import com.telrerio.passenger.bean.JpushOrderMessage;
import com.telrerio.passenger.ui.myWallet.BillListActivity;
import com.telrerio.passenger.ui.myWallet.CostDetailActivity;
import com.telrerio.passenger.ui.security.AlarmActivity;
import com.telrerio.passenger.ui.security.LeadEmergencyActivity;
import com.telrerio.server.WalletApi;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N7–N9, N11, N13, N14: ordering a car, its fare, following it, cancelling it, the order list and the cost detail. */
public class OrderTest extends AppTest {
    // A trip of 6.5 km of road in Qingdao: 优至型 10 + 3.5 km × 2 + 13 min × 0.5 = 23.50 yuan.
    private static final double FROM_LAT = 36.0617, FROM_LNG = 120.3844, TO_LAT = 36.1067, TO_LNG = 120.3844;

    /**
     * Holds each controller started through `open`, plus the one the cancel test builds by hand,
     * so that `closeScreens` can tear every one of them down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /** The clock of the screens' timers (RxJava's computation scheduler), moved on only by the test. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void stopTheClock() {
        // This must be installed before any screen subscribes, because timers created earlier
        // would keep the real scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void closeScreens() {
        // Pause, stop and destroy run in lifecycle order, so each screen's subscriptions end
        // before the next test swaps the scheduler again.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        // Restores the default schedulers and any error handler a test set.
        RxJavaPlugins.reset();
    }

    private void tick(long seconds) throws Exception {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // Settling after the advance lets main-looper work posted by the fired timers run before
        // the caller asserts.
        settle();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // `setup()` runs create, start and resume, so the screen has already made its first calls.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        // Settling here lets the replies to those first calls be drawn before the test reads any
        // view.
        settle();
        return c.get();
    }

    /** The intent home sends to price a trip (source 0). */
    private Intent quote(int orderType, double toLat, String useCarDate) {
        // Callers pass an empty `useCarDate` for a real-time order and a date string for a booked
        // one. They pass `toLat` to change the trip's length while the start point and destination
        // names stay the same.
        return new Intent(app, SelectCarActivity.class).putExtra("source", 0).putExtra("orderType", orderType)
                .putExtra("serverType", 1).putExtra("cityCode", "370200").putExtra("cityName", "青岛市")
                .putExtra("provinceName", "山东省").putExtra("departLatitude", FROM_LAT).putExtra("departLongitude", FROM_LNG)
                .putExtra("departLocation", "五四广场").putExtra("departLocationDetail", "市南区东海西路")
                .putExtra("destinationLatitude", toLat).putExtra("destinationLongitude", TO_LNG)
                .putExtra("destinationLocation", "青岛大学").putExtra("destinationLocationDetail", "市南区宁夏路308号")
                .putExtra("sourceDetail", "").putExtra("useCarDate", useCarDate).putExtra("flightNumber", "");
    }

    /** The intent the order list sends to follow an order (source 1). */
    private Intent follow(int orderId) {
        return new Intent(app, SelectCarActivity.class).putExtra("source", 1).putExtra("orderId", orderId);
    }

    private int placed(String phone) {
        // Creates the order on the server directly, with no screen involved, and returns its id.
        return server.placeOrder(phone, 7, 1, "五四广场", FROM_LAT, FROM_LNG, "青岛大学", TO_LAT, TO_LNG);
    }

    /** Taps "confirm" under the car list; where the app asks for an emergency contact first, the rider skips it. */
    private Intent confirm(SelectCarActivity select) throws Exception {
        // `getNextStartedActivity` consumes the intent it returns, so each call yields the next
        // activity that was started.
        select.findViewById(R.id.main_bottom_choose_car_btn).performClick();
        settle();
        Intent next = shadowOf(select).getNextStartedActivity();
        // When the emergency-contact screen came first, its cancel is tapped and the intent read
        // again returns what started after it. If nothing was started, the method returns null.
        if (next != null && next.getComponent().getClassName().equals(LeadEmergencyActivity.class.getName())) {
            open(LeadEmergencyActivity.class, next).findViewById(R.id.btnLeadEmergencyCancel).performClick();
            settle();
            next = shadowOf(select).getNextStartedActivity();
        }
        return next;
    }

    private static String text(Activity a, int id) {
        // Throws `ClassCastException` if the view is not a `TextView`, and `NullPointerException`
        // if the id is absent from the screen.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Scrolling alone does not bind a holder. The measure and layout at 1080×1920 make the
        // `RecyclerView` create the row, and without them `findViewHolderForAdapterPosition`
        // returns null.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Seconds on a "mm:ss" clock. */
    private static int seconds(String clock) {
        // Reads two-digit minutes before the colon and the seconds after it, so "01:05" gives 60 +
        // 5 = 65.
        return Integer.parseInt(clock.substring(0, 2)) * 60 + Integer.parseInt(clock.substring(3));
    }

    /** The waiting view's map holds the start's pin and its two ripple circles. */
    private static void assertStartDrawn(SelectCarActivity select) {
        AMap map = ((MapView) select.findViewById(R.id.mapView)).getMap();
        // Reads the map's private `markers` and `circles` lists by reflection. Exactly one marker
        // and two circles prove the start point was drawn once and not piled up on a redraw.
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(map, "markers")).size());
        assertEquals(2, ((List<?>) ReflectionHelpers.getField(map, "circles")).size());
    }

    private void pushed(String code) throws Exception {
        // The second argument is left empty. Settling lets the subscribers' reload reach the
        // screen before the caller asserts.
        EventBus.getDefault().post(new JpushOrderMessage(code, ""));
        settle();
    }

    @Test
    public void orderingARealTimeCarShowsTheWaitingView() throws Exception {
        loggedIn("13900070701");
        server.setBalance("13900070701", 100);
        SelectCarActivity select = open(SelectCarActivity.class, quote(7, TO_LAT, ""));
        // The quote lists four car types.
        assertEquals(4, ((RecyclerView) select.findViewById(R.id.main_bottom_choose_car_rv)).getAdapter().getItemCount());
        // Selecting row 2 first means the confirm below orders row 1's type only if tapping row
        // 1's price moved the choice.
        row(select, R.id.main_bottom_choose_car_rv, 2).performClick();
        View comfort = row(select, R.id.main_bottom_choose_car_rv, 1);
        assertEquals("预计29.90元", text(comfort.findViewById(R.id.choose_view_tv2)));
        comfort.findViewById(R.id.choose_view_tv2).performClick();   // its price: the fare, and the row is chosen
        // Reading this intent consumes it, so the `getNextStartedActivity` call inside `confirm`
        // sees only what the confirm button starts.
        assertEquals(FareEstimateActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        settle();

        // The waiting view replaces the car list inside the same activity, so the returned intent
        // is not needed.
        confirm(select);

        assertEquals("等待接单", text(select, R.id.all_title_text));
        assertStartDrawn(select);
        select.findViewById(R.id.tvWaitOrderCancel).performClick();
        select.findViewById(R.id.confirm_cancel_commit).performClick();   // 再等等: back to waiting, one clock
        String waited = text(select, R.id.tvWaitOrderCountDown);
        tick(5);
        assertEquals(seconds(waited) + 4, seconds(text(select, R.id.tvWaitOrderCountDown)));
        pushed("90009");   // reloaded while it still waits: the start is drawn again
        assertStartDrawn(select);
        // The order id comes from the server, because the screen does not expose it.
        int order = server.latestOrder("13900070701");
        assertEquals(3, server.orderState(order));
        assertEquals(504, server.accept(order));   // a 舒适型 was ordered: the nearest 舒适型 driver takes it
    }

    @Test
    public void aShortBalanceAsksToTopUpWhilePrepaidTypesGoToPayment() throws Exception {
        loggedIn("13900070702");
        server.setBalance("13900070702", 5);
        Intent next = confirm(open(SelectCarActivity.class, quote(7, TO_LAT, "")));
        assertEquals(InsufficientBalanceActivity.class.getName(), next.getComponent().getClassName());
        // The 18.5 matches the 23.50 fare of the default row less the balance of 5.
        assertEquals(18.5, next.getDoubleExtra("price", 0), 0.001);
        // A result of -1 shows that no order was created when the balance fell short.
        assertEquals(-1, server.latestOrder("13900070702"));

        // Order type 1 with a future date takes the prepaid path, which creates the order before
        // the payment screen opens.
        next = confirm(open(SelectCarActivity.class, quote(1, TO_LAT, "2030-05-01 10:00:00")));
        assertEquals(PaymentOrderActivity.class.getName(), next.getComponent().getClassName());
        int order = server.latestOrder("13900070702");
        assertEquals(order, next.getIntExtra("orderId", 0));
        assertEquals(1, server.orderState(order));
    }

    @Test
    public void theFareBreakdownIsPricedByTheTripsDistance() throws Exception {
        loggedIn("13900070703");
        SelectCarActivity select = open(SelectCarActivity.class, quote(7, TO_LAT, ""));
        row(select, R.id.main_bottom_choose_car_rv, 0).findViewById(R.id.choose_view_tv2).performClick();
        // The fare screen is opened from the intent the price tap started, so the extras it
        // receives are the ones `SelectCarActivity` built.
        FareEstimateActivity fare = open(FareEstimateActivity.class, shadowOf(select).getNextStartedActivity());
        assertEquals("10.00元", text(fare, R.id.tvFareEstimate1));
        // The 3.5 km is the 6.5 km road trip less the 3 km that the start price includes.
        assertEquals("里程费用（3.5公里）", text(fare, R.id.tvFareEstimateTv2));
        assertEquals("7.00元", text(fare, R.id.tvFareEstimate2));
        assertEquals("时长费用（13.0分钟）", text(fare, R.id.tvFareEstimateTv3));
        assertEquals("预估支付金额23.50元", text(fare, R.id.tvFareEstimate6));

        // 1.45 km stays within the start price's 3 km: only the 3 minutes are added
        SelectCarActivity shortTrip = open(SelectCarActivity.class, quote(7, 36.0717, ""));
        // Traced: the 10 yuan start price plus 3 minutes × 0.5 gives 11.50.
        assertEquals("预计11.50元", text(row(shortTrip, R.id.main_bottom_choose_car_rv, 0).findViewById(R.id.choose_view_tv2)));
    }

    @Test
    public void theOrderIsFollowedFromTheDriverComingToTheTripsEnd() throws Exception {
        loggedIn("13900070704");
        server.setBalance("13900070704", 100);
        int order = placed("13900070704");
        // The order is accepted before the screen opens, so following it lands straight on the
        // pickup view.
        server.accept(order);
        SelectCarActivity select = open(SelectCarActivity.class, follow(order));
        assertEquals("等待接驾", text(select, R.id.all_title_text));
        assertEquals("王师傅", text(select, R.id.tvWaitPickUpDriverName));
        assertEquals("0.0元", text(select, R.id.tvInfoWindowPrice));   // the route from the driver to the pickup
        select.findViewById(R.id.imgWaitPickUpPhone).performClick();
        // The phone button starts a dial intent whose data is a `tel:` URI carrying the driver's
        // number.
        assertEquals("tel:13700000501", shadowOf(select).getNextStartedActivity().getDataString());
        select.findViewById(R.id.llWaitPickUpCallPolice).performClick();
        AlarmActivity alarm = open(AlarmActivity.class, shadowOf(select).getNextStartedActivity());
        assertFalse(alarm.findViewById(R.id.tvAlarmOrderDetail).isShown());   // no order summary before the trip

        // The server state is advanced first, so the reload that the push triggers finds the order
        // already arrived.
        server.arrive(order);
        pushed("90001");
        assertEquals("司机已到达", text(select, R.id.all_title_text));

        server.startTrip(order);
        server.driveTo(order, 36.0842, TO_LNG);
        pushed("90010");
        assertEquals("服务中", text(select, R.id.all_title_text));
        // Traced: 10 + (3.25 − 3) km × 2 + 7 min × 0.5 = 10 + 0.5 + 3.5 = 14.0.
        assertEquals("14.0元", text(select, R.id.tvInfoWindowPrice));   // 3.25 km and 7 minutes so far

        server.finishTrip(order);
        pushed("90013");
        assertEquals("行程结束", text(select, R.id.all_title_text));
        assertEquals("23.50", text(select, R.id.tvOrderFinishPrice));
        // The final fare is taken from the balance: 100 − 23.50 = 76.5.
        assertEquals(76.5, server.balanceOf("13900070704"), 0.001);
        tick(60);   // no poll of the driver's way to the pickup is left running
        // A null result shows the info window left the view hierarchy with the end of the trip.
        assertEquals(null, select.findViewById(R.id.tvInfoWindowPrice));
    }

    @Test
    public void cancellingAfterADriverAcceptedCostsAFeeFromTheBalance() throws Exception {
        loggedIn("13900070705");
        server.setBalance("13900070705", 3);
        int order = placed("13900070705");
        server.accept(order);
        SelectCarActivity select = open(SelectCarActivity.class, follow(order));
        select.findViewById(R.id.rlWaitPickUpCancel).performClick();
        select.findViewById(R.id.confirm_cancel_cancel).performClick();
        // The count is kept so the test can prove that the early tap below raised no toast.
        int toasts = ShadowToast.shownToastCount();
        CancelDetailActivity cancel;
        synchronized (server) {   // the stand-in answers nothing until the tap: the fee is not known yet
            // This screen is built by hand rather than through `open`, because `open` settles and
            // would let the fee reply arrive before the tap. It is still added to `opened` so
            // teardown covers it.
            ActivityController<CancelDetailActivity> early = Robolectric.buildActivity(CancelDetailActivity.class,
                    shadowOf(select).getNextStartedActivity()).setup();
            opened.add(early);
            cancel = early.get();
            // Idling the main looper runs only the tasks already posted to it, without waiting on
            // background replies.
            shadowOf(Looper.getMainLooper()).idle();
            cancel.findViewById(R.id.btnCancelDetailCommit).performClick();   // no cancel is sent, the fee is asked for
        }
        // Once the block ends, the held-back reply can land and the screen can show whether the
        // driver had accepted.
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("本次有责取消", text(cancel, R.id.tvCancelDetailResponse));
        cancel.findViewById(R.id.tvCancelDetailResponseDetail).performClick();   // the rules of a real-time order
        assertTrue(shadowOf(cancel).getNextStartedActivity().getStringExtra("url").contains("/real.html"));
        // Settling consumes the rules page's start, so the intent read after the commit tap is the
        // fee screen.
        settle();
        cancel.findViewById(R.id.btnCancelDetailCommit).performClick();
        ImmediatelyOrderCancelActivity fee = open(ImmediatelyOrderCancelActivity.class, shadowOf(cancel).getNextStartedActivity());
        // The fee screen is opened with the fee from the cancel reply, here 5.0 yuan.
        assertEquals("5.0元", text(fee, R.id.tvImmediatelyPrice));
        assertEquals("", text(fee, R.id.tvImmediatelyBalance));   // no figure that isn't the balance
        fee.findViewById(R.id.tvImmediatelyCommit).performClick();   // the balance row, ticked as the screen opens
        settle();
        // The balance of 3 does not cover the 5 yuan fee, so paying from the balance is refused
        // and the order state stays 6.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(6, server.orderState(order));
        List<Throwable> undelivered = new ArrayList<>();   // what would end the app on a device
        // The handler catches errors that RxJava could not deliver to any subscriber. It is set to
        // null again right after the taps, and the empty list proves nothing escaped.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        fee.findViewById(R.id.imgImmediately3).performClick();   // WeChat: there is none here, the fee stays unpaid
        fee.findViewById(R.id.tvImmediatelyCommit).performClick();
        settle();
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(List.of(), undelivered);
        assertEquals(6, server.orderState(order));
        fee.findViewById(R.id.imgImmediately1).performClick();   // one row ticked at a time
        assertFalse(ticked(fee, R.id.imgImmediately3));
        fee.findViewById(R.id.imgImmediately3).performClick();
        fee.findViewById(R.id.imgImmediately2).performClick();   // Alipay answers unpaid
        assertFalse(ticked(fee, R.id.imgImmediately3));
        fee.findViewById(R.id.tvImmediatelyCommit).performClick();
        settle();
        // The payment request carries the full fee formatted to two decimals.
        assertTrue(PayTask.lastOrderInfo.contains("\"total_amount\":\"5.00\""));
        assertEquals(6, server.orderState(order));
        // The order moves to state 12 only after `WalletApi.channelPaid` is called with the trade
        // from `alipayTrade()`.
        assertTrue(WalletApi.channelPaid(server, alipayTrade()));
        assertEquals(12, server.orderState(order));
        // The fee went through the payment channel, so the balance is still 3.
        assertEquals(3, server.balanceOf("13900070705"), 0.001);

        // the next fee screen opens on the balance row again, whatever the last one chose
        server.setBalance("13900070705", 20);
        int paidByBalance = placed("13900070705");
        server.accept(paidByBalance);
        // This fee screen is opened directly with `shouldPrice` and `orderId` extras, skipping the
        // cancel flow.
        fee = open(ImmediatelyOrderCancelActivity.class, new Intent(app, ImmediatelyOrderCancelActivity.class)
                .putExtra("shouldPrice", 5.0).putExtra("orderId", paidByBalance));
        fee.findViewById(R.id.tvImmediatelyCommit).performClick();
        settle();
        assertEquals(12, server.orderState(paidByBalance));
        // Traced: 20 − 5 fee = 15.
        assertEquals(15, server.balanceOf("13900070705"), 0.001);
        assertEquals("取消订单违约金 -5.0", newestBill());
        // Paying a fee finishes both the cancel screen and the screen that follows the order.
        assertTrue(cancel.isFinishing());
        assertTrue(select.isFinishing());
    }

    @Test
    public void cancellingBeforeADriverAcceptedIsFree() throws Exception {
        loggedIn("13900070706");
        int order = placed("13900070706");
        SelectCarActivity select = open(SelectCarActivity.class, follow(order));
        assertEquals("等待接单", text(select, R.id.all_title_text));
        select.findViewById(R.id.tvWaitOrderCancel).performClick();
        select.findViewById(R.id.confirm_cancel_cancel).performClick();
        CancelDetailActivity cancel = open(CancelDetailActivity.class, shadowOf(select).getNextStartedActivity());
        assertEquals("本次无责取消", text(cancel, R.id.tvCancelDetailResponse));
        ((ViewGroup) cancel.findViewById(R.id.rgCancelDetailReason)).getChildAt(1)
                .findViewById(R.id.imgCancelDetailReason).performClick();
        cancel.findViewById(R.id.btnCancelDetailCommit).performClick();
        settle();
        // With no driver assigned, the commit cancels the order at once, with no fee screen.
        assertEquals(12, server.orderState(order));
        assertTrue(select.isFinishing());
    }

    @Test
    public void theOrderListPagesRefreshesAndReopensAnOrder() throws Exception {
        loggedIn("13900070707");
        server.setBalance("13900070707", 100);
        // One finished trip is placed first, and ten open orders after it. `newest` keeps the id
        // of the last one placed.
        int finished = placed("13900070707");
        server.accept(finished);
        server.arrive(finished);
        server.startTrip(finished);
        server.finishTrip(finished);
        int newest = 0;
        for (int i = 0; i < 10; i++) newest = placed("13900070707");

        MyOrderListActivity list = open(MyOrderListActivity.class, new Intent(app, MyOrderListActivity.class));
        RecyclerView rv = list.findViewById(R.id.rvMyOrderList);
        // The first page holds ten rows, all of them open orders.
        assertEquals(10, rv.getAdapter().getItemCount());
        SmartRefreshLayout refresh = list.findViewById(R.id.srlMyOrderList);
        // Loading more appends the finished trip as the eleventh row, at position 10.
        refresh.autoLoadMore();
        settle();
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals("已完成", text(row(list, R.id.rvMyOrderList, 10).findViewById(R.id.tvItemOrderListTitle)));
        // scrolled down and back up in a short window: a row that drew the finished trip is enabled again for an open one
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // The 600-pixel window makes rows leave the screen and be rebound. Each step checks that
        // every visible row's enabled state agrees with its title.
        rv.layout(0, 0, 1080, 600);
        for (int step = 0; step < 40; step++) {
            // The first 20 steps scroll down 200 pixels each, and the last 20 scroll back up the
            // same distance.
            rv.scrollBy(0, step < 20 ? 200 : -200);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View r = rv.getChildAt(i);
                boolean open = text(r.findViewById(R.id.tvItemOrderListTitle)).equals("未结束行程");
                assertEquals(open, r.findViewById(R.id.elItemOrderList).isEnabled());
            }
        }
        // Refreshing reloads from the first page, so the list drops back to ten rows.
        refresh.autoRefresh();
        settle();
        assertEquals(10, rv.getAdapter().getItemCount());

        View first = row(list, R.id.rvMyOrderList, 0);
        assertEquals("未结束行程", text(first.findViewById(R.id.tvItemOrderListTitle)));
        first.findViewById(R.id.llItemOrderList).performClick();
        Intent reopen = shadowOf(list).getNextStartedActivity();
        // The top row is the last order placed, and its tap reopens it through
        // `SelectCarActivity`.
        assertEquals(newest, reopen.getIntExtra("orderId", 0));
        assertEquals("等待接单", text(open(SelectCarActivity.class, reopen), R.id.all_title_text));
    }

    @Test
    public void theCostDetailOfAFinishedTripShowsItsPriceAndPayment() throws Exception {
        loggedIn("13900070708");
        server.setBalance("13900070708", 100);
        // The order is carried through accept, arrive, start and finish on the server before the
        // screen follows it, so the screen opens on the finished view.
        int order = placed("13900070708");
        server.accept(order);
        server.arrive(order);
        server.startTrip(order);
        server.finishTrip(order);
        SelectCarActivity select = open(SelectCarActivity.class, follow(order));
        select.findViewById(R.id.tvOrderFinishPriceDetails).performClick();
        CostDetailActivity cost = open(CostDetailActivity.class, shadowOf(select).getNextStartedActivity());
        assertEquals("实时用车", text(cost, R.id.tvEstimateOrderType));
        assertEquals("里程费用（3.50公里）", text(cost, R.id.tvEstimateMeterPrice1));
        assertEquals("7.00元", text(cost, R.id.tvEstimateMeterPrice2));
        assertEquals("23.50", text(cost, R.id.tvEstimateTotalPrice));
        // With a balance of 100, the whole 23.50 is paid from the balance, which is why the
        // balance line is shown.
        assertEquals("23.50元", text(cost, R.id.tvEstimateBalancePrice2));
        assertTrue(cost.findViewById(R.id.tvEstimateBalancePrice2).isShown());
        assertFalse(cost.findViewById(R.id.llEstimateOthersPrice).isShown()); // no toll, parking or other fee
        // The bill records the same 23.5 taken from the balance.
        assertEquals("订单支付 -23.5", newestBill());
    }

    /** The type and amount of the newest movement on the bills screen. */
    private String newestBill() throws Exception {
        BillListActivity bills = open(BillListActivity.class, new Intent(app, BillListActivity.class));
        // Reads the list in the bills screen's first fragment.
        RecyclerView all = bills.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.bill_list_rv);
        // The `AT_MOST` 4000 height lets the list measure its own rows, and laying it out at that
        // measured height binds the holder at position 0.
        all.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        all.layout(0, 0, 1080, all.getMeasuredHeight());
        View row = all.findViewHolderForAdapterPosition(0).itemView;
        // Returns the name and the amount of that row joined by a single space.
        return ((TextView) row.findViewById(R.id.item_bill_list_name)).getText() + " " + ((TextView) row.findViewById(R.id.item_bill_list_price)).getText();
    }
}
