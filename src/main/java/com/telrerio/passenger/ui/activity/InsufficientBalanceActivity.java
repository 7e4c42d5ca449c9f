/*
 * Shows a prompt for a short balance and opens a recharge popup for the amount passed in as
 * "price". onCreate binds views, reads the price, registers with EventBus and then wires the
 * controls. The button builds a RechargePop over the decor view and shows a mask behind it. The
 * popup is closed from outside by the EventBus messages "dismissPop" and "rechargeDone", or by the
 * back key, and each of these close paths also hides the mask; "rechargeDone" also ends the
 * screen. Registering in onCreate is paired with unregistering in onDestroy.
 */
package com.telrerio.passenger.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.pop.EvaluationPop;
import com.telrerio.passenger.pop.RechargePop;
import com.telrerio.passenger.utils.CheckUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InsufficientBalanceActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.insufficient_balance_check1)
    ImageView insufficientBalanceCheck1;
    @BindView(R.id.insufficient_balance_check2)
    ImageView insufficientBalanceCheck2;
    @BindView(R.id.insufficient_balance_btn)
    Button insufficientBalanceBtn;
    @BindView(R.id.insufficient_balance_mask)
    View insufficientBalanceMask;
    private boolean checkWhich = true;

    private double price;
    /**
     * Latest popup built by the button; it stays null until the first click, which is how
     * onKeyDown tells whether one was ever opened.
     */
    private RechargePop pop;
    private EvaluationPop evaluationPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insufficient_balance);
        ButterKnife.bind(this);
        // Defaults to -1 when the intent has no "price" extra; the value is handed to the popup
        // unchanged.
        price = getIntent().getDoubleExtra("price", -1);
        final View parentView = getWindow().getDecorView();
        allTitleRightIcon.setVisibility(View.GONE);
        // Registered before any popup exists so the close messages can reach getEventMessage.
        EventBus.getDefault().register(this);
        initView(savedInstanceState, parentView);

    }

    private void initView(Bundle savedInstanceState, View parentView) {
        allTitleText.setText("温馨提示");
        // The layout starts with "立即充值" selected; the click listener passes the choice made
        // since then to the popup.
        CheckUtils.check(insufficientBalanceCheck1, insufficientBalanceCheck2, null, null);
        insufficientBalanceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new popup and replaces the field, so later events and the
                // back key act on the newest one.
                pop = new RechargePop(parentView, InsufficientBalanceActivity.this,
                        savedInstanceState, CheckUtils.i, price);
                insufficientBalanceMask.setVisibility(View.VISIBLE);
                pop.initView();
            }
        });
        allTitleBack.setOnClickListener(((view) -> {
            finish();
        }));


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event) {
        String msg = event.getMessage();
        // Messages other than the two below are ignored.
        switch (msg) {
            case "dismissPop":
                pop.cancel();
                insufficientBalanceMask.setVisibility(View.GONE);
                break;
            case "rechargeDone":
                pop.cancel();
                insufficientBalanceMask.setVisibility(View.GONE);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes a showing popup and keeps the screen; with a hidden popup, or none yet, it
        // finishes instead. Keys other than back return false as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != pop) {
                if (pop.isShow()) {
                    pop.cancel();
                    insufficientBalanceMask.setVisibility(View.GONE);
                } else {
                    finish();
                }
                return true;
            } else {
                finish();
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
