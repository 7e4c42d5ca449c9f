/*
 * Shows a full-width popup anchored to the bottom of the given parent view for picking a car,
 * holding a pull-to-refresh layout and a horizontally scrolling list. The constructor only stores
 * the parent view, context and bundle. initView does all the work in one pass: it fills the entity
 * list, then inflates, shows and wires the popup, so nothing appears until it is called.
 */
package com.telrerio.passenger.pop;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;
import com.telrerio.passenger.entity.ChooseCarEntity;

import java.util.ArrayList;
import java.util.List;

public class BottomPop {

    private Bundle savedInstanceState;
    private PopupWindow popupWindow;
    private View parentView;
    private Context context;
    private RecyclerView mainBottomChooseCarRv;
    private Button mainBottomChooseCarBtn;
    private SmartRefreshLayout smartRefreshLayout;
    private List<ChooseCarEntity> list = new ArrayList<>();

    public BottomPop(View parentView, Context context, Bundle savedInstanceState) {
        this.parentView = parentView;
        this.context = context;
        this.savedInstanceState = savedInstanceState;
    }

    public void initView() {
        // Adds four entities with the same car type each time initView runs; because the list is a
        // field, a second call leaves eight entries.
        for (int i = 0; i < 4; i++) {
            ChooseCarEntity entity = new ChooseCarEntity();
            entity.setCarType("优至型");
            list.add(entity);
        }
        View popView = LayoutInflater.from(context).inflate(R.layout.main_bottom_choose_car, null);
        popupWindow = new PopupWindow(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popView);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.pop_animation);
        // The popup is shown before its child views are looked up; findViewById searches the
        // inflated hierarchy whether or not it is attached yet.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        smartRefreshLayout = popView.findViewById(R.id.main_bottom_choose_car_sml);
        mainBottomChooseCarRv = popView.findViewById(R.id.main_bottom_choose_car_rv);
        mainBottomChooseCarBtn = popView.findViewById(R.id.main_bottom_choose_car_btn);
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(context));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Horizontal orientation makes the car options scroll side by side instead of stacking.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mainBottomChooseCarRv.setLayoutManager(linearLayoutManager);
    }

}
