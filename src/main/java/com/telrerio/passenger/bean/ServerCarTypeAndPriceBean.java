/*
 * Maps a JSON price-estimate reply into plain objects with Gson. objectFromData parses the whole
 * reply into a list of OrderPriceBean entries, and OrderPriceBean.objectFromData parses a single
 * entry. No field carries a name annotation, so Gson binds each JSON key to the field with exactly
 * the same name, and renaming a field silently stops that key from being read. Keys missing from
 * the JSON leave fields at Java defaults: null for String and List, 0 for int, 0.0 for double. The
 * getters and setters only read and write fields, with no checking or conversion.
 */
package com.telrerio.passenger.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson uses to create the instance before
 * filling orderPrice.
 */
public class ServerCarTypeAndPriceBean {

    /**
     * Stays null when the reply has no orderPrice key and is an empty list for an empty JSON
     * array, so callers need to handle both before iterating.
     */
    private List<OrderPriceBean> orderPrice;

    /**
     * Builds a new Gson on every call. A null argument gives back null, while text that is not
     * valid JSON, or does not fit the field types, makes Gson throw JsonSyntaxException.
     */
    public static ServerCarTypeAndPriceBean objectFromData(String str) {

        return new Gson().fromJson(str, ServerCarTypeAndPriceBean.class);
    }

    public List<OrderPriceBean> getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(List<OrderPriceBean> orderPrice) {
        this.orderPrice = orderPrice;
    }

    /**
     * Static so that Gson can create it without an outer ServerCarTypeAndPriceBean instance; each
     * element of orderPrice is one of these.
     */
    public static class OrderPriceBean {
        /**
         * cityCode : 510100
         * cityName : 成都
         * provinceCode : 510000
         * provinceName : 四川
         * serveCarType : 5
         * orderTypeClassesCode : ZZQDC
         * orderTypeClasses : 经济型网约车
         * orderType : 1
         * estimateMileage : 3.23
         * estimateTime : 727
         * estimatePrice : 0.0
         * estimateInitiateKilometre : 3
         * estimateInitiatePrice : 9.0
         * estimateMileageKilometre : 0.23
         * estimateMileagePrice : 0.0
         * estimateDuration : 628.0
         * estimateDurationPrice : 0.0
         * estimateCouponsDeduction : null
         * estimatePenPrice : null
         * info : null
         * sign : null
         */

        private String cityCode;
        private String cityName;
        private String provinceCode;
        private String provinceName;
        /**
         * Declared int, so a JSON value with a fraction such as 5.5 makes parsing fail rather than
         * being truncated.
         */
        private int serveCarType;
        /**
         * Absent from the sample above; like the other fields after estimatePenPrice, it is filled
         * only if the reply carries a key spelled exactly the same.
         */
        private String imgCarType;
        private String orderTypeClassesCode;
        private String orderTypeClasses;
        private int orderType;
        /**
         * In the sample, estimateMileage 3.23 equals estimateInitiateKilometre 3 plus
         * estimateMileageKilometre 0.23. Nothing in this class computes or checks that split; each
         * value is stored as received.
         */
        private double estimateMileage;
        /**
         * estimateTime is an int while estimateDuration is a double, and the sample gives them
         * different values (727 and 628.0), so they are separate figures and not one value in two
         * types.
         */
        private int estimateTime;
        /**
         * The sample shows 0.0 here beside estimateInitiatePrice 9.0, and the class never sums the
         * price parts, so whatever total the reply sends is kept as is.
         */
        private double estimatePrice;
        private int estimateInitiateKilometre;
        private double estimateInitiatePrice;
        private double estimateMileageKilometre;
        private double estimateMileagePrice;
        private double estimateDuration;
        private double estimateDurationPrice;
        /**
         * This field and estimatePenPrice are ints, though the sample shows null for both. Gson
         * leaves an int field at 0 when the JSON value is null, so 0 can mean either zero or
         * absent.
         */
        private int estimateCouponsDeduction;
        private int estimatePenPrice;
        private String departLocation;
        /**
         * Defaults to 0 when the key is absent, so 0 cannot be told apart from a missing coupon
         * id.
         */
        private int couponsId;
        private String departLocationDetail;
        /**
         * A missing coordinate key reads as 0.0, which is itself a valid coordinate, so absence
         * cannot be detected from the value alone; the same holds for the destination pair.
         */
        private double departLongitude;
        private double departLatitude;
        //目的地
        private String destinationLocation;
        private String destinationLocationDetail;
        private double destinationLongitude;
        private double destinationLatitude;
        private int thirdPartyDeduction;
        //调价规则
        private int priceUpRegulation;
        /**
         * Held as a double beside the int priceUpRegulation; no method here applies either one to
         * any price.
         */
        private double priceUp;

        /**
         * info and sign are null in the sample and stay null when absent; they are plain strings
         * with no parsing here.
         */
        private String info;
        private String sign;

        /**
         * Parses one entry on its own, with the same field-name binding and the same null and
         * error behaviour as the outer objectFromData.
         */
        public static OrderPriceBean objectFromData(String str) {

            return new Gson().fromJson(str, OrderPriceBean.class);
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public int getServeCarType() {
            return serveCarType;
        }

        public void setServeCarType(int serveCarType) {
            this.serveCarType = serveCarType;
        }

        public String getImgCarType() {
            return imgCarType;
        }

        public void setImgCarType(String imgCarType) {
            this.imgCarType = imgCarType;
        }

        public String getOrderTypeClassesCode() {
            return orderTypeClassesCode;
        }

        public void setOrderTypeClassesCode(String orderTypeClassesCode) {
            this.orderTypeClassesCode = orderTypeClassesCode;
        }

        public String getOrderTypeClasses() {
            return orderTypeClasses;
        }

        public void setOrderTypeClasses(String orderTypeClasses) {
            this.orderTypeClasses = orderTypeClasses;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public double getEstimateMileage() {
            return estimateMileage;
        }

        public void setEstimateMileage(double estimateMileage) {
            this.estimateMileage = estimateMileage;
        }

        public int getEstimateTime() {
            return estimateTime;
        }

        public void setEstimateTime(int estimateTime) {
            this.estimateTime = estimateTime;
        }

        public double getEstimatePrice() {
            return estimatePrice;
        }

        public void setEstimatePrice(double estimatePrice) {
            this.estimatePrice = estimatePrice;
        }

        public int getEstimateInitiateKilometre() {
            return estimateInitiateKilometre;
        }

        public void setEstimateInitiateKilometre(int estimateInitiateKilometre) {
            this.estimateInitiateKilometre = estimateInitiateKilometre;
        }

        public double getEstimateInitiatePrice() {
            return estimateInitiatePrice;
        }

        public void setEstimateInitiatePrice(double estimateInitiatePrice) {
            this.estimateInitiatePrice = estimateInitiatePrice;
        }

        public double getEstimateMileageKilometre() {
            return estimateMileageKilometre;
        }

        public void setEstimateMileageKilometre(double estimateMileageKilometre) {
            this.estimateMileageKilometre = estimateMileageKilometre;
        }

        public double getEstimateMileagePrice() {
            return estimateMileagePrice;
        }

        public void setEstimateMileagePrice(double estimateMileagePrice) {
            this.estimateMileagePrice = estimateMileagePrice;
        }

        public double getEstimateDuration() {
            return estimateDuration;
        }

        public void setEstimateDuration(double estimateDuration) {
            this.estimateDuration = estimateDuration;
        }

        public double getEstimateDurationPrice() {
            return estimateDurationPrice;
        }

        public void setEstimateDurationPrice(double estimateDurationPrice) {
            this.estimateDurationPrice = estimateDurationPrice;
        }

        public int getEstimateCouponsDeduction() {
            return estimateCouponsDeduction;
        }

        public void setEstimateCouponsDeduction(int estimateCouponsDeduction) {
            this.estimateCouponsDeduction = estimateCouponsDeduction;
        }

        public int getCouponsId() {
            return couponsId;
        }

        public void setCouponsId(int couponsId) {
            this.couponsId = couponsId;
        }

        public int getEstimatePenPrice() {
            return estimatePenPrice;
        }

        public void setEstimatePenPrice(int estimatePenPrice) {
            this.estimatePenPrice = estimatePenPrice;
        }

        public String getDepartLocation() {
            return departLocation;
        }

        public void setDepartLocation(String departLocation) {
            this.departLocation = departLocation;
        }

        public String getDepartLocationDetail() {
            return departLocationDetail;
        }

        public void setDepartLocationDetail(String departLocationDetail) {
            this.departLocationDetail = departLocationDetail;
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

        public String getDestinationLocationDetail() {
            return destinationLocationDetail;
        }

        public void setDestinationLocationDetail(String destinationLocationDetail) {
            this.destinationLocationDetail = destinationLocationDetail;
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

        public int getThirdPartyDeduction() {
            return thirdPartyDeduction;
        }

        public void setThirdPartyDeduction(int thirdPartyDeduction) {
            this.thirdPartyDeduction = thirdPartyDeduction;
        }

        public int getPriceUpRegulation() {
            return priceUpRegulation;
        }

        public void setPriceUpRegulation(int priceUpRegulation) {
            this.priceUpRegulation = priceUpRegulation;
        }

        public double getPriceUp() {
            return priceUp;
        }

        public void setPriceUp(double priceUp) {
            this.priceUp = priceUp;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
