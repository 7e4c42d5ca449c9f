/*
 * Describes the shape of one driver record inside an order, through a chain of nested holder
 * classes with no behavior. Data and DataBody are only name scopes that lead to RideInfoList.
 * RideInfoList keeps a single Driver, and Driver carries every driver property as an immutable
 * constructor value, including nested objects for location, state, bank card, app, company service
 * and car.
 */
package com.telrerio.bean

/**
 * These are plain nested classes, not inner ones, so each can be created on its own without an
 * OrderInfoBase instance.
 */
class OrderInfoBase {

    class Data {

        class DataBody {

            /**
             * RideInfoList has no constructor parameters; its only state is the private driver
             * field.
             */
            class RideInfoList {
                /**
                 * Reading this before it is assigned throws UninitializedPropertyAccessException,
                 * because lateinit defers the null check to first access. Being private, it can
                 * only be set or read from inside RideInfoList.
                 */
                private lateinit var driver: Driver

                /**
                 * As a data class, equals, hashCode, toString, componentN and copy are derived
                 * from all constructor properties. For example, copy(dState = 1) returns a new
                 * Driver with every other value unchanged. Every property is a non-null val, so
                 * each value must be supplied at construction and cannot change afterwards.
                 */
                data class Driver(
                    val dupload: Int,
                    val dUploadtime: String,
                    val dFileNumber: String,
                    val dNickName: String,
                    val dname: String,
                    val dphone: String,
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

                    val licenseid: String,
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

                    val dcontactsname: String,
                    val dcontactsphone: String,
                    val dnexus: String,
                    val emergencycontactaddress: String,

                    val WhetherHighQuality: Int,
                    val integralSum: Int,
                    val twoMonthIntegralSum: Int,
                    val onLineTime: Int,
                    val platformMileage: Double,
                    val dyue: Double,

                    val deviceUUID: String,
                    val whetherAllowDispatch: Int,
                    val isCanReduce: Int,
                    val whetherInterimRest: Int,
                    val everyDayInterimRestNumber: Int,

                    val sameDayRestNumber: Int,
                    val interimRestTime: Int,

                    val dtouxiangurl: String,
                    val didcardurl: String,
                    val didcardBackurl: String,
                    val holddidcardurl: String,
                    val driveurl: String,
                    val dtravelurl: String,
                    val dPolicyImg: String,
                    val dCompetencyCardImg: String,
                    val dOperationCardImg: String,
                    val dManAndCarImg: String,

                    val dcreatetime: String,
                    val dEntrytime: String,
                    val dupdatetime: String,
                    val dState: Int,
                    val dFlag: Int,
                    val dremarks: String,
                    val dcsid: Int,
                    val driverLocation: DriverLocation,
                    val driverState: DriverState,
                    val bankcard: Bankcard,
                    val driverApp: DriverApp,
                    val companyService: CompanyService,
                    val carMessage: CarMessage
                )

            }

        }

    }

}
