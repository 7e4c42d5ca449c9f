package com.telrerio.passenger.ui.myWallet;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wallet top-up: the amount typed in is sent to TOP_UP with the chosen channel (first image
 * Alipay, second WeChat, as in RechargePop) and the returned info is handed to the pay SDK.
 * A paid Alipay result ("PayDone") is passed on as "rechargeDone" and closes the screen.
 */
public class BalanceRechargeActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.etBalanceRecharge)
    EditText etBalanceRecharge;
    @BindView(R.id.imgBalanceRechargeCheck1)
    ImageView imgBalanceRechargeCheck1;
    @BindView(R.id.imgBalanceRechargeCheck2)
    ImageView imgBalanceRechargeCheck2;
    @BindView(R.id.btnBalanceRecharge)
    Button btnBalanceRecharge;

    private int withdrawType = 3;//充值默认为支付宝充值（1为微信，3为支付宝）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_recharge);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        allTitleText.setText("余额充值");
        allTitleBack.setOnClickListener(v -> finish());
        // The layout starts with Alipay selected, so the shared choice starts there too.
        CheckUtils.i = 0;
        CheckUtils.check(imgBalanceRechargeCheck1, imgBalanceRechargeCheck2, null, null);
        btnBalanceRecharge.setOnClickListener(v -> {
            // Empty input or a lone "." is no amount; the lower limit is the server's check (400).
            double money;
            try {
                money = Double.parseDouble(etBalanceRecharge.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.showShortToast(getActivity(), "请输入充值金额");
                return;
            }
            recharge(money);
        });
    }

    private void recharge(double money) {
        if (CheckUtils.i == 0) {
            withdrawType = 3;
        } else {
            withdrawType = 1;
        }
        RechargeBodyEntity rechargeBodyEntity = new RechargeBodyEntity();
        rechargeBodyEntity.setTransactionMoney(money);
        rechargeBodyEntity.setUserId(AppData.getUserId());
        rechargeBodyEntity.setWithdrawType(withdrawType);
        rechargeBodyEntity.setUserphone(AppData.getPhone());
        //充值固定为6
        rechargeBodyEntity.setTradeType(6);
        rechargeBodyEntity.setUsername(AppData.getNickName());
        HttpUtil.<WxAliPayBean>post(getNetTag(), new TypeToken<LHResponse<WxAliPayBean>>() {
        }.getType())
                .url(HttpCode.TOP_UP)
                .showProgress(this)
                .body(rechargeBodyEntity)
                .onSuccess((request, response) -> {
                    if (response.code == 200) {
                        String info = response.getData().getInfo();
                        if (withdrawType == 1) {
                            WxRechargeBean wxRechargeBean = GsonUtils.toBean(info, WxRechargeBean.class);
                            WxPayUtil.wxPay(getActivity(), wxRechargeBean);
                        } else {
                            WxPayUtil.toAliPay(getActivity(), info);
                        }
                    }
                })
                .onFailure(failure -> {
                    //code 400 充值金额必须大于0.01元
                    if (failure.getCode() == 400) {
                        ToastUtils.showShortToast(getActivity(), "充值金额必须大于0.01元");
                    } else {
                        ToastUtils.showShortToast(getActivity(), failure.getMsg());
                    }
                })
                .postBodyRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event) {
        if ("PayDone".equals(event.getMessage())) {
            ToastUtils.showShortToast(getActivity(), "充值成功");
            EventBus.getDefault().post(new MessageEvent("rechargeDone"));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
