/*
 * Shows bill entries, one row each, with business type, trading time and transaction amount taken
 * from the entity.
 */
package com.telrerio.passenger.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrerio.passenger.R;
import com.telrerio.passenger.entity.AuditDetailEntity;

import java.util.List;

public class BillListAdapter extends BaseQuickAdapter<AuditDetailEntity, BaseViewHolder> {

    public BillListAdapter( List<AuditDetailEntity> data) {
        super(R.layout.recycle_item_bill_list,  data);
    }

    @Override
    public int getItemCount() {
        // Overrides the base adapter's count with the bare data list size.
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditDetailEntity item) {
        helper.setText(R.id.item_bill_list_name, item.getBusinessTypeText());
        helper.setText(R.id.item_bill_list_date, item.getTradingHourText());
        // Concatenating with "" turns the amount into text, whatever its numeric type.
        helper.setText(R.id.item_bill_list_price, item.getTransactionMoney()+"");
    }
}
