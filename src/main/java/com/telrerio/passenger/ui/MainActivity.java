/*
 * Runs the passenger home screen: a map centred on a single location fix, a top row of order
 * categories fetched for the current city, an inner row that picks a numeric orderType, and start,
 * destination and time inputs that are handed on to SelectCarActivity. Control mostly flows
 * onCreate → initView → startLocation → onLocationChanged → isCityOpen → getOrderTypeByCityCode →
 * setTopTabLayout → getOrderTypeByCode → setBottomTabLayout. getDriverLocation feeds
 * setSmoothMoveMarker once after the order types load and then every five seconds while resumed.
 * The listeners share orderType, tabCode, hasOrderType, listAppData, the depart and destination
 * fields and the history list. Every picker screen is started with the same REQUEST_CODE and
 * reports back through onActivityResult, which tells the callers apart only by resultCode 1 to 4.
 */
package com.telrerio.passenger.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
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
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.ALog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;
import com.telrerio.passenger.AppData;
import com.telrerio.passenger.EventMessage.MessageEvent;
import com.telrerio.passenger.R;
import com.telrerio.passenger.adapter.MainBottomInnerLayoutAdapter;
import com.telrerio.passenger.adapter.MainPagerAdapter;
import com.telrerio.passenger.base.BaseActivity;
import com.telrerio.passenger.base.BaseDialog;
import com.telrerio.passenger.bean.AppUpdateBean;
import com.telrerio.passenger.bean.CityAirportBean;
import com.telrerio.passenger.entity.UpdateByConditionEntity;
import com.telrerio.passenger.bean.DefaultBean;
import com.telrerio.passenger.bean.DriversLocationBean;
import com.telrerio.passenger.bean.OrderTypeByCityCodeBean;
import com.telrerio.passenger.bean.PopImgBean;
import com.telrerio.passenger.entity.AddressEntity;
import com.telrerio.passenger.entity.DatePickEntity;
import com.telrerio.passenger.entity.SmoothMarkerEntity;
import com.telrerio.passenger.rxnet.HttpCode;
import com.telrerio.passenger.rxnet.HttpUtil;
import com.telrerio.passenger.rxnet.LHRequest;
import com.telrerio.passenger.rxnet.LHResponse;
import com.telrerio.passenger.rxnet.callback.OnSuccessListener;
import com.telrerio.passenger.ui.CityPickActivity.CityPickActivity;
import com.telrerio.passenger.ui.activity.MyOrderListActivity;
import com.telrerio.passenger.ui.activity.PersonalCenterActivity;
import com.telrerio.passenger.ui.activity.SelectCarActivity;
import com.telrerio.passenger.ui.activity.SelectRailwayAirportActivity;
import com.telrerio.passenger.ui.dialog.UpdateDialog;
import com.telrerio.passenger.ui.login.LoginActivity;
import com.telrerio.passenger.ui.main.FlightInfoActivity;
import com.telrerio.passenger.ui.main.MainBottomFragment;
import com.telrerio.passenger.ui.myWallet.MyWalletActivity;
import com.telrerio.passenger.ui.notice.ActivityNoticeActivity;
import com.telrerio.passenger.ui.security.SecurityCenterActivity;
import com.telrerio.passenger.ui.setting.SettingActivity;
import com.telrerio.passenger.utils.BannerImageHolderView;
import com.telrerio.passenger.utils.Common;
import com.telrerio.passenger.utils.DensityUtil;
import com.telrerio.passenger.utils.ExitUtils;
import com.telrerio.passenger.utils.GetScreenProperty;
import com.telrerio.passenger.utils.GsonUtils;
import com.telrerio.passenger.utils.HistoryRecordListUtil;
import com.telrerio.passenger.utils.IntentToCallUtils;
import com.telrerio.passenger.utils.RxTimer;
import com.telrerio.passenger.utils.SharedPreferencesUtils;
import com.telrerio.passenger.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the location listener for the one-shot fix, the geocode listener for reverse and forward
 * lookups, and the click handler for the title bar, the drawer entries and the safety-centre icon,
 * all dispatched by view id in onClick.
 */
public class MainActivity extends BaseActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, View.OnClickListener {

    @BindView(R.id.main_title_back)
    ImageView allTitleBack;
    @BindView(R.id.main_title_right_icon)
    ImageView allTitleRightIcon;
    @BindView(R.id.main_title_text)
    TextView allTitleText;
    @BindView(R.id.main_title_text_img)
    ImageView allTitleTextImg;
    @BindView(R.id.main_nested_view)
    NestedScrollView mainNestedView;
    @BindView(R.id.main_nested_inner_center)
    ImageView mainNestedInnerCenter;
    @BindView(R.id.main_center_layout)
    LinearLayout mainCenterLayout;
    @BindView(R.id.main_nested_coordinator)
    CoordinatorLayout mainNestedCoordinator;
    @BindView(R.id.main_nested_inner_view)
    LinearLayout mainNestedInnerView;
    @BindView(R.id.main_tabLayout)
    TabLayout mainTabLayout;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.main_drawer)
    DrawerLayout mainDrawer;
    @BindView(R.id.Main_bottom_inner_startLayout)
    LinearLayout MainBottomInnerStartLayout;
    @BindView(R.id.Main_bottom_inner_endLayout)
    LinearLayout MainBottomInnerEndLayout;
    @BindView(R.id.Main_bottom_inner_endTv)
    TextView MainBottomInnerEndTv;
    @BindView(R.id.Main_bottom_inner_startTv)
    TextView MainBottomInnerStartTv;
    @BindView(R.id.Main_bottom_inner_sml)
    SmartRefreshLayout MainBottomInnerSml;
    @BindView(R.id.Main_bottom_inner_rv)
    RecyclerView MainBottomInnerRv;
    @BindView(R.id.Main_bottom_inner_timeTv)
    TextView MainBottomInnerTimeTv;
    @BindView(R.id.nav_head_portrait)
    ImageView navHeadPortrait;
    @BindView(R.id.nav_name)
    TextView navName;
    @BindView(R.id.drawer_my_wallet)
    LinearLayout drawerMyWallet;
    @BindView(R.id.drawer_my_center)
    LinearLayout drawerMyCenter;
    @BindView(R.id.drawer_my_service)
    LinearLayout drawerMyService;
    @BindView(R.id.drawer_my_setting)
    LinearLayout drawerMySetting;
    @BindView(R.id.nav_personal_layout)
    LinearLayout navPersonalLayout;
    @BindView(R.id.drawer_my_stroke)
    LinearLayout drawerMyStroke;
    @BindView(R.id.main_bottom_layout_tab)
    TabLayout mainBottomLayoutTab;
    @BindView(R.id.Main_bottom_inner_timeLayout)
    LinearLayout MainBottomInnerTimeLayout;
    @BindView(R.id.Main_bottom_inner_flightLayout)
    LinearLayout MainBottomInnerFlightLayout;
    @BindView(R.id.Main_bottom_inner_flightTv)
    TextView MainBottomInnerFlightTv;
    @BindView(R.id.tvMainBottomFlightDate)
    TextView tvMainBottomFlightDate;
    private AMapLocationClient mlocationClient;

    private int RC_LOCATION = 100;
    /**
     * Shared by every startActivityForResult call in this class; onActivityResult does not use it
     * to tell callers apart and instead branches on resultCode (1 general address, 2 flight, 3
     * station or airport, 4 city).
     */
    private static int REQUEST_CODE = 100;
    /**
     * Sent as the "source" extra to the pickers and read back in onActivityResult, which compares
     * it with the literal 0 for the start address, so START_ADDRESS and END_ADDRESS must keep the
     * values 0 and 1.
     */
    private static int START_ADDRESS = 0;
    private static int END_ADDRESS = 1;
    private UiSettings uiSettings = null;
    private AMap aMap;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient;

    private List<String> mTitles = new ArrayList<>();
    private List<String> mDefaultTitles = new ArrayList<>();
    private List<String> innerTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Static so other classes can read the current city; written by onLocationChanged from the
     * location fix and by onActivityResult when the city picker returns.
     */
    public static String city;
    public static String cityCode;
    /**
     * Code of the selected top-level category, for example "order_type_airport";
     * getOrderTypeByCode and the inner tab listener branch on it.
     */
    private String tabCode;
    /**
     * Numeric order kind that the inner tab listener sets to 1 through 8; selectStartAddress tests
     * for 3, selectEndAddress for 2 and 4, and selectCarType for 1 and 7.
     */
    private int orderType;
    //出发地址
    private String departLocation;
    /**
     * Departure coordinates come from the reverse-geocoded map centre, the address or station
     * pickers, or the forward geocode of a flight's airport, and are forwarded unchanged to
     * SelectCarActivity.
     */
    private double departLatitude;
    private double departLongitude;
    private String departLocationDetail;
    //目的地址
    private String destinationLocation;
    /**
     * Destination coordinates are filled by tapping a history entry or by either picker screen,
     * and selectCarType also stores them as a new history entry.
     */
    private double destinationLatitude;
    private double destinationLongitude;
    private String destinationLocationDetail;
    /**
     * Destination history that is loaded from the "addressList" preference as JSON, shown by
     * innerLayoutAdapter, updated through HistoryRecordListUtil.saveHistory and written back as
     * JSON after each hand-off to SelectCarActivity.
     */
    private List<AddressEntity> list = new ArrayList<>();
    /**
     * Recreated on every reverse-geocode request; the flight branch of onActivityResult sends its
     * forward query through whichever instance was created last.
     */
    private GeocodeSearch geocodeSearch;    //逆地址编码
    /**
     * Device position from the location fix; it stays 0.0 until the first successful fix and is
     * sent to the pickers and to the driver-location query.
     */
    private double latitude;  //实时纬度
    private double longitude; //实时经度
    public static String location;
    private ConvenientBanner<String> activityCb;
    private Bundle bundle;
    private MainBottomInnerLayoutAdapter innerLayoutAdapter;
    /**
     * True only when the server returned a non-empty list of order types for the city; false when
     * the bundled default list is used, in which case tab taps and the flight row only show a "not
     * open" toast.
     */
    private boolean hasOrderType = false;
    /**
     * Categories for the current city, each with its own order types; it keeps its previous
     * contents when a later request fails or returns a non-200 code.
     */
    private List<OrderTypeByCityCodeBean.AppOrderTypesBean> listAppData;
    private String provinceName;
    /**
     * Pickup time string sent to SelectCarActivity; it is built by the date picker or taken from
     * the flight result's "depTime".
     */
    private String useCarDate;
    private List<DriversLocationBean.LocationBean> locations;
    /**
     * One entry per driver id, kept across polls so that a driver already on the map is animated
     * to the new position rather than drawn again.
     */
    private List<SmoothMarkerEntity> smoothMoveMarkers = new ArrayList<>();
    private RxTimer rxTimer;
    private PopupWindow popupWindow;
    private View popView;
    /**
     * Popup content from getSelectList; showCouponsPop and its click handler read the image list
     * and the type from it.
     */
    private PopImgBean data = null;
    /**
     * Index of the day chosen in the date picker; 0 means the first day of the 30-day list.
     */
    private int count;
    /**
     * Holds the customer's phone number after masking, as shown in the drawer and passed to
     * PersonalCenterActivity.
     */
    private String phone;
    private int driverSex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registration is matched by unregister in onDestroy; it lets "login" and "logout" events
        // from other screens reach getEventMessage on the main thread.
        EventBus.getDefault().register(this);
        mapView.onCreate(savedInstanceState);
        bundle = savedInstanceState;
        // The drawer stays unlocked so it can be swiped open even when logged out, and
        // onDrawerOpened then sends the user to the login screen instead.
        mainDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mainDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                if (!AppData.getIsLogin()) {
                    startActivity(LoginActivity.class);
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Called last so that every bound view exists before listeners are wired and location is
        // requested.
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event) {
        // "logout" only closes the drawer, while "login" finishes this screen; any other message
        // text is ignored.
        switch (event.getMessage()) {
            case "logout":
                mainDrawer.closeDrawers();
                break;
            case "login":
                finish();
                break;
        }
    }

    /**
     * Location is started first because its result arrives asynchronously; the stored history is
     * parsed before the adapter is built so that the adapter starts with saved entries; the date
     * picker is built once here, so its default time reflects the moment this screen was created.
     */
    private void initView() {
        startLocation();
        String stringValue = SharedPreferencesUtils.getStringValue(getActivity(), "addressList", "");
        // An empty default means nothing has been saved yet, and list then stays the empty
        // ArrayList created with the field.
        if (!("").equals(stringValue)) {
            list = GsonUtils.toList(stringValue, AddressEntity.class);
        }
        allTitleBack.setImageResource(R.drawable.icon_personal);
        //打开城市列表
        allTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity.this, CityPickActivity.class), REQUEST_CODE);
            }
        });
        getCustomerInfo();
        navPersonalLayout.setOnClickListener(this);
        drawerMyStroke.setOnClickListener(this);
        drawerMyWallet.setOnClickListener(this);
        drawerMyCenter.setOnClickListener(this);
        drawerMyService.setOnClickListener(this);
        drawerMySetting.setOnClickListener(this);
        allTitleBack.setOnClickListener(this);
        allTitleRightIcon.setOnClickListener(this);
        mainNestedInnerCenter.setOnClickListener(this);

        MainBottomInnerSml.setRefreshHeader(new MaterialHeader(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // History entries scroll sideways under the destination row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        MainBottomInnerRv.setLayoutManager(linearLayoutManager);
        innerLayoutAdapter = new MainBottomInnerLayoutAdapter(this, list);
        MainBottomInnerRv.setAdapter(innerLayoutAdapter);
        innerLayoutAdapter.setOnItemClickListener(new MainBottomInnerLayoutAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Tapping a history entry makes it the destination and then tries to move on at
                // once, which succeeds only if selectCarType finds the other required inputs
                // filled.
                destinationLatitude = list.get(position).getLatitude();
                destinationLongitude = list.get(position).getLongitude();
                destinationLocation = list.get(position).getPoiTitle();
                destinationLocationDetail = list.get(position).getPoiSnippet();
                MainBottomInnerEndTv.setText(destinationLocation);
                selectCarType();
            }

        });
        selectEndAddress();
        selectStartAddress();

        selectTime();

        appUpdateCheck();
        // Both branches end with a new RxTimer, so after initView rxTimer is never null, which
        // onResume relies on when it starts polling.
        if (rxTimer != null) {
            rxTimer = new RxTimer();
        } else {
            rxTimer = null;
            rxTimer = new RxTimer();
        }
    }

    //App更新
    private void appUpdateCheck() {
        // Asks the server for the latest build with clientId 2 and deviceType 2; a dialog appears
        // only when the server's atuEdition is greater than the installed versionCode, for example
        // 12 against 11, and equal or lower editions do nothing.
        HttpUtil.<AppUpdateBean>get(
                getNetTag(),
                new TypeToken<LHResponse<AppUpdateBean>>() {
                }.getType()
        )
                .url(HttpCode.APP_UPDATE)
                .param("clientId", 2)
                .param("deviceType", 2)
                .onSuccess((request, response) -> {
                    {

                        if (response.success) {

                            int atuEdition = response.getData().getAtuEdition();
                            try {
                                if (atuEdition > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                                    int isForceupdate = response.getData().getIsForceupdate();
                                    String atuName = response.getData().getAtuName();
                                    String atuContent = response.getData().getAtuContent();
                                    final UpdateDialog updateAppDialog = new UpdateDialog(getActivity());
                                    TextView tvUpdateVersion = updateAppDialog.findViewById(R.id.tvUpdateVersion);
                                    tvUpdateVersion.setText(atuName);
                                    TextView tvUpdateContent = updateAppDialog.findViewById(R.id.tvUpdateContent);
                                    tvUpdateContent.setText(atuContent);
                                    Button tvUpdateBtn = updateAppDialog.findViewById(R.id.tvUpdateBtn);
                                    // The download starts only from this button, so the
                                    // force-update settings in downLoadApk take effect once the
                                    // user taps it.
                                    tvUpdateBtn.setOnClickListener(v -> downLoadApk(updateAppDialog, response.getData(), atuEdition, isForceupdate));
                                    updateAppDialog.show();
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                })
                .onFailure(failure -> {

                })
                .getrequest();
    }

    //下载并安装新版本
    private void downLoadApk(UpdateDialog updateAppDialog, AppUpdateBean data, int atuEdition, int isForceupdate) {
        // The file name ends with the edition number and ".apk", so edition 12 gives a name ending
        // in "12.apk" and each edition gets its own file in the download directory.
        String name = "示例用车" + atuEdition + ".apk";
        String publickDiskFileDir = HttpCode.getPublickDiskFileDir(getActivity(), name);
        final File file = new File(publickDiskFileDir, name);
        {
            // A forced update (isForceupdate == 1) hides the cancel icon and blocks dismissal by
            // touching outside, leaving install as the only way forward.
            if (isForceupdate == 1) {//是否强制更新
                updateAppDialog.setCanceledOnTouchOutside(false);
                updateAppDialog.getImgUpdateCancel().setVisibility(View.GONE);
            }
        }
        // A file already saved for this edition is installed directly without downloading it
        // again.
        if (file.exists()) {
            updateAppDialog.dismiss();
            AppData.openAPK(file.getAbsolutePath(), getActivity());
        } else {
            EasyHttp.downLoad(data.getAtuDownloadurl())
                    .savePath(publickDiskFileDir)
                    .saveName(name)
                    .execute(new DownloadProgressCallBack<String>() {
                        @Override
                        public void update(long bytesRead, long contentLength, boolean done) {
                            // The multiplication happens in long before the division, so large
                            // files cannot overflow: 5,000,000 of 20,000,000 bytes gives
                            // 500,000,000 / 20,000,000 = 25 percent.
                            int progress = (int) (bytesRead * 100 / contentLength);
                            updateAppDialog.getNumberProgressBar().setProgress(progress);
                        }

                        @Override
                        public void onStart() {
                            // While the download runs, the progress bar replaces the update button
                            // so the download cannot be started twice from this dialog.
                            updateAppDialog.getNumberProgressBar().setVisibility(View.VISIBLE);
                            updateAppDialog.getTvUpdateBtn().setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete(String path) {
                            updateAppDialog.dismiss();
                            AppData.openAPK(path, getActivity());

                        }

                        @Override
                        public void onError(ApiException e) {
                            // A failed download brings back the button and the cancel icon so the
                            // user can retry or close; for a forced update this makes the cancel
                            // icon visible again.
                            updateAppDialog.getTvUpdateBtn().setVisibility(View.VISIBLE);
                            updateAppDialog.getImgUpdateCancel().setVisibility(View.VISIBLE);
                            updateAppDialog.getNumberProgressBar().setVisibility(View.GONE);
                        }
                    });
        }

    }

    /**
     * Loads the promotional popup for the current cityCode; it runs after every successful
     * location fix, and the popup opens over the decor view only when at least one image is
     * returned.
     */
    private void getSelectList() {
        HttpUtil.<PopImgBean>get(getNetTag(), new TypeToken<LHResponse<PopImgBean>>() {
        }.getType())
                .url(HttpCode.SELECT_LIST)
                .param("cityCode", cityCode)
                .param("clientId", "2")
                .onSuccess(new OnSuccessListener<LHResponse<PopImgBean>>() {
                    @Override
                    public void success(LHRequest request, LHResponse<PopImgBean> response) {
                        if (response.success) {
                            data = response.getData();
                            if (data.getPopImgs().size() > 0) {
                                showCouponsPop(getWindow().getDecorView());

                            }
                        }
                    }
                })
                .onFailure(failure -> {

                })
                .getrequest();
    }

    /**
     * Sends the id of the tapped popup image to the server and shows a toast only when the
     * response reports success; failures are silent.
     */
    private void getNewActivity(int newId) {
        HttpUtil.post(getNetTag(), new TypeToken<LHResponse<DefaultBean>>() {
        }.getType())
                .url(HttpCode.NEW_ACTIVITY)
                .param("newId", newId)
                .onSuccess((request, response) -> {
                    if (response.success) {
                        ToastUtils.showShortToast(getActivity(), "领取成功");
                    }
                })
                .onFailure(failure -> {

                })
                .postrequest();
    }

    /**
     * Fills the drawer header and stores the nickname used elsewhere through AppData; an empty
     * nickname is replaced by a fixed default name.
     */
    private void getCustomerInfo() {
        HttpUtil.<UpdateByConditionEntity>get(getNetTag(), new TypeToken<LHResponse<UpdateByConditionEntity>>() {
        }.getType())
                .url(HttpCode.DETAIL)
                .showProgress(this)
                .onSuccess((request, response) -> {
                    if (response.code == 200) {
                        phone = response.getData().getCustomerPhone();
                        // Masks the middle four digits of an 11-digit run: "13812345678" becomes
                        // "138****5678", and a value without 11 consecutive digits is left as it
                        // is.
                        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                        navName.setText(phone);
                        driverSex = response.getData().getDriverSex();
                        if (("").equals(response.getData().getNickname())) {
                            AppData.setNickName("示例用户");
                        } else {
                            AppData.setNickName(response.getData().getNickname());
                        }
                    }
                })
                .onFailure(failure -> {

                })
                .getrequest();
    }


    /**
     * 判断城市是否开通
     */
    private void isCityOpen(String cityCode) {
        // Code 200 shows the server message and loads the city's order types; code 401, returned
        // in the response or in the failure, sends the user to login and closes this screen; any
        // other code rebuilds the tabs from the previously loaded listAppData, so the last city's
        // categories remain.
        HttpUtil.get(
                getNetTag(),
                new TypeToken<LHResponse<DefaultBean>>() {
                }.getType()
        )
                .url(HttpCode.IS_CITY_OPEN)
                .param("cityCode", cityCode)
                .showProgress(this)
                .onSuccess((request, response) -> {
                    if (response.code == 200) {
                        ToastUtils.showShortToast(getActivity(), response.msg);
                        getOrderTypeByCityCode(cityCode);
                    } else if (response.code == 401) {
                        startActivity(LoginActivity.class);
                        finish();
                    } else if (listAppData != null) {
                        mTitles.clear();
                        for (int i = 0; i < listAppData.size(); i++) {
                            mTitles.add(listAppData.get(i).getOrderTypeClasses());
                        }
                        tabCode = listAppData.get(0).getOrderTypeClassesCode();
                        setTopTabLayout(mTitles);
                    }
                })
                .onFailure(failure -> {
                    if (failure.getCode() == 401) {
                        startActivity(LoginActivity.class);
                        finish();
                    }
                })
                .getrequest();
    }


    /**
     * 获取订单类型
     *
     * @param cityCode
     */
    private void getOrderTypeByCityCode(String cityCode) {
        // Loads the categories for a city with serverType 1. An empty or missing server list falls
        // back to the bundled DefaultAppOrderTypes.json asset with hasOrderType false, so tabs
        // still appear but selecting them only shows a toast. On success the first category
        // becomes tabCode, the tabs are rebuilt and a first driver-location request is sent.
        HttpUtil.<OrderTypeByCityCodeBean>get(
                getNetTag(),
                new TypeToken<LHResponse<OrderTypeByCityCodeBean>>() {
                }.getType()
        )
                .url(HttpCode.ORDER_TYPE_BY_CITY_CODE)
                .param("cityCode", cityCode)
                .param("serverType", 1)
                .showProgress(getActivity())
                .onSuccess((request, response) -> {
                    if (response.code == 200 && response.getData() != null) {
                        String toJson;
                        if (listAppData != null) {
                            listAppData.clear();
                        }
                        mTitles.clear();
                        if (response.getData().getAppOrderTypes() != null && response.getData().getAppOrderTypes().size() > 0) {
                            listAppData = response.getData().getAppOrderTypes();
                            hasOrderType = true;
                        } else {
                            toJson = GsonUtils.getFileToJson("DefaultAppOrderTypes.json", this);
                            // This local variable shadows the field, which is why the parsed list
                            // is stored through this.listAppData.
                            OrderTypeByCityCodeBean listAppData = GsonUtils.toBean(toJson, OrderTypeByCityCodeBean.class);
                            this.listAppData = listAppData.getAppOrderTypes();
                            hasOrderType = false;
                        }
                        for (int i = 0; i < listAppData.size(); i++) {
                            mTitles.add(listAppData.get(i).getOrderTypeClasses());
                        }

                        tabCode = listAppData.get(0).getOrderTypeClassesCode();
                        setTopTabLayout(mTitles);
                        getDriverLocation();
                    } else if (listAppData != null) {
                        mTitles.clear();
                        for (int i = 0; i < listAppData.size(); i++) {
                            mTitles.add(listAppData.get(i).getOrderTypeClasses());
                        }
                        tabCode = listAppData.get(0).getOrderTypeClassesCode();
                        setTopTabLayout(mTitles);
                    }
                })
                .onFailure(failure -> {

                })
                .getrequest();
    }

    /**
     * 获取司机位置
     */
    private void getDriverLocation() {
        // Sends the city code and the device fix and hands the returned driver list to
        // setSmoothMoveMarker; it runs once after the order types load and then every 5000 ms
        // while the screen is resumed.
        HttpUtil.<DriversLocationBean>get(getNetTag(), new TypeToken<LHResponse<DriversLocationBean>>() {
        }.getType())
                .url(HttpCode.DRIVERS_LOCATION)
                .showProgress(this)
                .param("cityCode", cityCode)
                .param("latitude", latitude)
                .param("longitude", longitude)
                .onSuccess((request, response) -> {
                    if (response.success) {
                        locations = response.getData().getLocation();
                        setSmoothMoveMarker(locations);
                    }
                })
                .onFailure(failure -> {

                })
                .getrequest();
    }

    /**
     * 按订单类型大类设置内层标签和输入项
     *
     * @param tabCode
     */
    private void getOrderTypeByCode(String tabCode) {
        // Maps the category code to an index and then sets the two inner tab titles and which
        // input rows show. Common hides the time and flight rows; airport shows only the flight
        // row, enabled and cleared; station shows time and start; chartered shows all three with
        // the flight row disabled and showing the half-day label. An unknown code leaves index at
        // -1 and changes nothing.
        int index = -1;
        switch (tabCode) {
            case "order_type_common":
                index = 0;
                break;
            case "order_type_airport":
                index = 1;
                break;
            case "order_type_stand":
                index = 2;
                break;
            case "order_type_chartered":
                index = 3;
                break;
        }

        switch (index) {
            case 0:
                innerTitles.clear();
                innerTitles.add("现在");
                innerTitles.add("预约");
                MainBottomInnerTimeLayout.setVisibility(View.GONE);
                MainBottomInnerStartLayout.setVisibility(View.VISIBLE);
                MainBottomInnerFlightLayout.setVisibility(View.GONE);
                setBottomTabLayout(innerTitles);
                break;
            case 1:
                innerTitles.clear();
                innerTitles.add("接机");
                innerTitles.add("送机");
                MainBottomInnerFlightLayout.setEnabled(true);
                MainBottomInnerTimeLayout.setVisibility(View.GONE);
                MainBottomInnerStartLayout.setVisibility(View.GONE);
                MainBottomInnerFlightLayout.setVisibility(View.VISIBLE);
                MainBottomInnerFlightTv.setText("");
                setBottomTabLayout(innerTitles);
                break;
            case 2:
                innerTitles.clear();
                innerTitles.add("接站");
                innerTitles.add("送站");
                MainBottomInnerTimeLayout.setVisibility(View.VISIBLE);
                MainBottomInnerStartLayout.setVisibility(View.VISIBLE);
                MainBottomInnerFlightLayout.setVisibility(View.GONE);
                setBottomTabLayout(innerTitles);
                break;
            case 3:
                innerTitles.clear();
                innerTitles.add("半日租");
                innerTitles.add("日租");
                // Here the inner tabs are rebuilt before the rows are updated, while the other
                // branches rebuild them last; nothing between the two depends on the rows.
                setBottomTabLayout(innerTitles);
                MainBottomInnerFlightLayout.setEnabled(false);
                MainBottomInnerTimeLayout.setVisibility(View.VISIBLE);
                MainBottomInnerStartLayout.setVisibility(View.VISIBLE);
                MainBottomInnerFlightLayout.setVisibility(View.VISIBLE);
                MainBottomInnerFlightTv.setText("半日租");
                break;
            default:
                break;
        }


    }

    //地图初始化
    private void initMapView(double latitude, double longitude) {
        // The sheet's measured height in pixels is treated as a dp value and converted again, so a
        // 300 px sheet on a density-2 screen gets a 600 px peek height.
        int actionBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mainNestedView.getMeasuredHeight(), getResources().getDisplayMetrics());
        BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from(mainNestedView);
        mBottomSheetBehavior.setPeekHeight(actionBarHeight);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The pin point is half the screen width across; vertically it is half of the screen
        // height minus the top tab row and 34 dp. For example, (1920 − 120 − 68) / 2 = 866 with a
        // 120 px tab row on a density-2 screen.
        int width = GetScreenProperty.getScreenWidth(this) / 2;//地图中心点横坐标
        int height = (ScreenUtils.getScreenHeight(this) - mainTabLayout.getMeasuredHeight() - DensityUtil.dip2px(this, 34)) / 2;//地图中心点纵坐标
        // The map is set up only once; later calls skip setUpMap, so they do not move the camera
        // back to the new fix.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap(latitude, longitude, width, height);

        }

        // Places the pin so that its bottom centre sits on the map's centre point: with width 540,
        // height 866 and an 60×80 pin, left = 540 − 30 = 510 and top = 866 − 80 = 786.
        int left = width - mainCenterLayout.getWidth() / 2;
        int top = height - mainCenterLayout.getHeight();
        // The original centre layout is replaced by a freshly inflated pin whose margins carry the
        // computed position inside the coordinator.
        mainNestedCoordinator.removeView(mainCenterLayout);
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.main_center_img, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, 0, 0);//参数为(像素)左上右下
        view.setLayoutParams(params);
        mainNestedCoordinator.addView(view);
    }

    /**
     * 初始化定位
     */
    public void startLocation() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //设置是否开启模拟定位功能
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // With setOnceLocation(true) each startLocation call yields a single onLocationChanged
        // callback, and every call builds a new client.
        mLocationClient.setLocationListener(this);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Turns off tilt, rotation and the zoom buttons, shows the blue location dot without an
     * accuracy circle, moves the camera to the fix at zoom 16, and makes the pin point the map
     * centre. When a drag ends, the spot under the pin is reverse-geocoded into the departure
     * address.
     */
    private void setUpMap(double latitude, double longitude, int width, int height) {
        uiSettings = aMap.getUiSettings();
        //logo在地图上的位置
        uiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_CENTER);

        uiSettings.setTiltGesturesEnabled(false);//禁止地图倾斜手势
        uiSettings.setRotateGesturesEnabled(false);//禁止地图旋转手势
        //去除高德地图的放大缩小按钮
        uiSettings.setZoomControlsEnabled(false);
        //设置自己的定位
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.showMyLocation(true);
        locationStyle.strokeColor(android.R.color.transparent);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_mylocation_blue));
        locationStyle.radiusFillColor(android.R.color.transparent);///影响定位区域的颜色值
        locationStyle.myLocationType(5);//连续定位，定位点随设备方向旋转，不移动到地图中心
        // Refresh interval of the location dot, in milliseconds: 10000 is ten seconds.
        locationStyle.interval(10000);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 16, 0, 0));
        aMap.moveCamera(cameraUpdate);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL); // 矢量地图模式

        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomInByScreenCenter(true);
        // Makes (width, height), the pin point, the map's centre, so zooming and camera moves
        // target the point under the pin rather than the middle of the screen.
        aMap.setPointToCenter(width, height);//设置屏幕中点
        aMap.setMyLocationStyle(locationStyle);// 设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);//显示定位层并且可以触发定位,默认是false
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The hint text also marks "no start chosen": selectCarType compares the start
                // text with this exact string, so the two literals must stay identical.
                MainBottomInnerStartTv.setText("您要在哪里上车");
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Converts the pin's screen point back to a coordinate, which reflects the map's
                // final position after the drag.
                LatLng target = aMap.getProjection().fromScreenLocation(new Point(width, height));
                reGeocodeSearch(target);
            }
        });
    }

    private void reGeocodeSearch(LatLng target) {
        LatLonPoint latLonPoint = new LatLonPoint(target.latitude, target.longitude);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        // Searches within 200 metres of the point using AMap coordinates; the result arrives
        // asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * 定位回调接口
     */

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means the fix succeeded; any other code, or a null fix, goes to the
        // else branch.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            latitude = aMapLocation.getLatitude();//纬度
            longitude = aMapLocation.getLongitude();//经度
            location = aMapLocation.getLocationDetail();
            city = aMapLocation.getCity();//城市
            // Turns the district adcode into a city-level code by keeping four digits and
            // appending "00": "110105" becomes "1101" + "00" = "110100".
            cityCode = aMapLocation.getAdCode().substring(0, 4) + "00";//城市Code转化为字符串
            provinceName = aMapLocation.getProvince();//省份
            // Categories are loaded only with a non-null, non-empty token; without one the tabs
            // stay empty, while the title, map and popup are still set up.
            if (!(AppData.getToken() == null)) {
                if (!AppData.getToken().equals("")) {
                    isCityOpen(cityCode);
                }
            }
            allTitleText.setText(city);
            initMapView(latitude, longitude);
            getSelectList();
        } else {
            ALog.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
    }

    /**
     * 逆地址编码回调
     *
     * @param regeocodeResult
     * @param i
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // In AMap search services, 1000 is the success code; a failed search or an address with no
        // POIs leaves the current departure unchanged.
        if (i != 1000 || regeocodeResult.getRegeocodeAddress().getPois().isEmpty()) {
            return;
        }
        // The first nearby POI becomes the departure, its title is shown, and its snippet is kept
        // as the detailed address.
        PoiItem poiItem = regeocodeResult.getRegeocodeAddress().getPois().get(0);
        departLocation = poiItem.getTitle();
        departLatitude = poiItem.getLatLonPoint().getLatitude();
        departLongitude = poiItem.getLatLonPoint().getLongitude();
        departLocationDetail = poiItem.getSnippet();
        MainBottomInnerStartTv.setText(departLocation);

    }

    /**
     * 地理编码回调
     *
     * @param geocodeResult
     * @param i
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Reached after the flight branch of onActivityResult geocodes the arrival airport by
        // name; the first match becomes the departure, but unlike the reverse case the start text
        // view is not updated.
        departLatitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
        departLongitude = geocodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
        departLocation = geocodeResult.getGeocodeAddressList().get(0).getFormatAddress();
    }

    /**
     * 设置司机点
     *
     * @param driverLocations
     */
    private void setSmoothMoveMarker(List<DriversLocationBean.LocationBean> driverLocations) {
        // Drivers already on the map are animated from their current position to the new one over
        // 40 seconds, and new driver ids get a marker with a single point. Markers for ids missing
        // from the response stay where they are. Example: with markers for ids 7 and 9 and a
        // response for 9 and 12, marker 9 moves, a marker for 12 is added and marker 7 stays.
        List<DriversLocationBean.LocationBean> driverLocation = new ArrayList<>();
        for (int i = 0; i < driverLocations.size(); i++) {
            driverLocation.add(driverLocations.get(i));
        }
        for (int j = 0; j < smoothMoveMarkers.size(); j++) {
            for (int i = 0; i < driverLocations.size(); i++) {
                if (smoothMoveMarkers.get(j).getIndex() == driverLocations.get(i).getDriverId()) {
                    List<LatLng> points = new ArrayList<>();
                    points.add(smoothMoveMarkers.get(j).getSmoothMoveMarker().getPosition());
                    points.add(new LatLng(driverLocations.get(i).getLatitude(), driverLocations.get(i).getLongitude()));
                    smoothMoveMarkers.get(j).getSmoothMoveMarker().setPoints(points);
                    smoothMoveMarkers.get(j).getSmoothMoveMarker().setTotalDuration(40);
                    smoothMoveMarkers.get(j).getSmoothMoveMarker().startSmoothMove();
                }
            }
        }

        for (int j = 0; j < driverLocations.size(); j++) {
            for (int k = 0; k < smoothMoveMarkers.size(); k++) {
                if (smoothMoveMarkers.get(k).getIndex() == driverLocations.get(j).getDriverId()) {
                    // The copy holds the same element objects as the response, so remove drops the
                    // matched driver and leaves only unseen ids for the loop below.
                    driverLocation.remove(driverLocations.get(j));
                }

            }
        }
        for (int i = 0; i < driverLocation.size(); i++) {
            SmoothMarkerEntity entity = new SmoothMarkerEntity();
            SmoothMoveMarker smoothMarker = new SmoothMoveMarker(aMap);
            smoothMarker.setPosition(new LatLng(driverLocation.get(i).getLatitude(), driverLocation.get(i).getLongitude()));
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car));
            List<LatLng> points = new ArrayList<>();
            points.add(new LatLng(driverLocation.get(i).getLatitude(), driverLocation.get(i).getLongitude()));
            smoothMarker.setPoints(points);
            // With a single point there is no path to follow, so the new marker just appears at
            // the driver's position.
            smoothMarker.setTotalDuration(3);
            smoothMarker.startSmoothMove();
            entity.setIndex(driverLocation.get(i).getDriverId());
            entity.setSmoothMoveMarker(smoothMarker);
            smoothMoveMarkers.add(entity);
        }

    }

    //设置TabLayout
    private void setTopTabLayout(List titles) {
        // The listener is detached while tabs are rebuilt so that adding the first tab as selected
        // does not fire onTabSelected; the first category's inner tabs are set directly through
        // getOrderTypeByCode instead.
        mainTabLayout.removeAllTabs();
        mainTabLayout.removeOnTabSelectedListener(tabSelectedListener);
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = mainTabLayout.newTab();

            if (i == 0) {
                mainTabLayout.addTab(tab, true);
                // The history list is only made visible here for the common category and is not
                // hidden for the others at this point.
                if ("order_type_common".equals(tabCode)) {
                    MainBottomInnerSml.setVisibility(View.VISIBLE);
                }
                getOrderTypeByCode(listAppData.get(tab.getPosition()).getOrderTypeClassesCode());
            } else {
                mainTabLayout.addTab(tab);
            }
            // A fragment is appended for every tab on every rebuild, and the list is not cleared
            // in this class.
            mFragments.add(MainBottomFragment.getInstance());
        }
        // The initial orderType is the first order type of the first category, because the inner
        // tab listener is also detached when the inner tabs are rebuilt.
        orderType = listAppData.get(0).getOrderTypes().get(0).getOrderType();

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), mFragments, this, titles);

        for (int i = 0; i < mainTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mainTabLayout.getTabAt(i);
            if (tab != null) {
                // Tab 0 gets the selected style and the rest the normal style, matching the
                // selection made when the tabs were added.
                if (i == 0) {
                    tab.setCustomView(pagerAdapter.getSelectView(i));
                } else {
                    tab.setCustomView(pagerAdapter.getCustomView(i));
                }
            }

        }
        mainTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }


    //    设置inner层TabLayout
    private void setBottomTabLayout(List<String> titles) {
        mainBottomLayoutTab.removeAllTabs();
        // Detaching the listener while adding the tabs keeps the automatic selection of the first
        // inner tab from overwriting orderType, which the caller has already set.
        mainBottomLayoutTab.removeOnTabSelectedListener(listener);
        for (int i = 0; i < titles.size(); i++) {
            if (i == 0) {
                mainBottomLayoutTab.addTab(mainBottomLayoutTab.newTab().setText(titles.get(i)), true);
            } else {
                mainBottomLayoutTab.addTab(mainBottomLayoutTab.newTab().setText(titles.get(i)));
            }
        }
        // The flight row opens FlightInfoActivity only for cities with real order types; otherwise
        // every rebuild shows the "not open" toast instead.
        if (hasOrderType) {
            MainBottomInnerFlightLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, FlightInfoActivity.class);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });
        } else {
            ToastUtils.showShortToast(getActivity(), "本城市暂未开通此服务");
        }

        mainBottomLayoutTab.addOnTabSelectedListener(listener);
    }

    /**
     * When the city has order types, selecting a category clears the destination, highlights the
     * tab and sets tabCode and orderType to that category's first entry. It then rebuilds the
     * inner tabs and shows the history list only for the common category. Otherwise only a toast
     * appears and tabCode stays as it was.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (hasOrderType) {
                MainBottomInnerEndTv.setText("");
                MainBottomInnerEndTv.setHint("您要去哪里");
                if (tab != null) {
                    TextView tabTv = tab.getCustomView().findViewById(R.id.customer_tab_tv);
                    tabTv.setTextColor(getResources().getColor(R.color.colorText1));
                    tabCode = listAppData.get(tab.getPosition()).getOrderTypeClassesCode();
                    orderType = listAppData.get(tab.getPosition()).getOrderTypes().get(0).getOrderType();
                    getOrderTypeByCode(tabCode);
                    if (tabCode.equals("order_type_common")) {
                        MainBottomInnerSml.setVisibility(View.VISIBLE);
                    } else {
                        MainBottomInnerSml.setVisibility(View.GONE);
                    }
                }
            } else {
                ToastUtils.showShortToast(getActivity(), "本城市暂未开通此服务");
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Restores the normal text colour of the tab that loses the selection, so only the
            // selected tab keeps the highlight colour.
            TextView tabTv = tab.getCustomView().findViewById(R.id.customer_tab_tv);
            tabTv.setTextColor(getResources().getColor(R.color.colorText4));
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }


    };
    //    内层tab事件监听
    TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        // Maps category and inner position to orderType: airport 0→1 and 1→2, common 0→7 and 1→8,
        // chartered 0→6 and 1→5, and any other category 0→3 and 1→4. These numbers decide which
        // picker the start and end rows open and whether selectCarType requires a time.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (hasOrderType) {
                MainBottomInnerEndTv.setText("");
                MainBottomInnerEndTv.setHint("您要去哪里");
                if (tabCode.equals("order_type_airport")) {
                    if (tab.getPosition() == 0) {
                        // The first airport tab is driven by the flight row alone, so the time and
                        // start rows are hidden and the flight text is cleared for a new choice.
                        MainBottomInnerTimeLayout.setVisibility(View.GONE);
                        MainBottomInnerStartLayout.setVisibility(View.GONE);
                        MainBottomInnerFlightLayout.setVisibility(View.VISIBLE);
                        MainBottomInnerFlightTv.setText("");
                        orderType = 1;
                    } else {
                        MainBottomInnerTimeLayout.setVisibility(View.VISIBLE);
                        MainBottomInnerStartLayout.setVisibility(View.VISIBLE);
                        MainBottomInnerFlightLayout.setVisibility(View.GONE);
                        orderType = 2;
                    }
                } else if (tabCode.equals("order_type_common")) {
                    if (tab.getPosition() == 0) {
                        MainBottomInnerTimeLayout.setVisibility(View.GONE);
                        orderType = 7;
                    } else {
                        MainBottomInnerTimeLayout.setVisibility(View.VISIBLE);
                        orderType = 8;
                    }
                } else if (tabCode.equals("order_type_chartered")) {
                    if (tab.getPosition() == 0) {
                        MainBottomInnerFlightTv.setText("半日租");
                        orderType = 6;
                    } else {
                        MainBottomInnerFlightTv.setText("日租");
                        orderType = 5;
                    }
                } else {
                    // The fallback branch covers the station category and any code not matched
                    // above, and always shows the time and start rows.
                    MainBottomInnerTimeLayout.setVisibility(View.VISIBLE);
                    MainBottomInnerStartLayout.setVisibility(View.VISIBLE);
                    MainBottomInnerFlightLayout.setVisibility(View.GONE);
                    if (tab.getPosition() == 0) {
                        orderType = 3;
                    } else {
                        orderType = 4;
                    }
                }
            } else {
                ToastUtils.showShortToast(getActivity(), "本城市暂未开通此服务");
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    //出发地
    private void selectStartAddress() {
        // orderType 3 (first tab of the fallback category) picks the start from the station list,
        // which returns resultCode 3; anything else opens the general address picker with the
        // history JSON and the current fix, which returns resultCode 1.
        MainBottomInnerStartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderType == 3) {
                    Intent intent = new Intent(MainActivity.this, SelectRailwayAirportActivity.class);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("source", START_ADDRESS);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Intent intent = new Intent(MainActivity.this, SelectAddressActivity.class);
                    intent.putExtra("source", START_ADDRESS);
                    Gson gson = new Gson();
                    intent.putExtra("entity", gson.toJson(list));
                    intent.putExtra("lat", latitude);
                    intent.putExtra("lng", longitude);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        });
    }

    private void selectTime() {
        showDateDialog(MainBottomInnerTimeTv);


        MainBottomInnerTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the picker built once in showDateDialog rather than building a new one on
                // each tap.
                optionsPickerView.show();
            }
        });
    }

    private List<DatePickEntity> finalList;
    private OptionsPickerView optionsPickerView;

    /**
     * Builds a three-column picker of day, hour and minute with a default about half an hour
     * ahead. For example, at 14:23, 23 / 5 = 4 and 4 + 7 = 11, so the minute index is 11 at hour
     * 14. At 14:48, 48 / 5 = 9 and 9 + 7 = 16, which is over 12, so it wraps to index 4 and the
     * hour moves to 15.
     */
    private void showDateDialog(final TextView tv) {

        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        min = 7 + min / 5;
        int option1 = 0;
        int option3 = min;
        List<String> listHour = Common.buildNormalHourList();
        List<String> listMinute = Common.buildNormalMinuteList(5);

        if (min > 12) {
            option3 = min - 12;
            ++hour;
            if (hour > 24) {
                hour = 0;
                option1 = 1;
            }
        }
        int option2 = hour;

        // Offers 30 days; the display list drops the first five characters of each date string,
        // while the stored value keeps the full date.
        finalList = Common.getDateList(30);
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < finalList.size(); i++) {
            stringList.add(finalList.get(i).getDate().substring(5));
        }


        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // The display text combines the short date with the hour and minute labels;
                // useCarDate takes the first ten characters of the full date plus the same labels
                // and then replaces the date and time unit characters with "-" and ":" before
                // appending "00" seconds.
                tv.setText(stringList.get(options1) + " " + listHour.get(options2) + listMinute.get(options3));
                useCarDate = finalList.get(options1).getDate().substring(0, 10) + " " + listHour.get(options2) + listMinute.get(options3);
                useCarDate = useCarDate.replace("年", "-");
                useCarDate = useCarDate.replace("月", "-");
                useCarDate = useCarDate.replace("点", ":");
                useCarDate = useCarDate.replace("分", ":");
                useCarDate += "00";
                count = options1;


            }
        })
                .setLayoutRes(R.layout.layout_custom_date_pick, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button btnDatePick = v.findViewById(R.id.btnDatePick);
                        ImageView imgDatePickCancel = v.findViewById(R.id.imgDatePickCancel);

                        imgDatePickCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                optionsPickerView.dismiss();
                            }
                        });

                        btnDatePick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect, which fills the time text and
                                // useCarDate; selectCarType must run after it so that it sees the
                                // new values.
                                optionsPickerView.returnData();
                                selectCarType();
                                optionsPickerView.dismiss();

                            }
                        });
                    }
                })
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(4.0f)
                .setContentTextSize(16)
                .setCyclic(false, false, false)
                .isRestoreItem(false)
                .isDialog(false)
                .setSelectOptions(option1, option2, option3)
                .setOutSideCancelable(false)
                .isRestoreItem(true)
                .build()
                .setNPicker(stringList, listHour, listMinute);

    }

    //目的地
    private void selectEndAddress() {
        // Requires login first; orderType 2 or 4 (second tab of the airport or fallback category)
        // picks the destination from the station or airport list, and any other type opens the
        // general picker with the history and current fix.
        MainBottomInnerEndLayout.setOnClickListener(view -> {
            if (AppData.getIsLogin()) {
                if (orderType == 2 || orderType == 4) {
                    Intent intent = new Intent(MainActivity.this, SelectRailwayAirportActivity.class);
                    intent.putExtra("orderType", orderType);
                    intent.putExtra("source", END_ADDRESS);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Intent intent = new Intent(MainActivity.this, SelectAddressActivity.class);
                    intent.putExtra("source", END_ADDRESS);
                    Gson gson = new Gson();
                    intent.putExtra("entity", gson.toJson(list));
                    intent.putExtra("lat", latitude);
                    intent.putExtra("lng", longitude);
                    startActivityForResult(intent, REQUEST_CODE);
                }
            } else {
                startActivity(LoginActivity.class);
            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String originAddress;
        int addressSource = -1;
        //SelectAddressActivity
        if (requestCode == REQUEST_CODE && resultCode == 1) {
            originAddress = data.getStringExtra("address");
            addressSource = data.getIntExtra("source", -1);
            AddressEntity bean = GsonUtils.toBean(originAddress, AddressEntity.class);
            if (addressSource == 0) {
                MainBottomInnerStartTv.setText(bean.getPoiTitle());
                departLatitude = bean.getLatitude();
                departLongitude = bean.getLongitude();
                departLocation = bean.getPoiTitle();
                departLocationDetail = bean.getPoiSnippet();
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(departLatitude, departLongitude), 17, 0, 0));
                aMap.moveCamera(cameraUpdate);
            } else {
                MainBottomInnerEndTv.setText(bean.getPoiTitle());
                destinationLatitude = bean.getLatitude();
                destinationLongitude = bean.getLongitude();
                destinationLocation = bean.getPoiTitle();
                destinationLocationDetail = bean.getPoiSnippet();
            }
            selectCarType();
        } else if (requestCode == REQUEST_CODE && resultCode == 2) {
            //FlightInfoActivity
            String flightNumber = data.getStringExtra("flight");
            useCarDate = data.getStringExtra("depTime");
            // Keeps characters 5 to 15 of the departure time and swaps the separators, so a value
            // shaped "yyyy-MM-dd HH:mm" is shown as month and day followed by the time.
            String useCarDate1 = useCarDate.substring(5, 16).replace("-", "月").replace(" ", "日 ");
            //出发机场
            String depAddress = data.getStringExtra("depAddress");
            String flightArrairport = data.getStringExtra("flightArrairport");
            String cityCode = data.getStringExtra("cityCode");
            MainBottomInnerFlightTv.setText(flightNumber);
            tvMainBottomFlightDate.setVisibility(View.VISIBLE);
            tvMainBottomFlightDate.setText(useCarDate1 + " " + depAddress);

            // Looks up the flight's arrival airport by name within the returned city; the answer
            // lands in onGeocodeSearched, which makes it the departure.
            GeocodeQuery query = new GeocodeQuery(flightArrairport, cityCode);
            geocodeSearch.getFromLocationNameAsyn(query);

        } else if (requestCode == REQUEST_CODE && resultCode == 3) {//SelectRailwayAirportActivity
            originAddress = data.getStringExtra("address");
            addressSource = data.getIntExtra("source", -1);
            // This local orderType shadows the field; 2 means the entry is an airport and any
            // other value is read as a railway station.
            int orderType = data.getIntExtra("orderType", -1);
            CityAirportBean.CityRailwayStationBean bean = GsonUtils.toBean(originAddress, CityAirportBean.CityRailwayStationBean.class);
            if (orderType == 2) {
                if (addressSource == 0) {
                    MainBottomInnerStartTv.setText(bean.getAirportName().toString());
                    departLatitude = bean.getLatitude();
                    departLongitude = bean.getLongitude();
                    departLocation = bean.getAirportName();
                } else {
                    MainBottomInnerEndTv.setText(bean.getAirportName().toString());
                    destinationLatitude = bean.getLatitude();
                    destinationLongitude = bean.getLongitude();
                    destinationLocation = bean.getAirportName();
                }
            } else {
                if (addressSource == 0) {
                    MainBottomInnerStartTv.setText(bean.getRailwayName().toString());
                    departLatitude = bean.getLatitude();
                    departLongitude = bean.getLongitude();
                    departLocation = bean.getRailwayName();
                } else {
                    MainBottomInnerEndTv.setText(bean.getRailwayName().toString());
                    destinationLatitude = bean.getLatitude();
                    destinationLongitude = bean.getLongitude();
                    destinationLocation = bean.getRailwayName();
                }
            }
            selectCarType();

        } else if (requestCode == REQUEST_CODE && resultCode == 4) {//CityPickActivity
            // A picked city replaces the static city fields and reloads categories through
            // isCityOpen, but the map camera stays where it was.
            cityCode = data.getStringExtra("cityCode");
            city = data.getStringExtra("cityName");
            allTitleText.setText(city);
            isCityOpen(cityCode);
        }
    }

    /**
     * Not logged in sends the user to login and closes this screen. For orderType 1 or 7 no time
     * is needed: the time text is cleared, and the step proceeds once the start differs from the
     * hint and the destination is filled. Other types also need a time. On proceeding, the
     * destination is added to history, saved, and everything is sent to SelectCarActivity.
     */
    private void selectCarType() {
        if (!AppData.getIsLogin()) {
            startActivity(LoginActivity.class);
            finish();
            return;
        }
        if (orderType == 1 || orderType == 7) {
            MainBottomInnerTimeTv.setText("");
            if (!MainBottomInnerStartTv.getText().equals("您要在哪里上车") && !MainBottomInnerEndTv.getText().equals("")) {
                AddressEntity entity = new AddressEntity();
                entity.setLatitude(destinationLatitude);
                entity.setLongitude(destinationLongitude);
                entity.setPoiTitle(destinationLocation);
                entity.setPoiSnippet(destinationLocationDetail);
                // The returned list replaces the field, and the adapter is refreshed before the
                // JSON is written back to preferences.
                list = HistoryRecordListUtil.saveHistory(entity, list);
                if (innerLayoutAdapter != null) {
                    innerLayoutAdapter.notifyDataSetChanged();
                }
                String addressListJson = GsonUtils.toString(list);
                SharedPreferencesUtils.setStringValue(getActivity(), "addressList", addressListJson);
                Intent intent = new Intent(MainActivity.this, SelectCarActivity.class);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("cityName", city);
                intent.putExtra("departLatitude", departLatitude);
                intent.putExtra("departLocation", departLocation);
                intent.putExtra("departLongitude", departLongitude);
                intent.putExtra("departLocationDetail", departLocationDetail);
                intent.putExtra("destinationLatitude", destinationLatitude);
                intent.putExtra("destinationLocation", destinationLocation);
                intent.putExtra("destinationLocationDetail", destinationLocationDetail);
                intent.putExtra("destinationLongitude", destinationLongitude);
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("orderSource", 1);
                intent.putExtra("orderType", orderType);
                intent.putExtra("serverType", 1);
                intent.putExtra("sourceDetail", "");
                intent.putExtra("useCarDate", useCarDate);
                // Only this branch passes the flight row's text as flightNumber; the timed branch
                // always sends an empty string.
                intent.putExtra("flightNumber", MainBottomInnerFlightTv.getText().toString());
                intent.putExtra("source", 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }

        } else {
            if (!MainBottomInnerStartTv.getText().equals("您要在哪里上车") && !MainBottomInnerEndTv.getText().equals("") && !MainBottomInnerTimeTv.getText().equals("")) {
                AddressEntity entity = new AddressEntity();
                entity.setLatitude(destinationLatitude);
                entity.setLongitude(destinationLongitude);
                entity.setPoiTitle(destinationLocation);
                entity.setPoiSnippet(destinationLocationDetail);
                list = HistoryRecordListUtil.saveHistory(entity, list);
                if (innerLayoutAdapter != null) {
                    innerLayoutAdapter.notifyDataSetChanged();
                }
                String addressListJson = GsonUtils.toString(list);
                SharedPreferencesUtils.setStringValue(getActivity(), "addressList", addressListJson);
                Intent intent = new Intent(MainActivity.this, SelectCarActivity.class);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("cityName", city);
                intent.putExtra("departLatitude", departLatitude);
                intent.putExtra("departLocation", departLocation);
                intent.putExtra("departLongitude", departLongitude);
                intent.putExtra("departLocationDetail", departLocationDetail);
                intent.putExtra("destinationLatitude", destinationLatitude);
                intent.putExtra("destinationLocation", destinationLocation);
                intent.putExtra("destinationLocationDetail", destinationLocationDetail);
                intent.putExtra("destinationLongitude", destinationLongitude);
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("orderSource", 1);
                intent.putExtra("orderType", orderType);
                intent.putExtra("serverType", 1);
                intent.putExtra("sourceDetail", "");
                intent.putExtra("useCarDate", useCarDate);
                intent.putExtra("flightNumber", "");
                intent.putExtra("source", 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which runs the method annotated with the matching
        // request code once every permission in that request is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //    定位权限和拨打电话权限
    @AfterPermissionGranted(100)
    private void RequestLocationAndCallPermission() {
        // With everything granted, location starts at once; otherwise the request uses
        // RC_LOCATION, whose value 100 matches the annotation, so the method runs again after the
        // grant and starts location then.
        String[] Permission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, Permission)) {
            startLocation();
        } else {
            EasyPermissions.requestPermissions(this, "请求定位权限和拨打电话权限", RC_LOCATION, Permission);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        //5秒定位一次司机
        rxTimer.interval(5000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                getDriverLocation();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        if (rxTimer != null) {
            // Stopping the timer here keeps driver polling from running while the screen is
            // paused; onResume starts it again.
            rxTimer.cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Matches the registration in onCreate so that the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //开启侧边栏，未登录时进入登录页面
            case R.id.main_title_back:
                // The drawer opens only for a logged-in user; otherwise the login screen opens.
                if (AppData.getIsLogin()) {
                    mainDrawer.openDrawer(Gravity.LEFT);
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            //消息页面
            case R.id.main_title_right_icon:
                startActivity(ActivityNoticeActivity.class);
                break;
            //安全中心
            case R.id.main_nested_inner_center:
                startActivity(SecurityCenterActivity.class);
                break;
            //个人中心
            case R.id.nav_personal_layout:
                if (AppData.getIsLogin()) {
                    // Besides the login flag, the drawer name must not be the logged-out
                    // placeholder text before the personal centre opens with the stored sex and
                    // masked phone.
                    if (!(navName.getText().toString().equals("未登录"))) {
                        Intent intent = new Intent(this, PersonalCenterActivity.class);
                        intent.putExtra("driverSex", driverSex);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            //订单行程
            case R.id.drawer_my_stroke:
                startActivity(MyOrderListActivity.class);
                break;
            //钱包页面
            case R.id.drawer_my_wallet:
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            //安全中心
            case R.id.drawer_my_center:
                startActivity(SecurityCenterActivity.class);
                break;
            //客服
            case R.id.drawer_my_service:
                // Confirming in the support dialog places a call through IntentToCallUtils and
                // closes the dialog; cancelling only closes it.
                Dialog dialog = new BaseDialog(getActivity(), R.layout.dialog_default_choose_layout);
                TextView tvDefaultDialogTitle = dialog.findViewById(R.id.tvDefaultDialogTitle);
                tvDefaultDialogTitle.setText("呼叫 400-000-0000");
                TextView tvDefaultDialogCancel = dialog.findViewById(R.id.tvDefaultDialogCancel);
                TextView tvDefaultDialogCommit = dialog.findViewById(R.id.tvDefaultDialogCommit);
                tvDefaultDialogCancel.setText("再想想");
                tvDefaultDialogCommit.setText("确定");
                tvDefaultDialogCancel.setOnClickListener(v1 -> dialog.dismiss());
                tvDefaultDialogCommit.setOnClickListener(v12 -> {
                    IntentToCallUtils.byAuto(getActivity(), "4000000000");
                    dialog.dismiss();
                });
                dialog.show();
                break;
            //设置
            case R.id.drawer_my_setting:
                startActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * Builds a full-screen banner from the popup's image URLs. Clipping is disabled so the window
     * may extend past the screen edges, for example over the status bar. Tapping a page claims
     * that page's id and closes the popup only when the popup type is 1; the close icon always
     * dismisses it.
     */
    private void showCouponsPop(View view) {
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < data.getPopImgs().size(); i++) {
            pages.add(data.getPopImgs().get(i).getImg());
        }

        popView = getLayoutInflater().inflate(R.layout.coupons_pop, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setClippingEnabled(false);
        View closeIv = popView.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(v -> popupWindow.dismiss());

        activityCb = popView.findViewById(R.id.activity_cb);
        activityCb.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new BannerImageHolderView(itemView, getActivity());
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.layout_banner;
                    }
                }, pages);
        activityCb.setPageIndicator(new int[]{R.drawable.gray_dot_shape, R.drawable.white_dot_shape});
        activityCb.setOnItemClickListener(position -> {
            if (data.getType() == 1) {
                getNewActivity(data.getPopImgs().get(position).getId());
                popupWindow.dismiss();
            }
        });
        activityCb.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back is handled by ExitUtils.exitByToast rather than by finishing this screen directly.
        ExitUtils.exitByToast(getActivity());
    }

    private void addMapMarker() {
    }
}
