/*
 * Reads the serialized bill from the intent in onCreate and copies its values into the detail
 * TextViews once; nothing updates them later. initView needs a non-null entity, so the starting
 * screen must put the bill under "detail".
 */
package com.telrerio.passenger.ui.myWallet;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.entity.AuditDetailEntity;

/**
 * Read-only detail of one bill row, filled from the AuditDetailEntity that BillListFragment puts
 * under "detail".
 */
public class BillDetailsActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.tvBillDetailsBusinessType)
    TextView tvBillDetailsBusinessType;
    @BindView(R.id.tvBillDetailsMoney)
    TextView tvBillDetailsMoney;
    @BindView(R.id.tvBillDetailsTradeType)
    TextView tvBillDetailsTradeType;
    @BindView(R.id.tvBillDetailsTime)
    TextView tvBillDetailsTime;
    @BindView(R.id.tvBillDetailsPaymentType)
    TextView tvBillDetailsPaymentType;
    @BindView(R.id.tvBillDetailsWithdrawType)
    TextView tvBillDetailsWithdrawType;
    @BindView(R.id.tvBillDetailsAssociatedNum)
    TextView tvBillDetailsAssociatedNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);
        ButterKnife.bind(this);
        // getSerializableExtra returns null when the key is absent, and the cast needs the extra
        // to be an AuditDetailEntity.
        AuditDetailEntity detail = (AuditDetailEntity) getIntent().getSerializableExtra("detail");
        // Views are bound before this call, so initView can use the fields directly.
        initView(detail);
    }

    private void initView(AuditDetailEntity detail) {
        // The title is fixed text, and the back arrow only closes the screen without returning a
        // result.
        allTitleText.setText("账单详情");
        allTitleBack.setOnClickListener(v -> finish());
        tvBillDetailsBusinessType.setText(detail.getBusinessTypeText());
        // Joined to "" as in BillListAdapter, so the boxed amount is shown as text.
        tvBillDetailsMoney.setText(detail.getTransactionMoney() + "");
        tvBillDetailsTradeType.setText(detail.getTradeTypeText());
        tvBillDetailsTime.setText(detail.getTradingHourText());
        tvBillDetailsPaymentType.setText(detail.getPaymentTypeText());
        tvBillDetailsWithdrawType.setText(detail.getWithdrawTypeText());
        tvBillDetailsAssociatedNum.setText(detail.getAssociatedNum());
    }
}
