/*
 * A mutable data holder in three nested levels. The outer object carries an int ret, a msg string
 * and a DataBean, whose DatabodyBean holds only a list of GiftCardInfoListBean records. Each
 * record is a flat set of ints, doubles and strings. Every method is a plain accessor that stores
 * or returns its field unchanged, with no checks, defaults or computed values. A card is reached
 * through getData(), getDatabody() and getGiftCardInfoList(), and each step yields null if that
 * level was never set.
 */
package com.telrerio.bean;

import java.util.List;

/**
 * A new instance has ret 0 and null data and msg. Nothing here fills them, so a caller must set or
 * populate them before reading.
 */
public class GetUserGiftCardsListBean {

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
     * It is a static nested type, so it can be created as new GetUserGiftCardsListBean.DataBean()
     * without an outer instance. It is distinct from the same-named DataBean classes in the
     * sibling beans.
     */
    public static class DataBean {

        private String title;
        private String content;
        /**
         * The capitalized field name differs from the JavaBeans property databody derived from its
         * accessors.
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

        /**
         * Unlike the coupon bean's body, this level has no count fields. The number of cards is
         * whatever getGiftCardInfoList().size() gives once the list is non-null.
         */
        public static class DatabodyBean {
            /**
             * The list starts null, not empty, so a loop over it needs a null check first.
             */
            private List<GiftCardInfoListBean> giftCardInfoList;

            public List<GiftCardInfoListBean> getGiftCardInfoList() {
                return giftCardInfoList;
            }

            /**
             * The setter stores the given list reference directly, so later edits to that list by
             * the caller are visible here.
             */
            public void setGiftCardInfoList(List<GiftCardInfoListBean> giftCardInfoList) {
                this.giftCardInfoList = giftCardInfoList;
            }

            /**
             * One entry of giftCardInfoList. Unset ints read 0, doubles read 0.0 and strings read
             * null.
             */
            public static class GiftCardInfoListBean {

                private int ID;
                private int GiftCardID;
                private String GiftCardCode;
                /**
                 * The value is stored and returned as plain text, like every other String field
                 * here. No transformation happens in this class.
                 */
                private String GiftCardPwd;
                private String GiftCardName;
                /**
                 * Price and Balance are independent doubles. Nothing here lowers Balance or keeps
                 * it at or below Price, so a card set with Price 100.0 and Balance 30.0 reports
                 * exactly those numbers.
                 */
                private double Price;
                private double Balance;
                /**
                 * StartTime and ClosingTime, like ActivateTime, AddTime and UpdateTime below, are
                 * unparsed strings. Any comparison needs parsing by the caller.
                 */
                private String StartTime;
                private String ClosingTime;
                /**
                 * State is an int with no allowed range enforced here, and it is not linked to
                 * isCanUse.
                 */
                private int State;
                private String ActivateTime;
                /**
                 * ActivateUserID and UpdateUserID read 0 until set, which cannot be told apart
                 * from a stored 0.
                 */
                private int ActivateUserID;
                private String AddTime;
                private String UpdateTime;
                private int UpdateUserID;
                /**
                 * The CanUseCity and CanUseModels values and their Explain texts are four separate
                 * strings. Nothing keeps an explanation consistent with its value.
                 */
                private String CanUseCity;
                private String CanUseModels;
                private String CanUseCityExplain;
                private String CanUseModelsExplain;
                /**
                 * The two image strings are held as given, and nothing in this class picks one
                 * over the other.
                 */
                private String BackgroundImage;
                private String BackgroundImageInva;
                /**
                 * This is an int, not a boolean, so values other than 0 and 1 are stored
                 * unchanged. Its accessor getIsCanUse yields the JavaBeans property isCanUse, the
                 * same name as the field.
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
