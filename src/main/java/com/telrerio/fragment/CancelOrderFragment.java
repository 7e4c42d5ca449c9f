/*
 * Runs the cancel-order screen. On creation it inflates the layout, starts a car animation and
 * fetches the cancel reasons, adding one RadioButton per reason. Checking a button copies its text
 * into cancelReason. The confirm button needs a checked button and a positive
 * JPushReceiver.rideid, then sends that reason and the free text to the cancel service. A 200 ret
 * posts an order_canceled MessageEvent on EventBus and resets MainActivity.myOrderLal and
 * JPushReceiver.osid. Both back buttons post a back event instead of navigating themselves.
 */
package com.telrerio.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.telrerio.bean.BaseBean;
import com.telrerio.bean.CancelReasonBean;
import com.telrerio.interfaces.CancelOrder;
import com.telrerio.interfaces.GetCancelReason;
import com.telrerio.jpush.JPushReceiver;
import com.telrerio.others.MessageEvent;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;
import com.telrerio.utils.NoDoubleListener;
import com.telrerio.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 取消订单Fragment
 */
public class CancelOrderFragment extends Fragment {
    /**
     * Root view kept as a field so the checked-change listener can look up the chosen RadioButton
     * by its ID.
     */
    private View cancelOrderFragment;
    private static final String TAG = "CancelOrderFragment";
    private RadioGroup radiogroup;
    private EditText editText;
    /**
     * Starts as placeholder text and changes only after the reason list has loaded and a button is
     * checked; the confirm handler refuses to send while no button is checked, so the placeholder
     * itself is not sent from there.
     */
    private String cancelReason = "请选择取消原因";
    private ImageView cancel_car;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        cancelOrderFragment = inflater.inflate(R.layout.fragment_cancel_order,
                container, false);
        initView(cancelOrderFragment);
        // initView has to come first, because the reason callback adds buttons to radiogroup,
        // which initView assigns.
        initDate();
        return cancelOrderFragment;
    }

    private void initView(View rootView) {
        rootView.findViewById(R.id.fragment_cancel_back).setOnClickListener(clickListener); //取消成功返回
        rootView.findViewById(R.id.fragment_cancel_btn).setOnClickListener(clickListener); //确定按钮
        rootView.findViewById(R.id.fragment_cancel_order_back).setOnClickListener(clickListener); //取消订单返回

        radiogroup = rootView.findViewById(R.id.radiogroup);
        editText = rootView.findViewById(R.id.edittext);
        cancel_car = rootView.findViewById(R.id.cancel_car);

        // Slides the car horizontally from an offset of 0 to 400 pixels, with no vertical
        // movement, over 8000 ms.
        TranslateAnimation anim = new TranslateAnimation(0,400,0,0);
        anim.setDuration(8000);
        cancel_car.setAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A TranslateAnimation moves only the drawing, not the layout, so without this
                // padding the car would jump back to its start when the animation ends; a left
                // padding of 400 holds it at the same 400-pixel offset.
                cancel_car.setPadding(400,0,0,0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * 点击事件
     */
    NoDoubleListener clickListener = new NoDoubleListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.fragment_cancel_btn: //取消按钮
                    // getCheckedRadioButtonId returns -1 when nothing is checked, so any negative
                    // value means no reason has been chosen yet.
                    if(radiogroup.getCheckedRadioButtonId() < 0){
                        ToastUtils.showShortToast(getActivity(), "请选择取消原因");
                    }else {
                        // rideid is a static field on JPushReceiver; only a value above 0 is
                        // treated as a ride that can be cancelled.
                        if (JPushReceiver.rideid > 0) {
                            cancelOrder(JPushReceiver.rideid);
                        } else {
                            ToastUtils.showShortToast(getActivity(), "订单取消异常");
                        }
                    }
                    break;
                case R.id.fragment_cancel_back: //返回主页
                    // Both back buttons post the same back event, so the actual navigation is left
                    // to whichever EventBus subscriber handles it.
                    EventBus.getDefault().post(new MessageEvent("back"));
                    break;
                case R.id.fragment_cancel_order_back: //返回上一级页面
                    EventBus.getDefault().post(new MessageEvent("back"));
                    break;
            }
        }
    };

    /**
     * 获取取消订单原因
     */
    private void initDate() {
        GetCancelReason getCancelReason = MainActivity.retrofit.create(GetCancelReason.class);
        Call<CancelReasonBean> beanCall = getCancelReason.call();
        beanCall.enqueue(new Callback<CancelReasonBean>() {
            @Override
            public void onResponse(Call<CancelReasonBean> call, Response<CancelReasonBean> response) {
                if (response.isSuccessful()) {
                    CancelReasonBean cancelReasonBean = response.body();
                    String msg = cancelReasonBean.getMsg();
                    int ret = cancelReasonBean.getRet();
                    if (200 == ret) {
                        // Reaches the reason list through chained getters on data and Databody,
                        // then adds one RadioButton per entry in list order, labelled with its
                        // crlContent.
                        List<CancelReasonBean.DataBean.DatabodyBean.CancelReasonListsBean> lists = cancelReasonBean.getData().getDatabody().getCancelReasonLists();
                        for (int i = 0; i < lists.size(); i++) {
                            RadioButton button = new RadioButton(getActivity());
                            button.setText(lists.get(i).getCrlContent());
                            // RadioGroup gives a generated ID to any added child that has none,
                            // which is what later lets the checked ID be looked up from the root
                            // view.
                            radiogroup.addView(button);
                        }
                        // The listener is attached only after every button is added, so building
                        // the list never fires it.
                        radiogroup.setOnCheckedChangeListener(checkedChangeListener);
                    } else {
                        // For a non-200 ret, the server's msg is shown exactly as it came.
                        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CancelReasonBean> call, Throwable t) {

            }
        });
    }

    /**
     * 获取点击的RadioButton
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // i is the ID of the newly checked button; its text replaces cancelReason, so the last
            // checked reason is the one sent.
            RadioButton button = cancelOrderFragment.findViewById(i);
            cancelReason = button.getText().toString();
        }
    };

    /**
     * 取消订单
     * @param rideId 订单ID
     */
    private void cancelOrder(final int rideId) {
        CancelOrder cancelOrder = MainActivity.retrofit.create(CancelOrder.class);
        // Sends the session ID, the ride ID, the chosen reason text and the note exactly as typed,
        // without trimming.
        Call<BaseBean> call = cancelOrder.call(MainActivity.sessionId, rideId, cancelReason, editText.getText().toString());
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean bean = response.body();
                    if (200 == bean.getRet()) {
                        // order_canceled takes the rider back to the home screen.
                        EventBus.getDefault().post(new MessageEvent("order_canceled"));
                        // After a confirmed cancel, two static values held on other classes are
                        // reset: myOrderLal to false and osid to -1.
                        MainActivity.myOrderLal = false;
                        JPushReceiver.osid = -1;
                    }
                    // The server's msg is shown for every successful HTTP response, whether ret
                    // was 200 or not.
                    ToastUtils.showShortToast(getActivity(),bean.getMsg());
                }else{
                    // For a non-2xx HTTP status a fixed toast is shown and the error body is
                    // logged; reading it with string() can throw IOException, which is caught and
                    // printed.
                    ToastUtils.showShortToast(getActivity(), "订单取消异常");
                    Log.e(TAG, "onResponse: 2" );
                    try {
                        Log.e(TAG, "onResponse: "+response.errorBody().string() );
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
            }
        });
    }
}
