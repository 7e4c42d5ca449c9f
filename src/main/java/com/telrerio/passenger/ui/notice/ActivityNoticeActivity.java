/*
 * Hosts the activity and notice lists as two tabs of a ViewPager, with a sliding tab strip above
 * it and a back image that closes the screen. The fragments are built once in onCreate and served
 * by an inner adapter that reads both the fragment list and the title array by position.
 */
package com.telrerio.passenger.ui.notice;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;

import java.util.ArrayList;

public class ActivityNoticeActivity extends BaseActivity  {

    @BindView(R.id.imgNoticeBack)
    ImageView imgNoticeBack;
    @BindView(R.id.tabNotice)
    SlidingTabLayout tabNotice;
    @BindView(R.id.vpNotice)
    ViewPager vpNotice;

    /**
     * Titles are read by the same position as mFragments, so the two must stay the same length and
     * in the same order.
     */
    private String[] mTitles = new String[]{"活动", "通知"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_notice);
        // Binding has to come after setContentView, because the views it looks up only exist once
        // the layout is set.
        ButterKnife.bind(this);
        // The order of these two adds sets the tab order: activities first, notices second.
        mFragments.add(ActivityFragment.getInstance());
        mFragments.add(NoticeFragment.getInstance());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpNotice.setAdapter(mAdapter);
        // The tab strip takes its page count and titles from the pager's adapter, so the adapter
        // must be set before this call.
        tabNotice.setViewPager(vpNotice);
    }

    @OnClick(R.id.imgNoticeBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * Serves the instances already held in mFragments rather than making new ones. Adding a
     * fragment without adding a title would make getPageTitle throw
     * ArrayIndexOutOfBoundsException.
     */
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
