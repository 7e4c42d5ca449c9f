/*
 * Shows a screen with a header and three swipeable pages of bill records, each page a
 * BillListFragment. onCreate inflates the layout, binds the views, then calls initView. initView
 * fills the header, builds one fragment per tab title and hands them to a pager adapter that the
 * sliding tab strip mirrors. The titles array and the fragment list are matched by index, so their
 * lengths must stay equal.
 */
package com.telrerio.passenger.ui.myWallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends BaseActivity {
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.sliding_tabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String[] mTitles = new String[]{"全部", "收入", "支出"};
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);

        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        allTitleText.setText("账单明细");
        allTitleRightIcon.setVisibility(View.GONE);
        allTitleBack.setOnClickListener(view -> finish());

        // Index i gives type i + 1, so the three tabs load types 1, 2 and 3 in title order.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(BillListFragment.getInstance(i + 1));
        }

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        // The adapter is set before the tab strip is attached, since the strip reads the page
        // count and titles from it.
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);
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
