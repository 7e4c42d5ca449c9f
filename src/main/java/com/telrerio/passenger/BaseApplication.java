/*
 * Keeps a static reference to the running Application and sets it in onCreate before JPush starts.
 * getInstance returns null if it is called before onCreate has run.
 */
package com.telrerio.passenger;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

/**
 * 全局 Application：保存实例供 AppData / SharedUtils 等没有 Context 的地方使用，并初始化极光推送。
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        JPushInterface.init(this);
    }
}
