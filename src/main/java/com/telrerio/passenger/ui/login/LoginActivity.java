/*
 * Collects a phone number, checks it, and asks the server to send a verification code. On success
 * it stores the number in AppData and opens VerificationCodeActivity, which reads the number back
 * from AppData. The screen stays subscribed to EventBus from onCreate to onDestroy and closes
 * itself when a "login" message arrives, which VerificationCodeActivity posts after a successful
 * login. Clicks arrive through the view binding: onViewClicked(View) dispatches on view id, and
 * tvLoginActivityCommit uses the no-argument overload.
 */
package com.telrerio.passenger.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.DefaultBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpFailure;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHRequest;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.rxnet.callback.OnFailureListener;
import com.telrerio.passenger.rxnet.callback.OnSuccessListener;
import com.telrerio.passenger.ui.activity.ShareH5Activity;
import com.telrerio.passenger.utils.MD5Utils;
import com.telrerio.passenger.utils.PhoneTextWatcher;
import com.telrerio.passenger.utils.RegexUtils;
import com.telrerio.passenger.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.main_title_back)
    ImageView allTitleBack;
    @BindView(R.id.main_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.login_activity_clear)
    ImageView loginActivityClear;
    @BindView(R.id.login_activity_editText)
    EditText loginActivityEditText;
    @BindView(R.id.login_activity_btn)
    Button loginActivityBtn;
    @BindView(R.id.main_title_text_img)
    ImageView allTitleTextImg;
    @BindView(R.id.main_title_text)
    TextView allTitleText;
    @BindView(R.id.tvLoginActivityCommit)
    TextView tvLoginActivityCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Registration happens before binding and is paired with the unregister in onDestroy.
        // Without that unregister the bus would keep referencing the finished activity and keep
        // delivering events to it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        allTitleBack.setImageResource(R.drawable.cancel_bold);
        allTitleRightIcon.setVisibility(View.GONE);
        allTitleText.setVisibility(View.GONE);
        allTitleTextImg.setVisibility(View.GONE);
        loginActivityEditText.addTextChangedListener(new PhoneTextWatcher(loginActivityEditText, loginActivityClear, loginActivityBtn) {
        });
    }

    @OnClick({R.id.login_activity_btn, R.id.login_activity_clear, R.id.main_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_activity_clear:
                //清除editText
                loginActivityEditText.setText("");
                // The button is disabled together with clearing, since an empty field can never
                // pass the phone check.
                loginActivityBtn.setEnabled(false);
                break;
            case R.id.main_title_back:
                finish();
                break;
            case R.id.login_activity_btn:
                // A blank field and a number rejected by RegexUtils.checkMobile show the same
                // toast; only a passing number triggers a request.
                if (!TextUtils.isEmpty(loginActivityEditText.getText().toString().trim())) {
                    // Spaces are removed before the check, so "138 1234 5678" is tested as
                    // "13812345678".
                    if (RegexUtils.checkMobile(loginActivityEditText.getText().toString().replaceAll(" ", ""))) {
                        getVerifyCode();
                    } else {
                        ToastUtils.showShortToast(LoginActivity.this, "请输入正确的手机号");
                    }
                } else {
                    ToastUtils.showShortToast(LoginActivity.this, "请输入正确的手机号");
                }
                break;
        }
    }

    private void getVerifyCode() {
        // The same space-stripped number is both sent and signed, so the sign always matches the
        // phone parameter.
        final String phone = loginActivityEditText.getText().toString().replace(" ", "");
        String parame = phone + "SIGN_SALT_PLACEHOLDER";
        // The sign is the MD5 of the phone followed by a fixed suffix, and the server receives it
        // as "parame" next to the plain phone.
        final String sign = MD5Utils.md5(parame);
        HttpUtil.<DefaultBean>post(getNetTag(), new TypeToken<LHResponse<DefaultBean>>() {
                }.getType())
                .url(HttpCode.GET_CODE)
                .param("parame", sign)
                .param("phone", phone)
                .param("stats", "c")
                .showProgress(this)
                .onSuccess(new OnSuccessListener<LHResponse<DefaultBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<DefaultBean> response) {
                        // Navigation needs both the success flag and a non-null data object;
                        // otherwise nothing visible happens. The phone is saved before the next
                        // screen starts because VerificationCodeActivity reads it from AppData in
                        // initView.
                        if (response.success) {
                            if (null != response.getData()) {
                                AppData.setPhone(phone);
                                startActivity(VerificationCodeActivity.class);
                            }
                        }
                    }
                })
                .onFailure(new OnFailureListener() {
                    @Override
                    public void onFailure(HttpFailure failure) {

                    }
                })
                .postrequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MessageEvent event) {
        String message = event.getMessage();
        //判断是否是login的广播
        switch (message) {
            case "login":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tvLoginActivityCommit)
    public void onViewClicked() {
        // Opens ShareH5Activity and passes the page address under the "url" extra.
        Intent intent = new Intent(this, ShareH5Activity.class);
        intent.putExtra("url", "https://h5.example/agreement.html");
        startActivity(intent);
    }
}
