/*
 * Fills InvoicingToolsActivity's five view fields by looking each up under a root view: the title
 * row, the two lists and the selection count. No listeners are set here, so initView's click
 * handling and adapters depend on these fields being bound first. unbind clears all five once; a
 * second call throws.
 */
package com.telrerio.passenger.ui.invoicing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class InvoicingToolsActivity_ViewBinding implements Unbinder {
    private InvoicingToolsActivity target;

    @UiThread
    public InvoicingToolsActivity_ViewBinding(InvoicingToolsActivity target) {
        // The root is the window's decor view, which holds the content set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvoicingToolsActivity_ViewBinding(InvoicingToolsActivity target, View source) {
        this.target = target;

        target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
        target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
        // Both lists are plain RecyclerView lookups; their layout managers and adapters are set by
        // the activity.
        target.rvInvoicingItinerary = Utils.findRequiredViewAsType(source, R.id.rvInvoicingItinerary, "field 'rvInvoicingItinerary'", RecyclerView.class);
        target.rvInvoicingStroke = Utils.findRequiredViewAsType(source, R.id.rvInvoicingStroke, "field 'rvInvoicingStroke'", RecyclerView.class);
        target.tvInvoicingCount = Utils.findRequiredViewAsType(source, R.id.tvInvoicingCount, "field 'tvInvoicingCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoicingToolsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allTitleBack = null;
        target.allTitleText = null;
        target.rvInvoicingItinerary = null;
        target.rvInvoicingStroke = null;
        target.tvInvoicingCount = null;
    }
}
