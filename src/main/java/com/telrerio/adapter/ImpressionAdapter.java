/*
 * Shows impression tags as checkboxes in impression_item rows and keeps each tag's checked state
 * in SharedPreferences under its uadid. At bind time a row is checked when a value is stored under
 * that key. Checking a box stores the key as its own value, and unchecking removes it, so the
 * state survives across screens and recycling.
 */
package com.telrerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.telrerio.bean.ImpressionListBean;
import com.telrerio.passenger.R;
import com.telrerio.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpressionAdapter extends BaseAdapter {

    private static final String TAG = "ImpressionAdapter";
    private Context context;
    /**
     * The caller's list is kept by reference, so later changes to it show after
     * notifyDataSetChanged.
     */
    private List<ImpressionListBean.DataBean.DatabodyBean.UserAndDriverImpressionListBean> data = new ArrayList<>();

    public ImpressionAdapter(Context context, List<ImpressionListBean.DataBean.DatabodyBean.UserAndDriverImpressionListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so nothing is drawn instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // Inflate only when no row is recycled; the holder in the tag keeps the CheckBox lookup.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.impression_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.bindView(i);
        return view;
    }

    class ViewHolder {

        CheckBox impression_cb;

        public ViewHolder(View itemView) {
            impression_cb = itemView.findViewById(R.id.impression_cb);
        }

        /**
         * 赋值，和设置监听
         */
        public void bindView(int i) {

            // Skips a bind past the end of a list that shrank before the ListView refreshed.
            if (i >= data.size()) {
                return;
            }
            final ImpressionListBean.DataBean.DatabodyBean.UserAndDriverImpressionListBean userAndDriverImpressionListBean = data.get(i);
            impression_cb.setText(userAndDriverImpressionListBean.getUadcontent());
            // A recycled row shows this tag's stored choice; the old row's listener is dropped first.
            impression_cb.setOnCheckedChangeListener(null);
            // Only the key's presence counts: any non-null value makes the box checked, so uadid
            // 12 is checked when key "12" exists. With no listener attached, restoring the state
            // writes nothing back.
            impression_cb.setChecked(SharedPreferencesUtils.getStringValue(context, String.valueOf(userAndDriverImpressionListBean.getUadid()), null) != null);
            // A new listener is created on each bind and captures this row's final bean, so a
            // recycled box writes to its current tag's key.
            impression_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    int uadid = userAndDriverImpressionListBean.getUadid();
                    // The key is the decimal uadid, the same form read at bind time, so reads and
                    // writes refer to the same entry.
                    String key = String.valueOf(uadid);
                    if (b) {
                        // The key is stored as its own value; any non-null value would work, since
                        // only presence is read.
                        SharedPreferencesUtils.setStringValue(context,key, key);
                    } else {
                        // With the key gone, the tag reads as unchecked at its next bind.
                        SharedPreferencesUtils.removeValue(key);
                    }
                }

            });

        }

    }


}
