/*
 * One screen serves both redemptions. giftOrCoupon, read once in onCreate, picks the title and
 * hint in initView and the endpoint in exchange, and any value but 1 takes the coupon path in both
 * places. The button posts the trimmed text as "code". A reply with code 200 toasts success and
 * closes the screen; any other reply, or a failure, toasts a message and keeps the screen open for
 * another try.
 */
package com.telrerio.passenger.ui.myWallet;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.DefaultBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.utils.ToastUtils;

/**
 * Redeems a code: "giftOrCoupon" 1 redeems a gift card through CONVERSION, 2 a coupon through
 * ADD_COUPON. A refusal shows the server's msg.
 */
public class AddGiftAndCouponActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.etAddGiftAndCoupon)
    EditText etAddGiftAndCoupon;
    @BindView(R.id.btnAddGiftAndCoupon)
    Button btnAddGiftAndCoupon;

    private int giftOrCoupon;//1礼品卡 2优惠券

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gift_and_coupon);
        ButterKnife.bind(this);
        // Without the extra the screen defaults to gift-card redemption.
        giftOrCoupon = getIntent().getIntExtra("giftOrCoupon", 1);
        initView();
    }

    private void initView() {
        if (giftOrCoupon == 1) {
            allTitleText.setText("兑换礼品卡");
            etAddGiftAndCoupon.setHint("请输入礼品卡兑换码");
        } else {
            allTitleText.setText("兑换优惠券");
            etAddGiftAndCoupon.setHint("请输入优惠券兑换码");
        }
        allTitleBack.setOnClickListener(v -> finish());
        // The code is not checked here; an empty or unknown code comes back refused with a msg.
        btnAddGiftAndCoupon.setOnClickListener(v -> exchange(etAddGiftAndCoupon.getText().toString().trim()));
    }

    private void exchange(String code) {
        // The same giftOrCoupon test as in initView chooses the endpoint, so the title and the
        // request cannot disagree.
        HttpUtil.<DefaultBean>post(getNetTag(), new TypeToken<LHResponse<DefaultBean>>() {
        }.getType())
                .url(giftOrCoupon == 1 ? HttpCode.CONVERSION : HttpCode.ADD_COUPON)
                .param("code", code)
                .showProgress(this)
                .onSuccess((request, response) -> {
                    // Only code 200 finishes; other codes leave the entered code in place so it
                    // can be corrected.
                    if (response.code == 200) {
                        ToastUtils.showShortToast(getActivity(), "兑换成功");
                        finish();
                    } else {
                        ToastUtils.showShortToast(getActivity(), response.msg);
                    }
                })
                .onFailure(failure -> ToastUtils.showShortToast(getActivity(), failure.getMsg()))
                .postrequest();
    }
}
