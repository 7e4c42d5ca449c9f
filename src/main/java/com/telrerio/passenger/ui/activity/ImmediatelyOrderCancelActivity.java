/*
 * Collects payment of an order amount from the passenger on the trip-cancel screen, taking the
 * price and order id from the launching Intent. The commit button calls recharge, which posts a
 * pre-payment request whose body setDto builds for the selected method. On a successful response
 * the data goes to the Alipay or WeChat Pay helper. For a balance payment it instead shows a
 * toast, posts an EventBus message and replaces the choice panel with the done panel. withdrawType
 * carries the chosen method from setDto to that response handler.
 */
package com.telrerio.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.WxAliPayBean;
import com.telrerio.passenger.bean.WxPayUtil;
import com.telrerio.passenger.bean.WxRechargeBean;
import com.telrerio.passenger.entity.PaymentBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.utils.CheckUtils;
import com.telrerio.passenger.utils.GsonUtils;
import com.telrerio.passenger.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 立即取消订单界面
 */
public class ImmediatelyOrderCancelActivity extends BaseActivity {
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.tvImmediatelyPrice)
    TextView tvImmediatelyPrice;
    @BindView(R.id.tvImmediatelyPriceCount)
    TextView tvImmediatelyPriceCount;
    @BindView(R.id.tvImmediatelyResponseDetail)
    TextView tvImmediatelyResponseDetail;
    @BindView(R.id.tvImmediately1)
    TextView tvImmediately1;
    @BindView(R.id.imgImmediately1)
    ImageView imgImmediately1;
    @BindView(R.id.tvImmediately2)
    TextView tvImmediately2;
    @BindView(R.id.imgImmediately2)
    ImageView imgImmediately2;
    @BindView(R.id.tvImmediately3)
    TextView tvImmediately3;
    @BindView(R.id.imgImmediately3)
    ImageView imgImmediately3;
    @BindView(R.id.tvImmediatelyCommit)
    Button tvImmediatelyCommit;
    @BindView(R.id.tvImmediatelyBalance)
    TextView tvImmediatelyBalance;
    @BindView(R.id.llImmediatelyDone)
    LinearLayout llImmediatelyDone;
    @BindView(R.id.llImmediatelyCancel)
    LinearLayout llImmediatelyCancel;

    /**
     * 支付金额，可能不是整数
     */
    private double shouldPrice;
    /**
     * Sent in the payment body, and -1 when the Intent has no "orderId".
     */
    private int orderId;
    /**
     * The payment type that setDto and the success callback share: 3 is balance, 2 is Alipay and 1
     * is WeChat, as setDto's branches assign them.
     */
    private int withdrawType = 3;

    /**
     * 初始化界面与数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediately_order_cancel);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Both extras default to -1 when absent.
        this.shouldPrice = intent.getDoubleExtra("shouldPrice", -1);
        this.orderId = intent.getIntExtra("orderId", -1);
        initView();


    }

    /**
     * 初始化界面
     */
    private void initView() {
        allTitleRightIcon.setVisibility(View.GONE);
        allTitleText.setText("支付订单");
        // Uses plain double concatenation rather than the two-decimal format, so 12.5 shows
        // "12.5元" and 12 shows "12.0元".
        tvImmediatelyPrice.setText(this.shouldPrice + "元");
        tvImmediatelyPriceCount.setText(this.shouldPrice + "元");
        showChoose();
        CheckUtils.check(imgImmediately1, imgImmediately2, imgImmediately3, null);

    }


    @OnClick({R.id.all_title_back, R.id.tvImmediatelyCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_title_back:
                finish();
                break;
            case R.id.tvImmediatelyCommit:
                recharge(shouldPrice);
                break;
        }
    }

    /**
     * 显示取消成功界面
     */
    private void showSuccess() {
        // Only the balance path of recharge calls this; the Alipay and WeChat paths leave the
        // outcome to their helpers.
        allTitleText.setText("取消成功");
        llImmediatelyCancel.setVisibility(View.GONE);
        llImmediatelyDone.setVisibility(View.VISIBLE);

    }

    /**
     * 显示选择界面
     */
    private void showChoose() {
        // Shows the choice panel and hides the done panel, the reverse of showSuccess.
        allTitleText.setText("取消行程");
        llImmediatelyCancel.setVisibility(View.VISIBLE);
        llImmediatelyDone.setVisibility(View.GONE);


    }

    /**
     * 订单预支付并根据withdrawType 进行充值
     */
    private void recharge(double amount) {
        // setDto is called below while the request is built and assigns withdrawType again, so the
        // callback reads setDto's value. With CheckUtils.i of 1 this line sets 1, setDto sets 2,
        // and the Alipay path runs.
        if (CheckUtils.i == 0) {
            this.withdrawType = 3;
        } else {
            this.withdrawType = 1;
        }
        HttpUtil.<WxAliPayBean>post(getNetTag(), new TypeToken<LHResponse<WxAliPayBean>>() {
        }.getType())
                .url(HttpCode.PRE_PAYMENT)
                .showProgress(this)
                .body(setDto())
                .onSuccess((request, response) -> {
                    // A response whose success flag is false gets no feedback here; onFailure
                    // shows the failure message as a long toast.
                    if (response.success) {
                        // The response is handled according to the type set in setDto. Type 2
                        // passes the response's info as the Alipay order string. Type 1 parses it
                        // into a WxRechargeBean for WeChat Pay. Type 3 (balance) is paid, and the
                        // cancel screens behind this one close.
                        if (withdrawType == 2) {
                            String data = response.getData().getInfo();
                            WxPayUtil.toAliPay(getActivity(), data);
                        } else if (withdrawType == 1) {
                            WxRechargeBean wx = GsonUtils.toBean(response.getData().getInfo(),
                                    WxRechargeBean.class);
                            WxPayUtil.wxPay(getActivity(), wx);
                        } else {
                            ToastUtils.showShortToast(getActivity(), "支付成功");
                            EventBus.getDefault().post(new MessageEvent("ImmediatelyCancelSuccess"));
                            showSuccess();
                        }
                    }
                })
                .onFailure(failure -> ToastUtils.showLongToast(getActivity(), failure.getMsg()))
                .postBodyRequest();
    }

    /**
     * Puts the whole shouldPrice on one method. A CheckUtils.i of 0 fills the balance amount with
     * type 3, 1 fills the Alipay amount with type 2, and any other value fills the WeChat amount
     * with type 1. It also sets withdrawType, which the success callback relies on, so it must run
     * before the response arrives.
     */
    private PaymentBean setDto() {
        PaymentBean payment = new PaymentBean();
        payment.setOrderId(orderId);
        PaymentBean.CombinedPaymentBean combinePayment =
                new PaymentBean.CombinedPaymentBean();
        if (CheckUtils.i== 0) {
            this.withdrawType = 3;
            combinePayment.setBalanceAmount(shouldPrice);
        } else if(CheckUtils.i== 1){
            this.withdrawType = 2;
            combinePayment.setAlipayAmount(shouldPrice);
        }else {
            combinePayment.setWeChatAmount(shouldPrice);
            this.withdrawType = 1;
        }
        // Set after the branch so the type matches the amount field just filled. The total repeats
        // shouldPrice, for example 12.5 for both.
        combinePayment.setPaymentType(withdrawType);
        combinePayment.setTotal(shouldPrice);
        payment.setCombinedPayment(combinePayment);
        return payment;
    }

}
