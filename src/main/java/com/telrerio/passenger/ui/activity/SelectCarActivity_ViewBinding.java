/*
 * Binds SelectCarActivity's sixteen views, from the title row to the map, the car list with its
 * refresh layout and the bottom bar. Each one is looked up under a root view and stored in the
 * activity's field. Nothing is wired to clicks here, so the activity attaches its own handlers
 * after binding. unbind clears every field once; calling it again throws.
 */
package com.telrerio.passenger.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;

public class SelectCarActivity_ViewBinding implements Unbinder {
    private SelectCarActivity target;

    @UiThread
    public SelectCarActivity_ViewBinding(SelectCarActivity target) {
        // Uses the window's decor view as root, so this must run after the activity has set its
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCarActivity_ViewBinding(SelectCarActivity target, View source) {
        this.target = target;

        target.allTitleBack = Utils.findRequiredViewAsType(source, R.id.all_title_back, "field 'allTitleBack'", ImageView.class);
        target.allTitleText = Utils.findRequiredViewAsType(source, R.id.all_title_text, "field 'allTitleText'", TextView.class);
        target.allTitleRightIcon = Utils.findRequiredViewAsType(source, R.id.all_title_right_icon, "field 'allTitleRightIcon'", ImageView.class);
        // The view is checked against the AMap MapView class; binding only stores the reference
        // and makes no lifecycle calls on the map.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        // The image, text and layout of each group are separate fields, each checked against its
        // own type.
        target.mainBottomChooseLoadImg = Utils.findRequiredViewAsType(source, R.id.main_bottom_choose_load_img, "field 'mainBottomChooseLoadImg'", ImageView.class);
        target.mainBottomChooseLoadTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_choose_load_tv, "field 'mainBottomChooseLoadTv'", TextView.class);
        target.mainBottomChooseLoadLayout = Utils.findRequiredViewAsType(source, R.id.main_bottom_choose_load_layout, "field 'mainBottomChooseLoadLayout'", LinearLayout.class);
        target.mainBottomChooseFailImg = Utils.findRequiredViewAsType(source, R.id.main_bottom_choose_fail_img, "field 'mainBottomChooseFailImg'", ImageView.class);
        target.mainBottomChooseFailTv = Utils.findRequiredViewAsType(source, R.id.main_bottom_choose_fail_tv, "field 'mainBottomChooseFailTv'", TextView.class);
        target.mainBottomChooseFailLayout = Utils.findRequiredViewAsType(source, R.id.main_bottom_choose_fail_layout, "field 'mainBottomChooseFailLayout'", LinearLayout.class);
        // Only the RecyclerView reference is stored; its layout manager and adapter are not set
        // here.
        target.mainBottomChooseCarRv = Utils.findRequiredViewAsType(source, R.id.main_bottom_choose_car_rv, "field 'mainBottomChooseCarRv'", RecyclerView.class);
        target.mainBottomChooseCarSml = Utils.findRequiredViewAsType(source, R.id.main_bottom_choose_car_sml, "field 'mainBottomChooseCarSml'", SmartRefreshLayout.class);
        target.selectCarYhj = Utils.findRequiredViewAsType(source, R.id.select_car_yhj, "field 'selectCarYhj'", LinearLayout.class);
        target.mainBottomChooseCarBtn = Utils.findRequiredViewAsType(source, R.id.main_bottom_choose_car_btn, "field 'mainBottomChooseCarBtn'", Button.class);
        target.llSelectCarYhq = Utils.findRequiredViewAsType(source, R.id.llSelectCarYhq, "field 'llSelectCarYhq'", LinearLayout.class);
        target.selectCarBottomView = Utils.findRequiredViewAsType(source, R.id.select_car_bottomView, "field 'selectCarBottomView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCarActivity target = this.target;
        // A null target means the bindings were already cleared; the call throws rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the activity from pointing at views after unbind; the views
        // themselves are not touched, since no listeners were set on them.
        target.allTitleBack = null;
        target.allTitleText = null;
        target.allTitleRightIcon = null;
        target.mapView = null;
        target.mainBottomChooseLoadImg = null;
        target.mainBottomChooseLoadTv = null;
        target.mainBottomChooseLoadLayout = null;
        target.mainBottomChooseFailImg = null;
        target.mainBottomChooseFailTv = null;
        target.mainBottomChooseFailLayout = null;
        target.mainBottomChooseCarRv = null;
        target.mainBottomChooseCarSml = null;
        target.selectCarYhj = null;
        target.mainBottomChooseCarBtn = null;
        target.llSelectCarYhq = null;
        target.selectCarBottomView = null;
    }
}
