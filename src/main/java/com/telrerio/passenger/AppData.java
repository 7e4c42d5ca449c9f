/*
 * Static helpers that keep the passenger's session values in SharedUtils under fixed string keys:
 * token, phone, userId, city, nickname, driver phone, and the login and first-run flags. They also
 * register or remove a push alias, send the user back to the login screen, and hand a downloaded
 * package file to the system installer. Each getter reads the same key its setter writes, so the
 * two key strings must stay identical. quitApp only rewrites "isStart" and "type"; every other
 * stored value is left as it was.
 */
package com.telrerio.passenger;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.telrerio.passenger.jpush.TagAliasOperatorHelper;
import com.telrerio.passenger.ui.login.LoginActivity;
import com.telrerio.passenger.utils.SharedUtils;

import java.io.File;

/**
 * 界面跳转
 * userId
 * token
 * cityName
 * nickName
 *
 */
public class AppData {

    /**
     * Used as the log tag by setAlias and deleteAlias.
     */
    public static final String TAG = AppData.class.getSimpleName();

    /**
     * Resets the start flag to false and the type to 0, then opens LoginActivity from the
     * application context. NEW_TASK is required when starting an activity from a non-activity
     * context, and combined with CLEAR_TASK it removes the activities already in that task. Token,
     * userId and the other stored values are not cleared here.
     */
    public static void quitApp() {
        SharedUtils.putData("isStart", false);
        SharedUtils.putData("type", 0);
        Application demoApp = BaseApplication.getInstance();
        demoApp.startActivity(new Intent(demoApp, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void setToken(String token) {
        SharedUtils.putData("token", token);
    }

    public static void setPhone(String phone) {
        SharedUtils.putData("phone", phone);
    }

    public static String getPhone() {
        return SharedUtils.getStringData("phone");
    }

    public static String getToken() {
        return SharedUtils.getStringData("token");
    }

    public static void setUserId(String userId) {
        SharedUtils.putData("userId", userId);
    }

    public static String getUserId() {
        return SharedUtils.getStringData("userId");
    }

    /**
     * Builds a set request whose alias is the given userId. It increments the shared static
     * sequence first, so this request goes to handleAction with a number that earlier requests did
     * not use.
     */
    public static void setAlias(String userId) {
        Log.i(TAG, "setAlias: " + userId);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_SET);
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.setAlias(userId);
        tagAliasBean.setAliasAction(true);
        TagAliasOperatorHelper.getInstance().handleAction(BaseApplication.getInstance()
                , TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * 删除alias
     */
    public static void deleteAlias() {
        // Same flow as setAlias with the delete action and the alias flag on, but no alias value
        // is put on the bean.
        Log.i(TAG, "deleteAlias: ");
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_DELETE);
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.setAliasAction(true);
        TagAliasOperatorHelper.getInstance().handleAction(BaseApplication.getInstance()
                , TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    public static void setCityName(String cityName) {
        SharedUtils.putData("cityName", cityName);
    }

    public static String getCityName() {
        return SharedUtils.getStringData("cityName");
    }

    public static void setDriverPhone(String driverPhone) {
        SharedUtils.putData("driverPhone", driverPhone);
    }

    public static String getDriverPhone() {
        return SharedUtils.getStringData("driverPhone");
    }


    public static void setNickName(String nickName) {
        SharedUtils.putData("nickName", nickName);
    }

    public static String getNickName() {
        return SharedUtils.getStringData("nickName");
    }

    public static void setIsLogin(boolean isLogin) {
        SharedUtils.putData("isLogin", isLogin);
    }

    public static boolean getIsLogin() {
        return SharedUtils.getBooleanData("isLogin");
    }

    public static void openAPK(String path, Context context) {
        Uri uri = Uri.parse(path);
        // 核心是使用FileProvider类的getUriForFile方法。
        // 获取文件file的Uri
        File file = new File(uri.getPath());
        String apkPath = file.getAbsolutePath();

        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        // The authority is the app package plus ".fileprovider". It must match a FileProvider
        // declared by the app, or getUriForFile throws IllegalArgumentException.
        String packageName = context.getPackageName() + ".fileprovider";
        // Android 7.0以上，使用FileProvider兼容安装
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Also throws IllegalArgumentException if the file lies outside the paths configured
            // for that provider.
            apkUri = FileProvider.getUriForFile(context, packageName, new File(apkPath));
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(file);
        }
        // This MIME type is what routes the view intent to the package installer.
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }

    public static void setIsFirst(boolean isFirst) {
        SharedUtils.putData("isFirst", isFirst);
    }

    public static boolean getIsFirst() {
        return SharedUtils.getBooleanData("isFirst");
    }
}
