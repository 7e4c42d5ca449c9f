/*
 * Shows one gift card's details. onCreate reads the card's id, balance, order type, city and end
 * date from the launching Intent and writes them into the header views, then getGiftCardDetail
 * asks the server for the first page of the card's detail records. When that page comes back with
 * rows, they are kept in recordsBeans and initView attaches a refresh header and a vertical list
 * backed by GiftCardDetailAdapter. ButterKnife.bind has to run after setContentView, because the
 * bound views are looked up in the window's view tree.
 */
package com.telrerio.passenger.ui.myWallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.haozhang.lib.SlantedTextView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.GiftCardDetailAdapter;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.GiftDetailBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpFailure;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHRequest;
import com.telrerio.passenger.rxnet.LHResponse;

import java.lang.reflect.Type;
import java.util.List;

public class GiftCardDetailActivity extends BaseActivity {


    @BindView(R.id.rvGiftCardDetail)
    RecyclerView rvGiftCardDetail;
    @BindView(R.id.llGiftCardDetail)
    LinearLayout llGiftCardDetail;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.tvGiftCardDetailName)
    TextView tvGiftCardDetailName;
    @BindView(R.id.tvGiftCardDetailPrice)
    TextView tvGiftCardDetailPrice;
    @BindView(R.id.tvGiftCardDetailUse)
    TextView tvGiftCardDetailUse;
    @BindView(R.id.tvGiftCardDetailCity)
    TextView tvGiftCardDetailCity;
    @BindView(R.id.srlGiftCardDetail)
    SmartRefreshLayout srlGiftCardDetail;

    private String cityName;
    private double balance;
    private int cardId;
    private String endLife;
    private String orderTypeValue;
    /**
     * Page number and page size sent with the detail request. This class never changes them, so it
     * requests page 1 with up to 10 rows.
     */
    private int current = 1;//查询页数
    private int size = 10;//每页显示行数
    private List<GiftDetailBean.RecordsBean> recordsBeans;//礼品卡明细列表
    @BindView(R.id.stGiftCardDetail)
    SlantedTextView stGiftCardDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Missing extras fall back to -1 for cardId and balance, so a launch without them requests
        // card -1 and shows -1.0 as the price.
        cardId = intent.getIntExtra("cardId", -1);
        orderTypeValue = intent.getStringExtra("orderTypeValue");
        cityName = intent.getStringExtra("cityName");
        endLife = intent.getStringExtra("endLife");
        balance = intent.getDoubleExtra("balance", -1);

        allTitleBack.setOnClickListener(v -> finish());
        allTitleText.setText("详情");
        allTitleRightIcon.setVisibility(View.GONE);
        // The request is asynchronous, so the header texts below are set before the records
        // arrive. The list itself is built only in the success callback.
        getGiftCardDetail(cardId, current, size);
        // Concatenation uses Java's double-to-string form, so a balance of 25.5 shows as 25.5 and
        // 30 shows as 30.0, not with two fixed decimals.
        tvGiftCardDetailPrice.setText(balance + "");
        tvGiftCardDetailUse.setText("适用：仅可用于" + orderTypeValue + "订单");
        // An empty cityName shows the all-cities text; any other value is printed after the city
        // label.
        if (cityName.equals("")) {
            tvGiftCardDetailCity.setText("城市：已开通城市均可使用");
        } else {
            tvGiftCardDetailCity.setText("城市：" + cityName);
        }


        stGiftCardDetail.setTextColor(Color.rgb(97, 83, 50));
        stGiftCardDetail.setMode(1);
        stGiftCardDetail.setText(endLife + "到期");
    }


    /**
     * Runs only after a non-empty first page arrives, so the list is wired up only then.
     */
    private void initView() {

        srlGiftCardDetail.setRefreshHeader(new MaterialHeader(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGiftCardDetail.setLayoutManager(linearLayoutManager);
        GiftCardDetailAdapter giftCardDetailAdapter = new GiftCardDetailAdapter(recordsBeans);
        rvGiftCardDetail.setAdapter(giftCardDetailAdapter);
    }


    private void getGiftCardDetail(int cardId, int current, int size) {
        // The anonymous TypeToken subclass keeps the generic type LHResponse<GiftDetailBean> at
        // runtime, so the response can be parsed into that shape.
        Type type = new TypeToken<LHResponse<GiftDetailBean>>() {
        }.getType();
        LHRequest<GiftDetailBean> request = HttpUtil.get(getNetTag(), type);

        request.url(HttpCode.GIFT_CARD_DETAIL)
                .showProgress(this)
                .param("cardId", cardId)
                .param("current", current)
                .param("size", size)
                .onSuccess((LHRequest call, LHResponse<GiftDetailBean> response) -> {
                    if (response.success) {
                        // Both checks must pass before the list is touched. A failed response or
                        // an empty first page leaves recordsBeans null and the RecyclerView
                        // without an adapter.
                        if (response.data.getRecords().size() > 0) {
                            recordsBeans = response.getData().getRecords();
                            initView();
                        }
                    }

                })
                .onFailure((HttpFailure httpFailure) -> {

                })
                .getrequest();
    }
}
