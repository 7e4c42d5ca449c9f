/*
 * Shows the detail entries of one gift card. When the view is created, it requests
 * GetGiftCardDetailsListByGiftCardInfoID with MainActivity's session id and user id and the card
 * id held in the static GiftCardAdapter.giftCardInfoID, then hands the returned list to
 * ExpenseCalendarAdapter.
 */
package com.telrerio.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telrerio.adapter.ExpenseCalendarAdapter;
import com.telrerio.adapter.GiftCardAdapter;
import com.telrerio.bean.GetGiftCardDetailsListByGiftCardInfoIDBean;
import com.telrerio.interfaces.GetGiftCardDetailsListByGiftCardInfoID;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpenseCalendarFragment extends Fragment {
    /**
     * Holds the list from the last accepted response, which the adapter then displays.
     */
    private List<GetGiftCardDetailsListByGiftCardInfoIDBean.DataBean.DatabodyBean.GiftCardDetailsListBean> giftCardDetailsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_expense_calendar, container, false);
        initView(inflate);
        return inflate;
    }

    private void initView(View inflate) {
        inflate.findViewById(R.id.fragment_expense_calendar_back).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        ListView expense_calendar_listview = inflate.findViewById(R.id
                .fragment_expense_calendar_listview);
        // The card id is read once, when the view is built, so GiftCardAdapter.giftCardInfoID must
        // already hold the wanted card; a later change has no effect until the view is created
        // again.
        MainActivity.retrofit.create(GetGiftCardDetailsListByGiftCardInfoID.class)
                .call(MainActivity.sessionId, MainActivity.usid, GiftCardAdapter.giftCardInfoID).enqueue(new Callback<GetGiftCardDetailsListByGiftCardInfoIDBean>() {
            @Override
            public void onResponse(Call<GetGiftCardDetailsListByGiftCardInfoIDBean> call,
                                   Response<GetGiftCardDetailsListByGiftCardInfoIDBean> response) {
                if (response.isSuccessful()) {
                    GetGiftCardDetailsListByGiftCardInfoIDBean getGiftCardDetailsListByGiftCardInfoIDBean = response.body();
                    // The adapter is set only when the HTTP call succeeds and ret is 200;
                    // otherwise the list view stays empty.
                    if (200 == getGiftCardDetailsListByGiftCardInfoIDBean.getRet()) {
                        giftCardDetailsList = getGiftCardDetailsListByGiftCardInfoIDBean
                                .getData().getDatabody().getGiftCardDetailsList();
                        ExpenseCalendarAdapter expenseCalendarAdapter = new
                                ExpenseCalendarAdapter(getActivity(), giftCardDetailsList);
                        expense_calendar_listview.setAdapter(expenseCalendarAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetGiftCardDetailsListByGiftCardInfoIDBean> call, Throwable t) {

            }
        });
    }
}
