/*
 * Shows the user's trips as a paged list from the ORDER_LIST endpoint, ten records a page. Page 1
 * is loaded on every onResume and on pull-to-refresh; it replaces the list and builds a fresh
 * adapter, while load-more asks for the next page and appends it. After each successful page every
 * record gets a title type from its order state and a flag saying whether its section header
 * shows, and initData then wires the item taps that open SelectCarActivity. The field current is
 * the page counter that the listeners, the request and its failure handler share.
 */
package com.telrerio.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.MyOrderListItemAdapter;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.OrderListSuccessBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.rvMyOrderList)
    RecyclerView rvMyOrderList;
    @BindView(R.id.srlMyOrderList)
    SmartRefreshLayout srlMyOrderList;
    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    private MyOrderListItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        allTitleText.setText("我的行程");
        allTitleRightIcon.setVisibility(View.GONE);
        // Each refresh starts over at page 1; the spinner is closed after a fixed delay whatever
        // the request returns.
        srlMyOrderList.setRefreshHeader(new MaterialHeader(this));
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        rvMyOrderList.setLayoutManager(llm);
        srlMyOrderList.setOnRefreshListener(refreshLayout -> {
            current = 1;
            getOrderList(current, 10);
            refreshLayout.finishRefresh(1000);
        });
        srlMyOrderList.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; a failed request rolls it back.
            current++;
            getOrderList(current, 10);
            refreshLayout.finishLoadMore(1000);
        });
    }

    /**
     * Page counter shared by both listeners and onResume; getOrderList takes a copy as its
     * parameter, which shadows this field.
     */
    int current = 1;

    /**
     * The failure handler rolls the field back only while it still equals the page requested: a
     * load-more to page 3 that fails takes it back to 2, but if a refresh has reset it to 1
     * meanwhile, it stays 1.
     */
    private void getOrderList(int current, int size) {
        HttpUtil.<OrderListSuccessBean>get(getNetTag(), new TypeToken<LHResponse<OrderListSuccessBean>>() {}.getType())
                .url(HttpCode.ORDER_LIST)
                .showProgress(this)
                .param("current", current)
                .param("size", size)
                .onSuccess((request, response) -> {
                    // Responses with any other code change nothing and leave the counter advanced.
                    if (response.code == 200) {
                        if (current == 1) {
                            beans.clear();
                            // The list becomes the response's own records list, and later pages
                            // are appended into it.
                            beans = response.getData().getRecords();
                            adapter = new MyOrderListItemAdapter(beans);
                            rvMyOrderList.setAdapter(adapter);
                        } else {
                            // Page 2 and later add the new records to the end, then redraw the
                            // whole adapter.
                            for (int i = 0; i < response.getData().getRecords().size(); i++) {
                                beans.add(response.getData().getRecords().get(i));
                            }
                            adapter.notifyDataSetChanged();
                        }
                            // Every record, old and new, is retyped: states 11, 12 and 13 give
                            // type 0 and any other state gives 1, so states 11, 5, 12 give types
                            // 0, 1, 0.
                            for (int i = 0; i < beans.size(); i++) {
                                int type = 0;
                                boolean flag = beans.get(i).getOrderState() == 11 ||
                                        beans.get(i).getOrderState() == 12 ||
                                        beans.get(i).getOrderState() == 13;
                                if (flag) {
                                    type = 0;
                                } else {
                                    type = 1;
                                }
                                beans.get(i).setTitleType(type);
                            }
                            // A header shows on the first record and wherever the type changes
                            // from the record before: types 0, 0, 1, 1, 0 give shown, hidden,
                            // shown, hidden, shown.
                            for (int i = 0; i < beans.size(); i++) {
                                if (i == 0) {
                                    beans.get(i).setVisTitle(true);
                                } else if (beans.get(i).getTitleType() == (beans.get(i - 1).getTitleType())) {
                                    beans.get(i).setVisTitle(false);
                                } else {
                                    beans.get(i).setVisTitle(true);
                                }
                            }
                    // Called after every successful page, so the listeners are attached again to
                    // whichever adapter is current.
                    initData(beans);

                    }
                }).onFailure(failure -> {
            // Every failure shows the same "no orders" toast and leaves the list unchanged; the
            // counter goes back, so the next load-more asks the failed page again.
            if (this.current == current) this.current--;
            ToastUtils.showShortToast(getActivity(), "暂无订单");

        }).getrequest();
    }

    /**
     * Backing list of the adapter; replaced on each page-1 load.
     */
    private List<OrderListSuccessBean.RecordsBean> beans = new ArrayList<>();

    private void initData(List<OrderListSuccessBean.RecordsBean> beans) {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.llItemOrderList://跳转详情

                        Intent intent = new Intent(MyOrderListActivity.this, SelectCarActivity.class);
                        // position indexes the list passed to initData, which is the list the
                        // adapter shows.
                        intent.putExtra("orderId", beans.get(position).getId());
                        intent.putExtra("orderNumber", beans.get(position).getOrderNumber());
                        intent.putExtra("source", 1);
                        startActivity(intent);
                        break;
                }
            }
        });
        allTitleBack.setOnClickListener(((v) -> {
            finish();
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too, so the first page is fetched here, and again each time the
        // screen comes back.
        current = 1;
        getOrderList(current, 10);
    }
}
