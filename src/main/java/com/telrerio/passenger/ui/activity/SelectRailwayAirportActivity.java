/*
 * Runs in two steps from onCreate: initView builds the adapter over the screen's list field, then
 * getStationList fetches the rows and refills that same list in place before notifying the
 * adapter. The click handler reads the tapped row from that list by position, so the row returned
 * is the one at that index after the last successful fetch. orderType chooses both the title and
 * the endpoint, so they always agree.
 */
package com.telrerio.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.SelectAirportRailAdapter;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.CityAirportBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.ui.MainActivity;
import com.telrerio.passenger.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the airports (order type 2, 送机) or railway stations (any other type) of the current
 * city. A tapped row goes back to the home screen with result code 3: "address" is the row as
 * JSON, "source" and "orderType" are the extras this screen was opened with.
 */
public class SelectRailwayAirportActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.rvSelectRailwayAirport)
    RecyclerView rvSelectRailwayAirport;

    private int orderType;
    private int source;
    private List<CityAirportBean.CityRailwayStationBean> list = new ArrayList<>();
    private SelectAirportRailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_railway_airport);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra gives -1, which is not 2, so the screen then lists railway stations.
        orderType = intent.getIntExtra("orderType", -1);
        source = intent.getIntExtra("source", -1);
        initView();
        // Called after initView because the success callback notifies the adapter created there.
        getStationList();
    }

    private void initView() {
        allTitleText.setText(orderType == 2 ? "选择机场" : "选择火车站");
        allTitleBack.setOnClickListener(v -> finish());
        rvSelectRailwayAirport.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectAirportRailAdapter(list, orderType);
        rvSelectRailwayAirport.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("address", new Gson().toJson(list.get(position)));
            intent.putExtra("source", source);
            intent.putExtra("orderType", orderType);
            // setResult must come before finish for the reply to reach the caller.
            setResult(3, intent);
            finish();
        });
    }

    private void getStationList() {
        // cityCode is read from MainActivity's static field when the request is built, so the
        // request uses whatever city was set last.
        HttpUtil.<List<CityAirportBean.CityRailwayStationBean>>get(getNetTag(), new TypeToken<LHResponse<List<CityAirportBean.CityRailwayStationBean>>>() {
        }.getType())
                .url(orderType == 2 ? HttpCode.AIRPORT_STATION : HttpCode.RAILWAY_STATION)
                .param("cityCode", MainActivity.cityCode)
                .showProgress(this)
                .onSuccess((request, response) -> {
                    // Only code 200 with data refills the list; any other reply keeps the previous
                    // rows and shows nothing, while onFailure toasts its message.
                    if (response.code == 200 && response.getData() != null) {
                        list.clear();
                        list.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                    }
                })
                .onFailure(failure -> ToastUtils.showShortToast(getActivity(), failure.getMsg()))
                .getrequest();
    }
}
