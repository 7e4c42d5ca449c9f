/*
 * Drives the older main screen through the drawer account, the profile page, the unfinished safety
 * pages, the service call, ride pushes and location reports. Most tests first store a session,
 * start the screen, and then act through taps, dialog buttons and delivered broadcasts. The checks
 * read the views, the stored preferences, the static fields of JPushReceiver and what the server
 * recorded. System properties decide the reported position, and the static receiver fields persist
 * across tests, so each test sets the values it relies on.
 */
package com.telrerio.passenger.older;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import cn.jpush.android.api.JPushInterface;
import com.telrerio.fragment.IntServFragment;
import com.telrerio.jpush.JPushReceiver;
import com.telrerio.passenger.R;
import com.telrerio.utils.SharedPreferencesUtils;
import com.yuyh.library.imgsel.ui.ISListActivity;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older version's drawer account (O4), profile (O21), safety pages (O22), calls (O23), pushes (O25), location (O26). */
public class OldAccountTest extends OldScreens {

    /**
     * Clears the position the location test set, so the next test reports the default position
     * again.
     */
    @After
    public void home() {
        System.clearProperty("amap.location.lat");
        System.clearProperty("amap.location.lng");
    }

    /**
     * Throws a ClassCastException if the id is not a TextView, and a NullPointerException if no
     * view in main has it.
     */
    private String drawerText(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void theDrawerShowsTheAccountOfTheStoredSession() throws Exception {
        // An account with no name set shows its phone number as the nickname, so the first two
        // checks expect the same value.
        String phone = "13900011011";
        loggedInOld(phone);
        start();
        tap(R.id.fragment_main_user_male_icon);
        assertEquals(phone, drawerText(R.id.mine_nicheng_tv));
        assertEquals(phone, drawerText(R.id.mine_sjh));
        assertEquals("余额：0.0元", drawerText(R.id.mine_yu_e));
        assertEquals(phone, SharedPreferencesUtils.getStringValue(app, "usphone", ""));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsForgotten() throws Exception {
        // A stored session the server does not know, with no login step before it.
        SharedPreferencesUtils.setStringValue(app, "sessionId", "expired");
        SharedPreferencesUtils.setStringValue(app, "usid", "1");
        start();
        // The null default tells a removed key apart from one set to an empty string.
        assertNull(SharedPreferencesUtils.getStringValue(app, "sessionId", null));
    }

    @Test
    public void aNewNameAndAPickedAvatarAreSavedAndShownInTheDrawer() throws Exception {
        String phone = "13900011012";
        loggedInOld(phone);
        start();
        tap(R.id.mine_change_name);
        assertEquals(phone, text(R.id.fragment_change_sjh));
        tap(R.id.fragment_change_sjh_ll);
        // The phone row cannot be edited; tapping it only shows a toast.
        assertEquals("暂不支持手机号修改", ShadowToast.getTextOfLatestToast());

        tap(R.id.fragment_change_name_ll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The name dialog's field is found by walking its views, because the test does not name
        // its id.
        editText(dialog.getWindow().getDecorView()).setText("小周");
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("小周", text(R.id.fragment_change_name));

        tap(R.id.fragment_change_touxiang_ll);
        // The avatar row starts the picker for a result. The test checks that it targets
        // ISListActivity, then answers that request itself.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ISListActivity.class.getName(), picker.getComponent().getClassName());
        File picked = new File(app.getCacheDir(), "picked.jpg");
        // Arbitrary bytes; they only need to come back unchanged after the upload.
        byte[] picture = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x00, 0x0D, 0x0A, 0x2D, 0x2D, (byte) 0xD9};
        Files.write(picked.toPath(), picture);
        ArrayList<String> result = new ArrayList<>();
        result.add(picked.getPath());
        // The picker's answer is a list of paths under the "result" extra, with one entry here.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", result));
        tap(R.id.fragment_change_ok);

        tap(R.id.fragment_change_back);
        tap(R.id.fragment_main_user_male_icon); // the drawer asks the server again
        assertEquals("小周", drawerText(R.id.mine_nicheng_tv));
        String avatar = SharedPreferencesUtils.getStringValue(app, "usportraiturl", "");
        // The stored avatar URL must point under the server's older base, at its upload path.
        assertTrue(avatar, avatar.startsWith(server.oldBaseUrl() + "upload/"));
        // Fetching the URL and comparing it byte for byte proves that the picked file's contents
        // went up unchanged.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }

    /**
     * A depth-first search that returns the first EditText in pre-order, or null. The loop
     * condition skips the children of views that are not ViewGroups.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theSecurityCentreAndTheInternationalPageAreStillBeingBuilt() throws Exception {
        start();
        // With no session stored, "login later" reaches the home screen without logging in.
        tap(R.id.fragment_register_login_after);
        tap(R.id.fragment_main_security_center);
        for (int id : new int[]{R.id.security_center_yjbj, R.id.security_center_xcfx, R.id.security_center_jjlxr, R.id.security_center_ysh}) {
            // Reset for each id, so a toast left by the previous tap cannot make the check pass.
            ShadowToast.reset();
            tap(id);
            assertEquals("功能页面建设中", ShadowToast.getTextOfLatestToast());
        }
        IntServFragment international = new IntServFragment(); // nothing opens it
        // commitNow creates the fragment's view at once, so getView below is not null.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_layout_rl, international).commitNow();
        assertEquals("国际服务", ((TextView) ((ViewGroup) international.getView()).getChildAt(0)).getText().toString());
    }

    @Test
    public void theServiceCentreDialsTheServicePhoneFromLaunchData() throws Exception {
        loggedInOld("13900011013");
        start();
        tap(R.id.mine_kefuzhongxin);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The service dialog's positive button must start a dial intent with the number from the
        // launch data.
        assertEquals("客服电话", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's work run before the started activity is read.
        settle();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008008888", dial.getDataString());
    }

    private void push(int key1, String rideorderid, int rideid) throws Exception {
        // For key1 2 this gives {"key1":2,"rideorderid":"R1101501","rideid":1101501}.
        // JSONObject.quote turns it into a JSON string, so jgContent holds text that must be
        // parsed a second time.
        String content = "{\"key1\":" + key1 + ",\"rideorderid\":\"" + rideorderid + "\",\"rideid\":" + rideid + "}";
        String extras = "{\"jgContent\":" + org.json.JSONObject.quote(content) + "}";
        deliver(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, extras), JPushReceiver.class);
        settle();
    }

    @Test
    public void anAcceptedOrderPushShowsTheDriverWhoCanBeCalled() throws Exception {
        String phone = "13900011015";
        loggedInOld(phone);
        start();
        // Records on the server that a driver accepted this ride; the 0 is the ride's service
        // type.
        server.oldRideAccepted(phone, "R1101501", 1101501, 0, "王师傅", "13700011015", "鲁B11015");
        JPushReceiver.rideorderid = "R1101501"; // as the order just placed
        push(2, "R1101501", 1101501);

        // On service type 0, key1 2 sets the order state to 3 and takes the pushed rideid.
        assertEquals(3, JPushReceiver.osid);
        assertEquals(1101501, JPushReceiver.rideid);
        assertEquals("司机已接单", text(R.id.app_name));
        assertEquals("王师傅", text(R.id.main_sj_name));
        assertEquals("鲁B11015", text(R.id.main_sj_car_number));
        tap(R.id.main_sj_phone);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700011015", dial.getDataString());

        controller.pause().stop().destroy(); // closed while the driver comes
        controller = null;
        // Twenty seconds on the main looper after the screen is destroyed; a zero next task time
        // means no task is left queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()); // nothing asks for the driver
    }

    @Test
    public void pushesMapToOrderStatesByServiceTypeAndIgnoreOtherOrders() throws Exception {
        String phone = "13900011016";
        loggedInOld(phone);
        start();
        // Service type 1 here, for comparison with the type 0 ride above.
        server.oldRideAccepted(phone, "R1101601", 1101601, 1, "李师傅", "13700011016", "鲁B11016"); // 接机
        JPushReceiver.rideorderid = "R1101601";
        push(2, "R1101601", 1101601);
        // On service type 1, the same key1 2 gives state 8 instead of 3, and key1 15 then gives 3.
        assertEquals(8, JPushReceiver.osid);
        push(15, "R1101601", 1101601);
        assertEquals(3, JPushReceiver.osid);
        // The state is set to 8 before the push about another ride, so that any change would show.
        JPushReceiver.osid = 8;
        push(1, "R1101699", 1101699);
        assertEquals(8, JPushReceiver.osid);
        assertEquals(1101601, JPushReceiver.rideid); // still the current ride
    }

    @Test
    public void theLocationIsReportedWhileLoggedInOnly() throws Exception {
        String phone = "13900011017";
        loggedInOld(phone);
        start();
        // Without the position properties, the first report carries the default position.
        assertEquals("36.0617,120.3844", server.lastOldLocation(phone));
        System.setProperty("amap.location.lat", "36.0671");
        System.setProperty("amap.location.lng", "120.3826");
        // After the properties change, settling lets the next report send the new position.
        settle();
        assertEquals("36.0671,120.3826", server.lastOldLocation(phone));

        // After logging out, a new latitude must not reach the server, so the last recorded
        // position stays.
        tap(R.id.mine_tuichudenglu);
        System.setProperty("amap.location.lat", "36.0700");
        settle();
        assertEquals("36.0671,120.3826", server.lastOldLocation(phone));
    }
}
