/*
 * Shows the ad screen with a skip label that counts down from three seconds in one-second ticks
 * through CountDownTimerUtils. Tapping the label opens MainActivity, cancels the countdown and
 * closes this screen.
 */
package com.telrerio.passenger.ui.AdPage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.ui.MainActivity;
import com.telrerio.passenger.utils.CountDownTimerUtils;

public class AdPageActivity extends BaseActivity {

    @BindView(R.id.ad_page_countDown)
    TextView adPageCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_page);
        // Binding has to follow setContentView, because it fills adPageCountDown from the inflated
        // layout that the timer and click listener below use.
        ButterKnife.bind(this);
        //跳过倒计时CountDownTimerUtils 3s
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(adPageCountDown, 3000, 1000,
                "跳过 ", "跳过 0", getActivity());
        countDownTimerUtils.start();
        //点击 跳过
        adPageCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AdPageActivity.this, MainActivity.class));
                // Cancel the countdown so it stops driving the label once this screen is
                // finishing.
                countDownTimerUtils.cancel();
                finish();
            }
        });
    }
}
