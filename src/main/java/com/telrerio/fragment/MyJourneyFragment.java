/*
 * Lists the user's ride orders for one chosen month, ten per page, with pull-to-refresh and
 * load-more through PullToRefreshListView.LoadListener. onCreateView binds the views, then builds
 * the year and month wheels, which also fill start_time and end_time, and then requests page 1.
 * Every request goes through initData, which either replaces or appends to rideInfoListBeanList
 * and then notifies the adapter. The page counter start, canRefresh and isMore decide what pulls
 * and load-more do. Tapping a row copies the order's identifiers into static fields of
 * JPushReceiver and MainFragment and then posts an EventBus message.
 */
package com.telrerio.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.telrerio.WheelView;
import com.telrerio.adapter.MyOrderListAdapter;
import com.telrerio.bean.OrderInfoBase;
import com.telrerio.interfaces.MyOrderList;
import com.telrerio.jpush.JPushReceiver;
import com.telrerio.others.MessageEvent;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;
import com.telrerio.utils.DateUtils;
import com.telrerio.utils.NoDoubleListener;
import com.telrerio.utils.PullToRefreshListView;
import com.telrerio.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Function: 我的行程
 */
public class MyJourneyFragment extends Fragment implements PullToRefreshListView.LoadListener{

    private static final String TAG = MyJourneyFragment.class.getSimpleName();
    private TextView my_journey_tv;
    private RelativeLayout my_journey_rl;
    private FrameLayout my_journey_fl;
    private PullToRefreshListView my_journey_listview;
    /**
     * This is the list object handed to the adapter in initView. It is only cleared and appended
     * to, never reassigned.
     */
    private List<OrderInfoBase.Data.DataBody.RideInfoList> rideInfoListBeanList = new ArrayList<>();
    private MyOrderListAdapter adapter;
    /**
     * A 1-based page number sent with each request. Refresh, month change and refreshDate reset it
     * to 1, and onLoad increments it.
     */
    private int start = 1;
    /**
     * Filled by getSelectDate in the form "year-month-1 00:00:00", with no zero padding, and read
     * by each later initData call.
     */
    private String start_time;
    private String end_time;
    private LinearLayout myorder_picker;
    private TextView my_journey_time;//筛选日期
    private WheelView wheelView1;
    private WheelView wheelView2;
    private boolean canRefresh = false;//首次请求返回后才允许下拉刷新
    private boolean isMore = true;//上次请求返回的条目为空时不再加载更多
    private ProgressBar my_journey_pb;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_journey, container, false);
        initView(view);
        // Must run before initData, because getSelectDate inside it sets start_time and end_time;
        // in the other order the first request would send nulls.
        initPicker();
        initData(start_time,end_time,true);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.my_journey_back).setOnClickListener(clickListener);
        view.findViewById(R.id.fragment_my_journey_picker_cancel).setOnClickListener(clickListener);
        view.findViewById(R.id.fragment_my_journey_picker_ok).setOnClickListener(clickListener);
        view.findViewById(R.id.fragment_my_journey_space).setOnClickListener(clickListener);
        //进度条
        my_journey_pb = view.findViewById(R.id.my_journey_pb);
        // Shown until the first response or failure hides it.
        my_journey_pb.setVisibility(View.VISIBLE);

        my_journey_tv = view.findViewById(R.id.my_journey_tv);
        my_journey_rl = view.findViewById(R.id.my_journey_rl);
        my_journey_fl = view.findViewById(R.id.my_journey_fl);
        my_journey_listview = view.findViewById(R.id.my_journey_listview);
        // Registers this fragment so that the list view calls onLoad and PullLoad.
        my_journey_listview.setInteface(this);
        my_journey_time = view.findViewById(R.id.fragment_my_journey_time);
        my_journey_time.setOnClickListener(clickListener);

        myorder_picker = view.findViewById(R.id.fragment_my_journey_picker);
        wheelView1 = view.findViewById(R.id.wv1);
        wheelView2 = view.findViewById(R.id.wv2);


        adapter = new MyOrderListAdapter(getActivity());
        adapter.setData(rideInfoListBeanList);

        my_journey_listview.setAdapter(adapter);
    }

    private void initData(String startTime,String endTime, final boolean isRefresh) {
        MyOrderList myOrderList = MainActivity.retrofit.create(MyOrderList.class);
        // The page size of 10 is fixed here, while start selects which page is requested.
        Call<OrderInfoBase> call = myOrderList.call(MainActivity.sessionId,start, 10,startTime,endTime);
        call.enqueue(new Callback<OrderInfoBase>() {
            @Override
            public void onResponse(@NonNull Call<OrderInfoBase> call, @NonNull Response<OrderInfoBase> response) {
                // These run before the result is checked, so a non-200 response still ends the
                // loading state and unlocks pull-to-refresh.
                canRefresh = true;
                my_journey_listview.loadComplete();
                my_journey_pb.setVisibility(View.INVISIBLE);
                if (response.isSuccessful()) {
                    OrderInfoBase myOrderListBean = response.body();
                    // A successful response with an empty body throws a NullPointerException here.
                    int ret = Objects.requireNonNull(myOrderListBean).getRet();
                    String msg = myOrderListBean.getMsg();
                    if (200 == ret) {
                        my_journey_rl.setVisibility(View.GONE);
                        my_journey_fl.setVisibility(View.VISIBLE);
                        // A refresh replaces the rows, and load-more appends the new page after
                        // them.
                        if (isRefresh){
                            rideInfoListBeanList.clear();
                        }
                        rideInfoListBeanList.addAll(myOrderListBean.getData().getDatabody().getRideInfoList());
                        // isMore turns false only when a page comes back empty. A short page, such
                        // as 4 of 10 rows, leaves it true, so the next onLoad makes one more
                        // request, which returns nothing.
                        if (myOrderListBean.getData().getDatabody().getRideInfoList().size()>0){
                            isMore = true;
                        }else {
                            isMore =false;
                        }
                        adapter.notifyDataSetChanged();
                        //条目点击事件
                        my_journey_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The position is offset by one, so a click at position 1 reads
                                // element 0, and a click at position 0 would throw
                                // IndexOutOfBoundsException.
                                OrderInfoBase.Data.DataBody.RideInfoList rideInfoListBean = rideInfoListBeanList.get(position - 1);
                                // These static fields are the hand-off to whichever screen handles
                                // the event. They are all written before the post below, so the
                                // handler can read them.
                                JPushReceiver.rideorderid = rideInfoListBean.getRideorderid();
                                JPushReceiver.rideid = rideInfoListBean.getRideid();
                                JPushReceiver.osid = rideInfoListBean.getOsid();
                                //目的地
                                MainFragment.stid = rideInfoListBean.getStid();
                                MainFragment.endLatLonPoint = new LatLonPoint(rideInfoListBean.getRidemdlatitude(), rideInfoListBean.getRidemdlongitude());
                                //司机信息
                                OrderInfoBase.Data.DataBody.RideInfoList.Driver driver = rideInfoListBean.getDriver();
                                if (driver!=null) Log.e(TAG, "onItemClick: "+driver);
                                //用eventBus来跳界面
                                EventBus.getDefault().post(new MessageEvent("MyOrderLal"));
                            }
                        });


                    } else {
                        //toast提示
                        ToastUtils.showShortToast(getActivity(),msg);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrderInfoBase> call, @NonNull Throwable t) {
                my_journey_pb.setVisibility(View.INVISIBLE);
                canRefresh = true;
                my_journey_listview.loadComplete();
                // Only the message text changes, and rows loaded earlier stay in the list.
                my_journey_tv.setText("网络异常");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化日期选择器
     */
    private void initPicker() {
        // The year wheel offers the current year and the two before it. For the current year, the
        // month wheel runs from the current month down to 1; for earlier years it runs from 12
        // down to 1. In month 5, for example, the months are 5月, 4月, 3月, 2月, 1月.
        Integer thisYear = Integer.valueOf(DateUtils.getTodayYear());
        Integer thisMonth = Integer.valueOf(DateUtils.getTodayMounth());
        List<String> allYear = new ArrayList<>();
        List<String> allMonth = new ArrayList<>();
        final List<String> monthToNow = new ArrayList<>();
        //选择3年
        for (int i = 0; i < 3; i++) {
            allYear.add(String.valueOf(thisYear - i));
        }
        for (int i = 12; i > 0; i--) {
            allMonth.add(i + "月");
        }
        for (int i = thisMonth; i > 0; i--) {
            monthToNow.add(i + "月");
        }
        Log.e(TAG, "initView: " + allYear + allMonth);
        wheelView1.setItems(allYear, 0);
        wheelView2.setItems(monthToNow, 0);
        // Changing the year swaps the month list and selects index 0, which is the latest month
        // available for that year.
        wheelView1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                if (selectedIndex == 0) {
                    wheelView2.setItems(monthToNow, 0);
                } else {
                    wheelView2.setItems(allMonth, 0);
                }
            }
        });
        //初始日期
        String sd = getSelectDate();
        my_journey_time.setText(sd);
    }

    /**
     * 同步初始日期选择控件
     */
    private String getSelectDate() {
        // Has a side effect besides returning the label: it writes start_time and end_time. For
        // year Y and "3月" the range is "Y-3-1 00:00:00" to "Y-4-1 00:00:00". For "12月" the range
        // ends at "(Y+1)-1-1 00:00:00".
        int year = Integer.parseInt(wheelView1.getSelectedItem());
        String month = wheelView2.getSelectedItem();
        String sd = "我的订单  "+year + "年" + month;
        my_journey_time.setText(sd);
        //同步时间选择器返回到接口
        Log.e(TAG, "SelectDate" + year + "年" + month);
        int monthNumber = getMonth(month);
        start_time = year + "-" + monthNumber + "-1 00:00:00";
        //12月的结束时间为次年1月1日
        if (12 == monthNumber) {
            end_time = (year + 1) + "-1" + "-1 00:00:00";
        } else {
            end_time = year + "-" + (monthNumber + 1) + "-1 00:00:00";
        }
        return sd;
    }
    /**
     * Reloads page 1 for the month already stored in start_time and end_time; it does not read the
     * wheels again.
     */
    public void refreshDate(){
        start = 1;
        initData(start_time,end_time,true);
    }

    /**
     * 提取月份数字
     */
    private int getMonth(String month) {
        // Keeps only the ASCII digit characters 0 to 9, so "11月" gives 11. A label with no digits
        // makes parseInt throw NumberFormatException.
        String digits = "";
        for (int i = 0; i < month.length(); i++) {
            if (month.charAt(i) >= 48 && month.charAt(i) <= 57) {
                digits = digits + month.charAt(i);
            }
        }

        return Integer.parseInt(digits);
    }

    /**
     * 显示/隐藏日期筛选框
     */
    private void showPicker() {
        // Toggles the picker between GONE and VISIBLE with a fade and swaps the label's right-hand
        // arrow drawable. If the picker is INVISIBLE, nothing happens.
        int visibility = myorder_picker.getVisibility();
        if (View.GONE == visibility) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
            Drawable drawable = this.getResources().getDrawable(R.mipmap.shang);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so setBounds must
            // come first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            my_journey_time.setCompoundDrawables(null, null, drawable, null);
            myorder_picker.startAnimation(animation);
            myorder_picker.setVisibility(View.VISIBLE);
        } else if (View.VISIBLE == visibility) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
            Drawable drawable = this.getResources().getDrawable(R.mipmap.xia);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            my_journey_time.setCompoundDrawables(null, null, drawable, null);
            myorder_picker.startAnimation(animation);
            myorder_picker.setVisibility(View.GONE);
        }
    }


    @Override
    public void onLoad() {
        // When the last page was empty, loadComplete still has to be called so the list view
        // leaves its loading state.
        if (isMore){
            start ++;
            initData(start_time,end_time,false);
        }else {
            my_journey_listview.loadComplete();
            ToastUtils.showShortToast(getActivity(),"没有更多数据");
        }
    }


    @Override
    public void PullLoad() {
        // Pulls are ignored until the first request has finished.
        if (canRefresh){
            start = 1;
            initData(start_time,end_time,true);
        }
    }


    NoDoubleListener clickListener = new NoDoubleListener() {

        @Override
        protected void onNoDoubleClick(View v) {
            // The backdrop, the date label and cancel all just toggle the picker. Only OK applies
            // the new selection.
            switch (v.getId()) {
                case R.id.my_journey_back:
                    Objects.requireNonNull(getActivity()).onBackPressed();
                    break;
                case R.id.fragment_my_journey_space:
                    showPicker();
                    break;
                case R.id.fragment_my_journey_time:
                    showPicker();
                    break;
                case R.id.fragment_my_journey_picker_cancel:
                    showPicker();
                    break;
                case R.id.fragment_my_journey_picker_ok:
                    // The order matters here: getSelectDate updates the time range first, then the
                    // picker closes, then start is reset so page 1 of the new month replaces the
                    // list.
                    getSelectDate();
                    showPicker();
                    start = 1;
                    initData(start_time,end_time,true);
                    break;

                default:
                    break;
            }
        }
    };

}
