/*
 * Shows the passenger's gift cards on two tabs, backed by two CanUseGiftCardFragment pages, one
 * made with true for the first title and one with false. initView fills mFragments from mTitles
 * and only then sets the pager adapter, whose count and titles read those two lists by the same
 * index. The second title opens AddGiftAndCouponActivity for a gift card.
 */
package com.telrerio.passenger.ui.myWallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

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
import java.util.List;

public class GiftCardActivity extends BaseActivity {

    @BindView(R.id.tvGiftCardTitle)
    TextView tvGiftCardTitle;
    @BindView(R.id.ivGiftCardBack)
    ImageView ivGiftCardBack;
    @BindView(R.id.tvGiftCardTitle2)
    TextView tvGiftCardTitle2;
    @BindView(R.id.tabGiftCard)
    SlidingTabLayout tabGiftCard;
    @BindView(R.id.vpGiftCard)
    ViewPager vpGiftCard;
    private String[] mTitles = {"可使用", "不可用"};
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * giftOrCoupon 1 selects the gift-card case; CouponActivity sends 2.
     */
    @OnClick(R.id.tvGiftCardTitle2)
    public void onViewClicked() {
        Intent intent = new Intent(this,AddGiftAndCouponActivity.class);
        intent.putExtra("giftOrCoupon",1);
        startActivity(intent);
    }

    private void initView() {
        // The back icon's listener is set here rather than by an annotation, so the binding class
        // holds no click listener for it.
        ivGiftCardBack.setOnClickListener(view -> finish());
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                mFragments.add(CanUseGiftCardFragment.getInstance(true));
            } else {
                mFragments.add(CanUseGiftCardFragment.getInstance(false));
            }
        }
        // getCount and getPageTitle index mFragments and mTitles together, so mFragments must hold
        // one page per title before the adapter is set.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        vpGiftCard.setAdapter(adapter);
        tabGiftCard.setViewPager(vpGiftCard);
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
