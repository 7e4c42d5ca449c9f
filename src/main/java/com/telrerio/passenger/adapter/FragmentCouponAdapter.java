/*
 * Lists the user's coupons. Each row shows the face value as a "¥" amount or as a discount, the
 * validity as a date range or an end date, the coupon name, and the city and order-type limits.
 * The row click listener is attached during binding, and only if one has been set by then.
 */
package com.telrerio.passenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrerio.passenger.R;
import com.telrerio.passenger.bean.CouponsListBean;

import java.util.List;

public class FragmentCouponAdapter extends RecyclerView.Adapter<FragmentCouponAdapter.FragmentCouponViewHolder> {

    private Context context;
    private List<CouponsListBean.RecordsBean> list;
    private FragmentCouponAdapter.OnItemClickListener onItemClickListener;

    public FragmentCouponAdapter(Context context, List<CouponsListBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public FragmentCouponAdapter.FragmentCouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the list, so the row keeps the root layout params of the item XML.
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_item_coupon_list, parent, false);

        return new FragmentCouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentCouponAdapter.FragmentCouponViewHolder holder, int position) {
        holder.tvDate.setText(list.get(position).getEffectiveEndTime());
        // Type 1 shows a cash amount (10 becomes "¥10"); any other type shows a discount (8.5
        // becomes "8.5折").
        if (list.get(position).getCouponsType()==1){
            holder.tvPrice.setText("¥"+list.get(position).getFaceValue());
        }else {
            holder.tvPrice.setText(list.get(position).getFaceValue()+"折");
        }
        // substring(0, 10) keeps the first ten characters, the date part of a timestamp; each time
        // string must have at least ten characters or an exception is thrown. Effective type 1
        // shows "start至end"; other types show only the end date.
        if (list.get(position).getEffectiveType() == 1) {
            holder.tvDate.setText(list.get(position).getEffectiveStartTime().substring(0, 10) + "至" + list.get(position).getEffectiveEndTime().substring(0, 10));
        } else {
            holder.tvDate.setText(list.get(position).getEffectiveEndTime().substring(0, 10) + "");
        }

        holder.tvName.setText(list.get(position).getCouponsName());
        // Both limits are wrapped as "限…使用"; the city line sits in tvUse2 and the order type in
        // tvUse1.
        holder.tvUse2.setText("限" + list.get(position).getCityName() + "使用");
        holder.tvUse1.setText("限" + list.get(position).getOrderTypeValue() + "使用");

        // Listeners are attached at bind time only, so a listener set after rows are bound reaches
        // those rows once they are rebound.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this holder was bound.
                    onItemClickListener.onItemClickListener(v, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(FragmentCouponAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View v, int position);
    }

    class FragmentCouponViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvDate, tvPrice, tvUse1, tvUse2;
        Button btnCommit;

        public FragmentCouponViewHolder(@NonNull View view) {
            super(view);
            tvName = view.findViewById(R.id.tvNameCouponRvItem);
            tvDate = view.findViewById(R.id.tvDateCouponRvItem);
            tvPrice = view.findViewById(R.id.tvPriceCouponRvItem);
            tvUse1 = view.findViewById(R.id.tvUseCouponRvItem1);
            tvUse2 = view.findViewById(R.id.tvUseCouponRvItem2);
            btnCommit = view.findViewById(R.id.btnCommitCouponRvItem);
        }
    }
}
