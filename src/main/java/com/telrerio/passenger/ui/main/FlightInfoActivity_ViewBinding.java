/*
 * Connects FlightInfoActivity's annotated fields to views in a layout and routes clicks on five of
 * them to onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type. Each clickable view also gets a debouncing listener and is kept so unbind can detach it.
 * unbind clears the target's fields and those listeners, and it may run only once per instance.
 */
package com.telrerio.passenger.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;

public class FlightInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private FlightInfoActivity target;

    /**
     * Views that hold click listeners, kept only so unbind can remove those listeners.
     */
    private View allTitleBackView;
    private View allTitleRightView;
    private View etFlightNumberView;
    private View imgFlightInfoDeleteView;
    private View btnFlightNumberCommitView;

    public FlightInfoActivity_ViewBinding(FlightInfoActivity target) {
        // Uses the activity window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public FlightInfoActivity_ViewBinding(final FlightInfoActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw when the id is missing from source or the view has
        // another type, so a layout change fails here rather than as a null later.
        target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all_title_back, "field 'allTitleBack' and method 'onViewClicked'");
        target.allTitleBack = Utils.castView(view, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
        // DebouncingOnClickListener drops a click that comes right after a handled one, then
        // passes the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        allTitleBackView = view;
        view = Utils.findRequiredView(source, R.id.all_title_right, "field 'allTitleRight' and method 'onViewClicked'");
        target.allTitleRight = Utils.castView(view, R.id.all_title_right, "field 'allTitleRight'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        allTitleRightView = view;
        view = Utils.findRequiredView(source, R.id.etFlightNumber, "field 'etFlightNumber' and method 'onViewClicked'");
        target.etFlightNumber = Utils.castView(view, R.id.etFlightNumber, "field 'etFlightNumber'", EditText.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        etFlightNumberView = view;
        view = Utils.findRequiredView(source, R.id.imgFlightInfoDelete, "field 'imgFlightInfoDelete' and method 'onViewClicked'");
        target.imgFlightInfoDelete = Utils.castView(view, R.id.imgFlightInfoDelete, "field 'imgFlightInfoDelete'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        imgFlightInfoDeleteView = view;
        // These three fields get no listener, so their views are not kept for unbind.
        target.llFlightLayout = Utils.findRequiredViewAsType(source, R.id.llFlightLayout, "field 'llFlightLayout'", LinearLayout.class);
        target.tvFlightNumberTime = Utils.findRequiredViewAsType(source, R.id.tvFlightNumberTime, "field 'tvFlightNumberTime'", TextView.class);
        target.llFlightLayoutTime = Utils.findRequiredViewAsType(source, R.id.llFlightLayoutTime, "field 'llFlightLayoutTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnFlightNumberCommit, "field 'btnFlightNumberCommit' and method 'onViewClicked'");
        target.btnFlightNumberCommit = Utils.castView(view, R.id.btnFlightNumberCommit, "field 'btnFlightNumberCommit'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        btnFlightNumberCommitView = view;
    }

    @Override
    public void unbind() {
        FlightInfoActivity target = this.target;
        // A second unbind call fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allTitleText = null;
        target.allTitleBack = null;
        target.allTitleRight = null;
        target.etFlightNumber = null;
        target.imgFlightInfoDelete = null;
        target.llFlightLayout = null;
        target.tvFlightNumberTime = null;
        target.llFlightLayoutTime = null;
        target.btnFlightNumberCommit = null;

        // Removing the listeners drops their references to target along with the stored views.
        allTitleBackView.setOnClickListener(null);
        allTitleBackView = null;
        allTitleRightView.setOnClickListener(null);
        allTitleRightView = null;
        etFlightNumberView.setOnClickListener(null);
        etFlightNumberView = null;
        imgFlightInfoDeleteView.setOnClickListener(null);
        imgFlightInfoDeleteView = null;
        btnFlightNumberCommitView.setOnClickListener(null);
        btnFlightNumberCommitView = null;
    }
}
