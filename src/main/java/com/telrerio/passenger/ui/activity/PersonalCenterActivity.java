/*
 * Shows the account details once in onCreate and keeps the nickname current afterwards. The
 * nickname editor is started with the EDIT_NICK_NAME request code. onActivityResult writes the
 * returned "nickName" extra into the row only for that code with RESULT_OK, so a cancelled edit
 * leaves the shown name as it was.
 */
package com.telrerio.passenger.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrerio.passenger.AppData;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;

/**
 * The account page: the masked phone and the sex come from the home screen's extras, the
 * nickname from AppData. Tapping the nickname row opens EditNickNameActivity.
 */
public class PersonalCenterActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult; any other code is left to the superclass alone.
     */
    private static final int EDIT_NICK_NAME = 1;

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.tvPersonalCenterPhone)
    TextView tvPersonalCenterPhone;
    @BindView(R.id.llPersonalCenterNickName)
    LinearLayout llPersonalCenterNickName;
    @BindView(R.id.tvPersonalCenterNickName)
    TextView tvPersonalCenterNickName;
    @BindView(R.id.tvPersonalCenterSex)
    TextView tvPersonalCenterSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra reads as 0, which falls to the 未设置 branch.
        int driverSex = intent.getIntExtra("driverSex", 0);
        String phone = intent.getStringExtra("phone");
        initView(driverSex, phone);
    }

    private void initView(int driverSex, String phone) {
        allTitleText.setText("个人中心");
        tvPersonalCenterPhone.setText(phone);
        // The nickname is read from AppData here, not from the extras, so the page shows what
        // AppData holds when it opens.
        tvPersonalCenterNickName.setText(AppData.getNickName());
        // 1 男 2 女，其它未设置
        if (driverSex == 1) {
            tvPersonalCenterSex.setText("男");
        } else if (driverSex == 2) {
            tvPersonalCenterSex.setText("女");
        } else {
            tvPersonalCenterSex.setText("未设置");
        }
        allTitleBack.setOnClickListener(v -> finish());
        llPersonalCenterNickName.setOnClickListener(v ->
                startActivityForResult(new Intent(getActivity(), EditNickNameActivity.class), EDIT_NICK_NAME));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EDIT_NICK_NAME && resultCode == Activity.RESULT_OK) {
            tvPersonalCenterNickName.setText(data.getStringExtra("nickName"));
        }
    }
}
