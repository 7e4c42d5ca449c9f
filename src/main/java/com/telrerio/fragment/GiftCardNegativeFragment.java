/*
 * Lists the user's gift cards from GetUserGiftCardsList, requested with isCanUse 0; the same value
 * is then given to GiftCardAdapter. An empty result hides the list and shows the placeholder text
 * view instead. A failed call, or a ret other than 200, leaves the list empty as it was created.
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
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftCardNegativeFragment extends Fragment {
    private ListView negative_listview;
    private TextView negative_tv;
    private int id;
    /**
     * Sent both as the request filter and to the adapter; this page always uses 0.
     */
    private int isCanUse = 0;
    private List<GetUserGiftCardsListBean.DataBean.DatabodyBean.GiftCardInfoListBean> giftCardInfoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_card_negative, container, false);
        initView(view);
        initListView();
        return view;
    }

    private void initView(View view) {
        negative_listview = view.findViewById(R.id.fragment_gift_card_negative_listview);
        negative_tv = view.findViewById(R.id.fragment_gift_card_negative_tv);
    }

    private void initListView() {
        MainActivity.retrofit.create(GetUserGiftCardsList.class)
                .call(MainActivity.sessionId, MainActivity.usid, isCanUse).enqueue(new Callback<GetUserGiftCardsListBean>() {
            @Override
            public void onResponse(Call<GetUserGiftCardsListBean> call, Response<GetUserGiftCardsListBean> response) {
                if (response.isSuccessful()) {
                    GetUserGiftCardsListBean getUserGiftCardsListBean = response.body();
                    // Only an HTTP-successful response whose ret is 200 is used.
                    if (200 == getUserGiftCardsListBean.getRet()) {
                        giftCardInfoList = getUserGiftCardsListBean.getData().getDatabody().getGiftCardInfoList();
                        // With no cards, the list view is removed from the layout and the
                        // placeholder text takes its place.
                        if (giftCardInfoList.size() > 0) {
                            GiftCardAdapter giftCardAdapter = new GiftCardAdapter(getActivity(), giftCardInfoList, isCanUse);
                            negative_listview.setAdapter(giftCardAdapter);
                        } else {
                            negative_listview.setVisibility(View.GONE);
                            negative_tv.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserGiftCardsListBean> call, Throwable t) {

            }
        });
    }
}
