/*
 * Holds a paged list of ride orders as a tree of plain mutable classes. The outer object carries a
 * status code and a message, and data wraps a body holding a page number and the list of ride
 * records. Each ride record gathers trip times, places, coordinates, amounts, passenger notes and
 * in-car supply counts, plus nested Cartype and CarInfo objects. The classes hold no logic and
 * share no state: an instance starts with default values and is filled by setting its fields.
 */
package com.telrerio.bean

/**
 * Every class from here down to the ride record can be built with no arguments, since each of its
 * fields has a default.
 */
class OrderInfoBase {
    /**
     * Defaults to 0, so a value that was never set reads the same as a real 0.
     */
    var statusCode: Int = 0
    var msg : String?=null
    /**
     * Null until set, so readers must check both data and dataBody for null before reaching the
     * ride list.
     */
    var data : Data? = null

    class Data{
        var dataBody :DataBody? = null

        /**
         * These are nested, not inner, classes. A DataBody holds no link to its Data, and code
         * outside names it as OrderInfoBase.Data.DataBody.
         */
        class DataBody{
            var pagenum: Int = 0
            /**
             * Null until set, so callers must handle both a null list and an empty one.
             */
            var rideInfoList: ArrayList<RideInfoList>? = null

            /**
             * One ride order. Its Int fields start at 0 and its String fields at null, except
             * reTime, which starts as an empty string and so is never null.
             */
            class RideInfoList{
                var riId: Int = 0 //主订单号
                var rimoneysubsidy: Int = 0 //补贴金额
                var riState: Int = 0 //订单状态1 进入下个页面 2 驾驶员已到达
                var riFlag: Int = 0 //删除标记
                var riStartRiService: Int = 0 //因服务 0 非 1是
                var reTradeStartTime:String? = null //下单时间
                var reStartPlace:String? = null //起始地点
                var reEndPlace:String? = null //终点
                /**
                 * Coordinates are kept as text, so code that plots or measures the route must
                 * parse all four and handle null or non-numeric values.
                 */
                var eastartlongitude: String ?= null//起始经度
                var eastartlatitude: String ?= null //起始纬度
                var eaendlongitude: String ?= null //终点经度
                var eaendlatitude: String ?= null //终点纬度
                /**
                 * Amounts are whole Ints. Trade, discount, subsidy, paid and waiting-to-pay are
                 * separate fields, and none is derived from another here.
                 */
                var rimoneytrade: Int = 0 //交易金额
                var cuname: String ?= null //乘客姓名
                var ricuandest :String ?= null//乘客说明
                var rimoneyyouhui:Int = 0 //优惠金额
                var reMileageFactTotal :String ?= null //估计里程
                var reTime = "" //实际时间
                var carnumber: String ?= null //车牌号
                var rimoneypayment: Int = 0      //已付款
                var rimoneywaitpayment: Int = 0  //待付款
                var carinterior: String ?= null //座椅内饰
                var carhatch: String? = null//车辆后备箱
                var carspeaker: String? = null //车辆扬声器
                var carhalo: String?= null //车辆光环
                /**
                 * Supply counts are text, not numbers, so a caller must parse them before any sum
                 * or comparison.
                 */
                var disposableWaterCupNumber: String?=null //矿泉水数量
                var disposableShoeNumber: String?=null //一次性鞋套数量
                var NewspaperNumber: String?=null //报纸数量
                var disposableFootMatNumber: String?=null //一次性脚垫数量
                var disposableDaBuMianNumber: String?=null //大布面数量
                /**
                 * The type is inferred as Double from the 0.0 literal; writing 0 instead would
                 * make it Int.
                 */
                var eTripDistance = 0.0
                var cartype: Cartype ?= null
                var carInfo: CarInfo ?= null


                /**
                 * Driver fields default to 0 or null, as in the ride record, and the car details
                 * are grouped into CarMessage.
                 */
                class Driver{
                    var did: Int = 0
                    var dcheckstate: Int = 0 //审核状态
                    var dname: String? = null
                    var dnumber: String? = null
                    var dsex: String? = null
                    var dpicture: String? = null //头像
                    var daid: Int = 0
                    var CommercialType: Int = 0
                    var CarMessage:CarMessage? = null

                    /**
                     * Unlike the other classes, every property here is a required constructor
                     * parameter with no default and no nullable type. Building one therefore needs
                     * every value, including a Cartype and a CarInfo instance.
                     */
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
            }
        }
    }

}
