/*
 * Shows one coupon's details, all taken from Intent extras set by the coupon list, with no server
 * request. onCreate copies the extras into fields, and initView formats them into the card views
 * and the detail rows. Both buttons just close the screen.
 */
package com.telrerio.passenger.ui.myWallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;

public class CouponDetailActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.tvNameCouponRl)
    TextView tvNameCouponRl;
    @BindView(R.id.tvDateCouponRl)
    TextView tvDateCouponRl;
    @BindView(R.id.tvPriceCouponRl)
    TextView tvPriceCouponRl;
    @BindView(R.id.tvUseCouponRl1)
    TextView tvUseCouponRl1;
    @BindView(R.id.tvUseCouponRl2)
    TextView tvUseCouponRl2;
    @BindView(R.id.btnCommitCouponDetail)
    Button btnCommitCouponDetail;
    @BindView(R.id.tvServerCouponDetail)
    TextView tvServerCouponDetail;
    @BindView(R.id.tvDateCouponDetail)
    TextView tvDateCouponDetail;
    @BindView(R.id.tvCityCouponDetail)
    TextView tvCityCouponDetail;
    @BindView(R.id.tvLimitCouponDetail)
    TextView tvLimitCouponDetail;
    @BindView(R.id.tvOrderTypeCouponDetail)
    TextView tvOrderTypeCouponDetail;


    private String couponsName;// 优惠券名称
    private int couponsType;// 优惠券类型 1现金券  2折扣券
    private int effectiveType;// 有效期类型 1时间段
    private int faceValue;// 券面值
    private String effectiveStartTime;// 有效期-开始时间
    private String effectiveEndTime;// 有效期-结束时间
    private int useLimit;// 使用门槛
    private String orderTypeValue;// 订单类型
    private String cityName;// 城市名称
    private String serverTypeValue;// 服务类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        couponsName = intent.getStringExtra("couponsName");
        // Absent number extras default to -1, which initView prints as is, for example "满-1可用" for
        // a missing useLimit.
        couponsType = intent.getIntExtra("couponsType", -1);
        effectiveType = intent.getIntExtra("effectiveType", -1);
        faceValue = intent.getIntExtra("faceValue", -1);
        effectiveStartTime = intent.getStringExtra("effectiveStartTime");
        effectiveEndTime = intent.getStringExtra("effectiveEndTime");
        useLimit = intent.getIntExtra("useLimit", -1);
        orderTypeValue = intent.getStringExtra("orderTypeValue");
        cityName = intent.getStringExtra("cityName");
        serverTypeValue = intent.getStringExtra("serverTypeValue");
        initView();
    }

    /**
     * Runs once from onCreate, after the bind, because it writes to the bound views.
     */
    private void initView() {
        allTitleRightIcon.setVisibility(View.GONE);
        allTitleText.setText("优惠券");
        // couponsType 1 shows the face value as an amount and any other type as a discount: 20
        // with type 1 gives "¥20", and 8 with type 2 gives "8折".
        if (couponsType == 1) {
            tvPriceCouponRl.setText("¥" + faceValue);
        } else {
            tvPriceCouponRl.setText(faceValue + "折");
        }
        if (effectiveType == 1) {
            // Each timestamp is cut to its first 10 characters, the date part. That needs strings
            // of at least 10 characters: a null extra throws NullPointerException, and a shorter
            // one throws StringIndexOutOfBoundsException. The two dates are joined by "至", as in
            // the list.
            tvDateCouponRl.setText(effectiveStartTime.substring(0,10) + "至" + effectiveEndTime.substring(0,10));
            tvDateCouponDetail.setText(effectiveStartTime.substring(0,10) + "至" + effectiveEndTime.substring(0,10));
        } else {
            // Any effectiveType other than 1, the -1 default included, shows only the end date, so
            // effectiveStartTime is not read in this branch.
            tvDateCouponRl.setText(effectiveEndTime.substring(0,10));
            tvDateCouponDetail.setText(effectiveEndTime.substring(0,10));
        }
        // The text extras are shown unchanged, and a null one leaves its view empty. The service
        // and order type values each fill two views, one on the card and one in the detail rows.
        tvNameCouponRl.setText(couponsName);
        tvUseCouponRl1.setText(serverTypeValue);
        tvServerCouponDetail.setText(serverTypeValue);
        tvUseCouponRl2.setText(orderTypeValue);
        tvOrderTypeCouponDetail.setText(orderTypeValue);
        tvCityCouponDetail.setText(cityName);
        // Example: useLimit 50 gives "满50可用".
        tvLimitCouponDetail.setText("满" + useLimit + "可用");
    }

    /**
     * Back and the commit button do the same thing: finish, returning to the previous screen
     * without setting a result.
     */
    @OnClick({R.id.all_title_back, R.id.btnCommitCouponDetail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_title_back:
                finish();
                break;
            case R.id.btnCommitCouponDetail:
                finish();
                break;
        }
    }
}
