/*
 * Binds the title and log-out button in onCreate, then sends one network request per log-out press
 * through HttpUtil's builder. Stored session data changes only in the success callback. A failed
 * request therefore leaves the user logged in and only shows the failure message.
 */
package com.telrerio.passenger.ui.setting;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.DefaultBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.ui.login.LoginActivity;
import com.telrerio.passenger.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings page with the log-out button. After the server accepts APP_LOGOUT the home screen
 * closes its drawer on "logout", the stored session is cleared and the login screen opens.
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.btnSettingLogout)
    Button btnSettingLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        allTitleText.setText("设置");
        allTitleBack.setOnClickListener(v -> finish());
        btnSettingLogout.setOnClickListener(v -> logout());
    }

    private void logout() {
        // The TypeToken tells HttpUtil to parse the reply as LHResponse<DefaultBean>; the success
        // callback does not read the body.
        HttpUtil.<DefaultBean>post(getNetTag(), new TypeToken<LHResponse<DefaultBean>>() {
        }.getType())
                .url(HttpCode.APP_LOGOUT)
                .showProgress(this)
                .onSuccess((request, response) -> {
                    // Posted first so listening screens can react before this one moves on to the
                    // login screen.
                    EventBus.getDefault().post(new MessageEvent("logout"));
                    // 清除登录信息，与登录时存入的一一对应
                    AppData.setToken("");
                    AppData.setIsLogin(false);
                    AppData.setUserId("");
                    AppData.setPhone("");
                    AppData.setNickName("");
                    // Opens the login screen and closes settings; other open screens close only if
                    // a "logout" subscriber closes them.
                    startActivity(LoginActivity.class);
                    finish();
                })
                .onFailure(failure -> ToastUtils.showShortToast(getActivity(), failure.getMsg()))
                .postrequest();
    }
}
