/*
 * Shows a fare breakdown for a FareEstimateEntity read from the launching Intent under the
 * "CarPrice" extra. onCreate fills each price line, hides the coupon, pen price and date rows when
 * they carry nothing, and maps the numeric car type and order type codes to labels. The entity's
 * city code is kept in a field so that the bottom button can later open the valuation web page for
 * that city in ShareH5Activity. The back arrow closes the screen.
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

import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.entity.FareEstimateEntity;

/**
 * <p>
 * 预估车费 Activity
 */
public class FareEstimateActivity extends BaseActivity {


    @BindView(R.id.estimate_car_type)
    TextView estimateCarType;
    @BindView(R.id.estimate_date)
    TextView estimateDate;
    @BindView(R.id.estimate_service_type)
    TextView estimateServiceType;
    /**
     * tvFareEstimate1 to 3 show the start, mileage and duration prices, 4 their subtotal, 5 the
     * coupon deduction, 6 the payable total and 7 the pen price.
     */
    @BindView(R.id.tvFareEstimate1)
    TextView tvFareEstimate1;
    @BindView(R.id.tvFareEstimate2)
    TextView tvFareEstimate2;
    @BindView(R.id.tvFareEstimate3)
    TextView tvFareEstimate3;
    @BindView(R.id.tvFareEstimate4)
    TextView tvFareEstimate4;
    @BindView(R.id.tvFareEstimate5)
    TextView tvFareEstimate5;
    @BindView(R.id.tvFareEstimate6)
    TextView tvFareEstimate6;
    @BindView(R.id.tvFareEstimate7)
    TextView tvFareEstimate7;
    /**
     * Wraps the coupon line so that the whole row can be hidden when the deduction is zero.
     */
    @BindView(R.id.llFareEstimate5)
    LinearLayout llFareEstimate5;
    @BindView(R.id.btnFareEstimate)
    Button btnFareEstimate;
    @BindView(R.id.llFareEstimate7)
    LinearLayout llFareEstimate7;
    @BindView(R.id.tvFareEstimateTv2)
    TextView tvFareEstimateTv2;
    @BindView(R.id.tvFareEstimateTv3)
    TextView tvFareEstimateTv3;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    /**
     * Kept from the entity only for the valuation URL built in onViewClicked.
     */
    private String cityCode;

    /**
     * 初始化界面与数据
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fare_estimate);
        ButterKnife.bind(this);
        // Requires extras holding a FareEstimateEntity under "CarPrice", because every later line
        // reads from it.
        FareEstimateEntity dto = (FareEstimateEntity) getIntent().getExtras().
                getSerializable("CarPrice");
        tvFareEstimateTv2.setText("里程费用（" + dto.getEstimateMileageKilometre() + "公里）");
        tvFareEstimateTv3.setText("时长费用（" + dto.getEstimateDuration() + "分钟）");
        tvFareEstimate1.setText(String.format("%.2f", dto.getEstimateInitiatePrice()) + "元");
        tvFareEstimate2.setText(String.format("%.2f", dto.getEstimateMileagePrice()) + "元");
        tvFareEstimate3.setText(String.format("%.2f", dto.getEstimateDurationPrice()) + "元");
        // Only a pen price above zero is shown; zero or less hides its row.
        if (dto.getEstimatePenPrice() > 0) {
            tvFareEstimate7.setText(String.format("%.2f", dto.getEstimatePenPrice()) + "元");
        } else {
            llFareEstimate7.setVisibility(View.GONE);
        }
        this.cityCode = dto.getCityCode();
        // The subtotal leaves out the pen price and the coupon, so 10 + 12.5 + 3.2 shows "25.70元".
        tvFareEstimate4.setText(String.format("%.2f",
                (dto.getEstimateInitiatePrice()
                        + dto.getEstimateMileagePrice()
                        + dto.getEstimateDurationPrice())) + "元");
        // Exactly 0 hides the coupon row. Any other value is shown by plain concatenation, without
        // the two-decimal format used for the other amounts.
        if (dto.getEstimateCouponsDeduction() == 0) {
            llFareEstimate5.setVisibility(View.GONE);
        } else {
            tvFareEstimate5.setText(dto.getEstimateCouponsDeduction() + "");
        }
        // The payable total adds the pen price and subtracts the coupon whether or not their rows
        // are shown, so 25.7 + 5 - 3 gives "27.70".
        tvFareEstimate6.setText("预估支付金额" + String.format("%.2f",
                (dto.getEstimateInitiatePrice()
                        + dto.getEstimateMileagePrice()
                        + dto.getEstimateDurationPrice()
                        + dto.getEstimatePenPrice()
                        - dto.getEstimateCouponsDeduction())) + "元");

        // Codes outside 1 to 4 match no case, so the label keeps the layout's text.
        switch (dto.getServeCarType()) {
            case 1:
                estimateCarType.setText("优至型");
                break;
            case 2:
                estimateCarType.setText("舒适型");
                break;
            case 3:
                estimateCarType.setText("商务型");
                break;
            case 4:
                estimateCarType.setText("豪华型");
                break;
        }
        switch (dto.getOrderType()) {
            case 1:
                estimateServiceType.setText("接机用车");
                break;
            case 2:
                estimateServiceType.setText("送机用车");
                break;
            case 3:
                estimateServiceType.setText("接站用车");
                break;
            case 4:
                estimateServiceType.setText("送站用车");
                break;
            case 5:
                estimateServiceType.setText("半日租");
                break;
            case 6:
                estimateServiceType.setText("日租");
                break;
            case 7:
                estimateServiceType.setText("实时用车");
                break;
            case 8:
                estimateServiceType.setText("预约用车");
                break;
        }
        // An empty date hides the view. Otherwise only the first 10 characters are kept, so the
        // value must be non-null and at least 10 characters long.
        if (dto.getUseCarDate().equals("")) {
            estimateDate.setVisibility(View.GONE);
        } else {
            estimateDate.setText(dto.getUseCarDate().substring(0, 10));
        }
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        allTitleText.setText("车费预估");
        allTitleRightIcon.setVisibility(View.GONE);
    }

    @OnClick({R.id.all_title_back, R.id.btnFareEstimate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_title_back:
                finish();
                break;
            case R.id.btnFareEstimate:
                // The city code goes into the page URL as its cityCode query value, and the URL
                // travels to ShareH5Activity under the "url" extra.
                Intent intent = new Intent(this, ShareH5Activity.class);
                intent.putExtra("url", "https://h5.passenger.example/valuation.html?cityCode=" + this.cityCode);
                startActivity(intent);
                break;
        }
    }
}
