/*
 * Serves a list of fragments to a ViewPager and builds custom tab views for them from
 * customer_tablayout. getItem and getCount read the fragment list, while mTitles supplies the tab
 * labels by the same position, so both lists need matching order and length. getCustomView builds
 * the unselected tab and getSelectView the selected one. Each call inflates a fresh view, so
 * callers set a new view on the tab rather than reuse an old one.
 */
package com.telrerio.passenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrerio.passenger.R;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> mFragmentList;
    private List<String> mTitles = new ArrayList<>();

    /**
     * titles is a raw List assigned to a List<String>, so a non-String element only fails later,
     * when getCustomView or getSelectView reads it as a String.
     */
    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragment, Context context, List titles) {
        super(fm);
        mFragmentList = fragment;
        this.context = context;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public View getCustomView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.customer_tablayout, null);
        ImageView imageView = v.findViewById(R.id.customer_tab_img);
        TextView text2TextView = v.findViewById(R.id.customer_tab_tv1);
        TextView textView = v.findViewById(R.id.customer_tab_tv);
        textView.setText(mTitles.get(position));
        //未选择的图片

        if (mTitles.get(position).equals("接送机") || mTitles.get(position).equals("接送站")) {
            imageView.setVisibility(View.VISIBLE);
            text2TextView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            text2TextView.setVisibility(View.VISIBLE);
        }
        return v;

    }

    public View getSelectView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.customer_tablayout, null);
        ImageView imageView = v.findViewById(R.id.customer_tab_img);

        TextView text2TextView = v.findViewById(R.id.customer_tab_tv1);
        TextView textView = v.findViewById(R.id.customer_tab_tv);
        textView.setText(mTitles.get(position));
        // Setting the label colour to colorText1 is the only difference from getCustomView, whose
        // label keeps the colour the layout gives it.
        textView.setTextColor(context.getResources().getColor(R.color.colorText1));

        //被选择的图片
        if (mTitles.get(position).equals("接送机") || mTitles.get(position).equals("接送站")) {
            imageView.setVisibility(View.VISIBLE);
            text2TextView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.GONE);
            text2TextView.setVisibility(View.VISIBLE);
        }
        return v;
    }
}
