/*
 * Shows the user's gift cards that can be used, fetched from a remote service through the shared
 * Retrofit instance in MainActivity. The request runs when the view is created, whenever the
 * fragment is shown again after being hidden, and whenever setDataChanged is called. Each
 * successful response either shows a fresh adapter in the list or hides the list and shows the
 * placeholder text. The add-card button does not navigate itself; it posts a string-keyed
 * MessageEvent on the default EventBus.
 */
package com.telrerio.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telrerio.adapter.GiftCardAdapter;
import com.telrerio.bean.GetUserGiftCardsListBean;
import com.telrerio.interfaces.GetUserGiftCardsList;
import com.telrerio.others.MessageEvent;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Function: 礼品卡-可用
 */
public class GiftCardPositiveFragment extends Fragment {

    /**
     * Sent as the third argument of every list request and also handed to each GiftCardAdapter, so
     * one value drives both the query and the adapter.
     */
    private int isCanUse = 1;
    private ListView positive_listview;
    private List<GetUserGiftCardsListBean.DataBean.DatabodyBean.GiftCardInfoListBean> giftCardInfoList;
    private TextView positive_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_card_positive, container, false);
        initView(view);
        initListView();
        return view;
    }

    private void initView(View view) {
        positive_listview = view.findViewById(R.id.fragment_gift_card_positive_listview);
        positive_tv = view.findViewById(R.id.fragment_gift_card_positive_tv);
        // Navigation is left to whichever subscriber matches the "ActivateGiftCardsFragment"
        // string, so that string must stay in step with the receiving side.
        view.findViewById(R.id.fragment_gift_card_positive_addcard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent("ActivateGiftCardsFragment"));
            }
        });
    }

    /**
     * Builds the service from MainActivity.retrofit and reads the static MainActivity.sessionId
     * and usid at call time. The request is asynchronous, so the views change only later, inside
     * the callback.
     */
    private void initListView() {
        GetUserGiftCardsList getUserGiftCardsList = MainActivity.retrofit.create(GetUserGiftCardsList.class);
        Call<GetUserGiftCardsListBean> call = getUserGiftCardsList.call(MainActivity.sessionId,MainActivity.usid, isCanUse);
        call.enqueue(new Callback<GetUserGiftCardsListBean>() {
            @Override
            public void onResponse(Call<GetUserGiftCardsListBean> call, Response<GetUserGiftCardsListBean> response) {
                // A response that is not successful, or a ret other than 200, is ignored without
                // feedback, and the list keeps whatever it showed before.
                if (response.isSuccessful()) {
                    GetUserGiftCardsListBean getUserGiftCardsListBean = response.body();
                    int ret = getUserGiftCardsListBean.getRet();
                    if (200 == ret) {
                        giftCardInfoList = getUserGiftCardsListBean.getData().getDatabody().getGiftCardInfoList();
                        // An empty list swaps the list for the placeholder text; a later non-empty
                        // result (after activating a card) swaps them back.
                        if (giftCardInfoList.size()>0){
                            positive_listview.setVisibility(View.VISIBLE);
                            positive_tv.setVisibility(View.GONE);
                            // A new adapter is built on each successful non-empty response and
                            // replaces the previous one, so stale rows are not kept.
                            GiftCardAdapter giftCardAdapter = new GiftCardAdapter(getActivity(), giftCardInfoList, isCanUse);
                            positive_listview.setAdapter(giftCardAdapter);
                            giftCardAdapter.notifyDataSetChanged();
                        }else {
                            positive_listview.setVisibility(View.GONE);
                            positive_tv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserGiftCardsListBean> call, Throwable t) {
                // A failure is only printed, and the visibility of the list and the placeholder
                // stays as it was.
                System.out.println(t);
            }
        });
    }

    /**
     * Lets other code force a reload, for example after a card is activated, by repeating the same
     * request.
     */
    public void setDataChanged(){
        initListView();
    }


    /**
     * When show and hide are used, onCreateView does not run again, so the data is reloaded here
     * each time hidden turns false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden){
            initListView();
        }
        super.onHiddenChanged(hidden);
    }
}
