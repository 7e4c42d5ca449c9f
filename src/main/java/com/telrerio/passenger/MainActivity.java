/*
 * Hosts the passenger app's one screen: a drawer menu plus one container in which fragments are
 * hidden and shown one at a time. onCreate builds a Retrofit client in static state from the
 * stored session values. It then fetches launch data (agreement link, service phone, update check)
 * and either shows registration or loads the user profile. Fragments post string MessageEvents
 * that getEventMessage maps to switchFragment calls, reading static fields such as
 * JPushReceiver.osid and MainFragment.stid. The back key follows a fixed map from each page to its
 * parent, ending at an exit toast on the main page.
 */
package com.telrerio.passenger;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.GravityCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.google.gson.Gson;
import com.telrerio.adapter.WelcomePageAdapter;
import com.telrerio.bean.BaseBean;
import com.telrerio.bean.LaunchDataBean;
import com.telrerio.bean.UserInformationBean;
import com.telrerio.fragment.ActivateGiftCardsFragment;
import com.telrerio.fragment.CancelOrderFragment;
import com.telrerio.fragment.ChangeInfomationFragment;
import com.telrerio.fragment.DetailFragment;
import com.telrerio.fragment.DiscountCouponFragment;
import com.telrerio.fragment.ExpenseCalendarFragment;
import com.telrerio.fragment.GiftCardFragment;
import com.telrerio.fragment.MainFragment;
import com.telrerio.fragment.MyJourneyFragment;
import com.telrerio.fragment.MyOrderLalFragment;
import com.telrerio.fragment.RechargeFragment;
import com.telrerio.fragment.RegisterFragment;
import com.telrerio.fragment.SecurityCenterFragment;
import com.telrerio.fragment.SelectAddressFragment;
import com.telrerio.fragment.ServiceAgreementFragment;
import com.telrerio.interfaces.CancelOrder;
import com.telrerio.interfaces.LaunchData;
import com.telrerio.interfaces.UserInformation;
import com.telrerio.jpush.JPushReceiver;
import com.telrerio.others.MessageEvent;
import com.telrerio.passenger.utils.ExitUtils;
import com.telrerio.utils.GlideUtils;
import com.telrerio.passenger.utils.IntentToCallUtils;
import com.telrerio.utils.NoDoubleListener;
import com.telrerio.utils.SharedPreferencesUtils;
import com.telrerio.utils.SoftKeyboardUtils;
import com.telrerio.utils.StatusBarUtils;
import com.telrerio.utils.SystemUtil;
import com.telrerio.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Navigation state is currentFragment plus one field per fragment type; switchFragment and
 * onBackPressed compare references, so these fields must hold the very instance that was shown.
 */
public class MainActivity extends CheckPermissionsActivity {

    private static final String TAG = MainActivity.class.getSimpleName();
    private DrawerLayout drawer;
    private TextView mine_nicheng, mine_sjh, mine_yu_e;
    private ImageView mine_touxiang;

    /**
     * Public and static, so it can be read without an instance; loaded from preferences in
     * initView and blanked on logout.
     */
    public static String sessionId = "";
    /**
     * Built once in initView; every request in this class, including setUserInfo reached through
     * login, needs it built first.
     */
    public static Retrofit retrofit;
    public static int usid;

    /**
     * The fragment now visible in main_layout_rl; switchFragment hides it before showing another,
     * so it must be set before the first switch.
     */
    private Fragment currentFragment;
    private SelectAddressFragment selectAddressFragment;
    private MainFragment mainFragment;
    private CancelOrderFragment cancelOrderFragment;
    private DiscountCouponFragment discountCouponFragment;
    private MyOrderLalFragment myOrderLalFragment;
    private MyJourneyFragment myJourneyFragment;
    private ExpenseCalendarFragment expenseCalendarFragment;
    private DetailFragment detailFragment;
    private GiftCardFragment giftCardFragment;
    private ActivateGiftCardsFragment activateGiftCardsFragment;
    private RechargeFragment rechargeFragment;
    private ServiceAgreementFragment agreementFragment;

    /**
     * Balance as text, set from the last successful profile response.
     */
    public static String usbalance;
    /**
     * Handed to DiscountCouponFragment.setResource for the mode 1 coupon view; this class only
     * reads it.
     */
    public static Integer position;
    /**
     * Set by the MyOrderLal event. While true, back from the main page's order view goes to the
     * journey list, and leaving that list clears it and resets the main page; a successful
     * cancelOrder also clears it.
     */
    public static boolean myOrderLal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts osid at 1000, a value the cancel-order check groups with 0, 1, 13 and -1, so
        // cancelling sends the request straight away.
        JPushReceiver.osid = 1000;
        // Only the one model string checked here gets initStatusBar; every other device gets the
        // transparent bar.
        if ("SCL-TL00".equals(SystemUtil.getSystemModel())){
            StatusBarUtils.initStatusBar(this);
        }else {
            StatusBarUtils.transParencyBar(this);
        }
        StatusBarUtils.StatusBarLightMode(this);
        setContentView(R.layout.activity_main);

        // Paired with unregister in onDestroy; without it the posted navigation strings reach no
        // handler.
        EventBus.getDefault().register(this);

        // initView must run first: it builds retrofit and finds drawer, which initLaunchData,
        // login and setUserInfo all use.
        initView();
        initDrawer();
        initLaunchData();
        JPushInterface.init(this);
        // Runs after mainFragment is added, so switchFragment has a currentFragment to hide when
        // registration must be shown.
        login();
    }

    private void initView() {
        sessionId = SharedPreferencesUtils.getStringValue(this, "sessionId", "");
        // The "-1" default stands for no stored user; a stored value that is not an integer makes
        // parseInt throw during onCreate.
        usid = Integer.parseInt(SharedPreferencesUtils.getStringValue(this, "usid", "-1"));

        Log.e(TAG, "initView: " + usid);
        // The base URL comes from the backend.old.url system property, else the built-in default;
        // Retrofit needs it to end with a slash, and setUserInfo also prefixes portrait paths with
        // it.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("backend.old.url", "https://passenger.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        drawer = findViewById(R.id.drawer);
        // The drawer stays locked shut until a stored session or a login_success event unlocks it.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // 初始化 主页
        mainFragment = new MainFragment();

        // Added with a plain commit, unlike switchFragment; later switches hide and show this same
        // instance instead of building a new one.
        getSupportFragmentManager().
                beginTransaction().
                add(R.id.main_layout_rl, mainFragment).
                commit();
        currentFragment = mainFragment;
    }

    private void initDrawer() {
        mine_touxiang = findViewById(R.id.mine_touxiang);
        mine_nicheng = findViewById(R.id.mine_nicheng_tv);
        mine_sjh = findViewById(R.id.mine_sjh);
        mine_yu_e = findViewById(R.id.mine_yu_e);

        findViewById(R.id.mine_change_name).setOnClickListener(clickListener);
        findViewById(R.id.mine_chongzhi).setOnClickListener(clickListener);
        findViewById(R.id.mine_xingcheng).setOnClickListener(clickListener);
        findViewById(R.id.mine_youhuiquan).setOnClickListener(clickListener);
        findViewById(R.id.mine_yaoqingyoujiang).setOnClickListener(clickListener);
        findViewById(R.id.mine_lipinka).setOnClickListener(clickListener);
        findViewById(R.id.mine_shezhi).setOnClickListener(clickListener);
        findViewById(R.id.mine_kefuzhongxin).setOnClickListener(clickListener);
        findViewById(R.id.mine_tuichudenglu).setOnClickListener(clickListener);
    }

    /**
     * One handler for every drawer entry; most close the drawer and show a newly built fragment,
     * so those pages start with fresh state each time.
     */
    NoDoubleListener clickListener = new NoDoubleListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.mine_change_name:
                    drawer.closeDrawer(GravityCompat.START);
                    // Locking keeps the drawer from being swiped open on the profile editor until
                    // an allow_drawer or login_success event unlocks it.
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    switchFragment(new ChangeInfomationFragment());
                    break;
                case R.id.mine_chongzhi:
                    drawer.closeDrawer(GravityCompat.START);
                    rechargeFragment = new RechargeFragment();
                    switchFragment(rechargeFragment);
                    break;
                case R.id.mine_xingcheng:
                    drawer.closeDrawer(GravityCompat.START);
                    myJourneyFragment = new MyJourneyFragment();
                    switchFragment(myJourneyFragment);
                    break;
                case R.id.mine_youhuiquan:
                    drawer.closeDrawer(GravityCompat.START);
                    discountCouponFragment = new DiscountCouponFragment();
                    // Mode 0 with no position and station -1 opens the coupon list from the menu,
                    // unlike the mode 1 call in the DiscountCouponFragment event.
                    discountCouponFragment.setResource(0,null,-1);
                    switchFragment(discountCouponFragment);
                    break;
                case R.id.mine_yaoqingyoujiang:
                    drawer.closeDrawer(GravityCompat.START);
                    break;
                case R.id.mine_lipinka:
                    drawer.closeDrawer(GravityCompat.START);
                    giftCardFragment = new GiftCardFragment();
                    switchFragment(giftCardFragment);
                    break;
                case R.id.mine_shezhi:
                    drawer.closeDrawer(GravityCompat.START); // 关闭抽屉
                    break;
                case R.id.mine_kefuzhongxin:
                    // The number is whatever initLaunchData last stored; an empty value means
                    // launch data never arrived, so a toast is shown instead of the dialog.
                    String kfphone = SharedPreferencesUtils.getStringValue(MainActivity.this, "kfphone", "");
                    if (kfphone.length() > 0)
                        showKfPhoneDialog(kfphone);
                    else {
                        ToastUtils.showShortToast(MainActivity.this, "获取信息失败");
                    }
                    break;
                case R.id.mine_tuichudenglu:
                    // Clearing every stored value also removes sessionId, so the login call below
                    // finds no session and shows RegisterFragment.
                    SharedPreferencesUtils.ClearAllValue(); // 清除所有数据
                    MainActivity.sessionId = "";
                    drawer.closeDrawer(GravityCompat.START); // 关闭抽屉
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    login();
                    break;
                case R.id.start_now:
                    findViewById(R.id.main_layout_rl).setVisibility(View.VISIBLE);
                    findViewById(R.id.welcome_fl).setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Time of the last accepted address event, used by setAddress to drop a repeat arriving within
     * 100 ms.
     */
    private long lastClickTime = 0;


    /**
     * ThreadMode.MAIN delivers on the main thread even when the event is posted from another
     * thread, which the fragment transactions and view updates here need. Messages not listed are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        switch (message) {
            case "login_success":
                // After login the drawer unlocks, the main page replaces RegisterFragment and the
                // profile is fetched to fill the drawer header.
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                switchFragment(mainFragment);
                SoftKeyboardUtils.hideKeyboard(findViewById(R.id.main_layout_rl));
                setUserInfo();
                break;
            case "back":
                switchFragment(mainFragment);
                break;
            case "open_drawer":
                drawer.openDrawer(GravityCompat.START);
                // Each opening of the drawer fetches the profile again, so the balance shown is
                // current.
                setUserInfo();
                break;
            case "allow_drawer":
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                break;
            case "forbid_drawer":
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                break;
            // The message goes to SelectAddressFragment as its select_address argument.
            case "start_address":
                goSelectAddress(message);
                break;
            case "end_address":
                goSelectAddress(message);
                break;
            // The message becomes a key prefix in setAddress, e.g. start_address_ reads
            // start_address_name, start_address_district, start_address_latitude and
            // start_address_longitude.
            case "start_address_":
                SoftKeyboardUtils.hideKeyboard(mine_touxiang);
                setAddress(message);
                break;
            case "end_address_":
                SoftKeyboardUtils.hideKeyboard(mine_touxiang);
                setAddress(message);
                break;
            // check_jump takes the same path, so its keys are check_jumpname, check_jumpdistrict
            // and so on.
            case "check_jump":
                SoftKeyboardUtils.hideKeyboard(mine_touxiang);
                setAddress(message);
                break;
            case "DiscountCouponFragment":
                discountCouponFragment = new DiscountCouponFragment();
                // Mode 1 passes the static position and MainFragment.stid, unlike the menu entry's
                // 0, null, -1.
                discountCouponFragment.setResource(1,position,MainFragment.stid);
                switchFragment(discountCouponFragment);
                break;
            case "MyOrderLalFragment":
                myOrderLalFragment = new MyOrderLalFragment();
                // Reads the route, fare parts, distance, time and chartered flag from mainFragment
                // when the event arrives and hands them to the new order page.
                myOrderLalFragment.setData(
                        mainFragment.ridechufadi(),
                        mainFragment.ridemudidi(),
                        mainFragment.shareHighwayToll(),
                        mainFragment.parkingrate(),
                        mainFragment.otherupprice(),
                        mainFragment.carfare(),
                        mainFragment.factprice(),
                        mainFragment.drivemile(),
                        mainFragment.drivetime(),
                        mainFragment.isChartered()
                );
                switchFragment(myOrderLalFragment);
                break;
            case "MyOrderLal":
                // Marks that an order exists, so back navigation goes through the journey list,
                // then refreshes the balance.
                myOrderLal = true;
                setUserInfo();
                mainFragment.reset();
                // Picks the bottom panel from the last status code, e.g. 0, 1 and 13 show waiting,
                // 9 and 12 show payment, and 2, 4 and 10 show cancellation. Any other code,
                // including 1000 and -1, leaves the panel as reset() left it.
                switch (JPushReceiver.osid) {
                    case 0:
                    case 1:
                        mainFragment.showWatting();
                        break;
                    case 12:
                        Log.e(TAG, "showBottomView: 12 接送机/包车发单未付款");
                        mainFragment.showPay();
                        break;
                    case 3:
                        mainFragment.showOrderAccepted();
                        break;
                    case 11:
                        mainFragment.showDriverArrived();
                        break;
                    case 5:
                        mainFragment.showInService();
                        break;
                    case 9:
                        mainFragment.showPay();
                        break;
                    case 6:
                        mainFragment.showPaid();
                        break;
                    case 13:
                        mainFragment.showWatting();
                        break;
                    case 2:
                    case 4:
                    case 10:
                        mainFragment.showUserCanceled();
                        break;
                    case 8:
                        mainFragment.showYYOrderAccepted();
                    break;
                }
                // The switch comes after the panel is chosen, so mainFragment is already in its
                // order state when shown.
                switchFragment(mainFragment);
                break;
            case "MyJourneyFragment":
                // Returns to the journey list instance created from the drawer menu instead of
                // building a new one.
                switchFragment(myJourneyFragment);
                break;
            case "ExpenseCalendarFragment":
                expenseCalendarFragment = new ExpenseCalendarFragment();
                switchFragment(expenseCalendarFragment);
                break;
            case "DetailFragment":
                detailFragment = new DetailFragment();
                switchFragment(detailFragment);
                break;
            case "ActivateGiftCardsFragment":
                activateGiftCardsFragment = new ActivateGiftCardsFragment();
                switchFragment(activateGiftCardsFragment);
                break;
            case "ServiceAgreementFragment":
                agreementFragment = new ServiceAgreementFragment();
                switchFragment(agreementFragment);
                break;
            case "SecurityCenterFragment":
                switchFragment(new SecurityCenterFragment());
                break;
            case "fragment_main_cancel_order":
                // Status 0, 1, 13, 1000 and -1 cancel directly through cancelOrder; every other
                // status opens CancelOrderFragment first. E.g. osid 3 opens the page, osid 1 sends
                // the request.
                if (JPushReceiver.osid != 0 &&
                        JPushReceiver.osid != 1 &&
                        JPushReceiver.osid != 13 &&
                        JPushReceiver.osid != 1000 &&
                        JPushReceiver.osid != -1
                        ) {
                    cancelOrderFragment = new CancelOrderFragment();
                    switchFragment(cancelOrderFragment);
                } else {
                    cancelOrder();
                }
                break;
            // Only the profile is reloaded, so the drawer shows the updated balance.
            case "order_finished_unpay":
                setUserInfo();
                break;
            case "order_canceled":
                // Posted by cancelOrder after a successful request; the main page is cleared
                // before it is shown.
                mainFragment.reset();
                switchFragment(mainFragment);
                break;
            case "select_coupon":
                switchFragment(mainFragment);
                break;
        }
    }

    /**
     * Returns to the main page and hands it the four values stored under the message plus a
     * suffix. The 100 ms window drops the second of two events arriving together, so the main page
     * gets each address once.
     */
    private void setAddress(String address) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        if ((currentTimeMillis - lastClickTime) > 100) { // 用以控制起点地址和终点地址只执行一次
            lastClickTime = currentTimeMillis;
            switchFragment(mainFragment);

            String name = SharedPreferencesUtils.getStringValue(MainActivity.this, address + "name", "");
            String district = SharedPreferencesUtils.getStringValue(MainActivity.this, address + "district", "");
            String latitude = SharedPreferencesUtils.getStringValue(MainActivity.this, address + "latitude", "");
            String longitude = SharedPreferencesUtils.getStringValue(MainActivity.this, address + "longitude", "");

            mainFragment.setDate(address, name, district, latitude, longitude);
        }
    }

    /**
     * A new picker is built for each request; its select_address argument carries the message,
     * start_address or end_address.
     */
    private void goSelectAddress(String address) {
        selectAddressFragment = new SelectAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("select_address", address);
        selectAddressFragment.setArguments(bundle);
        switchFragment(selectAddressFragment);
    }

    /**
     * An empty stored session shows a new RegisterFragment each time; otherwise the drawer unlocks
     * and the profile loads.
     */
    private void login() {
        String session = SharedPreferencesUtils.getStringValue(MainActivity.this, "sessionId", "");
        if ("".equals(session))
            switchFragment(new RegisterFragment());
        else {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            setUserInfo();
        }
    }

    /**
     * Fetches the profile asynchronously with the static sessionId and usid, stores name, phone
     * and portrait URL in preferences and fills the drawer header. A reply whose ret is not 200
     * clears all stored values; network failures and non-2xx replies change nothing.
     */
    private void setUserInfo() {
        retrofit.create(UserInformation.class).call(sessionId, usid).enqueue(new Callback<UserInformationBean>() {
            @Override
            public void onResponse(Call<UserInformationBean> call, retrofit2.Response<UserInformationBean> response) {
                if (response.isSuccessful()) {
                    UserInformationBean bean = response.body();
                    int ret = bean.getRet();
                    String msg = bean.getMsg();
                    if (ret == 200) {
                        UserInformationBean.DataBean.DatabodyBean.UserInfoBean userInfo = bean.getData().getDatabody().getUserInfo();
                        usbalance = "" + userInfo.getUsbalance();
                        Log.e(TAG, "onResponse: ======================"+usbalance);
                        String username = userInfo.getUsname();
                        SharedPreferencesUtils.setStringValue(MainActivity.this, "usname", username);
                        String usphone = userInfo.getUsphone();
                        SharedPreferencesUtils.setStringValue(MainActivity.this, "usphone", usphone);
                        String usportraiturl = userInfo.getUsportraiturl();
                        // The portrait path is treated as relative and appended to the base URL
                        // text, e.g. a path of img/a.png becomes the base followed by img/a.png;
                        // the full URL is what gets stored and loaded.
                        usportraiturl = retrofit.baseUrl() + usportraiturl;
                        SharedPreferencesUtils.setStringValue(MainActivity.this, "usportraiturl", usportraiturl);

                        GlideUtils.loadHeadPortrait(MainActivity.this, usportraiturl, mine_touxiang);
                        if (null != usbalance) {
                            mine_yu_e.setText("余额：" + usbalance + "元");
                        }
                        if (null != username) {
                            mine_nicheng.setText(username);
                        }
                        if (null != usphone) {
                            mine_sjh.setText(usphone);
                        }
                    } else {
                        // Wiping every stored value also drops the session, so the next login()
                        // call shows registration.
                        SharedPreferencesUtils.ClearAllValue();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInformationBean> call, Throwable t) {
            }
        });
    }

    /**
     * Adds the target to main_layout_rl on first use, otherwise shows it, after hiding the current
     * one; passing the fragment already current does nothing. commitAllowingStateLoss lets this
     * run from async callbacks after state is saved, at the cost of losing the transaction if the
     * activity is then recreated.
     */
    private void switchFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().hide(currentFragment);
            if (!fragment.isAdded())
                transaction.add(R.id.main_layout_rl, fragment).commitAllowingStateLoss();
            else
                transaction.show(fragment).commitAllowingStateLoss();
            currentFragment = fragment;
        }
    }

    /**
     * 启动加载数据
     */
    private void initLaunchData() {
        // Requests launch data with the fixed arguments 0 and 1. On ret 200 it stores the
        // agreement link and service phone, then offers an update when the server's version code
        // is higher; other ret values show the server message, and failures are silent.
        retrofit.create(LaunchData.class).call(0, 1).enqueue(new Callback<LaunchDataBean>() {
            @Override
            public void onResponse(Call<LaunchDataBean> call, retrofit2.Response<LaunchDataBean> response) {
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    LaunchDataBean bean = response.body();
                    int ret = bean.getRet();
                    String msg = bean.getMsg();
                    if (ret == 200) {
                        // 保存服务协议链接地址
                        LaunchDataBean.DataBean.DatabodyBean databody = bean.getData().getDatabody();
                        String agurl = databody.getAgreement().getAgurl();
                        SharedPreferencesUtils.setStringValue(MainActivity.this, "agurl", agurl);
                        // 刷新客服电话
                        String kfphone = databody.getKefu().getKfphone();
                        SharedPreferencesUtils.setStringValue(MainActivity.this, "kfphone", kfphone);

                        // 版本更新
                        // 获取服务器最新版本信息
                        LaunchDataBean.DataBean.DatabodyBean.AppVersionBean appversion = bean.getData().getDatabody().getAppVersion();
                        // Compared with the installed versionCode below, e.g. server 12 against
                        // installed 11 starts the download, while 11 against 11 does nothing.
                        int atuedition = appversion.getAtuEdition();                      // code
                        String atudownloadurl = appversion.getAtuDownloadUrl();            // url
                        String atucontent = appversion.getAtuContent();                 //  content
                        String atuname = appversion.getAtuName();                            // name
                        // 获取当前已安装软件版本信息
                        try {
                            PackageManager pm = MainActivity.this.getPackageManager();
                            PackageInfo packageInfo = pm.getPackageInfo(MainActivity.this.getPackageName(), 0);
                            // 当前软件的版本号小于服务器最新版本才需要更新
                            if (atuedition > packageInfo.versionCode) {
                                // Html.fromHtml turns the server's HTML release notes into text
                                // for the dialog body.
                                String content = String.valueOf(Html.fromHtml(atucontent));
                                // The library gets the download URL and notes directly; the
                                // notification builder sets up the progress notification shown
                                // while the file downloads.
                                DownloadBuilder builder = AllenVersionChecker
                                        .getInstance()
                                        .downloadOnly(crateUIData("发现新版本："+atuname, atudownloadurl,content));

                                builder.setNotificationBuilder(NotificationBuilder.create()
                                        .setRingtone(true)
                                        .setIcon(R.mipmap.zz_launcher)
                                        .setTicker("开始下载")
                                        .setContentTitle("下载中")
                                        .setContentText(getString(R.string.custom_content_text))
                                );
                                builder.executeMission(MainActivity.this);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showShortToast(MainActivity.this, msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<LaunchDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Bundles title, download URL and notes into the library's UIData for the update dialog.
     */
    private UIData crateUIData(String title, String saveUrl, String content) {
        UIData uiData = UIData.create();
        uiData.setTitle(title);
        uiData.setDownloadUrl(saveUrl);
        uiData.setContent(content);
        return uiData;
    }


    /**
     * 欢迎界面
     */
    private void initWelcomePage() {
        // After a 2 s delay shows either the main container or the welcome pager, based on the
        // first_login flag; only the welcome path builds the pager.
        new Handler().postDelayed(new Runnable() { // 延时事件
            @Override
            public void run() {
                // 从SP中判断是否为第一次登陆的情况（未记录时默认为“yes”）
                String first_login = SharedPreferencesUtils.getStringValue(MainActivity.this, "first_login", "yes");
                if ("no".equals(first_login)) { // 如果已经启动过APP
                    findViewById(R.id.main_layout_rl).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.welcome_fl).setVisibility(View.VISIBLE);
                    showWelcomePage();
                }
            }
        }, 2000);
    }

    /**
     * Welcome images in display order; their count decides which page reveals the start button.
     */
    private int[] imgs = new int[]{R.mipmap.iphone_plus_copy1, R.mipmap.iphone_plus_copy2, R.mipmap.iphone_plus_copy3};
    private Button start_now;
    private ArrayList<View> arrayList;
    private WelcomePageAdapter welcomeAdapter;

    private void showWelcomePage() {
        start_now = findViewById(R.id.start_now);
        // Tapping start stores first_login as no, so initWelcomePage skips the pager from then on.
        start_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferencesUtils.setStringValue(MainActivity.this, "first_login", "no");  // 已经启动过app
                findViewById(R.id.main_layout_rl).setVisibility(View.VISIBLE);
                findViewById(R.id.welcome_fl).setVisibility(View.GONE);
            }
        });

        ViewPager start_vp = findViewById(R.id.start_vp);
        arrayList = new ArrayList<>();
        // One full-size ImageView per image, e.g. three images give pages 0 to 2.
        for (int i = 0; i < imgs.length; i++) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageDrawable(getResources().getDrawable(imgs[i]));
            arrayList.add(image);
        }
        welcomeAdapter = new WelcomePageAdapter(arrayList);
        start_vp.setAdapter(welcomeAdapter);
        start_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) { // 在最后一页?
                // With three images only page 2 shows the start button; swiping back hides it
                // again.
                if (i == arrayList.size() - 1) {
                    start_now.setVisibility(View.VISIBLE);
                } else {
                    start_now.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 显示拨号对话框
     */
    private void showKfPhoneDialog(final String kfphone) {
        // Shows the number with a call button handled by IntentToCallUtils.byAuto; the close
        // button only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("客服电话");
        builder.setMessage(kfphone);
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                IntentToCallUtils.byAuto(MainActivity.this, kfphone);
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() { // 物理按键监听
        if (currentFragment == agreementFragment) { // 从服务协议返回登录界面
            // From the agreement page login runs again, which shows a new RegisterFragment while
            // no session is stored.
            login();
        } else if (currentFragment == myOrderLalFragment) { // 返回Main
            switchFragment(mainFragment);
        } else if (currentFragment == expenseCalendarFragment) { // 从消费日历返回礼品卡中心
            switchFragment(giftCardFragment);
        } else if (currentFragment == activateGiftCardsFragment) { // 从激活礼品卡界面返回礼品卡中心
            // Calls setDataChanged on the gift card list before showing it again.
            giftCardFragment.setDataChanged();
            switchFragment(giftCardFragment);
        } else if (currentFragment == detailFragment) { // 从充值记录返回余额充值
            switchFragment(rechargeFragment);
        } else if (currentFragment == cancelOrderFragment) { // 从取消订单页面返回到行程
            switchFragment(mainFragment);
        } else if (currentFragment == discountCouponFragment) { // 从优惠券界面返回主页
            switchFragment(mainFragment);
        } else if (currentFragment != mainFragment) { // 从其他页面返回回到Main重置容器
            // When an order was placed and the user is on the journey list, leaving it clears the
            // order flag and resets the main page.
            if (myOrderLal && currentFragment == myJourneyFragment) {
                myOrderLal = false;
                mainFragment.reset();
            }
            switchFragment(mainFragment);
        } else if (currentFragment == mainFragment) { //从Main页退出客户端
            // Back on the main page clears the push order id, sets osid to -1 and sets
            // MainFragment.isFirst; stid is kept only while isInSelectCar is true.
            JPushReceiver.rideorderid = "";
            JPushReceiver.osid = -1;
            MainFragment.isFirst = true;
            if (!MainFragment.isInSelectCar){
                MainFragment.stid = 0;
            }
            Log.e(TAG, "onBackPressed: "+myOrderLal );
            // A visible RGP panel means the main page shows an order: back then goes to the
            // journey list if one was placed, else resets the page. Otherwise ExitUtils handles
            // exit by toast.
            if (mainFragment.getRGPVisibility()) { // 在下单后主界面返回情况-------------------------------------------
                if (myOrderLal) {
                    switchFragment(myJourneyFragment);
                } else {
                    mainFragment.reset();
                }
            } else {            //在主页面-----------------------------------
                ExitUtils.exitByToast(this);
            }
        } else {            // 其他情况默认返回----------------------------------------------------
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {

        // Unregistering before super ends delivery to this instance; a new onCreate registers the
        // new one.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 订单取消
     */
    private void cancelOrder() {
        // Cancels the order in JPushReceiver.rideid with the static session and two empty strings.
        // On ret 200 it posts order_canceled, which this activity handles by resetting and showing
        // the main page, and clears myOrderLal and osid. The server message is toasted for every
        // 2xx reply; other replies and failures toast a fixed error text.
        retrofit.create(CancelOrder.class).call(sessionId, JPushReceiver.rideid, "", "").enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(@NotNull Call<BaseBean> call, @NotNull retrofit2.Response<BaseBean> response) {
                if (response.isSuccessful()) {
                    BaseBean baseBean = response.body();
                    // requireNonNull throws if a 2xx reply has no body.
                    int ret = Objects.requireNonNull(baseBean).getRet();
                    if (200 == ret) {
                        EventBus.getDefault().post(new MessageEvent("order_canceled")); // MainActivity
                        myOrderLal = false;
                        JPushReceiver.osid = -1;
                    }
                    ToastUtils.showShortToast(MainActivity.this, baseBean.getMsg());
                } else {
                    ToastUtils.showShortToast(MainActivity.this, "订单取消异常");
                    Log.e(TAG, "onResponse: 2");
                    try {
                        // The error body is read once as text for the log; reading can throw
                        // IOException, which is only printed.
                        Log.e(TAG, "onResponse: " + Objects.requireNonNull(response.errorBody()).string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<BaseBean> call, @NotNull Throwable t) {
                ToastUtils.showShortToast(MainActivity.this, "订单取消异常");
            }
        });
    }
}
