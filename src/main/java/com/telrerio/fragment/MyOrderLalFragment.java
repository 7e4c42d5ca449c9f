/*
 * Shows the details of a single trip, such as addresses, fees, total, mileage and duration, from
 * strings supplied by the caller. setData must be called before the view is created, because
 * initView copies the fields into the TextViews only once, during onCreateView. A later setData
 * call does not change a view that is already shown. isChartered chooses between a fixed chartered
 * label and the end address.
 */
package com.telrerio.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrerio.passenger.R;

import java.util.Objects;

/**
 * 行程详情页
 */
public class MyOrderLalFragment extends Fragment {

    private static final String TAG = MyOrderLalFragment.class.getSimpleName();
    private String start;
    private String end;
    private String guolufei;
    private String tingchefei;
    private String qitafei;
    private String chefei;
    private String zongji;
    private String drivemile;
    private String drivetime;
    private boolean isChartered;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_lal, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.fragment_my_order_lal_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Objects.requireNonNull(getActivity()).onBackPressed();
            }
        });
        ((TextView) view.findViewById(R.id.fragment_my_order_lal_start)).setText(start);

        // A chartered trip hides the end-address view and shows a fixed label in its place.
        // Otherwise the end address is shown.
        if (isChartered) {
            view.findViewById(R.id.chartered_tv).setVisibility(View.VISIBLE);
            view.findViewById(R.id.fragment_my_order_lal_end).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.chartered_tv)).setText("日租用车");
        } else {
            view.findViewById(R.id.chartered_tv).setVisibility(View.GONE);
            view.findViewById(R.id.fragment_my_order_lal_end).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.fragment_my_order_lal_end)).setText(end);
        }

        ((TextView) view.findViewById(R.id.fragment_my_order_lal_end)).setText(end);
        ((TextView) view.findViewById(R.id.fragment_my_order_lal_guolufei)).setText(guolufei);
        ((TextView) view.findViewById(R.id.fragment_my_order_lal_tingchefei)).setText(tingchefei);
        ((TextView) view.findViewById(R.id.fragment_my_order_lal_qitafei)).setText(qitafei);
        ((TextView) view.findViewById(R.id.fragment_my_order_lal_chefei)).setText(chefei);
        ((TextView) view.findViewById(R.id.fragment_my_order_lal_zongji)).setText(zongji);
        ((TextView) view.findViewById(R.id.drivemile_tv)).setText(drivemile);
        ((TextView) view.findViewById(R.id.drivetime_tv)).setText(drivetime);

    }

    /**
     * Only stores the values, and the strings are shown exactly as passed, with no formatting. It
     * must be called before the fragment's view is created for the values to appear.
     */
    public void setData(String start, String end, String guolufei, String tingchefei, String qitafei, String
            chefei, String zongji, String drivemile, String drivetime, boolean isChartered) {
        this.start = start;
        this.end = end;
        this.guolufei = guolufei;
        this.tingchefei = tingchefei;
        this.qitafei = qitafei;
        this.chefei = chefei;
        this.zongji = zongji;
        this.drivemile = drivemile;
        this.drivetime = drivetime;
        this.isChartered = isChartered;
    }

}
