/*
 * Declares a nested model for one order response: OrderInfoBase wraps a nullable Data, which
 * carries a result string, an integer code and a message. Further types are declared inside Data
 * only as nested classes, so DataBody, RideInfoList, Driver and DriverLocation are reached by
 * qualified name, for example OrderInfoBase.Data.DataBody.RideInfoList, and are not fields of
 * Data. RideInfoList holds one ride's order, cancel, price and address values, and links to a
 * Driver through its driver property. Driver is a data class whose hashCode and toString are
 * written out by hand over every constructor property, while equals, copy and the componentN
 * functions stay generated.
 */
package com.telrerio.bean

/**
 * The only state is data, which is mutable and may be null, so readers must null-check it before
 * reaching result, resultCode or resultMsg.
 */
class OrderInfoBase( var data: Data?) {
    /**
     * Data is a nested class, not an inner one, so it has no reference to its OrderInfoBase. It
     * has no explicit constructor, and its three properties start at null or 0 until something
     * assigns them.
     */
    class Data {
        var result: String? = null
        /**
         * Because the default is 0, a code that was never set cannot be told apart from a real
         * code of 0.
         */
        var resultCode: Int = 0
        var resultMsg: String? = null

        /**
         * Every parameter has a default, so on the JVM Kotlin also generates a no-argument
         * constructor. All three are private vars with no accessors shown, so only code inside
         * DataBody's declaration can read or change them. The two Int flags default to 0 and
         * startTime defaults to null.
         */
        class DataBody (
                private var dispatch: Int = 0,//是否竞价
                private var startTime: String? = null,//预约时间
                private var payCharge: Int = 0,//是否微信支付
            )
        {
            /**
             * Despite its name, this is a single ride record, not a collection. Every parameter is
             * a var with a default, so it can be built with no arguments or with any subset of
             * named arguments. Numbers default to 0 or 0.0 and references default to null, so a
             * default can collide with a meaningful code. For example, orderStatus 0 is listed as
             * 等待指派 and reservationType 0 as 即时, so a missing value reads as those states.
             * createUserId is typed Any?, so it accepts any value and the compiler checks nothing
             * about it.
             */
            class RideInfoList(
                var buyOrderPrice: String? = null,
                var buyRideTime: Int = 0,
                var csID: Int = 0,
                var doID: Int = 0,
                var cancelObject: Int = 0,//取消类型（1.下单前取消 2.下单后和未提供本次服务前取消 3.提供本次服务后取消）
                var cancelRule: String? = null,//取消规则
                var cancelTime: Int = 0,//取消时间
                var cancelUserID: Int = 0,//取消操作人id
                var cancelUserType: Int = 0,//取消操作人类型（1：用户 2：司机 3：管理员 4：系统 5：其他）
                var cancelUserName: String? = null,//取消操作人名称
                var carConfirmOrderTime: Int = 0,//取消前是否确认执行任务时停高速（0：否  1：是）
                var carInfo: String? = null,//车辆类型id（1：九座 2：五座）
                var cancelpeak: String? = null,//取消是否抢单
                var carPeak: String? = null,//车辆是否高速
                var cashCoupon: String? = null,// 代金券编号,多个用,隔开
                var cityId: String? = null,
                var clientPaymentType: String? = null,
                var clientType: Int = 0,//	下单来源（1：司机APP，2:用户APP,3:PC端,4:400）
                var cTime: String? = null,
                var csCode: String? = null,
                var csDistance: Int = 0,
                var directionCode: String? = null,//	方向（N-北，S-南，W-西，E-东，NE-东北，EN-北东，NW-西北  NW-北西）
                var dNormalRuning: String? = null,// 是否支持夜间出车（可以接就是1）
                var deviceFinger: String? = null,//设备指纹
                var dispatchTimeType: Int = 0,//	0：不限时间 1:2分钟 2:4分钟
                var dc_ID: Int = 0,
                var driverId: Int = 0,
                var driver: Driver? = null,
                var driverAddTransfor: Int = 0,//价格加成，也就是调价
                var driverArrivedTime: String? = null,
                var driverFees: Double = 0.0,
                var driverImg: String? = null,
                var driverImgAuth: String? = null,
                var driverName: String? = null,
                var endAddr: EndAddr? = null,
                var endAddrValue: String? = null,//有值（0,1,2,3,）
                var endDate: String? = null,
                var endLat: String? = null,
                var endLog: String? = null,
                var endWord: String? = null,
                var extraPayment: String? = null,//物业收费（小费填充废弃）
                var finishTime: String? = null,
                var flag: String? = null,
                var groupID: Int = 0,
                var isArrived: String? = null,//	0下单之前 1应达  2已达
                var isBoss: String? = null,//是否是车老板（1：是老板，2：是老板的车）
                var createUserId: Any? = null,
                var isCstoErp: Int = 0,//自由过渡
                var odID: Int = 0,
                var operationTime: String? = null,
                var orderCanCancel: String? = null,//-1：不可取消 0：按照预估单价向用户收费   1：取消不收费
                var orderCode: String? = null,
                var orderOperationType: String? = null,//	订单操作方式（0:未知，1:调度员，2:客户端，3:乘客）
                var orderPriceType: String? = null,
                var orderStatus: Int = 0,//	订单状态 (0:等待指派, 1:等待应答, 2:等待摄像头准备, 3:广播调度, 4:应答广播调度,5:账户不足,6:应答超时, 7:超时无人应答, 8:被车老板应答, 9:被司机应答, 10:等待录像,11:等待客户上车, 12:客户超时取消, 13:客户取消, 14:客户上车(服务中),15:客服取消,16:客户行程结束，等待支付,17:客户支付完成,18:服务完成(待评价),19:服务已评价,20:追尾取消服务)
                var orderType: Int = 0,//	订单来源（1：短信，2：APP）
                var pkID: Int = 0,
                var orderSource: String? = null,
                var passengerName: String? = null,
                var passengerPhone: String? = null,
                var driverPhone: String? = null,
                var payLevel: Double = 0.0,
                var payNight: Double = 0.0,
                var payPlus: Double = 0.0,
                var paySum: Double = 0.0,// 应付总额
                var pay_YDQ: Int = 0,//压单费
                var paymentType: Int = 0,// 支付类型（0：无需支付，1：现金，2：POS，3：支付宝，4：微信，5：物业）
                var predictDistance: String? = null,
                var predictFee: Double = 0.0,// 预估费用=起步费+往返费+异地费
                var predictPeakFee: Double = 0.0,
                var predictTime: Double = 0.0,
                var predictTimeStart: Double = 0.0,
                var priceType: Int = 0,//价格类型(1寄人价，2自养,3第三方)
                var remarks: String? = null,
                var reservationType: Int = 0,// 订单类型（0:即时，2:预约）
                var rideTime: Int = 0,
                var rideType: Int = 0,// 乘车类型（0:小时乘车，1:远程乘车）
                var SSE_FileNumber: String? = null,
                var SSE_LeaderDate: String? = null,
                var SSE_SentDate: String? = null,
                var startAddr: StartAddr? = null,
                var startAddrValue: String? = null,
                var startDate: String? = null,
                var startLat: String? = null,
                var startLog: String? = null,
                var startWord: String? = null,
                var summary: String? = null,
                var sumWaitTime: Double = 0.0,
                var syncErpMsg: String? = null,
                var syncErpTask: Int = 0,
                var taskptId: Int = 0,
                var taskCsId: Int = 0,
                var transPlate: String? = null,
                var transTime: Int = 0,
                var trustOrderId: Int = 0,
                var trustOrderBy: Int = 0,
                var userImg: String? = null,
                var userName: String? = null,
                var user_ID: Int = 0,
                var u_Coupon: Double = 0.0,
                var u_FreeChance: Int = 0,
                var u_Level: Int = 0,
                var wayMessage: String? = null,
            ) {
                // Every parameter is non-null and has no default, so each value, including the
                // nested objects, must be supplied and no no-argument constructor exists. Every
                // property is a var. The class overrides hashCode and toString explicitly, but the
                // data class still generates equals, copy and componentN over the same constructor
                // properties. When you add a parameter, also add it to both overrides, or it is
                // left out of the hash and the printed form.
                data class Driver constructor(
                    var dupload: Int,
                    var dUploadtime: String,
                    var dFileNumber: String,
                    var dNickName: String,
                    var dname: String,
                    var dphone: String,
                    var drivergender: Int,
                    var didcard: String,
                    var driverbirthday: String,
                    var drivernationality: String,
                    var drivernation: String,
                    var drivermaritalstatus: String,
                    var driverlanguagelevel: String,
                    var drivereducation: String,
                    var drivercensus: String,
                    var driveraddress: String,
                    var drivercontactaddress: String,
                    var licenseid: String,
                    var drivertype: String,
                    var getdriverlicensedate: String,
                    var driverlicenseon: String,
                    var driverlicenseoff: String,
                    var CommercialType: Int,
                    var taxidriver: Int,
                    var certificateno: String,
                    var networkcarissueorganization: String,
                    var networkcarissuedate: String,
                    var getnetworkcarproofdate: String,
                    var networkcarproofon: String,
                    var networkcarproofoff: String,
                    var registerdate: String,
                    var fulltimedriver: Int,
                    var indriverblacklist: Int,
                    var contractcompany: String,
                    var contracton: String,
                    var contractoff: String,
                    var dcontactsname: String,
                    var dcontactsphone: String,
                    var dnexus: String,
                    var emergencycontactaddress: String,
                    var WhetherHighQuality: Int,
                    var integralSum: Int,
                    var twoMonthIntegralSum: Int,
                    var onLineTime: Int,
                    var platformMileage: Double,
                    var dyue: Double,
                    var deviceUUID: String,
                    var whetherAllowDispatch: Int,
                    var isCanReduce: Int,
                    var whetherInterimRest: Int,
                    var everyDayInterimRestNumber: Int,
                    var sameDayRestNumber: Int,
                    var interimRestTime: Int,
                    var dtouxiangurl: String,
                    var didcardurl: String,
                    var didcardBackurl: String,
                    var holddidcardurl: String,
                    var driveurl: String,
                    var dtravelurl: String,
                    var dPolicyImg: String,
                    var dCompetencyCardImg: String,
                    var dOperationCardImg: String,
                    var dManAndCarImg: String,
                    var dcreatetime: String,
                    var dEntrytime: String,
                    var dupdatetime: String,
                    var dState: Int,
                    var dFlag: Int,
                    var dremarks: String,
                    var dcsid: Int,
                    var driverLocation: DriverLocation,
                    var driverState: DriverState,
                    var bankcard: Bankcard,
                    var driverApp: DriverApp,
                    var companyService: CompanyService,
                    var carMessage: CarMessage,) {

                    // The hash starts from the first property and, for each later one, multiplies
                    // the running value by 31 and adds that property's hash. Int arithmetic wraps
                    // on overflow without error. Because of the multiplier, the order of the lines
                    // changes the resulting number. Since every property is mutable, changing any
                    // of them, including inside a nested object, after a Driver is used as a
                    // HashMap key or HashSet element changes its hash, and the collection will no
                    // longer find it.
                    override fun hashCode(): Int {
                        // An Int's hash is the Int itself, so the value seeds the result directly.
                        // For example, with dupload 2 the next line gives 62 plus dUploadtime's
                        // hash.
                        var result = dupload
                        result = 31 * result + dUploadtime.hashCode()
                        result = 31 * result + dFileNumber.hashCode()
                        result = 31 * result + dNickName.hashCode()
                        result = 31 * result + dname.hashCode()
                        result = 31 * result + dphone.hashCode()
                        // Int properties such as drivergender are added raw for the same reason,
                        // so a gender of 1 adds exactly 1 after the multiply.
                        result = 31 * result + drivergender
                        result = 31 * result + didcard.hashCode()
                        result = 31 * result + driverbirthday.hashCode()
                        result = 31 * result + drivernationality.hashCode()
                        result = 31 * result + drivernation.hashCode()
                        result = 31 * result + drivermaritalstatus.hashCode()
                        result = 31 * result + driverlanguagelevel.hashCode()
                        result = 31 * result + drivereducation.hashCode()
                        result = 31 * result + drivercensus.hashCode()
                        result = 31 * result + driveraddress.hashCode()
                        result = 31 * result + drivercontactaddress.hashCode()
                        result = 31 * result + licenseid.hashCode()
                        result = 31 * result + drivertype.hashCode()
                        result = 31 * result + getdriverlicensedate.hashCode()
                        result = 31 * result + driverlicenseon.hashCode()
                        result = 31 * result + driverlicenseoff.hashCode()
                        // CommercialType and taxidriver are Ints and join the hash unchanged, like
                        // the other Int flags further down.
                        result = 31 * result + CommercialType
                        result = 31 * result + taxidriver
                        result = 31 * result + certificateno.hashCode()
                        result = 31 * result + networkcarissueorganization.hashCode()
                        result = 31 * result + networkcarissuedate.hashCode()
                        result = 31 * result + getnetworkcarproofdate.hashCode()
                        result = 31 * result + networkcarproofon.hashCode()
                        result = 31 * result + networkcarproofoff.hashCode()
                        result = 31 * result + registerdate.hashCode()
                        result = 31 * result + fulltimedriver
                        result = 31 * result + indriverblacklist
                        result = 31 * result + contractcompany.hashCode()
                        result = 31 * result + contracton.hashCode()
                        result = 31 * result + contractoff.hashCode()
                        result = 31 * result + dcontactsname.hashCode()
                        result = 31 * result + dcontactsphone.hashCode()
                        result = 31 * result + dnexus.hashCode()
                        result = 31 * result + emergencycontactaddress.hashCode()
                        result = 31 * result + WhetherHighQuality
                        result = 31 * result + integralSum
                        result = 31 * result + twoMonthIntegralSum
                        result = 31 * result + onLineTime
                        // The Double is turned into its 64-bit pattern, and the upper 32 bits are
                        // folded into the lower 32 before truncating to Int. This matches the
                        // JVM's standard Double hash. For example, 1.0 has bits
                        // 0x3FF0000000000000, the xor with the shifted value leaves 0x3FF00000 in
                        // the low half, and the contribution is 1072693248. toBits maps every NaN
                        // to one pattern, so all NaNs hash alike. 0.0 and -0.0 have different
                        // bits, so they contribute 0 and -2147483648.
                        val platformMileageLong = platformMileage.toBits()
                        result = 31 * result + (platformMileageLong xor (platformMileageLong ushr 32)).toInt()
                        // dyue is folded the same way. For example, 0.5 has bits
                        // 0x3FE0000000000000 and contributes 1071644672.
                        val dyueLong = dyue.toBits()
                        result = 31 * result + (dyueLong xor (dyueLong ushr 32)).toInt()
                        // String properties contribute String.hashCode, which depends on every
                        // character, so any text change alters the result.
                        result = 31 * result + deviceUUID.hashCode()
                        result = 31 * result + whetherAllowDispatch
                        result = 31 * result + isCanReduce
                        result = 31 * result + whetherInterimRest
                        result = 31 * result + everyDayInterimRestNumber
                        result = 31 * result + sameDayRestNumber
                        result = 31 * result + interimRestTime
                        result = 31 * result + dtouxiangurl.hashCode()
                        result = 31 * result + didcardurl.hashCode()
                        result = 31 * result + didcardBackurl.hashCode()
                        result = 31 * result + holddidcardurl.hashCode()
                        result = 31 * result + driveurl.hashCode()
                        result = 31 * result + dtravelurl.hashCode()
                        result = 31 * result + dPolicyImg.hashCode()
                        result = 31 * result + dCompetencyCardImg.hashCode()
                        result = 31 * result + dOperationCardImg.hashCode()
                        result = 31 * result + dManAndCarImg.hashCode()
                        result = 31 * result + dcreatetime.hashCode()
                        result = 31 * result + dEntrytime.hashCode()
                        result = 31 * result + dupdatetime.hashCode()
                        result = 31 * result + dState
                        result = 31 * result + dFlag
                        result = 31 * result + dremarks.hashCode()
                        result = 31 * result + dcsid
                        // The nested objects contribute their own hashCode. For DriverLocation
                        // this is the data class hash over ltime, longitude and latitude, so
                        // moving the location changes the Driver's hash too.
                        result = 31 * result + driverLocation.hashCode()
                        result = 31 * result + driverState.hashCode()
                        result = 31 * result + bankcard.hashCode()
                        result = 31 * result + driverApp.hashCode()
                        result = 31 * result + companyService.hashCode()
                        result = 31 * result + carMessage.hashCode()
                        // The returned value may be negative after wraparound, which is valid for
                        // a hash.
                        return result
                    }

                    // Builds one string that names each constructor property in declaration order
                    // as name=value, joined by commas, the same layout a generated data class
                    // toString uses. Strings are printed without quotes. Nested objects are
                    // printed through their own toString, so a DriverLocation appears as
                    // DriverLocation(ltime=..., longitude=..., latitude=...). When you reorder or
                    // add properties, edit this template to match, because nothing checks it
                    // against the constructor.
                    override fun toString(): String {
                        return "Driver(dupload=$dupload, dUploadtime=$dUploadtime, dFileNumber=$dFileNumber, dNickName=$dNickName, dname=$dname, dphone=$dphone, drivergender=$drivergender, didcard=$didcard, driverbirthday=$driverbirthday, drivernationality=$drivernationality, drivernation=$drivernation, drivermaritalstatus=$drivermaritalstatus, driverlanguagelevel=$driverlanguagelevel, drivereducation=$drivereducation, drivercensus=$drivercensus, driveraddress=$driveraddress, drivercontactaddress=$drivercontactaddress, licenseid=$licenseid, drivertype=$drivertype, getdriverlicensedate=$getdriverlicensedate, driverlicenseon=$driverlicenseon, driverlicenseoff=$driverlicenseoff, CommercialType=$CommercialType, taxidriver=$taxidriver, certificateno=$certificateno, networkcarissueorganization=$networkcarissueorganization, networkcarissuedate=$networkcarissuedate, getnetworkcarproofdate=$getnetworkcarproofdate, networkcarproofon=$networkcarproofon, networkcarproofoff=$networkcarproofoff, registerdate=$registerdate, fulltimedriver=$fulltimedriver, indriverblacklist=$indriverblacklist, contractcompany=$contractcompany, contracton=$contracton, contractoff=$contractoff, dcontactsname=$dcontactsname, dcontactsphone=$dcontactsphone, dnexus=$dnexus, emergencycontactaddress=$emergencycontactaddress, WhetherHighQuality=$WhetherHighQuality, integralSum=$integralSum, twoMonthIntegralSum=$twoMonthIntegralSum, onLineTime=$onLineTime, platformMileage=$platformMileage, dyue=$dyue, deviceUUID=$deviceUUID, whetherAllowDispatch=$whetherAllowDispatch, isCanReduce=$isCanReduce, whetherInterimRest=$whetherInterimRest, everyDayInterimRestNumber=$everyDayInterimRestNumber, sameDayRestNumber=$sameDayRestNumber, interimRestTime=$interimRestTime, dtouxiangurl=$dtouxiangurl, didcardurl=$didcardurl, didcardBackurl=$didcardBackurl, holddidcardurl=$holddidcardurl, driveurl=$driveurl, dtravelurl=$dtravelurl, dPolicyImg=$dPolicyImg, dCompetencyCardImg=$dCompetencyCardImg, dOperationCardImg=$dOperationCardImg, dManAndCarImg=$dManAndCarImg, dcreatetime=$dcreatetime, dEntrytime=$dEntrytime, dupdatetime=$dupdatetime, dState=$dState, dFlag=$dFlag, dremarks=$dremarks, dcsid=$dcsid, driverLocation=$driverLocation, driverState=$driverState, bankcard=$bankcard, driverApp=$driverApp, companyService=$companyService, carMessage=$carMessage)"
                    }


                    // This data class gets equals, hashCode, toString, copy and componentN
                    // generated from its three properties, and its body is empty. Here the
                    // coordinates are Doubles, while RideInfoList keeps startLat, startLog, endLat
                    // and endLog as nullable Strings, so moving values between the two needs a
                    // conversion. All three properties are non-null vars with no defaults, so each
                    // must be given at construction.
                    data class DriverLocation(
                        var ltime: String,
                        var longitude: Double,
                        var latitude: Double
                        ) {
                    }
                }
            }
        }
    }
}
