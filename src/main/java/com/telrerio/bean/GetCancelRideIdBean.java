/*
 * A mutable data holder in three nested levels. The outer object carries an int ret, a msg string
 * and a DataBean. DataBean adds title, content and time text plus a DatabodyBean, which holds two
 * strings and a list of RideInfoListBean records. Each record is a flat set of ints, strings and
 * coordinate doubles. No class here computes or checks anything: each setter stores its argument
 * and each getter returns it unchanged. A caller reaches a ride record by walking getData(),
 * getDatabody() and getRideInfoList(), and any level that was never set comes back null.
 */
package com.telrerio.bean;

import java.util.List;

/**
 * A new instance has ret 0 and both data and msg null, so a ret of 0 cannot by itself tell an
 * explicit zero from a value that was never set.
 */
public class GetCancelRideIdBean  {

    private int ret;
    /**
     * This is the only link to the nested levels. getData() hands back this same DataBean object,
     * so changes made through it alter this instance's contents.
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
     * It is a static nested class, so it can be built on its own as new
     * GetCancelRideIdBean.DataBean() and holds no reference back to an outer instance.
     */
    public static class DataBean {

        private String title;
        private String content;
        /**
         * The field name is capitalized while its accessors are getDatabody/setDatabody. A tool
         * reading field names sees Databody, but JavaBeans introspection of the accessors yields
         * the property databody, so renaming either side can change which name such a tool
         * matches.
         */
        private DatabodyBean Databody;
        /**
         * The time is kept as text with no parsing or format check, so any string, including null,
         * is accepted and returned as is.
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
         * This level holds two text values and the record list. It is built and filled separately,
         * then attached through DataBean.setDatabody.
         */
        public static class DatabodyBean {

            private String sessionID;
            /**
             * This count is held as a String and set independently of rideInfoList. Nothing keeps
             * it equal to the list's size, so beside a list of 3 records it may read any text, and
             * turning it into a number is left to the caller.
             */
            private String haveServiceRideInfoListSize;
            /**
             * The list starts null rather than empty, so callers must check for null before
             * calling size() or looping over it.
             */
            private List<RideInfoListBean> rideInfoList;

            public String getSessionID() {
                return sessionID;
            }

            public void setSessionID(String sessionID) {
                this.sessionID = sessionID;
            }

            public String getHaveServiceRideInfoListSize() {
                return haveServiceRideInfoListSize;
            }

            public void setHaveServiceRideInfoListSize(String haveServiceRideInfoListSize) {
                this.haveServiceRideInfoListSize = haveServiceRideInfoListSize;
            }

            public List<RideInfoListBean> getRideInfoList() {
                return rideInfoList;
            }

            /**
             * The setter stores the caller's list reference itself, not a copy, so later additions
             * or removals on that list show through getRideInfoList().
             */
            public void setRideInfoList(List<RideInfoListBean> rideInfoList) {
                this.rideInfoList = rideInfoList;
            }

            /**
             * Each instance is one flat entry of rideInfoList. Unset int fields read 0, unset
             * double fields read 0.0, and unset String fields read null.
             */
            public static class RideInfoListBean {

                private int rideid;
                private String rideorderid;
                private String ridename;
                private String ridephone;
                /**
                 * ridisnow and ridiown are plain ints with no range enforced here, so any int
                 * value is stored and returned unchanged.
                 */
                private int ridisnow;
                private int ridiown;
                private String ridechufadi;
                private int onarea;
                /**
                 * Coordinates come as two double pairs, ridecflongitude/ridecflatitude and
                 * ridemdlongitude/ridemdlatitude. Neither pair has a range check, so a pair never
                 * set reads as 0.0, 0.0.
                 */
                private double ridecflongitude;
                private double ridecflatitude;
                private String ridemudidi;
                private double ridemdlongitude;
                private double ridemdlatitude;
                /**
                 * All six time fields from here down are plain Strings with no parsing. Comparing
                 * them or doing arithmetic between them needs the caller to parse them first.
                 */
                private String rideplantime;
                private String ridecreatetime;
                private String ridejiedantime;
                private String ridefuwutime;
                private String ridedriverreachtime;
                private String rideendfuwutime;
                /**
                 * usid, stid, osid, cartype_ctid and carinfo_carid are ints that read 0 until set.
                 * A stored 0 cannot be told apart from a missing value.
                 */
                private int usid;
                private int stid;
                private int osid;
                private int cartype_ctid;
                private int carinfo_carid;

                public int getRideid() {
                    return rideid;
                }

                public void setRideid(int rideid) {
                    this.rideid = rideid;
                }

                public String getRideorderid() {
                    return rideorderid;
                }

                public void setRideorderid(String rideorderid) {
                    this.rideorderid = rideorderid;
                }

                public String getRidename() {
                    return ridename;
                }

                public void setRidename(String ridename) {
                    this.ridename = ridename;
                }

                public String getRidephone() {
                    return ridephone;
                }

                public void setRidephone(String ridephone) {
                    this.ridephone = ridephone;
                }

                public int getRidisnow() {
                    return ridisnow;
                }

                public void setRidisnow(int ridisnow) {
                    this.ridisnow = ridisnow;
                }

                public int getRidiown() {
                    return ridiown;
                }

                public void setRidiown(int ridiown) {
                    this.ridiown = ridiown;
                }

                public String getRidechufadi() {
                    return ridechufadi;
                }

                public void setRidechufadi(String ridechufadi) {
                    this.ridechufadi = ridechufadi;
                }

                public int getOnarea() {
                    return onarea;
                }

                public void setOnarea(int onarea) {
                    this.onarea = onarea;
                }

                public double getRidecflongitude() {
                    return ridecflongitude;
                }

                public void setRidecflongitude(double ridecflongitude) {
                    this.ridecflongitude = ridecflongitude;
                }

                public double getRidecflatitude() {
                    return ridecflatitude;
                }

                public void setRidecflatitude(double ridecflatitude) {
                    this.ridecflatitude = ridecflatitude;
                }

                public String getRidemudidi() {
                    return ridemudidi;
                }

                public void setRidemudidi(String ridemudidi) {
                    this.ridemudidi = ridemudidi;
                }

                public double getRidemdlongitude() {
                    return ridemdlongitude;
                }

                public void setRidemdlongitude(double ridemdlongitude) {
                    this.ridemdlongitude = ridemdlongitude;
                }

                public double getRidemdlatitude() {
                    return ridemdlatitude;
                }

                public void setRidemdlatitude(double ridemdlatitude) {
                    this.ridemdlatitude = ridemdlatitude;
                }

                public String getRideplantime() {
                    return rideplantime;
                }

                public void setRideplantime(String rideplantime) {
                    this.rideplantime = rideplantime;
                }

                public String getRidecreatetime() {
                    return ridecreatetime;
                }

                public void setRidecreatetime(String ridecreatetime) {
                    this.ridecreatetime = ridecreatetime;
                }

                public String getRidejiedantime() {
                    return ridejiedantime;
                }

                public void setRidejiedantime(String ridejiedantime) {
                    this.ridejiedantime = ridejiedantime;
                }

                public String getRidefuwutime() {
                    return ridefuwutime;
                }

                public void setRidefuwutime(String ridefuwutime) {
                    this.ridefuwutime = ridefuwutime;
                }

                public String getRidedriverreachtime() {
                    return ridedriverreachtime;
                }

                public void setRidedriverreachtime(String ridedriverreachtime) {
                    this.ridedriverreachtime = ridedriverreachtime;
                }

                public String getRideendfuwutime() {
                    return rideendfuwutime;
                }

                public void setRideendfuwutime(String rideendfuwutime) {
                    this.rideendfuwutime = rideendfuwutime;
                }

                public int getUsid() {
                    return usid;
                }

                public void setUsid(int usid) {
                    this.usid = usid;
                }

                public int getStid() {
                    return stid;
                }

                public void setStid(int stid) {
                    this.stid = stid;
                }

                public int getOsid() {
                    return osid;
                }

                public void setOsid(int osid) {
                    this.osid = osid;
                }

                /**
                 * The accessor keeps the field's underscore, so the JavaBeans property name is
                 * cartype_ctid. The same holds for carinfo_carid below.
                 */
                public int getCartype_ctid() {
                    return cartype_ctid;
                }

                public void setCartype_ctid(int cartype_ctid) {
                    this.cartype_ctid = cartype_ctid;
                }

                public int getCarinfo_carid() {
                    return carinfo_carid;
                }

                public void setCarinfo_carid(int carinfo_carid) {
                    this.carinfo_carid = carinfo_carid;
                }
            }
        }
    }
}
