/*
 * Lists address search results, each row showing a POI title and its snippet, and reports row taps
 * by position to a listener. The entity list comes from the caller and is read directly on every
 * bind and count, so changes to it appear once the caller notifies the adapter. Clicks are handled
 * only on rows bound after setOnItemClickListener has been called.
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
import com.telrerio.passenger.entity.AddressEntity;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.SelectAddressViewHolder> {

    private List<AddressEntity> list;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public SelectAddressAdapter(Context context, List<AddressEntity> entities){
        this.context = context;
        list = entities;
    }

    @Override
    public SelectAddressViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching it keeps the row's layout parameters from
        // the RecyclerView, which attaches the view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.recycle_item_select_address, viewGroup, false);
        SelectAddressViewHolder vh = new SelectAddressViewHolder(root);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAddressViewHolder holder, int position) {
        holder.item_name.setText(list.get(position).getPoiTitle());
        holder.item_district.setText(list.get(position).getPoiSnippet());
        if (onItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // v is the clicked row view, and position is the index used at bind time to
                    // read this row's title and snippet.
                    onItemClickListener.onItemClickListener(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class SelectAddressViewHolder extends RecyclerView.ViewHolder{

        TextView item_name;
        TextView item_district;

        public SelectAddressViewHolder(View itemView){
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name);
            item_district = itemView.findViewById(R.id.item_district);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
