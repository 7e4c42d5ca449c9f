/*
 * Pager adapter over ready-made views, one per page. A page's view is added to the container when
 * the pager asks for it and removed when the page is destroyed. The view itself serves as the page
 * key.
 */
package com.telrerio.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * 欢迎页，每页一个 View
 */
public class WelcomePageAdapter extends PagerAdapter {

    private ArrayList<View> views;

    public WelcomePageAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check works because instantiateItem returns the same view instance it added.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
