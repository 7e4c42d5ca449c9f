/*
 * Robolectric tests that drive the home screen (MainActivity) and the screens it opens. Each test
 * opens the home screen through openHome after setting up a login. It clicks views, builds the
 * screens that were asked for with open (for a result) or follow (plain start), and hands results
 * back with back. It then checks text, started intents, toasts, dialogs, pop-ups and saved values.
 * The location comes from two system properties that locateAt sets and closeHome clears; tests
 * that set none get the city with code 370200.
 */
package com.telrerio.passenger.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.AppTest;
import com.telrerio.passenger.R;
import com.telrerio.passenger.entity.SmoothMarkerEntity;
import com.telrerio.passenger.ui.CityPickActivity.CityPickActivity;
import com.telrerio.passenger.ui.activity.EditNickNameActivity;
import com.telrerio.passenger.ui.activity.PersonalCenterActivity;
import com.telrerio.passenger.ui.activity.SelectCarActivity;
import com.telrerio.passenger.ui.activity.ShareH5Activity;
import com.telrerio.passenger.ui.activity.SelectRailwayAirportActivity;
import com.telrerio.passenger.ui.dialog.UpdateDialog;
import com.telrerio.passenger.ui.login.LoginActivity;
import com.telrerio.passenger.ui.main.FlightInfoActivity;
import com.telrerio.passenger.ui.security.SecurityCenterActivity;
import com.telrerio.passenger.ui.setting.SettingActivity;
import com.telrerio.passenger.utils.SharedPreferencesUtils;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N3–N6, N21, N25–N28: the home screen, what it shows for its city, and the pickers, pop-up, account pages, update and calls it opens. */
public class HomeTest extends AppTest {
    /**
     * Controller of the last home screen built, kept so closeHome can run it down; tests that
     * reopen the screen reassign it, and it stays null if openHome never ran.
     */
    private ActivityController<MainActivity> home;

    /** The home screen as the splash or the login opens it, after its first requests came back. */
    private MainActivity openHome(String phone) throws Exception {
        // The login is set before the activity is built, because setup() takes the new screen
        // through create, start and resume in one call.
        loggedIn(phone);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return home.get();
    }

    @After
    public void closeHome() {
        // Pause, stop and destroy run in lifecycle order; the null check covers a test that failed
        // before its home screen was built.
        if (home != null) home.pause().stop().destroy();
        // System properties are JVM-wide, so without this a location set by one test would carry
        // into the next.
        System.clearProperty(AMapLocationClient.LATITUDE_PROPERTY);
        System.clearProperty(AMapLocationClient.LONGITUDE_PROPERTY);
    }

    private static void locateAt(double lat, double lng) {
        // Coordinates are stored as decimal strings, e.g. 30.2590 becomes "30.259"; tests call
        // this before openHome so the screen's first fix uses them.
        System.setProperty(AMapLocationClient.LATITUDE_PROPERTY, String.valueOf(lat));
        System.setProperty(AMapLocationClient.LONGITUDE_PROPERTY, String.valueOf(lng));
    }

    private static String text(Activity a, int id) {
        // Works for any TextView subclass; an id that is missing or not a TextView fails with an
        // exception rather than an assertion.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static TabLayout tabs(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Starts the screen the caller opened for a result, lets it load, and returns it. */
    private static <T extends Activity> T open(Activity caller, Class<T> screen) throws Exception {
        // Peeks rather than takes, so the request stays queued for back() to consume; open must
        // therefore come before the matching back.
        Intent intent = shadowOf(caller).peekNextStartedActivityForResult().intent;
        // A click that led to another screen fails here, naming the wrong class.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the very intent that was sent, so the opened screen sees the caller's extras.
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return opened;
    }

    /** Hands the finished screen's result back to its caller, as the system does. */
    private static void back(Activity caller, Activity done) throws Exception {
        // Takes the queued request; receiveResult matches this intent to recover the request code
        // the caller used.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        // If the finished screen never called setResult, the code is RESULT_CANCELED and the data
        // is null.
        shadowOf(caller).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }

    private static void tapRow(RecyclerView list, int row) throws Exception {
        // getChildAt counts laid-out children, so row is a position among the rows on screen; a
        // row past them gives null and a NullPointerException.
        list.getChildAt(row).performClick();
        settle();
    }

    /** The showing dialog that holds the view, the latest first. */
    private static Dialog dialogWith(int id) {
        // Dialogs are listed in the order they were shown, so walking from the end finds the
        // newest first; dismissed ones stay in the list, hence the isShowing check.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        // No showing dialog holds the id.
        return null;
    }

    /** Picks the destination by keyword on the address screen the home screen opens. */
    private void pickDestination(MainActivity main, String keyword) throws Exception {
        // The destination row opens the address screen for a result, which open() then builds.
        main.findViewById(R.id.Main_bottom_inner_endLayout).performClick();
        SelectAddressActivity addresses = open(main, SelectAddressActivity.class);
        ((EditText) addresses.findViewById(R.id.select_address_et)).setText(keyword);
        settle();
        // The first match is the one picked; back() then returns it so the home screen can act on
        // it.
        tapRow(addresses.findViewById(R.id.select_address_rv), 0);
        back(main, addresses);
    }

    @Test
    public void homeShowsTheCitysServicesAndMovingCarsAndTakesTheStartFromTheMap() throws Exception {
        MainActivity main = openHome("13900006001");
        // With no location set the home screen resolves this city and its code, and offers four
        // service tabs.
        assertEquals("青岛市", text(main, R.id.main_title_text));
        assertEquals("370200", MainActivity.cityCode);
        assertEquals(4, tabs(main, R.id.main_tabLayout).getTabCount());
        assertEquals("五四广场", text(main, R.id.Main_bottom_inner_startTv));
        // the bottom panel is open at the height of its rows: the first fix comes after the screen is laid out
        assertTrue(BottomSheetBehavior.from(main.findViewById(R.id.main_nested_view)).getPeekHeight() > 0);

        // Reads the private list of car markers by reflection; four are placed for this city.
        List<SmoothMarkerEntity> cars = ReflectionHelpers.getField(main, "smoothMoveMarkers");
        assertEquals(4, cars.size());
        String before = cars.get(0).getSmoothMoveMarker().getPosition().toString();
        // Several rounds of settling let the smooth moves advance, so the first car's position
        // string changes.
        for (int i = 0; i < 4; i++) settle();
        assertNotEquals(before, cars.get(0).getSmoothMoveMarker().getPosition().toString());
        home.pause().resume();   // back from another screen, the cars keep moving
        // Moves the main looper's clock 45 seconds ahead, running every delayed task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));   // once the last move has ended
        before = cars.get(0).getSmoothMoveMarker().getPosition().toString();
        for (int i = 0; i < 5; i++) settle();
        assertNotEquals(before, cars.get(0).getSmoothMoveMarker().getPosition().toString());

        // the user drags the map: the pin's place becomes the start
        ((MapView) main.findViewById(R.id.mapView)).getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(36.0650, 120.3785), 16));
        settle();
        assertEquals("青岛万象城", text(main, R.id.Main_bottom_inner_startTv));

        // the start row's own picker lists the places around the user too
        main.findViewById(R.id.Main_bottom_inner_startLayout).performClick();
        RecyclerView nearby = open(main, SelectAddressActivity.class).findViewById(R.id.select_address_rv);
        assertEquals("五四广场", ((TextView) nearby.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
    }

    @Test
    public void aCityWithoutServicesShowsTheDefaultTabsAndSaysSoOnTabUse() throws Exception {
        // A point in the city with code 330100, for which the home screen falls back to its
        // default tabs.
        locateAt(30.2590, 120.1480);
        MainActivity main = openHome("13900006002");
        assertEquals("330100", MainActivity.cityCode);
        TabLayout top = tabs(main, R.id.main_tabLayout);
        assertEquals(4, top.getTabCount());
        // Cleared so the toast read below can only come from this tab selection.
        ShadowToast.reset();
        top.getTabAt(1).select();
        assertEquals("本城市暂未开通此服务", ShadowToast.getTextOfLatestToast());
        assertEquals("现在", tabs(main, R.id.main_bottom_layout_tab).getTabAt(0).getText());
        // No cars are placed for this city.
        assertTrue(((List<?>) ReflectionHelpers.getField(main, "smoothMoveMarkers")).isEmpty());
    }

    @Test
    public void pickingACityByItsInitialsShowsThatCitysServices() throws Exception {
        MainActivity main = openHome("13900006003");
        // The title opens the city picker for a result.
        main.findViewById(R.id.main_title_text).performClick();
        CityPickActivity cities = open(main, CityPickActivity.class);
        RecyclerView list = cities.findViewById(R.id.city_pick_rv);
        // Three cities before filtering; typing the initials "sz" narrows the list to one.
        assertEquals(3, list.getAdapter().getItemCount());
        ((EditText) cities.findViewById(R.id.city_pick_et)).setText("sz");
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        back(main, cities);
        assertEquals("深圳市", text(main, R.id.main_title_text));
        assertEquals("440300", MainActivity.cityCode);
        // The tab count follows the picked city's services: two here against four for the default
        // city.
        assertEquals(2, tabs(main, R.id.main_tabLayout).getTabCount());
    }

    @Test
    public void theCurrentCityRowGivesTheHomeItsCodeBack() throws Exception {
        MainActivity main = openHome("13900006004");
        main.findViewById(R.id.main_title_text).performClick();
        CityPickActivity cities = open(main, CityPickActivity.class);
        // The row for the city the user is in hands that city back, so the title and code stay as
        // they were.
        cities.findViewById(R.id.city_pick_nowCity).performClick();
        back(main, cities);
        assertEquals("青岛市", text(main, R.id.main_title_text));
        assertEquals("370200", MainActivity.cityCode);
    }

    @Test
    public void aPickedDestinationOrdersACarAndStaysAmongTheRecentOnes() throws Exception {
        MainActivity main = openHome("13900006005");
        main.findViewById(R.id.Main_bottom_inner_endLayout).performClick();
        SelectAddressActivity addresses = open(main, SelectAddressActivity.class);
        RecyclerView found = addresses.findViewById(R.id.select_address_rv);
        // first the places around the user, nearest first; then those matching the typed keyword
        assertEquals("五四广场", ((TextView) found.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        ((EditText) addresses.findViewById(R.id.select_address_et)).setText("栈桥");
        settle();
        // Typing a keyword replaces the nearby list with the one matching place.
        assertEquals(1, found.getAdapter().getItemCount());
        tapRow(found, 0);
        back(main, addresses);
        assertEquals("栈桥", text(main, R.id.Main_bottom_inner_endTv));
        // Once the destination is back, the home screen starts the car selection screen directly
        // with the start, the destination and the order type.
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectCarActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("五四广场", order.getStringExtra("departLocation"));
        assertEquals("栈桥", order.getStringExtra("destinationLocation"));
        // The first tab sends order type 7.
        assertEquals(7, order.getIntExtra("orderType", -1));
        assertEquals("", order.getStringExtra("flightNumber")); // the row's prompt is a hint, not a flight
        // The picked place is saved under "addressList" in shared preferences, which is what the
        // next home screen reads.
        assertTrue(SharedPreferencesUtils.getStringValue(main, "addressList", "").contains("栈桥"));

        // the next time the home screen shows the destination among the recent ones; a tap orders there again
        home.pause().stop().destroy();
        // Same phone, so the saved recent places belong to this account.
        main = openHome("13900006005");
        tapRow(main.findViewById(R.id.Main_bottom_inner_rv), 0);
        assertEquals("栈桥", shadowOf(main).getNextStartedActivity().getStringExtra("destinationLocation"));

        // logged out, a tap on a recent one asks for the login and orders nothing
        home.pause().stop().destroy();
        // The session flag is cleared and the screen built without openHome, so no login is set up
        // again.
        AppData.setIsLogin(false);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        tapRow(home.get().findViewById(R.id.Main_bottom_inner_rv), 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName()); // the latest
    }

    @Test
    public void aStationOrderTakesTheStartFromTheCitysStations() throws Exception {
        MainActivity main = openHome("13900006006");
        // Tab 2 switches the start row to a picker of the city's stations.
        tabs(main, R.id.main_tabLayout).getTabAt(2).select();
        main.findViewById(R.id.Main_bottom_inner_startLayout).performClick();
        SelectRailwayAirportActivity stations = open(main, SelectRailwayAirportActivity.class);
        RecyclerView list = stations.findViewById(R.id.rvSelectRailwayAirport);
        // Two stations are listed; picking one ends the screen with result code 3.
        assertEquals(2, list.getAdapter().getItemCount());
        tapRow(list, 1);
        assertEquals(3, shadowOf(stations).getResultCode());
        back(main, stations);
        assertEquals("青岛北站", text(main, R.id.Main_bottom_inner_startTv));
        pickDestination(main, "栈桥");
        // Drains the whole started-activity queue until it is empty, checking every start rather
        // than only the latest.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) { // no car is chosen before the time is
            assertNotEquals(SelectCarActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aFlightsArrivalSetsThePickupPointAndTime() throws Exception {
        MainActivity main = openHome("13900006007");
        // Tab 1 replaces the start row with a flight row.
        tabs(main, R.id.main_tabLayout).getTabAt(1).select();
        main.findViewById(R.id.Main_bottom_inner_flightLayout).performClick();
        FlightInfoActivity flight = open(main, FlightInfoActivity.class);
        ((EditText) flight.findViewById(R.id.etFlightNumber)).setText("SC4662");
        flight.findViewById(R.id.llFlightLayoutTime).performClick();
        Dialog dates = dialogWith(R.id.btnDatePick);
        // The first visible wheel in the date dialog is the day; entry 1 is the day after today,
        // as the next check confirms.
        findWheel((ViewGroup) dates.getWindow().getDecorView()).setValue(1);
        dates.findViewById(R.id.btnDatePick).performClick();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // LocalDate prints yyyy-MM-dd, so substring(5) is "MM-dd"; the label starts with the
        // month, "月" and the day, which becomes the same string once "月" is replaced by "-".
        assertEquals(tomorrow.substring(5), text(flight, R.id.tvFlightNumberTime).substring(0, 5).replace("月", "-"));
        // Committing looks up the flight; after settling, a second dialog lists its legs and
        // reuses the same confirm button id.
        flight.findViewById(R.id.btnFlightNumberCommit).performClick();
        settle();
        // dialogWith returns the newest showing dialog, so this is the legs dialog and not the
        // date one.
        Dialog legs = dialogWith(R.id.btnDatePick);
        NumberPicker wheel = findWheel((ViewGroup) legs.getWindow().getDecorView());
        assertEquals("杭州-青岛 07:45-09:35", wheel.getDisplayedValues()[0]);
        legs.findViewById(R.id.btnDatePick).performClick();
        // Confirming a leg ends the flight screen with result code 2.
        assertEquals(2, shadowOf(flight).getResultCode());
        back(main, flight);
        assertEquals("SC4662", text(main, R.id.Main_bottom_inner_flightTv));
        // The date label ends with the leg's arrival time and the arrival airport.
        assertTrue(text(main, R.id.tvMainBottomFlightDate).endsWith("09:35  到达青岛胶东国际机场"));

        pickDestination(main, "栈桥");
        Intent order = shadowOf(main).getNextStartedActivity();
        // A flight pickup sends order type 1; the start is the airport's address and position, not
        // the user's place.
        assertEquals(1, order.getIntExtra("orderType", -1));
        assertEquals("山东省青岛市胶州市胶东街道", order.getStringExtra("departLocation"));
        assertEquals(36.3614, order.getDoubleExtra("departLatitude", 0), 1e-6);
        // The pickup time is the chosen day plus the leg's arrival time with seconds appended.
        assertEquals(tomorrow + " 09:35:00", order.getStringExtra("useCarDate"));
        assertEquals("SC4662", order.getStringExtra("flightNumber"));
    }

    /**
     * Depth-first search for the first visible NumberPicker; hidden pickers are skipped, so only
     * the wheel on show is found.
     */
    private static NumberPicker findWheel(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) return (NumberPicker) v;
            // A group that holds a match is searched a second time to return it; both searches
            // give the same picker.
            if (v instanceof ViewGroup && findWheel((ViewGroup) v) != null) return findWheel((ViewGroup) v);
        }
        return null;
    }

    /** The home pop-up's banner, laid out as on screen. */
    private static RecyclerView banner(PopupWindow pop) {
        View content = pop.getContentView();
        // Without a measure and layout pass the RecyclerView inside the banner would have no child
        // rows to tap.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        // The banner's first child is taken to be its RecyclerView.
        return (RecyclerView) ((ViewGroup) content.findViewById(R.id.activity_cb)).getChildAt(0);
    }

    @Test
    public void tappingTheGiftInTheHomePopUpClaimsIt() throws Exception {
        MainActivity main = openHome("13900006008");
        // app comes from the base test class; the pop-up shows as soon as the home screen has
        // loaded.
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Tapping the first banner row claims the gift, toasts success and dismisses the pop-up.
        tapRow(banner(pop), 0);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(pop.isShowing());
    }

    @Test
    public void aNoticePopUpClaimsNothing() throws Exception {
        // A point in the city with code 440300, whose pop-up carries a notice rather than a gift.
        locateAt(22.5430, 114.0570);
        openHome("13900006009");
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        ShadowToast.reset();
        tapRow(banner(pop), 0);
        // The tap shows no toast and leaves the pop-up open.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        MainActivity main = openHome("13900006010");
        // The update dialog is the one holding the update button.
        Dialog update = dialogWith(R.id.tvUpdateBtn);
        assertTrue(update instanceof UpdateDialog);
        assertEquals("2.1.0", ((TextView) update.findViewById(R.id.tvUpdateVersion)).getText().toString());
        // The click downloads the package; after settling, the dialog is gone and the installer
        // has been started.
        update.findViewById(R.id.tvUpdateBtn).performClick();
        settle();
        assertFalse(update.isShowing());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The data is a content URI from the app's file provider with the package MIME type, as
        // the installer expects.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.telrerio.passenger.fileprovider", install.getData().getAuthority());
        // The URI path begins with "/external_files"; stripping it gives the file's path under the
        // app's external files directory.
        File apk = new File(main.getExternalFilesDir(null), install.getData().getPath().replaceFirst("^/external_files", ""));
        // The downloaded file is 48 × 1024 = 49152 bytes.
        assertEquals(48 * 1024, apk.length());

        // the next start finds the package already downloaded and hands it on as it is
        java.nio.file.Files.write(apk.toPath(), new byte[1]);
        home.pause().stop().destroy();
        main = openHome("13900006010");
        dialogWith(R.id.tvUpdateBtn).findViewById(R.id.tvUpdateBtn).performClick();
        // The same URI is handed on at the click itself, before any settling.
        assertEquals(install.getData(), shadowOf(main).getNextStartedActivity().getData());
        settle();
        // Still one byte after settling, so the file was not downloaded again.
        assertEquals(1, apk.length());
    }

    /** Starts the screen the caller opened (not for a result), as the system does. */
    private static <T extends Activity> T follow(Activity caller, Class<T> screen) throws Exception {
        // Unlike open(), this takes the intent from the queue.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return opened;
    }

    @Test
    public void theDrawerShowsTheAccountAndANewNicknameIsKept() throws Exception {
        MainActivity main = openHome("13900006011");
        // The drawer shows the phone with its first three and last four digits kept and the middle
        // masked.
        assertEquals("139****6011", text(main, R.id.nav_name));
        main.findViewById(R.id.nav_personal_layout).performClick();
        PersonalCenterActivity account = follow(main, PersonalCenterActivity.class);
        assertEquals("139****6011", text(account, R.id.tvPersonalCenterPhone));
        account.findViewById(R.id.llPersonalCenterNickName).performClick();
        EditNickNameActivity edit = open(account, EditNickNameActivity.class);
        ((EditText) edit.findViewById(R.id.edit_nickName_et)).setText("小青");
        // This button saves the nickname, and the screen ends with RESULT_OK.
        edit.findViewById(R.id.edit_nickName_text1).performClick();
        settle();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        back(account, edit);
        assertEquals("小青", text(account, R.id.tvPersonalCenterNickName));

        // the stand-in keeps it: the next home screen loads it with the account
        AppData.setNickName("");
        home.pause().stop().destroy();
        openHome("13900006011");
        assertEquals("小青", AppData.getNickName());
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensTheLogin() throws Exception {
        MainActivity main = openHome("13900006012");
        // Kept because logging out clears the stored token.
        String token = AppData.getToken();
        main.findViewById(R.id.drawer_my_setting).performClick();
        SettingActivity settings = follow(main, SettingActivity.class);
        settings.findViewById(R.id.btnSettingLogout).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Logout starts the login screen, finishes the settings screen and clears both the session
        // flag and the token.
        assertTrue(settings.isFinishing());
        assertFalse(AppData.getIsLogin());
        assertEquals("", AppData.getToken());

        // the old token no longer opens the account
        AppData.setToken(token);
        home.pause().stop().destroy();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
    }

    @Test
    public void customerServiceIsCalledFromTheDrawer() throws Exception {
        MainActivity main = openHome("13900006013");
        main.findViewById(R.id.drawer_my_service).performClick();
        Dialog ask = dialogWith(R.id.tvDefaultDialogCommit);
        // The drawer item asks for confirmation first, naming the number in the title.
        assertEquals("呼叫 400-000-0000", ((TextView) ask.findViewById(R.id.tvDefaultDialogTitle)).getText().toString());
        ask.findViewById(R.id.tvDefaultDialogCommit).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dial URI keeps only the digits of the number; the dialog closes once the dialer has
        // been started.
        assertEquals("tel:4000000000", call.getDataString());
        assertFalse(ask.isShowing());
    }

    @Test
    public void theSafetyPageOpensItsInformationPage() throws Exception {
        MainActivity main = openHome("13900006014");
        main.findViewById(R.id.main_nested_inner_center).performClick();
        // The safety centre is started directly, not for a result, hence follow().
        SecurityCenterActivity safety = follow(main, SecurityCenterActivity.class);
        safety.findViewById(R.id.tvSecurityCenterSetting1).performClick();
        ShareH5Activity page = follow(safety, ShareH5Activity.class);
        WebView web = page.findViewById(R.id.wvShareH5);
        // The information row opens a web page screen whose WebView loads that page's address.
        assertEquals("https://h5.example/function.html", shadowOf(web).getLastLoadedUrl());
    }
}
