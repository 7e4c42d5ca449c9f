/*
 * Holds order data as nested Kotlin classes. OrderInfoBase and DataBody declare no members of
 * their own and serve only as name scopes, so the types are named OrderInfoBase.Data,
 * OrderInfoBase.Data.DataBody.RideInfoList and RideInfoList.Driver. Data carries a list of rides,
 * and each ride embeds one Driver. Driver in turn holds objects for location, state, bank card,
 * app, company service and car. No behaviour lives here, and every property is a public var, so
 * any holder can change a record after it is built.
 */
package com.telrerio.bean

class OrderInfoBase {

    /**
     * As a data class, its equals, hashCode, toString and copy are generated from rideInfoList
     * alone. The property is typed as the read-only List interface, so elements cannot be added
     * through it, and changing the contents means assigning a whole new list to the var.
     */
    data class Data(
        var rideInfoList: List<DataBody.RideInfoList>

    ){
        /**
         * Declares no properties, so an instance carries no data; it exists here as the scope that
         * holds RideInfoList.
         */
        class DataBody {

            /**
             * No constructor parameter has a default, so every one must be passed when building a
             * ride, and all of them take part in the generated equals and copy. Two rides compare
             * equal only when every field matches, including the nested Driver. Types vary between
             * fields of similar kind: dicePrice is a String, cashPrice an Int, freightCharge a
             * Double and actualPayment an Any, so arithmetic across them needs a conversion per
             * field. companyServiceList is the only nullable property, so readers must handle null
             * there. The group from dcreatetime to dcsid repeats names that also appear on Driver.
             */
            data class RideInfoList(
                var path: String,
                var createTime: String,
                var distance: String,
                var duration: String,
                var passengerPhone: String,
                var penalty: String,
                var dicePrice: String,
                var rorderId: Int,
                var rid: Int,
                var driverName: String,
                var dpositionType: Int,
                var dreleaseTime: String,
                var dansweringTime: String,
                var dspecialNeeds: String,
                var daccompanying: Int,
                var dgovernessState: Int,
                var tags: String,
                var rcarModel: String,
                var passengerImg: Any,
                var passengerState: Int,
                var cashpledge: Any,
                var actualPayment: Any,   // 已支付金额
                var cashPrice: Int,
                var carUseType: Int,
                var singleTotalMile: String,
                var singleEMile: String,
                var singleNMile: String,
                var singleWaitTime: String,
                var monovalenceMile: String,
                var killMileTime: Int,
                var waitCharge: String,
                var isNightTransport: Int,
                var nightMileageFall: Double,
                var timePrice: String,
                var oerviceCharge: Int,
                var eliminate: Int,
                var cid: Int,
                var rideCompletionSchedule: Int,
                var payCompletionSchedule: Int,
                var remark: String,
                var remarkName: String,
                var freightCharge: Double,
                var buckleDkid: Int,
                var customersIdcard: String,
                var customersName: String,
                var customersAddress: String,
                var customersPhone: String,


                var dcreatetime: String,
                var dEntrytime: String,
                var dupdatetime: String,
                var dState: Int,
                var dFlag: Int,
                var dremarks: String,
                var dcsid: Int,
                var driver: Driver,
                var companyServiceList: List<AlarmReminderAdapter.DataBody.Data.RecordData>?
            ) {
                // Nested inside RideInfoList, so it is referred to as RideInfoList.Driver. Like
                // its parent, it has no defaults and no nullable properties, so the six nested
                // objects at the end must be supplied for every driver. Its generated equals also
                // compares those objects, which relies on their own equals. Image fields such as
                // dtouxiangurl and dPolicyImg are plain Strings with no format check here.
                data class Driver(
                    var dupload: Int,
                    var dUploadtime: String,
                    var dFileNumber: String,   // 档案编号
                    var dNickName: String,     // 司机昵称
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
                    var holddidcardurl: String,  // 手持身份证照
                    var driveurl: String,
                    var dtravelurl: String,
                    var dPolicyImg: String,      // 人身意外险保单照片
                    var dCompetencyCardImg: String,  // 综合服务监督卡照片
                    var dOperationCardImg: String,   // 网络预约出租车运营证照片
                    var dManAndCarImg: String,       // 网约车司机与车辆合影照片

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
                    var carMessage: CarMessage
                )
            }
        }


    }


}
