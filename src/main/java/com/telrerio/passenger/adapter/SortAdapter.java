/*
 * Binds a list of SortModel rows into a RecyclerView, inflating one item layout per row that has a
 * letter header and a name. A header is shown only on the first row for its letter, which is found
 * by a linear scan in getPositionForSection. For that reason the list must already be grouped by
 * first letter, or a letter's header appears only once, on its earliest row. updateList swaps the
 * backing list and redraws everything. Clicks are forwarded, with the bound position, to an
 * optional listener.
 */
package com.telrerio.passenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrerio.passenger.R;
import com.telrerio.passenger.utils.SortModel;

import java.util.List;

/**
 * 城市列表：按首字母排好序的城市，每组第一行显示字母标题，点击按位置回调。
 */
public class SortAdapter extends RecyclerView.Adapter<SortAdapter.SortViewHolder> {

    private Context context;
    private List<SortModel> list;
    private OnItemClickListener onItemClickListener;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_item_city_pick, parent, false);
        return new SortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, int position) {
        String letters = list.get(position).getLetters();
        // 该字母第一次出现的位置显示字母标题
        if (position == getPositionForSection(letters.charAt(0))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(letters);
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(list.get(position).getName());
        // The lambda captures the position at bind time, so it reports that index until the row is
        // bound again.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 刷新为过滤后的列表
     */
    public void updateList(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 首字母为 section 的第一行的位置，没有则返回 -1
     */
    public int getPositionForSection(char section) {
        // Scans from the top and returns the first match, so the cost grows with list size and
        // each bind repeats the scan.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class SortViewHolder extends RecyclerView.ViewHolder {

        TextView tvLetter;
        TextView tvName;

        SortViewHolder(View itemView) {
            super(itemView);
            tvLetter = itemView.findViewById(R.id.tvItemCityPickLetter);
            tvName = itemView.findViewById(R.id.tvItemCityPickName);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
