/*
 * Feeds a ListView of ride orders: getView inflates or reuses a row, and its ViewHolder fills that
 * row from the list entry at the same position. Three codes on each entry decide the text: the car
 * type id, stid and osid. stid picks the suffix added to the car type name and which fare field is
 * shown, while osid picks the status label and whether any price appears. The list is replaced as
 * a whole through setData, and a selected position is stored next to it but is not used when
 * drawing rows.
 */
package com.telrerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telrerio.bean.OrderInfoBase;
import com.telrerio.passenger.R;
import com.telrerio.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows are built with the view-holder pattern, so one ViewHolder and its views are reused for many
 * positions as the list scrolls.
 */
public class MyOrderListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list and may later be null after setData; getCount treats null as zero
     * rows, but getItem and bindView index it directly.
     */
    private List<OrderInfoBase.Data.DataBody.RideInfoList> data;
    /**
     * Defaults to the first row; it is only stored and returned here, and getView never reads it.
     */
    private int selectedPosition = 0;

    public MyOrderListAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
    }

    /**
     * 设置数据
     */
    public void setData(List<OrderInfoBase.Data.DataBody.RideInfoList> data) {
        // Keeps the caller's list reference as is and does not notify the view, so the caller must
        // call notifyDataSetChanged for the new rows to be drawn.
        this.data = data;
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition(){
        return this.selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the ListView then never asks for a view.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw entry; any position outside the list throws from List.get.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids are not stable when setData swaps in a
        // different list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no recycled row is available, so a new one is inflated and
        // given a holder; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with false takes the parent's layout params without attaching,
            // because the ListView adds the returned row itself.
            convertView = inflater.inflate(R.layout.my_order_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every view field is rewritten on bind, since a reused holder still shows the previous
        // row's text.
        viewHolder.bindView(position);
        return convertView;
    }

    /**
     * An inner, non-static class so bindView can read the adapter's data list directly.
     */
    class ViewHolder {
        TextView car_type;
        TextView starttime;
        TextView cfd;
        TextView mdd;
        TextView ridefactprice;
        TextView dingdanzhuangtai;
        /**
         * Holds the supplementary fare for the row being bound; it is reset on every bind, so it
         * never carries over between rows.
         */
        private double factpriceSup = 0;

        public ViewHolder(View view) {
            car_type = view.findViewById(R.id.my_order_list_car_type);
            starttime = view.findViewById(R.id.my_order_list_starttime);
            cfd = view.findViewById(R.id.my_order_list_cfd);
            mdd = view.findViewById(R.id.my_order_list_mdd);
            ridefactprice = view.findViewById(R.id.my_order_list_factprice);
            dingdanzhuangtai = view.findViewById(R.id.my_order_list_dingdanzhuangtai);
        }

        public void bindView(int position) {
            // Returns without touching the views when the position is past the end, for example
            // after setData installs a shorter list before the ListView asks for the count again.
            if (position >= data.size()) {
                return;
            }
            OrderInfoBase.Data.DataBody.RideInfoList bean = data.get(position);
            // The plan time is treated as epoch milliseconds by the Date constructor and formatted
            // as month, day, hour and minute.
            starttime.setText(DateUtils.dateToString("MM月dd日 HH:mm", new Date(bean.getRideplantime())));
            cfd.setText(bean.getRidechufadi());
            mdd.setText(bean.getRidemudidi());
            // Read before the branches because the stid 0, 3 and 4 cases print it, alone or added
            // to the supplementary fare.
            double factprice = bean.getUserinfoTaxiPayMentOrder().getFactprice();
            OrderInfoBase.Data.DataBody.RideInfoList.UserinfoTaxiPayMentOrderSup userinfoTaxiPayMentOrderSup = bean.getUserinfoTaxiPayMentOrderSup();
            if (userinfoTaxiPayMentOrderSup != null) {
                factpriceSup = userinfoTaxiPayMentOrderSup.getFactprice();
            } else {
                // the holder is reused between rows, so drop the previous row's value
                factpriceSup = 0;
            }

            // The type name is read once and shared by every branch below, either alone or with a
            // suffix.
            String ctype = bean.getCartype().getCtype();
            // Car type id 1 shows only the type name; status and price are cleared.
            if (1 == bean.getCartype().getCtid()) {
                car_type.setText(ctype);
                dingdanzhuangtai.setText("");
                ridefactprice.setText("");

            } else {
                // stid chooses both the suffix on the car type name and the fare source: 0 shows
                // the main fare, 1 and 2 show only the supplementary fare, and 3 and 4 show the
                // sum of both. Any stid outside 0 to 4 matches no case, so none of the three text
                // views is written for that row.
                switch (bean.getStid()) {
                    case 0:
                        car_type.setText(ctype + "(普通网约车)");
                        // The osid labels are the same in all five sub-switches: 2 and 4 both mean
                        // cancelled, and 3, 8 and 11 all mean the driver has accepted. A price is
                        // shown only for 6 (completed) and 9 (unpaid); every other status clears
                        // it.
                        switch (bean.getOsid()) {
                            case 0:
                                dingdanzhuangtai.setText("等待接单");
                                ridefactprice.setText("");
                                break;
                            case 1:
                                dingdanzhuangtai.setText("订单等待服务");
                                ridefactprice.setText("");
                                break;
                            case 2:
                                dingdanzhuangtai.setText("订单已取消");
                                ridefactprice.setText("");
                                break;
                            case 3:
                            case 11:
                                dingdanzhuangtai.setText("司机已接单");
                                ridefactprice.setText("");
                                break;
                            case 4:
                                dingdanzhuangtai.setText("订单已取消");
                                ridefactprice.setText("");
                                break;
                            case 5:
                                dingdanzhuangtai.setText("服务中");
                                ridefactprice.setText("");
                                break;
                            case 6:
                                dingdanzhuangtai.setText("订单已完成");
                                // String concatenation of a double keeps its decimal form, so a
                                // fare of 30.0 shows as "30.0元" and 12.5 shows as "12.5元".
                                ridefactprice.setText(factprice + "元");
                                break;
                            case 7:
                                dingdanzhuangtai.setText("异常");
                                ridefactprice.setText("");
                                break;
                            case 8:
                                dingdanzhuangtai.setText("司机已接单");
                                ridefactprice.setText("");
                                break;
                            case 9:
                                dingdanzhuangtai.setText("未付款");
                                ridefactprice.setText(factprice + "元");
                                break;
                            case 10:
                                dingdanzhuangtai.setText("已销单");
                                ridefactprice.setText("");
                                break;
                            // An osid not listed here writes neither the status view nor the price
                            // view, so both keep whatever text the holder last set.
                            default:
                                break;
                        }
                        break;
                    case 1:
                        // For stid 1 the price comes only from the supplementary fare, which is 0
                        // when that record is absent, so a completed order would then read "0.0元".
                        car_type.setText(ctype + "(接机)");
                        switch (bean.getOsid()) {
                            case 0:
                                dingdanzhuangtai.setText("等待接单");
                                ridefactprice.setText("");
                                break;
                            case 1:
                                dingdanzhuangtai.setText("订单等待服务");
                                ridefactprice.setText("");
                                break;
                            case 2:
                                dingdanzhuangtai.setText("订单已取消");
                                ridefactprice.setText("");
                                break;
                            case 3:
                            case 11:
                                dingdanzhuangtai.setText("司机已接单");
                                ridefactprice.setText("");
                                break;
                            case 4:
                                dingdanzhuangtai.setText("订单已取消");
                                ridefactprice.setText("");
                                break;
                            case 5:
                                dingdanzhuangtai.setText("服务中");
                                ridefactprice.setText("");
                                break;
                            case 6:
                                dingdanzhuangtai.setText("订单已完成");
                                ridefactprice.setText(factpriceSup + "元");
                                break;
                            case 7:
                                dingdanzhuangtai.setText("异常");
                                ridefactprice.setText("");
                                break;
                            case 8:
                                dingdanzhuangtai.setText("司机已接单");
                                ridefactprice.setText("");
                                break;
                            case 9:
                            // Unlike the stid 0 branch, osid 12 is grouped with 9 here and shown
                            // as unpaid with a price.
                            case 12:
                                dingdanzhuangtai.setText("未付款");
                                ridefactprice.setText(factpriceSup + "元");
                                break;
                            case 10:
                                dingdanzhuangtai.setText("已销单");
                                ridefactprice.setText("");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 2:
                        // Same status table and fare source as stid 1; only the suffix on the car
                        // type name differs.
                        car_type.setText(ctype + "(送机)");
                        switch (bean.getOsid()) {
                            case 0:
                                dingdanzhuangtai.setText("等待接单");
                                ridefactprice.setText("");
                                break;
                            case 1:
                                dingdanzhuangtai.setText("订单等待服务");
                                ridefactprice.setText("");
                                break;
                            case 2:
                                dingdanzhuangtai.setText("订单已取消");
                                ridefactprice.setText("");
                                break;
                            case 3:
                            case 11:
                                dingdanzhuangtai.setText("司机已接单");
                                ridefactprice.setText("");
                                break;
                            case 4:
                                dingdanzhuangtai.setText("订单已取消");
                                ridefactprice.setText("");
                                break;
                            case 5:
                                dingdanzhuangtai.setText("服务中");
                                ridefactprice.setText("");
                                break;
                            case 6:
                                dingdanzhuangtai.setText("订单已完成");
                                ridefactprice.setText(factpriceSup + "元");
                                break;
                            case 7:
                                dingdanzhuangtai.setText("异常");
                                ridefactprice.setText("");
                                break;
                            case 8:
                                dingdanzhuangtai.setText("司机已接单");
                                ridefactprice.setText("");
                                break;
                            case 9:
                            case 12:
                                dingdanzhuangtai.setText("未付款");
                                ridefactprice.setText(factpriceSup + "元");
                                break;
                            case 10:
                                dingdanzhuangtai.setText("已销单");
                                ridefactprice.setText("");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        // Here both fares are added together for the completed and unpaid
                        // statuses.
                        car_type.setText(ctype + "(日租)");
                        switch (bean.getOsid()) {
                            case 0:
                                dingdanzhuangtai.setText("等待接单");
                                ridefactprice.setText("");
                                break;
                            case 1:
                                dingdanzhuangtai.setText("订单等待服务");
                                ridefactprice.setText("");
                                break;
                            case 2:
                                dingdanzhuangtai.setText("订单已取消");
                                ridefactprice.setText("");
                                break;
                            case 3:
                            case 11:
                                dingdanzhuangtai.setText("司机已接单");
                                ridefactprice.setText("");
                                break;
                            case 4:
                                dingdanzhuangtai.setText("订单已取消");
                                ridefactprice.setText("");
                                break;
                            case 5:
                                dingdanzhuangtai.setText("服务中");
                                ridefactprice.setText("");
                                break;
                            case 6:
                                dingdanzhuangtai.setText("订单已完成");
                                // The two doubles are added before the string is joined, since +
                                // evaluates left to right: 30.0 and 12.5 give 42.5, shown as
                                // "42.5元" rather than the two numbers written side by side.
                                ridefactprice.setText(factprice + factpriceSup + "元");
                                break;
                            case 7:
                                dingdanzhuangtai.setText("异常");
                                ridefactprice.setText("");
                                break;
                            case 8:
                                dingdanzhuangtai.setText("司机已接单");
                                ridefactprice.setText("");
                                break;
                            case 9:
                            case 12:
                                dingdanzhuangtai.setText("未付款");
                                ridefactprice.setText(factprice + factpriceSup + "元");
                                break;
                            case 10:
                                dingdanzhuangtai.setText("已销单");
                                ridefactprice.setText("");
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:
                        // Same status table and summed fare as stid 3; only the suffix on the car
                        // type name differs.
                        car_type.setText(ctype + "(半日租)");
                        switch (bean.getOsid()) {
                            case 0:
                                dingdanzhuangtai.setText("等待接单");
                                ridefactprice.setText("");
                                break;
                            case 1:
                                dingdanzhuangtai.setText("订单等待服务");
                                ridefactprice.setText("");
                                break;
                            case 2:
                                dingdanzhuangtai.setText("订单已取消");
                                ridefactprice.setText("");
                                break;
                            case 3:
                            case 11:
                                dingdanzhuangtai.setText("司机已接单");
                                ridefactprice.setText("");
                                break;
                            case 4:
                                dingdanzhuangtai.setText("订单已取消");
                                ridefactprice.setText("");
                                break;
                            case 5:
                                dingdanzhuangtai.setText("服务中");
                                ridefactprice.setText("");
                                break;
                            case 6:
                                dingdanzhuangtai.setText("订单已完成");
                                ridefactprice.setText(factprice + factpriceSup + "元");
                                break;
                            case 7:
                                dingdanzhuangtai.setText("异常");
                                ridefactprice.setText("");
                                break;
                            case 8:
                                dingdanzhuangtai.setText("司机已接单");
                                ridefactprice.setText("");
                                break;
                            case 9:
                            case 12:
                                dingdanzhuangtai.setText("未付款");
                                ridefactprice.setText(factprice + factpriceSup + "元");
                                break;
                            case 10:
                                dingdanzhuangtai.setText("已销单");
                                ridefactprice.setText("");
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        }
    }
}
