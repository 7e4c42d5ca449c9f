/*
 * Holds one order's details as decoded by Gson from a JSON object, with one nested type for the
 * plain payment details and another for the two* payment details. Each static objectFromData
 * builds a fresh Gson and copies JSON keys onto fields whose names match exactly, letter case
 * included. Absent keys leave fields at 0, 0.0 or null. Nothing here checks, sums or compares the
 * amounts; they are stored exactly as sent. The plain payment fields and their two*-prefixed
 * counterparts form two parallel sets. In each set, a raw JSON string field and a parsed details
 * field are filled separately, each from its own key.
 */
package com.telrerio.passenger.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Gson creates instances by reflection and writes the private fields directly, so parsing never
 * calls the setters. The setters only matter for code that builds or edits an order by hand.
 * Renaming any field changes which JSON key fills it, because the default Gson used here maps
 * names one to one.
 */
public class OrderDetailBean {

    /**
     * For the int fields, including id, orderType and orderState, Gson rejects a fractional JSON
     * number such as 2.5 with a JsonSyntaxException. That exception aborts the whole
     * objectFromData call. A JSON null under an int key leaves the field at 0.
     */
    private int id;
    private String orderNumber;
    private int orderType;
    /**
     * Date-like values are kept as the exact JSON text, because Gson does no date handling for
     * String fields. Any parsing or comparison of placeOrderDate or useCarDate must be done by the
     * code that reads them.
     */
    private String placeOrderDate;
    private int orderState;
    private String useCarDate;
    private int serveCarType;
    private int serverType;
    /**
     * The city and province names and codes are Strings. A code sent as text, such as "010", keeps
     * its leading zero, which an int field would drop. A numeric JSON value under these keys is
     * stored as its text.
     */
    private String cityName;
    private String cityCode;
    private String provinceName;
    private String provinceCode;
    private String departLocation;
    /**
     * Coordinates stay 0.0 when their keys are missing or null. That cannot be told apart from a
     * coordinate that really is zero by reading the field alone.
     */
    private double departLongitude;
    private double departLatitude;
    private String destinationLocation;
    private double destinationLongitude;
    private double destinationLatitude;
    /**
     * If the JSON carries no driver or car keys, driverBasicsId stays 0 and every driver and car
     * String from driverName to virtualMobile stays null. Each of these strings therefore needs a
     * null check before it is displayed or concatenated.
     */
    private int driverBasicsId;
    private String driverName;
    private String driverPhone;
    private String imgDriver;
    private String carPlateNumber;
    private int driverServeCarType;
    private String carModel;
    private String carBrand;
    private String carColour;
    private String virtualMobile;
    /**
     * Stored as sent; nothing in this class applies violateMoney to any price field.
     */
    private double violateMoney;
    private String flightNumber;
    private String arrivePassengerDate;
    /**
     * estimateCouponId is 0 when absent. estimateCouponsDeduction is kept apart from the settled
     * prices, and nothing here subtracts it from them.
     */
    private int estimateCouponId;
    private double estimateCouponsDeduction;
    /**
     * The three totals are independent fields. For example, settleAccountsPrice 30.0 and
     * twoAccountsPrice 5.5 are not added into accountsSumPrice 35.5 here; accountsSumPrice holds
     * whatever the JSON sent.
     */
    private double settleAccountsPrice;
    private double twoAccountsPrice;
    private double accountsSumPrice;
    /**
     * The initiate*, mileage*, duration* and remaining *Price fields are separate components with
     * no derived total in this class. If callers add them, double arithmetic applies: 0.1 + 0.2
     * gives 0.30000000000000004, so sums shown as money usually need rounding.
     */
    private double initiateKilometre;
    private double initiatePrice;
    private double mileageKilometre;
    private double mileagePrice;
    private double duration;
    private double durationPrice;
    private double penPrice;
    private double roadPrice;
    private double parkingPrice;
    private double driverWaitPrice;
    private double elsePrice;
    /**
     * paymentState and paymentType are ints and follow the int parsing rules above, so fractional
     * values fail the parse. Their two* counterparts further down are doubles.
     */
    private int paymentState;
    private double prepaymentMoney;
    private int paymentType;
    /**
     * This string is filled only from its own key. No code in this class parses it into
     * paymentTypeDetails. A caller can pass it to PaymentTypeDetailsBean.objectFromData to get the
     * parsed form.
     */
    private String paymentTypeDetailsJson;
    /**
     * Filled straight from a nested JSON object under the paymentTypeDetails key. It stays null if
     * that key is absent or null, independently of paymentTypeDetailsJson.
     */
    private PaymentTypeDetailsBean paymentTypeDetails;
    private String paymentDate;
    /**
     * These per-channel amounts live on the order itself. The field named coupon here is a double,
     * while PaymentTypeDetailsBean has its own coupon of type CouponBean. The two are read from
     * different JSON objects, so the shared name causes no clash.
     */
    private double balance;
    private double giftCard;
    private double coupon;
    private double weChat;
    private double alipay;
    private double couponsProperty;
    /**
     * Unlike paymentState, twoPaymentState and twoPaymentType are doubles. A JSON 1 is read as
     * 1.0, and a fractional value is accepted instead of failing. Comparing one with an int
     * literal, as in twoPaymentState == 1, works through widening.
     */
    private double twoPaymentState;
    private double twoPrepaymentPrice;
    private double twoPaymentType;
    /**
     * As with paymentTypeDetailsJson, this raw string is never parsed into twoPaymentTypeDetails
     * here. The two fields are filled independently from their own keys.
     */
    private String twoPaymentTypeDetailsJson;
    /**
     * Null when its key is absent. Otherwise it is an instance of the nested type below.
     */
    private TwoPaymentTypeDetailsBean twoPaymentTypeDetails;
    private String twoPaymentDate;
    private double twoBalance;
    private double twoGiftCard;
    private double twoCoupon;
    private double twoWeChat;
    private double twoAlipay;
    private double twoCouponsProperty;

    /**
     * Builds a new Gson on every call, so nothing is shared between calls. A null argument yields
     * null, and malformed JSON throws JsonSyntaxException. Keys with no matching field are
     * ignored.
     */
    public static OrderDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, OrderDetailBean.class);
    }

    /**
     * Declares no fields, so Gson creates an instance of it but keeps none of the keys in the
     * matching JSON object.
     */
    public static class TwoPaymentTypeDetailsBean {

        /**
         * Parses a stand-alone JSON object into this type; the same null and malformed-input rules
         * apply as for the outer objectFromData.
         */
        public static TwoPaymentTypeDetailsBean objectFromData(String str) {

            return new Gson().fromJson(str, TwoPaymentTypeDetailsBean.class);
        }
    }

    /**
     * Mirrors one payment breakdown. Like the outer class, it is filled by name from either a
     * nested object or the string passed to objectFromData.
     */
    public static class PaymentTypeDetailsBean {

        private double total;
        private int paymentType;
        private double balanceAmount;
        private double weChatAmount;
        private double alipayAmount;
        private CouponBean coupon;
        private double thirdPartyAmount;
        private double couponAmount;
        private double giftCardAmount;
        /**
         * Only a JSON key spelled exactly outTrandNo fills this field; any other spelling leaves
         * it null.
         */
        private String outTrandNo;
        /**
         * Because the element type is a wildcard, Gson decodes each element as a generic value.
         * Objects become maps, numbers become Double and strings stay String. Readers must cast
         * each element accordingly.
         */
        private List<?> giftCardList;

        /**
         * Intended for strings such as paymentTypeDetailsJson. It returns a new instance each
         * call, and null when given null.
         */
        public static PaymentTypeDetailsBean objectFromData(String str) {
            return new Gson().fromJson(str, PaymentTypeDetailsBean.class);
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public double getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(double balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public double getWeChatAmount() {
            return weChatAmount;
        }

        public void setWeChatAmount(double weChatAmount) {
            this.weChatAmount = weChatAmount;
        }

        public double getAlipayAmount() {
            return alipayAmount;
        }

        public void setAlipayAmount(double alipayAmount) {
            this.alipayAmount = alipayAmount;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public double getThirdPartyAmount() {
            return thirdPartyAmount;
        }

        public void setThirdPartyAmount(double thirdPartyAmount) {
            this.thirdPartyAmount = thirdPartyAmount;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
        }

        public double getGiftCardAmount() {
            return giftCardAmount;
        }

        public void setGiftCardAmount(double giftCardAmount) {
            this.giftCardAmount = giftCardAmount;
        }

        public String getOutTrandNo() {
            return outTrandNo;
        }

        public void setOutTrandNo(String outTrandNo) {
            this.outTrandNo = outTrandNo;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by this bean. It is
         * null when the key was absent.
         */
        public List<?> getGiftCardList() {
            return giftCardList;
        }

        public void setGiftCardList(List<?> giftCardList) {
            this.giftCardList = giftCardList;
        }

        /**
         * Has no fields, so the contents of the coupon object in the JSON are not kept. Only
         * whether it was present shows, as a non-null coupon.
         */
        public static class CouponBean {

            public static CouponBean objectFromData(String str) {

                return new Gson().fromJson(str, CouponBean.class);
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPlaceOrderDate() {
        return placeOrderDate;
    }

    public void setPlaceOrderDate(String placeOrderDate) {
        this.placeOrderDate = placeOrderDate;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public String getUseCarDate() {
        return useCarDate;
    }

    public void setUseCarDate(String useCarDate) {
        this.useCarDate = useCarDate;
    }

    public int getServeCarType() {
        return serveCarType;
    }

    public void setServeCarType(int serveCarType) {
        this.serveCarType = serveCarType;
    }

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getDepartLocation() {
        return departLocation;
    }

    public void setDepartLocation(String departLocation) {
        this.departLocation = departLocation;
    }

    public double getDepartLongitude() {
        return departLongitude;
    }

    public void setDepartLongitude(double departLongitude) {
        this.departLongitude = departLongitude;
    }

    public double getDepartLatitude() {
        return departLatitude;
    }

    public void setDepartLatitude(double departLatitude) {
        this.departLatitude = departLatitude;
    }

    public String getDestinationLocation() {
        return destinationLocation;
    }

    public void setDestinationLocation(String destinationLocation) {
        this.destinationLocation = destinationLocation;
    }

    public double getDestinationLongitude() {
        return destinationLongitude;
    }

    public void setDestinationLongitude(double destinationLongitude) {
        this.destinationLongitude = destinationLongitude;
    }

    public double getDestinationLatitude() {
        return destinationLatitude;
    }

    public void setDestinationLatitude(double destinationLatitude) {
        this.destinationLatitude = destinationLatitude;
    }

    public int getDriverBasicsId() {
        return driverBasicsId;
    }

    public void setDriverBasicsId(int driverBasicsId) {
        this.driverBasicsId = driverBasicsId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getImgDriver() {
        return imgDriver;
    }

    public void setImgDriver(String imgDriver) {
        this.imgDriver = imgDriver;
    }

    public String getCarPlateNumber() {
        return carPlateNumber;
    }

    public void setCarPlateNumber(String carPlateNumber) {
        this.carPlateNumber = carPlateNumber;
    }

    public int getDriverServeCarType() {
        return driverServeCarType;
    }

    public void setDriverServeCarType(int driverServeCarType) {
        this.driverServeCarType = driverServeCarType;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarColour() {
        return carColour;
    }

    public void setCarColour(String carColour) {
        this.carColour = carColour;
    }

    public String getVirtualMobile() {
        return virtualMobile;
    }

    public void setVirtualMobile(String virtualMobile) {
        this.virtualMobile = virtualMobile;
    }

    public double getViolateMoney() {
        return violateMoney;
    }

    public void setViolateMoney(double violateMoney) {
        this.violateMoney = violateMoney;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getArrivePassengerDate() {
        return arrivePassengerDate;
    }

    public void setArrivePassengerDate(String arrivePassengerDate) {
        this.arrivePassengerDate = arrivePassengerDate;
    }

    public int getEstimateCouponId() {
        return estimateCouponId;
    }

    public void setEstimateCouponId(int estimateCouponId) {
        this.estimateCouponId = estimateCouponId;
    }

    public double getEstimateCouponsDeduction() {
        return estimateCouponsDeduction;
    }

    public void setEstimateCouponsDeduction(double estimateCouponsDeduction) {
        this.estimateCouponsDeduction = estimateCouponsDeduction;
    }

    public double getSettleAccountsPrice() {
        return settleAccountsPrice;
    }

    public void setSettleAccountsPrice(double settleAccountsPrice) {
        this.settleAccountsPrice = settleAccountsPrice;
    }

    public double getTwoAccountsPrice() {
        return twoAccountsPrice;
    }

    public void setTwoAccountsPrice(double twoAccountsPrice) {
        this.twoAccountsPrice = twoAccountsPrice;
    }

    public double getAccountsSumPrice() {
        return accountsSumPrice;
    }

    public void setAccountsSumPrice(double accountsSumPrice) {
        this.accountsSumPrice = accountsSumPrice;
    }

    public double getInitiateKilometre() {
        return initiateKilometre;
    }

    public void setInitiateKilometre(double initiateKilometre) {
        this.initiateKilometre = initiateKilometre;
    }

    public double getInitiatePrice() {
        return initiatePrice;
    }

    public void setInitiatePrice(double initiatePrice) {
        this.initiatePrice = initiatePrice;
    }

    public double getMileageKilometre() {
        return mileageKilometre;
    }

    public void setMileageKilometre(double mileageKilometre) {
        this.mileageKilometre = mileageKilometre;
    }

    public double getMileagePrice() {
        return mileagePrice;
    }

    public void setMileagePrice(double mileagePrice) {
        this.mileagePrice = mileagePrice;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public double getDurationPrice() {
        return durationPrice;
    }

    public void setDurationPrice(double durationPrice) {
        this.durationPrice = durationPrice;
    }

    public double getPenPrice() {
        return penPrice;
    }

    public void setPenPrice(double penPrice) {
        this.penPrice = penPrice;
    }

    public double getRoadPrice() {
        return roadPrice;
    }

    public void setRoadPrice(double roadPrice) {
        this.roadPrice = roadPrice;
    }

    public double getParkingPrice() {
        return parkingPrice;
    }

    public void setParkingPrice(double parkingPrice) {
        this.parkingPrice = parkingPrice;
    }

    public double getDriverWaitPrice() {
        return driverWaitPrice;
    }

    public void setDriverWaitPrice(double driverWaitPrice) {
        this.driverWaitPrice = driverWaitPrice;
    }

    public double getElsePrice() {
        return elsePrice;
    }

    public void setElsePrice(double elsePrice) {
        this.elsePrice = elsePrice;
    }

    public int getPaymentState() {
        return paymentState;
    }

    public void setPaymentState(int paymentState) {
        this.paymentState = paymentState;
    }

    public double getPrepaymentMoney() {
        return prepaymentMoney;
    }

    public void setPrepaymentMoney(double prepaymentMoney) {
        this.prepaymentMoney = prepaymentMoney;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentTypeDetailsJson() {
        return paymentTypeDetailsJson;
    }

    public void setPaymentTypeDetailsJson(String paymentTypeDetailsJson) {
        this.paymentTypeDetailsJson = paymentTypeDetailsJson;
    }

    /**
     * Null unless the JSON carried a paymentTypeDetails object, so callers must check before using
     * its getters.
     */
    public PaymentTypeDetailsBean getPaymentTypeDetails() {
        return paymentTypeDetails;
    }

    public void setPaymentTypeDetails(PaymentTypeDetailsBean paymentTypeDetails) {
        this.paymentTypeDetails = paymentTypeDetails;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getGiftCard() {
        return giftCard;
    }

    public void setGiftCard(double giftCard) {
        this.giftCard = giftCard;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public double getWeChat() {
        return weChat;
    }

    public void setWeChat(double weChat) {
        this.weChat = weChat;
    }

    public double getAlipay() {
        return alipay;
    }

    public void setAlipay(double alipay) {
        this.alipay = alipay;
    }

    public double getCouponsProperty() {
        return couponsProperty;
    }

    public void setCouponsProperty(double couponsProperty) {
        this.couponsProperty = couponsProperty;
    }

    /**
     * Returns a double, so comparisons with integer codes rely on exact floating values. A state
     * sent as 2 reads back as 2.0.
     */
    public double getTwoPaymentState() {
        return twoPaymentState;
    }

    public void setTwoPaymentState(double twoPaymentState) {
        this.twoPaymentState = twoPaymentState;
    }

    public double getTwoPrepaymentPrice() {
        return twoPrepaymentPrice;
    }

    public void setTwoPrepaymentPrice(double twoPrepaymentPrice) {
        this.twoPrepaymentPrice = twoPrepaymentPrice;
    }

    /**
     * A double, like twoPaymentState, whereas getPaymentType returns an int for the plain set.
     */
    public double getTwoPaymentType() {
        return twoPaymentType;
    }

    public void setTwoPaymentType(double twoPaymentType) {
        this.twoPaymentType = twoPaymentType;
    }

    public String getTwoPaymentTypeDetailsJson() {
        return twoPaymentTypeDetailsJson;
    }

    public void setTwoPaymentTypeDetailsJson(String twoPaymentTypeDetailsJson) {
        this.twoPaymentTypeDetailsJson = twoPaymentTypeDetailsJson;
    }

    /**
     * Null when the JSON had no twoPaymentTypeDetails object. When present, the instance carries
     * no values of its own.
     */
    public TwoPaymentTypeDetailsBean getTwoPaymentTypeDetails() {
        return twoPaymentTypeDetails;
    }

    public void setTwoPaymentTypeDetails(TwoPaymentTypeDetailsBean twoPaymentTypeDetails) {
        this.twoPaymentTypeDetails = twoPaymentTypeDetails;
    }

    public String getTwoPaymentDate() {
        return twoPaymentDate;
    }

    public void setTwoPaymentDate(String twoPaymentDate) {
        this.twoPaymentDate = twoPaymentDate;
    }

    public double getTwoBalance() {
        return twoBalance;
    }

    public void setTwoBalance(double twoBalance) {
        this.twoBalance = twoBalance;
    }

    public double getTwoGiftCard() {
        return twoGiftCard;
    }

    public void setTwoGiftCard(double twoGiftCard) {
        this.twoGiftCard = twoGiftCard;
    }

    public double getTwoCoupon() {
        return twoCoupon;
    }

    public void setTwoCoupon(double twoCoupon) {
        this.twoCoupon = twoCoupon;
    }

    public double getTwoWeChat() {
        return twoWeChat;
    }

    public void setTwoWeChat(double twoWeChat) {
        this.twoWeChat = twoWeChat;
    }

    public double getTwoAlipay() {
        return twoAlipay;
    }

    public void setTwoAlipay(double twoAlipay) {
        this.twoAlipay = twoAlipay;
    }

    /**
     * Like every two* amount, this reads 0.0 both when the key was absent and when the server sent
     * zero.
     */
    public double getTwoCouponsProperty() {
        return twoCouponsProperty;
    }

    public void setTwoCouponsProperty(double twoCouponsProperty) {
        this.twoCouponsProperty = twoCouponsProperty;
    }
}
