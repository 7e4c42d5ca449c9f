/*
 * Lets the user pick a top-up amount from a grid built from a JSON string resource, choose WeChat
 * or Alipay with a radio group, and start payment with the confirm button. The confirm button is
 * made unclickable when a payment starts, and the outcome paths turn it back on. For WeChat, the
 * server returns an order with a mobile web URL that loads in the embedded WebView, which hands
 * the weixin pay link to the system. The order number is saved and queried again when the fragment
 * is shown after being hidden. For Alipay, the server returns an order string that the Alipay SDK
 * pays on a worker thread, and the result is reported back on the UI thread.
 */
package com.telrerio.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.telrerio.adapter.RecharegItemAdapter;
import com.telrerio.bean.QueryWXH5Bean;
import com.telrerio.bean.RechargeBean;
import com.telrerio.bean.RechargeItemBean;
import com.telrerio.bean.RechargeZFBBean;
import com.telrerio.interfaces.RechargeWeChat;
import com.telrerio.interfaces.RechargeZFB;
import com.telrerio.interfaces.orderQueryWXH5;
import com.telrerio.others.MessageEvent;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;
import com.telrerio.utils.CheckWQAvilible;
import com.telrerio.passenger.utils.MD5Utils;
import com.telrerio.utils.NoDoubleListener;
import com.telrerio.utils.ToastUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeFragment extends Fragment {

    private static final String TAG = RechargeFragment.class.getSimpleName();
    private WebView recharge_webview;
    /**
     * Current top-up amount. It starts as the first grid item's amount and changes with each grid
     * tap, and goToRecharge requires it to be greater than zero.
     */
    private Double recharge_money;
    /**
     * Only the radio group listener changes this, and goToRecharge sends no request for values
     * other than 1 and 2.
     */
    private int recharge_qudao = 1;//1微信  2支付宝  默认微信
    /**
     * Alipay order string copied from the server response. payThread reads this field, so it must
     * be set before the thread starts.
     */
    private String orderInfo = "";
    private Button recharge_ok_tv;
    /**
     * Order number of the latest WeChat order, sent by orderQueryWXH5 when the fragment is shown
     * again.
     */
    private String out_trade_no;
    private GridView gridView;
    private RecharegItemAdapter recharegItemAdapter;
    /**
     * Worker thread for the blocking Alipay SDK call. Each rechargeByZFB call builds a new one,
     * and that call's response callback starts it.
     */
    private Thread payThread;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        initView(view);
        initRechargeItem();
        return view;
    }

    /**
     * Registers one click listener for the back, detail, both channel and confirm views. It keeps
     * the confirm button so its clickability can be toggled, and shows the balance held in
     * MainActivity.
     */
    private void initView(View view) {
        gridView = view.findViewById(R.id.recharge_gridview);
        view.findViewById(R.id.recharge_back).setOnClickListener(clickListener);
        view.findViewById(R.id.recharge_mingxi).setOnClickListener(clickListener);
        // The two channel views share the click listener but match no case in it, so the channel
        // is set by the RadioGroup listener instead.
        view.findViewById(R.id.recharge_by_zfb).setOnClickListener(clickListener);
        view.findViewById(R.id.recharge_by_wx).setOnClickListener(clickListener);
        view.findViewById(R.id.recharge_ok_tv).setOnClickListener(clickListener);
        recharge_ok_tv = view.findViewById(R.id.recharge_ok_tv);
        recharge_webview = view.findViewById(R.id.recharge_webview);
        ((TextView) view.findViewById(R.id.recharge_yu_e)).setText(MainActivity.usbalance);
        ((RadioGroup)view.findViewById(R.id.recharge_qudao_rgp)).setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * Parses the recharge_item string resource with Gson into the amount list, makes the first
     * amount the default and fills the grid. The list must hold at least one item, since get(0) is
     * read.
     */
    private void initRechargeItem() {
        Gson gson = new Gson();
        RechargeItemBean rechargeItemBean = gson.fromJson(Objects.requireNonNull(getActivity()).getResources().getString(R.string.recharge_item), RechargeItemBean.class);
        final List<RechargeItemBean.DataBean.DatabodyBean.ItemListBean> itemList = rechargeItemBean.getData().getDatabody().getItemList();
        recharge_money = itemList.get(0).getMoney();
        Log.e(TAG, "recharge_money: " + recharge_money);
        recharegItemAdapter = new RecharegItemAdapter(getContext(), itemList);
        gridView.setAdapter(recharegItemAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped position to the adapter, then copies that item's amount into
                // recharge_money so the next confirm uses it. The toast echoes the amount.
                recharegItemAdapter.changeState(position);
                recharge_money = itemList.get(position).getMoney();
                ToastUtils.showShortToast(getActivity(), "" + String.valueOf(recharge_money));
            }
        });
    }

    NoDoubleListener clickListener = new NoDoubleListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Back and detail only post string events on EventBus for the host to handle, while
            // confirm starts the payment flow.
            switch (v.getId()) {
                case R.id.recharge_back:
                    EventBus.getDefault().post(new MessageEvent("back"));
                    break;
                case R.id.recharge_mingxi:
                    EventBus.getDefault().post(new MessageEvent("DetailFragment"));
                    break;
                case R.id.recharge_ok_tv:
                    goToRecharge();
                    break;
            }
        }
    };

    /**
     * Disables the confirm button first so repeated taps cannot start a second order. An amount of
     * zero or less stops here with a toast and re-enables the button.
     */
    private void goToRecharge() {
        recharge_ok_tv.setClickable(false);
        if (recharge_money <= 0) {
            ToastUtils.showShortToast(getActivity(), "充值金额不能为空");
            recharge_ok_tv.setClickable(true);
            return;
        }

        if (recharge_qudao == 1) rechargeByWeChat();
        else if (recharge_qudao == 2) {
            rechargeByZFB();
        }
    }

    /**
     * Asks the server for a WeChat order, then loads its mweb_url in the WebView. The amount is
     * sent twice, as money and moneys. It is signed as the MD5 of the amount's string form
     * followed by a fixed suffix, so for 50.0 the hashed text begins with "50.0".
     */
    private void rechargeByWeChat() {
        String sessionID = MainActivity.sessionId;
        int usid = MainActivity.usid;
        Double money = recharge_money;
        Double moneys = recharge_money;
        String sign = MD5Utils.md5(money + "YOUR_SIGN_SALT");
        int channel = 0;//0微信充值 1支付宝充值
        String payGoodsName = "余额充值";
        String payGoodsDesc = "用户余额充值";
        RechargeWeChat rechargeWeChat = MainActivity.retrofit.create(RechargeWeChat.class);
        Call<RechargeBean> call = rechargeWeChat.call(sessionID, usid, money, moneys, sign, channel, payGoodsName, payGoodsDesc);
        call.enqueue(new Callback<RechargeBean>() {
            @Override
            public void onResponse(@NonNull Call<RechargeBean> call, @NonNull Response<RechargeBean> response) {
                // The button is re-enabled on an HTTP error, on a non-200 ret (with the server msg
                // as a toast), or when WeChat is not detected. On the WeChat-detected path it
                // stays disabled until orderQueryWXH5 gets a response.
                if (response.isSuccessful()) {
                    RechargeBean rechargeBean = response.body();
                    String msg = Objects.requireNonNull(rechargeBean).getMsg();
                    if (rechargeBean.getRet() == 200) {
                        String mweb_url = rechargeBean.getData().getDatabody().getWXres().getMweb_url();
                        RechargeBean.DataBean.DatabodyBean databody = rechargeBean.getData().getDatabody();
                        // Saved so orderQueryWXH5 can look up this order when the fragment is
                        // shown again.
                        out_trade_no = databody.getOut_trade_no();

                        if (CheckWQAvilible.isWeixinAvilible(Objects.requireNonNull(getActivity()))) {
                            try {
                                // The redirect address is URL-encoded before being appended as a
                                // query value, so its ':' and '/' characters do not break
                                // mweb_url's query string.
                                mweb_url = mweb_url + "&redirect_url=" + URLEncoder.encode("http://www.pay-redirect.example", "utf-8");
                                loadRechargeURL(mweb_url);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else {
                            recharge_ok_tv.setClickable(true);
                            ToastUtils.showShortToast(getActivity(), "未检测到微信");
                        }
                    }else {
                        recharge_ok_tv.setClickable(true);
                        ToastUtils.showShortToast(getActivity(), msg);
                    }
                } else {
                    recharge_ok_tv.setClickable(true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RechargeBean> call, @NonNull Throwable t) {
                recharge_ok_tv.setClickable(true);
            }
        });
    }

    /**
     * Sends the same request shape as rechargeByWeChat with channel 1, but the response carries an
     * Alipay order string instead of a URL. The request is only enqueued here and payThread is
     * assigned at the end of this method. Retrofit delivers Android callbacks on the main thread
     * after this method returns, so onResponse finds payThread already set.
     */
    private void rechargeByZFB() {
        String sessionID = MainActivity.sessionId;
        int usid = MainActivity.usid;
        Double money = recharge_money;
        Double moneys = recharge_money;
        String sign = MD5Utils.md5(money + "YOUR_SIGN_SALT");
        int channel = 1;//0微信充值 1支付宝充值
        String payGoodsName = "余额充值";
        String payGoodsDesc = "用户余额充值";
        RechargeZFB rechargeZFB = MainActivity.retrofit.create(RechargeZFB.class);
        Call<RechargeZFBBean> call = rechargeZFB.call(sessionID, usid, money, moneys, sign, channel, payGoodsName, payGoodsDesc);
        call.enqueue(new Callback<RechargeZFBBean>() {
            @Override
            public void onResponse(@NonNull Call<RechargeZFBBean> call, @NonNull Response<RechargeZFBBean> response) {
                if (response.isSuccessful()) {
                    RechargeZFBBean rechargeZFBBean = response.body();
                    int ret = Objects.requireNonNull(rechargeZFBBean).getRet();
                    String msg = rechargeZFBBean.getMsg();
                    if (200 == ret) {
                        RechargeZFBBean.DataBean.DatabodyBean databody = rechargeZFBBean.getData().getDatabody();
                        // Stored in the field rather than a local because the payment runnable
                        // reads orderInfo.
                        orderInfo = databody.getAliPayRes();
                        payThread.start();
                    } else {
                        // Both toasts appear: the generic failure text first, then the server's
                        // msg.
                        ToastUtils.showShortToast(getContext(), "支付失败");
                        recharge_ok_tv.setClickable(true);
                        ToastUtils.showShortToast(getActivity(), msg);
                    }
                } else {
                    ToastUtils.showShortToast(getContext(), "支付失败");
                    recharge_ok_tv.setClickable(true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RechargeZFBBean> call, @NonNull Throwable t) {
                ToastUtils.showShortToast(getContext(), "支付失败");
                recharge_ok_tv.setClickable(true);
            }
        });

        // payV2 blocks until the Alipay flow finishes, which is why it runs on payThread and not
        // on the UI thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // resultStatus comes back as a numeric string. A missing key throws on this worker
                // thread before any UI update.
                final int resultStatus = Integer.parseInt(Objects.requireNonNull(result.get("resultStatus")));
                // 支付线程不能弹 Toast，回到主线程
                Objects.requireNonNull(getActivity()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only status 9000 is reported as success and every other status gets the
                        // failure toast. Both branches re-enable the confirm button.
                        if (9000 == resultStatus) {
                            recharge_ok_tv.setClickable(true);
                            ToastUtils.showShortToast(getContext(), "支付成功");

                        } else {
                            recharge_ok_tv.setClickable(true);
                            ToastUtils.showShortToast(getContext(), "支付失败");
                        }
                    }
                });
            }
        };
        payThread = new Thread(payRunnable);
    }

    /**
     * Maps the checked radio button to recharge_qudao. Any id other than the Alipay button, the
     * WeChat one included, selects WeChat.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.recharge_by_zfb:
                    //使用支付宝
                    recharge_qudao = 2;
                    break;
                case R.id.recharge_by_wx:
                default:
                    //使用微信
                    recharge_qudao = 1;
                    break;
            }
        }
    };

    /**
     * Loads the WeChat H5 pay page with JavaScript on and a Referer header equal to the redirect
     * address appended in rechargeByWeChat.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadRechargeURL(String mweb_url) {
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Referer", "http://www.pay-redirect.example");
        recharge_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with the weixin pay scheme go to the system as an ACTION_VIEW intent, and
                // returning true stops the WebView from loading them. Other URLs take the default
                // handling.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        recharge_webview.getSettings().setJavaScriptEnabled(true);
        recharge_webview.loadUrl(mweb_url, extraHeaders);
    }

    /**
     * Asks the server for the state of the order in out_trade_no and re-enables the confirm button
     * when a response arrives. A success toast appears only when ret is 200 and trade_state is
     * SUCCESS, and ret 200 with any other state shows nothing. Other ret values, HTTP errors and
     * network failures show the failure toast.
     */
    private void orderQueryWXH5() {
        orderQueryWXH5 orderQueryWXH5 = MainActivity.retrofit.create(orderQueryWXH5.class);
        Call<QueryWXH5Bean> queryWXH5BeanCall = orderQueryWXH5.call(out_trade_no);
        queryWXH5BeanCall.enqueue(new Callback<QueryWXH5Bean>() {
            @Override
            public void onResponse(@NonNull Call<QueryWXH5Bean> call, @NonNull Response<QueryWXH5Bean> response) {
                recharge_ok_tv.setClickable(true);
                if (response.isSuccessful()) {
                    QueryWXH5Bean queryWXH5Bean = response.body();
                    if (200 == Objects.requireNonNull(queryWXH5Bean).getRet()) {
                        String trade_state = queryWXH5Bean.getData().getDatabody().getWXres().getTrade_state();
                        if ("SUCCESS".equals(trade_state)) {
                            ToastUtils.showShortToast(getContext(), "支付成功");
                        }
                    } else {
                        ToastUtils.showShortToast(getContext(), "支付失败");
                    }
                }else {
                    ToastUtils.showShortToast(getContext(), "支付失败");
                    try {
                        Log.e(TAG, "onResponse: "+Objects.requireNonNull(response.errorBody()).string() );
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<QueryWXH5Bean> call, @NonNull Throwable t) {
                ToastUtils.showShortToast(getContext(), "支付失败");
                recharge_ok_tv.setClickable(true);
            }
        });
    }

    /**
     * Fires only on the change to visible, so each show after a hide triggers one query of the
     * last WeChat order.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            orderQueryWXH5();
        }
        super.onHiddenChanged(hidden);
    }
}
