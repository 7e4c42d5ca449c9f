/*
 * Shows an order's payment screen and submits one combined payment built from a coupon, the wallet
 * balance, gift cards, Alipay and WeChat. On creation it loads the order detail and the wallet
 * balance. Once the detail arrives, it fetches the coupon list, then that coupon's amount, and the
 * usable gift cards. The four check icons toggle the payment sources, and each toggle recomputes
 * the shared shouldPrice and useCoupons fields and refreshes the price labels. The pay button
 * turns those flags and amounts into a PaymentBean and posts it to the first-payment or the
 * tail-payment endpoint, chosen by the FirstOrTwice extra.
 */
package com.telrerio.passenger.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.AbleGiftCardBean;
import com.telrerio.passenger.bean.BalanceSuccessBean;
import com.telrerio.passenger.bean.CouponsAmountBean;
import com.telrerio.passenger.bean.OrderDetailBean;
import com.telrerio.passenger.bean.OrderPayCouponsListBean;
import com.telrerio.passenger.bean.WxAliPayBean;
import com.telrerio.passenger.bean.WxPayUtil;
import com.telrerio.passenger.bean.WxRechargeBean;
import com.telrerio.passenger.entity.PaymentBean;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.ui.myWallet.CouponActivity;
import com.telrerio.passenger.utils.GsonUtils;
import com.telrerio.passenger.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PaymentOrderActivity extends BaseActivity {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;
    /**
     * The four check icons map to payment sources by how setDto reads their flags: check1 is the
     * wallet balance, check2 the gift cards, check3 the Alipay share and check4 the WeChat share.
     */
    @BindView(R.id.payment_order_check1)
    ImageView paymentOrderCheck1;
    @BindView(R.id.payment_order_check2)
    ImageView paymentOrderCheck2;
    @BindView(R.id.payment_order_check3)
    ImageView paymentOrderCheck3;
    @BindView(R.id.payment_order_check4)
    ImageView paymentOrderCheck4;
    @BindView(R.id.payment_order_btn)
    Button paymentOrderBtn;
    @BindView(R.id.recharge_tv3)
    TextView rechargeTv3;
    @BindView(R.id.recharge_tv4)
    TextView rechargeTv4;
    @BindView(R.id.payment_order_tv1)
    TextView paymentOrderTv1;
    @BindView(R.id.payment_order_tv2)
    TextView paymentOrderTv2;
    @BindView(R.id.tvPaySettleAccountsPrice)
    TextView tvPaySettleAccountsPrice;
    @BindView(R.id.tvPayCouponPrice)
    TextView tvPayCouponPrice;
    @BindView(R.id.llPayCouponPrice)
    LinearLayout llPayCouponPrice;
    @BindView(R.id.tvShouldPayPrice)
    TextView tvShouldPayPrice;
    /**
     * Read from the orderId extra, with -1 when the extra is absent. It is sent unchanged in the
     * detail request and in the payment body.
     */
    private int orderId;
    /**
     * checked1 to checked4 mirror the four icons. onViewClicked keeps them consistent, and setDto
     * and paymentType read them when building the request.
     */
    private boolean checked1;
    private boolean checked2;
    private boolean checked3;
    private boolean checked4;
    private int orderType;
    private int serverType;
    private String cityCode;
    private int serveCarType;
    /**
     * The price being paid on this screen: the settle price on a first payment, the second-round
     * price otherwise. Every share computed in setDto starts from it.
     */
    private double orderPrice;
    /**
     * couponId and couponsProperty come from the first record of the coupon list. They are copied
     * into the CouponBean only while useCoupons is set.
     */
    private int couponId;
    private int couponsProperty;
    private double balancePrice;
    /**
     * Running sum of the balances of all usable gift cards, added up in getGiftCard. It is
     * compared with the price to decide whether the cards alone can cover the order.
     */
    private double giftCanUsePrice;
    /**
     * hasCoupons records whether the coupon list returned any record. useCoupons records whether
     * that coupon is part of the current payment, and choosing gift cards turns it off.
     */
    private boolean hasCoupons = false;
    /**
     * The amount still due after the coupon. For example, a price of 50 with a coupon of 8 gives
     * 42; without the coupon it equals orderPrice.
     */
    private double shouldPrice;
    private double couponCanUsePrice;
    private boolean useCoupons=false;

    /**
     * PAYMENT is sent as the fromPaymentOrder extra to the coupon picker, and RESULT_CODE is the
     * request code that picker's result comes back under.
     */
    private static int PAYMENT=1;
    private static int RESULT_CODE=1;
    /**
     * true selects the first-payment path (settle price and prePayment), false the tail path
     * (second-round price and tailPayment). It defaults to true when the extra is missing.
     */
    private boolean FirstOrTwice;

    /**
     * 可用礼品卡列表
     */
    private List<PaymentBean.CombinedPaymentBean.GiftCardListBean> giftCardListBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);
        // Binding must happen before any view is touched, including by the network callbacks
        // started just below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderId = intent.getIntExtra("orderId", -1);
        FirstOrTwice = intent.getBooleanExtra("FirstOrTwice", true);

        // These two requests run independently, so the balance label and the order labels can fill
        // in either order. initView only sets labels and listeners and needs neither result.
        getOrderDetail(orderId);
        getBalance();
        initView();
    }




    private void initView() {
        allTitleText.setText("支付订单");
        allTitleRightIcon.setVisibility(View.GONE);


        //支付
        paymentOrderBtn.setOnClickListener(v -> {
            // The same FirstOrTwice flag that chose the price in getOrderDetail now chooses the
            // endpoint, so the amount and the endpoint always belong to the same round.
            if(FirstOrTwice){
                prePayment();
            }else {
                tailPayment();
            }
        });

        allTitleBack.setOnClickListener(v -> finish());
        //选择优惠券
        tvPayCouponPrice.setOnClickListener(v->{
            // The picker receives the order type, server type, price and city so it can list
            // coupons for this order. Its reply comes back under RESULT_CODE.
            Intent intent = new Intent(PaymentOrderActivity.this, CouponActivity.class);
            intent.putExtra("fromPaymentOrder", PAYMENT);
            intent.putExtra("orderType",orderType);
            intent.putExtra("serverType",serverType);
            intent.putExtra("orderPrice",orderPrice);
            intent.putExtra("cityCode",cityCode);
            startActivityForResult(intent,RESULT_CODE);
        });
    }

    private void getOrderDetail(int orderId) {

        // Only a 200 reply fills the order fields. Other codes and failures leave the screen
        // unchanged, and no coupon or gift card request is made.
        HttpUtil.<OrderDetailBean>get(getNetTag(),new TypeToken<LHResponse<OrderDetailBean>>(){}.getType())
                .url(HttpCode.ORDER_DETAIL)
                .showProgress(this)
                .param("orderId",orderId)
                .onSuccess((request, response) -> {
                    if (response.code == 200){
                        orderType = response.getData().getOrderType();
                        serverType = response.getData().getServerType();
                        cityCode = response.getData().getCityCode();
                        // A first payment uses the settle price and the serve car type; a later
                        // one uses the second-round price and the driver's serve car type.
                        if(FirstOrTwice){
                            orderPrice = response.getData().getSettleAccountsPrice();
                            serveCarType = response.getData().getServeCarType();
                        }else {
                            serveCarType = response.getData().getDriverServeCarType();
                            orderPrice = response.getData().getTwoAccountsPrice();
                        }
                        // Formats to exactly two decimals, so 56.5 shows as 56.50.
                        String setulePrice = doubleRound(orderPrice, "0.00");
                        tvPaySettleAccountsPrice.setText(setulePrice+"元");
                        // Both requests are started only here, after orderType, serverType,
                        // cityCode and orderPrice are set, because they send those fields as
                        // parameters.
                        getCouponsList(true,cityCode);
                        getGiftCard(orderType, serverType, cityCode);
                    }
                }).onFailure(failure -> {

        })
                .getrequest();
    }

    /**
     * Requests coupons for this order. maxDiscounts is sent as 1 for true and 0 for false; the
     * only caller passes true.
     */
    private void getCouponsList(boolean maxDiscounts,String cityCode){
        HttpUtil.<OrderPayCouponsListBean>get(getNetTag(),new TypeToken<LHResponse<OrderPayCouponsListBean>>(){}.getType())
                .url(HttpCode.PAY_COUPONS)
                .showProgress(this)
                .param("orderType",orderType)
                .param("serverType",serverType)
                .param("orderPrice",orderPrice)
                .param("cityCode",cityCode)
                .param("maxDiscounts",maxDiscounts?1:0)
                .onSuccess((request, response) -> {
                    // Only the first record is used. Its amount is fetched by a further request,
                    // so the price labels update only when getAmount returns.
                    if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0){
                        //获取优惠卷的ID
                        couponId = response.getData().getRecords().get(0).getId();
                        couponsProperty = response.getData().getRecords().get(0).getCouponsProperty();
                        getAmount(couponId,orderPrice);

                        // Both flags are set as soon as the amount request is sent. Until it
                        // returns, couponCanUsePrice keeps its previous value, which is 0 on the
                        // first load.
                        hasCoupons = true;
                        useCoupons=true;
                    }else {
                        // With no coupon, the due amount is the full order price. Both flags go
                        // false, so setDto leaves the coupon out of the body.
                        tvPayCouponPrice.setText("暂无可用优惠券");
                        shouldPrice = orderPrice;
                        tvShouldPayPrice.setText(doubleRound(shouldPrice,"0.00"));
                        paymentOrderBtn.setText("确认支付"+doubleRound(shouldPrice,"0.00")+"元");
                        hasCoupons = false;
                        useCoupons=false;
                    }
                }).onFailure(failure -> {

        }).getrequest();
    }
    /**
     * Asks the server how much the chosen coupon takes off totalAmount. It then derives the due
     * amount and refreshes the coupon label, the due label and the button text.
     */
    private void getAmount(int couponId,double totalAmount){
        HttpUtil.<CouponsAmountBean>get(getNetTag(),new TypeToken<LHResponse<CouponsAmountBean>>(){}.getType())
                .url(HttpCode.COUPON_AMOUNT)
                .showProgress(this)
                .param("couponId",couponId)
                .param("totalAmount",totalAmount)
                .onSuccess((request, response) -> {
                        couponCanUsePrice= response.getData().getAmount();
                    // For example, totalAmount 50 and a coupon amount of 8 give shouldPrice 42,
                    // and the button reads 确认支付42.00元.
                    shouldPrice = totalAmount-couponCanUsePrice;
                        tvPayCouponPrice.setText("-"+doubleRound(couponCanUsePrice,"0.00")+"元");
                        tvShouldPayPrice.setText(doubleRound(shouldPrice,"0.00"));
                        paymentOrderBtn.setText("确认支付"+doubleRound(shouldPrice,"0.00")+"元");
                        tvPayCouponPrice.setEnabled(true);
                }).onFailure(failure -> {

        }).getrequest();
    }
    /**
     * Collects the usable gift cards into giftCardListBeanList and their balance total into
     * giftCanUsePrice. setDto later splits the payment across the cards in this list order.
     */
    private void getGiftCard(int orderType, int serverType, String cityCode) {
        HttpUtil.<AbleGiftCardBean>get(getNetTag(), new TypeToken<LHResponse<AbleGiftCardBean>>() {
        }.getType())
                .url(HttpCode.SELECT_USABLE)
                .showProgress(this)
                .param("orderType", orderType)
                .param("serverType", serverType)
                .param("cityCode", cityCode)
                .onSuccess((request, response) -> {
                    if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                        for (int i = 0; i < response.getData().getRecords().size(); i++) {
                            // Each card keeps only its id and its balance, stored as the amount;
                            // setDto reads that amount as the most the card can give.
                            PaymentBean.CombinedPaymentBean.GiftCardListBean giftCardListBean = new PaymentBean.CombinedPaymentBean.GiftCardListBean();
                            giftCardListBean.setId(response.getData().getRecords().get(i).getId());
                            giftCardListBean.setAmount(response.getData().getRecords().get(i).getBalance());
                            giftCardListBeanList.add(giftCardListBean);
                            // For example, cards with balances 30 and 60 give a total of 90, shown
                            // as 90.00元.
                            giftCanUsePrice+=response.getData().getRecords().get(i).getBalance();
                        }
                        paymentOrderTv2.setText(doubleRound(giftCanUsePrice,"0.00")+"元");
                    } else {
                      paymentOrderTv2.setText("暂无礼品卡");
                    }
                }).onFailure(failure -> {

        })
                .getrequest();
    }

    /**
     * 获取钱包余额
     */
    private void getBalance() {
        // Fills balancePrice, which setDto uses to cap the balance share. Only a 200 reply changes
        // it; otherwise it stays 0.
        HttpUtil.<BalanceSuccessBean>get(getNetTag(),new TypeToken<LHResponse<BalanceSuccessBean>>(){}.getType())
                .url(HttpCode.BALANCE)
                .param("customerId", AppData.getUserId())
                .showProgress(this)
                .onSuccess((request, response) -> {
                    if (response.code ==200){
                        balancePrice = response.getData().getBalance();
                        // %.2f gives two decimals in the default locale, so 12.5 shows as 12.50.
                        String format = String.format("%.2f", balancePrice);
                        paymentOrderTv1.setText(format + "元");
                    }
                }).onFailure(failure -> {
        })
                .getrequest();
    }

    /**
     * Posts the body from setDto to the first-payment endpoint. The reply is acted on only when
     * response.success is true, and only for codes 10004, 10005 and 200.
     */
    private void prePayment(){
        HttpUtil.<WxAliPayBean>post(getNetTag(),new TypeToken<LHResponse<WxAliPayBean>>(){}.getType())
                .url(HttpCode.PRE_PAYMENT)
                .showProgress(this)
                .body(setDto())
                .onSuccess((request, response) -> {
                    if (response.success){
                        if(response.code==10004){
                            String info = response.getData().getInfo();
                            // The info string from the reply is passed unchanged to the Alipay
                            // helper.
                            WxPayUtil.toAliPay(getActivity(),info);
                        }else if(response.code==10005){
                            // For 10005, the info string is JSON that is parsed into a
                            // WxRechargeBean before the WeChat helper is called.
                            WxRechargeBean wxRechargeBean= GsonUtils.toBean(response.getData().getInfo(), WxRechargeBean.class);
                            WxPayUtil.wxPay(getActivity(),wxRechargeBean);
                        }else if(response.code==200){
                            ToastUtils.showShortToast(getActivity(), "订单支付成功");
                            // The 1000 ms delay lets the success toast show before the
                            // PaymentOrderDone event is posted and the screen closes.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    EventBus.getDefault().post(new MessageEvent("PaymentOrderDone"));
                                    finish();
                                }
                            }, 1000);
                        }}
                }).onFailure(failure ->
                ToastUtils.showLongToast(getActivity(),failure.getMsg()))
                .postBodyRequest();
    }

    /**
     * 费用结算
     */
    private void tailPayment(){
        // Sends the same setDto body as prePayment, but to the tail endpoint. On 200 it posts the
        // event and closes at once, without a toast or delay.
        HttpUtil.<WxAliPayBean>post(getNetTag(),new TypeToken<LHResponse<WxAliPayBean>>(){}.getType())
                .url(HttpCode.TAIL_MONEY)
                .showProgress(this)
                .body(setDto())
                .onSuccess((request, response) -> {
                    // As in prePayment, 10004 and 10005 leave the rest to Alipay or WeChat; only 200 is settled.
                    if(response.code==10004){
                        WxPayUtil.toAliPay(getActivity(),response.getData().getInfo());
                    }else if(response.code==10005){
                        WxPayUtil.wxPay(getActivity(),GsonUtils.toBean(response.getData().getInfo(), WxRechargeBean.class));
                    }else if(response.code==200){
                        EventBus.getDefault().post(new MessageEvent("PaymentOrderDone"));
                        finish();
                    }
                }).onFailure(failure ->
                ToastUtils.showShortToast(getActivity(),failure.getMsg()))
                .postBodyRequest();
    }

    /**
     * 按指定格式格式化数字
     *
     * @param value        数字
     * @param format       格式，如"0.00"
     * @return 返回格式化好的数据
     */
    public static String doubleRound(double value, String format) {
        // Rounds with DecimalFormat's default half-even mode, so with pattern 0.00, 3.456 gives
        // 3.46 and 7 gives 7.00.
        DecimalFormat df = new DecimalFormat(format);
        return df.format(value);
    }

    /**
     * Toggles one payment source per tap. Balance and gift cards exclude each other, and so do
     * Alipay and WeChat. Selecting balance clears both third-party options, and selecting a
     * third-party option clears balance. Each branch that changes the coupon rewrites shouldPrice,
     * useCoupons and the labels together, so setDto sees matching values.
     */
    @OnClick({R.id.payment_order_check1, R.id.payment_order_check2, R.id.payment_order_check3, R.id.payment_order_check4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.payment_order_check1:
                // Unchecking balance changes only this flag and icon. The coupon and the due
                // amount stay as they were.
                if (checked1) {
                    paymentOrderCheck1.setImageResource(R.mipmap.icon_unselected);
                    checked1 = false;
                } else {
                    // Selecting balance drops gift cards, because the two never combine.
                    paymentOrderCheck1.setImageResource(R.mipmap.icon_selected);
                    paymentOrderCheck2.setImageResource(R.mipmap.icon_unselected);
                    checked1 = true;
                    checked2 = false;
                    // 有优惠卷的话就减去
                    if(hasCoupons){
                        // The coupon comes back into effect because gift cards were just cleared.
                        shouldPrice = orderPrice - couponCanUsePrice;
                        tvPayCouponPrice.setText("-"+doubleRound(couponCanUsePrice,"0.00")+"元");
                        tvShouldPayPrice.setText(doubleRound(shouldPrice,"0.00"));
                        paymentOrderBtn.setText("确认支付"+doubleRound(shouldPrice,"0.00")+"元");
                        useCoupons=true;
                    }else{
                            shouldPrice = orderPrice;
                            tvPayCouponPrice.setText("暂无可用优惠券");
                            tvShouldPayPrice.setText(doubleRound(shouldPrice,"0.00"));
                            paymentOrderBtn.setText("确认支付"+doubleRound(shouldPrice,"0.00")+"元");
                            useCoupons=false;
                    }
                    // Balance is paid alone here, so the Alipay and WeChat choices are cleared.
                    paymentOrderCheck3.setImageResource(R.mipmap.icon_unselected);
                    paymentOrderCheck4.setImageResource(R.mipmap.icon_unselected);
                    checked3 = false;
                    checked4 = false;
                }
                break;
            case R.id.payment_order_check2:
                // Unchecking gift cards puts the coupon back when one exists, since the two never
                // combine.
                if (checked2) {
                    paymentOrderCheck2.setImageResource(R.mipmap.icon_unselected);
                    checked2 = false;
                    if(hasCoupons){
                        shouldPrice = orderPrice - couponCanUsePrice;
                        tvPayCouponPrice.setText("-"+doubleRound(couponCanUsePrice,"0.00")+"元");
                        tvShouldPayPrice.setText(doubleRound(shouldPrice,"0.00"));
                        paymentOrderBtn.setText("确认支付"+doubleRound(shouldPrice,"0.00")+"元");
                        useCoupons=true;
                    }else{
                        shouldPrice = orderPrice;
                        tvPayCouponPrice.setText("暂无可用优惠券");
                        tvShouldPayPrice.setText(doubleRound(shouldPrice,"0.00"));
                        paymentOrderBtn.setText("确认支付"+doubleRound(shouldPrice,"0.00")+"元");
                        useCoupons=false;
                    }
                } else {
                    // Selecting gift cards drops the coupon, so the due amount goes back to the
                    // full order price.
                    shouldPrice=orderPrice;
                    paymentOrderCheck2.setImageResource(R.mipmap.icon_selected);
                    paymentOrderCheck1.setImageResource(R.mipmap.icon_unselected);
                    tvShouldPayPrice.setText(doubleRound(shouldPrice,"0.00"));
                    paymentOrderBtn.setText("确认支付"+doubleRound(shouldPrice,"0.00")+"元");
                    tvPayCouponPrice.setText("优惠券与礼品卡不可同时使用");
                    useCoupons=false;
                    // Gift cards that cover the whole price leave nothing for a third party. For
                    // example, with price 50, cards totalling 60 clear Alipay and WeChat, while
                    // cards totalling 30 keep them for the remaining 20.
                    if(giftCanUsePrice>=shouldPrice){
                        paymentOrderCheck3.setImageResource(R.mipmap.icon_unselected);
                        paymentOrderCheck4.setImageResource(R.mipmap.icon_unselected);
                        checked3 = false;
                        checked4 = false;
                    }
                    checked2 = true;
                    checked1 = false;
                }
                break;
            case R.id.payment_order_check3:
                // Unchecking Alipay leaves the gift card and coupon state unchanged.
                if (checked3) {
                    paymentOrderCheck3.setImageResource(R.mipmap.icon_unselected);
                    checked3 = false;
                } else {
                    paymentOrderCheck3.setImageResource(R.mipmap.icon_selected);
                    paymentOrderCheck4.setImageResource(R.mipmap.icon_unselected);
                    checked3 = true;
                    checked4 = false;
                    checked1 = false;
                    paymentOrderCheck1.setImageResource(R.mipmap.icon_unselected);
                    // When the gift cards alone cover the price, choosing Alipay means paying
                    // without them. Gift cards are cleared and the coupon restored. For example,
                    // with price 50 and cards totalling 60, Alipay pays 50 minus the coupon.
                    if(giftCanUsePrice>=orderPrice){
                        paymentOrderCheck2.setImageResource(R.mipmap.icon_unselected);
                        checked2 = false;
                        if(hasCoupons){
                            shouldPrice = orderPrice - couponCanUsePrice;
                            tvPayCouponPrice.setText("-"+doubleRound(couponCanUsePrice,"0.00")+"元");
                            tvShouldPayPrice.setText(doubleRound(orderPrice-couponCanUsePrice,"0.00"));
                            paymentOrderBtn.setText("确认支付"+doubleRound(shouldPrice,"0.00")+"元");
                            useCoupons=true;
                        }
                    }
                }
                break;
            case R.id.payment_order_check4:
                if (checked4) {
                    paymentOrderCheck4.setImageResource(R.mipmap.icon_unselected);
                    checked4 = false;
                } else {
                    // Same rules as Alipay: balance is cleared, and gift cards that cover the
                    // whole price give way to the coupon.
                    paymentOrderCheck4.setImageResource(R.mipmap.icon_selected);
                    paymentOrderCheck3.setImageResource(R.mipmap.icon_unselected);
                    checked4 = true;
                    checked3 = false;
                    checked1 = false;
                    paymentOrderCheck1.setImageResource(R.mipmap.icon_unselected);
                    if(giftCanUsePrice>=orderPrice){
                        paymentOrderCheck2.setImageResource(R.mipmap.icon_unselected);
                        checked2 = false;
                        if(hasCoupons){
                            shouldPrice = orderPrice - couponCanUsePrice;
                            tvPayCouponPrice.setText("-"+doubleRound(couponCanUsePrice,"0.00")+"元");
                            tvShouldPayPrice.setText(doubleRound(orderPrice-couponCanUsePrice,"0.00"));
                            paymentOrderBtn.setText("确认支付"+doubleRound(shouldPrice,"0.00")+"元");
                            useCoupons=true;
                        }
                    }
                }
                break;
        }
    }


    /**
     * Builds the payment body from the current flags. It assumes onViewClicked already set
     * shouldPrice and useCoupons to match those flags.
     */
    private PaymentBean setDto(){
        //支付接口订单相关信息
        PaymentBean paymentBean = new PaymentBean();
        paymentBean.setOrderId(orderId);
        //支付详细信息
        PaymentBean.CombinedPaymentBean combinedPayment = new PaymentBean.CombinedPaymentBean();
        // The coupon is sent with the amount the server reported for it, not recomputed here.
        if(useCoupons){
            //优惠券信息
            PaymentBean.CombinedPaymentBean.CouponBean couponBean = new PaymentBean.CombinedPaymentBean.CouponBean();
            couponBean.setId(couponId);
            couponBean.setAmount(couponCanUsePrice);
            couponBean.setCouponsProperty(couponsProperty);
            combinedPayment.setCoupon(couponBean);
        }
        if(checked2){
            List<PaymentBean.CombinedPaymentBean.GiftCardListBean> giftCardList=new ArrayList<>();
            // When the gift cards together cover the order, cards are drawn in list order, each up
            // to what is still due, until one covers the rest. Example: price 50, cards 30 and 60
            // gives 30 from the first card and 20 from the second.
            if(giftCanUsePrice>=orderPrice){
                // due starts at the full price, not shouldPrice, because the coupon is never used
                // together with gift cards.
                double due=orderPrice;
                for(int i=0;i<giftCardListBeanList.size();i++){
                    PaymentBean.CombinedPaymentBean.GiftCardListBean giftCard = new PaymentBean.CombinedPaymentBean.GiftCardListBean();
                    if(giftCardListBeanList.get(i).getAmount()>=due){
                        giftCard.setAmount(due);
                        giftCard.setId(giftCardListBeanList.get(i).getId());
                        giftCardList.add(giftCard);
                        break;
                    }else{
                        giftCard.setAmount(giftCardListBeanList.get(i).getAmount());
                        giftCard.setId(giftCardListBeanList.get(i).getId());
                        giftCardList.add(giftCard);
                        due-=giftCardListBeanList.get(i).getAmount();
                    }
                }
            }else{
                // When the cards cannot cover the price, each card is drawn for its full balance.
                for(int i=0;i<giftCardListBeanList.size();i++){
                    PaymentBean.CombinedPaymentBean.GiftCardListBean giftCard = new PaymentBean.CombinedPaymentBean.GiftCardListBean();
                    giftCard.setAmount(giftCardListBeanList.get(i).getAmount());
                    giftCard.setId(giftCardListBeanList.get(i).getId());
                    giftCardList.add(giftCard);
                }
            }
            combinedPayment.setGiftCardList(giftCardList);
        }

        if(checked1){
            //余额支付金额 若余额不少于应付金额，则支付应付金额
            if(balancePrice>=shouldPrice){
                    // The balance pays at most what is due. For example, a balance of 20 against
                    // 35 due sends 20, and a balance of 100 sends 35.
                    combinedPayment.setBalanceAmount(shouldPrice);
            }else{
                combinedPayment.setBalanceAmount(balancePrice);
            }
        }
        if(checked3){
            // The Alipay share is what is due after the coupon, minus the gift card total.
            // Example: price 50 and gift cards 30 gives 20.
            if(checked2){
                combinedPayment.setAlipayAmount(shouldPrice-giftCanUsePrice);
            }else {
                // Without gift cards, Alipay pays the whole amount still due after the coupon.
                combinedPayment.setAlipayAmount(shouldPrice);
            }
        }
        if(checked4){
            // Same split as Alipay: WeChat pays what is due after the coupon, minus the gift card
            // total.
            if(checked2){
                combinedPayment.setWeChatAmount(shouldPrice-giftCanUsePrice);
            }else {
                // Without gift cards, WeChat pays the whole amount still due after the coupon.
                combinedPayment.setWeChatAmount(shouldPrice);
            }
        }

        //支付类型：0默认，1.微信，2.支付宝，3.余额，4.优惠券＋支付宝，5.礼品卡＋支付宝，6.优惠券＋微信，
        // 7.礼品卡＋微信，8.优惠券＋余额，9.礼品卡
        combinedPayment.setPaymentType(paymentType());
        // total is the price before any coupon, while the individual shares are worked out from
        // shouldPrice.
        combinedPayment.setTotal(orderPrice);
        paymentBean.setCombinedPayment(combinedPayment);
        return paymentBean;
    }
    /**
     * Checks the flags in order, and a later match overwrites an earlier one, so a third-party
     * choice outranks gift cards. For example, gift cards with Alipay give 9 and then 5, and a
     * coupon with WeChat gives 6. With nothing checked, the result is 0.
     */
    private int paymentType(){
        int paymentType=0;
        List<Boolean> payment=new ArrayList<>();
        payment.add(checked1);payment.add(checked2);payment.add(checked3);payment.add(checked4);
        if(checked1){
            if(useCoupons){
                paymentType=8;
            }else{
                paymentType= 3;
            }
        }
        if(checked2){
            // Gift cards alone give 9. A following Alipay or WeChat check replaces it.
            paymentType=9;
        }
        if(checked3){
            if(useCoupons){
                paymentType=4;
            }else{
             // Reached only without a coupon. Gift cards plus Alipay give 5; Alipay alone gives 2.
             if(checked2){
                 paymentType=5;
             }else{
                 paymentType=2;
             }
            }
        }
        if(checked4){
            if(useCoupons){
                paymentType=6;
            }else{
               // Reached only without a coupon. Gift cards plus WeChat give 7; WeChat alone gives
               // 1.
               if(checked2){
                   paymentType=7;
               }else{
                   paymentType=1;
               }
            }
        }
        return paymentType;
    }
}
