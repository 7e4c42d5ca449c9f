/*
 * Binds order records into rows of recycle_item_order_list through the BaseQuickAdapter helper.
 * convert fills the start, end, date, type and state text and registers two child views for click
 * callbacks. It also sets a group header whose label and expandability depend on titleType and
 * whose visibility depends on isVisTitle. setOrderState and setOrderType turn numeric codes into
 * labels and return an empty string for any code outside their cases. The rows come from the list
 * handed to BaseQuickAdapter and are read through getData.
 */
package com.telrerio.passenger.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrerio.passenger.R;
import com.telrerio.passenger.bean.OrderListSuccessBean;

import java.util.List;

public class MyOrderListItemAdapter extends BaseQuickAdapter<OrderListSuccessBean.RecordsBean, BaseViewHolder> {

    public MyOrderListItemAdapter(List<OrderListSuccessBean.RecordsBean> data) {
        super(R.layout.recycle_item_order_list, data);
    }

    @Override
    public int getItemCount() {
        // Overrides the base count with the size of the data list alone.
        return getData().size();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListSuccessBean.RecordsBean item) {
        helper.setText(R.id.tvItemOrderListStart, item.getDepartLocation());
        helper.setText(R.id.tvItemOrderListEnd, item.getDestinationLocation());
        helper.setText(R.id.tvItemOrderListDate, item.getUseCarDate());
        helper.setText(R.id.tvItemOrderListServeType, setOrderType(item.getOrderType()));
        helper.setText(R.id.tvItemOrderListState, setOrderState(item.getOrderState()));
        // Registering the whole row and its delete area sends taps on either view to the adapter's
        // item-child click listener, which tells them apart by view.
        helper.addOnClickListener(R.id.llItemOrderList);
        helper.addOnClickListener(R.id.llItemOrderListDel);
        View expandableView = helper.getView(R.id.elItemOrderList);
        // A title type of 0 marks a finished group and disables the expandable view; any other
        // type enables it again, as a recycled row may come from a finished order.
        if(item.getTitleType()==0) {
            helper.setText(R.id.tvItemOrderListTitle,"已完成");
            expandableView.setEnabled(false);
        }else {
            helper.setText(R.id.tvItemOrderListTitle,"未结束行程");
            expandableView.setEnabled(true);
        }
        // Both branches set the header's visibility because rows are recycled. setVisible with
        // true shows the header, while setGone with false collapses it so it takes no space.
        if(item.isVisTitle()){
            helper.setVisible(R.id.llItemOrderListTitle,true);
        }else {
            helper.setGone(R.id.llItemOrderListTitle,false);
        }
    }

//   根据订单状态的数值返回订单的状态
    private String setOrderState(int orderState) {
        String strOrderState = "";
        // Some codes share a label: 1 and 2 both give 待支付, and 3 and 4 both give 等待接单中. Codes
        // outside 1 to 13 leave the empty string, which blanks the state view.
        switch (orderState) {
            case 1:
            case 2:
                strOrderState = "待支付";
                break;
            case 3:
            case 4:
                strOrderState = "等待接单中";
                break;
            case 5:
                strOrderState = "改派中";
                break;
            case 6:
                strOrderState = "司机正在接乘客的路上";
                break;
            case 7:
                strOrderState = "司机已到达乘客预约地点";
                break;
            case 8:
                strOrderState = "服务中";
                break;
            case 9:
                strOrderState = "司机已接预约单";
                break;
            case 10:
                strOrderState = "司机到达目的地";
                break;
            case 11:
                strOrderState = "已完成";
                break;
            case 12:
                strOrderState = "订单已取消";
                break;
            case 13:
                strOrderState = "已销单";
                break;
        }
        return strOrderState;
    }

//    根据订单类型的数字返回订单的名称
    private String setOrderType(int orderType) {
//        1-------接机
//        2-------送机
//        3-------接站
//        4-------送站
//        5-------半日租
//        6-------日租
//        7-------实时
//        8-------预约
        String strOrderType = "";
        // Codes 1 to 8 map one-to-one onto the names listed above. Any other code, including 0,
        // yields an empty string and so leaves the service-type view blank.
        switch (orderType) {
            case 1:
                strOrderType = "接机";
                break;
            case 2:
                strOrderType = "送机";
                break;
            case 3:
                strOrderType = "接站";
                break;
            case 4:
                strOrderType = "送站";
                break;
            case 5:
                strOrderType = "半日租";
                break;
            case 6:
                strOrderType = "日租";
                break;
            case 7:
                strOrderType = "实时";
                break;
            case 8:
                strOrderType = "预约";
                break;
        }
        return strOrderType;
    }
}
