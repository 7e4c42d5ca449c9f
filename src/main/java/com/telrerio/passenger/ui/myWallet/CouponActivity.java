/*
 * Lists the passenger's coupons in a RecyclerView, fetched in one of two modes chosen by the
 * launching Intent: an order mode that asks the server which coupons fit a given order, or a plain
 * first page of the wallet's coupons. Both fetches end in the same step: an empty record list
 * shows the empty-state layout, and any other list goes to initView. initView builds the list and
 * wires each row to open CouponDetailActivity with that coupon's fields as extras. The second
 * title opens AddGiftAndCouponActivity for adding a coupon.
 */
package com.telrerio.passenger.ui.myWallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.FragmentCouponAdapter;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.CouponsListBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;

import java.util.List;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.tvCouponTitle)
    TextView tvCouponTitle;
    @BindView(R.id.ivCouponBack)
    ImageView ivCouponBack;
    @BindView(R.id.tvCouponTitle2)
    TextView tvCouponTitle2;
    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;
    @BindView(R.id.srlCoupon)
    SmartRefreshLayout srlCoupon;
    @BindView(R.id.llCouponNone)
    LinearLayout llCouponNone;

    /**
     * fromPaymentOrder picks the mode in onCreate; the other four values are sent only by
     * getCouponsList, as its query parameters.
     */
    private int fromPaymentOrder;// 是否为付款页面出现的折扣券
    private int orderType;// 折扣券使用范围/（订单类型）
    private double orderPrice;// 折扣券使用范围/（订单金额）
    private int serverType;// 服务类型
    private String cityCode;// 城市代码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The number extras default to -1 when absent, so only an explicit value of 1 selects the
        // order-coupon mode.
        fromPaymentOrder = intent.getIntExtra("fromPaymentOrder", -1);
        orderType = intent.getIntExtra("orderType", -1);
        orderPrice = intent.getDoubleExtra("orderPrice", -1);
        serverType = intent.getIntExtra("serverType", -1);
        cityCode = intent.getStringExtra("cityCode");
        // Each creation makes exactly one request; both fetch methods are private and called only
        // from here.
        if (fromPaymentOrder == 1) {
            getCouponsList();
        } else {
            getCouponList(1, 10);
        }


    }

    /**
     * Runs after a successful fetch that returned at least one record. It sets the refresh header,
     * a vertical layout manager and a new adapter over lists, and the click listener reads the
     * same lists by the position the adapter reports. Example: tapping the third row reads
     * lists.get(2) and copies its ten fields into the detail Intent.
     */
    private void initView(List<CouponsListBean.RecordsBean> lists) {
        srlCoupon.setRefreshHeader(new MaterialHeader(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCoupon.setLayoutManager(linearLayoutManager);
        FragmentCouponAdapter adapter = new FragmentCouponAdapter(this, lists);
        rvCoupon.setAdapter(adapter);
        adapter.setOnItemClickListener(new FragmentCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // These extra keys must match the ones CouponDetailActivity reads in onCreate; a
                // renamed key yields its default there, null for text and -1 for numbers.
                Intent intent = new Intent(CouponActivity.this,CouponDetailActivity.class);
                intent.putExtra("couponsName", lists.get(position).getCouponsName());
                intent.putExtra("couponsType", lists.get(position).getCouponsType());
                intent.putExtra("effectiveType", lists.get(position).getEffectiveType());
                intent.putExtra("faceValue", lists.get(position).getFaceValue());
                intent.putExtra("effectiveStartTime", lists.get(position).getEffectiveStartTime());
                intent.putExtra("effectiveEndTime", lists.get(position).getEffectiveEndTime());
                intent.putExtra("useLimit", lists.get(position).getUseLimit());
                intent.putExtra("orderTypeValue", lists.get(position).getOrderTypeValue());
                intent.putExtra("cityName", lists.get(position).getCityName());
                intent.putExtra("serverTypeValue", lists.get(position).getServerTypeValue());
                startActivity(intent);
            }
        });
    }

    /**
     * Both views reach this through the listeners set in CouponActivity_ViewBinding, and the
     * switch tells them apart by view id.
     */
    @OnClick({R.id.ivCouponBack, R.id.tvCouponTitle2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCouponBack:
                finish();
                break;
            case R.id.tvCouponTitle2:
                Intent intent = new Intent(this, AddGiftAndCouponActivity.class);
                // giftOrCoupon 2 opens the add screen for a coupon; GiftCardActivity sends 1 for a
                // gift card.
                intent.putExtra("giftOrCoupon", 2);
                startActivity(intent);
                break;
        }
    }

    //获取优惠券列表
    private void getCouponList(int current, int size) {
        // Requests one page of current with size records per page; onCreate asks for page 1 with
        // 10 per page.
        HttpUtil.<CouponsListBean>get(getNetTag(), new TypeToken<LHResponse<CouponsListBean>>() {
        }.getType())
                .url(HttpCode.COUPON_LIST)
                .showProgress(this)
                .param("current", current)
                .param("size", size)
                .onSuccess((call, response) -> {
                    // A response with any other code changes nothing on screen, and onFailure is
                    // empty too, so in both cases the layout stays as inflated, with neither the
                    // list nor the empty view shown.
                    if (response.code == 200) {
                        if (response.getData().getRecords().size() == 0) {
                            llCouponNone.setVisibility(View.VISIBLE);
                        } else {
                            initView(response.getData().getRecords());
                        }

                    }

                })
                .onFailure(failure -> {
                })
                .getrequest();
    }

    //获取优惠券列表（订单可用的优惠券）
    private void getCouponsList() {
        // Asks for the coupons usable on the order described by the four launch extras; orderPrice
        // is sent as the double read from the Intent, or -1 when it was absent.
        HttpUtil.<CouponsListBean>get(getNetTag(), new TypeToken<LHResponse<CouponsListBean>>() {
        }.getType())
                .url(HttpCode.PAY_COUPONS)
                .showProgress(this)
                .param("orderType", orderType)
                .param("serverType", serverType)
                .param("orderPrice", orderPrice)
                .param("cityCode", cityCode)
                .onSuccess((call, response) -> {
                    // Here the records are read whatever response.code holds; an empty list shows
                    // llCouponNone and the RecyclerView never gets an adapter.
                    if (response.getData().getRecords().size() == 0) {
                        llCouponNone.setVisibility(View.VISIBLE);
                    } else {
                        initView(response.getData().getRecords());
                    }

                })
                .onFailure(failure -> {
                })
                .getrequest();
    }
}
