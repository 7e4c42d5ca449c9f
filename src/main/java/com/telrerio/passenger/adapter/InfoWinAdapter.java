/*
 * Gives the map a custom marker info window showing a planned route's price, duration and
 * distance, all fixed at construction. getInfoWindow inflates and fills a new view on every call.
 * Because getInfoWindow returns a view, that view serves as the whole window, and getInfoContents
 * returning null plays no part. The marker is not read, so every marker shows the same figures.
 */
package com.telrerio.passenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.telrerio.passenger.R;

public class InfoWinAdapter implements AMap.InfoWindowAdapter, View.OnClickListener {

    private Context mContext;
    private TextView tvInfoWindowTime, tvInfoWindowPrice, tvInfoWindowMeter;
    // 路线规划 的数据
    private double meter;
    private double seconds;
    private double price;

    public InfoWinAdapter(Context mContext, double meter, double seconds, double price) {
        this.mContext = mContext;
        this.meter = meter;
        this.seconds = seconds;
        this.price = price;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        initData(marker);
        return initView();
    }

    private void initData(Marker marker) {

    }

    private View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bg_amap_info_layout, null);
        tvInfoWindowPrice = view.findViewById(R.id.tvInfoWindowPrice);
        tvInfoWindowMeter = view.findViewById(R.id.tvInfoWindowMeter);
        tvInfoWindowTime = view.findViewById(R.id.tvInfoWindowTime);
        // Price uses the double's default text, so 23.5 shows as "23.5元" rather than two decimals.
        tvInfoWindowPrice.setText(price + "元");
        // Seconds become minutes to two decimals: 750 gives "12.50分钟".
        tvInfoWindowTime.setText(String.format("%.2f", seconds / 60) + "分钟");
        // Metres become kilometres to two decimals: 12500 gives "12.50公里".
        tvInfoWindowMeter.setText(String.format("%.2f", meter / 1000) + "公里");
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
