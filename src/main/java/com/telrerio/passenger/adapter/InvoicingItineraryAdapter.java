/*
 * Shows a fixed six-row list of itinerary rows, each with a check box whose state lives in the
 * caller's checkList rather than in the views. onCreateViewHolder inflates a row and the holder
 * looks up its seven views once. onBindViewHolder copies the list entry for the position into the
 * box and, when a listener is set, installs a click handler that notifies the listener, flips the
 * box and writes the new state back. getItemCheck reads the same list, so callers see each toggle.
 * setOnItemClickListener must be called before rows are bound for their clicks to be handled.
 */
package com.telrerio.passenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrerio.passenger.R;

import java.util.ArrayList;
import java.util.List;

public class InvoicingItineraryAdapter extends RecyclerView.Adapter<InvoicingItineraryAdapter.InvoicingItineraryItemViewHolder> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds one flag per row, indexed by adapter position. The constructor replaces this empty
     * default with the caller's list, so the adapter and the caller share one list object.
     */
    private List<Boolean> checkList = new ArrayList<>();

    public InvoicingItineraryAdapter(Context context, List<Boolean> checkList){
        this.context = context;
        this.checkList = checkList;
    }

    @Override
    public InvoicingItineraryItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(context).inflate(R.layout.recycle_item_invoicing_itinerary, null, false);
        InvoicingItineraryItemViewHolder vh = new InvoicingItineraryItemViewHolder(root);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull InvoicingItineraryItemViewHolder holder, int position) {
        // A recycled row shows this position's stored state, not the last row's.
        holder.cbItineraryItem.setChecked(checkList.get(position));
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is notified before the toggle, so it sees the box in its
                    // pre-click state. For example, an unchecked row at position 2 is reported
                    // first, then checked, and then checkList entry 2 becomes true.
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                    if(holder.cbItineraryItem.isChecked()){
                        holder.cbItineraryItem.setChecked(false);
                    }else {
                        holder.cbItineraryItem.setChecked(true);
                    }
                    // Writing the state back keeps the list authoritative, because the next bind
                    // of this position, possibly on another holder, restores the toggled value
                    // from it.
                    checkList.set(position,holder.cbItineraryItem.isChecked());
                }
            });
        }
    }

    //返回当前index的按钮是否是checked状态
    public boolean getItemCheck(int index){
        return checkList.get(index);
    }

    @Override
    public int getItemCount() {
        // The row count is a constant six, not checkList.size(), so binding reads list entries 0
        // to 5.
        return 6;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class InvoicingItineraryItemViewHolder extends RecyclerView.ViewHolder{

        TextView tvYearItineraryItem;
        TextView tvMonthItineraryItem;
        TextView tvDateItineraryItem;
        TextView tvStartItineraryItem;
        TextView tvEndItineraryItem;
        TextView tvPriceItineraryItem;
        CheckBox cbItineraryItem;

        public InvoicingItineraryItemViewHolder(View itemView){
            super(itemView);
            tvYearItineraryItem = itemView.findViewById(R.id.tvYearItineraryItem);
            tvMonthItineraryItem = itemView.findViewById(R.id.tvMonthItineraryItem);
            tvDateItineraryItem = itemView.findViewById(R.id.tvDateItineraryItem);
            tvStartItineraryItem = itemView.findViewById(R.id.tvStartItineraryItem);
            tvEndItineraryItem = itemView.findViewById(R.id.tvEndItineraryItem);
            tvPriceItineraryItem = itemView.findViewById(R.id.tvPriceItineraryItem);
            cbItineraryItem = itemView.findViewById(R.id.cbItineraryItem);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
