/*
 * Shows gift-card usage records: order number and amount spent, each with its label prefix, plus
 * the record's update time. The row count is the bare data list size.
 */
package com.telrerio.passenger.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrerio.passenger.R;
import com.telrerio.passenger.bean.GiftDetailBean;

import java.util.List;

public class GiftCardDetailAdapter extends BaseQuickAdapter<GiftDetailBean.RecordsBean, BaseViewHolder> {

    public GiftCardDetailAdapter(List<GiftDetailBean.RecordsBean> data) {
        super(R.layout.recycle_item_gift_card_detail, data);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftDetailBean.RecordsBean item) {
        helper.setText(R.id.tvRvItemOrderNumber, "订单号：" + item.getOrderNum());
        helper.setText(R.id.tvRvItemPriceNumber, "消费：" + item.getUsePrice());
        // Update time is shown as the record supplies it, with no formatting.
        helper.setText(R.id.tvRvItemDateNumber, item.getUpdateTime());
    }
}
