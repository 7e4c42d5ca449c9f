/*
 * Checks the older version's start, SMS-code login, logout and web pages on the main screen.
 * Whether the login form view exists and the drawer's lock mode together show the login state; the
 * stored preferences and MainActivity's static session fields show what was saved or cleared.
 * Starting also stores launch data and may show an update dialog, and the update tests compare the
 * served version with the installed versionCode. Server replies are let in by settling, which is
 * why the background test can stop the activity before its reply arrives.
 */
package com.telrerio.passenger.older;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;
import androidx.drawerlayout.widget.DrawerLayout;
import cn.jpush.android.api.JPushInterface;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;
import com.telrerio.utils.SharedPreferencesUtils;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older version's start (O1), log in (O2), agreement and safety guide (O3) and log out (O24). */
public class OldLoginTest extends OldScreens {
    /**
     * The agreement address from the launch data; the app must store it under "agurl" and load it
     * into the agreement web view.
     */
    private static final String AGREEMENT = "http://ride-service.example/backend/AppH5/agreement/customer.html";

    @Test
    public void startStoresLaunchDataOffersTheNewerVersionAndShowsTheLoginForm() throws Exception {
        start();
        assertEquals(AGREEMENT, SharedPreferencesUtils.getStringValue(app, "agurl", ""));
        assertEquals("4008008888", SharedPreferencesUtils.getStringValue(app, "kfphone", ""));
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        // The update title carries the version the server offers.
        assertEquals("发现新版本：2.0.0", shadowOf(update).getTitle().toString());
        assertNotNull(view(R.id.fragment_register_sjh_et));
        assertNull(view(R.id.fragment_main_user_male_icon));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLock());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // the offered package is downloaded
        settle();
        // 48 × 1024 = 49152 bytes, the size of the package the server sends, saved in the app's
        // external files folder.
        assertEquals(48 * 1024, new java.io.File(app.getExternalFilesDir(null), "passenger.apk").length());
    }

    @Test
    public void noUpdateIsOfferedWhenTheServedVersionIsNotNewer() throws Exception {
        // With the installed versionCode raised to 2, the served version is no longer newer. No
        // dialog may appear, yet the launch data is still stored.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        start();
        assertEquals("4008008888", SharedPreferencesUtils.getStringValue(app, "kfphone", ""));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void logInWithAnSmsCodeUnlocksTheDrawerAndOffersTheNewUserCoupons() throws Exception {
        String phone = "13900011001";
        start();
        logIn(phone);

        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLock());
        assertNotNull(view(R.id.fragment_main_user_male_icon));
        assertNull(view(R.id.fragment_register_sjh_et));
        assertEquals(phone, ((android.widget.TextView) main.findViewById(R.id.mine_sjh)).getText().toString());
        assertEquals(String.valueOf(MainActivity.usid), SharedPreferencesUtils.getStringValue(app, "usid", ""));
        assertEquals(MainActivity.sessionId, SharedPreferencesUtils.getStringValue(app, "sessionId", ""));
        // After login, the push alias is "ck" followed by the phone number.
        assertEquals("ck" + phone, JPushInterface.alias);

        // A first login offers the new user coupons in a popup window.
        PopupWindow coupons = shadowOf(app).getLatestPopupWindow();
        assertTrue(coupons.isShowing());
        // "Go see" must close the popup and open the coupon list.
        coupons.getContentView().findViewById(R.id.go_see_bt).performClick();
        settle();
        assertFalse(coupons.isShowing());
        assertNotNull(view(R.id.fragment_discount_coupon_listview));
    }

    @Test
    public void theLoginFormChecksTheNumberAndTheCodeAndCountsDownBeforeANewCode() throws Exception {
        String phone = "13900011002";
        start();
        // Ten digits are rejected before any request, so the server holds no code for this number.
        type(R.id.fragment_register_sjh_et, "1390001100");
        tap(R.id.fragment_register_get_yzm);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.codeFor("1390001100"));

        type(R.id.fragment_register_sjh_et, phone);
        tap(R.id.fragment_register_login_tv);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        tap(R.id.fragment_register_get_yzm);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The countdown starts from sixty seconds, so right after the tap its label shows
        // fifty-something seconds, and the button stays unclickable while it runs.
        assertTrue(text(R.id.fragment_register_get_yzm).matches("5\\d秒后重新获取"));
        assertFalse(view(R.id.fragment_register_get_yzm).isClickable());
        // Picks a code that surely differs from the server's: "0001" if the server's code is
        // "0000", otherwise "0000".
        type(R.id.fragment_register_yzm_et, "0000".equals(server.codeFor(phone)) ? "0001" : "0000");
        tap(R.id.fragment_register_login_tv);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNotNull(view(R.id.fragment_register_sjh_et));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLock());

        // Sixty seconds on the looper end the countdown and make the button clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取验证码", text(R.id.fragment_register_get_yzm));
        assertTrue(view(R.id.fragment_register_get_yzm).isClickable());

        tap(R.id.fragment_register_get_yzm);
        type(R.id.fragment_register_yzm_et, server.codeFor(phone));
        // Points retrofit at a path the server does not serve, so the login call fails and the
        // busy toast must show.
        MainActivity.retrofit = MainActivity.retrofit.newBuilder().baseUrl(server.baseUrl() + "/gone/").build(); // the server errs
        tap(R.id.fragment_register_login_tv);
        assertEquals("服务器忙，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNotNull(view(R.id.fragment_register_sjh_et));
    }

    /** The login's reply may come when the app has gone to the background, or after it was closed. */
    @Test
    public void theLoginReplyMayComeInTheBackgroundOrAfterTheAppClosed() throws Exception {
        String phone = "13900011004";
        start();
        sendLogIn(phone);
        // The activity saves its state and stops before the login reply arrives. The reply comes
        // in during settle, and the drawer must be unlocked after restart and resume.
        controller.pause().saveInstanceState(new Bundle()).stop(); // home pressed before the reply
        settle();
        controller.restart().resume();
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLock());
        assertNotNull(view(R.id.fragment_main_user_male_icon));

        tap(R.id.mine_tuichudenglu);
        sendLogIn(phone);
        // Destroyed before the second reply arrives; the reply that comes during settle must not
        // throw.
        controller.pause().stop().destroy(); // closed before the reply
        controller = null;
        settle();
    }

    @Test
    public void logOutClearsTheStoredValuesAndTheNextLoginOffersNoCoupons() throws Exception {
        String phone = "13900011003";
        start();
        logIn(phone);
        PopupWindow coupons = shadowOf(app).getLatestPopupWindow();
        // The popup is closed so that the check at the end can compare windows.
        coupons.dismiss();

        tap(R.id.mine_tuichudenglu);
        // Logout must clear the static session to "" and remove the session, the phone and the
        // service number from the stored preferences.
        assertEquals("", MainActivity.sessionId);
        assertNull(SharedPreferencesUtils.getStringValue(app, "sessionId", null));
        assertNull(SharedPreferencesUtils.getStringValue(app, "usphone", null));
        assertNull(SharedPreferencesUtils.getStringValue(app, "kfphone", null));
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLock());
        assertNotNull(view(R.id.fragment_register_sjh_et));

        logIn(phone);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLock());
        // A second login opens no new popup window; the latest window is still the one from the
        // first login.
        assertSame(coupons, shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void theAgreementOpensFromTheLoginFormAndTheSafetyGuideFromTheHome() throws Exception {
        start();
        tap(R.id.fragment_register_fuwuxieyi);
        WebView agreement = (WebView) view(R.id.service_agreement_wv);
        // The agreement page loads the address stored from the launch data.
        assertEquals(AGREEMENT, shadowOf(agreement).getLastLoadedUrl());
        tap(R.id.service_agreement_back);
        assertNotNull(view(R.id.fragment_register_sjh_et));

        tap(R.id.fragment_register_login_after); // login later
        tap(R.id.fragment_main_zonghefuwu);
        WebView guide = (WebView) view(R.id.fragment_main_wv);
        // The guest's home opens the safety guide in its web view, with the drawer still locked.
        assertEquals("http://app.carservice.example/appsvc/AppH5/SafetyGuide/SafetyGuide.html", shadowOf(guide).getLastLoadedUrl());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLock());
    }
}
