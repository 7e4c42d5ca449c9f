/*
 * Holds one launch response as a tree of plain mutable objects: a numeric ret code and msg text at
 * the top, then a DataBean with title, content, time and a DatabodyBean. The DatabodyBean groups a
 * start page, a kefu record, an agreement, an app version record and three coupon and gift-card
 * counters. No member computes or checks anything: each getter returns the stored field and each
 * setter overwrites it. A reader walks the tree with chained getters such as
 * getData().getDatabody().getStartPage(). Every nested class is static, so each level can be
 * created with its no-argument constructor and filled through setters or by field.
 */
package com.telrerio.bean;

/**
 * Top of the response tree; nothing here ties data to ret, so a caller must null-check getData()
 * before walking down even when ret reports success.
 */
public class LaunchDataBean {
    /**
     * Status code as an int that starts at 0, so an absent value reads the same as a sent 0; the
     * fragments below test the same kind of field on their own beans against 200.
     */
    private int ret;
    /**
     * Stays null until set, and all nested content hangs off it, so every chained getter below
     * depends on it being present.
     */
    private DataBean data;
    /**
     * Server text that goes with ret; it has no default and is null when never set.
     */
    private String msg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through the returned DataBean show
     * up in this bean too.
     */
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
     * Payload of the response; declared static so it can be built without an enclosing
     * LaunchDataBean instance.
     */
    public static class DataBean {
        private String title;
        private String content;
        /**
         * The only field here whose name starts with a capital letter. The accessors getDatabody
         * and setDatabody still give the bean property name databody. Anything that binds by field
         * name sees Databody, while anything that binds by property sees databody, so renaming
         * either side changes which one matches.
         */
        private DatabodyBean Databody;
        /**
         * Kept as raw text; no parsing or time-zone handling happens here, so comparison and
         * formatting are left to the caller.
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
         * The four object members stay null until set, while the three counters fall back to 0 or
         * 0.0, so a missing count and a real zero look the same to a caller.
         */
        public static class DatabodyBean {
            private StartPageBean startPage;
            private KefuBean kefu;
            private AgreementBean agreement;
            private AppVersionBean appVersion;
            /**
             * These three values are independent; nothing here checks that the gift-card count and
             * balance agree, so a count of 0 with a balance of 25.0 is stored exactly as given.
             */
            private int canUseCouponsItemsSum;
            private int canUseGiftCardInfoSum;
            /**
             * Stored as received, with no rounding or currency scaling applied here.
             */
            private double canUseGiftCardInfoBalance;

            public StartPageBean getStartPage() {
                return startPage;
            }

            public void setStartPage(StartPageBean startPage) {
                this.startPage = startPage;
            }

            public KefuBean getKefu() {
                return kefu;
            }

            public void setKefu(KefuBean kefu) {
                this.kefu = kefu;
            }

            public AgreementBean getAgreement() {
                return agreement;
            }

            public void setAgreement(AgreementBean agreement) {
                this.agreement = agreement;
            }

            public AppVersionBean getAppVersion() {
                return appVersion;
            }

            public void setAppVersion(AppVersionBean appVersion) {
                this.appVersion = appVersion;
            }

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

            /**
             * Start-page entry made only of scalars: its int fields default to 0 and its strings
             * to null.
             */
            public static class StartPageBean {
                /**
                 * spid and spsortid are plain ints; nothing here orders start pages by spsortid,
                 * so any sorting happens in the caller.
                 */
                private int spid;
                private String spname;
                /**
                 * URL held as plain text; nothing checks its form, so an empty or relative value
                 * reaches the caller unchanged.
                 */
                private String spurl;
                private int spsortid;
                /**
                 * spshow is an int, not a boolean, so the meaning of its values lives with the
                 * caller; unset, it reads 0.
                 */
                private int spshow;
                private int spSeparate;
                /**
                 * Create time and remarks are plain strings, copied in and out unchanged.
                 */
                private String spCreateTime;
                private String spRemarks;

                public int getSpid() {
                    return spid;
                }

                public void setSpid(int spid) {
                    this.spid = spid;
                }

                public String getSpname() {
                    return spname;
                }

                public void setSpname(String spname) {
                    this.spname = spname;
                }

                public String getSpurl() {
                    return spurl;
                }

                public void setSpurl(String spurl) {
                    this.spurl = spurl;
                }

                public int getSpsortid() {
                    return spsortid;
                }

                public void setSpsortid(int spsortid) {
                    this.spsortid = spsortid;
                }

                public int getSpshow() {
                    return spshow;
                }

                public void setSpshow(int spshow) {
                    this.spshow = spshow;
                }

                public int getSpSeparate() {
                    return spSeparate;
                }

                public void setSpSeparate(int spSeparate) {
                    this.spSeparate = spSeparate;
                }

                public String getSpCreateTime() {
                    return spCreateTime;
                }

                public void setSpCreateTime(String spCreateTime) {
                    this.spCreateTime = spCreateTime;
                }

                public String getSpRemarks() {
                    return spRemarks;
                }

                public void setSpRemarks(String spRemarks) {
                    this.spRemarks = spRemarks;
                }
            }

            /**
             * Kefu record; its strings are stored as received, and its int fields default to 0
             * when not set.
             */
            public static class KefuBean {
                private int kfid;
                /**
                 * Phone number kept as a String, so leading zeros and a leading plus sign survive
                 * instead of being lost as they would be in a numeric type.
                 */
                private String kfphone;
                private String kfaddr;
                private int kfSeparate;
                private String kfsynopsis;

                public int getKfid() {
                    return kfid;
                }

                public void setKfid(int kfid) {
                    this.kfid = kfid;
                }

                public String getKfphone() {
                    return kfphone;
                }

                public void setKfphone(String kfphone) {
                    this.kfphone = kfphone;
                }

                public String getKfaddr() {
                    return kfaddr;
                }

                public void setKfaddr(String kfaddr) {
                    this.kfaddr = kfaddr;
                }

                public int getKfSeparate() {
                    return kfSeparate;
                }

                public void setKfSeparate(int kfSeparate) {
                    this.kfSeparate = kfSeparate;
                }

                public String getKfsynopsis() {
                    return kfsynopsis;
                }

                public void setKfsynopsis(String kfsynopsis) {
                    this.kfsynopsis = kfsynopsis;
                }
            }

            /**
             * Agreement record with a title, body text and a URL; both agcontent and agurl can be
             * filled, and nothing here decides which one a caller should show.
             */
            public static class AgreementBean {
                /**
                 * agid and agemid are separate ints; nothing in this class relates agemid to any
                 * other record.
                 */
                private int agid;
                private int agemid;
                private String agtitle;
                private String agcontent;
                private String agurl;
                /**
                 * agisshow is an int with no mapping defined here; unset, it reads 0.
                 */
                private int agisshow;
                private int agSeparate;
                private String agReleaseTime;
                private String agCreateTime;
                private String agRemarks;

                public int getAgid() {
                    return agid;
                }

                public void setAgid(int agid) {
                    this.agid = agid;
                }

                public int getAgemid() {
                    return agemid;
                }

                public void setAgemid(int agemid) {
                    this.agemid = agemid;
                }

                public String getAgtitle() {
                    return agtitle;
                }

                public void setAgtitle(String agtitle) {
                    this.agtitle = agtitle;
                }

                public String getAgcontent() {
                    return agcontent;
                }

                public void setAgcontent(String agcontent) {
                    this.agcontent = agcontent;
                }

                public String getAgurl() {
                    return agurl;
                }

                public void setAgurl(String agurl) {
                    this.agurl = agurl;
                }

                public int getAgisshow() {
                    return agisshow;
                }

                public void setAgisshow(int agisshow) {
                    this.agisshow = agisshow;
                }

                public int getAgSeparate() {
                    return agSeparate;
                }

                public void setAgSeparate(int agSeparate) {
                    this.agSeparate = agSeparate;
                }

                public String getAgReleaseTime() {
                    return agReleaseTime;
                }

                public void setAgReleaseTime(String agReleaseTime) {
                    this.agReleaseTime = agReleaseTime;
                }

                public String getAgCreateTime() {
                    return agCreateTime;
                }

                public void setAgCreateTime(String agCreateTime) {
                    this.agCreateTime = agCreateTime;
                }

                public String getAgRemarks() {
                    return agRemarks;
                }

                public void setAgRemarks(String agRemarks) {
                    this.agRemarks = agRemarks;
                }
            }

            /**
             * App version record; the accessors for atuQufen and atuSortID appear in the opposite
             * order to their fields, which changes nothing because each pair is matched by name,
             * not by position.
             */
            public static class AppVersionBean {
                private int atuid;
                private int atuSortID;
                private int atuQufen;
                /**
                 * Held as an int, so it compares numerically: 12 is greater than 9, whereas as
                 * text "12" would sort before "9".
                 */
                private int atuEdition;
                private String atuName;
                private String atuContent;
                /**
                 * Download link as raw text; no check on scheme or emptiness happens here.
                 */
                private String atuDownloadUrl;
                private String atuCreateTime;

                public int getAtuid() {
                    return atuid;
                }

                public void setAtuid(int atuid) {
                    this.atuid = atuid;
                }

                public int getAtuQufen() {
                    return atuQufen;
                }

                public void setAtuQufen(int atuQufen) {
                    this.atuQufen = atuQufen;
                }

                public int getAtuSortID() {
                    return atuSortID;
                }

                public void setAtuSortID(int atuSortID) {
                    this.atuSortID = atuSortID;
                }

                public int getAtuEdition() {
                    return atuEdition;
                }

                public void setAtuEdition(int atuEdition) {
                    this.atuEdition = atuEdition;
                }

                public String getAtuName() {
                    return atuName;
                }

                public void setAtuName(String atuName) {
                    this.atuName = atuName;
                }

                public String getAtuContent() {
                    return atuContent;
                }

                public void setAtuContent(String atuContent) {
                    this.atuContent = atuContent;
                }

                public String getAtuDownloadUrl() {
                    return atuDownloadUrl;
                }

                public void setAtuDownloadUrl(String atuDownloadUrl) {
                    this.atuDownloadUrl = atuDownloadUrl;
                }

                public String getAtuCreateTime() {
                    return atuCreateTime;
                }

                public void setAtuCreateTime(String atuCreateTime) {
                    this.atuCreateTime = atuCreateTime;
                }
            }
        }
    }
}
