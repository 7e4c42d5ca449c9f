/*
 * Compile-time String constants for the server's base URL and the endpoint paths that the Retrofit
 * interfaces in this package put in their @POST annotations, which accept only constant
 * expressions. Interface fields are implicitly public static final, so each one qualifies. Most
 * entries are relative paths, which Retrofit joins to whatever base URL its instance is built
 * with; agreement is a full page URL.
 */
package com.telrerio.interfaces;

public interface NetConfig {

    /**
     * Ends in a slash, which Retrofit requires of a base URL so that relative paths are appended
     * after backend/.
     */
    String BASE_URL = "https://ride-service.example/backend/";
    String GET_CANCEL_REASON_LIST = "getCancelReasonList.ssm";//获取取消原因列表
    String GET_SMS = "utils/endsms.ssm";// 发送验证码
    String VERIFY_SMS = "utils/smsLogin.ssm";// 验证码登录
    String USER_INFO = "app/getUserInfo.ssm";// 用户信息
    String USER_INFO_UPDATE = "app/userInfoUpdate.ssm";// 修改用户信息
    String USER_INFO_NAME_UPDATE = "app/userInfoUsNameUpdate.ssm";// 修改昵称
    String GET_DRIVER_LOC_RANG = "app/getDriverLocRang.ssm";// 获取司机位置
    String GET_RIDE_AMOUNT_ALL = "app/getRideAmountAll.ssm";// 计算里程费和时长费
    String SUBMIT_ORDER_FORM = "app/launchRideMessage.ssm";// 提交订单
    /**
     * Shared by OrderInfo, MyOrderLal and MyOrderList, which differ only in their query
     * parameters.
     */
    String CUSTOMER_ALL_RIDE = "app/customerAllRide.ssm";// 订单列表
    String GET_DRIVER_LAL = "app/getDriverLal.ssm";// 获取司机位置
    String CUSTOMER_CANCEL_RIDE = "app/customerCancelRide.ssm";// 取消订单
    String GET_DRIVER_MSG = "app/getDriverMsgForUser.ssm";// 司机信息
    String GET_USER_LAL_FOR_USER = "app/getUserLalForUser.ssm";// 司机行程轨迹
    String USER_RECHARGE = "app/userRecharge.ssm";// 充值
    String QUERY_WXH5 = "app/orderQueryWXH5.ssm";// 微信充值状态查询
    /**
     * Loaded directly by ServiceAgreementFragment's WebView, not through Retrofit.
     */
    String agreement="http://ride-service.example/backend/AppH5/agreement/customer.html";//服务协议
    String USER_PAY_ORDER = "app/userPayOrder.ssm";// 支付订单
    String USER_PAY_ORDER_BEFORE = "app/userPayOrderBeforeEnd.ssm";// 支付订单
    String LAUNCH_DATA = "getGeneInfo.ssm";//启动页
    String GET_USER_PROPE_FOR_PAY = "app/getUserPropeForPay.ssm";//获取用户返利礼品卡列表
    String GET_USER_COUPON_LIST = "app/getUseCouponList.ssm";//获取用户优惠券列表
    String ACTIVATE_GIFTCARDS = "app/ActivateGiftCards.ssm";//礼品卡激活充值接口
    String GET_USER_GIFTCARDS_List = "app/getUserGiftCardsList.ssm";//获取用户礼品卡
    String GET_USER_INFO_RIDE_SERVICE = "app/getUserInfoRideService.ssm";//判断是系统取消
    String GET_IMPRESSION_LIST = "getUserAndDriverImpressionList.ssm";//获取印象列表
    String SUBMIT_IMPRESSION = "app/insertUserforDriverPassenger.ssm ";//提交印象
    String GIFTCARDS_DETAILS_LIST = "app/getGiftCardDetailsListByGiftCardInfoID.ssm";//获取礼品卡详情列表
    String GET_CHARTERED_BUS = "getCharteredBus.ssm";//获取包车详情
    String ADD_USER_LOCATION = "app/addUserlocation.ssm";

    String CAR_FSID = "getCarInfo.ssm";//查询司机车型

}
