/*
 * Shows the fare breakdown of one order. onCreate inflates the layout, binds the views through
 * ButterKnife, parses the order from the "json" intent extra, and then initView fills every row
 * once. Rows whose amounts are exactly zero are hidden rather than shown as 0.00. The parsed bean
 * is kept in a field because the estimate button later reads its city code to open a web page in
 * ShareH5Activity. The back arrow closes the screen.
 */
package com.telrerio.passenger.ui.myWallet;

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

import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.OrderDetailBean;
import com.telrerio.passenger.ui.activity.ShareH5Activity;
import com.telrerio.passenger.utils.GsonUtils;

/**
 * @ClassName :CostDetailActivity
 * @Description :费用详情页面
 */
public class CostDetailActivity extends BaseActivity {
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.tvEstimateCarType)
    TextView tvEstimateCarType;
    @BindView(R.id.tvEstimateDate)
    TextView tvEstimateDate;
    @BindView(R.id.tvEstimateOrderType)
    TextView tvEstimateOrderType;
    @BindView(R.id.tvEstimateStartPrice1)
    TextView tvEstimateStartPrice1;
    @BindView(R.id.tvEstimateStartPrice2)
    TextView tvEstimateStartPrice2;
    @BindView(R.id.tvEstimateMeterPrice1)
    TextView tvEstimateMeterPrice1;
    @BindView(R.id.tvEstimateMeterPrice2)
    TextView tvEstimateMeterPrice2;
    @BindView(R.id.tvEstimateTimePrice1)
    TextView tvEstimateTimePrice1;
    @BindView(R.id.tvEstimateTimePrice2)
    TextView tvEstimateTimePrice2;
    @BindView(R.id.tvEstimateWaitPrice1)
    TextView tvEstimateWaitPrice1;
    @BindView(R.id.tvEstimateWaitPrice2)
    TextView tvEstimateWaitPrice2;
    @BindView(R.id.tvEstimateParkingPrice1)
    TextView tvEstimateParkingPrice1;
    @BindView(R.id.tvEstimateParkingPrice2)
    TextView tvEstimateParkingPrice2;
    @BindView(R.id.tvEstimateCountPrice)
    TextView tvEstimateCountPrice;
    @BindView(R.id.tvEstimateCouponPrice)
    TextView tvEstimateCouponPrice;
    @BindView(R.id.tvEstimateTotalPrice)
    TextView tvEstimateTotalPrice;
    @BindView(R.id.tvEstimateBalancePrice2)
    TextView tvEstimateBalancePrice2;
    @BindView(R.id.tvEstimateWAPrice)
    TextView tvEstimateWAPrice;
    @BindView(R.id.tvEstimateGiftPrice)
    TextView tvEstimateGiftPrice;
    @BindView(R.id.tvEstimatePayDate)
    TextView tvEstimatePayDate;
    @BindView(R.id.btnEstimate)
    Button btnEstimate;
    @BindView(R.id.llEstimateStartPrice)
    LinearLayout llEstimateStartPrice;
    @BindView(R.id.llEstimateMeterPrice)
    LinearLayout llEstimateMeterPrice;
    @BindView(R.id.llEstimateTimePrice)
    LinearLayout llEstimateTimePrice;
    @BindView(R.id.llEstimateWaitPrice)
    LinearLayout llEstimateWaitPrice;
    @BindView(R.id.llEstimateOthersPrice)
    LinearLayout llEstimateOthersPrice;
    @BindView(R.id.llEstimateParkingPrice)
    LinearLayout llEstimateParkingPrice;
    @BindView(R.id.tvEstimateRoadPrice1)
    TextView tvEstimateRoadPrice1;
    @BindView(R.id.tvEstimateRoadPrice2)
    TextView tvEstimateRoadPrice2;
    @BindView(R.id.llEstimateRoadPrice)
    LinearLayout llEstimateRoadPrice;
    @BindView(R.id.tvEstimateElsePrice1)
    TextView tvEstimateElsePrice1;
    @BindView(R.id.tvEstimateElsePrice2)
    TextView tvEstimateElsePrice2;
    @BindView(R.id.llEstimateElsePrice)
    LinearLayout llEstimateElsePrice;
    @BindView(R.id.llEstimateCouponPrice)
    LinearLayout llEstimateCouponPrice;
    @BindView(R.id.llEstimateBalancePrice)
    LinearLayout llEstimateBalancePrice;
    @BindView(R.id.llEstimateWAPrice)
    LinearLayout llEstimateWAPrice;
    @BindView(R.id.llEstimateGiftPrice)
    LinearLayout llEstimateGiftPrice;
    /**
     * Order parsed in onCreate and read again by the click handler. It is set before any click can
     * arrive, because onCreate assigns it before returning.
     */
    private OrderDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_detail);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout. initView relies on every bound field being non-null.
        ButterKnife.bind(this);
        // The caller must put the order, serialized as JSON, under the "json" extra. initView
        // dereferences the result without a null check.
        bean = GsonUtils.toBean(getIntent().getStringExtra("json"), OrderDetailBean.class);
        initView(bean);
    }

    /**
     * Maps numeric codes to labels, formats amounts with two decimals and a unit suffix, and
     * toggles row visibility. It runs only once, so no row hidden here is ever shown again.
     */
    private void initView(OrderDetailBean bean) {
        allTitleText.setText("费用详情");
        allTitleRightIcon.setVisibility(View.GONE);
        // A code outside 1–4 matches no case and leaves the car type text unchanged.
        switch (bean.getServeCarType()) {
            case 1:
                tvEstimateCarType.setText("优至型");
                break;
            case 2:
                tvEstimateCarType.setText("舒适型");
                break;
            case 3:
                tvEstimateCarType.setText("商务型");
                break;
            case 4:
                tvEstimateCarType.setText("豪华型");
                break;
        }
        // Likewise, an order type code outside 1–8 leaves the text unchanged.
        switch (bean.getOrderType()) {
            case 1:
                tvEstimateOrderType.setText("接机用车");
                break;
            case 2:
                tvEstimateOrderType.setText("送机用车");
                break;
            case 3:
                tvEstimateOrderType.setText("接站用车");
                break;
            case 4:
                tvEstimateOrderType.setText("送站用车");
                break;
            case 5:
                tvEstimateOrderType.setText("半日租");
                break;
            case 6:
                tvEstimateOrderType.setText("日租");
                break;
            case 7:
                tvEstimateOrderType.setText("实时用车");
                break;
            case 8:
                tvEstimateOrderType.setText("预约用车");
                break;
        }
        // Keeps only the leading ten characters of the use date. The string must have at least ten
        // characters, or substring throws.
        tvEstimateDate.setText(bean.getUseCarDate().substring(0, 10));
        tvEstimateStartPrice1.setText("起步费用");
        // %.2f rounds to two places using the default locale's separator, so 12.5 becomes "12.50".
        // Every amount below uses the same pattern.
        tvEstimateStartPrice2.setText(String.format("%.2f", bean.getInitiatePrice()) + "元");
        tvEstimateMeterPrice1.setText("里程费用（" + String.format("%.2f", bean.getMileageKilometre()) + "公里）");
        tvEstimateMeterPrice2.setText(String.format("%.2f", bean.getMileagePrice()) + "元");
        tvEstimateTimePrice1.setText("时长费用（" + String.format("%.2f", bean.getDuration()) + "分钟）");
        tvEstimateTimePrice2.setText(String.format("%.2f", bean.getDurationPrice()) + "元");
        // The whole extra-charges block is hidden only when road, parking and other charges are
        // all exactly zero. Otherwise each row is hidden separately: road 0, parking 5, other 0
        // shows only the parking row, as "5.00元".
        if (bean.getElsePrice() == 0 && bean.getRoadPrice() == 0 && bean.getParkingPrice() == 0){
            llEstimateOthersPrice.setVisibility(View.GONE);
        }else {
            if (bean.getRoadPrice() == 0){
                llEstimateRoadPrice.setVisibility(View.GONE);
            }else {
                tvEstimateRoadPrice2.setText(String.format("%.2f", bean.getRoadPrice()) + "元");
            }
            if (bean.getParkingPrice() == 0){
                llEstimateParkingPrice.setVisibility(View.GONE);
            }else {
                tvEstimateParkingPrice2.setText(String.format("%.2f", bean.getParkingPrice()) + "元");
            }
            if (bean.getElsePrice() == 0){
                llEstimateElsePrice.setVisibility(View.GONE);
            }else {
                tvEstimateElsePrice2.setText(String.format("%.2f", bean.getElsePrice()) + "元");
            }
        }
        // The subtotal shows the first prepayment alone, while the total below adds the second
        // prepayment.
        tvEstimateCountPrice.setText("合计" + String.format("%.2f", bean.getPrepaymentMoney()) + "元");
        if (bean.getEstimateCouponsDeduction() == 0){
            llEstimateCouponPrice.setVisibility(View.GONE);
        }else {
            tvEstimateCouponPrice.setText(String.format("%.2f", bean.getEstimateCouponsDeduction()) + "元");
        }
        // The total is the first plus the second prepayment, so 30.5 + 4.25 prints "34.75". Unlike
        // the other amounts, it gets no unit suffix.
        tvEstimateTotalPrice.setText(String.format("%.2f", bean.getPrepaymentMoney() + bean.getTwoPrepaymentPrice()));
        // Each payment row sums the first and second parts of one payment source and hides the row
        // when that sum is exactly zero. For example, balance 10 with second balance 0 shows
        // "10.00元".
        if ((bean.getBalance()+bean.getTwoBalance())==0){
            llEstimateBalancePrice.setVisibility(View.GONE);
        }else {
            tvEstimateBalancePrice2.setText(String.format("%.2f", bean.getBalance()+bean.getTwoBalance()) + "元");
        }
        // Four payment-channel amounts, first and second parts of two channels, are pooled into a
        // single row. The row is hidden only when their sum is zero.
        if ((bean.getWeChat()+bean.getTwoWeChat()+bean.getAlipay()+bean.getTwoAlipay()) == 0){
            llEstimateWAPrice.setVisibility(View.GONE);
        }else {
            tvEstimateWAPrice.setText(String.format("%.2f",(bean.getWeChat()+bean.getTwoWeChat()+bean.getAlipay()+bean.getTwoAlipay()) ) + "元");
        }
        if ((bean.getGiftCard()+bean.getTwoGiftCard())==0){
            llEstimateGiftPrice.setVisibility(View.GONE);
        }else {
            tvEstimateGiftPrice.setText(String.format("%.2f", bean.getGiftCard()+bean.getTwoGiftCard()) + "元");
        }
        // The payment date string is shown as received, without trimming.
        tvEstimatePayDate.setText(bean.getPaymentDate());
    }

    /**
     * No-argument back handler. The binder calls it and then the View overload for the same tap,
     * so both run and each calls finish.
     */
    @OnClick(R.id.all_title_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Dispatches by view ID for both the back arrow and the estimate button.
     */
    @OnClick({R.id.all_title_back, R.id.btnEstimate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_title_back:
                finish();
                break;
            case R.id.btnEstimate:
                // Opens the web page with the bean's city code appended as a query parameter. The
                // bean is already set by onCreate when this runs.
                Intent intent = new Intent(this, ShareH5Activity.class);
                intent.putExtra("url", "https://h5.ridehail.example/valuation.html?cityCode=" + bean.getCityCode());
                startActivity(intent);
                break;
        }
    }
}
