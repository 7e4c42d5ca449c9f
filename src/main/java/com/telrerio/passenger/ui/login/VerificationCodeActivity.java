/*
 * Shows a four-box code entry driven by one EditText with a hidden cursor, starts a resend
 * countdown, and logs in once four characters are entered. afterTextChanged copies the field's
 * characters into the four code boxes and enables the underline of the next empty box; it compares
 * against lastContentLength to tell typing from deleting. Reaching four characters calls appToken.
 * On success appToken stores the token, user id, login flag and phone in AppData, posts a "login"
 * EventBus message that closes LoginActivity, and opens MainActivity. The phone number comes from
 * AppData, where LoginActivity stored it before opening this screen.
 */
package com.telrerio.passenger.ui.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.AppTokenBean;
import com.telrerio.passenger.bean.DefaultBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.ui.MainActivity;
import com.telrerio.passenger.utils.CountDownTimerUtils;
import com.telrerio.passenger.utils.MD5Utils;
import com.telrerio.passenger.utils.ToastUtils;
import com.telrerio.passenger.utils.UUIDUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VerificationCodeActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.main_title_text_img)
    ImageView allTitleTextImg;
    @BindView(R.id.main_title_text)
    TextView allTitleText;
    @BindView(R.id.main_title_back)
    ImageView allTitleBack;
    @BindView(R.id.main_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.verification_phone_number)
    TextView verificationPhoneNumber;
    @BindView(R.id.verf_code_1)
    TextView verfCode1;
    @BindView(R.id.background_line_1)
    TextView backgroundLine1;
    @BindView(R.id.verf_code_2)
    TextView verfCode2;
    @BindView(R.id.background_line_2)
    TextView backgroundLine2;
    @BindView(R.id.verf_code_3)
    TextView verfCode3;
    @BindView(R.id.background_line_3)
    TextView backgroundLine3;
    @BindView(R.id.verf_code_4)
    TextView verfCode4;
    @BindView(R.id.background_line_4)
    TextView backgroundLine4;
    @BindView(R.id.verf_edittext)
    EditText verifyEditText;
    @BindView(R.id.verf_textView_time)
    TextView verfTextViewTime;
    /**
     * Filled from AppData in initView and again in getVerifyCode; appToken receives it as an
     * argument.
     */
    private String phone;
    private String verificationCode = "";
    private List<TextView> codeTexts = new ArrayList<>();
    private List<TextView> backgroundLines = new ArrayList<>();
    /**
     * True when the latest change did not lengthen the text, which includes a replacement of equal
     * length.
     */
    private boolean isDelete = false;
    /**
     * The length seen by the previous afterTextChanged call; it is compared with the new length to
     * set isDelete.
     */
    private int lastContentLength = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        // Binding must come before initView, which uses the bound views immediately.
        ButterKnife.bind(this);
        getIntent();
        initView();
        // Focuses the field and requests the soft keyboard so the code can be typed without a tap.
        showInput(verifyEditText);
    }

    private void initView() {
        phone = AppData.getPhone();
        allTitleRightIcon.setVisibility(View.GONE);
        allTitleText.setText("");
        codeTexts.add(verfCode1);
        codeTexts.add(verfCode2);
        codeTexts.add(verfCode3);
        codeTexts.add(verfCode4);
        backgroundLines.add(backgroundLine1);
        // Only the first underline starts enabled, which marks box 1 as the one to fill.
        backgroundLine1.setEnabled(true);
        backgroundLines.add(backgroundLine2);
        backgroundLines.add(backgroundLine3);
        backgroundLines.add(backgroundLine4);
        verifyEditText.addTextChangedListener(this);
        // The cursor is hidden because the field's content is shown through the four code boxes
        // instead.
        verifyEditText.setCursorVisible(false);
        //获取验证码
        final CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(verfTextViewTime, 60000, 1000, "秒 后重新获取", "重新获取", null);
        // The countdown starts as soon as the screen opens, because LoginActivity has just
        // requested a code.
        countDownTimerUtils.start();
        //重新获取验证码
        verfTextViewTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimerUtils.start();
                verfTextViewTime.setTextColor(Color.rgb(148, 152, 160));
                // A request is sent only if the label text equals the finished-state string given
                // to CountDownTimerUtils above.
                if (verfTextViewTime.getText().equals("重新获取")) {
                    getVerifyCode();
                }
            }
        });

        allTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void showInput(final EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        isDelete = editable.length() <= lastContentLength;
        StringBuffer stringBuffer = new StringBuffer(editable);
        // When the text shrinks, boxes past the new length are emptied and their underlines
        // disabled. For example, going from "12" to "1" clears boxes 2 to 4 and turns their
        // underlines off.
        if (isDelete) {
            for (int i = 0; i < codeTexts.size(); i++) {
                if (i < stringBuffer.length()) {
                    codeTexts.get(i).setText("" + stringBuffer.charAt(i));
                } else {
                    codeTexts.get(i).setText("");
                    backgroundLines.get(i).setEnabled(false);
                }
            }
        }
        // Each filled box's underline is turned off, and the one after the last filled box is
        // turned on. For "12": box 1 is off, box 2 is off and box 3 is on. At four characters i
        // reaches 3, there is no next box, and the underlines are left as they were.
        for (int i = 0; i < stringBuffer.length(); i++) {
            codeTexts.get(i).setText("" + stringBuffer.charAt(i));
            if (i == stringBuffer.length() - 1) {
                if (i != 3) {
                    backgroundLines.get(i + 1).setEnabled(true);
                    backgroundLines.get(i).setEnabled(false);
                }
            } else {
                backgroundLines.get(i).setEnabled(false);
            }
        }
        // 获得未有数值的第一个位置
        if (stringBuffer.length() == 0) {
            backgroundLines.get(0).setEnabled(true);
        }
        lastContentLength = stringBuffer.length();
        // Exactly four characters submits the code; any later edit that brings the text back to
        // four submits it again.
        if (stringBuffer.length() == 4) {
            appToken(phone);
        }
    }

    private void getVerifyCode() {
        String parame = phone + "SIGN_SALT_PLACEHOLDER";
        String sign = MD5Utils.md5(parame);
        phone = AppData.getPhone();
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<DefaultBean>>() {
                }.getType())
                .url(HttpCode.GET_CODE)
                .param("parame", sign)
                .param("phone", phone)
                .param("stats", "c")
                .showProgress(this)
                .onSuccess((request, response) -> {
                    if (response.code == 200) {
                        response.getData();
                    }
                })
                .onFailure(failure -> {
                    // A failure shows the message carried by HttpFailure.
                    ToastUtils.showShortToast(getActivity(),failure.getMsg());
                })
                .postrequest();
    }

    private void appToken(final String phone) {
        //根据设备的uuid生成设备码
        String deviceNum = UUIDUtils.getPhoneSign(getActivity()).replaceAll("-", "");
        String parame = deviceNum + "LOGIN_SALT_PLACEHOLDER";
        String sign = MD5Utils.md5(parame);
        //app登录接口
        HttpUtil.<AppTokenBean>post(getNetTag(), new TypeToken<LHResponse<AppTokenBean>>() {
                }.getType())
                .url(HttpCode.APP_LOGIN)
                .param("ddeviceNum", deviceNum)
                .param("parame", sign)
                .param("phone", phone)
                .param("stats", "c")
                .param("vcode", verifyEditText.getText().toString())
                .showProgress(this)
                .onSuccess((request, response) -> {
                    // The AppData writes come before the "login" event and the navigation, so the
                    // session is already stored when LoginActivity finishes and MainActivity
                    // starts.
                    if (response.success) {
                        //存储token
                        AppData.setToken(response.getData().getToken());
                        AppData.setIsLogin(true);
                        AppData.setUserId(response.getData().getId());
                        AppData.setPhone(phone);
                        EventBus.getDefault().post(new MessageEvent("login"));
                        //极光推送设置别名
                        JPushInterface.setAlias(getActivity(), 2, deviceNum);
                        startActivity(MainActivity.class);
                        // This screen also finishes, so going back from MainActivity does not
                        // return to code entry.
                        finish();
                    }
                })
                .onFailure(failure -> ToastUtils.showShortToast(getActivity(),failure.getMsg()))
                .postrequest();
    }

}
