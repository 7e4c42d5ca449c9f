/*
 * Shows a bottom popup that either tops up the user's balance by a given price or, when type is 1,
 * offers passwordless payment setup with the price row hidden. The two option images are handed to
 * CheckUtils, whose static index i picks the payment channel when the button is pressed. The
 * button sends a top-up request to the server, and a 200 response starts WeChat or Alipay payment
 * with the returned info. The cancel image and the back key only post a dismissPop event, so the
 * screen receiving it must call cancel. On dismiss, type is written back into CheckUtils.i.
 */
package com.telrerio.passenger.pop;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.bean.WxAliPayBean;
import com.telrerio.passenger.bean.WxPayUtil;
import com.telrerio.passenger.bean.WxRechargeBean;
import com.telrerio.passenger.entity.RechargeBodyEntity;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.utils.CheckUtils;
import com.telrerio.passenger.utils.GsonUtils;
import com.telrerio.passenger.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class RechargePop{
    private Bundle savedInstanceState;
    private PopupWindow popupWindow;
    private View parentView;
    private Activity context;
    private ImageView rechargeCancel;
    private ImageView rechargeCheck1,rechargeCheck2;
    private Button rechargeBtn;
    private TextView tv1,tv2,title,prompt,tvPrice;
    private LinearLayout priceLayout;
    private int type;//1为免密支付
    private double price;
    private int withdrawType = 3;//充值默认为支付宝充值（1为微信，3为支付宝）

    public RechargePop(View parentView, Activity context, Bundle savedInstanceState, int type, double price) {
        this.parentView = parentView;
        this.context = context;
        this.savedInstanceState = savedInstanceState;
        this.type = type;
        this.price = price;
    }

    public void initView() {
        View popView = LayoutInflater.from(context).inflate(R.layout.service_pop_recharge_layout, null , false);
        rechargeCheck1 = popView.findViewById(R.id.imgRechargeCheck1);
        rechargeCheck2 = popView.findViewById(R.id.imgRechargeCheck2);
        rechargeBtn = popView.findViewById(R.id.btnRechargePop);
        rechargeCancel = popView.findViewById(R.id.imgRechargePopCancel);
        tv1 = popView.findViewById(R.id.tvRechargePop1);
        tv2 = popView.findViewById(R.id.tvRechargePop2);
        title = popView.findViewById(R.id.tvRechargePopTitle);
        prompt = popView.findViewById(R.id.tvRechargePopPrompt);
        priceLayout = popView.findViewById(R.id.llRechargePopPrice);
        tvPrice = popView.findViewById(R.id.tvRechargePopPrice);

        // Any type other than 1 keeps the texts from the layout file and the visible price row.
        if (type == 1) {
            title.setText("免密支付开通");
            tv1.setText("支付宝免密支付");
            tv2.setText("微信免密支付");
            prompt.setText("用车结束后自动从您的授权账户中扣款");
            priceLayout.setVisibility(View.GONE);
        }
        // Concatenating a double always gives a decimal part, so a price of 50 displays as 50.0.
        tvPrice.setText(price + "");

        popupWindow = new PopupWindow(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popView);
        // The popup takes no focus and does not react to outside touches, so closing goes through
        // the dismissPop event followed by a cancel call.
        popupWindow.setFocusable(false);
        popupWindow.setAnimationStyle(R.style.pop_animation);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // Only the two images are passed; recharge later reads CheckUtils.i to learn which of them
        // is chosen.
        CheckUtils.check(rechargeCheck1, rechargeCheck2, null , null );
        rechargeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an event instead of dismissing here; the popup stays open until a
                // subscriber calls cancel.
                EventBus.getDefault().post(new MessageEvent("dismissPop"));
            }
        });
        rechargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge(price);
            }
        });


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // the screen below gets its own choice back
                CheckUtils.i = type;
            }
        });
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed by returning true and handled like the cancel image; other keys
                // return false and pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    EventBus.getDefault().post(new MessageEvent("dismissPop"));
                    return true;
                }
                return false;
            }
        });
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void cancel() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void recharge(double money){
        // The channel comes from the option held in CheckUtils: index 0 maps to 3 (Alipay), any
        // other value to 1 (WeChat), matching the field's codes.
        if (CheckUtils.i == 0) {
            withdrawType = 3;
        }else {
            withdrawType = 1;
        }
        RechargeBodyEntity rechargeBodyEntity = new RechargeBodyEntity();
        rechargeBodyEntity.setTransactionMoney(money);
        rechargeBodyEntity.setUserId(AppData.getUserId());
        rechargeBodyEntity.setWithdrawType(withdrawType);
        //乘客端手机号
        rechargeBodyEntity.setUserphone(AppData.getPhone());
        //充值固定为6
        rechargeBodyEntity.setTradeType(6);
        rechargeBodyEntity.setUsername(AppData.getNickName());
        // The request goes to HttpCode.TOP_UP with the entity as body and shows progress on the
        // activity while it runs; the success callback reads the withdrawType field when the
        // response arrives, not a copy taken when the request was sent.
        HttpUtil.<WxAliPayBean>post("" , new TypeToken<LHResponse<WxAliPayBean>>(){}.getType())
                .url(HttpCode.TOP_UP)
                .showProgress(context)
                .body(rechargeBodyEntity)
                .onSuccess((request , response) -> {
                    //aliPay以及wxPay的信息
                    if (response.code == 200) {
                        String info = response.getData().getInfo();
                        // For WeChat the info string is JSON parsed into a WxRechargeBean; for
                        // Alipay the same info string is passed on unparsed.
                        if (withdrawType == 1) {
                            WxRechargeBean wxRechargeBean = GsonUtils.toBean(info, WxRechargeBean.class);
                            WxPayUtil.wxPay(context, wxRechargeBean);
                        }else {
                            String data = response.getData().getInfo();
                            WxPayUtil.toAliPay(context, data);
                        }
                    }
                })
                .onFailure(failure -> {
                    //code 400 充值金额必须大于0.01元
                    if (failure.getCode() == 400) {
                        // Only code 400 produces a toast; other failure codes show nothing here.
                        ToastUtils.showShortToast(context, "充值金额必须大于0.01元");
                    }
                })
                .postBodyRequest();
    }
}
