/*
 * Holds the server endpoint addresses the passenger app calls, each made by joining one base
 * address to a fixed path, plus a helper that picks and creates a local folder for files. Callers
 * pass these full addresses to the request builder's url(...), which hands them to the service
 * methods' @Url parameter, so each call names its own endpoint. The base address is also given to
 * Retrofit as its base URL. The folder helper does not use the addresses and only works on the
 * device file system.
 */
package com.telrerio.passenger.rxnet;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Has no instance state; every member is static and is used through the class name.
 */
public class HttpCode {

    /**
     * Read once, when the class is first loaded, from the JVM system property backend.url, with
     * the built-in host as fallback. Every endpoint constant below is joined from it at that same
     * moment, so assigning a new value to this field later leaves them unchanged. Only code that
     * reads the field afterwards sees the new value, such as the Retrofit builder on its first
     * use.
     */
    public static String BASE_URL = System.getProperty("backend.url", "https://api.ride.example");
    // 登录获取短信验证码
    public static final String GET_CODE = BASE_URL + "/blade-auth/getCode";
    // 客户端登录
    public static final String APP_LOGIN = BASE_URL + "/blade-auth/appTokens";
    // 刷新token
    public static final String REFRESH_TOKEN = BASE_URL + "/blade-auth/appRefreshToken";
    // 注销账户
    public static final String APP_LOGOUT = BASE_URL + "/blade-auth/logOut";
    // 获取客户信息
    public static final String DETAIL = BASE_URL + "/blade-operation/app/customer/detail";
    // 获取客户端版本信息
    public static final String APP_UPDATE = BASE_URL + "/blade-zzycsystem/app/apptoupdate/getApptoupdate";
    // 更新客户数据
    public static final String UPDATE_BY_CONDITION = BASE_URL + "/blade-operation/app/customer/updateByCondition";
    // 上传图片
    public static final String UPLOAD_IMAGE = BASE_URL + "/blade-resource/oss/endpoint/putFileByOss";
    // 根据定位城市查询开通城市
    public static final String QUERY_CITY = BASE_URL + "/blade-zzycsystem/app/city/queryCity";
    // 查询指定城市是否开通
    public static final String IS_CITY_OPEN = BASE_URL + "/blade-zzycsystem/app/city/isCityOpen";
    // 根据城市编码获取已开通的用车时间类型
    public static final String ORDER_TYPE_BY_CITY_CODE = BASE_URL + "/blade-zzycsystem/app/city/getOrderType";
    // 获取当前路线附近的司机信息
    public static final String DRIVERS_LOCATION = BASE_URL + "/blade-driver/app/driver/getDriverLocation";
    // 查询该城市所有开通的服务网点
    public static final String TERMINAL = BASE_URL + "/blade-zzycsystem/app/city/getTerminal";
    //根据计价id,查询该计价下的所有开通车型
    public static final String SERVER_CAR_TYPE_AND_PRICE = BASE_URL + "/blade-valuation/app/valuationConf/getServerCarTypeAndPrice";
    // 生成订单
    public static final String ORDER_CREATE = BASE_URL + "/blade-order/app/customer/order/create";
    // 取消订单
    public static final String ORDER_CANCEL = BASE_URL + "/blade-order/app/customer/order/cancel";
    // 查询订单详情
    public static final String ORDER_DETAIL = BASE_URL + "/blade-order/app/customer/order/detail";
    // 根据订单号获取当前司机位置信息
    public static final String DRIVER_LOCATION_BY_ORDER_NUMBER = BASE_URL + "/blade-driver/app/driver/getDriverLocationByOrderNumber";
    // 获取取消订单原因
    public static final String ORDER_CANCEL_REASON = BASE_URL + "/blade-system/dict/orderDel";
    // 查询违章金额
    public static final String ORDER_VIOLATE_MONEY = BASE_URL + "/blade-order/app/customer/order/violateMoney";
    // 查询订单列表
    public static final String ORDER_LIST = BASE_URL + "/blade-order/app/customer/order/list";
    // 查询账户余额
    public static final String BALANCE = BASE_URL + "/blade-financea/customerApp/balance";
    // 礼品列表
    public static final String SELECT_GIFT_CARD_COUNT = BASE_URL + "/blade-operation/appgiftcard/selectGiftCardCount";
    // 查询可兑换次数、礼品
    public static final String SELECT_US_ABLE = BASE_URL + "/blade-operation/appgiftcard/selectusable";
    // 查询不可兑换次数、礼品
    public static final String SELECT_US_UNABLE = BASE_URL + "/blade-operation/appgiftcard/selectnotusable";
    // 兑换礼品卡
    public static final String CONVERSION = BASE_URL + "/blade-operation/appgiftcard/conversion";
    // 用户优惠券列表
    public static final String COUPON_LIST = BASE_URL + "/blade-operation/appCoupons/page";
    // 根据兑换码兑换优惠券
    public static final String ADD_COUPON = BASE_URL + "/blade-operation/appCoupons/exchangeCoupons";
    // 查询此城市的优惠券列表
    public static final String SELECT_BY_CITY_CODE_PAGE = BASE_URL + "/blade-operation/appCoupons/selectByCityCodePage";
    // 添加客户紧急联系人
    public static final String ADD_CUSTOMER_EMERGENCY = BASE_URL + "/blade-operation/app/customer/addCustomerEmergency";
    // 查询紧急联系人
    public static final String FOR_CUSTOMER_EMERGENCY = BASE_URL + "/blade-operation/app/customer/findCustomerEmergency";
    // 删除紧急联系人
    public static final String DEL_CUSTOMER_EMERGENCY = BASE_URL + "/blade-operation/app/customer/deleteEmergencyPerson";
    // 修改紧急联系人
    public static final String MOD_CUSTOMER_EMERGENCY = BASE_URL + "/blade-operation/app/customer/updateCustomerEmergency";
    // 紧急联系人导入
    public static final String LEAD_CUSTOMER_EMERGENCY = BASE_URL + "/blade-operation/app/customer/leadAddEmergencyPerson";
    // 消息列表
    public static final String MESSAGE_LIST = BASE_URL + "/blade-operation/messagerecord/findMessage";
    // 消息标记已经读
    public static final String READ_MESSAGE = BASE_URL + "/blade-operation/messagerecord/read/message";
    // 审核操作列表
    public static final String AUDIT_LIST = BASE_URL + "/blade-financea/customerApp/customerAuditDetailsList";
    // 获取城市火车站
    public static final String RAILWAY_STATION = BASE_URL + "/blade-zzycsystem/app/city/getCityRailwayStation";
    // 获取城市飞机场
    public static final String AIRPORT_STATION = BASE_URL + "/blade-zzycsystem/app/city/getCityAirport";
    // 充值金额
    public static final String TOP_UP = BASE_URL + "/blade-financea/customerApp/customerTopUp";
    // 查询下单可使用的优惠券
    public static final String PAY_COUPONS = BASE_URL + "/blade-operation/appCoupons/page";
    // 优惠券优惠价格
    public static final String COUPON_AMOUNT = BASE_URL + "/blade-order/app/customer/order/coupon/amount";
    // 查询可用礼品卡
    public static final String SELECT_USABLE = BASE_URL + "/blade-operation/appgiftcard/selectusable";
    // 订单预支付
    public static final String PRE_PAYMENT = BASE_URL + "/blade-order/app/customer/order/pay/prepayment";
    // 订单尾款支付
    public static final String TAIL_MONEY = BASE_URL + "/blade-order/app/customer/order/pay/tailMoney";
    // 根据用车类型、车型、行驶里程获取该行程的预估价格
    public static final String REAL_TIME_PRICE = BASE_URL + "/blade-valuation/app/valuationConf/getRealTimePrice";
    // 获取该城市的等候金
    public static final String WAIT_TIME_CONF = BASE_URL + "/blade-valuation/app/valuationConf/getWaitTimeConf";
    // 优惠活动弹窗列表
    public static final String SELECT_LIST = BASE_URL + "/blade-operation/appPop/indexPop";
    // 新人拉取活动未予成功的优惠券
    public static final String NEW_ACTIVITY = BASE_URL + "/blade-operation/appCoupons/newActivity";
    // 紧急联系人一键报警
    public static final String ALARM = BASE_URL + "/blade-operation/app/customer/alarm";
    // 礼品卡兑换礼品详情
    public static final String GIFT_CARD_DETAIL = BASE_URL + "/blade-operation/appgiftcard/giftCardexChangeDetails";

    /**
     * Returns the absolute path of a folder named dirname for the app's files, creating the folder
     * when it is missing. For example, with external storage mounted and dirname "download", the
     * result is the app's external files folder of that name. With a removable card absent, the
     * result is the internal files folder followed by "/download".
     */
    public static String getPublickDiskFileDir(Context context, String dirname) {
        String path;
        // External app storage is chosen when it is mounted or when it is built in and not
        // removable. Only a removable card that is not mounted sends the path to internal storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            // Passing dirname makes Android return a subfolder of that name inside the app's own
            // external area.
            path = context.getExternalFilesDir(dirname).getAbsolutePath();
        } else {
            // The internal path is built by hand, so the subfolder may not exist yet; the check
            // below creates it.
            path = context.getFilesDir().getPath() + "/" + dirname;
        }

        File file = new File(path);
        if (!file.exists()) {
            // mkdirs also creates missing parent folders, so a nested name such as "a/b" works in
            // one call.
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
