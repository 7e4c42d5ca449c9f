/*
 * Lists the user's usable coupons, fetched from GetUseCouponList, and in selection mode records
 * the tapped coupon for payment. The host must call setResource before the view is built, because
 * onCreateView reads resource, position and stid. In selection mode (resource 1), a tap posts a
 * select_coupon event, stores the row index in MainActivity.position, copies the coupon into the
 * static fields and writes a discount label into MainFragment's coupon text; the extra button
 * clears that label and index. In any other mode, the adapter's button callback just closes the
 * screen.
 */
package com.telrerio.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrerio.adapter.DiscountCouponAdapter;
import com.telrerio.bean.GetUseCouponListBean;
import com.telrerio.interfaces.GetUseCouponList;
import com.telrerio.others.MessageEvent;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscountCouponFragment extends Fragment {
    private ListView discount_coupon_listview;
    private TextView discount_coupon_btn;
    /**
     * Mode flag from setResource: 1 makes the screen pick a coupon for payment, and any other
     * value shows a plain list.
     */
    private int resource;
    /**
     * Passed through unchanged to DiscountCouponAdapter; it may be null.
     */
    private Integer position;
    /**
     * Value sent as the request's last argument; -1 makes the request send null there instead.
     */
    private int stid;
    /**
     * Static so the payment screen can read the chosen coupon after this fragment is gone; values
     * stay from the last pick until MainFragment.reset clears them.
     */
    public static String coupons_id;
    public static int couponType;
    public static double price;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discount_coupon, container, false);
        initView(view);
        initListView();
        return view;
    }

    private void initView(View view) {
        discount_coupon_btn = view.findViewById(R.id.fragment_discount_coupon_btn);
        discount_coupon_btn.setOnClickListener(onClickListener);
        discount_coupon_listview = view.findViewById(R.id.fragment_discount_coupon_listview);
        view.findViewById(R.id.fragment_discount_coupon_back).setOnClickListener(onClickListener);
        // The clear-selection button is shown only in selection mode.
        if (1 == resource) {
            discount_coupon_btn.setVisibility(View.VISIBLE);
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fragment_discount_coupon_back:
                    Objects.requireNonNull(getActivity()).onBackPressed();
                    break;

                // Closes the screen, then empties the coupon label and MainActivity.position.
                case R.id.fragment_discount_coupon_btn:
                    Objects.requireNonNull(getActivity()).onBackPressed();
                    MainFragment.main_pay_yhq_info.setText("");
                    MainActivity.position=null;
                    break;
            }
        }
    };

    private void initListView() {
        Call<GetUseCouponListBean> call;
        if (stid == -1) {
            // Both branches send the fixed arguments 1 and 99; only the last argument differs.
            call = MainActivity.retrofit.create(GetUseCouponList.class)
                    .call(MainActivity.sessionId, MainActivity.usid, 1, 99, null);
        } else {
            call = MainActivity.retrofit.create(GetUseCouponList.class)
                    .call(MainActivity.sessionId, MainActivity.usid, 1, 99, stid);
        }
        call.enqueue(new Callback<GetUseCouponListBean>() {
            @Override
            public void onResponse(@NotNull Call<GetUseCouponListBean> call, @NotNull Response<GetUseCouponListBean> response) {
                if (response.isSuccessful()) {
                    GetUseCouponListBean getUseCouponListBean = response.body();
                    // Only a body whose ret is 200 builds the list; a null body throws here
                    // through requireNonNull.
                    if (200 == Objects.requireNonNull(getUseCouponListBean).getRet()) {
                        List<GetUseCouponListBean.DataBean.DatabodyBean.CouponsItemsListBean>
                                couponsItemsList = getUseCouponListBean.getData().getDatabody().getCouponsItemsList();
                        DiscountCouponAdapter discountCouponAdapter = new DiscountCouponAdapter
                                (getActivity(), couponsItemsList, resource, position);
                        discount_coupon_listview.setAdapter(discountCouponAdapter);

                        if (1 == resource) {
                            discount_coupon_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int
                                        position, long id) {
                                    EventBus.getDefault().post(new MessageEvent("select_coupon"));
                                    MainActivity.position = position;
                                    GetUseCouponListBean.DataBean.DatabodyBean.CouponsItemsListBean couponsItemsListBean = couponsItemsList.get(position);
                                    coupons_id = couponsItemsListBean.getClaimCode();
                                    couponType = couponsItemsListBean.getCouponType();
                                    price = couponsItemsListBean.getPrice();
                                    // couponType 1 shows price divided by 10, rounded to two
                                    // decimals, with the 折 suffix, so price 85 gives 8.5 and the
                                    // label 8.5折; any other type shows the amount off, so 10.0
                                    // gives -¥10.0.
                                    if (1 == couponType) {
                                        String discount = doubleFormat(price / 10) + "";
                                        MainFragment.main_pay_yhq_info.setText(discount + "折");
                                    }else {
                                        MainFragment.main_pay_yhq_info.setText("-¥"+price);
                                    }
                                }
                            });
                        } else {
                            // Outside selection mode, rows are not selectable, and the adapter's
                            // button only closes the screen.
                            discountCouponAdapter.setButtonClicklistener(new DiscountCouponAdapter
                                    .ButtonClickListenerInterface() {
                                @Override
                                public void lijishiyong() {
                                    Objects.requireNonNull(getActivity()).onBackPressed();
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<GetUseCouponListBean> call, @NotNull Throwable t) {

            }
        });
    }

    /**
     * Must be called before the fragment's view is created, since these values are read only
     * during onCreateView.
     */
    public void setResource(int resource, Integer position, int stid) {
        this.resource = resource;
        this.position = position;
        this.stid = stid;
    }

    /**
     * 保留两位小数
     */
    private double doubleFormat(double d) {
        // Rounds half up at two decimals, so 8.567 becomes 8.57; new BigDecimal(double) takes the
        // double's exact binary value, so the rounding works on that value rather than on its
        // printed form.
        BigDecimal bd = new BigDecimal(d);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

}
