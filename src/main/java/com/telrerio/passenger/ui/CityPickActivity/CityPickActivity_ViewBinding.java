/*
 * Connects CityPickActivity's six view fields to the views in its layout by id, checking each
 * type, and unbind sets them back to null. Binding is done once per instance: unbind clears the
 * target first, so a second call throws IllegalStateException instead of touching the activity
 * again.
 */
package com.telrerio.passenger.ui.CityPickActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrerio.passenger.R;
import com.telrerio.passenger.view.SideBar;

public class CityPickActivity_ViewBinding implements Unbinder {
    private CityPickActivity target;

    public CityPickActivity_ViewBinding(CityPickActivity target) {
        // With no view given, the search runs over the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CityPickActivity_ViewBinding(CityPickActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has another type; the
        // field name in the message identifies which one failed.
        target.cityPickRv = Utils.findRequiredViewAsType(source, R.id.city_pick_rv, "field 'cityPickRv'", RecyclerView.class);
        target.cityPickSideBar = Utils.findRequiredViewAsType(source, R.id.city_pick_sideBar, "field 'cityPickSideBar'", SideBar.class);
        target.cityPickEt = Utils.findRequiredViewAsType(source, R.id.city_pick_et, "field 'cityPickEt'", EditText.class);
        target.tvCityPickLetter = Utils.findRequiredViewAsType(source, R.id.tvCityPickLetter, "field 'tvCityPickLetter'", TextView.class);
        target.cityPickNowCity = Utils.findRequiredViewAsType(source, R.id.city_pick_nowCity, "field 'cityPickNowCity'", TextView.class);
        target.cityPickCancel = Utils.findRequiredViewAsType(source, R.id.city_pick_cancel, "field 'cityPickCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        CityPickActivity target = this.target;
        // A cleared target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views after unbinding.
        target.cityPickRv = null;
        target.cityPickSideBar = null;
        target.cityPickEt = null;
        target.tvCityPickLetter = null;
        target.cityPickNowCity = null;
        target.cityPickCancel = null;
    }
}
