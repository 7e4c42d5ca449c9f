/*
 * Binds a list of coupon beans to discount_coupon_item rows for a ListView. getView reuses a
 * recycled row through a ViewHolder kept in the view's tag, then calls bindView to fill in the
 * expiry date, name, city and model notes, and the face value. The resource flag and position
 * given to the constructor decide two things: when resource is 1, every row's use button is hidden
 * and the row at position shows a check mark. Taps on the use button go through clickListener to
 * the single ButtonClickListenerInterface registered with setButtonClicklistener.
 */
package com.telrerio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrerio.bean.GetUseCouponListBean;
import com.telrerio.passenger.R;
import com.telrerio.utils.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiscountCouponAdapter extends BaseAdapter {

    private Context context;
    private List<GetUseCouponListBean.DataBean.DatabodyBean.CouponsItemsListBean> data = new ArrayList<>();
    /**
     * Mode flag read as a primitive: the value 1 hides every row's use button and allows the check
     * mark on the row at position.
     */
    private Integer resource;
    /**
     * Index of the row that shows the check mark when resource is 1; null means no row shows it.
     */
    private Integer position;
    /**
     * Starts at 0 and changes only through setSelectedPosition.
     */
    private int selectedPosition = 0;

    public DiscountCouponAdapter(Context context, List<GetUseCouponListBean.DataBean.DatabodyBean.CouponsItemsListBean> data, Integer resource, Integer position) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it show after
        // notifyDataSetChanged.
        this.data = data;
        this.resource = resource;
        this.position = position;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView draws nothing instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index serves as the id, so an id stays tied to a coupon only while the list
        // order holds.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A null convertView means there is no row to recycle: inflate one and cache its child
        // views in a holder stored in the tag, so recycled rows skip findViewById.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With attachToRoot false the parent only supplies layout params; the ListView
            // attaches the returned view itself.
            view = layoutInflater.inflate(R.layout.discount_coupon_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Binding runs on every call because a recycled view still shows the previous row's data.
        holder.bindView(i);
        return view;
    }

    /**
     * All rows share this behaviour, and the callback gets no row index, only the fact that a use
     * button was tapped.
     */
    public class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // setButtonClicklistener must be called before any tap; while the field is null a tap
            // throws NullPointerException.
            clickListenerInterface.lijishiyong();
        }
    }

    //声明自定义的接口
    public interface ButtonClickListenerInterface {
        void lijishiyong();
    }

    //设置按钮点击回调
    public void setButtonClicklistener(ButtonClickListenerInterface buttonClickListenerInterface) {
        this.clickListenerInterface = buttonClickListenerInterface;
    }

    private ButtonClickListenerInterface clickListenerInterface;

    class ViewHolder {

        TextView item_tv1;
        TextView item_tv2;
        TextView face_value;
        TextView item_type;
        TextView item_endtime;
        TextView car_type;
        TextView item_area;
        ImageView item__checked;
        ImageView item_btn;

        public ViewHolder(View itemView) {
            item_tv1 = itemView.findViewById(R.id.fragment_discount_coupon_item_tv1);
            item_tv2 = itemView.findViewById(R.id.fragment_discount_coupon_item_tv2);
            face_value = itemView.findViewById(R.id.fragment_discount_coupon_item_face_value);
            item_type = itemView.findViewById(R.id.fragment_discount_coupon_item_type);
            item_endtime = itemView.findViewById(R.id.fragment_discount_coupon_item_endtime);
            car_type = itemView.findViewById(R.id.fragment_discount_coupon_item_car_type);
            item_area = itemView.findViewById(R.id.fragment_discount_coupon_item_area);
            item__checked = itemView.findViewById(R.id.fragment_discount_coupon_item__checked);
            item_btn = itemView.findViewById(R.id.fragment_discount_coupon_item_btn);
            // Attached once per inflated view, so a recycled row keeps its listener without
            // reattaching.
            item_btn.setOnClickListener(new clickListener());

            if (1 == resource) {
                item_btn.setVisibility(View.GONE);
            }
        }

        /**
         * 赋值
         */
        @SuppressLint("SetTextI18n")
        void bindView(int i) {

            // Guards against a bind past the end of a list that shrank before the ListView
            // refreshed; the row then keeps what it showed before.
            if (i >= data.size()) {
                return;
            }

            // The mark shows only when a position was given, this row equals it and resource is 1;
            // every other case hides it explicitly, so a recycled row never keeps a stale mark.
            if (position != null) {
                if (i == position && 1 == resource) {
                    item__checked.setVisibility(View.VISIBLE);
                } else {
                    item__checked.setVisibility(View.GONE);
                }
            } else {
                item__checked.setVisibility(View.GONE);
            }

            GetUseCouponListBean.DataBean.DatabodyBean.CouponsItemsListBean itemsListBean = data.get(i);

            // The closing time is wrapped in a Date, formatted with the yyyy-MM-dd pattern, and a
            // fixed suffix is appended.
            item_endtime.setText(DateUtils.dateToString("yyyy-MM-dd",
                    new Date(itemsListBean.getClosingTime())) + "到期");

            //数值的显示情况
            double price = itemsListBean.getPrice();
            String couponName = itemsListBean.getCouponName();
            item_type.setText(couponName);
            String canUseCityExplain = itemsListBean.getCanUseCityExplain();
            car_type.setText("· " + canUseCityExplain);
            String canUseModelsExplain = itemsListBean.getCanUseModelsExplain();
            item_area.setText("· " + canUseModelsExplain);

            // Type 1 is shown as a discount: price is divided by 10 and rounded to two places, so
            // 85 gives 8.5 and 87.5 gives 8.75. Both label visibilities are set in each branch, so
            // recycled rows show the right one.
            if (1 == itemsListBean.getCouponType()) {
                item_tv1.setVisibility(View.GONE);
                item_tv2.setVisibility(View.VISIBLE);
                //面值转成折扣
                double value = price / 10;
                value = doubleFormat(value);
                face_value.setText("" + value);
            } else {
                item_tv2.setVisibility(View.GONE);
                item_tv1.setVisibility(View.VISIBLE);
                // Other types show the raw price through double concatenation, so 10 displays as
                // 10.0.
                face_value.setText(price + "");
            }

        }

    }

    private double doubleFormat(double value) {
        // new BigDecimal(double) takes the exact binary value, then rounds half up to two places:
        // 8.125 is exact in binary and becomes 8.13.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
