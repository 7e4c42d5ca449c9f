/*
 * Lists address entries by their POI title and reports taps by position to a listener. The entity
 * list is shared with the caller and is read on every bind and count, so callers change rows by
 * changing that list and notifying the adapter. Of the two constructors, only the two-argument one
 * supplies the list that getItemCount and onBindViewHolder read. A click handler is attached only
 * to rows bound after a listener has been set.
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

public class MainBottomInnerLayoutAdapter extends RecyclerView.Adapter<MainBottomInnerLayoutAdapter.InnerViewHolder> {

    private Context context;
    private List<AddressEntity> entities;
    private MainBottomInnerLayoutAdapter.OnItemClickListener onItemClickListener;

    public MainBottomInnerLayoutAdapter(Context context){
        this.context = context;
    }

    public MainBottomInnerLayoutAdapter(Context context, List<AddressEntity> entities){
        this.context = context;
        this.entities = entities;
    }

    @Override
    public MainBottomInnerLayoutAdapter.InnerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row's layout parameters be resolved
        // against the RecyclerView without adding the view to it, because RecyclerView attaches
        // the view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.recycle_item_main_innnerlayout, viewGroup, false);
        MainBottomInnerLayoutAdapter.InnerViewHolder vh = new MainBottomInnerLayoutAdapter.InnerViewHolder(root);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MainBottomInnerLayoutAdapter.InnerViewHolder holder, int position) {
        holder.textView.setText(entities.get(position).getPoiTitle());
        if (onItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, so the listener receives the
                    // same index that was used to read this row's title from entities.
                    onItemClickListener.onItemClickListener(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    public void setOnItemClickListener(MainBottomInnerLayoutAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class InnerViewHolder extends RecyclerView.ViewHolder{

        TextView textView;

        public InnerViewHolder(View itemView){
            super(itemView);
            textView = itemView.findViewById(R.id.main_inner_layout_tv_item_tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
