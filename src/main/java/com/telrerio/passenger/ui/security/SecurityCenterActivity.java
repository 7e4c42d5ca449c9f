/*
 * Menu screen whose click handler covers three views. The back arrow closes it, one setting entry
 * opens ContactPersonActivity, and the other opens ShareH5Activity with a fixed page address. The
 * contact and privacy text views are bound but have no click handling here.
 */
package com.telrerio.passenger.ui.security;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.ui.activity.ShareH5Activity;

public class SecurityCenterActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.tvSecurityCenterContact)
    TextView tvSecurityCenterContact;
    @BindView(R.id.tvSecurityCenter1)
    TextView tvSecurityCenter1;
    @BindView(R.id.tvSecurityCenterSetting)
    TextView tvSecurityCenterSetting;
    @BindView(R.id.tvSecurityCenterPrivacy)
    TextView tvSecurityCenterPrivacy;
    @BindView(R.id.tvSecurityCenterPrivacy1)
    TextView tvSecurityCenterPrivacy1;
    @BindView(R.id.tvSecurityCenterSetting1)
    TextView tvSecurityCenterSetting1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_center);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets the title text and hides the right-hand title icon, which this screen does not use.
     */
    private void initView() {
        allTitleText.setText("安全中心");
        allTitleRightIcon.setVisibility(View.GONE);
    }

    /**
     * Ids not listed here, such as the privacy views, never reach this method; the default branch
     * only covers other ids.
     */
    @OnClick({R.id.all_title_back, R.id.tvSecurityCenterSetting,R.id.tvSecurityCenterSetting1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_title_back:
                finish();
                break;
            case R.id.tvSecurityCenterSetting:
                startActivity(ContactPersonActivity.class);
                break;
            case R.id.tvSecurityCenterSetting1:
                Intent intent = new Intent(SecurityCenterActivity.this, ShareH5Activity.class);
                // Renaming the "url" key here breaks the hand-off unless the receiving activity
                // reads the new key.
                intent.putExtra("url", "https://h5.example/function.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
