/*
 * Runs the passenger's main map screen. The rider picks a start, a destination, a ride mode and a
 * car model; the fragment then requests a route and a price estimate, submits the order and
 * follows it through acceptance, service, payment and rating. Order status changes arrive as
 * EventBus messages in getEventMessage, which calls the show* methods to swap panels and
 * setOrderLalData to refresh details from the server. The map camera, an AMap location source and
 * reverse geocoding keep the start address in SharedPreferences and in two start labels, while
 * drawPath feeds one route callback that either estimates a price or updates the driver's distance
 * and time. The fields stid, cartype_ctid and ridisnow and the static JPushReceiver.osid, rideid
 * and rideorderid are shared mode flags read across most methods, so the order in which they are
 * set matters.
 */
package com.telrerio.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.telrerio.BottomDialog;
import com.telrerio.Common;
import com.telrerio.TimeRange;
import com.telrerio.WheelView;
import com.telrerio.adapter.ImpressionAdapter;
import com.telrerio.bean.BaseBean;
import com.telrerio.bean.DrawPathBean;
import com.telrerio.bean.DriverLalBean;
import com.telrerio.bean.DriverLocRangBean;
import com.telrerio.bean.EstimatedPriceBean;
import com.telrerio.bean.GetCharteredBusBean;
import com.telrerio.bean.GetUserPropeForPayBean;
import com.telrerio.bean.ImpressionListBean;
import com.telrerio.bean.OrderInfoBase;
import com.telrerio.bean.PayYuEBean;
import com.telrerio.bean.QueryWXH5Bean;
import com.telrerio.bean.RechargeBean;
import com.telrerio.bean.RechargeZFBBean;
import com.telrerio.bean.SubmitOrderBean;
import com.telrerio.bean.TimeHorizon;
import com.telrerio.interfaces.AddUserLocation;
import com.telrerio.interfaces.DrawPath;
import com.telrerio.interfaces.DriverLocRang;
import com.telrerio.interfaces.EstimatedPrice;
import com.telrerio.interfaces.GetCharteredBus;
import com.telrerio.interfaces.GetDriverLal;
import com.telrerio.interfaces.GetImpression;
import com.telrerio.interfaces.GetUserPropeForPay;
import com.telrerio.interfaces.MyOrderLal;
import com.telrerio.interfaces.PayWeChat;
import com.telrerio.interfaces.PayWeChatBefore;
import com.telrerio.interfaces.PayYuE;
import com.telrerio.interfaces.PayYuEBefore;
import com.telrerio.interfaces.PayZFB;
import com.telrerio.interfaces.PayZFBBefore;
import com.telrerio.interfaces.SubmitImpression;
import com.telrerio.interfaces.SubmitOrder;
import com.telrerio.interfaces.orderQueryWXH5;
import com.telrerio.jpush.JPushReceiver;
import com.telrerio.others.ClipViewPager;
import com.telrerio.others.MessageEvent;
import com.telrerio.overlay.DrivingRouteOverlay;
import com.telrerio.passenger.MainActivity;
import com.telrerio.passenger.R;
import com.telrerio.utils.AmapUtils;
import com.telrerio.utils.CheckWQAvilible;
import com.telrerio.utils.DateUtils;
import com.telrerio.utils.GetScreenProperty;
import com.telrerio.passenger.utils.IntentToCallUtils;
import com.telrerio.utils.NoDoubleListener;
import com.telrerio.utils.SharedPreferencesUtils;
import com.telrerio.utils.ToastUtils;
import com.telrerio.utils.WakeLockUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.telrerio.passenger.MainActivity.myOrderLal;
import static com.telrerio.passenger.MainActivity.retrofit;
import static com.telrerio.passenger.MainActivity.sessionId;
import static com.telrerio.passenger.MainActivity.usbalance;
import static com.telrerio.passenger.MainActivity.usid;

/**
 * Implements RadioGroup.OnCheckedChangeListener so the pickup/drop-off radio group reports
 * straight to onCheckedChanged, which switches stid between 1 and 2 and shows or hides the
 * flight-number row.
 */
public class MainFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "MainFragment";
    /**
     * Prepended by plain string concatenation to the relative picture paths the server returns for
     * car models and driver avatars before Glide loads them, so those paths must be relative to
     * this root.
     */
    private static final String BASE_URL = "http://app.carservice.example/appsvc/";
    private TextView app_name;
    AMap aMap;
    private View user_male_icon;
    /**
     * Static, so it is reachable without a reference to this fragment; getRideYuSuanPrice and
     * setDate read its selected position, where 0 is immediate use, 1 is reservation and 2 is
     * airport transfer, matching the label checks in tabSelectedListener.
     */
    public static TabLayout main_zc_tab;
    private RadioGroup fragment_main_rgp;
    private View main_sj_phone;
    private RadioGroup radioGroup;
    private GeocodeSearch geocoderSearch;
    /**
     * Half the screen width and a quarter of the screen height, set in initView; setUpMap passes
     * them to setPointToCenter, placing the map anchor horizontally centred in the upper quarter
     * of the screen until getMapCenterPoint moves it.
     */
    private int scWidth;
    private int scHeight;
    private LinearLayout fragment_main_jsj_ll;
    private LinearLayout zhangdanmingxi_unpaid_ll;
    private FrameLayout main_fl;
    private LinearLayout fragment_main_rz_ll;
    public static TextView pay_btn;
    /**
     * Static gate for onDriveRouteSearched: while true, the next successful route clears the map
     * and builds the moving car through initsmoothMove, which sets it false; the unpaid-finish,
     * begin-service, airport-finish and canceled events set it back to true.
     */
    public static boolean isFirst = true;
    public static TextView main_pay_yhq_info;
    private ImageView main_pay_yue_iv;
    private RadioButton weixin_cb;
    private TextView main_pay_coupons_tv;
    private TextView main_pay_canUseGiftCard;
    private WebView main_wv;
    private WebView main_pay_wv;
    private ConstraintLayout main_pay_weixin_zfb_ll;
    private TextView unit_tv;
    private TextView fragment_main_rz_tv;
    private RadioButton zfb_cb;
    private TextView fragment_main_czc_start_tv;
    private TextView fragment_main_czc_end_tv;
    private TextView fragment_main_zc_end_tv;
    private TextView fragment_main_zc_start_tv;
    private TextView fragment_main_zc_time_tv;
    private LinearLayout fragment_main_czc_ll;
    private LinearLayout fragment_main_czc_botton_ll;
    private TextView hang_ban_hao_tv;
    private LatLonPoint selectStartLatLon;
    private LatLonPoint startLatLonPoint;
    /**
     * Destination chosen in setDate; static, and used by getDriverLacation as the route target for
     * any active status other than 3 and 11.
     */
    public static LatLonPoint endLatLonPoint;
    private String selectTime;
    /**
     * Service type sent with orders, per submitOrder's note: 0 ordinary, 1 pickup, 2 drop-off, 3
     * day charter, 4 half-day charter. The tabs, the radio group, setDate, showRZPicker and the
     * back button all write it, and the payment, rating and polling paths branch on it.
     */
    public static int stid;
    /**
     * Text copied from the price label when the car order is submitted; showImprest parses it with
     * Double.parseDouble, so the label must hold a plain number by then or a NumberFormatException
     * is thrown.
     */
    private String estimated_price;
    /**
     * 0 for a private car order and 1 for a taxi, per submitOrder's note; reset uses it to choose
     * which bottom panel to restore, and setDate only requests routes when it is 0.
     */
    private int cartype_ctid = 0;
    /**
     * Set once a destination is chosen; while true, reverse-geocode results from camera moves no
     * longer overwrite the start address. Cleared after each submit and by the back button.
     */
    private boolean isEndAddress = false;
    /**
     * Set when the user picks a start from search; it makes the next reverse-geocode result be
     * skipped and the flag cleared, so the camera move made by moveMapTo does not replace the
     * picked name with the nearest POI.
     */
    private boolean isSelect = false;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private LocationSource.OnLocationChangedListener mListener;
    TextureMapView mMapView = null;
    private DriveRouteResult mDriveRouteResult;
    /**
     * True until the first successful location fix; only that fix moves the camera to the user at
     * zoom 16, so the later fixes arriving every two seconds do not pull the map away from where
     * the user has panned.
     */
    private boolean location_moved = true;
    /**
     * Car-model picture pages for the ViewPager; pages are added only while the list is empty and
     * the list is never cleared in this class, so the first estimate fixes the page set.
     */
    private List<View> viewlist = new ArrayList<>();
    private LinearLayout fragment_main_zc_ll;
    private ClipViewPager main_viewpager;
    private LinearLayout fragment_main_zc_botton_ll;
    private LinearLayout main_canceled_ll;
    private LinearLayout fragment_main_zc_time;
    private LinearLayout hang_ban_hao_ll;
    private LinearLayout fragment_main_zc_end;
    private TextView canceled_cartype;
    private TextView canceled_time_tv;
    private TextView canceled_start_tv;
    private TextView canceled_end_tv;
    private LinearLayout fragment_main_sj_info_ll;
    private LinearLayout fragment_main_progress;
    private LinearLayout fragment_main_sj_info;
    private TextView main_cancel_order;
    private TextView main_estimated_price;
    private TextView main_carinfo_carmodels;
    private LinearLayout main_sj_pay_ll;
    private TextView order_money;
    private LinearLayout fragment_main_sj_ll;
    private LinearLayout main_sj_pingjia_ll;
    private View lianxikefu_paid;
    private LinearLayout main_sj_finish_ll;
    private LinearLayout yuyue_success_ll;
    private double ridelatitude;
    private double ridelongitude;
    /**
     * 0 for an immediate ride, 1 for a reservation; set by tabSelectedListener and sent to
     * submitOrder, and the submit click passes selectTime only when it is 1.
     */
    private int ridisnow = 0;
    /**
     * Charter package id chosen in showRZPicker; null until a package is picked, and sent to the
     * server as is.
     */
    private Integer cbid = null;
    /**
     * Trade number from the last WeChat order request; onResume queries it on every resume,
     * including while it still holds the initial empty string.
     */
    private String out_trade_no = "";
    private List<EstimatedPriceBean.DataBean.DatabodyBean.CarInfoListBean> carInfoList; // 用车数据
    private int carinfo_carid;
    private List<GetCharteredBusBean.DataBean.DatabodyBean.CharteredBusListBean> charteredBusList;
    private CheckBox canUseCoupons_cb;
    private CheckBox canUseGiftCard_cb;
    private TextView main_pay_yue_tv;
    private ImageView security_center;
    private TextView distance_start_tv;
    private BottomDialog bottomDialog;
    private Marker startMarker;
    private Marker endMarker;
    private TextView main_sj_distance;
    private TextView main_sj_time;
    /**
     * Estimated route length in kilometres, scaled to two decimals, taken from the drive route in
     * onDriveRouteSearched or from the chosen charter package; sent with price estimates and
     * orders.
     */
    private BigDecimal distancetotal;
    /**
     * Estimated duration in seconds, from drivePath.getDuration or the package's cbSECNumber; the
     * route callback divides it by 60 to show minutes.
     */
    private long timeTotal;
    private LinearLayout main_sj_distance_ll;
    private LinearLayout main_pay_canUseCouponsItemsSum;
    private ImageView main_sj_car;
    private ImageView main_sj_touxiang;
    private TextView main_sj_name;
    private TextView main_sj_car_number;
    private TextView main_sj_cartype;
    private String drivemile;
    private String drivetime;
    private double otherupprice;
    private double shareHighwayToll;
    private double parkingrate;
    /**
     * Amount payOrder splits across payment sources. It is set from the estimate in showImprest or
     * from the order details in setOrderLalData, whichever ran last, and for finished charters
     * secondPrice is added to it.
     */
    private double factprice;
    private double carfare;
    private TextView pingjiasiji;
    private String sj_phone;
    private String ridechufadi;
    private String ridemudidi;
    private ImageView start_marker_iv;
    private double startLatitude;
    private double startLongitude;
    private double endLatitude;
    private double endLongitude;
    private View main_user_back;
    private String hang_ban_hao;
    private String areaCode;
    private PopupWindow impressionPop;
    private List<ImpressionListBean.DataBean.DatabodyBean.UserAndDriverImpressionListBean> userAndDriverImpressionList;
    /**
     * Driver id taken from the car details in setOrderLalData; submitImpression sends it, so a
     * rating sent before any order details load sends the default 0.
     */
    private int did;
    private EditText impression_edittext;
    private RatingBar impressionRatingBar;

    /**
     * True while the car-model chooser is shown; the back button keeps stid only while this is set
     * and resets it to 0 otherwise. The submit click clears it.
     */
    public static boolean isInSelectCar;
    /**
     * While true, camera moves stop reloading nearby drivers and setUpMap picks the in-service
     * location style; setOrderLalData sets it for statuses 3 and 5 and clears it for cancel,
     * finish and paid.
     */
    public boolean isInService;
    /**
     * Last marker the user tapped, recorded by the marker-click listener so the info-window click
     * listener can hide that marker's window.
     */
    private Marker currentMarker;
    private Marker locationMarker;
    /**
     * Whether the last loaded order has stid 3 or 4, set in setOrderLalData and exposed through
     * isChartered().
     */
    private boolean isChartered;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: the map view must receive onCreate before initMap calls getMap, and
        // initView must bind the labels that removeEndAddress writes to. initRZDate starts the
        // charter list download so the package picker can open later.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        mMapView = view.findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so address and status events reach this
        // fragment for its whole life, not just while its view is visible.
        EventBus.getDefault().register(this);
        initView(view);
        removeEndAddress();
        initMap();
        initRZDate();
        return view;
    }

    //初始化控件
    private void initView(View view) {
        // Example: a 1080 by 2340 screen gives scWidth 540 and scHeight 585, the anchor point
        // setUpMap later hands to the map.
        scWidth = GetScreenProperty.getScreenWidth(getActivity()) / 2;
        scHeight = GetScreenProperty.getScreenHeight(getActivity()) / 4;
        app_name = view.findViewById(R.id.app_name);
        view.findViewById(R.id.fragment_main_chuzuche).setOnClickListener(listener);
        user_male_icon = view.findViewById(R.id.fragment_main_user_male_icon);
        user_male_icon.setOnClickListener(clickListener);
        main_user_back = view.findViewById(R.id.fragment_main_user_back);
        main_user_back.setOnClickListener(clickListener);
        pay_btn = view.findViewById(R.id.fragment_main_pay);
        pay_btn.setOnClickListener(clickListener);
        view.findViewById(R.id.fragment_main_zhuanche).setOnClickListener(listener);
        view.findViewById(R.id.fragment_main_zonghefuwu).setOnClickListener(listener);
        view.findViewById(R.id.fragment_main_czc_start).setOnClickListener(clickListener);
        view.findViewById(R.id.fragment_main_zc_start).setOnClickListener(clickListener);
        view.findViewById(R.id.fragment_main_czc_end).setOnClickListener(clickListener);
        view.findViewById(R.id.fragment_main_zc_end).setOnClickListener(clickListener);
        view.findViewById(R.id.fragment_main_czc_ljyc).setOnClickListener(clickListener);
        view.findViewById(R.id.main_zhangdanmingxi).setOnClickListener(clickListener);
        view.findViewById(R.id.zhangdanmingxi_paid).setOnClickListener(clickListener);
        radioGroup = view.findViewById(R.id.fragment_main_jsj_rg);
        // This fragment itself handles the radio group, through onCheckedChanged at the end of the
        // class.
        radioGroup.setOnCheckedChangeListener(this);
        main_sj_phone = view.findViewById(R.id.main_sj_phone);
        main_sj_phone.setOnClickListener(clickListener);
        lianxikefu_paid = view.findViewById(R.id.main_sj_lianxikefu_paid);
        lianxikefu_paid.setOnClickListener(clickListener);
        view.findViewById(R.id.main_lianxikefu).setOnClickListener(clickListener);
        view.findViewById(R.id.main_dairen_jiaoche).setOnClickListener(clickListener);
        view.findViewById(R.id.fragment_main_zc_suborder).setOnClickListener(clickListener);
        view.findViewById(R.id.main_pay_canUseCouponsItemsSum).setOnClickListener(clickListener);
        pingjiasiji = view.findViewById(R.id.pingjiasiji);
        pingjiasiji.setOnClickListener(clickListener);
        start_marker_iv = view.findViewById(R.id.start_marker_iv);
        canUseCoupons_cb = view.findViewById(R.id.main_pay_canUseCoupons_cb);
        canUseGiftCard_cb = view.findViewById(R.id.main_pay_canUseGiftCard_cb);
        weixin_cb = view.findViewById(R.id.main_pay_weixin_cb);
        zfb_cb = view.findViewById(R.id.main_pay_zfb_cb);
        canUseCoupons_cb.setOnClickListener(clickListener);
        canUseGiftCard_cb.setOnClickListener(clickListener);
        security_center = view.findViewById(R.id.fragment_main_security_center);
        security_center.setOnClickListener(clickListener);
        main_pay_yue_tv = view.findViewById(R.id.main_pay_yue_tv);
        main_pay_yue_iv = view.findViewById(R.id.main_pay_yue_iv);
        fragment_main_czc_botton_ll = view.findViewById(R.id.fragment_main_czc_botton_ll);
        fragment_main_zc_botton_ll = view.findViewById(R.id.fragment_main_zc_botton_ll);
        fragment_main_zc_ll = view.findViewById(R.id.fragment_main_zc_ll);
        fragment_main_czc_ll = view.findViewById(R.id.fragment_main_czc_botton_ll);
        fragment_main_jsj_ll = view.findViewById(R.id.fragment_main_jsj_ll);
        fragment_main_sj_info_ll = view.findViewById(R.id.fragment_main_sj_info_ll);
        fragment_main_sj_info = view.findViewById(R.id.fragment_main_sj_info);
        fragment_main_progress = view.findViewById(R.id.fragment_main_progress);
        main_canceled_ll = view.findViewById(R.id.main_canceled_ll);
        hang_ban_hao_ll = view.findViewById(R.id.hang_ban_hao_ll);
        hang_ban_hao_ll.setOnClickListener(clickListener);
        main_sj_pingjia_ll = view.findViewById(R.id.main_sj_pingjia_ll);
        hang_ban_hao_tv = view.findViewById(R.id.hang_ban_hao_tv);
        // The flight, time, destination and charter labels share watcher, which posts check_jump
        // 50 ms after each text change whenever a session exists.
        hang_ban_hao_tv.addTextChangedListener(watcher);
        fragment_main_rgp = view.findViewById(R.id.fragment_main_rgp);
        fragment_main_zc_time = view.findViewById(R.id.fragment_main_zc_time);
        fragment_main_zc_time.setOnClickListener(clickListener);
        fragment_main_zc_time_tv = view.findViewById(R.id.fragment_main_zc_time_tv);
        unit_tv = view.findViewById(R.id.unit_tv);
        fragment_main_zc_time_tv.addTextChangedListener(watcher);
        main_fl = view.findViewById(R.id.main_fl);
        main_wv = view.findViewById(R.id.fragment_main_wv);
        initWebView();
        main_pay_wv = view.findViewById(R.id.main_pay_wv);
        fragment_main_czc_start_tv = view.findViewById(R.id.fragment_main_czc_start_tv);
        fragment_main_czc_end_tv = view.findViewById(R.id.fragment_main_czc_end_tv);
        fragment_main_zc_start_tv = view.findViewById(R.id.fragment_main_zc_start_tv);
        fragment_main_zc_time_tv.addTextChangedListener(watcher);
        fragment_main_zc_end_tv = view.findViewById(R.id.fragment_main_zc_end_tv);
        fragment_main_zc_end_tv.addTextChangedListener(watcher);

        main_zc_tab = view.findViewById(R.id.fragment_main_zc_tab);
        // The first tab is selected before the listener is added, so tabSelectedListener does not
        // run for it; the visibility calls below set up the immediate-ride layout by hand to
        // match.
        Objects.requireNonNull(main_zc_tab.getTabAt(0)).select();
        main_zc_tab.addOnTabSelectedListener(tabSelectedListener);

        fragment_main_zc_end = view.findViewById(R.id.fragment_main_zc_end);
        zhangdanmingxi_unpaid_ll = view.findViewById(R.id.zhangdanmingxi_unpaid_ll);
        fragment_main_rz_ll = view.findViewById(R.id.fragment_main_rz_ll);
        fragment_main_rz_ll.setOnClickListener(clickListener);
        fragment_main_zc_time.setVisibility(View.GONE);
        fragment_main_jsj_ll.setVisibility(View.GONE);
        fragment_main_rz_ll.setVisibility(View.GONE);
        fragment_main_zc_end.setVisibility(View.VISIBLE);
        fragment_main_rz_tv = view.findViewById(R.id.fragment_main_rz_tv);
        fragment_main_rz_tv.addTextChangedListener(watcher);
        main_estimated_price = view.findViewById(R.id.fragment_main_estimated_price);
        main_carinfo_carmodels = view.findViewById(R.id.fragment_main_carinfo_carmodels);
        main_viewpager = view.findViewById(R.id.fragment_main_viewpager);
        main_sj_pay_ll = view.findViewById(R.id.main_sj_pay_ll);
        main_sj_distance_ll = view.findViewById(R.id.main_sj_distance_ll);
        yuyue_success_ll = view.findViewById(R.id.yuyue_success_ll);
        main_sj_finish_ll = view.findViewById(R.id.main_sj_finish_ll);
        fragment_main_sj_ll = view.findViewById(R.id.fragment_main_sj_ll);
        main_cancel_order = view.findViewById(R.id.fragment_main_cancel_order);
        main_cancel_order.setOnClickListener(clickListener);
        distance_start_tv = view.findViewById(R.id.distance_start_tv);
        main_sj_distance = view.findViewById(R.id.main_sj_distance);
        main_sj_time = view.findViewById(R.id.main_sj_time);
        order_money = view.findViewById(R.id.order_money);
        main_pay_yhq_info = view.findViewById(R.id.main_pay_yhq_info);
        // The coupon text drives the coupon checkbox through textWatcher: any text ticks it and
        // unticks the gift card, and empty text unticks it, so reset clearing this label also
        // clears the coupon choice.
        main_pay_yhq_info.addTextChangedListener(textWatcher);
        main_pay_canUseGiftCard = view.findViewById(R.id.main_pay_canUseGiftCard);
        main_pay_canUseCouponsItemsSum = view.findViewById(R.id.main_pay_canUseCouponsItemsSum);
        main_pay_coupons_tv = view.findViewById(R.id.main_pay_coupons_tv);
        main_pay_weixin_zfb_ll = view.findViewById(R.id.main_pay_weixin_zfb_ll);
        main_sj_car = view.findViewById(R.id.main_sj_car);
        main_sj_touxiang = view.findViewById(R.id.main_sj_touxiang);
        main_sj_name = view.findViewById(R.id.main_sj_name);
        main_sj_car_number = view.findViewById(R.id.main_sj_car_number);
        main_sj_cartype = view.findViewById(R.id.main_sj_cartype);

        canceled_cartype = view.findViewById(R.id.main_canceled_cartype);
        canceled_time_tv = view.findViewById(R.id.main_canceled_time_tv);
        canceled_start_tv = view.findViewById(R.id.main_canceled_start_tv);
        canceled_end_tv = view.findViewById(R.id.main_canceled_end_tv);
    }

    /***************************************************************************************
     * 事件监听
     *************************************************************************************/
    NoDoubleListener clickListener = new NoDoubleListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // NoDoubleListener filters repeated clicks before this switch runs. Each case maps a
            // view id to one action; the impression popup's submit and close buttons also land
            // here, because showImpressionPop attaches this listener to them.
            switch (v.getId()) {
                case R.id.fragment_main_cancel_order: // 取消订单
                    showCancelDialog();
                    break;
                case R.id.fragment_main_user_male_icon: // 打开侧拉
                    EventBus.getDefault().post(new MessageEvent("open_drawer"));
                    break;
                case R.id.fragment_main_user_back: // 头部后退按钮
                    // Leaving an order view: the activity handles back, the location marker image
                    // returns, osid and rideorderid are cleared, the normal location style is
                    // restored, all panels are reset and the 8-second driver polling stops. stid
                    // is cleared only when the car chooser is not open.
                    Objects.requireNonNull(getActivity()).onBackPressed();
                    start_marker_iv.setVisibility(View.VISIBLE);
                    isInService = false;
                    // -1 is the value getDriverLacation treats as no active order, so no further
                    // routes are drawn after leaving.
                    JPushReceiver.osid = -1;
                    if (!isInSelectCar) {
                        stid = 0;
                    }
                    JPushReceiver.rideorderid = "";
                    setUpMap();
                    reset();
                    isEndAddress = false;
                    mHandler.removeCallbacks(r);
                    break;
                case R.id.fragment_main_czc_start: // 出租车起点
                    EventBus.getDefault().post(new MessageEvent("start_address"));
                    break;
                case R.id.fragment_main_zc_start: // 专车起点
                    EventBus.getDefault().post(new MessageEvent("start_address"));
                    break;
                case R.id.fragment_main_czc_end: // 出租车终点
                    EventBus.getDefault().post(new MessageEvent("start_address_"));
                    EventBus.getDefault().post(new MessageEvent("end_address"));
                    break;
                case R.id.fragment_main_zc_end: // 专车终点
                    // osid 1000 marks that a car destination is being picked; onDriveRouteSearched
                    // requests a price estimate only when osid is 1000, so the taxi destination
                    // button above, which does not set it, never leads to an estimate.
                    JPushReceiver.osid = 1000;
                    EventBus.getDefault().post(new MessageEvent("start_address_"));
                    EventBus.getDefault().post(new MessageEvent("end_address"));
                    break;
                case R.id.fragment_main_czc_ljyc: // 立即下单
                    checkOrderInfoCZC(); //检测订单信息
                    break;
                case R.id.fragment_main_zc_suborder: // 专车提交订单
                    isInSelectCar = false;
                    // The price label read here is what showImprest parses for the pickup,
                    // drop-off and charter types, and what submitOrder sends as the estimate.
                    estimated_price = main_estimated_price.getText().toString();
                    // A reserved ride sends the picked time, which showTimePicker stored with
                    // ":00" seconds appended; an immediate ride sends an empty string.
                    String rideshijian = ridisnow == 1 ? selectTime : "";
                    // submitOrder is asynchronous, so the switch below opens the prepaid payment
                    // panel for stid 1 to 4 at once, before the server answers; stid 0 waits for
                    // the reply, whose success branch calls showWatting.
                    submitOrder(rideshijian, carinfo_carid);
                    switch (stid) {
                        case 1:
                            showImprest();
                            break;
                        case 2:
                            showImprest();
                            break;
                        case 3:
                            showImprest();
                            break;
                        case 4:
                            showImprest();
                            break;
                    }
                    break;
                case R.id.fragment_main_pay: // 支付
                    payOrder();
                    break;
                case R.id.fragment_main_zc_time: // 用车时间
                    showTimePicker();
                    break;
                case R.id.fragment_main_zc_yuyueyongche: // 预约用车按钮
                    fragment_main_zc_time.setVisibility(View.VISIBLE);
                    // Records the mode as the string "1" in preferences under ridisnow; the
                    // ridisnow field itself is only set by tabSelectedListener.
                    SharedPreferencesUtils.setStringValue(getActivity(), "ridisnow", "1");
                    break;
                case R.id.fragment_main_zc_lijiyongche: // 立即用车按钮
                    SharedPreferencesUtils.setStringValue(getActivity(), "ridisnow", "0");
                    break;
                case R.id.hang_ban_hao_ll: // 航班号布局
                    showInputDialog();
                    break;
                case R.id.fragment_main_rz_ll: // 包车类型选择按钮
                    showRZPicker();
                    break;
                case R.id.main_pay_canUseCoupons_cb: //优惠卷
                    // Ticking the coupon unticks the gift card, and the gift-card case below does
                    // the reverse, so user clicks keep at most one of the two ticked.
                    if (canUseGiftCard_cb.isChecked()) {
                        canUseGiftCard_cb.setChecked(false);
                    }
                    break;
                case R.id.main_pay_canUseCouponsItemsSum:
                    EventBus.getDefault().post(new MessageEvent("DiscountCouponFragment"));
                    break;
                case R.id.main_pay_canUseGiftCard_cb: //礼品卡
                    if (canUseCoupons_cb.isChecked()) {
                        canUseCoupons_cb.setChecked(false);
                    }
                    break;
                case R.id.fragment_main_security_center:
                    EventBus.getDefault().post(new MessageEvent("SecurityCenterFragment"));
                    break;
                case R.id.main_zhangdanmingxi:
                    EventBus.getDefault().post(new MessageEvent("MyOrderLalFragment"));
                    break;
                case R.id.zhangdanmingxi_paid:
                    EventBus.getDefault().post(new MessageEvent("MyOrderLalFragment"));
                    break;
                case R.id.main_sj_lianxikefu_paid: // 联系客服
                case R.id.main_lianxikefu: // 联系客服
                    // The customer service number is read from preferences under kfphone with an
                    // empty default, and is passed to the dialling helper whichever of the two
                    // buttons was tapped.
                    IntentToCallUtils.byAuto(getActivity(), SharedPreferencesUtils.getStringValue(getActivity(), "kfphone", ""));
                    break;
                case R.id.main_dairen_jiaoche:
                    ToastUtils.showShortToast(MainFragment.this.getActivity(), "暂未开放，敬请期待");
                    break;
                case R.id.main_sj_phone: // 司机电话
                    IntentToCallUtils.byAuto(getActivity(), sj_phone);
                    break;
                case R.id.pingjiasiji:
                    showImpressionPop();
                    break;
                case R.id.impression_btn:
                    submitImpression();
                    break;
                case R.id.impression_dismiss:
                    // impressionPop is created in showImpressionPop, which is also where this
                    // button gets its listener.
                    impressionPop.dismiss();
                    break;
            }
        }
    };

    //点击事件
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Switching between car and taxi clears the destination fields through
            // removeEndAddress, so an address picked in one mode is not shown in the other; the
            // services tab hides the map frame and loads a page in main_wv instead.
            switch (v.getId()) {
                case R.id.fragment_main_zhuanche: // 专车选择
                    // Car mode also resets stid to 0, while taxi mode leaves stid as it was.
                    stid = 0;
                    cartype_ctid = 0;
                    removeEndAddress();
                    main_wv.stopLoading();
                    main_fl.setVisibility(View.VISIBLE);
                    main_wv.setVisibility(View.GONE);
                    fragment_main_czc_botton_ll.setVisibility(View.GONE);
                    fragment_main_zc_botton_ll.setVisibility(View.VISIBLE);
                    break;
                case R.id.fragment_main_chuzuche: // 出租车选择
                    main_wv.stopLoading();
                    cartype_ctid = 1;
                    removeEndAddress();
                    main_fl.setVisibility(View.VISIBLE);
                    main_wv.setVisibility(View.GONE);
                    fragment_main_zc_botton_ll.setVisibility(View.GONE);
                    fragment_main_czc_botton_ll.setVisibility(View.VISIBLE);
                    break;
                case R.id.fragment_main_zonghefuwu: // 综合服务
                    main_fl.setVisibility(View.GONE);
                    main_wv.setVisibility(View.VISIBLE);
                    // The page is reloaded on each tap with the default cache mode, and
                    // webViewClient keeps every link navigation inside main_wv.
                    main_wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                    main_wv.setWebViewClient(webViewClient);
                    main_wv.loadUrl("http://app.carservice.example/appsvc/AppH5/SafetyGuide/SafetyGuide.html");
                    break;
            }
        }
    };

    //监听TAB
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Each tab switch returns the time and flight labels to their placeholders; selectTime
            // and hang_ban_hao themselves are not cleared.
            fragment_main_zc_time_tv.setText(getString(R.string.yy_time));
            hang_ban_hao_tv.setText(getString(R.string.hbh));

            // Tabs are told apart by their label text, which must match these literals exactly; a
            // label matching none of them leaves stid, ridisnow and the visible rows unchanged.
            if ("立即用车".contentEquals(Objects.requireNonNull(tab.getText()))) {
                fragment_main_zc_time.setVisibility(View.GONE);
                fragment_main_jsj_ll.setVisibility(View.GONE);
                fragment_main_rz_ll.setVisibility(View.GONE);
                fragment_main_zc_end.setVisibility(View.VISIBLE);
                stid = 0;
                ridisnow = 0;
            } else if ("预约用车".contentEquals(tab.getText())) {
                fragment_main_zc_time.setVisibility(View.VISIBLE);
                fragment_main_jsj_ll.setVisibility(View.GONE);
                fragment_main_zc_end.setVisibility(View.VISIBLE);
                fragment_main_rz_ll.setVisibility(View.GONE);
                stid = 0;
                ridisnow = 1;
            } else if ("接送机".contentEquals(tab.getText())) {
                fragment_main_zc_time.setVisibility(View.VISIBLE);
                fragment_main_jsj_ll.setVisibility(View.VISIBLE);
                fragment_main_zc_end.setVisibility(View.VISIBLE);
                fragment_main_rz_ll.setVisibility(View.GONE);
                ridisnow = 1;
                stid = 1;
            } else if ("包车".contentEquals(tab.getText())) {
                fragment_main_zc_time.setVisibility(View.VISIBLE);
                fragment_main_jsj_ll.setVisibility(View.GONE);
                fragment_main_zc_end.setVisibility(View.GONE);
                fragment_main_rz_ll.setVisibility(View.VISIBLE);
                ridisnow = 1;
                stid = 3;
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }
    };

    /**************************************************************************************************************
     * 业务处理
     **************************************************************************************************************/

    //预估价格
    private void getRideYuSuanPrice(BigDecimal distancetotal, final long timeTotal) {
        // Requests per-model prices from distance, duration, stid and a time: tab 0 sends the
        // current network time, any other tab sends selectTime. On a 200 reply the car list fills
        // the pager the first time, page 0's price and model are shown, and selectCarType switches
        // to the chooser.
        int selectedTabPosition = main_zc_tab.getSelectedTabPosition();
        String s = selectedTabPosition == 0 ? DateUtils.getNetworkDateTime() : selectTime;
        Log.e(TAG, "distanceTotal: " + distancetotal + "  timeTotal: " + timeTotal + "  stid: " + stid + "  time: " + s);
        Call<EstimatedPriceBean> estimatedPrice = MainActivity.retrofit.create(EstimatedPrice.class).call(distancetotal, timeTotal, stid, s);
        estimatedPrice.enqueue(new Callback<EstimatedPriceBean>() {
            @Override
            public void onResponse(Call<EstimatedPriceBean> call, Response<EstimatedPriceBean> response) {
                if (response.isSuccessful()) {
                    EstimatedPriceBean body = response.body();
                    String msg = body.getMsg();
                    int ret = body.getRet();
                    if (200 == ret) {
                        carInfoList = body.getData().getDatabody().getCarInfoList();
                        Log.e(TAG, "onResponse: " + carInfoList);
                        //动态添加页卡
                        if (1 > viewlist.size()) {
                            for (int i = 0; i < carInfoList.size(); i++) {
                                ImageView iv = new ImageView(getActivity());
                                // Each page is a bare ImageView whose picture Glide loads
                                // asynchronously from BASE_URL plus the model's relative picture
                                // path.
                                Glide.with(getActivity()).load(BASE_URL + carInfoList.get(i).getCarinfopicurl()).into(iv);
                                viewlist.add(iv);
                            }
                            // itemNum 2 makes the pager half the screen width, so neighbouring
                            // pages show at the sides.
                            initSelecter(viewlist, 2);
                        } else {
                            main_viewpager.setCurrentItem(0);
                        }
                        // Page 0's price and model are shown on both branches, keeping the labels
                        // in step with the pager's current page.
                        main_estimated_price.setText(carInfoList.get(0).getCalSum());
                        main_carinfo_carmodels.setText(carInfoList.get(0).getCarmodels());
                        selectCarType();
                    } else {
                        ToastUtils.showShortToast(getActivity(), msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<EstimatedPriceBean> call, Throwable t) {
                System.out.println(call);
                System.out.println(t);
            }
        });
    }

    //轮播POP
    private int mScreenWidth;

    /**
     * Sizes the pager to a fraction of the screen width, attaches the adapter and the zoom
     * transformer, and selects page 0, copying that model's price, name and id into the labels and
     * carinfo_carid. Example: itemNum 2 on a 1080-pixel-wide screen gives a 540-pixel pager with
     * 50-pixel margins between pages.
     */
    private void initSelecter(List<View> viewlist, int itemNum) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mScreenWidth = displayMetrics.widthPixels;
        // Keeping every page alive means the shared ImageViews are added to the pager once and not
        // removed and re-added as the user swipes.
        main_viewpager.setOffscreenPageLimit(viewlist.size());
        main_viewpager.setPageMargin(50);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mScreenWidth / itemNum, ViewGroup.LayoutParams.WRAP_CONTENT);
        main_viewpager.setLayoutParams(layoutParams);

        adapter = new VpAdapter();
        main_viewpager.setAdapter(adapter);
        //设置动画
        main_viewpager.setPageTransformer(true, new ZoomOutPageTransformer());
        main_viewpager.setCurrentItem(0);
        main_estimated_price.setText(carInfoList.get(0).getCalSum());
        main_carinfo_carmodels.setText(carInfoList.get(0).getCarmodels());
        carinfo_carid = carInfoList.get(0).getCarid();
        // Added on each call, but initSelecter only runs while viewlist is empty, so the listener
        // is added once.
        main_viewpager.addOnPageChangeListener(pageChangeListener);
    }

    private VpAdapter adapter;

    /**
     * Shrinks pages as they move off centre: position 0 is full size, pages at distance 0.4 or
     * more reach MIN_SCALE 0.6, and pages further than one page away are held at defaultScale 0.6.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.60f;
        private float defaultScale = 0.60f;

        @Override
        public void transformPage(@NonNull View page, float position) {
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();
            if (position < -1) { // [-Infinity,-1)
                page.setScaleX(defaultScale);
                page.setScaleY(defaultScale);
            } else if (position <= 1) { // [-1,1]
                // Example: position 0.2 on a 500 by 300 page gives scale 0.8, vertical margin 30
                // and horizontal margin 50, so the page is translated by -50 + 15 = -35 pixels,
                // pulling it toward the centre page.
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
                float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    page.setTranslationX(horizontalMargin - verticalMargin / 2);
                } else {
                    page.setTranslationX(-horizontalMargin + verticalMargin / 2);
                }
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
            } else { // (1,+Infinity]
                page.setScaleX(defaultScale);
                page.setScaleY(defaultScale);
            }

        }
    }

    /**
     * Pages are the ImageViews held in viewlist, so each page's key object is the view itself:
     * instantiateItem adds and returns the same view, and isViewFromObject compares by identity.
     */
    public class VpAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewlist.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = viewlist.get(position);
            container.removeView(view);

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewlist.get(position);
            container.addView(view);
            return viewlist.get(position);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }

    /**
     * 滑动页卡监听
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override // 滚动结束
        public void onPageSelected(int position) {
            // Keeps the price and model labels and carinfo_carid in step with the page the user
            // settles on; carInfoList must have at least as many entries as viewlist for the index
            // to be valid.
            main_estimated_price.setText(carInfoList.get(position).getCalSum());
            main_carinfo_carmodels.setText(carInfoList.get(position).getCarmodels());
            carinfo_carid = carInfoList.get(position).getCarid();
            Log.e(TAG, "onPageSelected: " + carinfo_carid);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    private void showCancelDialog() {
        // A new sheet is built on each call. Its confirm button only posts
        // fragment_main_cancel_order on EventBus; this class's getEventMessage has no case for
        // that message.
        final BottomDialog bottomDialog = new BottomDialog(getActivity());
        bottomDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_cancel, null, false);
        Button cancel_bt = view.findViewById(R.id.cancel_bt);
        Button wait_bt = view.findViewById(R.id.wait_bt);
        wait_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        cancel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                EventBus.getDefault().post(new MessageEvent("fragment_main_cancel_order"));
            }
        });
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    private void showPath() {
        // Fetches the stored location list for the current rideorderid and draws it as one opaque
        // black polyline of width 10, in the order returned; the map is not cleared first.
        retrofit.create(DrawPath.class).call(sessionId, usid, JPushReceiver.rideorderid, 1, 20000).enqueue(new Callback<DrawPathBean>() {
            @Override
            public void onResponse(Call<DrawPathBean> call, Response<DrawPathBean> response) {
                if (response.isSuccessful()) {
                    DrawPathBean body = response.body();
                    int ret = body.getRet();
                    String msg = body.getMsg();
                    if (ret == 200) {
                        List<DrawPathBean.DataBean.DatabodyBean.UserLocationListBean> locationList = body.getData().getDatabody().getUserLocationList();
                        List<LatLng> points = new ArrayList<>();
                        for (int i = 0; i < locationList.size(); i++) {
                            double longitude = locationList.get(i).getLongitude();
                            double latitude = locationList.get(i).getLatitude();
                            points.add(new LatLng(latitude, longitude));
                        }
                        aMap.addPolyline(new PolylineOptions().addAll(points).width(10).color(Color.argb(255, 1, 1, 1)));
                    } else {
                        ToastUtils.showShortToast(getActivity(), msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<DrawPathBean> call, Throwable t) {

            }
        });
    }

    /**
     * A blank entry restores the placeholder label, while hang_ban_hao keeps the trimmed empty
     * string, which is what submitOrder then sends.
     */
    private void showInputDialog() {
        /*@setView 装入一个EditView
         */
        final EditText editText = new EditText(getActivity());
        editText.setGravity(Gravity.CENTER);
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(getActivity());
        inputDialog.setTitle("请输入航班号").setView(editText);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hang_ban_hao = editText.getText().toString().trim();
                        hang_ban_hao_tv.setText(hang_ban_hao.length() > 0 ? hang_ban_hao : getResources().getString(R.string.hbh));
                    }
                }).show();
    }

    /**
     * 去除EndAddress名字
     */
    private void removeEndAddress() {
        // Clears the stored destination keys and returns the destination, charter, time and flight
        // labels to their placeholders. setDate and checkOrderInfoCZC detect an unchosen field by
        // comparing a label with its placeholder, so labels and preferences must be reset
        // together.
        SharedPreferencesUtils.removeValue("end_address_name");
        SharedPreferencesUtils.removeValue("end_address_district");
        SharedPreferencesUtils.removeValue("end_address_latitude");
        SharedPreferencesUtils.removeValue("end_address_longitude");
        fragment_main_zc_end_tv.setText(getString(R.string.end_address));
        fragment_main_czc_end_tv.setText(getString(R.string.end_address));
        fragment_main_rz_tv.setText(getResources().getString(R.string.rz_brz));
        fragment_main_zc_time_tv.setText(getResources().getString(R.string.yy_time));
        hang_ban_hao_tv.setText(getResources().getString(R.string.hbh));
    }

    /**
     * 立即用车
     */
    private void checkOrderInfoCZC() {
        // Checks the start and end labels against their placeholders and against each other,
        // stopping with a toast at the first failed check; the start and end label pairs are set
        // together elsewhere, so either pair holds the same text.
        String start = fragment_main_zc_start_tv.getText().toString().trim();
        String end = fragment_main_zc_end_tv.getText().toString().trim();
        if (getString(R.string.start_address).equals(start)) {
            ToastUtils.showShortToast(getActivity(), "尚未选择乘车起点");
            return;
        }
        if (getString(R.string.end_address).equals(end)) {
            ToastUtils.showShortToast(getActivity(), "尚未选择乘车终点");
            return;
        }
        if (end.equals(start)) {
            ToastUtils.showShortToast(getActivity(), "起点和终点不能相同");
            return;
        }
        // Taxi orders send no reservation time and a null car-model id.
        submitOrder("", null);
    }

    /**
     * @param yytime         预约时间
     * @param reservatePrice 车型 ID
     */
    private void submitOrder(String yytime, Integer reservatePrice) {
        // The pay button is disabled while the order request runs and re-enabled on a 200 reply,
        // an error reply and a network failure. Start and destination are read from preferences,
        // so the stored keys, not the labels, decide what is ordered.
        pay_btn.setClickable(false);
        String start_address_name = SharedPreferencesUtils.getStringValue(getActivity(), "start_address_name", "");
        String start_address_latitude = SharedPreferencesUtils.getStringValue(getActivity(), "start_address_latitude", "");
        String start_address_longitude = SharedPreferencesUtils.getStringValue(getActivity(), "start_address_longitude", "");
        Log.e("submitOrder", "start_address_name: " + start_address_name + "start_address_latitude " + start_address_latitude + "start_address_longitude " + start_address_longitude);
        String endaddressname = SharedPreferencesUtils.getStringValue(getActivity(), "end_address_name", "");
        String end_address_latitude = SharedPreferencesUtils.getStringValue(getActivity(), "end_address_latitude", "");
        String end_address_longitude = SharedPreferencesUtils.getStringValue(getActivity(), "end_address_longitude", "");
        Log.e("submitOrder", "end_address_name: " + endaddressname + "end_address_latitude " + end_address_latitude + "end_address_longitude " + end_address_longitude);
        retrofit.create(SubmitOrder.class)
                .call(sessionId, //  token
                        start_address_name, // 起点名称
                        start_address_latitude, // 起点纬度
                        start_address_longitude, // 起点经度
                        endaddressname, // 终点名称
                        end_address_latitude, // 终点纬度
                        end_address_longitude, // 终点经度
                        ridisnow, // 是否立即用车 0：立即  1：预约
                        yytime, // 预约时间
                        cartype_ctid, // 车辆类型 0：专车 1：出租车
                        reservatePrice, // 车型 ID
                        estimated_price, // 预估价
                        0,
                        "",
                        "",
                        stid, // 专车类型 0：专车 1：接机 2：送机 3：包车日租 4：包车半日租
                        areaCode, // 地区标识
                        hang_ban_hao, // 航班号
                        cbid, //  包车信息 ID  包车才有
                        distancetotal, // 预估里程
                        timeTotal// 预估时间
                ).enqueue(new Callback<SubmitOrderBean>() {
            @Override
            public void onResponse(Call<SubmitOrderBean> call, Response<SubmitOrderBean> response) {
                if (response.isSuccessful()) {
                    isEndAddress = false;
                    start_marker_iv.setVisibility(View.VISIBLE);
                    SubmitOrderBean body = response.body();
                    int ret = body.getRet();
                    String msg = body.getMsg();
                    if (ret == 200) {
                        // rideid and rideorderid are stored statically on JPushReceiver; the
                        // payment, order-detail, rating and driver-location calls all read them
                        // from there.
                        JPushReceiver.rideid = body.getData().getDatabody().getRideid();
                        JPushReceiver.rideorderid = body.getData().getDatabody().getRideorderid();
                        // Only ordinary rides switch to the waiting view here; the other types
                        // already opened the prepaid panel in the submit click handler.
                        if (stid == 0) {
                            showWatting();
                        }
                        pay_btn.setClickable(true);
                        // Wallet details, the gift-card balance and coupon count, are loaded right
                        // after ordering so the payment panel shows them.
                        getUserPropeForPay();
                    } else {
                        pay_btn.setClickable(true);
                        ToastUtils.showShortToast(getActivity(), msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<SubmitOrderBean> call, Throwable t) {
                pay_btn.setClickable(true);
                isEndAddress = false;
                start_marker_iv.setVisibility(View.VISIBLE);
                ToastUtils.showShortToast(getActivity(), "网络请求失败，请稍后重试");
            }
        });
    }

    /**
     * 初始化地图数据
     */
    private void initMap() {
        // getMap, the geocoder and the camera listener are set up once per aMap; the marker
        // listeners below are set on every call, each replacing the previous one. The location
        // callback calls initMap again after a failed fix.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setGeocodeSearch();
            aMap.setOnCameraChangeListener(cameraChangeListener);
            setUpMap();
        }
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // currentMarker comes from the marker-click listener below, so a tap on an info
                // window hides the window of the last tapped marker.
                currentMarker.hideInfoWindow();
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                currentMarker = marker;
                // Returning false lets the map apply its default marker-click handling after the
                // marker is recorded.
                return false;
            }
        });
    }

    /**
     * 地图移动结束后查询周边司机并获取中心点地址
     */
    private AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            System.out.println();
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // After each pan or zoom ends, nearby drivers are reloaded around the camera target
            // unless an order is in service, and the view's centre is reverse-geocoded to refresh
            // the start address.
            LatLng target = cameraPosition.target;
            String longitude = "" + target.longitude;
            String latitude = "" + target.latitude;
            if (!isInService) {
                getDriverLocRang(longitude, latitude);
            }
            // getMapCenterPoint also resets setPointToCenter to the view's middle, so after the
            // first camera change the anchor taken from scWidth and scHeight no longer applies.
            LatLng centerPoint = getMapCenterPoint();
            getAddress(new LatLonPoint(centerPoint.latitude, centerPoint.longitude));
        }
    };

    /**
     * 设置定位蓝点样式及定位源
     */
    private void setUpMap() {
        // Chooses the location-dot style by isInService: type 5 while serving and type 1
        // otherwise, both with the blue_dot icon and a transparent accuracy circle. It then
        // installs a LocationSource whose client polls every 2 seconds in high-accuracy mode and
        // feeds each fix back to the map.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        if (isInService) {
            myLocationStyle.showMyLocation(true);
            myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法。
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的填充颜色的方法。
            myLocationStyle.myLocationType(5);
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.blue_dot));
        } else {
            myLocationStyle.showMyLocation(true);
            myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法。
            myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的填充颜色的方法。
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.blue_dot));
            myLocationStyle.myLocationType(1);
        }
        aMap.setPointToCenter(scWidth, scHeight);
        aMap.setMyLocationStyle(myLocationStyle);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        aMap.setLocationSource(new LocationSource() {//设置定位源
            @Override
            public void activate(OnLocationChangedListener listener) {
                mListener = listener;
                // The client is created only when none exists; deactivate stops, destroys and
                // nulls it, so the next activate builds a fresh one.
                if (mlocationClient == null) {
                    mlocationClient = new AMapLocationClient(getActivity());
                    mLocationOption = new AMapLocationClientOption();
                    mlocationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation amapLocation) {
                            if (mListener != null && amapLocation != null) {
                                // Error code 0 marks a usable fix; on any other code the fix is
                                // not used, initMap runs again and the code and message are
                                // logged.
                                if (amapLocation.getErrorCode() == 0) {
                                    mListener.onLocationChanged(amapLocation);
                                    LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                                    // startLatLonPoint follows the device, not the chosen start,
                                    // and is the target getDriverLacation routes the driver to
                                    // while osid is 3 or 11.
                                    startLatitude = latLng.latitude;
                                    startLongitude = latLng.longitude;
                                    String district = amapLocation.getDistrict();
                                    startLatLonPoint = new LatLonPoint(startLatitude, startLongitude);
                                    if (location_moved) {
                                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                                        location_moved = false;
                                    }
                                    // Each successful fix starts a district search for the fix's
                                    // district name, which sets areaCode asynchronously; an order
                                    // submitted before the first search returns sends a null
                                    // areaCode.
                                    getAreacode(district);
                                    String errorInfo = amapLocation.toString();
                                    String locationDetail = amapLocation.getPoiName(); // 地址
                                    float speed = amapLocation.getSpeed();
                                    // The device position becomes the start only if no start name
                                    // is stored or the start label still shows its placeholder, so
                                    // a start chosen by the user or by geocoding is kept.
                                    if (TextUtils.isEmpty(SharedPreferencesUtils.getStringValue(getActivity(), "start_address_name", null))) {
                                        SharedPreferencesUtils.setStringValue(getActivity(), "start_address_name", locationDetail);
                                        SharedPreferencesUtils.setStringValue(getActivity(), "start_address_latitude", String.valueOf(startLatitude));
                                        SharedPreferencesUtils.setStringValue(getActivity(), "start_address_longitude", String.valueOf(startLongitude));
                                        fragment_main_zc_start_tv.setText(locationDetail);
                                        fragment_main_czc_start_tv.setText(locationDetail);
                                    } else if (getString(R.string.start_address).equals(fragment_main_zc_start_tv.getText().toString())) {
                                        SharedPreferencesUtils.setStringValue(getActivity(), "start_address_name", locationDetail);
                                        SharedPreferencesUtils.setStringValue(getActivity(), "start_address_latitude", String.valueOf(startLatitude));
                                        SharedPreferencesUtils.setStringValue(getActivity(), "start_address_longitude", String.valueOf(startLongitude));
                                        fragment_main_zc_start_tv.setText(locationDetail);
                                        fragment_main_czc_start_tv.setText(locationDetail);
                                    }
                                    String longitude = String.valueOf(startLongitude);
                                    String latitude = String.valueOf(startLatitude);
                                    // Every successful fix, every two seconds, is uploaded while a
                                    // session exists.
                                    if (sessionId.length() > 0) {
                                        addUserLocation(longitude, latitude);
                                    }
                                    // Same centre computation as getMapCenterPoint: the middle of
                                    // the map view in screen pixels becomes the anchor after each
                                    // fix.
                                    int left = mMapView.getLeft();
                                    int top = mMapView.getTop();
                                    int right = mMapView.getRight();
                                    int bottom = mMapView.getBottom();
                                    int x0 = (int) (mMapView.getX() + (right - left) / 2);
                                    int y0 = (int) (mMapView.getY() + (bottom - top) / 2);
                                    aMap.setPointToCenter(x0, y0);
                                } else {
                                    initMap();
                                    Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
                                }
                            }
                            // Runs on every location callback, including failed fixes, and
                            // overwrites the distance and time fields with placeholders for
                            // charter orders while osid is 5.
                            if ((stid == 3 || stid == 4) && JPushReceiver.osid == 5) {
                                distance_start_tv.setText("距离目的地");
                                main_sj_distance.setText("-/-");
                                main_sj_time.setText("-/-");
                            }
                        }
                    });
                    mLocationOption.setInterval(2000);
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    mlocationClient.setLocationOption(mLocationOption);
                    mlocationClient.startLocation();//启动定位
                }
            }

            @Override
            public void deactivate() {
                mListener = null;
                if (mlocationClient != null) {
                    mlocationClient.stopLocation();
                    mlocationClient.onDestroy();
                }
                mlocationClient = null;
            }
        });
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    /**
     * In-service style for charters: the same type 5 style as setUpMap's in-service branch but
     * with the pointer_marker2 icon. setOrderLalData calls it right after setUpMap so it replaces
     * that style.
     */
    private void setLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.pointer_marker2));
        aMap.setMyLocationStyle(myLocationStyle);

    }

    /**
     * Nearby-driver markers from the last getDriverLocRang reply; each new reply removes them from
     * the map and empties the list before adding its own.
     */
    private List<Marker> markers = new ArrayList<>();

    /**
     * 获取周边司机
     */
    private void getDriverLocRang(String longitude, String latitude) {
        retrofit.create(DriverLocRang.class).call(1, 100, latitude, longitude, 5000).enqueue(new Callback<DriverLocRangBean>() {
            @Override
            public void onResponse(Call<DriverLocRangBean> call, Response<DriverLocRangBean> response) {
                if (response.isSuccessful()) {
                    DriverLocRangBean body = response.body();
                    if (body.getRet() == 200) {
                        // Removing from the end lets markers.remove(i) shrink the list without
                        // skipping any entry.
                        for (int i = markers.size() - 1; i >= 0; i--) {
                            markers.get(i).remove();
                            markers.remove(i);
                        }
                        List<DriverLocRangBean.DataBean.DatabodyBean.DriverLocationListBean> listBeans =
                                body.getData().getDatabody().getDriverLocationList(); // 获取司机列表
                        for (int i = 0; i < listBeans.size(); i++) {
                            DriverLocRangBean.DataBean.DatabodyBean.DriverLocationListBean listBean = listBeans.get(i);
                            String detail = listBean.getDriverlocationaddress();
                            double juli = listBean.getJuli();
                            // Distances above 1000 are divided by 1000 and labelled in kilometres,
                            // others stay in metres; for example 2350.0 gives 2.35 km and 800.0
                            // gives 800.0 m.
                            String juliString = "距离：" + (juli > 1000 ? juli / 1000 + "公里" : juli + "米");
                            double latitude = listBean.getLatitude();
                            double longitude = listBean.getLongitude();
                            LatLng position = new LatLng(latitude, longitude);

                            Marker marker = AmapUtils.addMarker(Objects.requireNonNull(getActivity()), position, aMap, R.mipmap.pointer_marker2, detail, juliString);
                            markers.add(marker);
                        }
                    } else {
                        ToastUtils.showShortToast(getActivity(), body.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<DriverLocRangBean> call, Throwable t) {

            }
        });
    }

    /***********************************************************************************
     * @param longitude 经度
     * @param latitude  纬度
     *                  添加乘客地址
     */
    private void addUserLocation(final String longitude, final String latitude) {
        // Sends the passenger's position with the session and user ids; a failure is ignored, and
        // the next fix two seconds later sends again.
        if (sessionId.length() > 0) {
            Call<BaseBean> addUserLocation =
                    retrofit.create(AddUserLocation.class).call(
                            sessionId, usid, latitude, longitude);
            addUserLocation.enqueue(new Callback<BaseBean>() {
                @Override
                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                    if (response.isSuccessful()) {
                        if (5 == JPushReceiver.osid) {
                            LatLonPoint latLonPoint =
                                    new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseBean> call, Throwable t) {
                }
            });
        }
    }

    //监听Event获取位置坐标
    public void setDate(String currentAddress, String tittle, String snippet, String latitude, String longitude) {
        // Entry point for chosen addresses: currentAddress says which one was picked, the pair's
        // marker and stored values are replaced, and the placeholder checks decide whether to
        // request a route, which leads to a price estimate, or a charter estimate directly. On the
        // airport tab stid is re-read from the radio group first.
        int zc_id = main_zc_tab.getSelectedTabPosition();
        int checkedId = radioGroup.getCheckedRadioButtonId();
        if (zc_id == 2) {
            switch (checkedId) {
                case R.id.fragment_main_jie_ji:
                    stid = 1;
                    break;
                case R.id.fragment_main_song_ji:
                    stid = 2;
                    break;
            }
        }
        Log.e(TAG, "stid: " + stid + " distancetotal: " + distancetotal + " timeTotal: " + timeTotal);
        if ("start_address_".equals(currentAddress)) {
            if (startMarker != null) {
                startMarker.remove();
            }
            isSelect = true;
            // moveMapTo fires a camera change whose reverse geocode would overwrite the picked
            // name; isSelect, set just before, makes that result be skipped.
            moveMapTo(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
            SharedPreferencesUtils.setStringValue(getActivity(), "start_address_name", tittle);
            SharedPreferencesUtils.setStringValue(getActivity(), "start_address_latitude", String.valueOf(latitude));
            SharedPreferencesUtils.setStringValue(getActivity(), "start_address_longitude", String.valueOf(longitude));
            startLatitude = Double.valueOf(latitude);
            startLongitude = Double.valueOf(longitude);
            selectStartLatLon = new LatLonPoint(startLatitude, startLongitude);
            fragment_main_zc_start_tv.setText(tittle);
            fragment_main_czc_start_tv.setText(tittle);
            startMarker = AmapUtils.addMarker(Objects.requireNonNull(getActivity()), new LatLng(startLatitude, startLongitude), aMap, R.mipmap.place_start, tittle, snippet);
        }
        if ("end_address_".equals(currentAddress)) {
            if (endMarker != null) {
                endMarker.remove();
            }
            SharedPreferencesUtils.setStringValue(getActivity(), "end_address_name", tittle);
            SharedPreferencesUtils.setStringValue(getActivity(), "end_address_latitude", String.valueOf(latitude));
            SharedPreferencesUtils.setStringValue(getActivity(), "end_address_longitude", String.valueOf(longitude));
            isEndAddress = true;
            start_marker_iv.setVisibility(View.GONE);
            endLatitude = Double.valueOf(latitude);
            endLongitude = Double.valueOf(longitude);
            endLatLonPoint = new LatLonPoint(endLatitude, endLongitude);
            fragment_main_zc_end_tv.setText(tittle);
            fragment_main_czc_end_tv.setText(tittle);
            endMarker = AmapUtils.addMarker(Objects.requireNonNull(getActivity()), new LatLng(endLatitude, endLongitude), aMap, R.mipmap.place_end, tittle, snippet);
        }
        // Each flag is true once its label no longer shows its resource placeholder, which is how
        // chosen fields are told from empty ones.
        boolean hasStart = !getString(R.string.start_address).equals(fragment_main_zc_start_tv.getText().toString());
        boolean hasEnd = !getString(R.string.end_address).equals(fragment_main_zc_end_tv.getText().toString());
        boolean hasTime = !getString(R.string.yy_time).equals(fragment_main_zc_time_tv.getText().toString());
        boolean hasFlightNo = !getString(R.string.hbh).equals(hang_ban_hao_tv.getText().toString());
        boolean rz_brz = !getString(R.string.rz_brz).equals(fragment_main_rz_tv.getText().toString());
        // Only car orders request routes or estimates here; the taxi flow submits through
        // checkOrderInfoCZC with no estimate.
        if (cartype_ctid == 0) { // 专车类型
            // drawPath starts from selectStartLatLon, which only this method sets, when the user
            // picks a start; the route result then reaches onDriveRouteSearched.
            if (stid == 0 && hasStart && hasEnd) { // 用车方式
                if (zc_id == 0) {
                    Log.e(TAG, "setDate: 1");
                    // 立即用车路线
                    drawPath(selectStartLatLon, endLatLonPoint);
                } else if (zc_id == 1 && hasTime) { // 预约用车状态
                    Log.e(TAG, "setDate: 2");
                    // 预约用车路线 含时间
                    drawPath(selectStartLatLon, endLatLonPoint);
                }
            }
            if (1 == stid && hasStart && hasEnd) { // 接机
                drawPath(selectStartLatLon, endLatLonPoint);
            }
            if (2 == stid && hasStart && hasEnd) { // 送机
                drawPath(selectStartLatLon, endLatLonPoint);
            }
            // Charters skip routing: distance and duration come from the package chosen in
            // showRZPicker, and the estimate is posted 50 ms later on this thread's looper.
            if (3 == stid && hasStart && hasTime && rz_brz) { // 日租
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        getRideYuSuanPrice(distancetotal, timeTotal);
                    }
                }, 50);
            }
            if (4 == stid && hasStart && hasTime && rz_brz) { // 半日租
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        getRideYuSuanPrice(distancetotal, timeTotal);
                    }
                }, 50);
            }
        }
    }


    /**
     * 选择车辆布局显示
     */
    private void selectCarType() {
        // Enters the car-chooser state: the back arrow replaces the profile icon, the booking
        // panel gives way to the chooser, the drawer is locked with forbid_drawer and
        // isInSelectCar is set. reset restores the panels and posts allow_drawer; isInSelectCar is
        // cleared by the submit click.
        user_male_icon.setVisibility(View.GONE);
        main_user_back.setVisibility(View.VISIBLE);
        fragment_main_zc_botton_ll.setVisibility(View.GONE);
        fragment_main_zc_ll.setVisibility(View.VISIBLE);
        fragment_main_rgp.setVisibility(View.GONE);
        isInSelectCar = true;
        EventBus.getDefault().post(new MessageEvent("forbid_drawer"));
    }

    /**
     * 等待司机接单
     */
    public void showWatting() {
        // Shows the driver-info panel in place of the booking panels; both branches of the
        // cartype_ctid check set the same views, so the result is the same for car and taxi.
        user_male_icon.setVisibility(View.GONE);
        main_user_back.setVisibility(View.VISIBLE);
        fragment_main_rgp.setVisibility(View.GONE);
        fragment_main_zc_botton_ll.setVisibility(View.GONE);
        if (cartype_ctid == 0) {
            user_male_icon.setVisibility(View.GONE);
            main_user_back.setVisibility(View.VISIBLE);
            fragment_main_czc_botton_ll.setVisibility(View.GONE);
            fragment_main_zc_ll.setVisibility(View.GONE);
            fragment_main_sj_info_ll.setVisibility(View.VISIBLE);
        } else {
            user_male_icon.setVisibility(View.GONE);
            main_user_back.setVisibility(View.VISIBLE);
            fragment_main_czc_botton_ll.setVisibility(View.GONE);
            fragment_main_zc_ll.setVisibility(View.GONE);
            fragment_main_sj_info_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 重置页面
     */
    public void reset() {
        // Returns the screen to booking: clears every map overlay, restores the panel for the
        // current car or taxi mode, empties the coupon label, clears the shared coupon selection
        // and destination fields, and unlocks the drawer. It leaves the polling runnable and osid
        // untouched.
        aMap.clear();
        // aMap.clear has already removed the start marker from the map, so the reference is
        // dropped here.
        startMarker = null;
        app_name.setText(getResources().getString(R.string.app_name));
        user_male_icon.setVisibility(View.VISIBLE);
        main_user_back.setVisibility(View.GONE);
        if (cartype_ctid == 0) {
            fragment_main_zc_botton_ll.setVisibility(View.VISIBLE);
            fragment_main_czc_botton_ll.setVisibility(View.GONE);
            fragment_main_zc_ll.setVisibility(View.GONE);
            fragment_main_sj_info_ll.setVisibility(View.GONE);
            fragment_main_sj_info.setVisibility(View.GONE);
            fragment_main_rgp.setVisibility(View.VISIBLE);
        }
        if (1 == cartype_ctid) {
            fragment_main_czc_botton_ll.setVisibility(View.VISIBLE);
            fragment_main_zc_botton_ll.setVisibility(View.GONE);
            fragment_main_zc_ll.setVisibility(View.GONE);
            fragment_main_sj_info_ll.setVisibility(View.GONE);
            fragment_main_sj_info.setVisibility(View.GONE);
            fragment_main_rgp.setVisibility(View.VISIBLE);
        }
        main_sj_pingjia_ll.setVisibility(View.GONE);
        main_canceled_ll.setVisibility(View.GONE);
        fragment_main_progress.setVisibility(View.VISIBLE);
        fragment_main_sj_info.setVisibility(View.GONE);
        main_cancel_order.setVisibility(View.VISIBLE);
        main_sj_pay_ll.setVisibility(View.GONE);
        main_pay_yhq_info.setText(""); // 清除上一单选的优惠券
        DiscountCouponFragment.coupons_id = null;
        DiscountCouponFragment.couponType = 0;
        DiscountCouponFragment.price = 0;
        MainActivity.position = null;
        main_sj_distance_ll.setVisibility(View.VISIBLE);
        distance_start_tv.setText("距您 ");
        main_sj_finish_ll.setVisibility(View.GONE);
        fragment_main_sj_ll.setVisibility(View.VISIBLE);
        removeEndAddress();
        EventBus.getDefault().post(new MessageEvent("allow_drawer"));
    }

    /**
     * 用户取消行程
     */
    public void showUserCanceled() {
        // Shows the cancelled-order card; its texts are filled by setOrderLalData when osid is 2,
        // 4 or 10.
        app_name.setText("订单已取消");
        user_male_icon.setVisibility(View.GONE);
        main_user_back.setVisibility(View.VISIBLE);
        main_canceled_ll.setVisibility(View.VISIBLE);
        fragment_main_zc_ll.setVisibility(View.GONE);
        fragment_main_zc_botton_ll.setVisibility(View.GONE);
        fragment_main_progress.setVisibility(View.GONE);
        main_cancel_order.setVisibility(View.GONE);
        security_center.setVisibility(View.GONE);
        fragment_main_rgp.setVisibility(View.GONE);
        setOrderLalData();
    }

    /**
     * 司机已接单
     */
    public void showOrderAccepted() {
        // Builds on showWatting, then shows the driver card with placeholder distance and time
        // until the first route result replaces them.
        app_name.setText("司机已接单");
        showWatting();
        main_sj_distance.setText("-/-");
        main_sj_time.setText("-/-");
        fragment_main_progress.setVisibility(View.GONE);
        fragment_main_sj_info.setVisibility(View.VISIBLE);
        lianxikefu_paid.setVisibility(View.GONE);
        main_sj_phone.setVisibility(View.VISIBLE);
        // Any non-ordinary type shows the reservation-success row instead of the distance row.
        if (stid != 0) {
            yuyue_success_ll.setVisibility(View.VISIBLE);
            main_sj_distance_ll.setVisibility(View.GONE);
        } else {
            yuyue_success_ll.setVisibility(View.GONE);
            main_sj_distance_ll.setVisibility(View.VISIBLE);
        }
        fragment_main_rgp.setVisibility(View.GONE);
        // r reschedules itself every 8 seconds until a path calls mHandler.removeCallbacks(r);
        // posting with 1 ms makes the first poll run almost at once.
        mHandler.postDelayed(r, 1);
        setOrderLalData();
    }

    /**
     * 服务中
     */
    public void showInService() {
        // Shows the in-service driver card, starts polling through r and also fetches the driver's
        // position directly before the first run of r.
        app_name.setText("服务中");
        user_male_icon.setVisibility(View.GONE);
        main_user_back.setVisibility(View.VISIBLE);
        fragment_main_sj_info_ll.setVisibility(View.VISIBLE); // 司机信息展开
        fragment_main_sj_info.setVisibility(View.VISIBLE);
        main_sj_distance_ll.setVisibility(View.VISIBLE);
        main_sj_phone.setVisibility(View.VISIBLE);
        lianxikefu_paid.setVisibility(View.GONE);
        main_sj_pingjia_ll.setVisibility(View.GONE);
        main_sj_finish_ll.setVisibility(View.GONE);
        zhangdanmingxi_unpaid_ll.setVisibility(View.GONE);
        fragment_main_zc_botton_ll.setVisibility(View.GONE);
        fragment_main_progress.setVisibility(View.GONE);
        main_cancel_order.setVisibility(View.GONE);
        security_center.setVisibility(View.GONE);
        fragment_main_rgp.setVisibility(View.GONE);
        mHandler.postDelayed(r, 1);
        getDriverLacation(null, null);
        setOrderLalData();
    }

    /**
     * 订单完成
     */
    public void showPaid() {
        // Finished state: the support button replaces the driver phone and the rating row appears;
        // setOrderLalData then fills the fare and rating status for osid 6.
        app_name.setText("订单已完成");
        user_male_icon.setVisibility(View.GONE);
        main_user_back.setVisibility(View.VISIBLE);
        fragment_main_sj_info_ll.setVisibility(View.VISIBLE);
        fragment_main_sj_info.setVisibility(View.VISIBLE);
        main_sj_distance_ll.setVisibility(View.GONE);
        yuyue_success_ll.setVisibility(View.GONE);
        main_sj_phone.setVisibility(View.GONE);
        lianxikefu_paid.setVisibility(View.VISIBLE);
        main_sj_pingjia_ll.setVisibility(View.VISIBLE);
        main_sj_finish_ll.setVisibility(View.VISIBLE);
        zhangdanmingxi_unpaid_ll.setVisibility(View.GONE);
        fragment_main_zc_botton_ll.setVisibility(View.GONE);
        fragment_main_progress.setVisibility(View.GONE);
        main_cancel_order.setVisibility(View.GONE);
        security_center.setVisibility(View.GONE);
        fragment_main_rgp.setVisibility(View.GONE);
        setOrderLalData();
    }

    /**
     * 预约用车司机已接单
     */
    public void showYYOrderAccepted() {
        // Same as showOrderAccepted but hides both the distance and reservation rows;
        // setOrderLalData thus runs twice, once inside showOrderAccepted and once here.
        showOrderAccepted();
        main_sj_distance_ll.setVisibility(View.GONE);
        yuyue_success_ll.setVisibility(View.GONE);
        setOrderLalData();
    }

    /**
     * 显示支付
     */
    public void showPay() {
        // Shows the payment panel with the current balance, then 50 ms later loads wallet details
        // and the order, where setOrderLalData sets factprice, the amount payOrder will split.
        app_name.setText("支付行程");
        user_male_icon.setVisibility(View.GONE);
        main_user_back.setVisibility(View.VISIBLE);
        fragment_main_sj_info_ll.setVisibility(View.VISIBLE);
        fragment_main_sj_info.setVisibility(View.VISIBLE);
        fragment_main_sj_ll.setVisibility(View.GONE);
        main_sj_distance_ll.setVisibility(View.GONE);
        yuyue_success_ll.setVisibility(View.GONE);
        main_sj_pay_ll.setVisibility(View.VISIBLE);
        main_sj_finish_ll.setVisibility(View.VISIBLE);
        zhangdanmingxi_unpaid_ll.setVisibility(View.VISIBLE);
        fragment_main_zc_botton_ll.setVisibility(View.GONE);
        fragment_main_progress.setVisibility(View.GONE);
        main_cancel_order.setVisibility(View.GONE);
        // usbalance is a string held by MainActivity; it is shown here as is and parsed as a
        // double by payOrder.
        main_pay_yue_tv.setText("(剩余" + usbalance + "元)");
        security_center.setVisibility(View.GONE);
        fragment_main_rgp.setVisibility(View.GONE);
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getUserPropeForPay();
                setOrderLalData();
            }
        }, 50);
    }

    /**
     * 司机已到达预约地点
     */
    public void showDriverArrived() {
        showYYOrderAccepted();
        app_name.setText("司机到达乘客预约地点");
        setOrderLalData();
    }

    /**
     * 显示预估价格
     */
    private void showImprest() {
        // Prepaid flow for stid 1 to 4: the estimate becomes factprice and the order amount before
        // any driver accepts, and the payment panel opens at once; estimated_price must parse as a
        // double.
        factprice = Double.parseDouble(estimated_price);
        order_money.setText(estimated_price);//预估价格
        user_male_icon.setVisibility(View.GONE);
        main_user_back.setVisibility(View.VISIBLE);
        fragment_main_czc_botton_ll.setVisibility(View.GONE);
        fragment_main_zc_ll.setVisibility(View.GONE);
        fragment_main_sj_info_ll.setVisibility(View.VISIBLE);
        fragment_main_progress.setVisibility(View.GONE);
        main_cancel_order.setVisibility(View.GONE);
        fragment_main_sj_info.setVisibility(View.VISIBLE);
        main_sj_distance_ll.setVisibility(View.GONE);
        yuyue_success_ll.setVisibility(View.GONE);
        main_sj_finish_ll.setVisibility(View.VISIBLE);
        main_sj_pay_ll.setVisibility(View.VISIBLE);
        fragment_main_sj_ll.setVisibility(View.GONE);
        main_pay_yue_tv.setText("(剩余" + usbalance + "元)");
    }


    /**
     * Supplementary order's factprice from setOrderLalData; for finished charters it is added to
     * factprice and the sum is shown and paid.
     */
    private double secondPrice;

    public String ridechufadi() {
        return ridechufadi;
    }

    public boolean isChartered() {
        return isChartered;
    }

    public String ridemudidi() {
        return ridemudidi;
    }

    /**
     * These accessors return the last values loaded by setOrderLalData; numeric ones become
     * strings by concatenation, so 12.5 gives "12.5" and a field not yet loaded gives "0.0".
     */
    public String factprice() {
        return "" + factprice;
    }

    public String drivemile() {
        return drivemile;
    }

    public String drivetime() {
        return drivetime;
    }

    public String otherupprice() {
        return "" + otherupprice;
    }

    public String shareHighwayToll() {
        return "" + shareHighwayToll;
    }

    public String parkingrate() {
        return "" + parkingrate;
    }

    public String carfare() {
        return "" + carfare;
    }

    /**
     * Keeps every link inside main_wv by loading it there and returning true.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
            } else {
                view.loadUrl(request.toString());
            }
            return true;
        }
    };

    /**
     * Splits factprice across the user's sources in three tiers by wallet balance: zero or less,
     * enough for the fare, and short of it. Within each tier the coupon or gift-card choice is
     * checked, and WeChat or Alipay covers what is left. Each pay call's first argument is a
     * payment type code, named by the log label beside it; pay_btn is disabled here and re-enabled
     * on each early exit or by the called request.
     */
    private void payOrder() {
        pay_btn.setClickable(false);
        boolean canUseCoupons = canUseCoupons_cb.isChecked();
        boolean canUseGiftCard = canUseGiftCard_cb.isChecked();
        boolean wc = weixin_cb.isChecked();
        boolean zfb = zfb_cb.isChecked();
        // usbalance must parse as a double; a non-numeric value throws here with the button
        // already disabled.
        double balance = Double.parseDouble(usbalance);//账户余额
        //wc 微信  zfb  支付宝  canUseCoupons 优惠券   canUseGiftCard 礼品卡
        if (0 >= balance) { // *************************************************************** 余额为0
            main_pay_yue_tv.setText("余额为0");
            main_pay_yue_iv.setVisibility(View.GONE);
            // With no balance and nothing ticked, the user is asked to choose another method and
            // the button is re-enabled.
            if (!wc && !zfb && !canUseCoupons & !canUseGiftCard) {
                ToastUtils.showLongToast(getActivity(), "余额不足，请选择另外一种支付方式");
                pay_btn.setClickable(true);
                return;
            }
            // With neither coupon nor gift card, the whole fare goes to WeChat (type 0) or Alipay
            // (type 1); with neither ticked nothing is sent.
            if (!canUseCoupons & !canUseGiftCard) { // 微信/支付宝
                if (wc) {
                    Log.d("支付", "1  0, 微信");
                    payByWeChat(0, factprice, 0, 0, 0, "0");
                } else if (zfb) {
                    Log.d("支付", "2  1, 支付宝");
                    payByZFB(1, factprice, 0, 0, 0, "0");
                }
            }
            if (canUseCoupons) { // 优惠券
                // couponType 1 is handled as a percentage: price is read as a percent, so the
                // share paid is price/100 and the rest is the discount. Example: price 80 and a
                // fare of 50 give 1 - 0.8 = 0.2, a discount of 10 and 40 sent to the chosen
                // service.
                if (1 == DiscountCouponFragment.couponType) {
                    double price = 1 - DiscountCouponFragment.price / 100.0;
                    double discountPrice = factprice * price;
                    if (wc) {
                        Log.d("支付", "3  11,优惠券+微信");
                        payByWeChat(11, factprice - discountPrice, 0, discountPrice, 0, DiscountCouponFragment.coupons_id);
                        return;
                    }
                    if (zfb) {
                        Log.d("支付", "4  12，优惠券+支付宝");
                        payByZFB(12, factprice - discountPrice, 0, discountPrice, 0, DiscountCouponFragment.coupons_id);
                        return;
                    }
                } else if (DiscountCouponFragment.price >= factprice) { // 优惠券＞费用
                    Log.d("支付", "5  5，优惠券");
                    payByYuE(5, 0, factprice, 0, DiscountCouponFragment.coupons_id);
                    return;
                } else {
                    // Otherwise the gap goes to WeChat or Alipay: a fare of 30 with a 10 coupon
                    // sends 20 and records 10 as the coupon part.
                    if (wc) {
                        Log.d("支付", "6  11,优惠券+微信");
                        payByWeChat(11, factprice - DiscountCouponFragment.price, 0, DiscountCouponFragment.price, 0, DiscountCouponFragment.coupons_id);
                        return;
                    }
                    if (zfb) {
                        Log.d("支付", "7  12，优惠券+支付宝");
                        payByZFB(12, factprice - DiscountCouponFragment.price, 0, DiscountCouponFragment.price, 0, DiscountCouponFragment.coupons_id);
                        return;
                    }
                }
            }
            if (canUseGiftCard) { // 礼品卡
                // Gift card with no wallet balance: the card pays all when it covers the fare,
                // otherwise WeChat (6) or Alipay (7) pays the rest; fare 30 and card 12 send 18
                // and record 12 on the card.
                if (canUseGiftCardInfoBalance >= factprice) { // 礼品卡余额＞费用
                    Log.d("支付", "8,4,礼品卡");
                    payByYuE(4, 0, 0, factprice, "0"); // 礼品卡支付
                } else if (wc) {
                    Log.d("支付", "9,6,礼品卡+微信");
                    payByWeChat(6, factprice - canUseGiftCardInfoBalance, 0, 0, canUseGiftCardInfoBalance, "0"); // 礼品卡支付+微信
                } else if (zfb) {
                    Log.d("支付", "10,7，礼品卡+支付宝");
                    payByZFB(7, factprice - canUseGiftCardInfoBalance, 0, 0, canUseGiftCardInfoBalance, "0"); // 礼品卡支付+支付宝
                } else {
                    ToastUtils.showShortToast(getActivity(), "礼品卡余额不足，请选择另一种支付方式");
                    pay_btn.setClickable(true);
                }
            }
        } else if (balance >= factprice) { // ***************************************************** 余额够
            if (!canUseCoupons & !canUseGiftCard) { // 没有优惠券/礼品卡
                Log.d("支付", "11,3, 余额支付");
                payByYuE(3, factprice, 0, 0, "0"); // 余额支付
                return;
            }
            // The gift card is checked before the coupon here; a card short of the fare is topped
            // up from balance with type 8, e.g. fare 30 and card 12 take 18 from balance.
            if (canUseGiftCard) { //礼品卡
                if (canUseGiftCardInfoBalance >= factprice) { // 礼品卡余额＞费用
                    Log.d("支付", "12  4,礼品卡");
                    payByYuE(4, 0, 0, factprice, "0"); // 礼品卡支付
                } else {
                    Log.d("支付", "13  8，礼品卡+余额");
                    payByYuE(8, factprice - canUseGiftCardInfoBalance, 0, canUseGiftCardInfoBalance, "0"); // 余额+礼品卡
                }
            } else if (canUseCoupons) { // 优惠券
                // Percentage coupon with enough balance: the paid share comes from balance and the
                // discount is recorded as the coupon part, type 13.
                if (1 == DiscountCouponFragment.couponType) {
                    double price = 1 - DiscountCouponFragment.price / 100.0;
                    double discountPrice = factprice * price;
                    Log.d("支付", "14  13，优惠券+余额");
                    payByYuE(13, factprice - discountPrice, discountPrice, 0, DiscountCouponFragment.coupons_id);
                } else if (DiscountCouponFragment.price >= factprice) { // 优惠券＞费用
                    Log.d("支付", "15  5，优惠券");
                    payByYuE(5, 0, factprice, 0, DiscountCouponFragment.coupons_id);
                } else { // 优惠券+余额
                    Log.d("支付", "16  13，优惠券+余额");
                    payByYuE(13, factprice - DiscountCouponFragment.price, DiscountCouponFragment.price, 0, DiscountCouponFragment.coupons_id);
                }
            }
        } else { // *************************************************************************  余额不足
            // Balance is short: each choice first tries coupon or card plus balance, and only then
            // adds WeChat or Alipay for the remainder. Example: fare 50, balance 20, fixed coupon
            // 10: 20 + 10 is below 50, so the service gets 50 - 20 - 10 = 20 with type 14 or 15.
            if (canUseCoupons) { // 优惠券+余额
                if (1 == DiscountCouponFragment.couponType) {
                    double price = 1 - DiscountCouponFragment.price / 100.0;
                    double discountPrice = factprice * price;
                    // Example: fare 50, balance 20, an 80 percent coupon: the discount is 10 and
                    // the 40 left exceeds 20, so 50 - 20 - 10 = 20 goes to WeChat or Alipay.
                    if (balance >= (factprice - discountPrice)) {
                        Log.d("支付", "17  13，优惠券+余额");
                        payByYuE(13, factprice - discountPrice, discountPrice, 0, DiscountCouponFragment.coupons_id);
                    } else {
                        if (wc) {
                            Log.d("支付", "14，优惠券+余额+微信");
                            payByWeChat(14, factprice - balance - discountPrice, balance, discountPrice, 0, DiscountCouponFragment.coupons_id);
                        } else if (zfb) {
                            Log.d("支付", "18  15，优惠券+余额+支付宝");
                            payByZFB(15, factprice - balance - discountPrice, balance, discountPrice, 0, DiscountCouponFragment.coupons_id);
                        } else {
                            ToastUtils.showShortToast(getActivity(), "额度不足,无法支付");
                            pay_btn.setClickable(true);
                        }
                    }
                } else if (DiscountCouponFragment.price >= factprice) { // 优惠券＞费用
                    Log.d("支付", "19  5，优惠券");
                    payByYuE(5, 0, DiscountCouponFragment.price, 0, DiscountCouponFragment.coupons_id);
                    return;
                } else if (balance + DiscountCouponFragment.price >= factprice) { // 优惠券+余额
                    Log.d("支付", "20  13，优惠券+余额");
                    payByYuE(13, factprice - DiscountCouponFragment.price, DiscountCouponFragment.price, 0, DiscountCouponFragment.coupons_id);
                    return;
                } else {
                    if (wc) {
                        Log.d("支付", "21  14，优惠券+余额+微信");
                        payByWeChat(14, factprice - balance - DiscountCouponFragment.price, balance, DiscountCouponFragment.price, 0, DiscountCouponFragment.coupons_id);
                    } else if (zfb) {
                        Log.d("支付", "22  15，优惠券+余额+支付宝");
                        payByZFB(15, factprice - balance - DiscountCouponFragment.price, balance, DiscountCouponFragment.price, 0, DiscountCouponFragment.coupons_id);
                    } else {
                        ToastUtils.showShortToast(getActivity(), "额度不足,无法支付");
                        pay_btn.setClickable(true);
                    }
                }
            }
            // Gift card with short balance: the card alone, card plus balance (type 8), or card
            // plus balance plus WeChat (9) or Alipay (10). Example: fare 50, balance 20, card 15:
            // 35 is below 50, so 15 goes to the service.
            if (canUseGiftCard) {
                if (canUseGiftCardInfoBalance >= factprice) { // 礼品卡余额＞费用
                    Log.d("支付", "23  4,礼品卡");
                    payByYuE(4, 0, 0, factprice, "0"); // 礼品卡支付
                    return;
                } else if (balance + canUseGiftCardInfoBalance >= factprice) { // 礼品卡+余额
                    Log.d("支付", "24  8，礼品卡+余额");
                    payByYuE(8, factprice - canUseGiftCardInfoBalance, 0, canUseGiftCardInfoBalance, "0"); // 余额+礼品卡
                    return;
                } else {
                    if (wc) {
                        Log.d("支付", "25  9，礼品卡+余额+微信");
                        payByWeChat(9, factprice - balance - canUseGiftCardInfoBalance, balance, 0, canUseGiftCardInfoBalance, "0"); // 礼品卡+余额+微信
                    } else if (zfb) {
                        Log.d("支付", "26  10，礼品卡+余额+支付宝");
                        payByZFB(10, factprice - balance - canUseGiftCardInfoBalance, balance, 0, canUseGiftCardInfoBalance, "0"); // 礼品卡+余额+支付宝
                    } else {
                        ToastUtils.showShortToast(getActivity(), "额度不足,无法支付");
                        pay_btn.setClickable(true);
                    }
                }
            }
            // No coupon or card: balance plus WeChat (17) or Alipay (16) for factprice minus
            // balance, e.g. fare 50 and balance 20 send 30.
            if (!canUseCoupons && !canUseGiftCard) { // 没有优惠券/礼品卡
                if (wc) {
                    Log.d("支付", "27  17余额+微信");
                    payByWeChat(17, factprice - balance, balance, 0, 0, "0"); // 余额+微信
                } else if (zfb) {
                    Log.d("支付", "28  16 余额+支付宝");
                    payByZFB(16, factprice - balance, balance, 0, 0, "0"); // 余额+支付宝
                } else {
                    ToastUtils.showShortToast(getActivity(), "额度不足,无法支付");
                    pay_btn.setClickable(true);
                }
            }
        }
    }


    /**
     * Settles from internal sources without a third-party service. Charters use PayYuE only at
     * osid 9 and PayYuEBefore otherwise, ordinary rides use PayYuE and airport transfers
     * PayYuEBefore. Amounts are rounded to two decimals by doubleFormat, and rideid is parsed to
     * an Integer here, so it must be numeric.
     */
    private void payByYuE(int jiejishebeihaoleixing, double weixinlijin, double yuehuiyuanlijin, double lipinka, String coupons_id) {
        Call<PayYuEBean> payYuE;
        if (3 == stid || 4 == stid) { // 包车
            if (9 == JPushReceiver.osid) {
                payYuE = retrofit.create(PayYuE.class).call(
                        sessionId, //  token
                        usid, // 用户 ID
                        Integer.valueOf(JPushReceiver.rideid), // 行程 ID
                        jiejishebeihaoleixing, // 支付类型
                        "余额支付",
                        "用户余额支付",
                        0.0,
                        doubleFormat(weixinlijin),
                        doubleFormat(yuehuiyuanlijin),
                        doubleFormat(lipinka),
                        coupons_id // 优惠券 ID
                );
            } else {
                payYuE = retrofit.create(PayYuEBefore.class).call(
                        sessionId, //  token
                        usid, // 用户 ID
                        Integer.valueOf(JPushReceiver.rideid), // 行程 ID
                        jiejishebeihaoleixing, // 支付类型
                        "余额支付",
                        "用户余额支付",
                        0.0,
                        doubleFormat(weixinlijin),
                        doubleFormat(yuehuiyuanlijin),
                        doubleFormat(lipinka),
                        coupons_id // 优惠券 ID
                );
            }
        } else if (0 == stid) {
            payYuE = retrofit.create(PayYuE.class).call(
                    sessionId, //  token
                    usid, // 用户 ID
                    Integer.valueOf(JPushReceiver.rideid), // 行程 ID
                    jiejishebeihaoleixing, // 支付类型
                    "余额支付",
                    "用户余额支付",
                    0.0,
                    doubleFormat(weixinlijin),
                    doubleFormat(yuehuiyuanlijin),
                    doubleFormat(lipinka),
                    coupons_id // 优惠券 ID
            );
        } else { // 接送机支付前
            payYuE = retrofit.create(PayYuEBefore.class).call(
                    sessionId, //  token
                    usid, // 用户 ID
                    Integer.valueOf(JPushReceiver.rideid), // 行程 ID
                    jiejishebeihaoleixing, // 支付类型
                    "余额支付",
                    "用户余额支付",
                    0.0,
                    doubleFormat(weixinlijin),
                    doubleFormat(yuehuiyuanlijin),
                    doubleFormat(lipinka),
                    coupons_id // 优惠券 ID
            );
        }
        Log.e(TAG, "payByWeChat: " + stid);
        payYuE.enqueue(new Callback<PayYuEBean>() {
            @Override
            public void onResponse(@NonNull Call<PayYuEBean> call, @NonNull Response<PayYuEBean> response) {
                // The button is re-enabled first, whatever the reply says.
                pay_btn.setClickable(true);
                if (response.isSuccessful()) {
                    PayYuEBean body = response.body();
                    String msg = body.getMsg();
                    int ret = body.getRet();
                    // On success myOrderLal is cleared, the screen is reset, and
                    // impressionOrWatting fetches the order to choose between the rating popup and
                    // the waiting view.
                    if (ret == 200) {
                        ToastUtils.showShortToast(getActivity(), msg);
                        myOrderLal = false;
                        reset();
                        impressionOrWatting();
                    } else {
                        ToastUtils.showShortToast(getActivity(), msg);
                    }
                } else {
                    try {
                        Log.e(TAG, "errorBody: " + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<PayYuEBean> call, @NonNull Throwable t) {
                Log.e(TAG, "onFailure: " + t);
                pay_btn.setClickable(true);
            }
        });
    }

    /**
     * Same endpoint choice as payByYuE, written as nested conditionals over PayWeChat and
     * PayWeChatBefore, with rideid passed unchanged. The reply carries an H5 payment URL and a
     * trade number.
     */
    private void payByWeChat(int jiejishebeihaoleixing, double weixinlijin, double yuehuiyuanlijin, double chongzhibaolijin, double lipinkalijin, String couponid) {
        (3 == stid || 4 == stid ? // 包车
                9 == JPushReceiver.osid ?
                        retrofit.create(PayWeChat.class).call(
                                sessionId, //  token
                                usid, // 用户 ID
                                JPushReceiver.rideid, // 行程 ID
                                jiejishebeihaoleixing, // 支付类型
                                "微信支付",
                                "用户微信支付",
                                doubleFormat(weixinlijin),
                                doubleFormat(yuehuiyuanlijin),
                                doubleFormat(chongzhibaolijin),
                                doubleFormat(lipinkalijin),
                                couponid // 优惠券 ID
                        )
                        : retrofit.create(PayWeChatBefore.class).call(
                        sessionId, //  token
                        usid, // 用户 ID
                        JPushReceiver.rideid, // 行程 ID
                        jiejishebeihaoleixing, // 支付类型
                        "微信支付",
                        "用户微信支付",
                        doubleFormat(weixinlijin),
                        doubleFormat(yuehuiyuanlijin),
                        doubleFormat(chongzhibaolijin),
                        doubleFormat(lipinkalijin),
                        couponid // 优惠券 ID
                )
                : 0 == stid ?
                retrofit.create(PayWeChat.class).call(
                        sessionId, //  token
                        usid, // 用户 ID
                        JPushReceiver.rideid, // 行程 ID
                        jiejishebeihaoleixing, // 支付类型
                        "微信支付",
                        "用户微信支付",
                        doubleFormat(weixinlijin),
                        doubleFormat(yuehuiyuanlijin),
                        doubleFormat(chongzhibaolijin),
                        doubleFormat(lipinkalijin),
                        couponid // 优惠券 ID
                )
                : retrofit.create(PayWeChatBefore.class).call( // 接送机支付前
                sessionId, //  token
                usid, // 用户 ID
                JPushReceiver.rideid, // 行程 ID
                jiejishebeihaoleixing, // 支付类型
                "微信支付",
                "用户微信支付",
                doubleFormat(weixinlijin),
                doubleFormat(yuehuiyuanlijin),
                doubleFormat(chongzhibaolijin),
                doubleFormat(lipinkalijin),
                couponid // 优惠券 ID
        )).enqueue(new Callback<RechargeBean>() {
            @Override
            public void onResponse(@NonNull Call<RechargeBean> call, @NonNull Response<RechargeBean> response) {
                if (response.isSuccessful()) {
                    RechargeBean body = response.body();
                    String msg = body.getMsg();
                    int ret = body.getRet();
                    if (ret == 200) {
                        // 获取参数
                        RechargeBean.DataBean.DatabodyBean databody = body.getData().getDatabody();
                        // Stored so orderQueryWXH5, run from onResume when the user comes back
                        // from the payment app, can check this trade.
                        out_trade_no = databody.getOut_trade_no();
                        String mweb_url = databody.getWXres().getMweb_url();
                        // 判断是否安装微信客户端
                        if (CheckWQAvilible.isWeixinAvilible(Objects.requireNonNull(getActivity()))) {
                            //拼接支付完成后的跳转地址
                            String WeChat_URL = null;
                            try {
                                // A redirect_url parameter, URL-encoded as UTF-8, is appended to
                                // the H5 URL before it is loaded in main_pay_wv.
                                WeChat_URL = mweb_url + "&redirect_url=" + URLEncoder.encode("http://www.carservice.example", "utf-8");
                                // The button stays disabled on this path; orderQueryWXH5
                                // re-enables it when the fragment resumes.
                                loadWeChatURL(WeChat_URL); // 加载链接，跳转微信支付

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Without the WeChat app installed, nothing is loaded and the button
                            // is re-enabled with a toast.
                            pay_btn.setClickable(true);
                            ToastUtils.showShortToast(getActivity(), "未检测到微信");
                        }
                    } else {
                        pay_btn.setClickable(true);
                        ToastUtils.showShortToast(getActivity(), msg);
                    }
                } else {
                    pay_btn.setClickable(true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RechargeBean> call, @NonNull Throwable t) {
                pay_btn.setClickable(true);
            }

        });
    }

    /**
     * Runs on every onResume with the last out_trade_no, including the initial empty one. Only a
     * trade_state of SUCCESS ends the order on screen; any other state leaves the payment panel as
     * it is. The button is re-enabled on any reply or failure.
     */
    private void orderQueryWXH5() {
        MainActivity.retrofit.create(orderQueryWXH5.class).call(out_trade_no).enqueue(new Callback<QueryWXH5Bean>() {
            @Override
            public void onResponse(@NonNull Call<QueryWXH5Bean> call, @NonNull Response<QueryWXH5Bean> response) {
                pay_btn.setClickable(true);
                if (response.isSuccessful()) {
                    QueryWXH5Bean body = response.body();
                    int ret = body.getRet();
                    if (200 == ret) {
                        String trade_state = body.getData().getDatabody().getWXres().getTrade_state();
                        if ("SUCCESS".equals(trade_state)) {
                            myOrderLal = false;
                            reset();
                            impressionOrWatting();
                        }
                    }
                } else {
                    try {
                        Log.e(TAG, "onResponse: " + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<QueryWXH5Bean> call, @NonNull Throwable t) {
                pay_btn.setClickable(true);
            }
        });
    }

    /**
     * Checks for the Alipay app, then asks the server for a signed order string with the same
     * endpoint choice as payByWeChat. payThread is created after enqueue and started from the
     * reply callback, which is delivered on the main thread after this method returns, so the
     * thread exists by then.
     */
    private void payByZFB(final int jiejishebeihaoleixing, double zfblijin, double yuehuiyuanlijin, double chongzhibaolijin, double lipinkalijin, String couponid) {
        if (CheckWQAvilible.isAliPayAvailable(Objects.requireNonNull(getActivity()))) {
            (3 == stid || 4 == stid ? // 包车
                    9 == JPushReceiver.osid ?
                            retrofit.create(PayZFB.class).call(
                                    sessionId, //  token
                                    usid, // 用户 ID
                                    JPushReceiver.rideid, // 行程 ID
                                    jiejishebeihaoleixing, // 支付类型
                                    "支付宝支付",
                                    "用户支付宝支付",
                                    doubleFormat(zfblijin),
                                    doubleFormat(yuehuiyuanlijin),
                                    doubleFormat(chongzhibaolijin),
                                    doubleFormat(lipinkalijin),
                                    couponid // 优惠券 ID
                            )
                            : retrofit.create(PayZFBBefore.class).call(
                            sessionId, //  token
                            usid, // 用户 ID
                            JPushReceiver.rideid, // 行程 ID
                            jiejishebeihaoleixing, // 支付类型
                            "支付宝支付",
                            "用户支付宝支付",
                            doubleFormat(zfblijin),
                            doubleFormat(yuehuiyuanlijin),
                            doubleFormat(chongzhibaolijin),
                            doubleFormat(lipinkalijin),
                            couponid // 优惠券 ID
                    )
                    : 0 == stid
                    ? retrofit.create(PayZFB.class).call(
                    sessionId, //  token
                    usid, // 用户 ID
                    JPushReceiver.rideid, // 行程 ID
                    jiejishebeihaoleixing, // 支付类型
                    "支付宝支付",
                    "用户支付宝支付",
                    doubleFormat(zfblijin),
                    doubleFormat(yuehuiyuanlijin),
                    doubleFormat(chongzhibaolijin),
                    doubleFormat(lipinkalijin),
                    couponid // 优惠券 ID
            )
                    : retrofit.create(PayZFBBefore.class).call( // 接送机支付前
                    sessionId, //  token
                    usid, // 用户 ID
                    JPushReceiver.rideid, // 行程 ID
                    jiejishebeihaoleixing, // 支付类型
                    "支付宝支付",
                    "用户支付宝支付",
                    doubleFormat(zfblijin),
                    doubleFormat(yuehuiyuanlijin),
                    doubleFormat(chongzhibaolijin),
                    doubleFormat(lipinkalijin),
                    couponid // 优惠券 ID
            )
            ).enqueue(new Callback<RechargeZFBBean>() {
                @Override
                public void onResponse(@NonNull Call<RechargeZFBBean> call, @NonNull Response<RechargeZFBBean> response) {
                    if (response.isSuccessful()) {
                        RechargeZFBBean body = response.body();
                        int ret = body.getRet();
                        String msg = body.getMsg();
                        if (200 == ret) {
                            String s = body.getData().getDatabody().getAliPayRes();
                            Log.e(TAG, "aliPayRes: " + s);
                            // orderInfo is a field read by payRunnable on the background thread
                            // once payThread starts.
                            orderInfo = s;
                            // 调用支付宝支付
                            payThread.start();
                        } else {
                            pay_btn.setClickable(true);
                            ToastUtils.showShortToast(getActivity(), msg);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<RechargeZFBBean> call, Throwable t) {
                    pay_btn.setClickable(true);
                }
            }); // 支付宝支付
            // PayTask.payV2 blocks, so it runs off the main thread; resultStatus 9000 is Alipay's
            // success code. reset and the failure toast are posted to the UI thread with
            // runOnUiThread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // A missing resultStatus makes requireNonNull throw, and a non-numeric one
                    // makes parseInt throw.
                    if (9000 == Integer.parseInt(Objects.requireNonNull(result.get("resultStatus")))) {
                        pay_btn.setClickable(true);
                        myOrderLal = false;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                reset();
                            }
                        });
                        impressionOrWatting();
                    } else {
                        pay_btn.setClickable(true);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast(getContext(), "支付失败");
                            }
                        });
                    }
                }
            };
            // A new Thread is built on each call, since a Thread can be started only once.
            payThread = new Thread(payRunnable); // 创建支付线程
        } else {
            pay_btn.setClickable(true);
            ToastUtils.showShortToast(getActivity(), "未监测到支付宝");
        }
    }

    private Thread payThread;
    private String orderInfo = "";

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWeChatURL(String WeChat_URL) {
        //设置 Referer
        Map<String, String> map = new HashMap<>();
        map.put("Referer", "http://www.carservice.example");
        main_pay_wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Pages with certificate errors are not loaded; the handler cancels them.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //判断是否是微信支付
                if (url.startsWith("weixin://wap/pay?")) {
                    // The payment link is handed to the system with ACTION_VIEW, which opens the
                    // WeChat app, and the screen is reset at once; the outcome is checked by
                    // orderQueryWXH5 on resume.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    reset();
                    return true;
                }
                // Other URLs get the default handling, which lets the WebView load them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        main_pay_wv.getSettings().setJavaScriptEnabled(true);
        main_pay_wv.loadUrl(WeChat_URL, map);
    }

    /**
     * Fetches the current order by rideorderid and reads its first ride: ordinary rides and
     * charters whose osid is not 1 get the rating popup, while charters at osid 1 and airport
     * transfers return to the waiting view.
     */
    private void impressionOrWatting() {
        Call<OrderInfoBase> retrofitCall = MainActivity.retrofit.create(MyOrderLal.class).call(
                MainActivity.sessionId, 1, 1, JPushReceiver.rideorderid);
        retrofitCall.enqueue(new Callback<OrderInfoBase>() {
            @Override
            public void onResponse(@NonNull Call<OrderInfoBase> call, @NonNull Response<OrderInfoBase> response) {
                if (response.isSuccessful()) {
                    OrderInfoBase body = response.body();
                    int ret = Objects.requireNonNull(body).getRet();
                    if (200 == ret) {
                        // An empty ride list throws here, and the reply is then dropped.
                        OrderInfoBase.Data.DataBody.RideInfoList rideInfoListBean =
                                body.getData().getDatabody().getRideInfoList().get(0); // 行程详情
                        // This local stid is the order's own type and hides the field of the same
                        // name.
                        int stid = rideInfoListBean.getStid();
                        int osid = rideInfoListBean.getOsid();
                        if (0 == stid) {
                            showImpressionPop();
                        } else if (3 == stid || 4 == stid) {
                            if (1 != osid) {
                                showImpressionPop();
                            } else {
                                showWatting();
                            }
                        } else {
                            showWatting();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrderInfoBase> call, @NonNull Throwable t) {

            }
        });
    }

    private void showImpressionPop() {
        // The rating popup is skipped while the field stid is 1, 2 or 3, so only ordinary rides
        // (0) and half-day charters (4) see it.
        if (1 == stid || 2 == stid || 3 == stid) {
            return;
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.impression_layout, null, false);
        GridView grid = inflate.findViewById(R.id.impression_gridView);
        final TextView impression_tv = inflate.findViewById(R.id.impression_tv);
        impressionRatingBar = inflate.findViewById(R.id.impression_rating);
        impressionRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // A rating of 0 is bumped back to 1, so the lowest score that can be submitted is
                // 1; ratings 1 to 5 set the matching caption.
                int intRating = (int) rating;
                switch (intRating) {
                    case 0:
                        impressionRatingBar.setRating(1);
                        break;
                    case 1:
                        impression_tv.setText(getResources().getString(R.string.impression1));
                        break;
                    case 2:
                        impression_tv.setText(getResources().getString(R.string.impression2));
                        break;
                    case 3:
                        impression_tv.setText(getResources().getString(R.string.impression3));
                        break;
                    case 4:
                        impression_tv.setText(getResources().getString(R.string.impression4));
                        break;
                    case 5:
                        impression_tv.setText(getResources().getString(R.string.impression5));
                        break;
                }
            }
        });
        impression_edittext = inflate.findViewById(R.id.impression_edittext);
        // The close and submit buttons are routed through clickListener's impression_dismiss and
        // impression_btn cases.
        inflate.findViewById(R.id.impression_dismiss).setOnClickListener(clickListener);
        inflate.findViewById(R.id.impression_btn).setOnClickListener(clickListener);
        Call<ImpressionListBean> getImpression = MainActivity.retrofit.create(GetImpression.class).call();
        getImpression.enqueue(new Callback<ImpressionListBean>() {
            @Override
            public void onResponse(Call<ImpressionListBean> call, Response<ImpressionListBean> response) {
                if (response.isSuccessful()) {
                    ImpressionListBean body = response.body();
                    String msg = body.getMsg();
                    if (200 == body.getRet()) {
                        final List<ImpressionListBean.DataBean.DatabodyBean.UserAndDriverImpressionListBean> userAndDriverImpressionList =
                                body.getData().getDatabody().getUserAndDriverImpressionList();// 数值
                        MainFragment.this.userAndDriverImpressionList = userAndDriverImpressionList;
                        ImpressionAdapter impressionAdapter = new ImpressionAdapter(getActivity(), userAndDriverImpressionList);
                        // 初始化 adapter
                        grid.setAdapter(impressionAdapter);
                        // Preference keys "1" up to the tag count are cleared, so tags chosen for
                        // an earlier rating are not sent again; submitImpression reads the same
                        // keys.
                        for (int i = 1; i <= userAndDriverImpressionList.size(); i++) {
                            //  清除已选标签
                            SharedPreferencesUtils.removeValue(String.valueOf(i));
                        }
                    } else {
                        Log.e(TAG, "showImpressionPop: " + msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<ImpressionListBean> call, Throwable t) {

            }
        });
        // Focusable popup, full width, shown at the bottom of the window; it is created before the
        // tag list arrives, and the grid fills in when the reply comes.
        impressionPop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        impressionPop.setBackgroundDrawable(new BitmapDrawable());
        // 显示在布局的底部
        impressionPop.showAtLocation(fragment_main_rgp, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 提交印象
     */
    private void submitImpression() {
        // Clears osid to -1, joins the stored tag value of each key 1 to n with commas, and sends
        // them with the star rating, the comment, the driver id and the order id. Example: keys 1
        // and 3 holding A and C give "A,C," and then "A,C".
        JPushReceiver.osid = -1;
        // 评价标签
        String impression_str = "";
        if (null != userAndDriverImpressionList && !userAndDriverImpressionList.isEmpty()) {
            for (int i = 1; i <= userAndDriverImpressionList.size(); i++) {
                //  处理标签数据
                String impressionValue = SharedPreferencesUtils.getStringValue(getActivity(), String.valueOf(i), null);
                if (impressionValue != null) {
                    impression_str += impressionValue + ",";
                }
            }
        }
        if (!"".equals(impression_str)) {
            // Drops the trailing comma; with no tags chosen the string stays empty.
            impression_str = impression_str.substring(0, impression_str.length() - 1);
        }
        // 分数
        int rating = (int) impressionRatingBar.getRating();
        // 评论
        String comment = impression_edittext.getText().toString();
        Log.e(TAG, "submitImpression: " + rating + "  >>>>>  " + impression_str + "  >>>>>  " + comment);
        Call<BaseBean> submit = MainActivity.retrofit.create(SubmitImpression.class).call(MainActivity.sessionId,
                did, // 司机 ID
                JPushReceiver.rideorderid, // 订单 ID
                impression_str, // 评价标签
                rating, // 评价分数
                comment // 评论
        );
        submit.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(@NonNull Call<BaseBean> call, @NonNull Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean body = response.body();
                    int ret = Objects.requireNonNull(body).getRet();
                    String msg = body.getMsg();
                    if (200 == ret) {
                        ToastUtils.showShortToast(getActivity(), "评价成功");
                        impressionPop.dismiss();
                        // On success the popup closes and reset returns to the booking screen.
                        reset();
                    } else {
                        ToastUtils.showShortToast(getActivity(), msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Pickup shows the flight-number row and sets stid 1; drop-off hides it and sets stid 2.
        switch (checkedId) {
            case R.id.fragment_main_jie_ji:
                hang_ban_hao_ll.setVisibility(View.VISIBLE);
                stid = 1;
                break;
            case R.id.fragment_main_song_ji:
                hang_ban_hao_ll.setVisibility(View.GONE);
                stid = 2;
                break;
        }
    }

    /**
     * 获取区域code
     */
    DistrictSearch.OnDistrictSearchListener onDistrictSearchListener = new DistrictSearch.OnDistrictSearchListener() {

        @Override
        public void onDistrictSearched(DistrictResult districtResult) {
            // 1000 is the success code; the first district's adcode becomes areaCode, which
            // submitOrder sends with each order.
            if (1000 == districtResult.getAMapException().getErrorCode()) {
                areaCode = districtResult.getDistrict().get(0).getAdcode();
            } else {
                Log.e(TAG, "网络请求失败");
            }

        }
    };

    private void getAreacode(String area) {
        // A new DistrictSearch is created on each call, that is after every successful location
        // fix.
        DistrictSearch search = new DistrictSearch(getActivity());

        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
        districtSearchQuery.setKeywords(area);//传入关键字
        search.setQuery(districtSearchQuery);
        search.setOnDistrictSearchListener(onDistrictSearchListener);
        search.searchDistrictAsyn();//异步搜索
    }

    RouteSearch.OnRouteSearchListener mOnRouteSearchListener = new RouteSearch.OnRouteSearchListener() {
        @Override
        public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
            // Handles every route drawPath asks for, booking routes as well as driver-to-passenger
            // and driver-to-destination routes, and tells them apart only by JPushReceiver.osid.
            // Only the first path is used, and its steps' polylines are joined into one point
            // list.
            if (errorCode == 1000) {
                DrivePath drivePath = result.getPaths().get(0);
                List<DriveStep> steps = result.getPaths().get(0).getSteps();
                List<LatLonPoint> latLonPoints = new ArrayList<>();
                for (DriveStep item : steps) {
                    List<LatLonPoint> pathCollection = item.getPolyline();
                    latLonPoints.addAll(pathCollection);
                }
                List<LatLng> routePoints = new ArrayList<>();
                for (LatLonPoint lonLatPoint : latLonPoints) {
                    LatLng routePoint = new LatLng(lonLatPoint.getLatitude(), lonLatPoint.getLongitude());
                    routePoints.add(routePoint);
                }
                // On the first route after isFirst is set, the map is cleared and the route and a
                // moving car are drawn, with the start icon at the route's end while the driver is
                // coming (osid 3) and the end icon while serving (osid 5).
                if (isFirst) {
                    aMap.clear();
                    if (JPushReceiver.osid == 3) {
                        initsmoothMove(routePoints, R.mipmap.place_start);
                    } //司机已接单
                    if (JPushReceiver.osid == 5) {
                        initsmoothMove(routePoints, R.mipmap.place_end);
                    } //服务中
                }
                //距离处理
                float distance = drivePath.getDistance() / 1000;
                // getDistance is in metres; kilometres are shown with two decimals, and routes
                // under 1000 m are shown as whole metres. Example: 2346 m shows 2.35 with the
                // kilometre unit, and 640.4 m shows 640 with m.
                DecimalFormat df = new DecimalFormat("#0.00");
                String distanceval = df.format(drivePath.getDistance() / 1000);
                unit_tv.setText("公里");
                if (drivePath.getDistance() < 1000) {
                    int distance1 = Math.round(drivePath.getDistance());
                    distanceval = distance1 + "";
                    unit_tv.setText("m");
                }
                timeTotal = drivePath.getDuration();
                if (3 == JPushReceiver.osid) { //司机已接单
                    yuyue_success_ll.setVisibility(View.GONE);
                    main_sj_distance_ll.setVisibility(View.VISIBLE);
                    Log.e("drawPath", "onDriveRouteSearched: 司机已接单正在接乘客的路上");
                    distance_start_tv.setText("距您");
                    main_sj_distance.setText(distanceval);
                    // Minutes use integer division, and one minute or less shows the
                    // under-a-minute text: 119 s gives 1 and so that text, while 125 s gives 2
                    // minutes.
                    main_sj_time.setText((timeTotal / 60 > 1 ? (timeTotal / 60) + "分钟" : "不足一分钟") + "");
                } else if (5 == JPushReceiver.osid) { // 司机接到乘客开始前往乘客目的地
                    main_sj_distance_ll.setVisibility(View.VISIBLE);
                    yuyue_success_ll.setVisibility(View.GONE);
                    Log.e("drawPath", "onDriveRouteSearched: 司机接到乘客服务中");
                    distance_start_tv.setText("距离目的地");
                    main_sj_distance.setText(distanceval);
                    main_sj_time.setText((timeTotal / 60 > 1 ? (timeTotal / 60) + "分钟" : "不足一分钟") + "");
                } else if (8 == JPushReceiver.osid) { // 司机已到达等待乘客上车
                    yuyue_success_ll.setVisibility(View.VISIBLE);
                    main_sj_distance_ll.setVisibility(View.GONE);
                } else { // 预估费用，下单
                    // Any other status is treated as booking: distancetotal is rounded half-up to
                    // two decimals, and a price estimate is requested only when osid is 1000, set
                    // by the car destination button.
                    Log.e("drawPath", "onDriveRouteSearched: 预估价格下单");
                    distancetotal = new BigDecimal(distance).setScale(2, BigDecimal.ROUND_HALF_UP);
                    if (1000 == JPushReceiver.osid) {
                        getRideYuSuanPrice(distancetotal, timeTotal);
                    }
                }
            }
        }

        @Override
        public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        }
    };

    /**
     * Asynchronous; a new RouteSearch is created per call with the default single driving strategy
     * and no waypoints or avoid areas, and the result arrives in mOnRouteSearchListener.
     */
    public void drawPath(LatLonPoint latLonA, LatLonPoint latLonB) {
        RouteSearch routeSearch = new RouteSearch(getActivity());
        routeSearch.setRouteSearchListener(mOnRouteSearchListener);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(latLonA, latLonB);
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, "");
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }

    private SmoothMoveMarker moveMarker;

    /**
     * Does nothing until initsmoothMove has created moveMarker; after that it restarts the car at
     * the first point and animates it over all points in 8 seconds.
     */
    private void smoothMove(List<LatLng> points) {
        if (moveMarker != null) {
            moveMarker.setPosition(points.get(0));
            moveMarker.setPoints(points);
            moveMarker.setTotalDuration(8);
            moveMarker.startSmoothMove();
        }
    }

    /**
     * 绘制轨迹并初始化平滑移动的小车
     */
    private void initsmoothMove(List<LatLng> points, int pointImage) {
        // Draws the textured route, fits the camera to every point with 100-pixel padding, puts
        // the given icon at the last point and loads the moving car with the route without
        // starting it; clearing isFirst keeps later routes from redrawing this.
        addPolylineInPlayGround(points);
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            builder.include(points.get(i));
        }
        LatLngBounds bounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));

        moveMarker = new SmoothMoveMarker(aMap);
        moveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.car_marker));
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(Objects.requireNonNull(getActivity()).getResources(), pointImage)));
        options.position(points.get(points.size() - 1));
        aMap.addMarker(options);
        moveMarker.setPoints(points);
        moveMarker.setTotalDuration(8);
        isFirst = false;

    }

    /**
     * Driver points from the previous poll; its last point is put in front of the next batch so
     * each animation starts where the previous one ended.
     */
    private List<LatLng> savePoints = new ArrayList<>();

    /**
     * @return 底部类型栏是否不可见
     */
    public boolean getRGPVisibility() {
        // True when the service-type bar is not VISIBLE, which includes INVISIBLE as well as GONE.
        return !(fragment_main_rgp.getVisibility() == View.VISIBLE);
    }

    /**
     * A 50-pixel-wide gradient polyline drawn with the custtexture_newgreen texture.
     */
    private void addPolylineInPlayGround(List<LatLng> latLngList) {
        aMap.addPolyline((new PolylineOptions())
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture_newgreen))
                .addAll(latLngList).useGradient(true).width(50));
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only sessions with a non-empty id post check_jump, and the 50 ms delay lets the
            // current text change finish first.
            if (sessionId.length() > 0) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent("check_jump"));
                    }
                }, 50);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.e("bindView", "afterTextChanged: " + s.length());
            // Any coupon text ticks the coupon box and unticks the gift card; empty text unticks
            // the coupon box only.
            if (s.length() > 0) {
                canUseCoupons_cb.setChecked(true);
                canUseGiftCard_cb.setChecked(false);
            } else {
                canUseCoupons_cb.setChecked(false);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent messageEvent) {
        // Receives order status changes on the main thread; each case shows the matching view and
        // starts or stops the 8-second driver polling. The canceled and airport-finished cases
        // fully leave the order, restoring the normal location style and resetting the screen.
        String message = messageEvent.getMessage();
        switch (message) {
            case "order_recepted": // 行程已接单
                myOrderLal = false;
                showOrderAccepted();
                // showOrderAccepted has already scheduled r; for ordinary rides it is scheduled
                // once more and the driver's position is fetched at once.
                if (stid == 0) {
                    mHandler.postDelayed(r, 1);
                    getDriverLacation(null, null);
                }
                break;
            case "driver_passenger": // 司机接到乘客
                showOrderAccepted();
                mHandler.postDelayed(r, 1);
                getDriverLacation(null, null);
                break;
            case "order_finished_unpay": // 行程结束未支付
                // Polling stops and isFirst is set, so the next route result clears and redraws
                // the map.
                mHandler.removeCallbacks(r);
                isFirst = true;
                myOrderLal = false;
                showPay();
                break;
            case "driver_arrived": // 司机到达预约地点
                myOrderLal = false;
                showDriverArrived();
                mHandler.removeCallbacks(r);
                break;
            case "begin_service": // 服务开始
                myOrderLal = false;
                showInService();
                isFirst = true;
                break;
            case "order_finished_airport": // 接机行程结束
                // Leaving service lets camera moves reload nearby drivers again, and setUpMap then
                // picks the normal location style.
                isInService = false;
                isFirst = true;
                mHandler.removeCallbacks(r);
                setUpMap();
                reset();
                break;
            case "order_canceled": // 行程取消
                isInService = false;
                mHandler.removeCallbacks(r);
                isFirst = true;
                setUpMap();
                reset();
                break;
        }
    }

    /**
     * Created with the looper of the thread that builds the fragment, so r and its reposts run
     * there.
     */
    private Handler mHandler = new Handler();
    // 每 8 秒刷新司机位置
    private Runnable r = new Runnable() {
        @Override
        public void run() {
            // For charters the driver is fetched only while in service (osid 5); other orders are
            // fetched on every tick.
            if (3 == stid || 4 == stid) {
                if (5 == JPushReceiver.osid) {
                    getDriverLacation(null, null);
                }
            } else {
                getDriverLacation(null, null);
            }
            // Reposting itself means only removeCallbacks(r) stops the polling.
            mHandler.postDelayed(this, 8000);
        }

    };

    /**
     * @return 当前时间前五秒与后一天时间范围
     */
    private TimeHorizon getTimeHorizon() {
        // Builds a window from 5 seconds before now to one day, 86,400,000 ms, after now,
        // formatted with the pattern shown.
        Date date = new Date();
        long oneDayMs = 86400000;
        long fiveSecond = 5000l;//前5秒
        Date beforeDate = new Date(date.getTime() - fiveSecond);
        Date afterDate = new Date(date.getTime() + oneDayMs);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd :hh:mm:ss");
        String beginTime = (formatter.format(beforeDate));
        String endTime = (formatter.format(afterDate));

        return new TimeHorizon(beginTime, endTime);
    }

    /**
     * 获取司机位置
     */
    private void getDriverLacation(String start_time, String end_time) {
        // Fetches the driver's points for the current order with both time bounds null; the first
        // point is used as the driver's current position and route origin.
        Call<DriverLalBean> call = MainActivity.retrofit.create(GetDriverLal.class).call(
                MainActivity.sessionId, 1, 1, JPushReceiver.rideorderid, start_time, end_time);
        call.enqueue(new Callback<DriverLalBean>() {
            @Override
            public void onResponse(@NonNull Call<DriverLalBean> call, @NonNull Response<DriverLalBean> response) {
                if (response.isSuccessful()) {
                    DriverLalBean body = response.body();
                    int ret = Objects.requireNonNull(body).getRet();
                    if (200 == ret) {
                        List<DriverLalBean.DataBean.DatabodyBean.DriverLocationListBean> list =
                                body.getData().getDatabody().getDriverLocationList();
                        // An empty list only logs; the car animation and distance fields keep
                        // their last values.
                        if (list.size() > 0) {
                            DriverLalBean.DataBean.DatabodyBean.DriverLocationListBean locationBean = list.get(0);
                            double Latitude = locationBean.getLatitude();
                            double Longitude = locationBean.getLongitude();
                            LatLonPoint from = new LatLonPoint(Latitude, Longitude);
                            List<LatLng> pointsList = new ArrayList<>();
                            for (DriverLalBean.DataBean.DatabodyBean.DriverLocationListBean item : list) {
                                double longitude = item.getLongitude();
                                double latitude = item.getLatitude();
                                pointsList.add(new LatLng(latitude, longitude));
                            }
                            // The last point of the previous batch is put first, so the animation
                            // continues from where the car was drawn.
                            if (savePoints.size() > 0) {
                                pointsList.add(0, savePoints.get(savePoints.size() - 1));
                            }
                            smoothMove(pointsList);
                            savePoints.clear();
                            savePoints.addAll(pointsList);
                            // osid -1 means no active order, so no route is drawn; statuses 3 and
                            // 11 route the driver to the device position, any other status to the
                            // chosen destination.
                            if (JPushReceiver.osid != -1) {
                                if (JPushReceiver.osid == 3 || JPushReceiver.osid == 11) {//司机已接单
                                    drawPath(from, startLatLonPoint); // 司机位置到乘客
                                } else {
                                    drawPath(from, endLatLonPoint); // 司机位置到目的地
                                }
                            }
                        } else {
                            Log.e(TAG, "onResponse: 暂无司机位置信息");
                        }
                    }
                } else {
                    try {
                        Log.e(TAG, "onResponse: " + Objects.requireNonNull(response.errorBody()).string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DriverLalBean> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t);
            }
        });
    }

    /**
     * 获取用户钱包信息
     */
    private void getUserPropeForPay() {
        // Sends stid, factprice and rideid; the reply sets canUseGiftCardInfoBalance, used by
        // payOrder, and shows the coupon count. A gift-card balance of zero or less makes its box
        // INVISIBLE, and no usable coupons makes the coupon box GONE.
        retrofit.create(GetUserPropeForPay.class).call(sessionId,
                MainActivity.usid,
                stid,
                factprice,
                JPushReceiver.rideid)
                .enqueue(new Callback<GetUserPropeForPayBean>() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onResponse(@NonNull Call<GetUserPropeForPayBean> call, @NonNull Response<GetUserPropeForPayBean> response) {
                        if (response.isSuccessful()) {
                            GetUserPropeForPayBean body = response.body();
                            if (200 == Objects.requireNonNull(body).getRet()) {
                                main_pay_yue_tv.setText("¥" + usbalance);
                                GetUserPropeForPayBean.DataBean.DatabodyBean databody = body.getData().getDatabody();
                                // The count is only used for the label and for hiding the coupon
                                // box; the coupon's value comes from DiscountCouponFragment's
                                // static fields.
                                int couponAmout = databody.getCanUseCouponsItemsSum();
                                canUseGiftCardInfoBalance = databody.getCanUseGiftCardInfoBalance();//礼品卡余额
                                if (canUseGiftCardInfoBalance <= 0)
                                    canUseGiftCard_cb.setVisibility(View.INVISIBLE);//礼品卡余额
                                if (couponAmout > 0) { // 可用优惠券数量
                                    main_pay_coupons_tv.setText(couponAmout + "张可用");
                                } else {
                                    main_pay_coupons_tv.setText("无可用优惠券");
                                    canUseCoupons_cb.setVisibility(View.GONE);
                                }
                                main_pay_canUseGiftCard.setText("余额" + canUseGiftCardInfoBalance + "，不提供发票");
                            }

                        } else {
                            try {
                                Log.e(TAG, "onResponse: " + Objects.requireNonNull(response.errorBody()).string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetUserPropeForPayBean> call, Throwable t) {
                        Log.e(TAG, "onFailure: " + t);
                    }
                });
    }

    /**
     * 获取当前订单详情
     */
    private void setOrderLalData() {
        // Loads the current order and copies its first ride's driver, car, phone, fare parts and
        // times into fields and views. Which views are filled depends on JPushReceiver.osid when
        // the reply arrives, not on which show method called it.
        Call<OrderInfoBase> retrofitCall = MainActivity.retrofit.create(MyOrderLal.class).call(
                MainActivity.sessionId, 1, 1, JPushReceiver.rideorderid);
        Log.e(TAG, "setOrderLalData: " + JPushReceiver.rideorderid);
        retrofitCall.enqueue(new Callback<OrderInfoBase>() {
            String carnumber;
            String dNickName;
            OrderInfoBase.Data.DataBody.RideInfoList.Driver.CarMessage carMessage;
            String carinfopicurl;
            String ctype;
            OrderInfoBase.Data.DataBody.RideInfoList.CallBinderStream callBinderStream;
            String car_type;
            OrderInfoBase.Data.DataBody.RideInfoList.UserinfoTaxiPayMentOrder userinfoTaxiPayMentOrder;

            @Override
            @SuppressLint("SetTextI18n")
            public void onResponse(@NonNull Call<OrderInfoBase> call, @NonNull Response<OrderInfoBase> response) {
                if (response.isSuccessful()) {
                    response.toString();
                    OrderInfoBase body = response.body();
                    int ret = body.getRet();
                    int rideStid = -1;
                    if (200 == ret) {
                        OrderInfoBase.Data.DataBody.RideInfoList rideInfoListBean =
                                body.getData().getDatabody().getRideInfoList().get(0);
                        OrderInfoBase.Data.DataBody.RideInfoList.Driver driver = rideInfoListBean.getDriver();
                        // Driver, car, phone and type-specific fare fields are read only when a
                        // driver is attached; the route names, duration and fare parts below are
                        // read either way.
                        if (null != driver) {
                            dNickName = driver.getDNickName();
                            carMessage = driver.getCarMessage();
                            if (null != carMessage) {
                                did = carMessage.getDid();
                                ctype = carMessage.getCartype().getCtype();
                                carnumber = carMessage.getCarnumber();
                                car_type = carMessage.getVehicleColor() + "·" + carMessage.getCmname();
                                carinfopicurl = carMessage.getCarInfo().getCarinfopicurl();
                                Log.e("onResponse", "onResponse: " + carinfopicurl);
                            }
                            userinfoTaxiPayMentOrder = rideInfoListBean.getUserinfoTaxiPayMentOrder();
                            if (null != rideInfoListBean.getUserinfoTaxiPayMentOrderSup()) {
                                // secondPrice keeps its previous value when the ride has no
                                // supplementary order.
                                secondPrice = rideInfoListBean.getUserinfoTaxiPayMentOrderSup().getFactprice();
                            }
                            callBinderStream = rideInfoListBean.getCallBinderStream();
                            isChartered = (4 == rideInfoListBean.getStid() || 3 == rideInfoListBean.getStid()) ? true : false;
                            rideStid = rideInfoListBean.getStid();
                            // Airport transfers take factprice from the supplementary order;
                            // charters and ordinary rides take it from the main payment order.
                            switch (rideStid) {
                                case 1: // 接机
                                    factprice = rideInfoListBean.getUserinfoTaxiPayMentOrderSup().getFactprice();
                                    break;
                                case 2: // 送机
                                    factprice = rideInfoListBean.getUserinfoTaxiPayMentOrderSup().getFactprice();
                                    break;
                                case 3: // 日租
                                    factprice = userinfoTaxiPayMentOrder.getFactprice();
                                    break;
                                case 4: // 半日租
                                    factprice = userinfoTaxiPayMentOrder.getFactprice();
                                    break;
                                case 0: //正常订单
                                    factprice = userinfoTaxiPayMentOrder.getFactprice();
                                    break;
                            }
                            // A non-empty virtual number is preferred; an empty one, or no call
                            // binding at all, falls back to the driver's own phone.
                            if (null != callBinderStream) {
                                String virtualMobile = callBinderStream.getVirtualMobile();
                                if (virtualMobile.length() > 0) {
                                    sj_phone = virtualMobile;
                                } else {
                                    sj_phone = driver.getDphone();
                                }
                            } else {
                                sj_phone = driver.getDphone();
                            }
                        }
                        ridechufadi = rideInfoListBean.getRidechufadi();
                        ridemudidi = rideInfoListBean.getRidemudidi();
                        drivemile = rideInfoListBean.getDrivemile() + "公里";
                        double drivetime = rideInfoListBean.getDrivetime();
                        // drivetime is in seconds: 3725 gives 1 hour and 2 minutes, 125 gives 2
                        // minutes with no hour part.
                        int hours = (int) (drivetime / 60 / 60);
                        int minutes = (int) (drivetime / 60) % 60;
                        if (hours > 0) {
                            MainFragment.this.drivetime = hours + "小时" + minutes + "分钟";
                        } else {
                            MainFragment.this.drivetime = minutes + "分钟";
                        }
                        otherupprice = rideInfoListBean.getUserinfoTaxiPayMentOrder().getOtherupprice();//其他费用
                        shareHighwayToll = rideInfoListBean.getUserinfoTaxiPayMentOrder().getShareHighwayToll();//共享路桥费
                        parkingrate = rideInfoListBean.getUserinfoTaxiPayMentOrder().getParkingrate();//停车费
                        // carfare comes from the main order for ordinary rides and from the
                        // supplementary order for the other types.
                        carfare = rideInfoListBean.getStid() == 0 ? rideInfoListBean.getUserinfoTaxiPayMentOrder().getCarfare() : rideInfoListBean.getUserinfoTaxiPayMentOrderSup().getCarfare();
                        // Cases 2, 10 and 4 fill the cancelled card, with the planned time
                        // formatted as month, day, hour and minute; 3, 5, 6 and 8 fill the driver
                        // card.
                        switch (JPushReceiver.osid) {
                            case 2: // 已取消
                            case 10: // 已取消
                                if (null != ctype) {
                                    canceled_cartype.setText(ctype);
                                }
                                canceled_time_tv.setText(
                                        DateUtils.dateToString("MM月dd日 HH:mm", new Date(rideInfoListBean.getRideplantime())));
                                canceled_start_tv.setText(ridechufadi);
                                canceled_end_tv.setText(ridemudidi);
                                aMap.clear();
                                isInService = false;
                                break;
                            case 3://司机已接单
                                Log.e(TAG, "showBottomView: 3 司机已接单");
                                main_sj_name.setText(dNickName);
                                main_sj_car_number.setText(carnumber);
                                main_sj_cartype.setText(car_type);
                                isInService = true;
                                ridelatitude = rideInfoListBean.getRidecflatitude();
                                ridelongitude = rideInfoListBean.getRidecflongitude();
                                break;
                            case 4: // 已取消
                                canceled_cartype.setText(ctype);
                                canceled_time_tv.setText(
                                        DateUtils.dateToString("MM月dd日 HH:mm", new Date(rideInfoListBean.getRideplantime())));
                                canceled_start_tv.setText(ridechufadi);
                                canceled_end_tv.setText(ridemudidi);
                                break;
                            case 5: // 服务中
                                main_sj_name.setText(dNickName);
                                main_sj_car_number.setText(carnumber);
                                main_sj_cartype.setText(car_type);
                                ridelatitude = rideInfoListBean.getRidemdlatitude();
                                ridelongitude = rideInfoListBean.getRidecflongitude();
                                isInService = true;
                                isDraw = true;
                                setUpMap();
                                if (3 == stid || 4 == stid) {
                                    setLocationStyle();
                                }
                                Glide.with(getActivity()).load(BASE_URL + carMessage.getCarInfo().getCarinfopicurl()).into(main_sj_car);
                                Glide.with(getActivity()).load(BASE_URL + driver.getDtouxiangurl()).into(main_sj_touxiang);
                                break;
                            case 6: //订单完成
                                main_sj_name.setText(dNickName);
                                main_sj_car_number.setText(carnumber);
                                main_sj_cartype.setText(car_type);
                                // For finished charters the supplementary amount is added, e.g.
                                // 200 plus 35 shows 235.0 and becomes factprice.
                                if (3 == rideStid || 4 == rideStid) {
                                    order_money.setText(factprice + secondPrice + "");
                                    factprice = factprice + secondPrice;
                                } else {
                                    order_money.setText(factprice + "");
                                }
                                Glide.with(Objects.requireNonNull(getActivity())).load(BASE_URL + carMessage.getCarInfo().getCarinfopicurl()).into(main_sj_car);
                                Glide.with(getActivity()).load(BASE_URL + Objects.requireNonNull(driver).getDtouxiangurl()).into(main_sj_touxiang);
                                isInService = false;
                                setUpMap(); // 取消蓝点
                                // A userpingjia of 1 marks the order as already rated, so the
                                // rating button is relabelled and made unclickable.
                                if (1 == rideInfoListBean.getUserpingjia()) {
                                    pingjiasiji.setText("已评价");
                                    pingjiasiji.setClickable(false);
                                }
                                break;
                            case 9: //已支付
                                order_money.setText(rideInfoListBean.getUserinfoTaxiPayMentOrder().getFactprice() + "");
                                isInService = false;
                                setUpMap();
                                break;
                            case 8:  //车辆已到达
                                main_sj_name.setText(dNickName);
                                main_sj_car_number.setText(carnumber);
                                main_sj_cartype.setText(car_type);
                                Glide.with(Objects.requireNonNull(getActivity())).load(BASE_URL + carMessage.getCarInfo().getCarinfopicurl()).into(main_sj_car);
                                Glide.with(getActivity()).load(BASE_URL + Objects.requireNonNull(driver).getDtouxiangurl()).into(main_sj_touxiang);
                                break;
                            case 11: //司机到达乘客预约地点
                                Log.e(TAG, "showBottomView: 11 司机到达乘客预约地点");
                                break;
                            case 12: //接送机/包车发单未付款
                                Log.e(TAG, "showBottomView: 12 接送机/包车发单未付款");
                                // Unpaid prepaid orders use the supplementary order's
                                // yusuancarfare as the amount to pay.
                                factprice = rideInfoListBean.getUserinfoTaxiPayMentOrderSup().getYusuancarfare();
                                order_money.setText(factprice + "");
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrderInfoBase> call, @NonNull Throwable t) {
            }
        });
    }

    private boolean isDraw;

    /**
     * 预约时间选择
     */
    private void showTimePicker() {
        // Day, hour and minute wheels are filled from getTimeRange; changing the day rebuilds
        // hours and minutes, and changing the hour rebuilds minutes, keeping the selected minute
        // if it is still in the list.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main_time_picker, null);
        final WheelView wv1 = view.findViewById(R.id.wv1);
        final WheelView wv2 = view.findViewById(R.id.wv2);
        final WheelView wv3 = view.findViewById(R.id.wv3);
        final TimeRange timeRange = getTimeRange();
        wv1.setItems(Common.buildDays(timeRange), 0);
        wv2.setItems(Common.buildHourListStart(timeRange), 0);
        wv3.setItems(Common.buildMinuteListStart(timeRange), 0);
        wv1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                List hours = Common.buildHoursByDay(wv1, timeRange);
                int hourIndex = hours.indexOf(0);
                wv2.setItems(hours, hourIndex);
                List minutes = Common.buildMinutesByDayHour(wv1, wv2, timeRange);
                int minuteIndex = minutes.indexOf(0);
                wv3.setItems(minutes, minuteIndex);
            }
        });
        wv2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index, String item) {
                List minutes = Common.buildMinutesByDayHour(wv1, wv2, timeRange);
                int minuteIndex = minutes.indexOf(wv3.getSelectedItem());
                wv3.setItems(minutes, minuteIndex);
            }
        });
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                String day = wv1.getSelectedItem();
                String time = day + "  " + Common.timeToStr(Common.dateTimeFromCustomStr(day,
                        wv2.getSelectedItem() + wv3.getSelectedItem()));
                // selectTime gets ":00" seconds appended, while the label shows the text without
                // them.
                selectTime = time + ":00";
                fragment_main_zc_time_tv.setText(time);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // At most one bottom sheet is shown at a time; while one is open, a new request returns
        // without showing its view.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(getContext());
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * 包车类型选择
     */
    private void showRZPicker() {
        // Returns silently until initRZDate has loaded the package list; the wheel lists each
        // package's synopsis in list order.
        if (null == charteredBusList) return; // 包车类型尚未获取
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main_rizu_picker, null);
        final WheelView wv1 = view.findViewById(R.id.wv1);
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < charteredBusList.size(); i++) {
            items.add(charteredBusList.get(i).getCbSynopsis());
        }
        wv1.setItems(items, 0);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                String selectedItem = wv1.getSelectedItem();
                fragment_main_rz_tv.setText(selectedItem);
                GetCharteredBusBean.DataBean.DatabodyBean.CharteredBusListBean bean = charteredBusList.get(wv1.getSelectedPosition());
                cbid = bean.getCbid();
                String cbname = bean.getCbname();
                double cbKMNumber = bean.getCbKMNumber();
                // The package's kilometres, rounded half-up to two decimals, and its seconds
                // replace the route estimate, e.g. 100.005 km becomes about 100.0 or 100.01
                // depending on its binary value.
                distancetotal = new BigDecimal(cbKMNumber).setScale(2, BigDecimal.ROUND_HALF_UP);
                timeTotal = bean.getCbSECNumber();
                // A name other than the two handled ones leaves stid as it was.
                switch (cbname) {
                    case "日租":
                        stid = 3;
                        break;
                    case "半日租":
                        stid = 4;
                        break;
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        bottomDialog = new BottomDialog(getContext());
        bottomDialog.setContentView(view);
        bottomDialog.show();
    }

    /**
     * 获取包车类型列表
     */
    private void initRZDate() {
        // Loaded once from onCreateView; if it fails or returns a non-200 code the list stays null
        // and showRZPicker will not open.
        MainActivity.retrofit.create(GetCharteredBus.class).call().enqueue(new Callback<GetCharteredBusBean>() {
            @Override
            public void onResponse(Call<GetCharteredBusBean> call, Response<GetCharteredBusBean> response) {
                if (response.isSuccessful()) {
                    GetCharteredBusBean body = response.body();
                    if (200 == body.getRet()) {
                        charteredBusList = body.getData().getDatabody().getCharteredBusList();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetCharteredBusBean> call, Throwable t) {

            }
        });
    }

    /**
     * @return 可预约的时间范围，从 25 分钟后开始
     */
    private TimeRange getTimeRange() {
        // Reservations start 25 minutes from now and end at 23:59:00 of the day 2 days ahead, or
        // 60 days ahead when stid is above 0.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 25);
        TimeRange timeRange = new TimeRange();
        timeRange.setStart_time(calendar.getTime());
        // getTimesnight returns Date.toString-style text, which the deprecated Date(String)
        // constructor parses back into a date.
        Date endDate = new Date(getTimesnight(stid > 0 ? 60 : 2));
        Log.e(TAG, "getTimeRange: " + endDate);
        timeRange.setEnd_time(endDate);
        return timeRange;
    }

    /**
     * @return 若干天后的 23:59:00
     */
    public String getTimesnight(int days) {
        // Example: called with 2, it returns 23:59:00 two calendar days from today, formatted like
        // Date.toString in English with the time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        String night = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH)
                .format(new Date(calendar.getTimeInMillis()));
        Log.e(TAG, "getTimesnight: " + night);
        return night;
    }

    @Override
    public void onDestroy() {
        // Releases the map view and the location client, stops the polling runnable and
        // unregisters from EventBus, matching the setup in onCreateView.
        super.onDestroy();
        mMapView.onDestroy();
        if (mlocationClient != null) mlocationClient.onDestroy();
        mHandler.removeCallbacks(r);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("tag", "onResume: ");
        mMapView.onResume();
        // The wake lock taken in onPause is released, and the WeChat trade is checked in case the
        // user is returning from the payment app.
        WakeLockUtils.releaseWakeLock();
        orderQueryWXH5();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // A wake lock is held while the fragment is paused, until onResume releases it.
        WakeLockUtils.acquireWakeLock(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state and needs this bundle forwarded.
        mMapView.onSaveInstanceState(outState);
    }

    public void moveMapTo(LatLng point) {
        // Keeps the current zoom and sets tilt and bearing to 0; the move ends in
        // onCameraChangeFinish, which reloads drivers and reverse-geocodes the centre.
        float zoom = aMap.getCameraPosition().zoom;
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(point, zoom, 0, 0));
        aMap.moveCamera(update);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        main_wv.setHorizontalScrollBarEnabled(false);
        main_wv.setVerticalScrollBarEnabled(false);
        // JavaScript and automatic window opening are turned on, and on API 17 and above this
        // fragment is exposed to page scripts as WebViewJavascriptBridge.
        WebSettings settings = main_wv.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            main_wv.addJavascriptInterface(this, "WebViewJavascriptBridge");
        }
    }

    /**
     * @return 地图视图中心点对应的经纬度
     */
    private LatLng getMapCenterPoint() {
        // The middle of the map view in screen pixels, e.g. (540, 900) for a 1080 by 1800 view at
        // (0, 0), is made the map anchor and converted to latitude and longitude.
        int left = mMapView.getLeft();
        int top = mMapView.getTop();
        int right = mMapView.getRight();
        int bottom = mMapView.getBottom();
        int x = (int) (mMapView.getX() + (right - left) / 2);
        int y = (int) (mMapView.getY() + (bottom - top) / 2);
        aMap.setPointToCenter(x, y);
        return aMap.getProjection().fromScreenLocation(new Point(x, y));
    }

    public void getAddress(final LatLonPoint latLonPoint) {
        // Reverse-geocodes within 200 m in AMap coordinates; the result arrives in the listener
        // set by setGeocodeSearch.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    private void setGeocodeSearch() {
        geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Only a successful result (1000) while no user pick is pending can update the
                // start, and only while no destination is chosen and the result has POIs; the
                // first POI's title and position become the start.
                if (1000 == i && !isSelect) {
                    if (!isEndAddress && !regeocodeResult.getRegeocodeAddress().getPois().isEmpty()) {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        PoiItem poiItem = regeocodeAddress.getPois().get(0);
                        String formatAddress = poiItem.getTitle();
                        SharedPreferencesUtils.setStringValue(getActivity(), "start_address_name", formatAddress);
                        SharedPreferencesUtils.setStringValue(getActivity(), "start_address_latitude", String.valueOf(poiItem.getLatLonPoint().getLatitude()));
                        SharedPreferencesUtils.setStringValue(getActivity(), "start_address_longitude", String.valueOf(poiItem.getLatLonPoint().getLongitude()));
                        fragment_main_zc_start_tv.setText(formatAddress);
                        fragment_main_czc_start_tv.setText(formatAddress);
                    }
                } else if (isSelect) {
                    // A result arriving while isSelect is set, successful or not, only clears the
                    // flag.
                    isSelect = false;
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

    /**
     * Gift-card balance from getUserPropeForPay; payOrder compares it with factprice to choose
     * between card-only and mixed payments.
     */
    private double canUseGiftCardInfoBalance;// 礼品卡 余额

    private double doubleFormat(double mun) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 is seen as 2.67499... and
        // rounds to 2.67, not 2.68.
        BigDecimal numberFormat = new BigDecimal(mun);
        return numberFormat.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); // 四舍五入
    }

    /**
     * Drive-route overlay that only swaps the start icon for place_start; the context is kept to
     * decode that bitmap.
     */
    public class NewDrivingRouteOverlay extends DrivingRouteOverlay {
        Context mContext;

        public NewDrivingRouteOverlay(Context mContext, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
            super(mContext, map, path, start, end);
            this.mContext = mContext;
        }

        @Override
        protected BitmapDescriptor getStartBitmapDescriptor() {
            return BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                    R.mipmap.place_start));
        }
    }
}
