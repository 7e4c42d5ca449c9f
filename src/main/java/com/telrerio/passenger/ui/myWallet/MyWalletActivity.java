/*
 * Shows the wallet screen. The balance and the gift-card and coupon counts are fetched from the
 * server each time the screen resumes, so they reflect changes made on screens opened from here,
 * such as recharge. onCreate binds views and wires the back and recharge buttons. The binding
 * routes clicks on the gift card, invoicing, coupon and bill rows into onViewClicked, which opens
 * the matching screen. Both requests write their results into text views only when the response
 * code is 200.
 */
package com.telrerio.passenger.ui.myWallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.BalanceSuccessBean;
import com.telrerio.passenger.bean.GiftCouponCountBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpFailure;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHRequest;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.rxnet.callback.OnFailureListener;
import com.telrerio.passenger.rxnet.callback.OnSuccessListener;
import com.telrerio.passenger.ui.invoicing.InvoicingToolsActivity;

import java.lang.reflect.Type;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.balance_recharge)
    ImageView balanceRecharge;
    @BindView(R.id.my_wallet_tv1)
    TextView myWalletTv1;
    @BindView(R.id.llMyWalletGiftCard)
    LinearLayout llMyWalletGiftCard;
    @BindView(R.id.llMyWalletGiftCard3)
    LinearLayout llMyWalletGiftCard3;
    @BindView(R.id.llMyWalletToCoupon)
    LinearLayout llMyWalletToCoupon;
    @BindView(R.id.tvMyWalletGiftCount)
    TextView tvMyWalletGiftCount;
    @BindView(R.id.tvMyWalletCouponCount)
    TextView tvMyWalletCouponCount;
    @BindView(R.id.title_text1)
    TextView titleText1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Only the back and recharge buttons get listeners here; the binding wires the other clickable
     * rows to onViewClicked.
     */
    private void initView() {


        titleBack.setOnClickListener(v -> finish());

        // Opens the recharge screen; when the user comes back, onResume refreshes the balance
        // shown here.
        balanceRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyWalletActivity.this, BalanceRechargeActivity.class));

            }
        });


    }


    @OnClick({R.id.llMyWalletGiftCard, R.id.llMyWalletGiftCard3, R.id.llMyWalletToCoupon, R.id.title_text1})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; each of the four ids in the annotation starts
        // exactly one screen.
        switch (view.getId()) {
            case R.id.llMyWalletGiftCard:
                startActivity(new Intent(this, GiftCardActivity.class));
                break;
            case R.id.llMyWalletGiftCard3:
                startActivity(new Intent(this, InvoicingToolsActivity.class));
                break;
            case R.id.llMyWalletToCoupon:
                startActivity(new Intent(this, CouponActivity.class));
                break;
            case R.id.title_text1:
                startActivity(new Intent(this, BillListActivity.class));
             break;


        }
    }

    /**
     * Sends a GET for the balance of the user id taken from AppData and shows the result in
     * myWalletTv1.
     */
    private void getBalance() {
        Type type = new TypeToken<LHResponse<BalanceSuccessBean>>() {
        }.getType();
        LHRequest lhRequest = HttpUtil.get(getNetTag(), type);
        lhRequest.url(HttpCode.BALANCE)
                .param("customerId", AppData.getUserId())
                .showProgress(this)
                .onSuccess(new OnSuccessListener<LHResponse<BalanceSuccessBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<BalanceSuccessBean> response) {
                        if (response.code == 200) {
                            // Formats to two decimals, so a balance of 12.5 shows as 12.50 and 7
                            // shows as 7.00.
                            String balanceText = String.format("%.2f", response.getData().getBalance());
                            myWalletTv1.setText(balanceText);
                        }
                    }
                }).onFailure(new OnFailureListener() {
            @Override
            public void onFailure(HttpFailure httpFailure) {

            }
        }).getrequest();
    }


    /**
     * Sends a POST with no parameters and writes the gift-card and coupon counts, each followed by
     * the count unit, into the two count views.
     */
    private void getCount() {
        Type type = new TypeToken<LHResponse<GiftCouponCountBean>>() {
        }.getType();
        LHRequest lhRequest = HttpUtil.post(getNetTag(), type);

        lhRequest.url(HttpCode.SELECT_GIFT_CARD_COUNT)
                .showProgress(this)
                .onSuccess(new OnSuccessListener<LHResponse<GiftCouponCountBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<GiftCouponCountBean> response) {
                        if (response.code == 200) {
                            tvMyWalletGiftCount.setText(response.getData().getGiftCardCount() + "张");
                            tvMyWalletCouponCount.setText(response.getData().getCouponsCount() + "张");
                        }
                    }
                }).onFailure(new OnFailureListener() {
            @Override
            public void onFailure(HttpFailure httpFailure) {

            }
        }).getrequest();


    }

    /**
     * Fetching here rather than in onCreate re-runs both requests whenever the user returns to
     * this screen, for example after a recharge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBalance();
        getCount();

    }

}
