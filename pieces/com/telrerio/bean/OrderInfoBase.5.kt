/*
 * Holds the order payload as nested data classes with no logic of their own. Data pairs a Head
 * with a DataBody, the body holds a RideInfoList, and that holds one Driver record. A driver's
 * details are reached as data.dataBody.rideInfoList.driver. No constructor parameter has a default
 * or a nullable type, so every value must be supplied when an instance is built.
 */
package com.telrerio.bean

/**
 * OrderInfoBase has no members of its own; it only scopes the nested types, which are referenced
 * as OrderInfoBase.Data and so on.
 */
class OrderInfoBase {
    /**
     * Both properties are read-only, and data class equality and copy cover exactly head and
     * dataBody.
     */
    data class Data(
        val dataBody: DataBody,
        val head: Head
    ) {
        data class DataBody(
            val rideInfoList: RideInfoList
        ) {
            /**
             * Despite its name, this type holds a single driver object rather than a collection.
             */
            data class RideInfoList(
                val driver: Driver
            ) {

                /**
                 * Every field is a var, unlike the vals of the enclosing classes, so a driver can
                 * be edited in place. Data class equals and hashCode use all of these fields, so
                 * changing one after the object is placed in a hash-based set or map makes it
                 * unfindable there.
                 */
                data class Driver(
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
                    var WhetherHighQuality: Int,  //优质司机 0否 1是
                    var integralSum: Int,
                    var twoMonthIntegralSum: Int,
                    var onLineTime: Int,
                    var platformMileage: Double,
                    var dyue: Double,//服务费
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
                    var carMessage: CarMessage
                )
            }
        }
    }
}
