/*
 * Shows a gift-card form and, when the add button is clicked, reads the trimmed card code and
 * password. It sends both, with the session and user IDs held as static fields on MainActivity,
 * through a Retrofit service built from MainActivity.retrofit. The request is enqueued, so the
 * result arrives later in a callback. A ret of 200 shows a success toast, pops the screen and
 * hides the keyboard; any other ret shows a failure toast.
 */
package com.telrerio.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telrerio.bean.ActivateGiftCardsBean;
import com.telrerio.interfaces.ActivateGiftCards;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;
import com.telrerio.utils.NoDoubleListener;
import com.telrerio.utils.SoftKeyboardUtils;
import com.telrerio.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivateGiftCardsFragment extends Fragment {


    private EditText giftCardCode;
    private EditText giftCardPwd;
    private TextView addcard_btn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activate_gift_cards,
                container, false);
        // initView must run before the view is returned, so the click listener and both EditText
        // fields are bound before the user can tap anything.
        initView(view);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.fragment_activate_gift_cards_back).setOnClickListener(clickListener); //返回
        view.findViewById(R.id.fragment_activate_gift_cards_addcard).setOnClickListener(clickListener); // 添加礼品卡

        giftCardCode = view.findViewById(R.id.fragment_activate_gift_cards_GiftCardCode);// 礼品卡号
        giftCardPwd = view.findViewById(R.id.fragment_activate_gift_cards_GiftCardPwd); // 礼品卡密码

    }

    /**
     * Built as a field initialiser, so it already exists when initView attaches it to the back and
     * add buttons; every click is routed through NoDoubleListener's onNoDoubleClick.
     */
    NoDoubleListener clickListener = new NoDoubleListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.fragment_activate_gift_cards_back://返回
                    getActivity().onBackPressed();
                    break;
                case R.id.fragment_activate_gift_cards_addcard://添加礼品卡
                    // Both inputs are trimmed, so spaces the user typed around the code or
                    // password never reach the server; an empty field is sent as an empty string.
                    String cardCode = giftCardCode.getText().toString().trim();
                    String cardPwd = giftCardPwd.getText().toString().trim();
                    activateGiftCards(cardCode, cardPwd);
                    break;
            }
        }
    };

    private void activateGiftCards(String cardCode, String cardPwd) {
        // A fresh service proxy is created from the shared Retrofit instance on every add click.
        ActivateGiftCards act = MainActivity.retrofit.create(ActivateGiftCards.class);
        Call<ActivateGiftCardsBean> call = act.call(MainActivity.sessionId, MainActivity.usid, cardCode, cardPwd);
        call.enqueue(new Callback<ActivateGiftCardsBean>() {
            @Override
            public void onResponse(Call<ActivateGiftCardsBean> call, Response<ActivateGiftCardsBean> response) {
                if (response.isSuccessful()) {
                    // Success is decided by ret in the body, not by HTTP status alone: a 2xx
                    // response whose ret is anything but 200 takes the failure branch.
                    if (200 == response.body().getRet()) {
                        ToastUtils.showCustomToast(getActivity(), R.layout.toast_activate_giftcards_success, Gravity.CENTER);
                        // The screen is popped first; the keyboard is then hidden through the
                        // giftCardCode field, which still references its view after the back
                        // press.
                        getActivity().onBackPressed();
                        SoftKeyboardUtils.hideKeyboard(giftCardCode);
                    } else {
                        ToastUtils.showCustomToast(getActivity(), R.layout.toast_activate_giftcards_failed, Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onFailure(Call<ActivateGiftCardsBean> call, Throwable t) {

            }
        });
    }
}
