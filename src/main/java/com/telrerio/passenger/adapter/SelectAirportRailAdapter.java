/*
 * Shows the names of airports or railway stations from a single bean type, choosing which field to
 * read by the order type given at construction.
 */
package com.telrerio.passenger.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrerio.passenger.R;
import com.telrerio.passenger.bean.CityAirportBean;

import java.util.List;

public class SelectAirportRailAdapter extends BaseQuickAdapter<CityAirportBean.CityRailwayStationBean,BaseViewHolder> {
    private int orderType;
    public SelectAirportRailAdapter(List<CityAirportBean.CityRailwayStationBean> cityRailwayStationBeans,int order) {
        super(R.layout.recycle_item_airport_railway_layout,cityRailwayStationBeans);
        this.orderType = order;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityAirportBean.CityRailwayStationBean item) {
        // Only order type 2 reads the airport name, and every other value reads the railway name
        // from the same bean.
        if(orderType==2) {
            helper.setText(R.id.tvAirRailName,item.getAirportName());
        }else {
            helper.setText(R.id.tvAirRailName,item.getRailwayName());
        }
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
