/*
 * Shows the bill records of a single trade type. initView reads the type from the arguments and
 * sends one GET request with the user id, the type and fixed paging values. A reply with code 200
 * passes its records to setData, which sets up the list and its click handling. When a row is
 * tapped, its fields are copied into a new AuditDetailEntity and sent to BillDetailsActivity.
 */
package com.telrerio.passenger.ui.myWallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.BillListAdapter;
import com.telrerio.passenger.base.BaseFragment;
import com.telrerio.passenger.bean.AuditDetailsListBean;
import com.telrerio.passenger.entity.AuditDetailEntity;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;

import java.util.ArrayList;
import java.util.List;

public class BillListFragment extends BaseFragment {

    @BindView(R.id.bill_list_rv)
    RecyclerView billListRv;
    @BindView(R.id.bill_list_srl)
    SmartRefreshLayout billListSrl;

    /**
     * The trade type sent as tradeType; set from the arguments in initView.
     */
    private int type;
    private List<AuditDetailEntity> list = new ArrayList<>();

    /** The framework's constructor when it recreates the fragment; the type comes back with the arguments. */
    public BillListFragment() {
    }

    /**
     * The type is kept in the arguments Bundle, which a recreated fragment gets back.
     */
    public BillListFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    public static BillListFragment getInstance(int type) {
        return new BillListFragment(type);
    }

    @Override
    protected void initView(Bundle saveInstance, View view) {
        list.clear();
        // Only the typed constructor sets the arguments, so the fragment must be made through
        // getInstance or that constructor for this read to find them.
        type = getArguments().getInt("type");
        getAuditList(type);
    }

    private void getAuditList(int type) {
        // Sends current=1 and size=10 on every call, so the same slice of records is always
        // requested; nothing here asks for later pages.
        HttpUtil.<AuditDetailsListBean>get(getNetTag(), new TypeToken<LHResponse<AuditDetailsListBean>>() {
        }.getType())
                .url(HttpCode.AUDIT_LIST)
                .showProgress(getContext())
                .param("id", AppData.getUserId())
                .param("tradeType", type)
                .param("current", 1)
                .param("size", 10)
                .onSuccess((request, response) -> {
                    // Any other code, or a failure, leaves the list unset, so the page stays
                    // blank.
                    if (response.code == 200) {
                        setData(response.getData().getRecords());
                    }
                })
                .onFailure(failure -> {
                })
                .getrequest();
    }

    /**
     * The parameter shadows the field, so the adapter and the click handler both use the
     * response's records; the same list backs the rows and the positions used on click.
     */
    private void setData(List<AuditDetailEntity> list) {
        billListSrl.setRefreshHeader(new MaterialHeader(getContext()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        billListRv.setLayoutManager(linearLayoutManager);
        BillListAdapter billListAdapter = new BillListAdapter(list);
        billListRv.setAdapter(billListAdapter);
        billListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), BillDetailsActivity.class);
            Bundle bundle = new Bundle();
            // Copies eight fields of the tapped record into a new entity, so the detail screen
            // receives a Serializable extra under the key detail that holds only those fields.
            bundle.putSerializable("detail", new AuditDetailEntity(
                    list.get(position).getTransactionMoney(),
                    list.get(position).getTradingHourText(),
                    list.get(position).getAssociatedNum(),
                    list.get(position).getTradeTypeText(),
                    list.get(position).getBusinessTypeText(),
                    list.get(position).getPaymentTypeText(),
                    list.get(position).getWithdrawTypeText(),
                    list.get(position).getTradeType()
            ));
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    @Override
    public int initLayout() {
        return R.layout.wallet_fragment_bill_list;
    }

    @Override
    protected void initListener() {

    }
}
