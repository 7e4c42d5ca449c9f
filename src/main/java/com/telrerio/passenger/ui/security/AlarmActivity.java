/*
 * Shows an alarm screen with the current order's summary and location taken from intent extras. On
 * confirm it hands the order number to AlarmUtil and passes the literal "110" to
 * IntentToCallUtils.byAuto, while the back icon only finishes.
 */
package com.telrerio.passenger.ui.security;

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
import com.telrerio.passenger.utils.AlarmUtil;
import com.telrerio.passenger.utils.IntentToCallUtils;

public class AlarmActivity extends BaseActivity {

    @BindView(R.id.tvAlarmTitle)
    TextView tvAlarmTitle;
    @BindView(R.id.imgAlarmBack)
    ImageView imgAlarmBack;
    @BindView(R.id.tvAlarmRightTitle)
    TextView tvAlarmRightTitle;
    @BindView(R.id.tvAlarmOrderDetail)
    TextView tvAlarmOrderDetail;
    @BindView(R.id.tvAlarmOrderLocation)
    TextView tvAlarmOrderLocation;
    @BindView(R.id.btnAlarmCommit)
    Button btnAlarmCommit;
    @BindView(R.id.tvAlarmOrderDetailTitle)
    TextView tvAlarmOrderDetailTitle;
    /**
     * It is checked only for being present and non-empty, which decides whether the summary shows,
     * and it is also the value passed to AlarmUtil.
     */
    private String orderNumber;
    private String driverNum;
    private String color;
    private String carBrand;
    private String carModel;
    private String name;
    private String location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderNumber = intent.getStringExtra("orderNumber");
        driverNum = intent.getStringExtra("orderDetail1");
        color = intent.getStringExtra("orderDetail2");
        carBrand = intent.getStringExtra("orderDetail3");
        carModel = intent.getStringExtra("orderDetail4");
        name = intent.getStringExtra("orderDetail5");
        location = intent.getStringExtra("orderLocation");
        // A missing or empty order number hides the order summary and its title.
        if(orderNumber != null && !"".equals(orderNumber)){
            // Joins driverNum, a space, then color, carBrand and carModel with no separator, a
            // space, then name; for example "A1", "red", "X", "Y", "Z" give "A1 redXY Z". A
            // missing extra appears as the text "null" through string concatenation.
            tvAlarmOrderDetail.setText(driverNum + " " + color + carBrand + carModel + " " + name);
        }else{
            tvAlarmOrderDetailTitle.setVisibility(View.GONE);
            tvAlarmOrderDetail.setVisibility(View.GONE);
        }

        // The location is set whether or not an order number was passed.
        tvAlarmOrderLocation.setText(location);
    }

    @OnClick({R.id.imgAlarmBack, R.id.btnAlarmCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgAlarmBack:
                finish();
                break;
            case R.id.btnAlarmCommit:
                // AlarmUtil runs first, with an orderNumber that may be null or empty, and byAuto
                // is called after it.
                AlarmUtil.getInstance().alarm(getActivity(),orderNumber);
                IntentToCallUtils.byAuto(getActivity(),"110");
                break;
        }
    }
}
