/*
 * Two-button screen. Cancel tells subscribers through EventBus and closes. Commit opens
 * AddContactPersonActivity and leaves this screen open beneath it. The title back arrow only
 * closes.
 */
package com.telrerio.passenger.ui.security;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class LeadEmergencyActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.btnLeadEmergencyCancel)
    Button btnLeadEmergencyCancel;
    @BindView(R.id.btnLeadEmergencyCommit)
    Button btnLeadEmergencyCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_emergency);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        allTitleText.setText("添加紧急联系人");
        allTitleRightIcon.setVisibility(View.GONE);
    }


    /**
     * One handler serves all three clicks, told apart by view id; the binding class routes each
     * click here.
     */
    @OnClick({R.id.all_title_back, R.id.btnLeadEmergencyCancel, R.id.btnLeadEmergencyCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_title_back:
                finish();
                break;
            case R.id.btnLeadEmergencyCancel:
                // Posted before finish so subscribers hear of the cancel; the back arrow closes
                // without posting it.
                EventBus.getDefault().post(new MessageEvent("leadEmergencyCancel"));
                finish();
                break;
            case R.id.btnLeadEmergencyCommit:
                startActivity(AddContactPersonActivity.class);
                break;
            default:
                break;
        }
    }


}
