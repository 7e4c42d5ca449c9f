/*
 * Models a nested result with plain getters and setters. The outer object holds an int ret, a
 * String msg and a DataBean. The DataBean holds title, content, time and a DatabodyBean, which in
 * turn holds two counts, a balance and two lists of coupon and gift card entries. No method here
 * checks or derives anything: every getter returns the field exactly as last set, including the
 * same List reference. Unset ints and doubles read as 0 and unset Strings, beans and lists read as
 * null, so callers must null-check data, Databody and both lists before walking down the tree.
 */
package com.telrerio.bean;

import java.util.List;

public class GetUserPropeForPayBean {

    /**
     * ret is a primitive, so a value that was never set reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int ret;
    /**
     * Null until setData is called; getData hands back this same object, so changes made through
     * the returned reference change this bean.
     */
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
     * Static nested, so it can be created without an outer instance, e.g. new
     * GetUserPropeForPayBean.DataBean().
     */
    public static class DataBean {

        private String title;
        private String content;
        /**
         * The field is named Databody with a capital D while its accessors are getDatabody and
         * setDatabody, so bean introspection reports the property as databody; code that matches
         * by field name rather than by accessor sees the capitalized form.
         */
        private DatabodyBean Databody;
        /**
         * Kept as text; nothing here parses it or checks its format.
         */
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

        /**
         * The parameter is named data but is stored in Databody; DataBean has no field called
         * data.
         */
        public void setDatabody(DatabodyBean data) {
            this.Databody = data;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * The counts are stored independently of the lists. Nothing here keeps
         * canUseCouponsItemsSum equal to couponsItemsList.size() or canUseGiftCardInfoSum equal to
         * giftCardInfoList.size(), so a sum of 3 set beside a list of 2 entries is kept as given.
         */
        public static class DatabodyBean {

            private int canUseCouponsItemsSum;
            private int canUseGiftCardInfoSum;
            /**
             * Stored as a binary double, so a decimal amount may not be exact: 0.1 + 0.2 evaluates
             * to 0.30000000000000004, and sums of such values should be rounded before display or
             * comparison.
             */
            private double canUseGiftCardInfoBalance;
            /**
             * Null until set; the getter returns the same list object, so adding or removing
             * entries through it changes this bean's contents.
             */
            private List<CouponsItemsListBean> couponsItemsList;
            private List<GiftCardInfoListBean> giftCardInfoList;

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

            public void setCouponsItemsList(List<CouponsItemsListBean> couponsItemsList) {
                this.couponsItemsList = couponsItemsList;
            }

            public List<GiftCardInfoListBean> getGiftCardInfoList() {
                return giftCardInfoList;
            }

            public void setGiftCardInfoList(List<GiftCardInfoListBean> giftCardInfoList) {
                this.giftCardInfoList = giftCardInfoList;
            }

            /**
             * One coupon entry whose fields are raw values with no checks, so State and the time
             * Strings are stored exactly as given and their meaning is not enforced here.
             */
            public static class CouponsItemsListBean {

                /**
                 * Bean introspection keeps the name ID for getID because its first two letters are
                 * capitals, while getCouponsID gives couponsID and getUserId gives userId, each
                 * differing in case from its capitalized field.
                 */
                private int ID;
                private int CouponsID;
                private String ClaimCode;
                private int UserId;
                private String GetDate;
                private String CouponName;
                /**
                 * Price and OrderUseLimit are doubles with the same decimal rounding behaviour as
                 * the balance; nothing here compares the two.
                 */
                private double Price;
                private int State;
                private double OrderUseLimit;
                /**
                 * StartTime, ClosingTime and ReturnTime are plain Strings, so start-before-closing
                 * order is not checked, and comparing them as text orders them correctly only if
                 * they share one fixed-width format.
                 */
                private String StartTime;
                private String ClosingTime;
                private String ReturnTime;
                /**
                 * CanUseCity and CanUseModels sit beside their Explain counterparts, but no field
                 * is derived from another, so each must be set separately.
                 */
                private String CanUseCity;
                private String CanUseModels;
                private String CanUseCityExplain;
                private String CanUseModelsExplain;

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
            /**
             * One gift card entry. It repeats the coupon entry's ID, State, StartTime, ClosingTime
             * and CanUse fields but is a separate class, so a change to one does not carry over to
             * the other.
             */
            public static class GiftCardInfoListBean {

                private int ID;
                private int GiftCardID;
                private String GiftCardCode;
                private String GiftCardPwd;
                private String GiftCardName;
                /**
                 * Price and Balance are separate doubles. Nothing keeps Balance at or below Price,
                 * and the sum of Balance across entries is not checked against
                 * canUseGiftCardInfoBalance in the enclosing DatabodyBean.
                 */
                private double Price;
                private double Balance;
                private String StartTime;
                private String ClosingTime;
                private int State;
                private String ActivateTime;
                /**
                 * ActivateUserID and UpdateUserID are primitives, so when no value is set they
                 * read 0, the same as an explicit 0.
                 */
                private int ActivateUserID;
                private String AddTime;
                private String UpdateTime;
                private int UpdateUserID;
                private String CanUseCity;
                private String CanUseModels;
                private String CanUseCityExplain;
                private String CanUseModelsExplain;
                /**
                 * BackgroundImage and BackgroundImageInva are two independent Strings; which one
                 * applies is not decided in this class.
                 */
                private String BackgroundImage;
                private String BackgroundImageInva;
                /**
                 * An int rather than a boolean, so any value may be stored. getIsCanUse and
                 * setIsCanUse map to the bean property isCanUse, which matches the field name
                 * exactly, unlike the capitalized fields above.
                 */
                private int isCanUse;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public int getGiftCardID() {
                    return GiftCardID;
                }

                public void setGiftCardID(int GiftCardID) {
                    this.GiftCardID = GiftCardID;
                }

                public String getGiftCardCode() {
                    return GiftCardCode;
                }

                public void setGiftCardCode(String GiftCardCode) {
                    this.GiftCardCode = GiftCardCode;
                }

                public String getGiftCardPwd() {
                    return GiftCardPwd;
                }

                public void setGiftCardPwd(String GiftCardPwd) {
                    this.GiftCardPwd = GiftCardPwd;
                }

                public String getGiftCardName() {
                    return GiftCardName;
                }

                public void setGiftCardName(String GiftCardName) {
                    this.GiftCardName = GiftCardName;
                }

                public double getPrice() {
                    return Price;
                }

                public void setPrice(double Price) {
                    this.Price = Price;
                }

                public double getBalance() {
                    return Balance;
                }

                public void setBalance(double Balance) {
                    this.Balance = Balance;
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

                public int getState() {
                    return State;
                }

                public void setState(int State) {
                    this.State = State;
                }

                public String getActivateTime() {
                    return ActivateTime;
                }

                public void setActivateTime(String ActivateTime) {
                    this.ActivateTime = ActivateTime;
                }

                public int getActivateUserID() {
                    return ActivateUserID;
                }

                public void setActivateUserID(int ActivateUserID) {
                    this.ActivateUserID = ActivateUserID;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String AddTime) {
                    this.AddTime = AddTime;
                }

                public String getUpdateTime() {
                    return UpdateTime;
                }

                public void setUpdateTime(String UpdateTime) {
                    this.UpdateTime = UpdateTime;
                }

                public int getUpdateUserID() {
                    return UpdateUserID;
                }

                public void setUpdateUserID(int UpdateUserID) {
                    this.UpdateUserID = UpdateUserID;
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

                public String getBackgroundImage() {
                    return BackgroundImage;
                }

                public void setBackgroundImage(String BackgroundImage) {
                    this.BackgroundImage = BackgroundImage;
                }

                public String getBackgroundImageInva() {
                    return BackgroundImageInva;
                }

                public void setBackgroundImageInva(String BackgroundImageInva) {
                    this.BackgroundImageInva = BackgroundImageInva;
                }

                public int getIsCanUse() {
                    return isCanUse;
                }

                public void setIsCanUse(int isCanUse) {
                    this.isCanUse = isCanUse;
                }
            }
        }
    }
}
