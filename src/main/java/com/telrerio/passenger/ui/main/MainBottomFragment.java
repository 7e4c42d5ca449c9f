/*
 * Hosts a tab strip above an AutoHeightViewPager whose pages are fragments managed by the child
 * fragment manager. initView plugs the adapter into the pager, links the tab layout to that pager,
 * and makes the pager lay itself out again on each page change. The adapter takes its page count
 * from mFragments and its titles from mTitles, both read by the same position.
 */
package com.telrerio.passenger.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseFragment;
import com.telrerio.passenger.view.AutoHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainBottomFragment extends BaseFragment {

    @BindView(R.id.main_bottom_layout_tab)
    SlidingTabLayout mainBottomLayoutTab;
    @BindView(R.id.main_bottom_layout_vp)
    AutoHeightViewPager mainBottomLayoutVp;
    /**
     * Tab titles by page position; getPageTitle reads this array, so positions must stay below its
     * length of two.
     */
    private String[] mTitles = new String[]{"现在", "预约"};
    /**
     * Pages served by the adapter; its size is the page count.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public static MainBottomFragment getInstance() {
        return new MainBottomFragment();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState, View view) {

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        mainBottomLayoutVp.setAdapter(adapter);
        // The tab layout reads titles and count from the pager's adapter, so the adapter has to be
        // set first.
        mainBottomLayoutTab.setViewPager(mainBottomLayoutVp);
        mainBottomLayoutVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A fresh layout pass lets the auto-height pager resize to the selected page.
                mainBottomLayoutVp.requestLayout();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.main_bottom_layout;
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
