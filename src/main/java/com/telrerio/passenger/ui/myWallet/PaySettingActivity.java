/*
 * Shows the activity_pay_setting layout and holds no state; unlike the other screens here, it
 * extends AppCompatActivity directly.
 */
package com.telrerio.passenger.ui.myWallet;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telrerio.passenger.R;

public class PaySettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_setting);
    }
}
