/*
 * Takes a top-up amount and hands it to RechargePop, then reacts to event-bus messages. The screen
 * registers in onCreate and unregisters in onDestroy, so it receives events only between the two.
 * A new pop is built on each valid button press and kept in the field, so a later "dismissPop"
 * event can cancel it.
 */
package com.telrerio.passenger.ui.myWallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.pop.RechargePop;
import com.telrerio.passenger.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wallet top-up: the amount typed in goes to RechargePop, where the channel is chosen and TOP_UP is
 * sent. A paid result ("PayDone") is passed on as "rechargeDone" and closes the screen.
 */
public class BalanceRechargeActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.etBalanceRecharge)
    EditText etBalanceRecharge;
    @BindView(R.id.btnBalanceRecharge)
    Button btnBalanceRecharge;

    private RechargePop pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_recharge);
        ButterKnife.bind(this);
        // Registered before the views are set up; getEventMessage runs on the main thread, so it
        // can touch the pop and views directly.
        EventBus.getDefault().register(this);
        initView(savedInstanceState, getWindow().getDecorView());
    }

    private void initView(Bundle savedInstanceState, View parentView) {
        allTitleText.setText("余额充值");
        allTitleBack.setOnClickListener(v -> finish());
        btnBalanceRecharge.setOnClickListener(v -> {
            // Empty input or a lone "." is no amount; the lower limit is the server's check (400).
            double money;
            try {
                // Surrounding spaces are trimmed, so " 12.5 " gives 12.5; Double.parseDouble also
                // accepts exponent forms, so "1e3" gives 1000.0.
                money = Double.parseDouble(etBalanceRecharge.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.showShortToast(getActivity(), "请输入充值金额");
                return;
            }
            // Each press replaces the earlier pop reference; 0 and the amount are passed to
            // RechargePop as given.
            pop = new RechargePop(parentView, this, savedInstanceState, 0, money);
            pop.initView();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event) {
        if ("dismissPop".equals(event.getMessage())) {
            // Relies on a button press having created pop before this message arrives.
            pop.cancel();
        } else if ("PayDone".equals(event.getMessage())) {
            ToastUtils.showShortToast(getActivity(), "充值成功");
            // Re-posted under another name for other screens. On the main thread this reaches this
            // still-registered subscriber at once, and it is ignored because neither branch
            // matches "rechargeDone".
            EventBus.getDefault().post(new MessageEvent("rechargeDone"));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the finished activity and keep delivering
        // to it.
        EventBus.getDefault().unregister(this);
    }
}
