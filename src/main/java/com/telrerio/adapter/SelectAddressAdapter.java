/*
 * List adapter for address search results from the AMap search SDK. Each PoiItem row shows its
 * title on the first line and its snippet on the second, using the platform two-line list item.
 * setData swaps in a new list and redraws the list.
 */
package com.telrerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * 地址搜索结果：每行显示地点名称和地址
 */
public class SelectAddressAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so getCount is zero before setData is first called.
     */
    private ArrayList<PoiItem> data = new ArrayList<>();

    public SelectAddressAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<PoiItem> data) {
        // Keeps the caller's list itself, not a copy.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given; both text views are set below either way,
        // so recycled rows show current data.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        PoiItem poiItem = data.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(poiItem.getTitle());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(poiItem.getSnippet());
        return convertView;
    }
}
