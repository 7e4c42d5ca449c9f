/*
 * Shows a ride screen with an AMap map and a bottom panel, and runs one of two flows chosen by the
 * "source" extra. With 0 it fetches car types and price quotes for the trip in the intent, lets
 * the user pick one and creates the order; with any other value it loads an existing order by
 * orderId and shows the panel for that order's state. Each panel method empties
 * selectCarBottomView and inflates its own layout, so only the latest panel is on screen. Shared
 * fields tie the steps together: getOrderDetail fills the order, driver and coordinate fields that
 * panels, polling requests and map helpers read later, and rxTimer drives both the elapsed-time
 * label and the 60000-interval polls. EventBus messages and push codes either reload the order
 * detail or close the screen, and the map is set up from the first successful one-shot location
 * result.
 */
package com.telrerio.passenger.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.blankj.ALog;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.BottomPopRvAdapter;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.bean.DefaultDataBean;
import com.telrerio.passenger.bean.DriverLocationByOrderNumberBean;
import com.telrerio.passenger.bean.JpushOrderMessage;
import com.telrerio.passenger.bean.OrderCreateBodyBean;
import com.telrerio.passenger.bean.OrderCreateSuccessBean;
import com.telrerio.passenger.bean.OrderDetailBean;
import com.telrerio.passenger.bean.RealTimePriceBean;
import com.telrerio.passenger.bean.ServerCarTypeAndPriceBean;
import com.telrerio.passenger.bean.WaitTimeConfigBean;
import com.telrerio.passenger.entity.FareEstimateEntity;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.ui.MainActivity;
import com.telrerio.passenger.ui.myWallet.CostDetailActivity;
import com.telrerio.passenger.ui.security.AlarmActivity;
import com.telrerio.passenger.ui.security.LeadEmergencyActivity;
import com.telrerio.passenger.utils.DateUtils;
import com.telrerio.passenger.utils.DrawPathUtils;
import com.telrerio.passenger.utils.GetScreenProperty;
import com.telrerio.passenger.utils.GsonUtils;
import com.telrerio.passenger.utils.IntentToCallUtils;
import com.telrerio.passenger.utils.RxTimer;
import com.telrerio.passenger.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AMapLocationListener so that the client built in startLocation can deliver its single
 * location result to onLocationChanged.
 */
public class SelectCarActivity extends BaseActivity implements AMapLocationListener {

    @BindView(R.id.all_title_back)
    ImageView allTitleBack;
    @BindView(R.id.all_title_text)
    TextView allTitleText;
    @BindView(R.id.all_title_right_icon)
    ImageView allTitleRightIcon;

    /**
     * The MapView is handed each lifecycle call this activity receives: onCreate here, then
     * onResume, onPause, onSaveInstanceState and onDestroy below.
     */
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.main_bottom_choose_load_img)
    ImageView mainBottomChooseLoadImg;
    @BindView(R.id.main_bottom_choose_load_tv)
    TextView mainBottomChooseLoadTv;
    @BindView(R.id.main_bottom_choose_load_layout)
    LinearLayout mainBottomChooseLoadLayout;
    @BindView(R.id.main_bottom_choose_fail_img)
    ImageView mainBottomChooseFailImg;
    @BindView(R.id.main_bottom_choose_fail_tv)
    TextView mainBottomChooseFailTv;
    @BindView(R.id.main_bottom_choose_fail_layout)
    LinearLayout mainBottomChooseFailLayout;
    /**
     * Horizontal list of quoted car types; it gets an adapter only after a successful quote reply.
     */
    @BindView(R.id.main_bottom_choose_car_rv)
    RecyclerView mainBottomChooseCarRv;
    @BindView(R.id.main_bottom_choose_car_sml)
    SmartRefreshLayout mainBottomChooseCarSml;
    @BindView(R.id.select_car_yhj)
    LinearLayout selectCarYhj;
    @BindView(R.id.main_bottom_choose_car_btn)
    Button mainBottomChooseCarBtn;
    /**
     * Coupon row, made visible when any quoted price carries a coupon deduction above 0; nothing
     * in this class hides it again.
     */
    @BindView(R.id.llSelectCarYhq)
    LinearLayout llSelectCarYhq;
    /**
     * Container for the state panels; every panel method calls removeAllViews on it before adding
     * its own layout.
     */
    @BindView(R.id.select_car_bottomView)
    LinearLayout selectCarBottomView;

    /**
     * Date sent with the quote and with the order body. For orderType 7 it is set to "" before
     * quoting, and the field keeps "" afterwards, so FareEstimateEntity and createOrder also
     * receive "".
     */
    private String useCarDate;
    private AMapLocationClientOption mLocationOption;
    private int serverType;
    private int orderType;
    private String sourceDetail; //  起点的详细地址

    private AMapLocationClient mLocationClient;
    private String flightNumber;//航班号
    /**
     * Device position from the last successful location result, 0 until one arrives. After order
     * creation, payment or recharge, addMyStartMarker is centred on these values rather than on
     * the departure point.
     */
    private double latitude;
    private double longitude;

    private double departLatitude;  //   出发地纬度    double
    private double departLongitude;  //   出发地经度   double
    private String departLocation;  //   出发地方位名称   string
    private String departLocationDetail;  //   出发地名称    string
    private double destinationLatitude;   //     目的地纬度    double
    private double destinationLongitude;   //     目的地经度    double
    private String destinationLocation;   //     目的地方位名称
    private String destinationLocationDetail;  //   目的地名称
    private String cityCode;
    private String cityName;
    private String provinceName;
    /**
     * Missing extra gives -1; only 0 selects the quote flow in initView, and every other value,
     * the -1 default included, loads an existing order.
     */
    private int source;

    /**
     * Index into bean.getOrderPrice(), set by an item tap or a fare-detail tap on the car list and
     * read by createOrder.
     */
    private int chooseServeCarType;

    /**
     * Request code for the payment screen; onActivityResult reacts to it only together with result
     * code 1.
     */
    private int RC_PAYMENT = 99;

    /**
     * Quote from the latest successful getServerCarTypeAndPrice; it stays null in the
     * existing-order flow.
     */
    private ServerCarTypeAndPriceBean bean;
    private GeocodeSearch geocodeSearch;
    private UiSettings uiSettings = null;

    /**
     * Map instance, null until initMapView or one of the map helpers calls mapView.getMap();
     * setUpMap runs only when initMapView still finds it null.
     */
    private AMap aMap;
    private double startLatitude;
    private double startLongitude;

    /**
     * State of the displayed order: getOrderDetail sets it from the server and createOrder sets 3
     * for orderType 7 and 8. Button handlers read it at click time and getRealTimePrice passes it
     * to DrawPath.
     */
    private int orderState;
    private double orderPrice;
    private OrderDetailBean orderDetailBean;

    private List<ServerCarTypeAndPriceBean.OrderPriceBean> list = new ArrayList<>();
    /**
     * Path drawer built from the latest real-time price reply; each successful reply replaces it.
     */
    private DrawPathUtils drawPathUtils;

    private String driverLocationDetail;
    private String orderNumber;
    private double driverLatitude;
    private double driverLongitude;
    /**
     * Placement time in ms parsed by DateUtils.stringToDate. The unpaid countdown uses it, and so
     * does the wait timer of state 3 orders and of state 4 orders of type 8.
     */
    private long placeOrderDate;
    private int driverId;
    private int orderId;
    /**
     * Shared timer: waitOrder's elapsed label and waitPick's polls run on it, getOrderDetail
     * cancels it for every state except 7, and onDestroy cancels it.
     */
    private RxTimer rxTimer = new RxTimer();
    /**
     * Countdown of the unpaid panel, kept in a field so a rebuilt panel or onDestroy can cancel
     * it.
     */
    private CountDownTimer obligationTimer;
    /**
     * Number dialled by the phone icon in waitPick; getOrderDetail sets it.
     */
    private String driverPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before anything touches them, the activity is registered with EventBus
        // so the subscriber methods receive messages, and the MapView gets savedInstanceState
        // before the map is used. The extras are read next because initView branches on source and
        // sends them in the quote request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mapView.onCreate(savedInstanceState);
        Intent intent = getIntent();
        cityCode = intent.getStringExtra("cityCode");
        cityName = intent.getStringExtra("cityName");
        flightNumber = intent.getStringExtra("flightNumber");
        // Missing coordinate extras become 0 and missing int extras -1; missing string extras are
        // null and go into the request parameters as they are.
        departLatitude = intent.getDoubleExtra("departLatitude", 0);
        departLongitude = intent.getDoubleExtra("departLongitude", 0);
        departLocation = intent.getStringExtra("departLocation");
        departLocationDetail = intent.getStringExtra("departLocationDetail");
        destinationLatitude = intent.getDoubleExtra("destinationLatitude", 0);
        destinationLongitude = intent.getDoubleExtra("destinationLongitude", 0);
        destinationLocation = intent.getStringExtra("destinationLocation");
        destinationLocationDetail = intent.getStringExtra("destinationLocationDetail");
        provinceName = intent.getStringExtra("provinceName");
        orderType = intent.getIntExtra("orderType", -1);
        serverType = intent.getIntExtra("serverType", -1);
        sourceDetail = intent.getStringExtra("sourceDetail");
        useCarDate = intent.getStringExtra("useCarDate");
        source = intent.getIntExtra("source", -1);
        orderId = intent.getIntExtra("orderId", -1);
        orderNumber = intent.getStringExtra("orderNumber");
        // initView sends the first network request and startLocation asks for a location in
        // parallel. Replies can arrive in either order, which is why the map helpers fetch the map
        // themselves when aMap is still null.
        initView();
        startLocation();
    }

    private void initView() {
        allTitleText.setText("确认用车");
        // Back empties the bottom panel before finishing; finish is overridden below to drop the
        // transition animation.
        allTitleBack.setOnClickListener(v -> {
            selectCarBottomView.removeAllViews();
            finish();
        });
        allTitleRightIcon.setVisibility(View.GONE);

        mainBottomChooseCarSml.setRefreshHeader(new MaterialHeader(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mainBottomChooseCarRv.setLayoutManager(layoutManager);

        // The order button first asks leadEmergencyPerson whether the emergency-contact step is
        // needed; that method decides between creating the order now and opening
        // LeadEmergencyActivity.
        mainBottomChooseCarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leadEmergencyPerson();
            }
        });

        // Tapping the failure layout repeats the quote request with the current cityCode.
        mainBottomChooseFailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getServerCarTypeAndPrice(cityCode);
            }
        });

        llSelectCarYhq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Chooses the flow: quoting and ordering for source 0, loading the existing order by
        // orderId for anything else.
        if (source == 0) {
            getServerCarTypeAndPrice(cityCode);
        } else {
            getOrderDetail();
        }
    }

    /**
     * Loads the order by orderId, copies its trip, driver and state data into the fields, then
     * dispatches on the order state to a panel and map drawing. It runs at start in the
     * existing-order flow and again after payment and on several push codes, so each call rebuilds
     * the panel from scratch. A reply with a code other than 200, or a failure, leaves the screen
     * unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void getOrderDetail() {
        HttpUtil.<OrderDetailBean>get(getNetTag(), new TypeToken<LHResponse<OrderDetailBean>>() {
        }.getType())
                .url(HttpCode.ORDER_DETAIL)
                .showProgress(this)
                .param("orderId", orderId)
                .onSuccess((request, response) -> {
                    if (response.code == 200) {
                        // Stops the running rxTimer intervals before the new panel starts its own;
                        // for state 7 they keep running.
                        if (response.getData().getOrderState() != 7) {
                            rxTimer.cancel();
                        }
                        departLatitude = response.getData().getDepartLatitude();
                        departLongitude = response.getData().getDepartLongitude();
                        departLocation = response.getData().getDepartLocation();
                        destinationLatitude = response.getData().getDestinationLatitude();
                        destinationLongitude = response.getData().getDestinationLongitude();
                        destinationLocation = response.getData().getDestinationLocation();
                        orderState = response.getData().getOrderState();
                        orderPrice = response.getData().getSettleAccountsPrice();
                        orderType = response.getData().getOrderType();
                        orderDetailBean = response.getData();
                        driverId = response.getData().getDriverBasicsId();
                        orderNumber = response.getData().getOrderNumber();
                        // Placement date as ms, read by the unpaid countdown and by the wait timer
                        // of states 3 and 4.
                        placeOrderDate = DateUtils.stringToDate(response.getData().getPlaceOrderDate());
                        // The city code arrives as a number and is kept as a string, the form the
                        // quote request and the cancel screens receive.
                        cityCode = response.getData().getCityCode() + "";
                        // The virtual number is used when it is non-null and non-empty; otherwise
                        // the driver's own phone is used.
                        if (response.getData().getVirtualMobile() != null && !"".equals(response.getData().getVirtualMobile())) {
                            driverPhone = response.getData().getVirtualMobile();
                        } else {
                            driverPhone = response.getData().getDriverPhone();
                        }
                        // States 6, 7, 8 and 9 each get waitPick with the same state, and 10
                        // reuses the state-8 panel. State 11 shows the finish panel, 12 and 13 the
                        // canceled panel, 1 and 2 the unpaid panel, and 3 and 4 the waiting panel.
                        // Any other state leaves the screen as it was.
                        if (response.getData().getOrderState() == 6) { //  待接驾
                            waitPick(6, orderDetailBean);

                        } else if (response.getData().getOrderState() == 7) { //   司机已到达
                            waitPick(7, orderDetailBean);

                        } else if (response.getData().getOrderState() == 8) { //   服务中
                            waitPick(8, orderDetailBean);

                        } else if (response.getData().getOrderState() == 9) {
                            List<LatLng> list = new ArrayList<>();
                            list.add(new LatLng(departLatitude, departLongitude));
                            list.add(new LatLng(destinationLatitude, destinationLongitude));
                            addStartEndMarker(list);
                            waitPick(9, orderDetailBean);
                        } else if (response.getData().getOrderState() == 10) {
                            // waitPick clears the map first, so the end marker is added after it
                            // to stay on the map. The field orderState stays 10, and
                            // getRealTimePrice later passes that value to DrawPath.
                            waitPick(8, orderDetailBean);
                            DrawPathUtils.addMarker(new LatLng(destinationLatitude, destinationLongitude),
                                    R.mipmap.icon_end_point, getActivity(), aMap);
                        } else if (response.getData().getOrderState() == 11) {  //   行程结束
                            List<LatLng> list = new ArrayList<>();
                            list.add(new LatLng(departLatitude, departLongitude));
                            list.add(new LatLng(destinationLatitude, destinationLongitude));
                            addStartEndMarker(list);
                            finishOrder(orderDetailBean);
                        } else if (response.getData().getOrderState() == 12 || response.getData().getOrderState() == 13) { // 已取消
                            List<LatLng> list = new ArrayList<>();
                            list.add(new LatLng(departLatitude, departLongitude));
                            list.add(new LatLng(destinationLatitude, destinationLongitude));
                            addStartEndMarker(list);
                            OrderCanceled(response.getData());
                        } else if (response.getData().getOrderState() == 1) {
                            obligationLayout();
                        } else if (response.getData().getOrderState() == 2) {
                            obligationLayout();
                        } else if (response.getData().getOrderState() == 3) {
                            // State 3 counts the wait from placement, so the label shows the time
                            // since the order was placed.
                            waitTime = placeOrderDate;
                            waitOrder(waitTime);
                            addMyStartMarker(departLatitude, departLongitude);
                        } else if (response.getData().getOrderState() == 4) {
                            // Type 8 orders count from placement and other types from the payment
                            // date.
                            if(response.getData().getOrderType() == 8){
                                waitTime = placeOrderDate;
                            }else{
                                waitTime = DateUtils.stringToDate(response.getData().getPaymentDate());
                            }
                            waitOrder(waitTime);
                            if (aMap != null) {
                                aMap.clear();
                            } else {
                                aMap = mapView.getMap();
                            }
                            addMyStartMarker(departLatitude, departLongitude);
                        }
                    }
                })
                .onFailure(failure -> {
                })
                .getrequest();
    }

    /**
     * Fetches quotes for the trip and fills the car list: the loading layout shows during the
     * request, then either the list or the failure layout. The province code sent is the first
     * three characters of cityCode plus "000", so "320583" gives "320000"; cityCode must therefore
     * be non-null with at least three characters.
     */
    private void getServerCarTypeAndPrice(String cityCode) {
        mainBottomChooseLoadLayout.setVisibility(View.VISIBLE);
        mainBottomChooseFailLayout.setVisibility(View.GONE);
        if (orderType == 7) {
            useCarDate = "";
        }
        HttpUtil.<ServerCarTypeAndPriceBean>get(getNetTag(), new TypeToken<LHResponse<ServerCarTypeAndPriceBean>>() {
        }.getType())
                .url(HttpCode.SERVER_CAR_TYPE_AND_PRICE)
                .showProgress(this)
                .param("cityCode", cityCode)
                .param("cityName", cityName)
                .param("departLatitude", departLatitude)
                .param("departLongitude", departLongitude)
                .param("departLocation", departLocation)
                .param("departLocationDetail", departLocationDetail)
                .param("destinationLatitude", destinationLatitude)
                .param("destinationLongitude", destinationLongitude)
                .param("destinationLocation", destinationLocation)
                .param("destinationLocationDetail", destinationLocationDetail)
                .param("orderType", orderType)
                .param("provinceCode", cityCode.substring(0, 3) + "000")
                .param("provinceName", provinceName)
                .param("serverType", 1)
                .param("sourceDetail", sourceDetail)
                .param("useCarDate", useCarDate)
                .param("orderSource", 1)
                .onSuccess((request, response) -> {
                    // Success needs both code 200 and non-null data; anything else shows the
                    // failure layout, and tapping it retries.
                    if (response.code == 200 && response.data != null) {
                        mainBottomChooseLoadLayout.setVisibility(View.GONE);
                        mainBottomChooseFailLayout.setVisibility(View.GONE);
                        mainBottomChooseCarSml.setVisibility(View.VISIBLE);
                        bean = response.getData();

                        List<ServerCarTypeAndPriceBean.OrderPriceBean> orderPrice = bean.getOrderPrice();
                        // Each successful reply gets a new adapter, so a retry replaces the list
                        // but leaves chooseServeCarType at its earlier value.
                        BottomPopRvAdapter adapter = new BottomPopRvAdapter(this, orderPrice);
                        mainBottomChooseCarRv.setAdapter(adapter);
                        // A tap records the position, which createOrder uses as the index into the
                        // same quote list.
                        adapter.setOnItemClickListener((view, position) -> {
                            chooseServeCarType = position;
                        });
                        // The loop stops at the first price with a deduction above 0; when none
                        // has one, the row keeps its current visibility.
                        for (int i = 0; i < orderPrice.size(); i++) {
                            if (orderPrice.get(i).getEstimateCouponsDeduction() > 0) {
                                llSelectCarYhq.setVisibility(View.VISIBLE);
                                break;
                            }
                        }

                        // The trip's start and end are drawn once the quote arrives;
                        // addStartEndMarker clears the map before drawing.
                        List<LatLng> pointList = new ArrayList<>();
                        pointList.add(new LatLng(departLatitude, departLongitude));
                        pointList.add(new LatLng(destinationLatitude, destinationLongitude));
                        addStartEndMarker(pointList);

                        // The fare-detail tap also selects the type, then opens
                        // FareEstimateActivity with that quote entry broken into a
                        // FareEstimateEntity, plus useCarDate.
                        adapter.setOnItemChildClickListener((view, position) -> {
                            chooseServeCarType = position;
                            Intent intent = new Intent(this, FareEstimateActivity.class);
                            Bundle bundle = new Bundle();
                            // Reads the entry from the response captured by this listener, which
                            // is the same list this adapter shows.
                            ServerCarTypeAndPriceBean.OrderPriceBean orderPriceBean = response.getData().getOrderPrice().get(position);
                            bundle.putSerializable("CarPrice", new FareEstimateEntity(orderPriceBean.getEstimateInitiatePrice(),
                                    orderPriceBean.getEstimateMileagePrice(),
                                    orderPriceBean.getEstimateDurationPrice(),
                                    orderPriceBean.getEstimateCouponsDeduction(),
                                    orderPriceBean.getEstimateMileageKilometre(),
                                    orderPriceBean.getEstimateDuration(),
                                    orderPriceBean.getEstimatePenPrice(),
                                    orderPriceBean.getServeCarType(),
                                    orderPriceBean.getOrderType(), useCarDate, orderPriceBean.getCityCode()));
                            intent.putExtras(bundle);
                            startActivity(intent);
                        });
                    } else {
                        mainBottomChooseFailLayout.setVisibility(View.VISIBLE);
                        mainBottomChooseLoadLayout.setVisibility(View.GONE);
                    }
                })
                .onFailure(failure -> {
                    mainBottomChooseFailLayout.setVisibility(View.VISIBLE);
                    mainBottomChooseLoadLayout.setVisibility(View.GONE);
                })
                .getrequest();
    }

    /**
     * Fetches the driver's position for the order number and acts on the passed state, not the
     * field. For 6 it draws a path from the driver to the departure point; for 8 it ignores the
     * position and calls getRealTimePrice, whose reply carries its own driver position; for 7 it
     * stores the position. Other states and failed replies do nothing.
     */
    private void getDriverLocationByOrderNumber(int orderState) {
        HttpUtil.<DriverLocationByOrderNumberBean>get(getNetTag(), new TypeToken<LHResponse<DriverLocationByOrderNumberBean>>() {
        }.getType())
                .url(HttpCode.DRIVER_LOCATION_BY_ORDER_NUMBER)
                .param("orderNumber", orderNumber)
                .onSuccess((request, response) -> {
                    if (response.code == 200) {
                        if (orderState == 6) {
                            DrawPathUtils drawPathUtils = new DrawPathUtils(getActivity(), aMap, new LatLonPoint(
                                    response.getData().getLatitude(),
                                    response.getData().getLongitude()),
                                    new LatLonPoint(departLatitude, departLongitude),
                                    null, R.mipmap.icon_car, R.mipmap.icon_starting_point, 0);
                            drawPathUtils.DrawPath(orderState);
                        } else if (orderState == 8) {
                            getRealTimePrice();
                        } else if (orderState == 7) {
                            // getWaitTimeConf draws these values; they are 0 until the first
                            // state-7 reply is stored.
                            driverLatitude = response.getData().getLatitude();
                            driverLongitude = response.getData().getLongitude();
                        }
                    }
                })
                .onFailure(failure -> {
                })
                .getrequest();
    }

    /**
     * Asks the server whether the emergency-contact step is needed before ordering. A true data
     * flag sends the user to LeadEmergencyActivity, and the order is created later by the
     * "leadEmergencyCancel" message; a false flag or a failed request creates the order now. A
     * reply with a code other than 200 creates nothing.
     */
    private void leadEmergencyPerson() {
        HttpUtil.<DefaultDataBean>get(getNetTag(), new TypeToken<LHResponse<DefaultDataBean>>() {
        }.getType())
                .url(HttpCode.LEAD_CUSTOMER_EMERGENCY)
                .showProgress(this)
                .onSuccess((request, response) -> {
                    if (response.code == 200) {
                        if (response.getData().isAppdata()) {
                            startActivity(LeadEmergencyActivity.class);
                        } else {
                            createOrder();
                        }
                    }
                })
                .onFailure(failure -> createOrder())
                .getrequest();
    }

    /**
     * Builds the order body from the chosen quote entry together with useCarDate and the flight
     * number, and posts it; a code-200 reply continues to the waiting panel or to payment. The
     * local bean is the request body, while this.bean is the quote.
     */
    private void createOrder() {
        OrderCreateBodyBean bean = new OrderCreateBodyBean();
        // chooseServeCarType is the adapter position tapped last and is 0 until a tap. Without the
        // quote from getServerCarTypeAndPrice (failed, or a screen of an existing order) there is
        // nothing to order.
        if (this.bean == null) {
            return;
        }
        // info and sign come from the server's quote entry and are sent back as they are; this
        // method sets no price or car type on the body.
        String info = this.bean.getOrderPrice().get(chooseServeCarType).getInfo();
        String sign = this.bean.getOrderPrice().get(chooseServeCarType).getSign();
        bean.setUseCarDate(useCarDate);
        bean.setUseCarDemand("");
        bean.setInfo(info);
        bean.setSign(sign);
        bean.setFlightNumber(flightNumber);

        HttpUtil.<OrderCreateSuccessBean>post(getNetTag(), new TypeToken<LHResponse<OrderCreateSuccessBean>>() {
        }.getType())
                .url(HttpCode.ORDER_CREATE)
                .showProgress(this)
                .body(bean)
                .onSuccess((request, response) -> {
                    // 10002 in a success reply opens InsufficientBalanceActivity with no extras
                    // and returns before the other checks.
                    if (response.code == 10002) {  //    10002   余额不足
                        startActivity(InsufficientBalanceActivity.class);
                        return;
                    }
                    if (response.code == 100025) {
                        ToastUtils.showShortToast(getActivity(), response.msg);
                    } else if (response.code == 200) {
                        // The new order id is kept for the payment screen and for the cancel
                        // screens opened from later panels.
                        orderId = response.data.getId();
                        // Types 7 and 8 go straight to the waiting view. Other types open payment
                        // with RC_PAYMENT, and a result code of 1 is handled in onActivityResult.
                        if (orderType == 7 || orderType == 8) {
                            orderState = 3;
                            // The wait timer starts from now, and the marker and circles go at the
                            // device position.
                            waitTime = System.currentTimeMillis();
                            waitOrder(waitTime);
                            aMap.clear();
                            addMyStartMarker(latitude, longitude);
                        } else {
                            Intent intent = new Intent(SelectCarActivity.this, PaymentOrderActivity.class);
                            intent.putExtra("FirstOrTwice", true);
                            intent.putExtra("orderId", orderId);
                            startActivityForResult(intent, RC_PAYMENT);
                        }
                    } else if (response.code == 400) {
                        // Code 400 in a success reply also opens the insufficient-balance screen,
                        // with no price extra.
                        startActivity(InsufficientBalanceActivity.class);
                    } else {
                        ToastUtils.showShortToast(getActivity(), "创建失败");
                    }
                })
                .onFailure(failure -> {
                    // Failures with codes 400, 10025 and 10002 get their own handling, and after
                    // that every failure also shows its message as a long toast, so 400 and 10025
                    // show the message twice.
                    ALog.v(failure.getMsg());
                    if (failure.getCode() == 400) {
                        ToastUtils.showShortToast(getActivity(), failure.getMsg());
                    } else if (failure.getCode() == 10025) {
                        ToastUtils.showShortToast(getActivity(), failure.getMsg());
                    } else if (failure.getCode() == 10002) {
                        Intent intent = new Intent(SelectCarActivity.this, InsufficientBalanceActivity.class);
                        // For 10002 the message text is parsed as the price; a message that is not
                        // a number throws NumberFormatException inside this callback.
                        intent.putExtra("price", Double.parseDouble(failure.getMsg()));
                        startActivity(intent);
                    }
                    ToastUtils.showLongToast(getActivity(), failure.getMsg());
                })
                .postBodyRequest();
    }

    /**
     * Fetches the real-time price and driver position and redraws the path from driver to
     * destination with that price. The state-8 branch of getDriverLocationByOrderNumber is its
     * only caller, so it follows the 60000-interval poll started in waitPick.
     */
    private void getRealTimePrice() {
        HttpUtil.<RealTimePriceBean>get(getNetTag(), new TypeToken<LHResponse<RealTimePriceBean>>() {
        }.getType())
                .url(HttpCode.REAL_TIME_PRICE)
                .param("driverId", driverId)
                .param("orderNumber", orderNumber)
                .onSuccess((request, response) -> {
                    if (response.success) {
                        drawPathUtils = new DrawPathUtils(getActivity(), aMap,
                                new LatLonPoint(response.getData().getDriverLatitude(),
                                        response.getData().getDriverLongitude()),
                                new LatLonPoint(destinationLatitude, destinationLongitude),
                                null, R.mipmap.icon_car,
                                R.mipmap.icon_end_point, response.getData().getRealTimePrice());
                        // DrawPath receives the field orderState, which is 8 or 10 for the orders
                        // that reach this call.
                        drawPathUtils.DrawPath(orderState);
                    }
                })
                .onFailure(failure -> {
                })
                .getrequest();
    }

    /**
     * Only the success flag of this reply is used, not its data. On success it draws the stored
     * driver position and the departure point, driver first.
     */
    private void getWaitTimeConf() {
        HttpUtil.get(getNetTag(), new TypeToken<LHResponse<WaitTimeConfigBean>>() {
        }.getType())
                .url(HttpCode.WAIT_TIME_CONF)
                .param("driverId", driverId)
                .param("orderNumber", orderNumber)
                .onSuccess((request, response) -> {
                    if (response.success) {
                        List<LatLng> list = new ArrayList<>();
                        list.add(new LatLng(driverLatitude, driverLongitude));
                        list.add(new LatLng(departLatitude, departLongitude));
                        addWaitStartMarker(list);
                    }
                })
                .onFailure(failure -> {
                })
                .getrequest();
    }

    /**
     * Handles app-internal string messages on the main thread. Cancel confirmations and
     * auto-cancel close the screen, a finished payment reloads the order, "leadEmergencyCancel"
     * creates the order held back by leadEmergencyPerson, and "rechargeDone" shows the waiting
     * panel counted from now. "OrderStateChange" and unknown messages do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent messageEvent) {
        switch (messageEvent.getMessage()) {
            case "OnePriceCancelSuccess":
                finish();
                break;
            case "ImmediatelyCancelSuccess":
                finish();
                break;
            case "PaymentOrderDone":
                getOrderDetail();
                break;
            case "OrderAutoCancel":
                ToastUtils.showShortToast(getActivity(), "订单已自动取消");
                finish();
                break;
            case "leadEmergencyCancel":
                createOrder();
                break;
            case "rechargeDone":
                // Counts from now rather than from placement and puts the marker at the device
                // position.
                waitOrder(System.currentTimeMillis());
                addMyStartMarker(latitude, longitude);
                break;
            case "OrderStateChange":
                break;
        }
    }

    /**
     * Handles push messages by code on the main thread: "90001", "90009", "90010" and "90013"
     * reload the order so the panel follows the new state, and "90008" closes the screen with the
     * auto-cancel toast. The string cases repeat the handling of the matching internal messages,
     * and unknown codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getJPushMessage(JpushOrderMessage jpushOrderMessage) {
        switch (jpushOrderMessage.getCode()) {
            case "90008":
                ToastUtils.showShortToast(getActivity(), "订单已自动取消");
                finish();
                break;
            case "90001":
                getOrderDetail();
                break;
            case "90009":
                getOrderDetail();
                break;
            case "90010":
                getOrderDetail();
                break;
            case "90013":
                getOrderDetail();
                break;
            case "ImmediatelyCancelSuccess":
                finish();
                break;
            case "OnePriceCancelSuccess":
                finish();
                break;
            case "rechargeDone":
                waitOrder(System.currentTimeMillis());
                addMyStartMarker(latitude, longitude);
                break;
            case "leadEmergencyCancel":
                createOrder();
                break;
            default:
                break;
        }
    }

    //    == undoneOrder ================================================================================

    @SuppressLint("ClickableViewAccessibility")
    private void obligationLayout() {
        // Panel for unpaid orders, states 1 and 2, showing orderPrice with two decimals, so 12.5
        // reads "12.50元". For orderType 7 and 8 only the single pay button appears; other types
        // show the countdown, the cancel button and a pay button whose action depends on the state
        // at click time.
        allTitleText.setText("待付款");
        selectCarBottomView.removeAllViews();
        // Inflated without a parent, so the MATCH_PARENT and WRAP_CONTENT params take effect when
        // addView attaches it.
        View inflate = LayoutInflater.from(SelectCarActivity.this).inflate(R.layout.service_pop_obligation_layout, null, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectCarBottomView.addView(inflate, layoutParams);
        TextView obligation_countdown = inflate.findViewById(R.id.obligation_countdown);
        LinearLayout ll_obligation_countdown = inflate.findViewById(R.id.ll_obligation_countdown);
        LinearLayout llObligationCommit = inflate.findViewById(R.id.ll_obligation_commit);
        LinearLayout llObligationCommit1 = inflate.findViewById(R.id.ll_obligation_commit1);
        TextView obligation_price = inflate.findViewById(R.id.obligation_price);
        TextView obligation_yikoujia = inflate.findViewById(R.id.obligation_yikoujia);
        obligation_price.setText(doubleRound(orderPrice, "0.00") + "元");
        Button obligation_cancel = inflate.findViewById(R.id.obligation_cancel);
        Button obligation_commit = inflate.findViewById(R.id.obligation_commit);
        Button obligation_commit1 = inflate.findViewById(R.id.obligation_commit1);
        if (orderType == 7 || orderType == 8) {
            obligation_yikoujia.setText("订单已完成，请支付");
            llObligationCommit1.setVisibility(View.VISIBLE);
            llObligationCommit.setVisibility(View.GONE);
            ll_obligation_countdown.setVisibility(View.GONE);
            obligation_cancel.setVisibility(View.GONE);
        } else {
            // The timer length is the time since the order was placed. An order placed 120000 ms
            // ago gives a 120000 ms countdown that ticks each second, and onFinish then closes the
            // screen if this panel is still shown. A panel shown again replaces the timer.
            if (obligationTimer != null) {
                obligationTimer.cancel();
            }
            obligationTimer = new CountDownTimer(System.currentTimeMillis() - placeOrderDate, 1000) {  //    总共时间 , 第几秒减1
                @SuppressLint("SetTextI18n")
                @Override
                public void onTick(long millisUntilFinished) {
                    String s = DateUtils.timeMinute(millisUntilFinished);
                    obligation_countdown.setText(s);
                }

                @Override
                public void onFinish() {
                    // Closes the screen only while this panel is still attached; a later panel
                    // detaches it through removeAllViews.
                    if (inflate.getParent() != null) {
                        finish();
                    }
                }
            }.start();
        }

        // State 1 opens payment as the first payment and closes this screen. State 2 opens it as
        // the second payment for a result, so that onActivityResult can show the waiting panel.
        // Other states ignore the tap.
        obligation_commit.setOnClickListener(v -> {
            if (orderState == 1) {
                Intent intent = new Intent(SelectCarActivity.this, PaymentOrderActivity.class);
                intent.putExtra("FirstOrTwice", true);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
            } else if (orderState == 2) {
                Intent intent = new Intent(SelectCarActivity.this, PaymentOrderActivity.class);
                intent.putExtra("FirstOrTwice", false);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, RC_PAYMENT);
            }
        });

        // The single pay button shown for orderType 7 and 8 opens payment as the first payment and
        // closes this screen.
        obligation_commit1.setOnClickListener(v -> {
            Intent intent = new Intent(SelectCarActivity.this, PaymentOrderActivity.class);
            intent.putExtra("FirstOrTwice", true);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
        });

        // Opens CancelDetailActivity with type, id and cityCode; the cancel-success messages
        // handled in getEventMessage close this screen.
        obligation_cancel.setOnClickListener(v -> {
            Intent intent = new Intent(SelectCarActivity.this, CancelDetailActivity.class);
            intent.putExtra("orderType", orderType);
            intent.putExtra("orderId", orderId);
            intent.putExtra("cityCode", cityCode);
            startActivity(intent);
        });
    }

//    == cancelOrder ================================================================================

    private void cancelOrder(int orderState) {
        // Confirmation panel for cancelling. The confirm button goes back to waitOrder for states
        // 3 and 4, reusing waitTime so the elapsed time carries on, and to waitPick for 6 to 9
        // with the stored orderDetailBean; for other states it does nothing. The other button
        // opens CancelDetailActivity with type, id and cityCode.
        selectCarBottomView.removeAllViews();
        View inflate = LayoutInflater.from(SelectCarActivity.this).inflate(R.layout.service_pop_confirm_cancel_layout, null, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectCarBottomView.addView(inflate, layoutParams);
        Button cancel_cancel = inflate.findViewById(R.id.confirm_cancel_cancel);
        Button cancel_commit = inflate.findViewById(R.id.confirm_cancel_commit);
        cancel_commit.setOnClickListener(v -> {
            if (orderState == 3 || orderState == 4) {
                waitOrder(waitTime);
            } else if (orderState == 6 || orderState == 7 || orderState == 8 || orderState == 9) {
                waitPick(orderState, orderDetailBean);
            }
        });
        cancel_cancel.setOnClickListener(v -> {
            Intent intent = new Intent(SelectCarActivity.this, CancelDetailActivity.class);
            intent.putExtra("orderType", orderType);
            intent.putExtra("orderId", orderId);
            intent.putExtra("cityCode", cityCode);
            startActivity(intent);
        });
    }

//    ==waitOrder====================================================================================

    private Handler mHandler;
    /**
     * Start of the wait in ms since the epoch, set from the placement or payment date by
     * getOrderDetail or from now by createOrder; cancelOrder reuses it to rebuild the waiting
     * panel.
     */
    private long waitTime = 0;
    /**
     * Milliseconds shown in the wait label, recomputed from the start time on each waitOrder call
     * and advanced by 1000 per tick.
     */
    private long elapsedMillis = 0;

    @SuppressLint("SetTextI18n")
    private void waitOrder(long time) {
        // Example: called with a time 90000 ms in the past, the label shows 90000 formatted at
        // once. The first tick shows 90000 again and then adds 1000, and the second tick shows
        // 91000.
        elapsedMillis = System.currentTimeMillis() - time;
        allTitleText.setText("等待接单");
        selectCarBottomView.removeAllViews();
        View inflate = LayoutInflater.from(SelectCarActivity.this).inflate(R.layout.service_pop_wait_order_layout, null, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectCarBottomView.addView(inflate, layoutParams);
        TextView tvWaitOrderCountDown = inflate.findViewById(R.id.tvWaitOrderCountDown);
        TextView tvWaitOrderTitle = inflate.findViewById(R.id.tvWaitOrderTitle);
        TextView tvWaitOrderCancel = inflate.findViewById(R.id.tvWaitOrderCancel);
        TextView tvWaitOrderContent = inflate.findViewById(R.id.tvWaitOrderContent);

        // The cancel link passes the field orderState as it stands at click time.
        tvWaitOrderCancel.setOnClickListener(v -> cancelOrder(orderState));
        String date = DateUtils.timeMinute(elapsedMillis);
        tvWaitOrderCountDown.setText(date);

        rxTimer.interval(1000, number -> {
            String date1 = DateUtils.timeMinute(elapsedMillis);
            tvWaitOrderCountDown.setText(date1);
            elapsedMillis = elapsedMillis + 1000;
        });
    }

    //    ==waitPick====================================================================================

    @SuppressLint("SetTextI18n")
    private void waitPick(int orderState, OrderDetailBean response) {
        // Panel for states 6 to 9 with driver name, plate and car text from the order detail,
        // after clearing the map. State 6 and state 8 draw the driver path through
        // getDriverLocationByOrderNumber, and state 7 draws the driver and departure points
        // through getWaitTimeConf. Each of these three fetches once now and again on every rxTimer
        // tick of 60000, while state 9 only adjusts the text.
        if (aMap != null) {
            aMap.clear();
        } else {
            aMap = mapView.getMap();
            aMap.clear();
        }
        selectCarBottomView.removeAllViews();
        View inflate = LayoutInflater.from(SelectCarActivity.this).inflate(R.layout.service_pop_wait_pick_up_layout, null, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectCarBottomView.addView(inflate, layoutParams);
        TextView tvWaitPickUpPromptWait = inflate.findViewById(R.id.tvWaitPickUpPromptWait);
        TextView tvWaitPickUpPromptStart = inflate.findViewById(R.id.tvWaitPickUpPromptStart);
        TextView tvWaitPickUpPromptEnd = inflate.findViewById(R.id.tvWaitPickUpPromptEnd);
        TextView tvWaitPickUpYuYue = inflate.findViewById(R.id.tvWaitPickUpYuYue);

        if (orderState == 6) { // 1.待接驾
            allTitleText.setText("等待接驾");
            tvWaitPickUpPromptWait.setVisibility(View.GONE);
            tvWaitPickUpPromptEnd.setVisibility(View.GONE);
            tvWaitPickUpYuYue.setVisibility(View.GONE);
            getDriverLocationByOrderNumber(6);
            rxTimer.interval(60000, number -> {
                getDriverLocationByOrderNumber(6);
            });
        } else if (orderState == 7) { // 2.司机已到达
            // The driver-position request and getWaitTimeConf run in parallel, and the wait-conf
            // reply draws whatever driver position is stored when it arrives.
            getDriverLocationByOrderNumber(7);
            allTitleText.setText("司机已到达");
            tvWaitPickUpPromptStart.setVisibility(View.GONE);
            tvWaitPickUpPromptEnd.setVisibility(View.GONE);
            tvWaitPickUpYuYue.setVisibility(View.GONE);
            getWaitTimeConf();
            rxTimer.interval(60000, number -> {
                getWaitTimeConf();
            });
        } else if (orderState == 8) { // 3.服务中
            allTitleText.setText("服务中");
            tvWaitPickUpPromptWait.setVisibility(View.GONE);
            tvWaitPickUpPromptStart.setVisibility(View.GONE);
            tvWaitPickUpYuYue.setVisibility(View.GONE);
            getDriverLocationByOrderNumber(8);
            rxTimer.interval(60000, number -> {
                getDriverLocationByOrderNumber(8);
            });
        } else if (orderState == 9) {
            allTitleText.setText("等待接驾");
            tvWaitPickUpPromptWait.setVisibility(View.GONE);
            tvWaitPickUpPromptStart.setVisibility(View.GONE);
            tvWaitPickUpPromptEnd.setVisibility(View.GONE);
        }

        ImageView imgWaitPickUpPhone = inflate.findViewById(R.id.imgWaitPickUpPhone);
        ImageView imgWaitPickUpDriverPhoto = inflate.findViewById(R.id.imgWaitPickUpDriverPhoto);
        TextView tvWaitPickUpDriverName = inflate.findViewById(R.id.tvWaitPickUpDriverName);
        TextView tvWaitPickUpDriverNumber = inflate.findViewById(R.id.tvWaitPickUpDriverNumber);
        TextView tvWaitPickUpDriverCarColour = inflate.findViewById(R.id.tvWaitPickUpDriverCarColour);
        LinearLayout llWaitPickUpCallPolice = inflate.findViewById(R.id.llWaitPickUpCallPolice);
        LinearLayout llWaitPickUpShare = inflate.findViewById(R.id.llWaitPickUpShare);
        RelativeLayout rlWaitPickUpCancel = inflate.findViewById(R.id.rlWaitPickUpCancel);
        // Cancel passes the state this panel was built with, not the field, so a state-10 order
        // passes 8.
        rlWaitPickUpCancel.setOnClickListener(v -> cancelOrder(orderState));
        // Dials driverPhone as set by the latest getOrderDetail.
        imgWaitPickUpPhone.setOnClickListener(v ->
                IntentToCallUtils.byAuto(getActivity(), driverPhone));
        tvWaitPickUpDriverName.setText(response.getDriverName());
        tvWaitPickUpDriverNumber.setText(response.getCarPlateNumber());
        tvWaitPickUpDriverCarColour.setText(response.getCarColour() + " " + response.getCarBrand() + response.getCarModel());
        // In state 8 the alarm screen gets the order number and the car and driver details; other
        // states pass only MainActivity.location.
        llWaitPickUpCallPolice.setOnClickListener(v -> {
            if (orderState == 8) {
                Intent intent = new Intent(SelectCarActivity.this, AlarmActivity.class);
                intent.putExtra("orderNumber", response.getOrderNumber());
                intent.putExtra("orderDetail1", response.getCarPlateNumber());
                intent.putExtra("orderDetail2", response.getCarColour());
                intent.putExtra("orderDetail3", response.getCarBrand());
                intent.putExtra("orderDetail4", response.getCarModel());
                intent.putExtra("orderDetail5", response.getDriverName());
                intent.putExtra("orderLocation", MainActivity.location);
                startActivity(intent);
            } else {
                Intent intent = new Intent(SelectCarActivity.this, AlarmActivity.class);
                intent.putExtra("orderLocation", MainActivity.location);
                startActivity(intent);
            }
        });
    }

    //    ==finishOrder==================================================================================
    @SuppressLint("SetTextI18n")
    private void finishOrder(OrderDetailBean response) {
        // Finish panel with driver data and the total price. String.format("%.2f") shows 23.456 as
        // "23.46", with the default locale's decimal sign. The price-details link passes the whole
        // OrderDetailBean as JSON to CostDetailActivity.
        selectCarBottomView.removeAllViews();
        View inflate = LayoutInflater.from(SelectCarActivity.this).inflate(R.layout.service_pop_order_finish, null, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectCarBottomView.addView(inflate, layoutParams);
        allTitleText.setText("行程结束");
        ImageView imgOrderFinishDriverPhoto = inflate.findViewById(R.id.imgOrderFinishDriverPhoto);
        TextView tvOrderFinishDriverName = inflate.findViewById(R.id.tvOrderFinishDriverName);
        TextView tvOrderFinishDriverNumber = inflate.findViewById(R.id.tvOrderFinishDriverNumber);
        TextView tvOrderFinishDriverCarColour = inflate.findViewById(R.id.tvOrderFinishDriverCarColour);
        TextView tvOrderFinishPrice = inflate.findViewById(R.id.tvOrderFinishPrice);
        LinearLayout llOrderFinishContact = inflate.findViewById(R.id.llOrderFinishContact);
        TextView tvOrderFinishPriceDetails = inflate.findViewById(R.id.tvOrderFinishPriceDetails);
        tvOrderFinishDriverName.setText(response.getDriverName());
        tvOrderFinishDriverNumber.setText(response.getCarPlateNumber());
        tvOrderFinishDriverCarColour.setText(response.getCarColour() + " " + response.getCarBrand() + response.getCarModel());
        tvOrderFinishPrice.setText(String.format("%.2f", response.getAccountsSumPrice()));
        // The contact row dials a fixed number, not driverPhone.
        llOrderFinishContact.setOnClickListener(v ->
                IntentToCallUtils.byAuto(getActivity(), "4001234567"));
        tvOrderFinishPriceDetails.setOnClickListener(v -> {
            Intent intent = new Intent(SelectCarActivity.this, CostDetailActivity.class);
            intent.putExtra("json", GsonUtils.toString(response));
            startActivity(intent);
        });
    }

    //    ==OrderCanceled================================================================================
    @SuppressLint("SetTextI18n")
    private void OrderCanceled(OrderDetailBean response) {
        // Canceled panel with date and addresses from the order. A non-zero violateMoney is shown
        // with two decimals and marks the cancel "有责"; zero hides the price and marks it "无责". The
        // rule link opens ShareH5Activity with one page for orderType 7 and another for every
        // other type, each given cityCode and orderType as query parameters.
        selectCarBottomView.removeAllViews();
        View inflate = LayoutInflater.from(SelectCarActivity.this).inflate(R.layout.service_pop_order_cancel_layout, null, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectCarBottomView.addView(inflate, layoutParams);
        allTitleText.setText("行程结束");
        TextView order_cancel_timeTv = inflate.findViewById(R.id.order_cancel_timeTv);
        TextView order_cancel_startTv = inflate.findViewById(R.id.order_cancel_startTv);
        TextView order_cancel_endTv = inflate.findViewById(R.id.order_cancel_endTv);
        TextView tvOrderCanceledPrice = inflate.findViewById(R.id.tvOrderCanceledPrice);
        TextView tvOrderCanceledResponse = inflate.findViewById(R.id.tvOrderCanceledResponse);
        TextView tvOrderCanceledRule = inflate.findViewById(R.id.tvOrderCanceledRule);
        order_cancel_timeTv.setText(response.getUseCarDate());
        order_cancel_startTv.setText(response.getDepartLocation());
        order_cancel_endTv.setText(response.getDestinationLocation());
        if (response.getViolateMoney() != 0) {
            tvOrderCanceledPrice.setText(String.format("%.2f", response.getViolateMoney()) + "元");
            tvOrderCanceledResponse.setText("订单有责取消");
        } else {
            tvOrderCanceledPrice.setVisibility(View.GONE);
            tvOrderCanceledResponse.setText("订单无责取消");
        }

        tvOrderCanceledRule.setOnClickListener(v -> {
            Intent intent = new Intent(SelectCarActivity.this, ShareH5Activity.class);
            if (orderType == 7) {
                intent.putExtra("url", "https://web.example/real.html?cityCode=" + cityCode + "&orderType=" + orderType);
            } else {
                intent.putExtra("url", "https://web.example/appointment.html?cityCode=" + cityCode + "&orderType=" + orderType);
            }
            startActivity(intent);
        });
    }

//    ==AMAP==================================================================================

    private void initMapView(double latitude, double longitude) {
        // Computes the screen point the map keeps as its centre: half the screen width, and the
        // screen height minus the measured heights of the bottom panel and the car list. A 1080 by
        // 1920 screen with 600 and 300 measured gives (540, 1020). Setup runs only while aMap is
        // null, so if a helper has already fetched the map, setUpMap is skipped.
        int screenWidth = GetScreenProperty.getScreenWidth(SelectCarActivity.this) / 2;
        int screenHeight = ScreenUtils.getScreenHeight(SelectCarActivity.this) - selectCarBottomView.getMeasuredHeight()
                - mainBottomChooseCarRv.getMeasuredHeight();
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap(latitude, longitude, screenWidth, screenHeight);
        }
    }

    /**
     * Requests a single high-accuracy location with address, refusing mock locations; the result
     * arrives in onLocationChanged. onCreate is its only caller.
     */
    public void startLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);           //   设置是否返回逆地理地址信息
        mLocationOption.setOnceLocation(true);          //   设置是否单次定位
        mLocationOption.setMockEnable(false);           //   设置是否允许模拟位置
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    /**
     * Sets the map UI with no tilt, rotation or zoom buttons and the logo at bottom centre. It
     * then centres the camera on the location at zoom 16, anchors the map centre to the computed
     * screen point and enables the my-location layer with the blue icon at interval 10000.
     */
    private void setUpMap(double latitude, double longitude, int screenWidth, int screenHeight) {
        uiSettings = aMap.getUiSettings();
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_CENTER);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeColor(android.R.color.transparent);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mylocation_blue));
        myLocationStyle.radiusFillColor(android.R.color.transparent);
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(10000);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(latitude, longitude), 16f, 0, 0));
        aMap.moveCamera(cameraUpdate);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.getUiSettings().setZoomInByScreenCenter(true);
        aMap.setPointToCenter(screenWidth, screenHeight);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                aMap.getProjection().fromScreenLocation(new Point(screenWidth, screenHeight));
            }
        });
    }

    /**
     * Null results are ignored. Error code 0 stores the position and sets up the map, while other
     * codes are only logged and leave latitude and longitude at their earlier values.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                initMapView(latitude, longitude);
            } else {
                ALog.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Moves the camera to the point at zoom 16, fetching the map first when aMap is null.
     */
    private void moveCamera(double latitude, double longitude) {
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
        } else {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
        }
    }

    /**
     * Circles around the waiting marker; ScaleCircle animates the radius of innerCircle.
     */
    private Circle outerCircle;
    private Circle innerCircle;
    /**
     * Marker built by addMarker, which returns early while this field is set.
     */
    private Marker waitMarker;

    /**
     * Draws the waiting marker with two circles of radius 128 at the given point, moves the camera
     * there at zoom 16 and starts the ripple on the inner circle. The marker text is
     * departLocation even when the point is the device position.
     */
    private void addMyStartMarker(double startLatitude, double startLongitude) {
        if (aMap != null) {
            aMap.clear();
            // The clear took the circles and marker off the map, so they are drawn again.
            waitMarker = null;
        } else {
            aMap = mapView.getMap();
        }
        LatLng latLng = new LatLng(startLatitude, startLongitude);
        if (waitMarker == null) {
            addMarker(latLng);
            outerCircle = aMap.addCircle(new CircleOptions().center(latLng)
                    .fillColor(Color.argb(100, 139, 194, 255))
                    .radius(128f)
                    .strokeColor(Color.argb(255, 139, 204, 255))
                    .strokeWidth(1f));
            innerCircle = aMap.addCircle(new CircleOptions().center(latLng)
                    .fillColor(Color.argb(70, 139, 194, 255))
                    .radius(128f)
                    .strokeColor(Color.argb(255, 139, 204, 255))
                    .strokeWidth(0f));
        } else {
            waitMarker.setPosition(latLng);
            outerCircle.setCenter(latLng);
            outerCircle.setRadius(14.5);
            innerCircle.setCenter(latLng);
            innerCircle.setRadius(14.5);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(startLatitude, startLongitude), 16));
        // The ripple takes the inner circle's current radius, 128, as its base.
        ScaleCircle(innerCircle);
    }

    /**
     * Clears the map, then builds a view marker showing departLocation, centred on the point, and
     * opens its info window through waitWindowAdapter.
     */
    private void addMarker(LatLng latLng) {
        if (aMap != null) {
            aMap.clear();
        } else {
            aMap = mapView.getMap();
        }
        if (waitMarker != null) {
            return;
        }
        MarkerOptions markerOptions = new MarkerOptions();
        View view = View.inflate(getActivity(), R.layout.layout_center_marker, null);
        TextView tvCenterMarker = view.findViewById(R.id.tvCenterMarker);
        tvCenterMarker.setText(departLocation);
        // The view is rendered to a bitmap once, so a later change to departLocation does not
        // update this marker.
        markerOptions.icon(BitmapDescriptorFactory.fromView(view));
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(latLng);
        aMap.setInfoWindowAdapter(waitWindowAdapter);
        waitMarker = aMap.addMarker(markerOptions);
        waitMarker.showInfoWindow();
    }

    private View waitWindowAdapterView;

    /**
     * Both methods return the same view field for any marker.
     */
    AMap.InfoWindowAdapter waitWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            return waitWindowAdapterView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return waitWindowAdapterView;
        }
    };

    /**
     * Clears the map and lets DrawPathUtils draw the two points of the list, start first and then
     * end.
     */
    private void addStartEndMarker(List<LatLng> list) {
        if (aMap != null) {
            aMap.clear();
        } else {
            aMap = mapView.getMap();
        }
        DrawPathUtils.drawTwoPoint(aMap, list, getActivity());
    }

    /**
     * Same as addStartEndMarker but through drawTwoPoint1; its caller passes the driver position
     * first and the departure point second.
     */
    private void addWaitStartMarker(List<LatLng> list) {
        if (aMap != null) {
            aMap.clear();
        } else {
            aMap = mapView.getMap();
        }
        DrawPathUtils.drawTwoPoint1(aMap, list, getActivity());
    }

    /**
     * Single Timer thread shared by every ripple animation; created once and cancelled in
     * onDestroy.
     */
    private Timer mTimer;
    private circleTask mTimerTask;//水波圆的动画任务
    /**
     * Animation start in uptime ms, shared between ScaleCircle and the running task, which resets
     * it.
     */
    private long start;
    private final Interpolator interpolator = new LinearInterpolator();

    //定时增大水波的半径
    public void ScaleCircle(Circle circle) {
        // Reuses the Timer created on the first call, cancels the earlier task so only one circle
        // animates, restarts the clock at the current uptime and builds a task with a 1000 ms
        // duration.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        start = SystemClock.uptimeMillis();
        mTimerTask = new circleTask(circle, 1000);
        // The task runs on the Timer's own thread every 10 ms with no initial delay. Each call
        // replaces the task of the circle drawn before.
        mTimer.schedule(mTimerTask, 0, 10);
    }

    /**
     * Grows the radius linearly: radius = r × (1 + t), with t = elapsed / duration. With r 128 and
     * duration 1000, 500 ms gives 192 and 2000 ms gives 384; once t passes 2 the clock restarts
     * and the radius falls back to about 128.
     */
    private class circleTask extends TimerTask {
        private Circle circle;
        private double r;
        private long duration = 1000;

        circleTask(Circle circle, long duration) {
            this.circle = circle;
            // r is read once, so the base is the radius at task creation, not the grown one.
            r = circle.getRadius();
            // A duration of 0 or less keeps the default 1000, so run never divides by zero.
            if (duration > 0) {
                this.duration = duration;
            }
        }

        @Override
        public void run() {
            // The catch stops an exception from setRadius from ending the Timer thread, which
            // would stop the ripple for good.
            try {
                float t = (float) (SystemClock.uptimeMillis() - start) / duration;
                float s = interpolator.getInterpolation(t);
                double scale = r * (s + 1);
                // Runs on the Timer's thread, not the main thread.
                circle.setRadius(scale);
                //重新开始动画
                if (t > 2) {
                    start = SystemClock.uptimeMillis();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 from the payment screen, started with RC_PAYMENT, switches to
        // the waiting view.
        if (requestCode == RC_PAYMENT && resultCode == 1) {
            // The wait counts from now, and the marker goes at the device position rather than the
            // departure point.
            waitOrder(System.currentTimeMillis());
            aMap.clear();
            addMyStartMarker(latitude, longitude);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the MapView together with the activity.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the MapView together with the activity.
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the same bundle it later receives in onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // The MapView is destroyed right after the activity's own teardown.
        super.onDestroy();
        mapView.onDestroy();
        // The timers are cancelled on destroy so they stop calling into this activity.
        rxTimer.cancel();
        if (obligationTimer != null) {
            obligationTimer.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Unregistered last, matching the registration in onCreate, so no further messages reach
        // this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations makes every close, including the ones in the handlers
        // above, happen without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Formats with a DecimalFormat pattern; "0.00" gives two decimals, so 3.14159 becomes "3.14"
     * and 5 becomes "5.00", rounding half-even as DecimalFormat does by default.
     */
    public static String doubleRound(double orignalValue, String format) {
        DecimalFormat df = new DecimalFormat(format);
        return df.format(orignalValue);
    }

}
