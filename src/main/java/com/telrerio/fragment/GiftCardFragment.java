/*
 * Hosts two gift card lists, a GiftCardPositiveFragment and a GiftCardNegativeFragment, as pages
 * of a ViewPager tied to a TabLayout whose titles come from R.array.giftcard_tabs in that page
 * order. The back button posts a back MessageEvent on EventBus instead of calling the activity's
 * back handling. setDataChanged passes a refresh on to the first page and works only after
 * onCreateView has created that page.
 */
package com.telrerio.fragment;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrerio.adapter.GiftCardPagerAdapter;
import com.telrerio.others.MessageEvent;
import com.telrerio.passenger.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GiftCardFragment extends Fragment {
    private ViewPager gift_card_viewpager;
    private TabLayout gift_card_tab;
    /**
     * Kept so that setDataChanged can reach the first page; it stays null until initView runs.
     */
    private GiftCardPositiveFragment giftCardPositiveFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_card, container, false);
        initView(view);
        return view;
    }

    private void initView(View inflate) {
        gift_card_tab = inflate.findViewById(R.id.fragment_gift_card_tab);
        gift_card_viewpager = inflate.findViewById(R.id.fragment_gift_card_viewpager);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        giftCardPositiveFragment = new GiftCardPositiveFragment();
        fragmentList.add(giftCardPositiveFragment);
        fragmentList.add(new GiftCardNegativeFragment());
        // A limit equal to the page count, 2 here, keeps both pages alive while swiping, so
        // neither reloads its list.
        gift_card_viewpager.setOffscreenPageLimit(fragmentList.size());
        GiftCardPagerAdapter giftCardPagerAdapter = new GiftCardPagerAdapter(getChildFragmentManager(), fragmentList, getResources().getStringArray(R.array.giftcard_tabs));
        gift_card_viewpager.setAdapter(giftCardPagerAdapter);
        // Passing true lets the tabs follow later changes to the pager adapter.
        gift_card_tab.setupWithViewPager(gift_card_viewpager, true);

        gift_card_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches pages with a smooth scroll when a tab is picked.
                gift_card_viewpager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        inflate.findViewById(R.id.fragment_gift_card_back).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("back"));
            }
        });
    }

    /**
     * Throws if called before onCreateView, because giftCardPositiveFragment is still null then.
     */
    public void setDataChanged() {
        giftCardPositiveFragment.setDataChanged();
    }
}
