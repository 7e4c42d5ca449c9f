/*
 * Describes the shape of one ride order record as immutable Kotlin value classes with no logic of
 * their own. OrderInfoBase, Data and DataBody only nest the names, so the record is reached as
 * OrderInfoBase.Data.DataBody.RideInfoList, and its driver as RideInfoList.Driver. RideInfoList
 * holds the ride's own fields as plain values, and the driver, car type, car, payment and call
 * details as nested objects. Every property is a non-null val with no default, so a record can
 * only be built once every value is known.
 */
package com.telrerio.bean

/**
 * OrderInfoBase has no properties. Its nested classes are not inner, so none of them keeps a
 * reference to an OrderInfoBase instance, and each can be constructed without one.
 */
class OrderInfoBase {

    /**
     * Data has no members of its own and serves only as a second level of the qualified name.
     */
    class Data {

        /**
         * DataBody likewise has no members and only groups RideInfoList under the name.
         */
        class DataBody {

            /**
             * As a data class, RideInfoList compares and hashes by all constructor properties,
             * including the nested driver, car and payment objects. copy() makes a new ride that
             * shares those nested objects with the old one. Locations come as longitude and
             * latitude Double pairs: departure, destination, order acceptance, destination area
             * and the Dep pair. Times are kept as Strings, and yes/no or state values as Int. A
             * caller must supply every argument, because none has a default.
             */
            data class RideInfoList(
                val rideid: Int,//订单id
                val rideorderid: String,//订单号
                val ridename: String,//乘车人
                val ridephone: String,//乘车人电话
                val ridisnow: Int,//是否实时
                val ridiown: Int,//是否是自已的订单
                val ridechufadi: String,//出发地
                val onarea: Int,
                val ridecflongitude: Double,//出发地经度
                val ridecflatitude: Double,//出发地纬度
                val ridemudidi: String,//目的地
                val ridemdlongitude: Double,//目的地经度
                val ridemdlatitude: Double,//目的地纬度
                val rideplantime: String,//预约时间
                val whetherSetPrice: Int,
                val computeDistanceTotal: Double,
                val computeTimeTotal: Int,
                val isDispatch: Int,
                val ridecreatetime: String,
                val ridejiedantime: String,//接单时间
                val jdLongitude: Double,//接单经度
                val jdLatitude: Double,//接单纬度
                val ridefuwutime: String,//司机开始服务时间
                val ridedriverreachtime: String,//司机到达指定时间
                val waittime: Int,//等待时间
                val destarea: String,//目的地区域
                val destlongitude: Double,//目的地区域经度
                val destlatitude: Double,//目的地区域纬度
                val drivemile: Int,//行驶里程
                val drivetime: Int,//行驶时间
                val rideendfuwutime: String,//结束行程时间
                val rideSource: Int,//来源
                val userpingjia: Int,//用户评论
                val driverpingjia: Int,//司机评论
                val isSend: Int,
                val WhetherDelete: Int,
                val isOpen: Int,
                val usid: Int,//userid
                val stid: Int,
                val osid: Int,//orderstate订单状态
                val isRemind: Int,
                val DepLongitude: Double,//出发地区部经度
                val DepLatitude: Double,//出发地区部纬度
                val driver: Driver,
                val cartype: Cartype,
                val carInfo: CarInfo,
                val userinfoTaxiPayMentOrderSup: UserinfoTaxiPayMentOrderSup,
                val userinfoTaxiPayMentOrder: UserinfoTaxiPayMentOrder,
                val callBinderStream: CallBinderStream

            ) {

                // Driver is nested but not inner, so it holds no link back to the ride that
                // contains it. Its empty body adds nothing beyond the generated data-class
                // members. Two drivers count as equal only when every field matches, including the
                // balance Double dyue.
                data class Driver(//司机信息
                    val dupload: Int,
                    val dUploadtime: String,
                    val dFileNumber: String,//档案号
                    val dNickName: String,//昵称
                    val dname: String,//姓名
                    val dphone: String,//司机电话
                    val drivergender: Int,
                    val didcard: String,
                    val driverbirthday: String,
                    val drivernationality: String,
                    val drivernation: String,
                    val drivermaritalstatus: String,
                    val driverlanguagelevel: String,
                    val drivereducation: String,
                    val drivercensus: String,
                    val driveraddress: String,
                    val drivercontactaddress: String,
                    val licenseid: String,//司机证件号
                    val drivertype: String,
                    val getdriverlicensedate: String,
                    val driverlicenseon: String,
                    val driverlicenseoff: String,
                    val CommercialType: Int,
                    val taxidriver: Int,
                    val certificateno: String,
                    val networkcarissueorganization: String,
                    val networkcarissuedate: String,
                    val getnetworkcarproofdate: String,
                    val networkcarproofon: String,
                    val networkcarproofoff: String,
                    val registerdate: String,
                    val fulltimedriver: Int,
                    val indriverblacklist: Int,
                    val contractcompany: String,
                    val contracton: String,
                    val contractoff: String,
                    val dcontactsname: String,//司机联系人
                    val dcontactsphone: String,//联系人电话
                    val dnexus: String,
                    val emergencycontactaddress: String,
                    val WhetherHighQuality: Int,
                    val integralSum: Int,
                    val twoMonthIntegralSum: Int,
                    val onLineTime: Int,
                    val platformMileage: Double,
                    val dyue: Double,//余额
                    val deviceUUID: String,
                    val whetherAllowDispatch: Int,
                    val isCanReduce: Int,
                    val whetherInterimRest: Int,
                    val everyDayInterimRestNumber: Int,
                    val sameDayRestNumber: Int,
                    val interimRestTime: Int,
                    val dtouxiangurl: String,//上传的头像
                    val didcardurl: String
                ) {
                }

            }
        }
    }
}
