/*
 * Models a carpool order as a tree of nested Parcelable data classes that can be written to a
 * Parcel and rebuilt from it in one step. The root holds Data, which holds DataBody, which may
 * hold RideInfoList; that level carries the Driver and car details, and the Driver carries a
 * Cartype. The @Parcelize plugin generates writeToParcel and CREATOR for each class from its
 * primary constructor. Nested objects are written recursively, so parceling the root copies the
 * whole tree. Every property is a var, so any holder of a reference can change the order in place.
 */
package com.telrerio.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Root of the order tree. Only primary-constructor properties are parceled, so a property declared
 * in the class body would be lost on a round trip. The state here is a separate field from
 * data.state, and each is written and read on its own.
 */
@Parcelize
//拼车订单
data class OrderInfoBase(
    var did: Int,//串联信息id
    var Status: String,//是否接收了订单
    var message: String,
    var data: Data,
    var state: Int
) : Parcelable {
    /**
     * Every property here is non-null, so an instance cannot be built without a full rideInfo. The
     * generated copy() is shallow: a copy shares the same rideInfo object, and changing a field
     * through one reference shows through the other.
     */
    @Parcelize
    data class Data(
        var appintId: Int,//预约id
        var startplace: String,//起始地
        var destination: String,//目的地
        var introduction: String,//介绍
        var starttime: String,//开始时间
        var passernumber: Int,//乘客数量
        var Price: String,//原价
        var ridesharerice: String,//拼车价
        var riderId: Int,//乘车人id
        var UserId: Int,//预约人id
        var updatetime: String,//更新时间
        var state: Int,//状态
        var flag: Int,//删除状态

        var rideInfo: DataBody
    ) : Parcelable {
        /**
         * rideInfoList is the only nullable property in the tree. Parcelize writes a null marker
         * for it, so an order with no ride list still round-trips and reads back with null in that
         * place while every other nested object is rebuilt.
         */
        @Parcelize
        data class DataBody(
            var id: Int,
            var raid: Int,
            var ucid: Int,
            var capeople: Int,
            var acceptNumber: Int,
            var userState: Int,
            var createTime: String,
            var state: Int,
            var flag: Int,
            var rideInfoList: RideInfoList?
        ) : Parcelable {
            /**
             * This level holds a cartype, and driver holds its own cartype as well. Each is
             * written to the parcel separately, so if both pointed to one instance before
             * parceling, they come back as two distinct objects.
             */
            @Parcelize
            data class RideInfoList(
                var id: Int,
                var did: Int,
                var uid: Int,
                var cid: Int,
                var State: Int,
                var orderRemarks: String,
                var createTime: String,
                var rrid: Int,
                var driver: Driver,
                var cartype: Cartype,
                var carInfo: CarInfo
            ) : Parcelable {
                /**
                 * Equality and hashCode come from the data class and cover every constructor
                 * property, including the nested cartype. Because all of them are vars, an
                 * instance's hash changes after mutation, so it should not be changed while it is
                 * a key in a hash-based collection.
                 */
                @Parcelize
                data class Driver(
                    var did: Int,//司机id
                    var dname: String,
                    var dphone: String,
                    var ddriverage: String,
                    var dimg: String,//司机头像
                    var dWorkYear: Int,
                    var ddriverid: String,
                    var dRegisterTime: String,
                    var DeviceToken: String,//token值，用于推送接收
                    var DeviceType: String,//设备类型,苹果、安卓
                    var dSource: String,//用户来源
                    var score: Double,//评分
                    var MyAddress: String,//常用地址
                    var Revenue: Int,
                    var ReserveInfo: String,
                    var Companyrgb: String,
                    var CompanyId: Int,
                    var PurchaseChannelsNumber: Int,
                    var Authentication: Int,
                    var CommercialType: Int,
                    var cartype: Cartype
                ) : Parcelable {
                    /**
                     * Fare and distance values mix Double and Int types. A new field must be added
                     * to this constructor with a type that Parcel supports, or Parcelize will not
                     * include it.
                     */
                    @Parcelize
                    data class Cartype(
                        var id: Int,
                        var cartypenumber: String,
                        var CarType: Int,
                        var CarName: String,
                        var CarNumber: String,
                        var Charteredcharges: Double,
                        var StartPrice: Double,
                        var StartMiles: Double,
                        var RangePrice: Double,
                        var RangeMiles: Double,
                        var AddPrice: Double,
                        var AddMiles: Double,
                        var NumberOfUses: Int,
                        var caid: Int,
                        var CarLoadingRate: Int,
                        var AdditionalCost: Int,
                        var DiscountFare: Int,
                        var Priority: Int,
                        var BottomRate: Int,
                        var Cancellationfee: Int,
                        var ImmediatelyNotice: Int,
                        var AppointmentNotice: Int,
                        var state: Int,
                        var flag: Int,
                        var section: Double
                    ) : Parcelable {
                        /**
                         * Reached as OrderInfoBase.Data.DataBody.RideInfoList.Driver.Cartype.Auth,
                         * and parceled like the other classes in this tree.
                         */
                        @Parcelize
                        data class Auth(
                            var uaname: String,
                            var uaid: Int
                        ) : Parcelable
                    }

                    /**
                     * All date fields here are plain Strings, so parceling checks no format.
                     * cartype and carInfo are nested Parcelables and are written recursively with
                     * the rest of this object.
                     */
                    @Parcelize
                    data class CarMessage(
                        var cmid: Int,// 主键
                        var cmupload: Int,// 车主id
                        var cmname: String,// 车主名字
                        var carnumber: String,// 车牌号
                        var cmrunnumber: Double,// 行驶证上的总里程
                        var plateColor: String,// 车牌颜色
                        var brand: String,// 品牌
                        var vehicleType: String,// 型号
                        var Model: String,// 车型
                        var ownerName: String,// 车主姓名
                        var vehicleColor: String,// 车辆颜色
                        var engineId: String,// 发动机编号
                        var VIN: String,// 车架编号
                        var fuelType: String,// 燃油类型
                        var seats: Int,// 座位数
                        var certifyDateA: String,// 发证日期 (行驶证)
                        var engineDisplace: String,// 发动机排量  (行驶证)
                        var certificate: String,// 证书
                        var transAgency: String,// 交通总队
                        var transArea: String,// 运输范围
                        var transDateStart: String,// 运输范围有效起始时间
                        var transDateStop: String,// 运输范围有效终止时间
                        var certifyDateB: String,// 发证日期 (运营证)
                        var registerDate: String,// 注册日期
                        var nextFixDate: String,// 下次维修保养日期
                        var cmjianxiu: Int,// 建修类型
                        var checkState: Int,// 年检状态
                        var feePrintId: String,// 计费打印机编号
                        var GPSBrand: String,// GPS品牌
                        var GPSModel: String,// GPS型号
                        var GPSIMEI: String,// GPS IMEI编号
                        var GPSInstallDate: String,// GPS安装日期
                        var CommercialType: Int,
                        var cmCarImg: String,// 车辆图片
                        var cmCarNumberImg: String,// 车牌图片
                        var cmCreateTime: String,// 创建时间
                        var cmState: Int,// 审核状态
                        var cmFlag: Int,// 加室状态
                        var cmUpdateTime: String,// 更新时间
                        var cmremarks: String,// 审核意见
                        var csid: Int,//服务商id
                        var did: Int,//管理员id
                        var caid: Int,// 所属城市队id
                        var cartype: Cartype,
                        var carInfo: CarInfo
                    ) : Parcelable
                }
            }
        }
    }
}
