package com.telrerio.passenger;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.telrerio.server.BackendStandIn;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does, under Robolectric (not matched by surefire's default includes):
 *   mvn -q test -Dtest=LaunchApp [-Dactivity=com.telrerio.passenger.MainActivity] [-Dtap=tvDefaultDialogCommit,...]
 * Starts the backend stand-in, launches the launcher activity (or the one named), taps the views named by id in order
 * (the app's ids, or the framework's such as a dialog's button2),
 * follows the screens the app opens, prints each screen's texts and writes target/screenshots/launch-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Runs before the server starts and before the app is built, so every request the launch
        // makes is already set up by it.
        AppTest.retrofitOnMainThread();
        BackendStandIn server = BackendStandIn.start();
        // The app is started only after both addresses are set, so code that reads them during
        // launch sees this server.
        System.setProperty("backend.url", server.baseUrl());
        System.setProperty("backend.old.url", server.oldBaseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // the user allows every permission the app asks for
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Grants every permission the manifest requests, before any activity is built, so no
        // permission prompt interrupts the walk.
        shadowOf(app).grantPermissions(info.requestedPermissions);

        // This is null when the manifest has no launcher activity; in that case -Dactivity must
        // name one, because start() reads the component.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = System.getProperty("activity", "");
        // The name must be fully qualified; the class is looked up in the app's own package.
        if (!name.isEmpty()) intent = new Intent().setClassName(app, name);
        Activity activity = start(intent);
        int shot = 0;
        show(activity, shot++);
        // Splitting an empty property yields one empty string, and ",," yields empty entries; the
        // check below skips them.
        for (String id : System.getProperty("tap", "").split(",")) {
            if (id.isEmpty()) continue;
            // Read again before every tap, since the previous tap may have opened a dialog or a
            // new screen.
            View root = window(activity);
            // getIdentifier returns 0 when the app has no id of that name, which is the cue to try
            // the framework's ids.
            int viewId = app.getResources().getIdentifier(id, "id", app.getPackageName());
            // a dialog's buttons carry the framework's ids (button1 = positive, button2 = negative)
            View v = root.findViewById(viewId != 0 ? viewId : app.getResources().getIdentifier(id, "id", "android"));
            System.out.println("== tap " + id + (v == null ? " (not on screen)" : ""));
            // A view that is not found is only logged; the walk goes on and the screen is still
            // captured.
            if (v != null) v.performClick();
            settle();
            // getNextStartedActivity hands each started intent out only once, so an intent is
            // never followed twice.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Implicit intents, such as a dial, have no component and are not followed; the
            // current screen stays.
            if (next != null && next.getComponent() != null) activity = start(next);
            show(activity, shot++);
        }
        server.stop();
    }

    private Activity start(Intent intent) throws Exception {
        System.out.println("== start " + intent.getComponent().getClassName());
        // Fails with ClassNotFoundException or ClassCastException when the component does not name
        // an Activity on the classpath.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        // follow the screens the app opens by itself (the splash's token request, a countdown, ...)
        for (int i = 0; i < 5; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            System.out.println("== start " + next.getComponent().getClassName());
            // The previous activity is left as it is; only the newest one is returned and
            // inspected.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            settle();
        }
        return activity;
    }

    /** Lets the main looper run while the background requests come back. */
    private static void settle() throws InterruptedException {
        // 30 rounds advance the main looper by 6 s in total (30 × 200 ms) and give background
        // threads about 1.5 s of real time (30 × 50 ms) to post their replies.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static View window(Activity activity) {
        // The latest dialog may be one that was already dismissed, so it only counts while it is
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static void show(Activity activity, int n) throws Exception {
        View root = window(activity);
        System.out.println("== screen " + activity.getClass().getName() + (root != activity.getWindow().getDecorView() ? " (dialog)" : ""));
        dump(root, " ");
        // A root that was never laid out has width 0, and Bitmap.createBitmap rejects a zero size,
        // so the texts are printed but no screenshot is written.
        if (root.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; n counts from 0 for the first screen, and every run
        // overwrites the earlier files.
        File out = new File("target/screenshots/launch-" + n + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // A view that is invisible or gone is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of nesting indents by one more space.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + " ");
        }
    }
}
