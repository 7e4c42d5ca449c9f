/*
 * Shows one gift card's usage records in expense_calendar_item rows of a ListView. getView
 * inflates a row once, caches its four text views in a ViewHolder stored in the tag, and rebinds
 * on every call. bindView writes the order number, the formatted use time, the amount with a label
 * and colour chosen by record type, and the remaining balance.
 */
package com.telrerio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrerio.bean.GetGiftCardDetailsListByGiftCardInfoIDBean;
import com.telrerio.passenger.R;
import com.telrerio.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExpenseCalendarAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts at 0 and changes only through setSelectedPosition.
     */
    private int selectedPosition = 0;
    private List<GetGiftCardDetailsListByGiftCardInfoIDBean.DataBean.DatabodyBean.GiftCardDetailsListBean> data = new ArrayList<>();

    public ExpenseCalendarAdapter(Context context, List<GetGiftCardDetailsListByGiftCardInfoIDBean.DataBean.DatabodyBean.GiftCardDetailsListBean> data) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it show after
        // notifyDataSetChanged.
        this.data = data;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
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
        // Inflate only when no row is recycled; the holder in the tag saves repeated findViewById
        // lookups.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.expense_calendar_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Rebinding on every call replaces the data a recycled view still shows from its old row.
        holder.bindView(i);
        return view;
    }

    class ViewHolder {

        TextView dingdanhao;
        TextView shijian;
        TextView xiaofeileixing;
        TextView yue;

        public ViewHolder(View itemView) {
            dingdanhao = itemView.findViewById(R.id.fragment_expense_calendar_dingdanhao);
            shijian = itemView.findViewById(R.id.fragment_expense_calendar_shijian);
            xiaofeileixing = itemView.findViewById(R.id.fragment_expense_calendar_xiaofeileixing);
            yue = itemView.findViewById(R.id.fragment_expense_calendar_yue);
        }

        /**
         * 赋值
         */
        public void bindView(int i) {

            // Skips a bind past the end of a list that shrank before the ListView refreshed.
            if (i >= data.size()) {
                return;
            }

            GetGiftCardDetailsListByGiftCardInfoIDBean.DataBean.DatabodyBean.GiftCardDetailsListBean giftCardDetailsListBean = data.get(i);

            String OrderID = giftCardDetailsListBean.getOrderID();
            double UseAmount = giftCardDetailsListBean.getUseAmount();
            double Balance = giftCardDetailsListBean.getBalance();
            String UseTime = giftCardDetailsListBean.getUseTime();

            dingdanhao.setText("订单号 " + OrderID);
            // UseTime is a String, so Date(String) parses it with Java's legacy date parser, which
            // throws IllegalArgumentException on text it cannot read; the result is reformatted as
            // yyyy.MM.dd HH:mm:ss.
            shijian.setText(DateUtils.dateToString("yyyy.MM.dd HH:mm:ss", new Date(UseTime)));
            // Type 1 gets one label and colour #FF1B00; every other value, unknown ones included,
            // gets the second label and colour #007AFF. Both branches set text and colour, so a
            // recycled row never keeps the other colour.
            if (giftCardDetailsListBean.getType() == 1) {
                // Double concatenation shows whole amounts with one decimal, so 5 displays as 5.0.
                xiaofeileixing.setText("消费 ¥" + UseAmount);
                xiaofeileixing.setTextColor(Color.parseColor("#FF1B00"));
            } else {
                xiaofeileixing.setText("返还 ¥" + UseAmount);
                xiaofeileixing.setTextColor(Color.parseColor("#007AFF"));
            }
            yue.setText("余额：¥" + Balance);

        }

    }


}
