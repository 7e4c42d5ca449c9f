/*
 * Car-type picker list. Each row shows an icon and label chosen by serve-car type 1 to 4, the
 * estimate minus the coupon deduction, and the deduction when it is non-zero. Only one row is
 * marked at a time, tracked in selectedPosition: that row is fully opaque with its check view
 * shown, and the others are dimmed to 0.6 alpha with the check gone. Tapping a row or its price
 * text reports the position to the matching listener, then moves the selection and rebinds every
 * row.
 */
package com.telrerio.passenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telrerio.passenger.R;
import com.telrerio.passenger.bean.ServerCarTypeAndPriceBean;

import java.util.List;

public class BottomPopRvAdapter extends RecyclerView.Adapter<BottomPopRvAdapter.ChooseCarViewHolder> {

    private Context context;
    private List<ServerCarTypeAndPriceBean.OrderPriceBean> list;
    /**
     * Starts at 0, so the first row shows as chosen before any tap.
     */
    private int selectedPosition = 0;
    private BottomPopRvAdapter.OnItemClickListener onItemClickListener;
    private BottomPopRvAdapter.OnItemChildClickListener onItemChildClickListener;

    public BottomPopRvAdapter(Context context) {
        this.context = context;
    }

    public BottomPopRvAdapter(Context context, List<ServerCarTypeAndPriceBean.OrderPriceBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public BottomPopRvAdapter.ChooseCarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_bottom_choose_view_tv_item, parent, false);
        return new ChooseCarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BottomPopRvAdapter.ChooseCarViewHolder holder, final int position) {
        // Types outside 1 to 4 fall to default, so the icon and label keep whatever a recycled
        // holder last displayed.
        switch (list.get(position).getServeCarType()) {
            case 1:
                Glide.with(context).load(R.drawable.image_youzhixing).into(holder.img);
                holder.tv1.setText("优至型");
                break;
            case 2:
                Glide.with(context).load(R.drawable.image_shushixing).into(holder.img);
                holder.tv1.setText("舒适型");
                break;
            case 3:
                Glide.with(context).load(R.drawable.image_shangwuxing).into(holder.img);
                holder.tv1.setText("商务型");
                break;
            case 4:
                Glide.with(context).load(R.drawable.image_haohuaxing).into(holder.img);
                holder.tv1.setText("豪华型");
                break;
            default:
                break;
        }
        // Net price to two decimals: an estimate of 35.5 with a deduction of 5 gives "预计30.50元".
        holder.tv2.setText("预计" + String.format("%.2f", list.get(position).getEstimatePrice() - list.get(position).getEstimateCouponsDeduction()) + "元");
        // Hidden only on an exact zero; otherwise the deduction is printed in its own default
        // number format, not to two decimals.
        if (list.get(position).getEstimateCouponsDeduction() == 0) {
            holder.tv3.setText("");
        } else {
            holder.tv3.setText("已抵扣" + list.get(position).getEstimateCouponsDeduction() + "元");
        }
        // Also sets the row's selected state, which selector drawables on the item layout can
        // react to.
        holder.itemView.setSelected(selectedPosition == position);
        if (selectedPosition == position) {
            holder.select.setVisibility(View.VISIBLE);
            holder.tv1.setAlpha(1);
            holder.tv2.setAlpha(1);
            holder.tv3.setAlpha(1);
            holder.img.setAlpha(1f);
        } else {
            holder.select.setVisibility(View.GONE);
            holder.tv1.setAlpha(0.6f);
            holder.tv2.setAlpha(0.6f);
            holder.tv3.setAlpha(0.6f);
            holder.img.setAlpha(0.6f);
        }
        // No null check: setOnItemClickListener must be called before the first tap. The listener
        // sees the new position before selectedPosition moves.
        holder.itemView.setOnClickListener(v -> {
            onItemClickListener.OnItemClickListener(v, position);
            selectedPosition = position;
            // A full refresh is needed so the previously chosen row is rebound and dimmed as well.
            notifyDataSetChanged();
        });
        // The price text has its own handler, so tapping it fires only the child listener, which
        // must also be set beforehand.
        holder.tv2.setOnClickListener(v -> {
            onItemChildClickListener.OnItemClickListener(v, position);
            selectedPosition = position;
            notifyDataSetChanged();
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(BottomPopRvAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(BottomPopRvAdapter.OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View v, int position);
    }

    /**
     * Both listener interfaces declare a method named OnItemClickListener; callers implement that
     * name.
     */
    public interface OnItemChildClickListener {
        void OnItemClickListener(View v, int position);
    }

    class ChooseCarViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tv1, tv2, tv3;
        ImageView img, select;

        public ChooseCarViewHolder(@NonNull View view) {
            super(view);
            tv1 = view.findViewById(R.id.choose_view_tv);
            tv2 = view.findViewById(R.id.choose_view_tv2);
            tv3 = view.findViewById(R.id.choose_view_tv3);
            img = view.findViewById(R.id.choose_view_img);
            select = view.findViewById(R.id.choose_view_select);
        }
    }
}
