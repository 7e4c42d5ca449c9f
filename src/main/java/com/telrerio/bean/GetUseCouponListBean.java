/*
 * Another mutable three-level data holder with the same outer shape as the other beans in this
 * package: an int ret, a msg string and a DataBean. Its DatabodyBean carries two int counts, a
 * double balance and a list of CouponsItemsListBean records. Every method is a plain accessor that
 * stores or returns a field as given, with no validation or derived value. Reading a coupon means
 * walking getData(), getDatabody() and getCouponsItemsList(), where any level not yet set returns
 * null.
 */
package com.telrerio.bean;

import java.util.List;

/**
 * Fields start at their Java defaults: ret 0, data and msg null.
 */
public class GetUseCouponListBean {

    private int ret;
    private DataBean data;
    private String msg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    /**
     * This DataBean shares its field names with the DataBean of the sibling beans, but it is a
     * separate nested type, so an instance of one cannot be assigned to a variable of another.
     */
    public static class DataBean {

        private String title;
        private String content;
        /**
         * As in the sibling beans, the field is capitalized while the accessors give the JavaBeans
         * property databody.
         */
        private DatabodyBean Databody;
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public DatabodyBean getDatabody() {
            return Databody;
        }

        public void setDatabody(DatabodyBean Databody) {
            this.Databody = Databody;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public static class DatabodyBean {

            /**
             * The counts are stored, not computed. canUseCouponsItemsSum is not tied to
             * couponsItemsList, so a list of 2 entries may sit beside any sum value.
             */
            private int canUseCouponsItemsSum;
            /**
             * canUseGiftCardInfoSum and canUseGiftCardInfoBalance have no matching list in this
             * class. They are only the numbers set, 0 and 0.0 by default.
             */
            private int canUseGiftCardInfoSum;
            private double canUseGiftCardInfoBalance;
            /**
             * The list is null until setCouponsItemsList is called, so callers check for null
             * before iterating.
             */
            private List<CouponsItemsListBean> couponsItemsList;

            public int getCanUseCouponsItemsSum() {
                return canUseCouponsItemsSum;
            }

            public void setCanUseCouponsItemsSum(int canUseCouponsItemsSum) {
                this.canUseCouponsItemsSum = canUseCouponsItemsSum;
            }

            public int getCanUseGiftCardInfoSum() {
                return canUseGiftCardInfoSum;
            }

            public void setCanUseGiftCardInfoSum(int canUseGiftCardInfoSum) {
                this.canUseGiftCardInfoSum = canUseGiftCardInfoSum;
            }

            public double getCanUseGiftCardInfoBalance() {
                return canUseGiftCardInfoBalance;
            }

            public void setCanUseGiftCardInfoBalance(double canUseGiftCardInfoBalance) {
                this.canUseGiftCardInfoBalance = canUseGiftCardInfoBalance;
            }

            public List<CouponsItemsListBean> getCouponsItemsList() {
                return couponsItemsList;
            }

            /**
             * The setter keeps the passed reference, not a copy, so the caller and this bean share
             * one list.
             */
            public void setCouponsItemsList(List<CouponsItemsListBean> couponsItemsList) {
                this.couponsItemsList = couponsItemsList;
            }

            /**
             * Field names here start with a capital letter while the accessors follow getX/setX.
             * For CouponName, for example, the JavaBeans property is couponName.
             */
            public static class CouponsItemsListBean {

                private int CouponsID;
                private int ID;
                private String ClaimCode;
                private String GetDate;
                private int UserId;
                private String CouponName;
                /**
                 * Price and OrderUseLimit are doubles defaulting to 0.0. Nothing here compares
                 * them, so any limit check happens wherever the values are read.
                 */
                private double Price;
                /**
                 * Each restriction has a raw field and a separate Explain text. The two are set
                 * independently, so nothing keeps the explanation in step with the value.
                 */
                private String CanUseCity;
                private String CanUseCityExplain;
                private String CanUseModels;
                private String CanUseModelsExplain;
                private double OrderUseLimit;
                /**
                 * StartTime, ClosingTime and ReturnTime, like GetDate, are unparsed strings. Any
                 * ordering between them is neither checked nor enforced here.
                 */
                private String StartTime;
                private String ClosingTime;
                private String ReturnTime;
                /**
                 * State and CouponType are ints with no allowed set of values enforced here, and
                 * both read 0 when never set.
                 */
                private int State;
                private int CouponType;

                /**
                 * The accessors do not follow field order; this pair precedes the one for
                 * CouponsID. Look a property up by name rather than by position.
                 */
                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public int getCouponsID() {
                    return CouponsID;
                }

                public void setCouponsID(int CouponsID) {
                    this.CouponsID = CouponsID;
                }

                public String getClaimCode() {
                    return ClaimCode;
                }

                public void setClaimCode(String ClaimCode) {
                    this.ClaimCode = ClaimCode;
                }

                public int getUserId() {
                    return UserId;
                }

                public void setUserId(int UserId) {
                    this.UserId = UserId;
                }

                public String getGetDate() {
                    return GetDate;
                }

                public void setGetDate(String GetDate) {
                    this.GetDate = GetDate;
                }

                public String getCouponName() {
                    return CouponName;
                }

                public void setCouponName(String CouponName) {
                    this.CouponName = CouponName;
                }

                public double getPrice() {
                    return Price;
                }

                public void setPrice(double Price) {
                    this.Price = Price;
                }

                public int getState() {
                    return State;
                }

                public void setState(int State) {
                    this.State = State;
                }

                public String getCanUseCity() {
                    return CanUseCity;
                }

                public void setCanUseCity(String CanUseCity) {
                    this.CanUseCity = CanUseCity;
                }

                public String getCanUseModels() {
                    return CanUseModels;
                }

                public void setCanUseModels(String CanUseModels) {
                    this.CanUseModels = CanUseModels;
                }

                public double getOrderUseLimit() {
                    return OrderUseLimit;
                }

                public void setOrderUseLimit(double OrderUseLimit) {
                    this.OrderUseLimit = OrderUseLimit;
                }

                public String getStartTime() {
                    return StartTime;
                }

                public void setStartTime(String StartTime) {
                    this.StartTime = StartTime;
                }

                public String getClosingTime() {
                    return ClosingTime;
                }

                public void setClosingTime(String ClosingTime) {
                    this.ClosingTime = ClosingTime;
                }

                public String getReturnTime() {
                    return ReturnTime;
                }

                public void setReturnTime(String ReturnTime) {
                    this.ReturnTime = ReturnTime;
                }

                public int getCouponType() {
                    return CouponType;
                }

                public void setCouponType(int CouponType) {
                    this.CouponType = CouponType;
                }

                public String getCanUseCityExplain() {
                    return CanUseCityExplain;
                }

                public void setCanUseCityExplain(String CanUseCityExplain) {
                    this.CanUseCityExplain = CanUseCityExplain;
                }

                public String getCanUseModelsExplain() {
                    return CanUseModelsExplain;
                }

                public void setCanUseModelsExplain(String CanUseModelsExplain) {
                    this.CanUseModelsExplain = CanUseModelsExplain;
                }
            }
        }
    }
}
