package com.telrerio.passenger.older;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.telrerio.passenger.AppTest;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The older MainActivity started as its own screen, with the fragment on top found by id. */
abstract class OldScreens extends AppTest {
    /**
     * Set by open(); stays null when a test fails before opening, which close() checks for.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    void start() throws Exception {
        open();
        settle();
    }

    void open() {
        // setup() takes the activity through create, start and resume, so its views exist once
        // this returns.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        main = controller.get();
    }

    @After
    public void close() {
        // Skipped when open() never ran, so a test that failed early does not also fail here.
        if (controller != null) controller.pause().stop().destroy(); // unregisters it and MainFragment from EventBus
    }

    /** The view with this id that is on screen (hidden fragments keep their views), or null. */
    View view(int id) {
        return find(main.findViewById(R.id.main_layout_rl), id);
    }

    private static View find(View v, int id) {
        // Checked before the id, so a hidden view with a matching id is never returned and a
        // hidden subtree is skipped whole.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Depth-first in child order: the first visible match wins.
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    String text(int id) {
        // Throws NullPointerException when no visible view has this id.
        return ((TextView) view(id)).getText().toString();
    }

    /** Taps the on-screen view (or a drawer row) and lets the requests it makes come back. */
    void tap(int id) throws Exception {
        View v = view(id);
        (v != null ? v : main.findViewById(id)).performClick();
        settle();
    }

    void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    int drawerLock() {
        return ((DrawerLayout) main.findViewById(R.id.drawer)).getDrawerLockMode(GravityCompat.START);
    }

    /** Types the phone, asks for a code, types the code the stand-in sent and logs in. */
    void logIn(String phone) throws Exception {
        sendLogIn(phone);
        settle();
    }

    /** The same, without waiting for the log-in's reply. */
    void sendLogIn(String phone) throws Exception {
        type(R.id.fragment_register_sjh_et, phone);
        tap(R.id.fragment_register_get_yzm);
        type(R.id.fragment_register_yzm_et, server.codeFor(phone));
        // No settle() here, so the caller can act while the log-in reply is still pending.
        view(R.id.fragment_register_login_tv).performClick();
    }
}
