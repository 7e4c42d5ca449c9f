package com.telrerio.passenger.older;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import cn.jpush.android.api.JPushInterface;
import com.telrerio.bean.OrderInfoBase;
import com.telrerio.bean.SubmitOrderBean;
import com.telrerio.fragment.CancelOrderFragment;
import com.telrerio.fragment.DiscountCouponFragment;
import com.telrerio.fragment.MainFragment;
import com.telrerio.fragment.MyJourneyFragment;
import com.telrerio.fragment.MyOrderLalFragment;
import com.telrerio.fragment.SelectAddressFragment;
import com.telrerio.interfaces.CancelOrder;
import com.telrerio.interfaces.PayYuE;
import com.telrerio.interfaces.SubmitOrder;
import com.telrerio.jpush.JPushReceiver;
import com.telrerio.passenger.AppTest;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * O5–O14: ordering a ride on the older MainFragment and following it to its bill, rating and trip list. The user
 * stands at 五四广场 (the location stand-in's default); 青岛站 is 8.46 km away by the route search stand-in (16.9 min),
 * which the stand-in's fare table prices at 41 yuan for a 舒适型 (12 + 8.46 × 2.4 + 16.9 × 0.5).
 */
public class OldRideTest extends AppTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void newProcess() {
        // These statics outlive a single test; they are reset so each test starts as a fresh
        // process would.
        MainFragment.stid = 0;
        MainFragment.isFirst = true;
        MainFragment.isInSelectCar = false;
        MainActivity.myOrderLal = false;
        JPushReceiver.rideorderid = "";
        JPushReceiver.rideid = 0;
    }

    @After
    public void close() {
        // Destroying the activity stops its timers and pending requests before the next test runs.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** O5: dragging the map sets the start to the place at its centre; the destination comes from the POI search. */
    @Test
    public void theStartFollowsTheMapAndTheDestinationComesFromTheSearch() throws Exception {
        start("13900001201");
        assertEquals("五四广场", text(R.id.fragment_main_zc_start_tv));
        // Moves the centre next to 青岛站, whose coordinates order() sends as 36.0646, 120.3121.
        map().moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps.model.LatLng(36.0647, 120.3122), 16));
        settle();
        assertEquals("青岛站", text(R.id.fragment_main_zc_start_tv));
        pick(R.id.fragment_main_zc_end, "栈桥");
        assertEquals("栈桥", text(R.id.fragment_main_zc_end_tv));
        // Picking the end leaves the start unchanged.
        assertEquals("青岛站", text(R.id.fragment_main_zc_start_tv));
        pick(R.id.fragment_main_zc_start, "五四广场");
        assertEquals("五四广场", text(R.id.fragment_main_zc_start_tv));
        // A search does not rotate the map.
        assertEquals(0, map().getCameraPosition().bearing, 0); // the map is not turned
    }

    /** O6: the free cars within 5 km of the map's centre show as markers with their distance. */
    @Test
    public void nearbyCarsShowWithTheirDistance() throws Exception {
        start("13900001202");
        List<String> infos = new ArrayList<>();
        // The markers list and each marker's options are private, so they are read by reflection.
        for (Object marker : (List<?>) ReflectionHelpers.getField(mainFragment(), "markers")) {
            Object options = ReflectionHelpers.getField(marker, "options");
            infos.add(ReflectionHelpers.getField(options, "title") + " " + ReflectionHelpers.getField(options, "snippet"));
        }
        // One distance below a kilometre and one above, so both unit forms of the snippet are
        // checked.
        assertTrue(infos.toString(), infos.contains("东海西路 距离：586.0米"));
        assertTrue(infos.toString(), infos.contains("燕儿岛路 距离：1.038公里"));
    }

    /** O7 (and O8's prepay panel): the flight number typed for an airport pickup goes with the order. */
    @Test
    public void theFlightNumberGoesWithTheAirportPickup() throws Exception {
        start("13900001203");
        // Tab index 2 orders the airport pickup, sent as stid 1 below.
        MainFragment.main_zc_tab.getTabAt(2).select();
        click(R.id.hang_ban_hao_ll);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("MU5678");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("MU5678", text(R.id.hang_ban_hao_tv));
        click(R.id.fragment_main_zc_time);
        // tv_ok confirms the time picker's preselected time.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();
        pick(R.id.fragment_main_zc_end, "机场");
        String price = text(R.id.fragment_main_estimated_price);
        click(R.id.fragment_main_zc_suborder);

        assertEquals(price, text(R.id.order_money));
        assertEquals(View.VISIBLE, main().findViewById(R.id.main_sj_pay_ll).getVisibility());
        Map<String, Object> ride = server.oldRides.ride(JPushReceiver.rideorderid);
        assertEquals("MU5678", ride.get("flightNumber"));
        assertEquals(1, ride.get("stid"));
        assertEquals(12, ride.get("osid")); // waits for its prepayment
        // The prepaid fare is the shown estimate, sent as an integer.
        assertEquals(Integer.valueOf(price), ((Map<?, ?>) ride.get("userinfoTaxiPayMentOrderSup")).get("yusuancarfare"));
    }

    /** O8 charter: the package is picked from the types the server sent; a tap before they came opens nothing. */
    @Test
    public void theCharterPackageIsPickedFromTheTypesServed() throws Exception {
        loggedInOld("13900001215");
        synchronized (server) { // a slow server: the types have not come when the rider taps
            controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
            activity = controller.get();
            MainFragment.main_zc_tab.getTabAt(3).select();
            // This tap comes before any reply is handled; only the tap after settle() below opens
            // the package picker.
            main().findViewById(R.id.fragment_main_rz_ll).performClick();
        }
        settle();
        click(R.id.fragment_main_rz_ll);
        // tv_ok takes the picker's preselected package.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        settle();
        assertEquals("日租 8小时100公里", text(R.id.fragment_main_rz_tv));
        // The charter tab sends stid 3.
        assertEquals(3, MainFragment.stid);
    }

    /** O8: both ends set, each car model is priced for the route; the car swiped to is ordered and waits for a driver. */
    @Test
    public void theChosenCarIsPricedAndOrdered() throws Exception {
        start("13900001204");
        pick(R.id.fragment_main_zc_end, "青岛站");
        // 12 + 20.30 + 8.45 = 40.75, shown rounded to 41.
        assertEquals("41", text(R.id.fragment_main_estimated_price));
        ((ViewPager) main().findViewById(R.id.fragment_main_viewpager)).setCurrentItem(1, false); // swiped to the second car
        assertEquals("商务型", text(R.id.fragment_main_carinfo_carmodels));
        assertEquals("57", text(R.id.fragment_main_estimated_price)); // 18 + 8.46 × 3.2 + 16.9 × 0.7
        // A touch 10 px inside the page's top-left corner; the chosen model has to stay the same.
        tapLeftOf(((ViewGroup) main().findViewById(R.id.fragment_main_viewpager)).getChildAt(1)); // the chosen car itself
        assertEquals("商务型", text(R.id.fragment_main_carinfo_carmodels));
        click(R.id.fragment_main_zc_suborder);

        // The progress bar shows while the ride waits for a driver.
        assertEquals(View.VISIBLE, main().findViewById(R.id.fragment_main_progress).getVisibility());
        Map<String, Object> ride = server.oldRides.ride(JPushReceiver.rideorderid);
        // osid 0 is a new ride with no driver yet.
        assertEquals(0, ride.get("osid"));
        assertEquals("青岛站", ride.get("ridemudidi"));
        // The car swiped to goes out as carid 2, with the 57 estimate below.
        assertEquals(2, ((Map<?, ?>) ride.get("carInfo")).get("carid"));
        assertEquals(57, ((Map<?, ?>) ride.get("userinfoTaxiPayMentOrder")).get("yusuancarfare"));
    }

    /** O8 taxi: it needs a destination, one other than the start; then it is ordered without a car model. */
    @Test
    public void aTaxiNeedsADestinationOtherThanTheStart() throws Exception {
        start("13900001205");
        click(R.id.fragment_main_chuzuche);
        click(R.id.fragment_main_czc_ljyc);
        assertEquals("尚未选择乘车终点", ShadowToast.getTextOfLatestToast());
        // The same place as the start.
        pick(R.id.fragment_main_czc_end, "五四广场");
        click(R.id.fragment_main_czc_ljyc);
        assertEquals("起点和终点不能相同", ShadowToast.getTextOfLatestToast());
        pick(R.id.fragment_main_czc_end, "青岛站");
        click(R.id.fragment_main_czc_ljyc);

        Map<String, Object> ride = server.oldRides.ride(JPushReceiver.rideorderid);
        assertEquals("出租车", ((Map<?, ?>) ride.get("cartype")).get("ctype"));
        // A taxi order carries no car model.
        assertEquals(null, ride.get("carInfo"));
        assertEquals(View.VISIBLE, main().findViewById(R.id.fragment_main_progress).getVisibility());
    }

    /** O9: the driver's accept, arrival, start and finish reach the passenger by push, each with its panel. */
    @Test
    public void theTripIsFollowedFromTheAcceptToTheBill() throws Exception {
        start("13900001206");
        pick(R.id.fragment_main_zc_end, "青岛站");
        click(R.id.fragment_main_zc_suborder);
        String id = JPushReceiver.rideorderid;
        int rideid = JPushReceiver.rideid;
        // Opening the safety centre and going back must leave the ride panel ready for the pushes.
        click(R.id.fragment_main_security_center);
        back();

        // accept returns the key1 that the server would push.
        push(server.oldRides.accept(id), id, rideid);
        assertEquals("司机已接单", text(R.id.app_name));
        Map<?, ?> driver = (Map<?, ?>) server.oldRides.ride(id).get("driver");
        assertEquals(driver.get("dNickName"), text(R.id.main_sj_name));
        assertEquals(((Map<?, ?>) driver.get("carMessage")).get("carnumber"), text(R.id.main_sj_car_number));
        assertTrue(text(R.id.main_sj_distance).matches("[0-9.]+")); // the driver's route to the passenger
        push(server.oldRides.arrive(id));
        assertEquals("司机到达乘客预约地点", text(R.id.app_name));
        assertEquals(View.GONE, main().findViewById(R.id.main_sj_distance_ll).getVisibility());
        push(server.oldRides.start(id));
        assertEquals("服务中", text(R.id.app_name));
        assertEquals("8.46", text(R.id.main_sj_distance)); // now the route left to 青岛站
        push(server.oldRides.finish(id, 5, 3));
        assertEquals("支付行程", text(R.id.app_name));
        assertEquals("49", text(R.id.order_money)); // 41 + 5 toll + 3 parking
        assertEquals(View.VISIBLE, main().findViewById(R.id.zhangdanmingxi_unpaid_ll).getVisibility()); // 服务中 hid it
        click(R.id.main_zhangdanmingxi);
        View detail = shown(MyOrderLalFragment.class).getView();
        assertEquals("5.0 3.0 41.0", text(detail, R.id.fragment_my_order_lal_guolufei) + " "
                + text(detail, R.id.fragment_my_order_lal_tingchefei) + " " + text(detail, R.id.fragment_my_order_lal_chefei));
        back();
        click(R.id.main_pay_canUseCouponsItemsSum);
        back(); // no coupon chosen: the pay panel stays
        assertEquals("支付行程", text(R.id.app_name));
        assertEquals(View.VISIBLE, main().findViewById(R.id.main_sj_pay_ll).getVisibility());
        click(R.id.fragment_main_pay); // nothing in the balance and no other way chosen
        assertEquals("余额不足，请选择另外一种支付方式", ShadowToast.getTextOfLatestToast());
        // After a failed payment the button stays clickable, so the rider can pay again.
        assertTrue(main().findViewById(R.id.fragment_main_pay).isClickable());
    }

    /** O10: a finished ride reopened from my trips is paid from the balance; then the rating opens. */
    @Test
    public void aFinishedRideIsPaidFromTheBalance() throws Exception {
        // 100 credited, minus 49 paid, leaves 51.
        server.oldRides.credit("13900001207", 100);
        start("13900001207");
        String id = finishedRide("13900001207", false).getRideorderid();
        // A taxi ride, so the trip list has a different row for the recycling check below.
        String taxi = order(1, null).getRideorderid();
        reopen(id);
        // any() rather than shown(): the trips fragment is hidden once the ride is reopened.
        ListView trips = any(MyJourneyFragment.class).getView().findViewById(R.id.my_journey_listview);
        View row = trips.getAdapter().getView(position(trips, id), null, trips); // 未付款 49.0元
        trips.getAdapter().getView(position(trips, taxi), row, trips); // the same row, recycled for the taxi ride
        // The recycled row must not keep the first ride's 未付款 and 49.0元.
        assertEquals("", text(row, R.id.my_order_list_dingdanzhuangtai) + text(row, R.id.my_order_list_factprice));
        assertEquals("支付行程", text(R.id.app_name));
        click(R.id.main_zhangdanmingxi);
        // Viewing the bill and going back keeps the pay panel.
        back();
        click(R.id.fragment_main_pay);

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(51.0, server.oldRides.balance("13900001207"), 0);
        assertEquals(6, server.oldRides.ride(id).get("osid"));
        // Paying opens the rating popup.
        assertTrue(((PopupWindow) ReflectionHelpers.getField(mainFragment(), "impressionPop")).isShowing());
    }

    /** O10: the ride's coupons and gift cards pay with the balance: a coupon takes its amount off, a card pays what it holds. */
    @Test
    public void aCouponOrAGiftCardPaysWithTheBalance() throws Exception {
        String phone = "13900001214";
        server.oldRides.credit(phone, 100);
        assertTrue(server.activateGiftCard(phone, "8800000000000004", "100004"));
        start(phone);
        reopen(finishedRide(phone, false).getRideorderid());
        // Two coupons are offered for this ride.
        assertEquals("2张可用", text(R.id.main_pay_coupons_tv));
        click(R.id.main_pay_canUseCouponsItemsSum);
        ListView coupons = activity.findViewById(R.id.fragment_discount_coupon_listview);
        coupons.performItemClick(coupons.getChildAt(1), 1, 0); // 专车立减券, 10 off
        settle();
        click(R.id.fragment_main_pay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 49 − 10 = 39 paid, 100 − 39 = 61 left.
        assertEquals(61.0, server.oldRides.balance(phone), 0);

        String id = order().getRideorderid();
        server.oldRides.accept(id);
        server.oldRides.arrive(id);
        server.oldRides.start(id);
        // 41 + 160 + 3 = 204: the card pays 200, the balance 4, leaving 61 − 4 = 57.
        server.oldRides.finish(id, 160, 3); // 204 due, more than the card's 200
        reopen(id);
        assertEquals("1张可用", text(R.id.main_pay_coupons_tv)); // the other coupon is used
        assertEquals("¥61.0", text(R.id.main_pay_yue_tv));
        assertEquals("", text(R.id.main_pay_yhq_info)); // the last ride's coupon is not kept
        click(R.id.main_pay_canUseCouponsItemsSum);
        back(); // the list only opened: nothing picked
        // The static coupon amount stays 0 when nothing is picked.
        assertEquals(0, DiscountCouponFragment.price, 0);
        ((CheckBox) main().findViewById(R.id.main_pay_canUseGiftCard_cb)).setChecked(true);
        click(R.id.fragment_main_pay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(57.0, server.oldRides.balance(phone), 0);
        assertEquals(6, server.oldRides.ride(id).get("osid"));
    }

    /** O10: a balance short of the fare needs another way; WeChat's part opens a trade that stays unpaid here. */
    @Test
    public void aShortBalanceNeedsAnotherWayAndWeChatStaysUnpaid() throws Exception {
        String phone = "13900001208";
        // 20 is less than the 49 due.
        server.oldRides.credit(phone, 20);
        start(phone);
        String id = finishedRide(phone, false).getRideorderid();
        reopen(id);
        click(R.id.fragment_main_pay);
        assertEquals("额度不足,无法支付", ShadowToast.getTextOfLatestToast());
        assertTrue(main().findViewById(R.id.fragment_main_pay).isClickable());
        ((RadioButton) main().findViewById(R.id.main_pay_weixin_cb)).setChecked(true);
        click(R.id.fragment_main_pay);
        // No WeChat app is installed here, yet the trade is still created.
        assertEquals("未检测到微信", ShadowToast.getTextOfLatestToast());
        // Pause and resume act as the return from the pay page.
        controller.pause().resume(); // back from the pay page: the trade is asked for, still unpaid
        settle();

        assertEquals("支付行程", text(R.id.app_name));
        assertEquals(9, server.oldRides.ride(id).get("osid"));
        // osid 9: the trade is open but unpaid, and none of the balance was taken.
        assertEquals(20.0, server.oldRides.balance(phone), 0);
    }

    /** O11: once a driver has the ride, cancelling asks for a reason and sends it with the note. */
    @Test
    public void cancellingAfterADriverTookTheRideNeedsAReason() throws Exception {
        start("13900001209");
        pick(R.id.fragment_main_zc_end, "青岛站");
        click(R.id.fragment_main_zc_suborder);
        String id = JPushReceiver.rideorderid;
        push(server.oldRides.accept(id));
        SubmitOrderBean.DataBean.DatabodyBean other = order(); // the rider's other ride, and a push about it
        // A push about the other ride must leave this ride's panel as it is.
        push(2, other.getRideorderid(), other.getRideid());
        for (int i = 0; i < 2; i++) { // first the rider decides not to cancel and goes back to the ride
            if (i == 1) back();
            click(R.id.fragment_main_cancel_order);
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel_bt).performClick();
            settle();
        }
        assertEquals("司机已接单", text(R.id.app_name));

        View cancel = shown(CancelOrderFragment.class).getView();
        click(cancel, R.id.fragment_cancel_btn);
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) cancel.findViewById(R.id.radiogroup)).getChildAt(1).performClick();
        ((EditText) cancel.findViewById(R.id.edittext)).setText("临时有事");
        // The second reason in the group is sent as 司机迟到或联系不上.
        click(cancel, R.id.fragment_cancel_btn);

        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        Map<String, Object> ride = server.oldRides.ride(id);
        assertEquals(2, ride.get("osid"));
        assertEquals("司机迟到或联系不上", ride.get("cancelReason"));
        assertEquals("临时有事", ride.get("ocremarks"));
        // The other ride is untouched by this cancel.
        assertEquals(0, server.oldRides.ride(other.getRideorderid()).get("osid"));
        assertEquals(View.VISIBLE, main().findViewById(R.id.fragment_main_rgp).getVisibility());
        // The back press in the loop was taken by the ride screen and never counted toward leaving
        // the app.
        assertFalse(ShadowToast.showedToast("再按一次退出程序"));
    }

    /** O11: before any driver has the ride, it is cancelled at once, without a reason. */
    @Test
    public void aRideNoDriverHasIsCancelledAtOnce() throws Exception {
        start("13900001210");
        pick(R.id.fragment_main_zc_end, "青岛站");
        click(R.id.fragment_main_zc_suborder);
        click(R.id.fragment_main_cancel_order);
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_bt).performClick();
        settle();

        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.oldRides.ride(JPushReceiver.rideorderid).get("osid"));
        assertEquals(View.VISIBLE, main().findViewById(R.id.fragment_main_rgp).getVisibility());
    }

    /** O12: the passenger rates the driver of a paid ride once, with stars, tags and a comment. */
    @Test
    public void thePassengerRatesTheDriverOnce() throws Exception {
        start("13900001211");
        String early = finishedRide("13900001211", true).getRideorderid();
        String id = finishedRide("13900001211", true).getRideorderid();
        reopen(early);
        // No settle here, so the request for the tags has not been answered when the rating is
        // sent.
        main().findViewById(R.id.pingjiasiji).performClick();
        SystemClock.sleep(1000); // a second on, the tags still on their way
        click(((PopupWindow) ReflectionHelpers.getField(mainFragment(), "impressionPop")).getContentView(), R.id.impression_btn);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast()); // sent before the tags came, with none
        // A rating sent before the tags arrive carries none.
        assertEquals("", server.oldRides.ride(early).get("uadids"));
        reopen(id);
        click(R.id.pingjiasiji);
        View pop = ((PopupWindow) ReflectionHelpers.getField(mainFragment(), "impressionPop")).getContentView();
        ((RatingBar) pop.findViewById(R.id.impression_rating)).setRating(4);
        GridView tags = pop.findViewById(R.id.impression_gridView);
        // Tags at positions 0 and 2 are sent as 1,3, as the assert below shows.
        for (int i : new int[]{0, 2}) {
            // Each getView with a null convertView builds a fresh row, so the checked state in the
            // row built next must come from the adapter.
            find(tags.getAdapter().getView(i, null, tags), CheckBox.class).setChecked(true);
        }
        View row = tags.getAdapter().getView(0, null, tags);
        assertTrue(find(row, CheckBox.class).isChecked());
        // The reused row has to show the second tag unchecked, not keep the first tag's state.
        tags.getAdapter().getView(1, row, tags); // the row scrolled away, recycled for the second tag
        assertFalse(find(row, CheckBox.class).isChecked());
        ((EditText) pop.findViewById(R.id.impression_edittext)).setText("很好");
        click(pop, R.id.impression_btn);

        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> ride = server.oldRides.ride(id);
        assertEquals(4, ride.get("serviceScore"));
        assertEquals("1,3", ride.get("uadids"));
        assertEquals("很好", ride.get("detail"));
        reopen(id);
        // Once rated, the ride can no longer be rated again.
        assertEquals("已评价", text(R.id.pingjiasiji));
    }

    /** O13: a finished ride's fee detail: the route, toll, parking, fare, total, distance and time. */
    @Test
    public void theFeeDetailOfAFinishedRide() throws Exception {
        start("13900001212");
        String id = finishedRide("13900001212", true).getRideorderid();
        reopen(id);
        assertEquals("订单已完成", text(R.id.app_name));
        click(R.id.zhangdanmingxi_paid);

        View detail = shown(MyOrderLalFragment.class).getView();
        assertEquals("五四广场", text(detail, R.id.fragment_my_order_lal_start));
        assertEquals("青岛站", text(detail, R.id.fragment_my_order_lal_end));
        assertEquals("5.0", text(detail, R.id.fragment_my_order_lal_guolufei));
        assertEquals("3.0", text(detail, R.id.fragment_my_order_lal_tingchefei));
        assertEquals("41.0", text(detail, R.id.fragment_my_order_lal_chefei));
        assertEquals("49.0", text(detail, R.id.fragment_my_order_lal_zongji));
        // 8.46 km shown truncated to whole kilometres.
        assertEquals("8公里", text(detail, R.id.drivemile_tv));
        // 16.9 minutes shown truncated to 16.
        assertEquals("16分钟", text(detail, R.id.drivetime_tv));
    }

    /** O14: my trips lists this month's rides ten at a time, loads the rest at the list's end, and reopens one. */
    @Test
    public void myTripsPageByTenAndReopenOne() throws Exception {
        start("13900001213");
        SubmitOrderBean.DataBean.DatabodyBean first = order();
        // Cancelled straight through the API, so it is the oldest of the 11 rides: 10 on the first
        // page, 1 on the next.
        MainActivity.retrofit.create(CancelOrder.class).call(MainActivity.sessionId, first.getRideid(), "", "").execute();
        SubmitOrderBean.DataBean.DatabodyBean waiting = null;
        for (int i = 0; i < 10; i++) waiting = order();
        activity.findViewById(R.id.mine_xingcheng).performClick();
        settle();
        ListView list = shown(MyJourneyFragment.class).getView().findViewById(R.id.my_journey_listview);
        assertEquals(10, rows(list));
        // The loading indicator hides once the page has arrived.
        assertEquals(View.INVISIBLE, shown(MyJourneyFragment.class).getView().findViewById(R.id.my_journey_pb).getVisibility());
        scrollToEnd(list);
        assertEquals(11, rows(list));
        scrollToEnd(list); // an empty page: nothing more
        scrollToEnd(list);
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        tapRow(list, waiting.getRideorderid());
        click(R.id.fragment_main_security_center);
        back(); // back on the waiting ride, then back to the list
        // The ride panel is shown and the home tabs stay hidden.
        assertEquals(View.GONE, main().findViewById(R.id.fragment_main_rgp).getVisibility());
        back();
        tapRow(list, first.getRideorderid());
        // A cancelled ride opens in the cancelled panel, with its route.
        assertEquals("订单已取消", text(R.id.app_name));
        assertEquals("五四广场", text(R.id.main_canceled_start_tv));
        assertEquals("青岛站", text(R.id.main_canceled_end_tv));
    }

    // ---- the user's steps -------------------------------------------------------------------------------------

    private void start(String phone) throws Exception {
        loggedInOld(phone);
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        activity = controller.get();
        // Lets the launch requests and the first location report come back.
        settle();
    }

    private void click(int id) throws InterruptedException {
        click(main(), id);
    }

    private static void click(View root, int id) throws InterruptedException {
        root.findViewById(id).performClick();
        settle();
    }

    private void back() throws InterruptedException {
        activity.onBackPressed();
        settle();
    }

    /** A finger down and up a little inside the view's left edge, sent to the screen as a touch is. */
    private void tapLeftOf(View v) throws InterruptedException {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up at the same point, 10 px inside the view, with downTime and eventTime
            // both 0.
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 10, at[1] + 10, 0));
        }
        settle();
    }

    /** Taps the start or end row, searches the keyword and picks the first place found. */
    private void pick(int row, String keyword) throws Exception {
        click(row);
        // shown() returns null if tapping the row did not open the search page, and the test then
        // fails here.
        View select = shown(SelectAddressFragment.class).getView();
        ((EditText) select.findViewById(R.id.fragment_select_address_edittext)).setText(keyword);
        settle();
        ((ListView) select.findViewById(R.id.fragment_select_address_listview)).performItemClick(null, 0, 0);
        settle();
    }

    /** Opens my trips from the drawer and taps the ride's row. */
    private void reopen(String rideorderid) throws InterruptedException {
        activity.findViewById(R.id.mine_xingcheng).performClick();
        settle();
        tapRow(shown(MyJourneyFragment.class).getView().findViewById(R.id.my_journey_listview), rideorderid);
    }

    private static void tapRow(ListView list, String rideorderid) throws InterruptedException {
        int i = position(list, rideorderid);
        // The position is also passed as the row id.
        list.performItemClick(null, i, i);
        settle();
    }

    private static int position(ListView list, String rideorderid) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Header, footer and other item types are skipped by the instanceof check.
            if (row instanceof OrderInfoBase.Data.DataBody.RideInfoList
                    && rideorderid.equals(((OrderInfoBase.Data.DataBody.RideInfoList) row).getRideorderid())) {
                return i;
            }
        }
        // Fails the test with the missing order id.
        throw new AssertionError("no row for " + rideorderid);
    }

    private static void scrollToEnd(ListView list) throws InterruptedException {
        list.setSelection(list.getCount() - 2); // the last row; the footer follows it
        // The list is given a 480 × 800 size so that a layout pass works out its visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The footer, at count − 1, is on screen.
        assertEquals(list.getCount() - 1, list.getLastVisiblePosition());
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The list view class itself implements OnScrollListener; reaching the idle state at the
        // end loads the next page.
        settle();
    }

    /** Delivers the backend's push about the current ride, as JPush does. */
    private void push(int key1) throws Exception {
        push(key1, JPushReceiver.rideorderid, JPushReceiver.rideid);
    }

    private void push(int key1, String rideorderid, int rideid) throws Exception {
        String content = new JSONObject().put("key1", key1).put("rideorderid", rideorderid).put("rideid", rideid).toString();
        // The same shape as the push in OldAccountTest: jgContent holds the content as a JSON
        // string.
        deliver(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject().put("jgContent", content).toString()), JPushReceiver.class);
        settle();
    }

    // ---- rides set up through the older API, as the app sends them -------------------------------------------

    /** A 舒适型 ride now from 五四广场 to 青岛站. */
    private static SubmitOrderBean.DataBean.DatabodyBean order() throws Exception {
        // Car type 0 with model 1, the 舒适型 the header prices at 41.
        return order(0, 1);
    }

    /** A ride now from 五四广场 to 青岛站 of the car type (1: a taxi, with no model) and model. */
    private static SubmitOrderBean.DataBean.DatabodyBean order(int ctid, Integer carid) throws Exception {
        // Needs a logged-in MainActivity.sessionId; the route is 8.46 km, and the 41 is the 舒适型
        // price.
        return MainActivity.retrofit.create(SubmitOrder.class).call(MainActivity.sessionId, "五四广场", "36.0617", "120.3844",
                "青岛站", "36.0646", "120.3121", 0, "", ctid, carid, "41", 0, "", "", 0, "370202", null, null,
                new BigDecimal("8.46"), 1015L).execute().body().getData().getDatabody();
    }

    /** A ride driven to its end with 5 yuan toll and 3 parking (49 due), paid from a credited balance when asked. */
    private SubmitOrderBean.DataBean.DatabodyBean finishedRide(String phone, boolean paid) throws Exception {
        SubmitOrderBean.DataBean.DatabodyBean ride = order();
        String id = ride.getRideorderid();
        server.oldRides.accept(id);
        server.oldRides.arrive(id);
        server.oldRides.start(id);
        server.oldRides.finish(id, 5, 3);
        if (paid) {
            // Exactly the 49 due, so the payment leaves the balance as it was before.
            server.oldRides.credit(phone, 49);
            MainActivity.retrofit.create(PayYuE.class).call(MainActivity.sessionId, MainActivity.usid, ride.getRideid(), 3,
                    "余额支付", "用户余额支付", 0.0, 49.0, 0.0, 0.0, "0").execute();
        }
        return ride;
    }

    // ---- what the screen shows -------------------------------------------------------------------------------

    private MainFragment mainFragment() {
        return any(MainFragment.class);
    }

    private View main() {
        return mainFragment().getView();
    }

    private com.amap.api.maps.AMap map() {
        return ((com.amap.api.maps.TextureMapView) main().findViewById(R.id.map)).getMap();
    }

    private String text(int id) {
        return text(main(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int rows(ListView list) {
        // Only data rows are counted; the header and footer are left out.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Hidden fragments are skipped; null when no matching fragment is shown.
            if (type.isInstance(f) && !f.isHidden()) return type.cast(f);
        }
        return null;
    }

    private <T extends Fragment> T any(Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Hidden fragments count too; null when none matches.
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first; returns the first match, or null.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
