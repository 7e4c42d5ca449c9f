/*
 * Backs a grid of preset recharge amounts, drawing each item's body text and highlighting one
 * selected cell. changeState records the tapped index and forces a redraw, and getView compares
 * each index with it to choose the checked or unchecked background and text color.
 */
package com.telrerio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrerio.bean.RechargeItemBean;
import com.telrerio.passenger.R;

import java.util.List;

/**
 * 充值预设金额列表
 */
public class RecharegItemAdapter extends BaseAdapter {

    private Context context;
    //数据
    private List<RechargeItemBean.DataBean.DatabodyBean.ItemListBean> list;
    /**
     * Defaults to 0, so the first amount is highlighted until changeState is called.
     */
    private int selectorPosition;

    public RecharegItemAdapter(Context context, List<RechargeItemBean.DataBean.DatabodyBean.ItemListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list != null ? list.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return list != null ? i : 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view is inflated for every cell and the recycled view passed in is ignored, so
        // no state carries over between cells.
        view = View.inflate(context, R.layout.gridview_item, null);
        RelativeLayout ll = view.findViewById(R.id.ll);
        TextView tv = view.findViewById(R.id.recharge_money);
        tv.setText(list.get(i).getBody());
        if (selectorPosition == i) {
            ll.setBackgroundResource(R.mipmap.recharge_checked);
            tv.setTextColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            ll.setBackgroundResource(R.mipmap.recharge_uncheck);
            tv.setTextColor(context.getResources().getColor(R.color.colorText1));
        }
        return view;
    }

    /**
     * 修改状态
     */
    public void changeState(int pos) {
        this.selectorPosition = pos;
        // Redrawing every cell clears the old highlight and marks the new position.
        notifyDataSetChanged();
    }
}
