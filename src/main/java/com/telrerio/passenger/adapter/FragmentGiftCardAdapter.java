/*
 * Lists usable gift cards, one row each. The expiry is shown as the date part of the end time plus
 * "到期" on a slanted label, followed by the order-type limit, the city limit (every opened city
 * when the city name is empty) and the balance. A null list yields zero rows.
 */
package com.telrerio.passenger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.haozhang.lib.SlantedTextView;
import com.telrerio.passenger.R;
import com.telrerio.passenger.bean.AbleGiftCardBean;

import java.util.List;

public class FragmentGiftCardAdapter extends RecyclerView.Adapter<FragmentGiftCardAdapter.FragmentGiftCardViewHolder> {

    private Context context;
    private List<AbleGiftCardBean.RecordsBean> list;
    private FragmentGiftCardAdapter.OnItemClickListener onItemClickListener;

    public FragmentGiftCardAdapter(Context context, List<AbleGiftCardBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public FragmentGiftCardAdapter.FragmentGiftCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params in the item XML are not applied and
        // RecyclerView gives the row default params.
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_item_gift_card_list, null, false);

        return new FragmentGiftCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentGiftCardAdapter.FragmentGiftCardViewHolder holder, final int position) {
        // Needs an end time of at least ten characters; the first ten are shown.
        holder.tvDate.setText(list.get(position).getUsefulEndLife().substring(0, 10) + "到期");
        // Attached only if a listener is set before binding; the click reports the position
        // captured at bind time.
        if (null!=onItemClickListener){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickListener(v,position);
                }
            });
        }
        holder.tvUse.setText("仅限" + list.get(position).getOrderTypeValue() + "使用");
        // An empty city name means no city limit; a null name would throw here.
        if (list.get(position).getCityName().equals("")){
            holder.tvCity.setText("已开通城市均可使用");
        }else {
            holder.tvCity.setText("仅限" + list.get(position).getCityName() + "使用");
        }
        holder.tvPrice.setText(list.get(position).getBalance() + "");
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list lets the adapter exist before data arrives without
        // onBindViewHolder ever running.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public void setOnItemClickListener(FragmentGiftCardAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View v, int position);
    }

    class FragmentGiftCardViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvPrice, tvUse, tvCity;
        SlantedTextView tvDate;

        public FragmentGiftCardViewHolder(@NonNull View view) {
            super(view);
            tvName = view.findViewById(R.id.tvNameGiftCardRvItem);
            tvDate = view.findViewById(R.id.tvDateGiftCardRvItem);
            tvPrice = view.findViewById(R.id.tvPriceGiftCardRvItem);
            tvUse = view.findViewById(R.id.tvUseGiftCardRvItem);
            tvCity = view.findViewById(R.id.tvCityGiftCardRvItem);
            // Label colour and mode are set once, when the holder is created, so they carry over
            // every rebind.
            tvDate.setTextColor(Color.rgb(97, 83, 50));
            tvDate.setMode(1);
        }
    }
}
