/*
 * Lists gift cards from one of two endpoints, chosen by a boolean from the arguments: true asks
 * SELECT_US_ABLE, false asks SELECT_US_UNABLE. The same request runs on the first load and on each
 * pull-to-refresh. A reply with code 200 and no records shows the empty-state layout and drops the
 * adapter. A reply with records hides that layout, builds a fresh list through setListData and
 * hides the extra view. Tapping a card opens GiftCardDetailActivity with five of its fields as
 * extras.
 */
package com.telrerio.passenger.ui.myWallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.FragmentGiftCardAdapter;
import com.telrerio.passenger.base.BaseFragment;
import com.telrerio.passenger.bean.AbleGiftCardBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;

import java.util.List;

public class CanUseGiftCardFragment extends BaseFragment {
    @BindView(R.id.rvFragmentCanUseGiftCard)
    RecyclerView rvFragmentCanUseGiftCard;
    @BindView(R.id.srlFragmentCanUseGiftCard)
    SmartRefreshLayout srlFragmentCanUseGiftCard;
    @BindView(R.id.llFragmentCanUseGiftCard)
    LinearLayout llFragmentCanUseGiftCard;
    @BindView(R.id.viewFragmentCanUseGiftCard)
    View viewFragmentCanUseGiftCard;

    /**
     * Read once in initView and reused by the refresh listener, so refreshes hit the same endpoint
     * as the first load.
     */
    private boolean able;

    /** The framework's constructor when it recreates the fragment; the flag comes back with the arguments. */
    public CanUseGiftCardFragment() {
    }

    /**
     * The flag is kept in the arguments Bundle, which a recreated fragment gets back.
     */
    public CanUseGiftCardFragment(boolean able) {
        Bundle args = new Bundle();
        args.putBoolean("able", able);
        setArguments(args);
    }

    public static CanUseGiftCardFragment getInstance(boolean isAble) {
        return new CanUseGiftCardFragment(isAble);
    }

    @Override
    protected void initView(Bundle saveInstance, View view) {
        able = getArguments().getBoolean("able");
        if (able) {
            getAbleGiftCardList();
        } else {
            getUnableGiftCardList();
        }

        // Pull-to-refresh runs the same request as the first load.
        srlFragmentCanUseGiftCard.setOnRefreshListener(refreshLayout -> {
            if (able) {
                getAbleGiftCardList();
            } else {
                getUnableGiftCardList();
            }
            // Ends the refresh animation after a fixed 1000 ms delay rather than when the request
            // returns, so it can close before or after the new data arrives.
            refreshLayout.finishRefresh(1000);
        });
    }

    /**
     * Runs on each non-empty reply and replaces the layout manager and adapter. The MaterialHeader
     * is installed only here, so pull-to-refresh keeps whatever header was in place until the
     * first non-empty reply.
     */
    private void setListData(List<AbleGiftCardBean.RecordsBean> list) {
        srlFragmentCanUseGiftCard.setRefreshHeader(new MaterialHeader(getContext()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvFragmentCanUseGiftCard.setLayoutManager(linearLayoutManager);
        FragmentGiftCardAdapter fragmentGiftCardAdapter = new FragmentGiftCardAdapter(getContext(), list);
        rvFragmentCanUseGiftCard.setAdapter(fragmentGiftCardAdapter);
        fragmentGiftCardAdapter.setOnItemClickListener(new FragmentGiftCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intent = new Intent(getContext(), GiftCardDetailActivity.class);
                // The position indexes the list this adapter was built from, so the extras match
                // the tapped row.
                intent.putExtra("cardId", list.get(position).getId());
                intent.putExtra("orderTypeValue", list.get(position).getOrderTypeValue());
                intent.putExtra("cityName", list.get(position).getCityName());
                // Keeps the first ten characters of the end value; a value that is null or shorter
                // than ten characters throws here.
                intent.putExtra("endLife", list.get(position).getUsefulEndLife().substring(0, 10));
                intent.putExtra("balance", list.get(position).getBalance());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取可用礼品卡列表
     */
    private void getAbleGiftCardList() {
        HttpUtil.<AbleGiftCardBean>get(getNetTag(), new TypeToken<LHResponse<AbleGiftCardBean>>() {
        }.getType())
                .url(HttpCode.SELECT_US_ABLE)
                .showProgress(getContext())
                .onSuccess((request, response) -> {
                    // Other codes and failures change nothing, so whatever was shown before stays
                    // on screen.
                    if (response.code == 200) {
                        // An empty result shows the empty-state layout in place of the old cards; cards hide it again.
                        if (response.getData().getRecords().size() == 0) {
                            llFragmentCanUseGiftCard.setVisibility(View.VISIBLE);
                            rvFragmentCanUseGiftCard.setAdapter(null);
                        } else {
                            llFragmentCanUseGiftCard.setVisibility(View.GONE);
                            setListData(response.data.getRecords());
                            // Nothing in this class makes this view visible again, so it stays
                            // hidden after the first non-empty reply.
                            viewFragmentCanUseGiftCard.setVisibility(View.GONE);
                        }
                    }
                })
                .onFailure(failure -> {
                })
                .getrequest();
    }

    /**
     * 获取不可用礼品卡列表
     */
    private void getUnableGiftCardList() {
        HttpUtil.<AbleGiftCardBean>get(getNetTag(), new TypeToken<LHResponse<AbleGiftCardBean>>() {
        }.getType())
                .url(HttpCode.SELECT_US_UNABLE)
                .showProgress(getContext())
                .onSuccess((request, response) -> {
                    // Same handling as the usable-card request; the two differ only in the URL.
                    if (response.code == 200) {
                        if (response.getData().getRecords().size() == 0) {
                            llFragmentCanUseGiftCard.setVisibility(View.VISIBLE);
                            rvFragmentCanUseGiftCard.setAdapter(null);
                        } else {
                            llFragmentCanUseGiftCard.setVisibility(View.GONE);
                            setListData(response.data.getRecords());
                            viewFragmentCanUseGiftCard.setVisibility(View.GONE);
                        }
                    }
                })
                .onFailure(failure -> {
                })
                .getrequest();
    }

    @Override
    public int initLayout() {
        return R.layout.wallet_fragment_can_use_gift_card;
    }

    @Override
    protected void initListener() {

    }
}
