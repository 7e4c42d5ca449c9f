/*
 * Holds one nested response record as plain mutable objects, with no logic beyond storing and
 * returning values. The outer envelope carries a result code, a message and a payload. The payload
 * leads to a body, the body to one driver, and the driver to state, count-state, bank-card and car
 * records, the car holding type and info records. Every getter returns its field as stored and
 * every setter overwrites it, so nested objects are shared by reference and never copied. A deep
 * read walks the chain, e.g. getData().getDatabody().getDriver().getCarMessage().getCarInfo(), and
 * any link never set is null.
 */
package com.telrerio.bean;

/**
 * Top-level envelope of three values. No constructor is declared, so the implicit no-argument one
 * creates it with ret 0, data null and msg null, and the setters are the only way to fill it.
 */
public class DriverMsgBean {
    /**
     * Result code as a primitive int. An envelope whose code was never set reads 0, the same as
     * one explicitly set to 0; nothing here gives meaning to any value.
     */
    private int ret;
    /**
     * Root of the nested chain. It stays null until setData is called, so callers must check it
     * before walking down to the body or the driver.
     */
    private DataBean data;
    private String msg;

    /**
     * Returns the stored int by value, so changing the result in the caller never affects this
     * object.
     */
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Returns the same DataBean instance held here, not a copy. A change made through the returned
     * object shows up in this envelope, and the reverse is also true.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference only. The earlier DataBean is left as it was and may still be shared
     * elsewhere, and passing null cuts the whole branch below it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the message text as stored, null if it was never set; no default text is supplied.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * A static nested class, so it can be created on its own as new DriverMsgBean.DataBean()
     * without an enclosing envelope, and it keeps no link back to one.
     */
    public static class DataBean {
        private String title;
        private String content;
        /**
         * The field name starts with a capital D while its accessors are getDatabody and
         * setDatabody. Under the JavaBeans decapitalize rule the accessor-derived property name is
         * "databody", which differs in case from the field name "Databody".
         */
        private DatabodyBean Databody;
        /**
         * Time is kept as free text. No format is checked or parsed here, so any ordering or
         * arithmetic on it has to be done by the caller.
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

        /**
         * Returns the capital-D field directly; a null result means no body was set on this
         * payload.
         */
        public DatabodyBean getDatabody() {
            return Databody;
        }

        /**
         * The parameter has exactly the field's name, so the this. qualifier is what makes it
         * reach the field; without it the parameter would be assigned to itself and the field
         * would stay null.
         */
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
         * Static, like the other nested records, so it holds no reference to the DataBean that
         * contains it. It groups a session id, one driver and a bank-card number string.
         */
        public static class DatabodyBean {
            /**
             * Session id as text. Its accessors derive the property name "sessionID", which
             * matches the field because only the first letter is lowered by the JavaBeans rule.
             */
            private String sessionID;
            /**
             * The only path from the envelope to any driver data; null until setDriver is called.
             */
            private DriverBean driver;
            /**
             * Kept separately from BankcardBean.bcnumber further down. Setting one never changes
             * the other, and no code here compares them, so the two can differ.
             */
            private String bcnumber;

            public String getSessionID() {
                return sessionID;
            }

            public void setSessionID(String sessionID) {
                this.sessionID = sessionID;
            }

            public DriverBean getDriver() {
                return driver;
            }

            public void setDriver(DriverBean driver) {
                this.driver = driver;
            }

            public String getBcnumber() {
                return bcnumber;
            }

            public void setBcnumber(String bcnumber) {
                this.bcnumber = bcnumber;
            }

            /**
             * Flat driver record: identity, licence, permit, contract, emergency contact, score,
             * wallet, dispatch and rest settings, plus four nested records. Codes are stored as
             * int and dates as String, with no conversion or range checks anywhere in it.
             */
            public static class DriverBean {
                //司机id
                private int did;
                //缺陷上传标识 0代表有缺陷 1代表没缺陷
                private int dupload;
                //档案号
                private String dFileNumber;
                //分组名称
                private String dname;
                //聊天名字
                private String dNickName;
                //司机手机号码
                private String dphone;
                //性别
                private int drivergender;
                //身份证号码
                private String didcard;
                //出生日期
                private String driverbirthday;
                //国籍
                private String drivernationality;
                //民族
                private String drivernation;
                //婚姻状况
                private String drivermaritalstatus;
                //外语水平
                private String driverlanguagelevel;
                //文化程度
                private String drivereducation;
                //户籍
                private String drivercensus;
                //住址
                private String driveraddress;
                //通讯地址
                private String drivercontactaddress;
                //驾驶证号
                private String licenseid;
                //准驾车型
                private String drivertype;
                //驾驶证初领日期
                private String getdriverlicensedate;
                //驾驶证有效起始日期
                private String driverlicenseon;
                //驾驶证有效截止日期
                private String driverlicenseoff;
                //出租驾驶员服务证号码
                private int taxidriver;
                //网约车驾驶员证号码
                private String certificateno;
                //网约车证发证机构
                private String networkcarissueorganization;
                //网约车证签发日期
                private String networkcarissuedate;
                //网约车证初领日期
                private String getnetworkcarproofdate;
                //网约车证有效起始日期
                private String networkcarproofon;
                //网约车证有效截止日期
                private String networkcarproofoff;
                //身份证登记日期
                private String registerdate;
                //是否专职驾驶员
                private int fulltimedriver;
                //是否在驾驶员黑名单
                private int indriverblacklist;
                //与企业的劳动合同签订企业
                private String contractcompany;
                //与企业的劳动合同生效日期
                private String contracton;
                //与企业的劳动合同失效日期
                private String contractoff;
                //直系亲属紧急联系人姓名
                private String dcontactsname;
                //直系亲属紧急联系人电话
                private String dcontactsphone;
                //直系亲属紧急联系人关系
                private String dnexus;
                //直系亲属紧急联系人地址
                private String emergencycontactaddress;
                //是否高质量司机
                private int WhetherHighQuality;
                //累计积分
                private double integralSum;
                /***近两月累计积分*/
                private double twoMonthIntegralSum;
                //累计在线时长
                private int onLineTime;
                //司机钱包余额
                private double dyue;
                /**
                 * 存储设备的一个唯一标识
                 */
                private String deviceUUID;
                /** 是否接收派单 */
                private int whetherAllowDispatch;
                /**
                 * An unset value reads 0, which is neither of the two listed codes. A test for ==
                 * 1 therefore treats an unset driver as not allowed, while a test for != 2 treats
                 * it as allowed.
                 */
                private int isCanReduce;//是否允许减速 1 允许 2不允许
                /**
                 * An int flag whose values are not defined in this class; it defaults to 0 when
                 * never set.
                 */
                private int whetherInterimRest;//是否允许临时休息
                /**
                 * Daily limit as stored. Nothing here keeps sameDayRestNumber at or below it, so a
                 * record can hold more rests taken than the limit allows.
                 */
                private int everyDayInterimRestNumber;//每日临时休息总次数
                /**
                 * A stored count that no method in this class increments or resets. A caller
                 * wanting the rests left must subtract, e.g. limit 3 with 1 taken gives 3 − 1 = 2.
                 */
                private int sameDayRestNumber;//当日临时休息次数
                /**
                 * Being in minutes, a value must be scaled before it is used as milliseconds: 30
                 * minutes gives 30 × 60000 = 1,800,000 ms.
                 */
                private int interimRestTime;//临时休息时间，以 分钟为单位
                //司机头像url
                private  String dtouxiangurl;
                //保险图片
                private String dPolicyImg;
                //人车图片
                private String dManAndCarImg;
                //创建时间
                private String dcreatetime;
                //录入时间
                private String dEntrytime;
                //修改时间
                private String dupdatetime;
                //状态
                private int dState;
                //标记
                private int dFlag;
                //备注
                private String dremarks;
                //城市id
                private int daid;
                /**
                 * A capital-C field with an underscore. CarMessageBean has its own field of the
                 * same name, and nothing keeps the two equal.
                 */
                private int Company_cpid;
                /**
                 * Nested state record, separate from the int dState above; all three state-like
                 * values on a driver are set independently.
                 */
                private DriverStateBean driverState;
                /**
                 * Nested count-state record, null until set; its id and name are not tied to any
                 * field of this driver.
                 */
                private DriverCountStateBean driverCountState;
                /**
                 * A single bank card per driver, null when none was set.
                 */
                private BankcardBean bankcard;
                /**
                 * A single car record per driver. It carries its own did and Company_cpid, which
                 * may differ from this driver's values.
                 */
                private CarMessageBean carMessage;

                public int getDid() {
                    return did;
                }

                public void setDid(int did) {
                    this.did = did;
                }

                /**
                 * By the field's own comment 0 means the driver has a defect, and 0 is also the
                 * int default, so a driver whose value was never set reads as having one.
                 */
                public int getDupload() {
                    return dupload;
                }

                public void setDupload(int dupload) {
                    this.dupload = dupload;
                }

                /**
                 * The second letter is capitalized in the accessor name, so the JavaBeans-derived
                 * property name is "DFileNumber", while the field is named "dFileNumber".
                 */
                public String getDFileNumber() {
                    return dFileNumber;
                }

                public void setDFileNumber(String dFileNumber) {
                    this.dFileNumber = dFileNumber;
                }

                public String getDname() {
                    return dname;
                }

                public void setDname(String dname) {
                    this.dname = dname;
                }

                /**
                 * Same naming pattern as DFileNumber: the accessor-derived property name is
                 * "DNickName", unlike the field name "dNickName".
                 */
                public String getDNickName() {
                    return dNickName;
                }

                public void setDNickName(String dNickName) {
                    this.dNickName = dNickName;
                }

                public String getDphone() {
                    return dphone;
                }

                public void setDphone(String dphone) {
                    this.dphone = dphone;
                }

                /**
                 * Gender is a bare int with no mapping of values in this class; it reads 0 if
                 * never set.
                 */
                public int getDrivergender() {
                    return drivergender;
                }

                public void setDrivergender(int drivergender) {
                    this.drivergender = drivergender;
                }


                public String getDidcard() {
                    return didcard;
                }

                public void setDidcard(String didcard) {
                    this.didcard = didcard;
                }

                public String getDriverbirthday() {
                    return driverbirthday;
                }

                public void setDriverbirthday(String driverbirthday) {
                    this.driverbirthday = driverbirthday;
                }

                public String getDrivernationality() {
                    return drivernationality;
                }

                public void setDrivernationality(String drivernationality) {
                    this.drivernationality = drivernationality;
                }

                public String getDrivernation() {
                    return drivernation;
                }

                public void setDrivernation(String drivernation) {
                    this.drivernation = drivernation;
                }

                public String getDrivermaritalstatus() {
                    return drivermaritalstatus;
                }

                public void setDrivermaritalstatus(String drivermaritalstatus) {
                    this.drivermaritalstatus = drivermaritalstatus;
                }

                public String getDriverlanguagelevel() {
                    return driverlanguagelevel;
                }

                public void setDriverlanguagelevel(String driverlanguagelevel) {
                    this.driverlanguagelevel = driverlanguagelevel;
                }

                public String getDrivereducation() {
                    return drivereducation;
                }

                public void setDrivereducation(String drivereducation) {
                    this.drivereducation = drivereducation;
                }

                public String getDrivercensus() {
                    return drivercensus;
                }

                public void setDrivercensus(String drivercensus) {
                    this.drivercensus = drivercensus;
                }

                public String getDriveraddress() {
                    return driveraddress;
                }

                public void setDriveraddress(String driveraddress) {
                    this.driveraddress = driveraddress;
                }

                public String getDrivercontactaddress() {
                    return drivercontactaddress;
                }

                public void setDrivercontactaddress(String drivercontactaddress) {
                    this.drivercontactaddress = drivercontactaddress;
                }

                public String getLicenseid() {
                    return licenseid;
                }

                public void setLicenseid(String licenseid) {
                    this.licenseid = licenseid;
                }

                public String getDrivertype() {
                    return drivertype;
                }

                public void setDrivertype(String drivertype) {
                    this.drivertype = drivertype;
                }

                /**
                 * The doubled "get" is part of the name: stripping the accessor prefix gives the
                 * property "getdriverlicensedate", which matches the field.
                 */
                public String getGetdriverlicensedate() {
                    return getdriverlicensedate;
                }

                public void setGetdriverlicensedate(String getdriverlicensedate) {
                    this.getdriverlicensedate = getdriverlicensedate;
                }

                public String getDriverlicenseon() {
                    return driverlicenseon;
                }

                public void setDriverlicenseon(String driverlicenseon) {
                    this.driverlicenseon = driverlicenseon;
                }

                public String getDriverlicenseoff() {
                    return driverlicenseoff;
                }

                public void setDriverlicenseoff(String driverlicenseoff) {
                    this.driverlicenseoff = driverlicenseoff;
                }

                /**
                 * Stored as an int, unlike the ride-hailing certificate number, which is a String.
                 */
                public int getTaxidriver() {
                    return taxidriver;
                }

                public void setTaxidriver(int taxidriver) {
                    this.taxidriver = taxidriver;
                }

                /**
                 * Text form of the ride-hailing certificate number; no format is checked here.
                 */
                public String getCertificateno() {
                    return certificateno;
                }

                public void setCertificateno(String certificateno) {
                    this.certificateno = certificateno;
                }

                public String getNetworkcarissueorganization() {
                    return networkcarissueorganization;
                }

                public void setNetworkcarissueorganization(String networkcarissueorganization) {
                    this.networkcarissueorganization = networkcarissueorganization;
                }

                public String getNetworkcarissuedate() {
                    return networkcarissuedate;
                }

                public void setNetworkcarissuedate(String networkcarissuedate) {
                    this.networkcarissuedate = networkcarissuedate;
                }

                public String getGetnetworkcarproofdate() {
                    return getnetworkcarproofdate;
                }

                public void setGetnetworkcarproofdate(String getnetworkcarproofdate) {
                    this.getnetworkcarproofdate = getnetworkcarproofdate;
                }

                public String getNetworkcarproofon() {
                    return networkcarproofon;
                }

                public void setNetworkcarproofon(String networkcarproofon) {
                    this.networkcarproofon = networkcarproofon;
                }

                public String getNetworkcarproofoff() {
                    return networkcarproofoff;
                }

                public void setNetworkcarproofoff(String networkcarproofoff) {
                    this.networkcarproofoff = networkcarproofoff;
                }

                public String getRegisterdate() {
                    return registerdate;
                }

                public void setRegisterdate(String registerdate) {
                    this.registerdate = registerdate;
                }

                /**
                 * An int flag with no values defined in this class; it reads 0 when never set.
                 */
                public int getFulltimedriver() {
                    return fulltimedriver;
                }

                public void setFulltimedriver(int fulltimedriver) {
                    this.fulltimedriver = fulltimedriver;
                }

                /**
                 * Same int-flag pattern as fulltimedriver: 0 when unset, with no value meaning
                 * given here.
                 */
                public int getIndriverblacklist() {
                    return indriverblacklist;
                }

                public void setIndriverblacklist(int indriverblacklist) {
                    this.indriverblacklist = indriverblacklist;
                }

                public String getContractcompany() {
                    return contractcompany;
                }

                public void setContractcompany(String contractcompany) {
                    this.contractcompany = contractcompany;
                }

                public String getContracton() {
                    return contracton;
                }

                public void setContracton(String contracton) {
                    this.contracton = contracton;
                }

                public String getContractoff() {
                    return contractoff;
                }

                public void setContractoff(String contractoff) {
                    this.contractoff = contractoff;
                }

                public String getDcontactsname() {
                    return dcontactsname;
                }

                public void setDcontactsname(String dcontactsname) {
                    this.dcontactsname = dcontactsname;
                }

                public String getDcontactsphone() {
                    return dcontactsphone;
                }

                public void setDcontactsphone(String dcontactsphone) {
                    this.dcontactsphone = dcontactsphone;
                }

                public String getDnexus() {
                    return dnexus;
                }

                public void setDnexus(String dnexus) {
                    this.dnexus = dnexus;
                }

                public String getEmergencycontactaddress() {
                    return emergencycontactaddress;
                }

                public void setEmergencycontactaddress(String emergencycontactaddress) {
                    this.emergencycontactaddress = emergencycontactaddress;
                }

                /**
                 * The field starts with a capital W, but the accessor-derived property name is
                 * "whetherHighQuality", so field-based and accessor-based names differ in case.
                 */
                public int getWhetherHighQuality() {
                    return WhetherHighQuality;
                }

                /**
                 * The parameter matches the field's name exactly, so the this. qualifier is
                 * required here, just as in setDatabody.
                 */
                public void setWhetherHighQuality(int WhetherHighQuality) {
                    this.WhetherHighQuality = WhetherHighQuality;
                }

                /**
                 * Cumulative score as a double. Nothing relates it to twoMonthIntegralSum: the
                 * class does not keep the two-month figure at or below the total.
                 */
                public double getIntegralSum() {
                    return integralSum;
                }

                public void setIntegralSum(double integralSum) {
                    this.integralSum = integralSum;
                }

                /**
                 * Two-month score, stored and returned independently of integralSum.
                 */
                public double getTwoMonthIntegralSum() {
                    return twoMonthIntegralSum;
                }

                public void setTwoMonthIntegralSum(double twoMonthIntegralSum) {
                    this.twoMonthIntegralSum = twoMonthIntegralSum;
                }

                /**
                 * Online time as an int whose unit is not stated in this class; it reads 0 when
                 * never set.
                 */
                public int getOnLineTime() {
                    return onLineTime;
                }

                public void setOnLineTime(int onLineTime) {
                    this.onLineTime = onLineTime;
                }

                /**
                 * Wallet balance as a double that defaults to 0.0, so an unset balance and a true
                 * zero read the same.
                 */
                public double getDyue() {
                    return dyue;
                }

                public void setDyue(double dyue) {
                    this.dyue = dyue;
                }

                /**
                 * Device identifier as free text; no UUID format is checked.
                 */
                public String getDeviceUUID() {
                    return deviceUUID;
                }

                public void setDeviceUUID(String deviceUUID) {
                    this.deviceUUID = deviceUUID;
                }

                /**
                 * Dispatch flag with no value meanings defined here; it reads 0 if the record
                 * never set it.
                 */
                public int getWhetherAllowDispatch() {
                    return whetherAllowDispatch;
                }

                public void setWhetherAllowDispatch(int whetherAllowDispatch) {
                    this.whetherAllowDispatch = whetherAllowDispatch;
                }

                public int getIsCanReduce() {
                    return isCanReduce;
                }

                public void setIsCanReduce(int isCanReduce) {
                    this.isCanReduce = isCanReduce;
                }

                public int getWhetherInterimRest() {
                    return whetherInterimRest;
                }

                public void setWhetherInterimRest(int whetherInterimRest) {
                    this.whetherInterimRest = whetherInterimRest;
                }

                public int getEveryDayInterimRestNumber() {
                    return everyDayInterimRestNumber;
                }

                public void setEveryDayInterimRestNumber(int everyDayInterimRestNumber) {
                    this.everyDayInterimRestNumber = everyDayInterimRestNumber;
                }

                /**
                 * Returns the stored count only; no date rollover is applied, so any per-day reset
                 * happens outside this class.
                 */
                public int getSameDayRestNumber() {
                    return sameDayRestNumber;
                }

                public void setSameDayRestNumber(int sameDayRestNumber) {
                    this.sameDayRestNumber = sameDayRestNumber;
                }

                public int getInterimRestTime() {
                    return interimRestTime;
                }

                public void setInterimRestTime(int interimRestTime) {
                    this.interimRestTime = interimRestTime;
                }

                /**
                 * Avatar address as plain text; it is not parsed or validated.
                 */
                public  String getDtouxiangurl() {
                    return dtouxiangurl;
                }

                public  void setDtouxiangurl(String dtouxiangurl) {
                    this.dtouxiangurl = dtouxiangurl;
                }

                /**
                 * Accessor-derived property name "DPolicyImg", unlike the field name "dPolicyImg".
                 */
                public String getDPolicyImg() {
                    return dPolicyImg;
                }

                public void setDPolicyImg(String dPolicyImg) {
                    this.dPolicyImg = dPolicyImg;
                }

                /**
                 * Accessor-derived property name "DManAndCarImg", unlike the field name
                 * "dManAndCarImg".
                 */
                public String getDManAndCarImg() {
                    return dManAndCarImg;
                }

                public void setDManAndCarImg(String dManAndCarImg) {
                    this.dManAndCarImg = dManAndCarImg;
                }

                public String getDcreatetime() {
                    return dcreatetime;
                }

                public void setDcreatetime(String dcreatetime) {
                    this.dcreatetime = dcreatetime;
                }

                /**
                 * Accessor-derived property name "DEntrytime", unlike the field name "dEntrytime".
                 */
                public String getDEntrytime() {
                    return dEntrytime;
                }

                public void setDEntrytime(String dEntrytime) {
                    this.dEntrytime = dEntrytime;
                }

                public String getDupdatetime() {
                    return dupdatetime;
                }

                public void setDupdatetime(String dupdatetime) {
                    this.dupdatetime = dupdatetime;
                }

                /**
                 * Int state of the driver, derived property name "DState". It is not linked to
                 * DriverStateBean.dstate, which is text on a separate object.
                 */
                public int getDState() {
                    return dState;
                }

                public void setDState(int dState) {
                    this.dState = dState;
                }

                /**
                 * Int marker with derived property name "DFlag"; no values are defined here.
                 */
                public int getDFlag() {
                    return dFlag;
                }

                public void setDFlag(int dFlag) {
                    this.dFlag = dFlag;
                }

                public String getDremarks() {
                    return dremarks;
                }

                public void setDremarks(String dremarks) {
                    this.dremarks = dremarks;
                }

                /**
                 * City id as an int, separate from the caid field on the car record.
                 */
                public int getDaid() {
                    return daid;
                }

                public void setDaid(int daid) {
                    this.daid = daid;
                }

                /**
                 * The accessor-derived property name is "company_cpid", while the field is
                 * "Company_cpid".
                 */
                public int getCompany_cpid() {
                    return Company_cpid;
                }

                /**
                 * The parameter is lowercase and the field uppercase, so the plain assignment
                 * reaches the field. Renaming the parameter to match the field would turn this
                 * line into a self-assignment unless this. is added.
                 */
                public void setCompany_cpid(int company_cpid) {
                    Company_cpid = company_cpid;
                }

                /**
                 * Returns the shared nested object, or null when none was set.
                 */
                public DriverStateBean getDriverState() {
                    return driverState;
                }

                /**
                 * Replaces the reference only; the previous state object is not modified.
                 */
                public void setDriverState(DriverStateBean driverState) {
                    this.driverState = driverState;
                }

                public DriverCountStateBean getDriverCountState() {
                    return driverCountState;
                }

                public void setDriverCountState(DriverCountStateBean driverCountState) {
                    this.driverCountState = driverCountState;
                }

                public BankcardBean getBankcard() {
                    return bankcard;
                }

                public void setBankcard(BankcardBean bankcard) {
                    this.bankcard = bankcard;
                }

                public CarMessageBean getCarMessage() {
                    return carMessage;
                }

                public void setCarMessage(CarMessageBean carMessage) {
                    this.carMessage = carMessage;
                }

                /**
                 * Pairs a numeric id with a text state. Nothing checks that the pair is
                 * consistent, or that it matches the driver's int dState.
                 */
                public static class DriverStateBean {
                    private int dsid;
                    private String dstate;

                    public int getDsid() {
                        return dsid;
                    }

                    public void setDsid(int dsid) {
                        this.dsid = dsid;
                    }

                    /**
                     * The lowercase s distinguishes it from DriverBean.getDState; the two live on
                     * different classes and return different types.
                     */
                    public String getDstate() {
                        return dstate;
                    }

                    public void setDstate(String dstate) {
                        this.dstate = dstate;
                    }
                }

                /**
                 * Pairs an id with a name in the same way as DriverStateBean; both default to 0
                 * and null.
                 */
                public static class DriverCountStateBean {
                    private int dcsid;
                    private String dcsname;

                    public int getDcsid() {
                        return dcsid;
                    }

                    public void setDcsid(int dcsid) {
                        this.dcsid = dcsid;
                    }

                    /**
                     * Returns the name text as stored; there is no lookup by dcsid.
                     */
                    public String getDcsname() {
                        return dcsname;
                    }

                    public void setDcsname(String dcsname) {
                        this.dcsname = dcsname;
                    }
                }

                /**
                 * One bank-card record: id, holder name, phone, card number, opening bank, state,
                 * flag and update time, all held without validation.
                 */
                public static class BankcardBean {
                    private int bcid;
                    private String bcname;
                    private String bcphone;
                    /**
                     * Card number as text, separate from DatabodyBean.bcnumber, with nothing
                     * syncing the two.
                     */
                    private String bcnumber;
                    private String bcopenbank;
                    /**
                     * Int card state with no values defined here; it reads 0 when never set, as
                     * does bcFlag.
                     */
                    private int bcState;
                    private int bcFlag;
                    /**
                     * Update time as text, not parsed.
                     */
                    private String bcUpdateTime;

                    public int getBcid() {
                        return bcid;
                    }

                    public void setBcid(int bcid) {
                        this.bcid = bcid;
                    }

                    public String getBcname() {
                        return bcname;
                    }

                    public void setBcname(String bcname) {
                        this.bcname = bcname;
                    }

                    public String getBcphone() {
                        return bcphone;
                    }

                    public void setBcphone(String bcphone) {
                        this.bcphone = bcphone;
                    }

                    public String getBcnumber() {
                        return bcnumber;
                    }

                    public void setBcnumber(String bcnumber) {
                        this.bcnumber = bcnumber;
                    }

                    public String getBcopenbank() {
                        return bcopenbank;
                    }

                    public void setBcopenbank(String bcopenbank) {
                        this.bcopenbank = bcopenbank;
                    }

                    public int getBcState() {
                        return bcState;
                    }

                    public void setBcState(int bcState) {
                        this.bcState = bcState;
                    }

                    public int getBcFlag() {
                        return bcFlag;
                    }

                    public void setBcFlag(int bcFlag) {
                        this.bcFlag = bcFlag;
                    }

                    public String getBcUpdateTime() {
                        return bcUpdateTime;
                    }

                    public void setBcUpdateTime(String bcUpdateTime) {
                        this.bcUpdateTime = bcUpdateTime;
                    }
                }

                /**
                 * Vehicle record: registration, licence, GPS, transport permit and image fields,
                 * plus nested type and info records. It also repeats owner ids already held on the
                 * driver.
                 */
                public static class CarMessageBean {
                    /**
                     * Car id as an int; the nested CarInfoBean has its own carid, which may
                     * differ.
                     */
                    private int cmid;
                    /**
                     * An int marker with no values defined in this class; it reads 0 when unset.
                     */
                    private int cmupload;
                    private String cmname;
                    /**
                     * Plate number as text with no format check.
                     */
                    private String carnumber;
                    /**
                     * Held as a double, so it reads 0.0 when never set.
                     */
                    private double cmrunnumber;
                    /**
                     * Nested type record, null until setCartype is called.
                     */
                    private CartypeBean cartype;
                    /**
                     * Nested info record, null until setCarInfo is called.
                     */
                    private CarInfoBean carInfo;
                    /**
                     * 车牌颜色【1.蓝色 2.黄色 3.白色 4.黑色 5.其他】
                     */
                    private String plateColor;
                    /**
                     * 品牌
                     */
                    private String brand;
                    /**
                     * 车辆类型
                     */
                    private String vehicleType;
                    /**
                     * 型号
                     */
                    private String Model;
                    /**
                     * 所有人
                     */
                    private String ownerName;
                    /**
                     * 车辆颜色
                     */
                    private String vehicleColor;
                    /**
                     * 发动机号
                     */
                    private String engineId;
                    /**
                     * 车架号
                     */
                    private String VIN;
                    /**
                     * 燃料种类
                     */
                    private String fuelType;
                    /**
                     * 座位数
                     */
                    private int seats;
                    /**
                     * 排量
                     */
                    private String engineDisplace;
                    /**
                     * 道路运输证
                     */
                    private String certificate;
                    /**
                     * 经营期限起【yyyy-MM-dd】
                     */
                    private String certifyDateA;
                    /**
                     * 经营期限止【yyyy-MM-dd】
                     */
                    private String certifyDateB;
                    /**
                     * 注册初日期【yyyy-MM-dd】
                     */
                    private String registerDate;
                    /**
                     * 车辆年检到期时间【yyyy-MM-dd】
                     */
                    private String nextFixDate;
                    /**
                     * 维修时段：【1.未维修 2.维修中】
                     */
                    private int cmjianxiu;
                    /**
                     * 已检查通过的车辆：2 否则为 1
                     */
                    private int checkState;
                    /**
                     * 计价器
                     */
                    private String feePrintId;
                    //厂商
                    private String GPSBrand;
                    //型号
                    private String GPSModel;
                    //序列
                    private String GPSIMEI;
                    //安装日期
                    private String GPSInstallDate;

                    /**
                     * The transport-permit group of four fields is held as plain strings, with no
                     * checks between them.
                     */
                    private String transAgency;
                    private String transArea;
                    /**
                     * Start and stop are not compared here, so a stop earlier than the start is
                     * stored as given.
                     */
                    private String transDateStart;
                    private String transDateStop;
                    /**
                     * Image references are stored as text, not fetched or validated.
                     */
                    private String cmCarImg;
                    private String cmCarNumberImg;
                    private String cmCreateTime;
                    /**
                     * State and flag are ints with no values defined here; both read 0 when unset.
                     */
                    private int cmState;
                    private int cmFlag;
                    private String cmUpdateTime;
                    private String cmremarks;
                    /**
                     * A copy of the company id separate from DriverBean.Company_cpid; no code
                     * keeps them equal.
                     */
                    private int Company_cpid;
                    /**
                     * A driver id stored on the car, not checked against the did of the driver
                     * that owns this car.
                     */
                    private int did;
                    /**
                     * An id that sits beside daid on the driver; the two are stored and read
                     * separately.
                     */
                    private int caid;

                    public int getCmid() {
                        return cmid;
                    }

                    public void setCmid(int cmid) {
                        this.cmid = cmid;
                    }

                    public int getCmupload() {
                        return cmupload;
                    }

                    public void setCmupload(int cmupload) {
                        this.cmupload = cmupload;
                    }

                    public String getCmname() {
                        return cmname;
                    }

                    public void setCmname(String cmname) {
                        this.cmname = cmname;
                    }

                    public String getCarnumber() {
                        return carnumber;
                    }

                    public void setCarnumber(String carnumber) {
                        this.carnumber = carnumber;
                    }

                    public double getCmrunnumber() {
                        return cmrunnumber;
                    }

                    public void setCmrunnumber(double cmrunnumber) {
                        this.cmrunnumber = cmrunnumber;
                    }

                    /**
                     * The listed colour codes are held as text, so a check must compare strings
                     * such as "1" with equals rather than ints.
                     */
                    public String getPlateColor() {
                        return plateColor;
                    }

                    public void setPlateColor(String plateColor) {
                        this.plateColor = plateColor;
                    }

                    public String getBrand() {
                        return brand;
                    }

                    public void setBrand(String brand) {
                        this.brand = brand;
                    }

                    public String getVehicleType() {
                        return vehicleType;
                    }

                    public void setVehicleType(String vehicleType) {
                        this.vehicleType = vehicleType;
                    }

                    /**
                     * The field is capital-M "Model", but the accessor-derived property name is
                     * "model".
                     */
                    public String getModel() {
                        return Model;
                    }

                    /**
                     * The lowercase parameter differs from the field "Model", which is why the
                     * assignment needs no this. qualifier.
                     */
                    public void setModel(String model) {
                        Model = model;
                    }

                    public String getOwnerName() {
                        return ownerName;
                    }

                    public void setOwnerName(String ownerName) {
                        this.ownerName = ownerName;
                    }

                    public String getVehicleColor() {
                        return vehicleColor;
                    }

                    public void setVehicleColor(String vehicleColor) {
                        this.vehicleColor = vehicleColor;
                    }

                    public String getEngineId() {
                        return engineId;
                    }

                    public void setEngineId(String engineId) {
                        this.engineId = engineId;
                    }

                    /**
                     * Because the first two letters are uppercase, the derived property name stays
                     * "VIN", the same as the field.
                     */
                    public String getVIN() {
                        return VIN;
                    }

                    /**
                     * The lowercase parameter vin differs from the field VIN, so the plain
                     * assignment works; renaming it to VIN would need this. to avoid a
                     * self-assignment.
                     */
                    public void setVIN(String vin) {
                        VIN = vin;
                    }

                    public String getFuelType() {
                        return fuelType;
                    }

                    public void setFuelType(String fuelType) {
                        this.fuelType = fuelType;
                    }

                    /**
                     * Seat count as an int; 0 means unset, and no upper bound is applied.
                     */
                    public int getSeats() {
                        return seats;
                    }

                    public void setSeats(int seats) {
                        this.seats = seats;
                    }

                    /**
                     * Kept as a yyyy-MM-dd string by its field comment. For zero-padded text of
                     * that fixed width, string order matches date order, but this class does no
                     * comparison itself.
                     */
                    public String getCertifyDateA() {
                        return certifyDateA;
                    }

                    public void setCertifyDateA(String certifyDateA) {
                        this.certifyDateA = certifyDateA;
                    }

                    public String getEngineDisplace() {
                        return engineDisplace;
                    }

                    public void setEngineDisplace(String engineDisplace) {
                        this.engineDisplace = engineDisplace;
                    }

                    public String getCertificate() {
                        return certificate;
                    }

                    public void setCertificate(String certificate) {
                        this.certificate = certificate;
                    }

                    public String getTransAgency() {
                        return transAgency;
                    }

                    public void setTransAgency(String transAgency) {
                        this.transAgency = transAgency;
                    }

                    public String getTransArea() {
                        return transArea;
                    }

                    public void setTransArea(String transArea) {
                        this.transArea = transArea;
                    }

                    public String getTransDateStart() {
                        return transDateStart;
                    }

                    public void setTransDateStart(String transDateStart) {
                        this.transDateStart = transDateStart;
                    }

                    public String getTransDateStop() {
                        return transDateStop;
                    }

                    public void setTransDateStop(String transDateStop) {
                        this.transDateStop = transDateStop;
                    }

                    /**
                     * No check keeps it on or after certifyDateA.
                     */
                    public String getCertifyDateB() {
                        return certifyDateB;
                    }

                    public void setCertifyDateB(String certifyDateB) {
                        this.certifyDateB = certifyDateB;
                    }

                    public String getRegisterDate() {
                        return registerDate;
                    }

                    public void setRegisterDate(String registerDate) {
                        this.registerDate = registerDate;
                    }

                    /**
                     * Returned as stored text; the class does not work out whether the date has
                     * passed.
                     */
                    public String getNextFixDate() {
                        return nextFixDate;
                    }

                    public void setNextFixDate(String nextFixDate) {
                        this.nextFixDate = nextFixDate;
                    }

                    /**
                     * The default 0 is neither of the two listed codes, 1 or 2, so an unset car
                     * matches neither repair state.
                     */
                    public int getCmjianxiu() {
                        return cmjianxiu;
                    }

                    public void setCmjianxiu(int cmjianxiu) {
                        this.cmjianxiu = cmjianxiu;
                    }

                    /**
                     * Defaults to 0, which is neither 1 nor 2, so a test for == 2 treats an unset
                     * car as not passed.
                     */
                    public int getCheckState() {
                        return checkState;
                    }

                    public void setCheckState(int checkState) {
                        this.checkState = checkState;
                    }

                    public String getFeePrintId() {
                        return feePrintId;
                    }

                    public void setFeePrintId(String feePrintId) {
                        this.feePrintId = feePrintId;
                    }

                    /**
                     * Accessor-derived property name "GPSBrand", which stays uppercase like the
                     * field.
                     */
                    public String getGPSBrand() {
                        return GPSBrand;
                    }

                    public void setGPSBrand(String GPSBrand) {
                        this.GPSBrand = GPSBrand;
                    }

                    public String getGPSModel() {
                        return GPSModel;
                    }

                    public void setGPSModel(String GPSModel) {
                        this.GPSModel = GPSModel;
                    }

                    /**
                     * Serial kept as text, with no length or digit check.
                     */
                    public String getGPSIMEI() {
                        return GPSIMEI;
                    }

                    public void setGPSIMEI(String GPSIMEI) {
                        this.GPSIMEI = GPSIMEI;
                    }

                    /**
                     * Install date as plain text, not parsed.
                     */
                    public String getGPSInstallDate() {
                        return GPSInstallDate;
                    }

                    public void setGPSInstallDate(String GPSInstallDate) {
                        this.GPSInstallDate = GPSInstallDate;
                    }

                    public String getCmCarImg() {
                        return cmCarImg;
                    }

                    public void setCmCarImg(String cmCarImg) {
                        this.cmCarImg = cmCarImg;
                    }

                    public String getCmCarNumberImg() {
                        return cmCarNumberImg;
                    }

                    public void setCmCarNumberImg(String cmCarNumberImg) {
                        this.cmCarNumberImg = cmCarNumberImg;
                    }

                    public String getCmCreateTime() {
                        return cmCreateTime;
                    }

                    public void setCmCreateTime(String cmCreateTime) {
                        this.cmCreateTime = cmCreateTime;
                    }

                    public int getCmState() {
                        return cmState;
                    }

                    public void setCmState(int cmState) {
                        this.cmState = cmState;
                    }

                    public int getCmFlag() {
                        return cmFlag;
                    }

                    public void setCmFlag(int cmFlag) {
                        this.cmFlag = cmFlag;
                    }

                    public String getCmUpdateTime() {
                        return cmUpdateTime;
                    }

                    public void setCmUpdateTime(String cmUpdateTime) {
                        this.cmUpdateTime = cmUpdateTime;
                    }

                    public String getCmremarks() {
                        return cmremarks;
                    }

                    public void setCmremarks(String cmremarks) {
                        this.cmremarks = cmremarks;
                    }

                    /**
                     * Reads the car's own copy of the company id, not the driver's.
                     */
                    public int getCompany_cpid() {
                        return Company_cpid;
                    }

                    public void setCompany_cpid(int company_cpid) {
                        Company_cpid = company_cpid;
                    }

                    /**
                     * Reads the driver id stored on the car; it is not looked up from the owning
                     * DriverBean.
                     */
                    public int getDid() {
                        return did;
                    }

                    public void setDid(int did) {
                        this.did = did;
                    }

                    /**
                     * Returns 0 when never set; there is no fallback to the driver's daid.
                     */
                    public int getCaid() {
                        return caid;
                    }

                    public void setCaid(int caid) {
                        this.caid = caid;
                    }

                    /**
                     * Returns the shared type object, or null when it was never set.
                     */
                    public CartypeBean getCartype() {
                        return cartype;
                    }

                    public void setCartype(CartypeBean cartype) {
                        this.cartype = cartype;
                    }

                    public CarInfoBean getCarInfo() {
                        return carInfo;
                    }

                    public void setCarInfo(CarInfoBean carInfo) {
                        this.carInfo = carInfo;
                    }

                    /**
                     * Type record pairing an int id with a text label; both default to 0 and null.
                     */
                    public static class CartypeBean {
                        private int ctid;
                        private String ctype;

                        public int getCtid() {
                            return ctid;
                        }

                        public void setCtid(int ctid) {
                            this.ctid = ctid;
                        }

                        public String getCtype() {
                            return ctype;
                        }

                        public void setCtype(String ctype) {
                            this.ctype = ctype;
                        }
                    }

                    /**
                     * Info record with an id, model text, picture address, remarks and three
                     * separate int ids.
                     */
                    public static class CarInfoBean {
                        private int carid;
                        private String carmodels;
                        private String carinfopicurl;
                        private String carremarks;
                        /**
                         * Three independent ints; any left unset reads 0, and none falls back to
                         * another.
                         */
                        private int fsid;
                        private int fsidForAirportTransfer;
                        private int fsidForCharteredCar;

                        public int getCarid() {
                            return carid;
                        }

                        public void setCarid(int carid) {
                            this.carid = carid;
                        }

                        public String getCarmodels() {
                            return carmodels;
                        }

                        public void setCarmodels(String carmodels) {
                            this.carmodels = carmodels;
                        }

                        /**
                         * Picture address stored as text; it is not fetched or validated.
                         */
                        public String getCarinfopicurl() {
                            return carinfopicurl;
                        }

                        public void setCarinfopicurl(String carinfopicurl) {
                            this.carinfopicurl = carinfopicurl;
                        }

                        public String getCarremarks() {
                            return carremarks;
                        }

                        public void setCarremarks(String carremarks) {
                            this.carremarks = carremarks;
                        }

                        public int getFsid() {
                            return fsid;
                        }

                        public void setFsid(int fsid) {
                            this.fsid = fsid;
                        }

                        public int getFsidForAirportTransfer() {
                            return fsidForAirportTransfer;
                        }

                        public void setFsidForAirportTransfer(int fsidForAirportTransfer) {
                            this.fsidForAirportTransfer = fsidForAirportTransfer;
                        }

                        public int getFsidForCharteredCar() {
                            return fsidForCharteredCar;
                        }

                        public void setFsidForCharteredCar(int fsidForCharteredCar) {
                            this.fsidForCharteredCar = fsidForCharteredCar;
                        }
                    }
                }
            }
        }
    }
}
