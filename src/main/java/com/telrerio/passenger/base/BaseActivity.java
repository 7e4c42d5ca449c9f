package com.telrerio.passenger.base;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.telrerio.passenger.rxnet.RetrofitManager;

/**
 * 所有界面的基类：提供网络请求的 tag、自身 Activity 和按类名跳转。
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * One tag per screen instance. The closing "#" keeps one tag from being a substring of
     * another, since RetrofitManager.cancel matches tags with contains.
     */
    private final String netTag = getClass().getSimpleName() + "#" + System.identityHashCode(this) + "#";

    /**
     * RetrofitManager.cancel receives this tag from onDestroy, so it must be the tag the screen's
     * requests were made with.
     */
    public String getNetTag() {
        return netTag;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Starts the screen with no extras or flags; build the Intent directly when those are needed.
     */
    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    protected void onDestroy() {
        // 界面销毁时取消本界面还未返回的请求
        RetrofitManager.getInstance().cancel(getNetTag());
        // Requests are cancelled before the activity's own teardown runs.
        super.onDestroy();
    }
}
