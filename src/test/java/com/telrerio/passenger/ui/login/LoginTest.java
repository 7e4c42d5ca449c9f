/*
 * Robolectric tests of phone-number login: typing a number opens the code screen, typing the code
 * the server sent stores the session in AppData and opens home. Each test builds its own screens,
 * and `askCode` keeps the login screen in `login` for the assertions that follow. Other tests
 * cover a refused number, a wrong code that is then resent, and a 401 reply that shows a toast and
 * sends the user back to a fresh login task.
 */
package com.telrerio.passenger.ui.login;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import cn.jpush.android.api.JPushInterface;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.AppTest;
import com.telrerio.passenger.R;
import com.telrerio.passenger.ui.MainActivity;
import com.telrerio.passenger.ui.activity.ShareH5Activity;
import com.telrerio.passenger.ui.setting.SettingActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N2: log in with the phone number and the SMS code; the 401 that sends a user back to it. */
public class LoginTest extends AppTest {

    /**
     * Set by each `askCode` call, so the test can still check that screen after it started the
     * next one.
     */
    private LoginActivity login;

    /** The login screen with the number typed and the button tapped; returns the screen it opened, if any. */
    private Intent askCode(String typed) throws Exception {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_activity_editText)).setText(typed);
        // Tapping the button both validates the number and asks the server for a code. Settling
        // lets that reply start the next screen.
        login.findViewById(R.id.login_activity_btn).performClick();
        settle();
        return shadowOf(login).getNextStartedActivity();
    }

    private VerificationCodeActivity codeScreen(Intent intent) {
        return Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
    }

    private static void type(VerificationCodeActivity screen, String code) throws Exception {
        ((EditText) screen.findViewById(R.id.verf_edittext)).setText(code);
        settle();
    }

    @Test
    public void theSmsCodeLogsInAndOpensHome() throws Exception {
        String phone = "13900000501";
        // Cleared first so the later check proves this login set the push alias.
        JPushInterface.alias = null;
        // The number is typed with spaces, yet `server.codeFor` with the bare digits finds the
        // code, so the spaces never reach the server.
        Intent next = askCode("139 0000 0501");
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        VerificationCodeActivity code = codeScreen(next);

        type(code, server.codeFor(phone));

        assertFalse(AppData.getToken().isEmpty());
        assertTrue(AppData.getIsLogin());
        assertEquals(server.userIdOf(phone), AppData.getUserId());
        assertEquals(phone, AppData.getPhone());
        assertEquals(2, JPushInterface.aliasSequence);
        assertFalse(JPushInterface.alias.isEmpty());
        assertTrue(login.isFinishing());
        assertTrue(code.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongNumberIsRefusedAndTheFieldCanBeClearedOrTheAgreementRead() throws Exception {
        // A null result means no screen was started for a number outside the accepted pattern.
        assertNull(askCode("129 0000 0505"));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // No code was requested for the refused number.
        assertNull(server.codeFor("12900000505"));

        EditText field = login.findViewById(R.id.login_activity_editText);
        field.setText("13900000502");
        assertTrue(login.findViewById(R.id.login_activity_btn).isEnabled());
        login.findViewById(R.id.login_activity_clear).performClick();
        assertEquals("", field.getText().toString());
        // Clearing the field disables the button again.
        assertFalse(login.findViewById(R.id.login_activity_btn).isEnabled());

        settle();
        login.findViewById(R.id.tvLoginActivityCommit).performClick();
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(ShareH5Activity.class.getName(), agreement.getComponent().getClassName());
        assertFalse(agreement.getStringExtra("url").isEmpty());
        settle(); // lets ButterKnife's click debounce end, or later clicks in this JVM are dropped
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndAResentCodeLogsIn() throws Exception {
        String phone = "13900000503";
        VerificationCodeActivity code = codeScreen(askCode(phone));
        String sent = server.codeFor(phone);

        // Picks whichever of "0000" and "1111" differs from the sent code, so the typed code is
        // always wrong.
        type(code, sent.equals("0000") ? "1111" : "0000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AppData.getIsLogin());
        assertFalse(code.isFinishing());

        TextView resend = code.findViewById(R.id.verf_textView_time);
        // Advances the main looper by 61 seconds so the countdown's posted ticks run until the
        // resend label appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", resend.getText().toString());
        resend.performClick();
        settle();
        assertNotSame(sent, server.codeFor(phone)); // a new code was sent in place of the first

        // The field is cleared first, so the new code is typed into an empty field.
        type(code, "");
        type(code, server.codeFor(phone));
        assertTrue(AppData.getIsLogin());
        assertTrue(code.isFinishing());
    }

    @Test
    public void aReplyWithCode401ShowsTheToastAndOpensLoginOnANewTask() throws Exception {
        loggedIn("13900000504");
        // The stored token is replaced with one the server rejects, so the logout call gets code
        // 401.
        AppData.setToken("expired");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.btnSettingLogout).performClick();
        settle();

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The login intent is read from the application's shadow because it is started from the
        // application context, not from the settings screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly these two, so login opens on a new task that holds no earlier
        // screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
    }
}
