/*
 * Shows a fixed two-row list built from recycle_item_invoicing_stroke. The holder looks up the
 * date, start, end and price text views once for each inflated row, but binding writes nothing
 * into them. Binding only attaches a click handler with an empty body, and only when a listener
 * has already been registered through setOnItemClickListener.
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

public class InvoicingStrokeAdapter extends RecyclerView.Adapter<InvoicingStrokeAdapter.InvoicingStrokeViewHolder> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public InvoicingStrokeAdapter(Context context){
        this.context = context;
    }

    @Override
    public InvoicingStrokeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(context).inflate(R.layout.recycle_item_invoicing_stroke, null, false);
        InvoicingStrokeViewHolder vh = new InvoicingStrokeViewHolder(root);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull InvoicingStrokeViewHolder holder, int position) {
        // Rows bound before setOnItemClickListener is called get no handler until they are bound
        // again.
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The adapter holds no data list, so the count is a constant and two rows are always
        // shown.
        return 2;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    class InvoicingStrokeViewHolder extends RecyclerView.ViewHolder{

        TextView tvInvoicingStrokeDate;
        TextView tvInvoicingStrokeStart;
        TextView tvInvoicingStrokeEnd;
        TextView tvInvoicingStrokePrice;

        public InvoicingStrokeViewHolder(View itemView){
            super(itemView);
            tvInvoicingStrokeDate = itemView.findViewById(R.id.tvInvoicingStrokeDate);
            tvInvoicingStrokeStart = itemView.findViewById(R.id.tvInvoicingStrokeStart);
            tvInvoicingStrokeEnd = itemView.findViewById(R.id.tvInvoicingStrokeEnd);
            tvInvoicingStrokePrice = itemView.findViewById(R.id.tvInvoicingStrokePrice);
        }
    }

    /**
     * The interface is package-private, so only code in this package can implement it and pass it
     * to the public setter.
     */
    interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
