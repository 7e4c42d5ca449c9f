/*
 * Runs the launch sequence. On the first run it shows an agreement dialog, and only acceptance
 * moves on. It then checks a fixed set of runtime permissions and requests any that are missing.
 * Once all are granted, or a permission result arrives, it gets an app token: appToken when none
 * is stored, refreshToken otherwise. The network callbacks store the token and route to
 * MainActivity or LoginActivity, then finish this screen. AppData holds the shared state: the
 * first-run flag, token and phone.
 */
package com.telrerio.passenger.ui.AdPage;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.base.BaseDialog;
import com.telrerio.passenger.bean.AppTokenBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.ui.MainActivity;
import com.telrerio.passenger.ui.activity.ShareH5Activity;
import com.telrerio.passenger.ui.login.LoginActivity;
import com.telrerio.passenger.utils.MD5Utils;
import com.telrerio.passenger.utils.UUIDUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity {
    /**
     * Request code passed to requestPermissions and echoed back in onRequestPermissionsResult.
     */
    private int RC_LOCATION = 100;
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Filled by checkPermission with each entry of permissions not yet granted, then turned into
     * the request array.
     */
    List<String> mPermissionList = new ArrayList<>();
    private final static int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A false flag means the agreement has not been accepted yet, so the dialog must be
        // answered before permissions or tokens are touched.
        if (!AppData.getIsFirst()) {
            //弹出提示框
            Dialog dialog = new BaseDialog(getActivity(), R.layout.dialog_default_choose_title_layout);
            TextView tvTitle = dialog.findViewById(R.id.tvDefaultDialogTitle);
            tvTitle.setText("请您务必审慎阅读、充分理解“用户服务协议及隐私政策”条款，您可点击阅读《用户服务协议已及隐私政策》了解详细信息，如您同意，请点击“同意”开始接受我们的服务。");
            // Tapping the text opens the agreement page in ShareH5Activity and leaves the dialog
            // open behind it.
            tvTitle.setOnClickListener(v -> {
                Intent intent = new Intent(this, ShareH5Activity.class);
                intent.putExtra("url", "https://h5.rideapp.example/agreement.html");
                startActivity(intent);
            });
            TextView tvCommit = dialog.findViewById(R.id.tvDefaultDialogCommit);
            tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set only on acceptance, so a later launch goes straight to
                    // checkPermission in the else branch.
                    dialog.dismiss();
                    checkPermission();
                    AppData.setIsFirst(true);
                }
            });
            TextView tvCancel = dialog.findViewById(R.id.tvDefaultDialogCancel);
            // Declining closes the splash without asking for permissions or fetching a token.
            tvCancel.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
            dialog.show();
        } else {
            checkPermission();
        }
    }

    /**
     * Renews the stored token. The signature is the MD5 of the device UUID plus a fixed salt, sent
     * with the device id and the saved phone. Code 200 saves the new token and opens MainActivity
     * after one second. Any other code with success set opens LoginActivity after one second.
     */
    private void refreshToken() {
        String phoneSign = UUIDUtils.getUUID(getActivity());
        //加密串
        String parame = MD5Utils.md5(phoneSign + "YOUR_SIGN_SALT");
        //刷新Token
        HttpUtil.<AppTokenBean>post(getNetTag(), new TypeToken<LHResponse<AppTokenBean>>() {
        }.getType()).url(HttpCode.REFRESH_TOKEN)
                //加密参数
                .param("parame", parame).param("ddeviceNum", phoneSign)
                .param("stats", "c").param("phone", AppData.getPhone())
                .onSuccess((tag, response) -> {
                    if (response.success) {
                        if (response.code == 200) {
                            //保存Token
                            AppData.setToken(response.getData().getToken());
                            // The one-second delay keeps the splash visible before switching
                            // screens.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    finish();
                                }
                            }, 1000);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(LoginActivity.class);
                                    finish();
                                }
                            }, 1000);
                        }
                    }
                }).onFailure(error -> {
            // A 400 or 401 error sends the user to log in again. Any other failure still opens
            // MainActivity, and the splash finishes in every case.
            if (error.getCode() == 401) {
                startActivity(LoginActivity.class);
            } else if (error.getCode() == 400) {
                startActivity(LoginActivity.class);
            } else {
                startActivity(MainActivity.class);
            }
            finish();
        }).postrequest();
    }

    private void appToken() {
        // The device id comes from getPhoneSign with the dashes removed, so a dashed id becomes
        // one unbroken string before it is signed and sent.
        String phoneSign = UUIDUtils.getPhoneSign(getActivity());
        String sign = phoneSign.replaceAll("-", "");
        //加密串
        String parame = MD5Utils.md5(sign + "YOUR_SIGN_SALT");
        //获取Token
        HttpUtil.<AppTokenBean>post(getNetTag(), new TypeToken<LHResponse<AppTokenBean>>() {
        }.getType()).url(HttpCode.APP_LOGIN)
                .param("ddeviceNum", sign).param("parame", parame).param("stats", "c")
                .onSuccess((tag, response) -> {
                    // Only a successful response stores the token and opens MainActivity after one
                    // second.
                    if (response.success) {//保存Token
                        AppData.setToken(response.getData().getToken());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                finish();
                            }
                        }, 1000);
                    }
                }).onFailure(error -> {
            // A failed request still opens MainActivity, so the app starts without a token.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }).postrequest();
    }

    /**
     * Returns true and starts the token request when every listed permission is granted. Otherwise
     * it asks for the missing ones under RC_LOCATION and returns false, and
     * onRequestPermissionsResult continues from there.
     */
    private boolean checkPermission() {
        //逐个权限判断是否开启了
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                //添加没有被授权的权限
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.isEmpty()) {//请求的权限均被授权，这里可以进行自己的操作
            // An empty stored token means no earlier login, so a fresh token is requested instead
            // of a refresh.
            if (AppData.getToken().equals("")) {
                appToken();
            } else {
                refreshToken();
            }
            return true;
        } else {//对未被授权的权限发出授权请求
            ActivityCompat.requestPermissions(this,
                    mPermissionList.toArray(new String[mPermissionList.size()]), RC_LOCATION);
            return false;
        }
    }

    /**
     * 授权回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions so its callbacks also see it.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //有授权结果时获取Token
        if (permissions.length > 0) {
            if (AppData.getToken().equals("")) {
                appToken();
            } else {
                refreshToken();
            }
        }
    }
}
