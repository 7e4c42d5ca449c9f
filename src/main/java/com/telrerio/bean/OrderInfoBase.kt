/*
 * Holds one order record as a tree of nested classes. OrderInfoBase carries ret and msg beside a
 * Data, whose DataBody holds session fields and a list of RideInfoList entries. Each entry owns
 * its driver, car type, car info, two payment records and a call binding. The types only store
 * values: nothing here validates, converts or computes. Every property is a non-null var with no
 * default, so each constructor needs every argument and any field can be reassigned later; most
 * types are data classes, but CarMessage and UserinfoTaxiPayMentOrderSup are plain classes.
 */
package com.telrerio.bean

/**
 * Top of the tree; ret and msg sit next to the payload with no meaning given to them here. As a
 * data class, equals and hashCode recurse through Data, DataBody and the ride list, so two
 * instances are equal only when every nested value compares equal. copy() is shallow: copy(ret =
 * 1) shares the same Data object, so setting data.title on the copy also changes the original.
 */
data class OrderInfoBase(
        var ret: Int,
        var `data`: Data,
        var msg: String) {

    /**
     * Groups the title, content and time strings with the DataBody. time stays a String, so any
     * ordering or arithmetic on it needs parsing by the caller. The property is spelled Databody
     * with a capital D, and code that reads it must use that exact name.
     */
    data class Data(
            var title: String,
            var content: String,
            var Databody: DataBody,
            var time: String
    ) {

        /**
         * rideInfoList has a read-only List type, but the property is a var, so the whole list can
         * be swapped while the elements cannot be changed through this reference. An empty list is
         * accepted and gives an order with no rides. isHavedCoupons is an Int rather than a
         * Boolean, so any value passes. bcnumber also exists on Bankcard; the two fields are
         * separate, and nothing keeps them equal.
         */
        data class DataBody(
                var sessionID: String,
                var bcnumber: String,
                var isHavedCoupons: Int,
                var activitysName: String,
                var rideInfoList: List<RideInfoList>
        ) {

            // Driver, Cartype, CarInfo and the payment/call types are nested in OrderInfoBase.
            data class RideInfoList(
                    var rideid: Int, var rideorderid: String, var ridename: String, var ridephone: String,
                    var ridisnow: Int, var ridiown: Int, var ridechufadi: String, var onarea: Int,
                    var ridecflongitude: Double, var ridecflatitude: Double, var ridemudidi: String,
                    var ridemdlongitude: Double, var ridemdlatitude: Double, var rideplantime: String,
                    var whetherSetPrice: Int, var computeDistanceTotal: Double, var computeTimeTotal: Int,
                    var isDispatch: Int, var ridecreatetime: String, var ridejiedantime: String,
                    var jdLongitude: Double, var jdLatitude: Double, var ridefuwutime: String,
                    var ridedriverreachtime: String, var waittime: Int, var destarea: String,
                    var destlongitude: Double, var destlatitude: Double, var drivemile: Int,
                    var drivetime: Int, var rideendfuwutime: String, var rideSource: Int,
                    var userpingjia: Int, var driverpingjia: Int, var isSend: Int,
                    var WhetherDelete: Int, var isOpen: Int, var usid: Int, var stid: Int,
                    var osid: Int, var isRemind: Int, var DepLongitude: Double, var DepLatitude: Double,
                    var driver: Driver, var cartype: Cartype, var carInfo: CarInfo, var userinfoTaxiPayMentOrderSup: UserinfoTaxiPayMentOrderSup, var userinfoTaxiPayMentOrder: UserinfoTaxiPayMentOrder, var callBinderStream: CallBinderStream

            ) {
                // Driver is a data class, but its carMessage field is a plain CarMessage. Two
                // Driver values with identical content are therefore equal only if they share the
                // same CarMessage instance, and the same holds when RideInfoList values are
                // compared through driver. Flags such as dupload, dState and dFlag are plain Ints:
                // their comments list 0 and 1 (and 2 for dFlag), but the constructor accepts any
                // Int. dyue and platformMileage are Doubles, unlike the Int amounts in the payment
                // types.
                data class Driver(
//                司机信息
                    var dupload: Int,//是否已上传合规性资料 0，未上传 1，已上传
                    var dUploadtime: String,//上传时间
                    var dFileNumber: String,//档案编号
                    var dNickName: String,//昵称
                    var dname: String,//姓名
                    var dphone: String,//电话
                    var drivergender: Int,//性别
                    var didcard: String,//身份证
                    var driverbirthday: String,//出生日期
                    var drivernationality: String,//国籍
                    var drivernation: String,//民族
                    var drivermaritalstatus: String,//婚姻状况
                    var driverlanguagelevel: String,//驾驶员语言能力
                    var drivereducation: String,//学历
                    var drivercensus: String,//本人户籍地址
                    var driveraddress: String,//现住地址
                    var drivercontactaddress: String,//通信地址
                    var licenseid: String,//驾驶证号
                    var drivertype: String,//准驾车型
                    var getdriverlicensedate: String,//初次领取驾驶证日期
                    var driverlicenseon: String,//驾驶证有效期起
                    var driverlicenseoff: String,//驾驶证有效期止
                    var CommercialType: Int,//出租车驾驶员证类型 0：非全日制，1：全日制
                    var taxidriver: Int,//是否网络预约出租车驾驶员 0：否，1：是
                    var certificateno: String,//网约车证号
                    var networkcarissueorganization: String,//网约车运输证发证机构
                    var networkcarissuedate: String,//网约车运输证发证日期
                    var getnetworkcarproofdate: String,//网约车运输证初次领取日期
                    var networkcarproofon: String,//网约车运输证有效期起
                    var networkcarproofoff: String,//网约车运输证有效期止
                    var registerdate: String,//司机登记日期
                    var fulltimedriver: Int,//是否专职司机 0：否，1：是
                    var indriverblacklist: Int,//是否在司机黑名单 0：否，1：是
                    var contractcompany: String,//司机劳动合同签订公司
                    var contracton: String,//司机劳动合同有效期起
                    var contractoff: String,//司机劳动合同有效期止
                    var dcontactsname: String,//紧急联系人姓名
                    var dcontactsphone: String,//紧急联系人电话
                    var dnexus: String,//与紧急联系人关系
                    var emergencycontactaddress: String,//紧急联系人地址
                    var WhetherHighQuality: Int,//是否优质司机0：否，1：是
                    var integralSum: Int,//积分
                    var twoMonthIntegralSum: Int,//两个月内积分
                    var onLineTime: Int,//最近在线时间
                    var platformMileage: Double,//平台营运公里
                    var dyue: Double,//余额，
                    var deviceUUID: String,//司机设备UUID
                    var whetherAllowDispatch: Int,//是否允许派单(1:是，0否)
                    var isCanReduce: Int,//是否允许降低派单距离(1:是，0否)
                    var whetherInterimRest: Int,//是否开启了临时休息(1:是，0否)
                    var everyDayInterimRestNumber: Int,//每天临时休息的次数
                    var sameDayRestNumber: Int,//当天临时今日休息的次数
                    var interimRestTime: Int,//临时休息时间(单位:分钟)
                    var dtouxiangurl: String,//司机头像
                    var didcardurl: String,//身份证正面
                    var didcardBackurl: String,//身份证背面
                    var holddidcardurl: String,//身份证手持
                    var driveurl: String,//驾驶证
                    var dtravelurl: String,//行驶证
                    var dPolicyImg: String,//保险凭证
                    var dCompetencyCardImg: String,//交通运政从业资格证
                    var dOperationCardImg: String,//经营许可证
                    var dManAndCarImg: String,//人车合照
                    var dcreatetime: String,//注册时间
                    var dEntrytime: String,//入职时间
                    var dupdatetime: String,//更新时间
                    var dState: Int,//是否上班1:是，0：否
                    var dFlag: Int,//是否审核1:是，0：否，2：半点审核
                    var dremarks: String,//备注
                    var dcsid: Int,
                    var driverLocation: DriverLocation,//司机经纬度
                    var driverState: DriverState,//司机当前状态
                    var bankcard: Bankcard,//银行卡
                    var driverApp: DriverApp,//司机端应用信息
                    var companyService: CompanyService,//用车企业信息
                    var carMessage: CarMessage//车辆信息
                ) {
                    // A time string plus a coordinate pair as Doubles. No range is checked, so
                    // 0.0/0.0 or values beyond ±180 and ±90 are stored as given. The empty class
                    // body adds nothing to the generated members.
                    data class DriverLocation(
                        var ltime: String,
                        var longitude: Double,
                        var latitude: Double
                        ) {
                    }
                    // Pairs a numeric dsid with a text dstate. Nothing here ties one to the other,
                    // so whoever changes one of them must keep the other consistent.
                    data class DriverState(
                            var dsid: Int,
                            var dstate: String
                    )

                    // Card and holder details are held as strings. Because bcnumber is a String,
                    // leading zeros and long digit runs are kept exactly. bcState and bcFlag are
                    // Int flags with no range check. As a data class, its generated toString
                    // prints every field, bcnumber and bcphone included.
                    data class Bankcard(
                            var bcid: Int,
                            var bcname: String,
                            var bcphone: String,
                            var bcnumber: String,
                            var bcopenbank: String,
                            var bcopenbankurl: String,
                            var bcState: Int,
                            var bcFlag: Int,
                            var bcUpdateTime: String
                    )

                    // AppVersion is an Int rather than a version string, so it compares
                    // numerically. NetType and MapType are Int codes whose values are not defined
                    // here.
                    data class DriverApp(
                            var daid: Int,
                            var NetType: Int,
                            var AppVersion: Int,
                            var MapType: Int,
                            var daState: Int,
                            var daFlag: Int,
                            var daUpdateTime: String
                    )

                    // Holds only an id and a short name. Driver keeps dcsid beside this object,
                    // and nothing checks that dcsid equals companyService.csid.
                    data class CompanyService(
                            var csid: Int,
                            var CompanyForShort: String
                    )
                    // A plain class, not a data class, so it has no generated equals, hashCode,
                    // toString or copy. Comparisons use identity, toString shows the class name
                    // and a hash, and a copied Driver keeps pointing at the same CarMessage. It
                    // reuses Cartype and CarInfo, which also appear directly on RideInfoList;
                    // nothing ties those pairs together. seats is an Int while engineDisplace is a
                    // String.
                    class CarMessage(var cmid: Int,
                                    var cmupload: Int,
                                    var cmname :String,
                                    var carnumber:String,        //车牌号
                                    var cmrunnumber: Double,     //行驶里程
                                    var plateColor: String,
                                    var brand:String, //品牌
                                    var vehicleType: String,
                                    var Model:String,//型号
                                    var ownerName: String,
                                    var vehicleColor: String,
                                    var engineId: String,
                                    var VIN: String,
                                    var fuelType:String,//燃料类型
                                    var seats: Int,//座位
                                    var certifyDateA: String,
                                    var engineDisplace:String,//排量
                                    var certificate: String,
                                    var transAgency: String,
                                    var transArea: String,
                                    var transDateStart: String,
                                    var transDateStop: String,
                                    var certifyDateB: String,
                                    var registerDate: String,
                                    var nextFixDate: String,
                                    var cmjianxiu: Int,
                                    var checkState: Int,
                                    var feePrintId: String,
                                    var GPSBrand: String,
                                    var GPSModel: String,
                                    var GPSIMEI: String,
                                    var GPSInstallDate: String,
                                    var CommercialType: Int,
                                    var cmCarImg: String,
                                    var cmCarNumberImg: String,
                                    var cmCreateTime: String,
                                    var cmState: Int,
                                    var cmFlag: Int,
                                    var cmUpdateTime: String,
                                    var cmremarks: String,
                                    var csid: Int,
                                    var did: Int,
                                    var caid: Int,
                                    var cartype: Cartype,
                                    var carInfo: CarInfo)
                }
                // One id with its type name. RideInfoList and CarMessage both use this type, so
                // changing its fields affects both places.
                data class Cartype(
                        var ctid: Int,
                        var ctype: String
                )
                // Like Cartype, this type is shared by RideInfoList.carInfo and
                // CarMessage.carInfo, so a constructor change reaches both. carinfopicurl and
                // UpdateTime are kept as unparsed text.
                data class CarInfo(var carid: Int, var carmodels: String, var carinfopicurl: String,
                                   var carremarks: String, var UpdateTime: String)
                // A plain class with every field of UserinfoTaxiPayMentOrder, plus
                // uspaymentnumber, utpmopaymenttime, utpmopaymentitem, utpmopaymentitemjianjie,
                // Coupons_id and pmtid. Because it is not a data class, RideInfoList equality
                // compares this field by reference. Amounts are Int: if they are in 分, as the
                // sibling class's comments say, 1250 reads as 12.50, and the Int range caps one
                // amount at 2147483647, about 21.47 million whole units.
                class UserinfoTaxiPayMentOrderSup(var utpmoid: Int, var uspaymentnumber: String, var utpmocreatetime: String,
                                                  var utpmopaymenttime: String, var utpmopaymentitem: String, var utpmopaymentitemjianjie: String,
                                                  var isPaybyDriver: Int,var yusuancarfare: Int, var balancePayJinE: Int, var Coupons_id: String, var CouponsDiscountJinE: Int,
                                                  var GiftCardDiscountJinE: Int, var pointsJinE: Int, var driverFinalIncome: Int, var shareHighwayToll: Int,
                                                  var carfare: Int, var factprice: Int, var price: Int, var cashprice: Int, var lineprice: Int,
                                                  var posprice: Int, var benfitprice: Int, var booktip: Int, var passengertip: Int, var peakupprice: Int,
                                                  var nightupprice: Int, var farupprice: Int, var otherupprice: Int, var parkingrate: Int, var usid: Int,
                                                  var rideorderid: String, var pmsid: Int, var pmtid: Int)
                // Each amount is an independent Int. Nothing computes or checks, for example, that
                // factprice matches price minus benfitprice plus the surcharges, so any derived
                // total must be worked out by the caller. Its fields match a subset of
                // UserinfoTaxiPayMentOrderSup's by name and type, but no conversion between the
                // two exists here.
                data class UserinfoTaxiPayMentOrder(
                    var utpmoid: Int,/////////付款信息id
                    var utpmocreatetime: String,/////////付款订单创建时间
                    var isPaybyDriver: Int,/////////是否为司机代付
                    var yusuancarfare: Int,/////////预算车费(分)
                    var balancePayJinE: Int,/////////余额支付金额(分)
                    var CouponsDiscountJinE: Int,/////////优惠券优惠金额(分)
                    var GiftCardDiscountJinE: Int,/////////礼品卡优惠金额(分)
                    var pointsJinE: Int,/////////积分优惠金额(分)
                    var driverFinalIncome: Int,/////////司机应结算款项
                    var shareHighwayToll: Int,/////////共享出行的高速费
                    var carfare: Int,/////////计价器车费(分)
                    var factprice: Int,/////////实付款(分)
                    var price: Int,/////////订单原价
                    var cashprice: Int,/////////现金
                    var lineprice: Int,/////////线上价格
                    var posprice: Int,/////////pos支付
                    var benfitprice: Int,/////////优惠金额
                    var booktip: Int,/////////小费
                    var passengertip: Int,/////////乘客小费
                    var peakupprice: Int,/////////高峰加价
                    var nightupprice: Int,/////////夜间加价
                    var farupprice: Int,/////////远途加价
                    var otherupprice: Int,/////////其他加价
                    var parkingrate: Int,/////////停车费
                    var usid: Int,/////////用户id
                    var rideorderid: String,/////////乘车订单编号
                    var pmsid: Int/////////付款方式表id
                )
                // cbsTimestamp is a Long while bindTime is an Int, so combining them needs a
                // conversion. fm, tm and virtualMobile are Strings, which keeps any leading + or
                // zeros. rideorderid repeats the field on RideInfoList and both payment types, and
                // nothing keeps the copies in step. isbinder is an Int flag with no range check.
                data class CallBinderStream(
                    var cbsid: Int,
                    var seqId: String,
                    var cbsTimestamp: Long,
                    var fm: String,
                    var tm: String,
                    var bindTime: Int,
                    var virtualMobile: String,
                    var isbinder: Int,
                    var rideorderid: String
                )
            }
        }
    }
}
