/*
 * Lets a passenger cancel an order. It reads orderType, orderId and cityCode from the launching
 * intent, then asks the server for the cancellation fee and for the list of cancel reasons. The
 * reasons are shown as rows in a radio group, where tapping a row's icon picks that reason. The
 * fee reply sets feeKnown and responsible, and these decide what the commit button does: ask for
 * the fee again, open ImmediatelyOrderCancelActivity with the fee, or post the cancel directly.
 * The screen talks to other screens over EventBus: it posts "OnePriceCancelSuccess" and closes
 * when it receives "ImmediatelyCancelSuccess".
 */
package com.telrerio.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.CancelOrderReasonListBean;
import com.telrerio.passenger.bean.DefaultBean;
import com.telrerio.passenger.bean.ViolateMoneySuccessBean;
import com.telrerio.passenger.entity.CancelOrderEntity;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.utils.CheckUtils;
import com.telrerio.passenger.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CancelDetailActivity extends BaseActivity {
    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.tvCancelDetailPrice)
    TextView tvCancelDetailPrice;
    @BindView(R.id.tvCancelDetailResponse)
    TextView tvCancelDetailResponse;
    @BindView(R.id.tvCancelDetailResponseDetail)
    TextView tvCancelDetailResponseDetail;
    @BindView(R.id.etCancelDetailOther)
    EditText etCancelDetailOther;
    @BindView(R.id.btnCancelDetailCommit)
    Button btnCancelDetailCommit;
    @BindView(R.id.tvCancelDetailDone)
    TextView tvCancelDetailDone;
    @BindView(R.id.llCancelDetailDone)
    LinearLayout llCancelDetailDone;
    @BindView(R.id.llCancelDetail)
    LinearLayout llCancelDetail;
    @BindView(R.id.rgCancelDetailReason)
    RadioGroup rgCancelDetailReason;
    /**
     * Stays -1 when the intent has no extra; the value 7 picks the first help page, and any other
     * value picks the second.
     */
    private int orderType;
    private int orderId;
    private String cityCode;
    /**
     * Holds the reason icons in the order they were added, so index i matches record i and the
     * index handed to CheckUtils.checkImg.
     */
    private List<ImageView> selectImg = new ArrayList<>();
    /**
     * Holds the fee from the last code-200 fee reply; it is shown as text and passed on to the
     * paid-cancel screen.
     */
    private double shouldPrice;
    /**
     * Sent as the cancel cause. It starts empty, becomes the first reason when the list loads, and
     * changes when an icon is tapped.
     */
    private String reason = "";
    /**
     * Set by the fee request's success; while the fee is unknown, commit asks for it again rather
     * than cancelling.
     */
    private boolean responsible = false;
    /**
     * Only ever set to true; a later failed fee request keeps the earlier fee and the earlier
     * responsible value.
     */
    private boolean feeKnown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the subscriber only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        orderType = intent.getIntExtra("orderType", -1);
        orderId = intent.getIntExtra("orderId", -1);
        cityCode = intent.getStringExtra("cityCode");
        initView();

    }

    /**
     * The fee request and the reason request are independent, so their replies may arrive in
     * either order.
     */
    private void initView() {
        allTitleRightIcon.setVisibility(View.GONE);
        showChoose();
        violateMoney();

        cancelOrderReason();
    }

    /**
     * Inflates one row per record with no parent and passes the layout params to addView instead.
     * The first icon is drawn as selected to match the default reason set in cancelOrderReason.
     * Only the icon has a listener, so tapping the reason text does not change the choice.
     */
    private void setCancelReason(List<CancelOrderReasonListBean.RecordsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            final View layout = LayoutInflater.from(this).inflate(R.layout.bg_radiao_btn_layout, null, false);
            ImageView icon = layout.findViewById(R.id.imgCancelDetailReason);
            if(i==0){
                icon.setImageResource(R.mipmap.icon_selected);
            }
            TextView content = layout.findViewById(R.id.tvCancelDetailReason);
            content.setText(list.get(i).getDictValue());
            selectImg.add(icon);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rgCancelDetailReason.addView(layout, params);
            // The anonymous listener needs an effectively final copy of the loop index.
            int finalI = i;
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckUtils.checkImg(selectImg, finalI);
                    reason = list.get(finalI).getDictValue();
                }
            });
        }
    }

    @OnClick({R.id.all_title_back, R.id.tvCancelDetailDone, R.id.tvCancelDetailResponseDetail, R.id.btnCancelDetailCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_title_back:
                finish();
                break;
            case R.id.tvCancelDetailDone:
                EventBus.getDefault().post(new MessageEvent("OnePriceCancelSuccess"));
                finish();
                break;
            case R.id.tvCancelDetailResponseDetail:
                Intent intent1 = new Intent(this, ShareH5Activity.class);
                // Whatever the order type, cityCode is appended as is; a null cityCode becomes the
                // text "null" in the URL.
                if (orderType == 7) {
                    intent1.putExtra("url", "https://h5.passenger.example/real.html?cityCode=" + cityCode + "&orderType=" + orderType);
                } else {
                    intent1.putExtra("url", "https://h5.passenger.example/appointment.html?cityCode=" + cityCode + "&orderType=" + orderType);
                }
                startActivity(intent1);
                break;
            case R.id.btnCancelDetailCommit:
                // For example, a fee of 0 makes responsible false and cancels directly. A fee of
                // 5.0 opens the paid-cancel screen with shouldPrice 5.0. A missing fee just
                // repeats the request.
                if (!feeKnown) {
                    violateMoney();
                } else if (responsible) {
                    Intent intent = new Intent(this, ImmediatelyOrderCancelActivity.class);
                    intent.putExtra("shouldPrice", shouldPrice);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    cancelOrder();
                }
                break;
        }
    }

    /**
     * Runs on the main thread and closes this screen once the paid-cancel screen reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event) {
        String message = event.getMessage();
        switch (message) {
            case "ImmediatelyCancelSuccess":
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Makes a GET request with the order id. Only a code-200 reply updates the fee, so any other
     * code leaves feeKnown false and the next commit asks again.
     */
    private void violateMoney() {
        HttpUtil.<ViolateMoneySuccessBean>get(getNetTag(), new TypeToken<LHResponse<ViolateMoneySuccessBean>>() {
        }.getType())
                .url(HttpCode.ORDER_VIOLATE_MONEY)
                .param("orderId", orderId)
                .showProgress(this)
                .onSuccess((request, response) -> {
                    if (response.code == 200) {
                        shouldPrice = response.getData().getAmount();
                        feeKnown = true;
                        // String concatenation of a double shows values such as "0.0" or "12.5".
                        tvCancelDetailPrice.setText(shouldPrice + "");
                        // An exact match with 0 chooses the no-fault case; any other amount counts
                        // as responsible.
                        if (response.getData().getAmount() == 0) {
                            tvCancelDetailResponse.setText("本次无责取消");
                            responsible = false;
                        } else {
                            tvCancelDetailResponse.setText("本次有责取消");
                            responsible = true;
                        }
                    }
                })
                .onFailure(failure -> {
                    ToastUtils.showShortToast(getActivity(), failure.getMsg());
                }).getrequest();
    }

    /**
     * Loads the reasons. It expects at least one record, because the first record becomes the
     * default cause. Failures are ignored, which leaves the reason list empty and the cause as "".
     */
    private void cancelOrderReason() {
        HttpUtil.<CancelOrderReasonListBean>get(getNetTag(), new TypeToken<LHResponse<CancelOrderReasonListBean>>() {
        }.getType())
                .url(HttpCode.ORDER_CANCEL_REASON)
                .showProgress(this)
                .onSuccess((request, response) -> {
                    if (response.code == 200) {
                        setCancelReason(response.getData().getRecords());
                        reason = response.getData().getRecords().get(0).getDictValue();
                    }
                })
                .onFailure(failure -> {

                }).getrequest();
    }

    /**
     * The body carries the chosen cause, the order id and an empty CombinedPaymentBean. Only a
     * code-200 reply tells listeners and closes the screen; any other code leaves the screen as it
     * is.
     */
    private void cancelOrder() {
        CancelOrderEntity entity = new CancelOrderEntity();
        CancelOrderEntity.CombinedPaymentBean payment = new CancelOrderEntity.CombinedPaymentBean();
        entity.setCause(reason);
        entity.setOrderId(orderId);
        entity.setCombinedPayment(payment);
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<DefaultBean>>() {
        }.getType())
                .url(HttpCode.ORDER_CANCEL)
                .body(entity)
                .showProgress(this)
                .onSuccess((request, response) -> {
                    if (response.code == 200) {
                        EventBus.getDefault().post(new MessageEvent("OnePriceCancelSuccess"));
                        finish();
                    }
                })
                .onFailure(failure -> {
                    ToastUtils.showShortToast(getActivity(), failure.getMsg());
                }).postBodyRequest();
    }

    private void showSuccess() {
        allTitleText.setText("取消成功");
        llCancelDetail.setVisibility(View.GONE);
        llCancelDetailDone.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the reason panel and hides the done panel; initView calls it before any request
     * starts.
     */
    private void showChoose() {
        allTitleText.setText("取消行程");
        llCancelDetail.setVisibility(View.VISIBLE);
        llCancelDetailDone.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound to the done panel by the generated binding, which calls this no-argument overload; it
     * does nothing.
     */
    @OnClick(R.id.llCancelDetailDone)
    public void onViewClicked() {
    }
}
