/*
 * Models a nested result whose outer layer has the same shape as GetUserPropeForPayBean: an int
 * ret, a String msg and a DataBean with title, content, time and Databody. Here the DatabodyBean
 * carries a String tranString and a list of FeeScaleDetailListBean entries, each linking to a
 * FeeScaleBean. Every member is a plain getter or setter, so the classes store values and compute
 * nothing from them. Unset numbers read as 0 or 0.0 and unset Strings, beans and lists read as
 * null, so walking data, Databody, feeScaleDetailList and feeScale needs a null check at each
 * step.
 */
package com.telrerio.bean;

import java.util.List;

public class JJGZBean {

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
     * Declared separately from GetUserPropeForPayBean.DataBean even though it has the same four
     * field names, so the two are distinct types and cannot be assigned to each other.
     */
    public static class DataBean {

        private String title;
        private String content;
        /**
         * A capital-D field with accessors getDatabody and setDatabody, so bean introspection
         * names the property databody while the field itself is Databody.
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

        /**
         * The parameter named data is stored into Databody; this class has no field called data.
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

        public static class DatabodyBean {

            /**
             * A single String kept beside the list; nothing here derives it from the list entries
             * or the list from it.
             */
            private String tranString;
            /**
             * Null until set, and the getter returns the same List, so edits made through it
             * change this bean; entry order is whatever was stored.
             */
            private List<FeeScaleDetailListBean> feeScaleDetailList;

            public String getTranString() {
                return tranString;
            }

            public void setTranString(String tranString) {
                this.tranString = tranString;
            }

            public List<FeeScaleDetailListBean> getFeeScaleDetailList() {
                return feeScaleDetailList;
            }

            /**
             * Stores the reference as given, including null; a later call replaces the whole list
             * rather than merging entries.
             */
            public void setFeeScaleDetailList(List<FeeScaleDetailListBean> feeScaleDetailList) {
                this.feeScaleDetailList = feeScaleDetailList;
            }

            /**
             * One detail entry whose values are stored unchecked, so fsdstartkm may exceed
             * fsdaddkm, or a price may be negative, without any error.
             */
            public static class FeeScaleDetailListBean {

                private int fsdid;
                /**
                 * The range start and end are each split into a ...shi and a ...fen String held as
                 * text, so comparing ranges needs them parsed first; as text, "9".compareTo("10")
                 * is positive because '9' sorts after '1'.
                 */
                private String fsdstartrangetimeshi;
                private String fsdstartrangetimefen;
                private String fsdendrangetimeshi;
                private String fsdendrangetimefen;
                /**
                 * The doubles from fsdstartprice to fsdaddwaitprice are independent fields, so
                 * changing one never updates the rest. Decimal amounts such as 0.1 are not held
                 * exactly in a double.
                 */
                private double fsdstartprice;
                private double fsdstartkm;
                private double fsdaddkm;
                private double fsdnotenoughkm;
                private double fsdaddkmprice;
                private double fsdstarttime;
                private double fsdpertime;
                private double fsdnotenoughtime;
                private double fsdaddstartprice;
                private double fsdwaittime;
                private double fsdwaitprice;
                private double fsdperwaittime;
                private double fsdnotenoughwaittime;
                private double fsdaddwaitprice;
                private String fsdremarks;
                /**
                 * Each detail entry holds its own FeeScaleBean reference, null until setFeeScale
                 * is called; nothing prevents two entries from holding the same object, in which
                 * case a change made through one shows in both.
                 */
                private FeeScaleBean feeScale;

                public int getFsdid() {
                    return fsdid;
                }

                public void setFsdid(int fsdid) {
                    this.fsdid = fsdid;
                }

                public String getFsdstartrangetimeshi() {
                    return fsdstartrangetimeshi;
                }

                public void setFsdstartrangetimeshi(String fsdstartrangetimeshi) {
                    this.fsdstartrangetimeshi = fsdstartrangetimeshi;
                }

                public String getFsdstartrangetimefen() {
                    return fsdstartrangetimefen;
                }

                public void setFsdstartrangetimefen(String fsdstartrangetimefen) {
                    this.fsdstartrangetimefen = fsdstartrangetimefen;
                }

                public String getFsdendrangetimeshi() {
                    return fsdendrangetimeshi;
                }

                public void setFsdendrangetimeshi(String fsdendrangetimeshi) {
                    this.fsdendrangetimeshi = fsdendrangetimeshi;
                }

                public String getFsdendrangetimefen() {
                    return fsdendrangetimefen;
                }

                public void setFsdendrangetimefen(String fsdendrangetimefen) {
                    this.fsdendrangetimefen = fsdendrangetimefen;
                }

                public double getFsdstartprice() {
                    return fsdstartprice;
                }

                public void setFsdstartprice(double fsdstartprice) {
                    this.fsdstartprice = fsdstartprice;
                }

                public double getFsdstartkm() {
                    return fsdstartkm;
                }

                public void setFsdstartkm(double fsdstartkm) {
                    this.fsdstartkm = fsdstartkm;
                }

                public double getFsdaddkm() {
                    return fsdaddkm;
                }

                public void setFsdaddkm(double fsdaddkm) {
                    this.fsdaddkm = fsdaddkm;
                }

                public double getFsdnotenoughkm() {
                    return fsdnotenoughkm;
                }

                public void setFsdnotenoughkm(double fsdnotenoughkm) {
                    this.fsdnotenoughkm = fsdnotenoughkm;
                }

                public double getFsdaddkmprice() {
                    return fsdaddkmprice;
                }

                public void setFsdaddkmprice(double fsdaddkmprice) {
                    this.fsdaddkmprice = fsdaddkmprice;
                }

                public double getFsdstarttime() {
                    return fsdstarttime;
                }

                public void setFsdstarttime(double fsdstarttime) {
                    this.fsdstarttime = fsdstarttime;
                }

                public double getFsdpertime() {
                    return fsdpertime;
                }

                public void setFsdpertime(double fsdpertime) {
                    this.fsdpertime = fsdpertime;
                }

                public double getFsdnotenoughtime() {
                    return fsdnotenoughtime;
                }

                public void setFsdnotenoughtime(double fsdnotenoughtime) {
                    this.fsdnotenoughtime = fsdnotenoughtime;
                }

                public double getFsdaddstartprice() {
                    return fsdaddstartprice;
                }

                public void setFsdaddstartprice(double fsdaddstartprice) {
                    this.fsdaddstartprice = fsdaddstartprice;
                }

                public double getFsdwaittime() {
                    return fsdwaittime;
                }

                public void setFsdwaittime(double fsdwaittime) {
                    this.fsdwaittime = fsdwaittime;
                }

                public double getFsdwaitprice() {
                    return fsdwaitprice;
                }

                public void setFsdwaitprice(double fsdwaitprice) {
                    this.fsdwaitprice = fsdwaitprice;
                }

                public double getFsdperwaittime() {
                    return fsdperwaittime;
                }

                public void setFsdperwaittime(double fsdperwaittime) {
                    this.fsdperwaittime = fsdperwaittime;
                }

                public double getFsdnotenoughwaittime() {
                    return fsdnotenoughwaittime;
                }

                public void setFsdnotenoughwaittime(double fsdnotenoughwaittime) {
                    this.fsdnotenoughwaittime = fsdnotenoughwaittime;
                }

                public double getFsdaddwaitprice() {
                    return fsdaddwaitprice;
                }

                public void setFsdaddwaitprice(double fsdaddwaitprice) {
                    this.fsdaddwaitprice = fsdaddwaitprice;
                }

                public String getFsdremarks() {
                    return fsdremarks;
                }

                public void setFsdremarks(String fsdremarks) {
                    this.fsdremarks = fsdremarks;
                }

                public FeeScaleBean getFeeScale() {
                    return feeScale;
                }

                public void setFeeScale(FeeScaleBean feeScale) {
                    this.feeScale = feeScale;
                }

                /**
                 * Holds only fsid, fsname and fsremarks; fsid is a primitive, so an unset id reads
                 * 0, the same as a real id of 0.
                 */
                public static class FeeScaleBean {

                    private int fsid;
                    private String fsname;
                    private String fsremarks;

                    public int getFsid() {
                        return fsid;
                    }

                    public void setFsid(int fsid) {
                        this.fsid = fsid;
                    }

                    public String getFsname() {
                        return fsname;
                    }

                    public void setFsname(String fsname) {
                        this.fsname = fsname;
                    }

                    public String getFsremarks() {
                        return fsremarks;
                    }

                    public void setFsremarks(String fsremarks) {
                        this.fsremarks = fsremarks;
                    }
                }
            }
        }
    }
}
