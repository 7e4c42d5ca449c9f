/*
 * Robolectric tests of the splash screen's first start. In the first two tests a consent dialog
 * shows at once and nothing is started while it is open. Accepting sets the first-start flag,
 * stores a non-empty token and starts the home screen; refusing finishes the splash and leaves the
 * flag false. With the flag set and a token and phone stored, no consent is clicked and the splash
 * goes to the login screen.
 */
package com.telrerio.passenger.ui;

import android.app.Dialog;
import android.content.Intent;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.AppTest;
import com.telrerio.passenger.R;
import com.telrerio.passenger.ui.AdPage.SplashActivity;
import com.telrerio.passenger.ui.login.LoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N1: the first start asks for consent, gets a device token and opens the home screen. */
public class StartTest extends AppTest {

    @Test
    public void firstStartAsksConsentThenGetsATokenAndOpensHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent dialog is the newest one shown during setup.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Nothing is started until the user answers.
        assertNull(shadowOf(splash).getNextStartedActivity());

        consent.findViewById(R.id.tvDefaultDialogCommit).performClick();
        settle();

        // The flag turns true once consent is given; the third test shows that with it set, the
        // splash goes on without a dialog.
        assertTrue(AppData.getIsFirst());
        assertFalse(AppData.getToken().isEmpty());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheAppAndAsksAgainNextTime() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDefaultDialogCancel).performClick();
        assertTrue(splash.isFinishing());
        // Left false, so the consent dialog comes back on the next start.
        assertFalse(AppData.getIsFirst());
    }

    @Test
    public void aStoredTokenOfAnUnknownUserLeadsToLogin() throws Exception {
        AppData.setIsFirst(true);
        // A token that belongs to no known account, stored together with a phone number.
        AppData.setToken("stale");
        AppData.setPhone("13800000000");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Settling lets the splash check the stored token; when the check fails, it starts the
        // login screen.
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
