/*
 * Registers or logs a user in by phone number and SMS code. The get-code button checks the
 * number's format, then getSMSCode requests a code and keeps the sessionID the server returns.
 * verifySMSCode later sends that sessionID back with the number and code. A verified login stores
 * the session and user id in MainActivity's static fields and in shared preferences, posts a
 * login_success event, sets the push alias, and may show a coupon popup. Both network callbacks
 * return early once the fragment has no activity.
 */
package com.telrerio.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.jpush.android.api.JPushInterface;

import com.telrerio.bean.GetSMSCodeBean;
import com.telrerio.bean.VerifySMSCodeBean;
import com.telrerio.interfaces.GetSMSCode;
import com.telrerio.interfaces.VerifySMSCode;
import com.telrerio.others.MessageEvent;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;
import com.telrerio.utils.CountDownTimerUtils;
import com.telrerio.passenger.utils.MD5Utils;
import com.telrerio.utils.NoDoubleListener;
import com.telrerio.passenger.utils.RegexUtils;
import com.telrerio.utils.RegisterUtils;
import com.telrerio.utils.SharedPreferencesUtils;
import com.telrerio.utils.SoftKeyboardUtils;
import com.telrerio.utils.ToastUtils;

import java.io.IOException;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterFragment extends Fragment {

    private static final String TAG = RegisterFragment.class.getSimpleName();
    private View registerFragment;
    private EditText sjh_et, yzm_et;
    private CheckBox register_cb;
    private WebView register_wb;
    /**
     * Session id from the code request. It stays null until getSMSCode gets ret 200, and it is
     * passed to RegisterUtils.loginCheck and to the verify request.
     */
    private String sessionID;
    private View register_ll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registerFragment = inflater.inflate(R.layout.fragment_register, container, false);
        initView();
        return registerFragment;
    }

    private void initView() {
        registerFragment.findViewById(R.id.fragment_register_fuwuxieyi).setOnClickListener(clickListener);
        registerFragment.findViewById(R.id.fragment_register_get_yzm).setOnClickListener(clickListener);
        registerFragment.findViewById(R.id.fragment_register_login_tv).setOnClickListener(clickListener);
        registerFragment.findViewById(R.id.fragment_register_login_after).setOnClickListener(clickListener);
        sjh_et = registerFragment.findViewById(R.id.fragment_register_sjh_et);
        yzm_et = registerFragment.findViewById(R.id.fragment_register_yzm_et);
        register_cb = registerFragment.findViewById(R.id.fragment_register_cb);
    }

    NoDoubleListener clickListener = new NoDoubleListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // The agreement and login_after clicks only post events for the host, while get-code
            // and login run checks first.
            switch (v.getId()) {
                case R.id.fragment_register_fuwuxieyi:
                    EventBus.getDefault().post(new MessageEvent("ServiceAgreementFragment"));
                    break;
                case R.id.fragment_register_get_yzm:
                    // A blank or badly formatted number gets a toast and no request.
                    if (TextUtils.isEmpty(sjh_et.getText().toString().trim()) || !RegexUtils.checkMobile(sjh_et.getText().toString().trim())) {
                        ToastUtils.showShortToast(getActivity(), "请输入正确的手机号");
                    } else {
                        getSMSCode();
                    }
                    break;
                case R.id.fragment_register_login_after:
                    EventBus.getDefault().post(new MessageEvent("back"));
                    break;
                case R.id.fragment_register_login_tv:
                    String sjh = sjh_et.getText().toString().trim();
                    String yzm = yzm_et.getText().toString().trim();
                    // Verification runs only when RegisterUtils.loginCheck accepts the number,
                    // code and sessionID, and the keyboard is hidden either way.
                    if (RegisterUtils.loginCheck(getActivity(), sjh, yzm, sessionID))
                        verifySMSCode();
                    //关闭键盘
                    SoftKeyboardUtils.hideKeyboard(getView());
                    break;
            }
        }
    };

    /**
     * Requests an SMS code for the trimmed number, signed as the MD5 of the number followed by a
     * fixed suffix. On ret 200 the returned sessionID replaces the field, and the get-code view
     * gets a countdown of 60000 ms in 1000 ms steps, which is 60 ticks. The server's msg is shown
     * for any HTTP-successful response, whatever ret is.
     */
    private void getSMSCode() {
        String sjh = sjh_et.getText().toString().trim();
        String sign = MD5Utils.md5(sjh + "YOUR_SIGN_SALT");
        GetSMSCode getSMSCode = MainActivity.retrofit.create(GetSMSCode.class);
        Call<GetSMSCodeBean> call = getSMSCode.call(sjh, sign);
        call.enqueue(new Callback<GetSMSCodeBean>() {
            @Override
            public void onResponse(Call<GetSMSCodeBean> call, Response<GetSMSCodeBean> response) {
                // The response can arrive after the fragment is detached, and then getActivity()
                // is null and nothing is shown.
                if (getActivity() == null) return; // 已离开页面
                if (response.isSuccessful()) {
                    String msg;
                    GetSMSCodeBean getSMSCodeBean = response.body();
                    int ret = getSMSCodeBean.getRet();
                    msg = getSMSCodeBean.getMsg();
                    if (200 == ret) {
                        //获取验证码成功的操作
                        sessionID = getSMSCodeBean.getData().getDatabody().getSessionID();
                        new CountDownTimerUtils(registerFragment.findViewById(R.id.fragment_register_get_yzm), 60000, 1000).start();
                    } //在Toast提示
                    ToastUtils.showShortToast(getActivity(), msg);
                } else {//其他
                    try {
                        // The HTTP error body is logged before the generic busy toast.
                        Log.e(TAG, "onResponse: "+response.errorBody().string() );
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //请求异常吐个司
                    ToastUtils.showShortToast(getActivity(), "服务器忙，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call<GetSMSCodeBean> call, Throwable t) {
                //请求异常
                Log.e(TAG, "onFailure: " + t);
                if (getActivity() != null) ToastUtils.showShortToast(getActivity(), "网络请求失败，请稍后重试");
            }
        });

    }

    /**
     * Sends the number, the code, the MD5 of the code plus the fixed suffix, and the stored
     * sessionID, with ch 0, cid 2233 and a final 1 for the remaining parameters.
     */
    private void verifySMSCode() {
        String sjh = sjh_et.getText().toString().trim();
        String yzm = yzm_et.getText().toString().trim();
        String sign = MD5Utils.md5(yzm + "YOUR_SIGN_SALT");
        VerifySMSCode verifySMSCode = MainActivity.retrofit.create(VerifySMSCode.class);
        int cid = 2233;
        int ch = 0;
        Call<VerifySMSCodeBean> call = verifySMSCode.call(sjh, yzm, sign, sessionID, ch, cid, 1);
        call.enqueue(new Callback<VerifySMSCodeBean>() {
            @Override
            public void onResponse(@NonNull Call<VerifySMSCodeBean> call, @NonNull Response<VerifySMSCodeBean> response) {
                if (getActivity() == null) return; // 已离开页面
                if (response.isSuccessful()) {
                    String msg;
                    VerifySMSCodeBean verifySMSCodeBean = response.body();
                    int ret = Objects.requireNonNull(verifySMSCodeBean).getRet();
                    msg = verifySMSCodeBean.getMsg();
                    // Only ret 200 logs the user in, and other values just show msg. The push
                    // alias set below is "ck" followed by the trimmed phone number, with 2 as the
                    // JPush sequence number.
                    if (ret == 200) {
                        VerifySMSCodeBean.DataBean.DatabodyBean databody = verifySMSCodeBean.getData().getDatabody();
                        String sesID = databody.getSessionID();
                        int usid = databody.getUsid();
                        // The new session id and usid go to MainActivity's static fields for later
                        // requests and to shared preferences so they outlive the process. usid is
                        // stored as its decimal string.
                        MainActivity.sessionId = sesID;
                        MainActivity.usid = usid;
                        SharedPreferencesUtils.setStringValue(getActivity(), "usid", "" + usid);
                        SharedPreferencesUtils.setStringValue(getActivity(), "sessionId", sesID);

                        //登录成功传递给MainActivity更改状态
                        EventBus.getDefault().post(new MessageEvent("login_success"));
                        //登录成功，设置推送的别名
                        JPushInterface.setAlias(Objects.requireNonNull(getActivity()), 2, "ck" + sjh);
                        // An isHavedCoupons of 1 shows the coupon popup, and any other value only
                        // logs.
                        int isHavedCoupons = databody.getIsHavedCoupons();
                        if (1 == isHavedCoupons) showCouponsPop();  //没有领取优惠券
                        else  Log.e(TAG, "isHavedCoupons == 0 已领取新手礼包") ;

                    }
                    // The server msg is shown whether or not ret was 200.
                    ToastUtils.showShortToast(getActivity(), msg);
                } else {
                    ToastUtils.showShortToast(getActivity(), "服务器忙，请稍后重试");
                }
            }

            @Override
            public void onFailure(@NonNull Call<VerifySMSCodeBean> call, Throwable t) {
                if (getActivity() != null) ToastUtils.showShortToast(getActivity(), "网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * Shows a full-screen popup with clipping disabled, so the window may extend past the screen
     * bounds. Both buttons dismiss it, and the view-coupons button first posts an event to open
     * the coupon screen.
     */
    private void showCouponsPop() {
        View view = getLayoutInflater().inflate(R.layout.coupons_pop, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setClippingEnabled(false);
        view.findViewById(R.id.coupons_pop_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.go_see_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("DiscountCouponFragment"));
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        //起飞动画
        ConstraintLayout card_layout_cl = view.findViewById(R.id.card_layout_cl);
        // The card scales from 0 to full size on both axes together over 2000 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(card_layout_cl, "scaleX", 0, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(card_layout_cl, "scaleY", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY);
        set.setDuration(2000);
        set.start();
    }

}
