package com.telrerio.passenger;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;
import com.alipay.sdk.app.PayTask;
import com.telrerio.server.BackendStandIn;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the tests against one backend stand-in on 127.0.0.1 (the app reads its address once, into static fields),
 * with the permissions the app asks for granted.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected static BackendStandIn server;

    protected Application app;

    @Before
    public void startBackend() throws Exception {
        // Must run before anything touches Retrofit. Later calls find Platform already initialised
        // and change nothing.
        retrofitOnMainThread();
        // The backend is started once and kept for all tests, because the app keeps the first
        // addresses it reads.
        if (server == null) {
            server = BackendStandIn.start();
            System.setProperty("backend.url", server.baseUrl());
            System.setProperty("backend.old.url", server.oldBaseUrl());
        }
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Grants every permission in the manifest, so runtime permission checks pass.
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    /** Lets ButterKnife's click debounce (a static flag, re-enabled by a main-looper post) recover for the next test. */
    @After
    public void idleMainLooper() {
        // In PAUSED mode, posted tasks run only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Timers and requests that a test's screens left running (on RxJava's schedulers) end with the test. */
    @After
    public void stopBackgroundWork() {
        // Shutdown stops the scheduler threads, and start() recreates them so the next test can
        // schedule work again.
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
    }

    /** Screens a test left open stay subscribed to the EventBus singleton: the next test starts with a new one, as a new process would. */
    @After
    public void newEventBus() throws ReflectiveOperationException {
        // "defaultInstance" is EventBus's private static field. After it is cleared, the next
        // getDefault() builds a new bus.
        java.lang.reflect.Field instance = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Retrofit hands Call callbacks to the main thread, as on a device, only when the VM says it is Dalvik; under
     * Robolectric it would call back on OkHttp's threads. Sets that up before the first Retrofit use in the sandbox.
     */
    static void retrofitOnMainThread() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        // The name must read "Dalvik" while Platform's static initialiser runs.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            // The name is restored in finally, so the real VM name returns even if loading fails.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The state the newer login screen leaves behind, for a user the stand-in knows. */
    protected void loggedIn(String phone) {
        AppData.setToken(server.tokenFor(phone));
        AppData.setUserId(server.userIdOf(phone));
        AppData.setPhone(phone);
        // The login flag is set last, after the fields it stands for.
        AppData.setIsLogin(true);
    }

    /** The state the older login leaves behind (prefs sessionId and usid), for a user the stand-in knows. */
    protected void loggedInOld(String phone) {
        String[] session = server.sessionFor(phone);
        // The older code reads these two keys from the "config" file.
        com.telrerio.utils.SharedPreferencesUtils.setStringValue(app, "sessionId", session[0]);
        com.telrerio.utils.SharedPreferencesUtils.setStringValue(app, "usid", session[1]);
    }

    /** Sends a push as the push SDK does, a broadcast to this app, after checking that only the receiver of that class takes it. */
    protected void deliver(Intent push, Class<? extends BroadcastReceiver> receiver) {
        // Naming the package limits the broadcast to this app.
        push.setPackage(app.getPackageName());
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(push);
        assertEquals(1, receivers.size());
        assertEquals(receiver, receivers.get(0).getClass());
        // The receiver runs only once the paused main looper is idled.
        app.sendBroadcast(push);
    }

    /** The trade number in the order string the app last handed to Alipay. */
    protected static String alipayTrade() {
        // \w+ takes letters, digits and underscores, e.g. "out_trade_no":"T20A_1" gives T20A_1.
        Matcher m = Pattern.compile("\"out_trade_no\":\"(\\w+)\"").matcher(PayTask.lastOrderInfo);
        assertTrue(m.find());
        return m.group(1);
    }

    /** Whether the image shows the ticked mark. */
    protected static boolean ticked(Activity a, int id) {
        ImageView v = a.findViewById(id);
        // Compares the resource id the drawable was created from.
        return shadowOf(v.getDrawable()).getCreatedFromResId() == R.mipmap.icon_selected;
    }

    /** Lets the main looper run until the background requests have come back (about 1.5 s of wall time). */
    protected static void settle() throws InterruptedException {
        // 30 rounds advance the looper clock by 6 s in total, with 1.5 s of real sleep.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }
}
