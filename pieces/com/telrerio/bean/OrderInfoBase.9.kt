/*
 * Models an order payload as a tree of nested classes: OrderInfoBase wraps Data, which wraps
 * DataBody, which wraps RideInfoList and its Driver, and Driver groups the driver state, bank
 * card, app, company and vehicle records. None of the classes uses the inner keyword, so each can
 * be created without an instance of its enclosing class, and the nesting only scopes the names. No
 * class defines methods. The data classes get equals, hashCode, toString, copy and componentN
 * functions generated from their constructor properties.
 */
package com.telrerio.bean

/**
 * Holds no fields of its own, only the nested Data class, so it acts purely as a namespace.
 */
class OrderInfoBase{
    class Data{
        class DataBody{
            /**
             * Being lateinit and non-null, this has no default value, and any read before it is
             * assigned throws UninitializedPropertyAccessException. It is a separate property from
             * the bcnumber field of Bankcard.
             */
            private lateinit var bcnumber: String

            /**
             * 网约车订单列表result数据
             */
            class RideInfoList{
                /**
                 * 司机信息
                 */
                class Driver{
                    /**
                     * The type is the Bankcard data class declared below. Because it is lateinit
                     * it cannot hold null, so a Driver without a card stays uninitialised rather
                     * than null.
                     */
                    private lateinit var bankcard: Bankcard

                    /**
                     * 司机状态
                     */
                    data class DriverState(
                            var dsid: Int,
                            var dstate: String
                    )

                    /**
                     * 银行卡信息
                     */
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

                    /**
                     * 司机App信息
                     */
                    data class DriverApp(
                            var daid: Int,
                            var NetType: Int,
                            var AppVersion: Int,
                            var MapType: Int,
                            var daState: Int,
                            var daFlag: Int,
                            var daUpdateTime: String
                    )

                    /**
                     * 所属公司信息
                     */
                    data class CompanyService(
                            var csid: Int,
                            var CompanyForShort: String
                    )

                    /**
                     * 车辆信息
                     */
                    class CarMessage{
                        /**
                         * Int and Double fields start at 0 because lateinit is not allowed on
                         * primitive types. A zero here therefore cannot be told apart from a value
                         * that was never set.
                         */
                        private var cmid: Int = 0
                        private var cmupload: Int = 0//资料上传
                        /**
                         * Every String field in this class is lateinit, so each must be assigned
                         * before its first read or the read throws.
                         */
                        private lateinit var cmname: String
                        private lateinit var carnumber: String
                        private var cmrunnumber: Double = 0.0
                        private lateinit var plateColor: String
                        private lateinit var brand: String //品牌型号
                        private lateinit var vehicleType: String
                        private lateinit var Model: String//型号
                        private lateinit var ownerName: String
                        private lateinit var vehicleColor: String
                        private lateinit var engineId: String
                        private lateinit var VIN: String
                        private lateinit var fuelType: String
                        private var seats: Int = 0
                        private lateinit var certifyDateA: String
                        private lateinit var engineDisplace: String
                        private lateinit var certificate: String
                        private lateinit var transAgency: String
                        private lateinit var transArea: String
                        private lateinit var transDateStart: String
                        private lateinit var transDateStop: String
                        private lateinit var certifyDateB: String
                        private lateinit var registerDate: String
                        private lateinit var nextFixDate: String
                        private var cmjianxiu: Int = 0
                        private var checkState: Int = 0
                        private lateinit var feePrintId: String
                        private lateinit var GPSBrand: String
                        private lateinit var GPSModel: String
                        private lateinit var GPSIMEI: String
                        private lateinit var GPSInstallDate: String
                        private var CommercialType: Int = 0
                        private lateinit var cmCarImg: String
                        private lateinit var cmCarNumberImg: String
                        private lateinit var cmCreateTime: String
                        private var cmState: Int = 0
                        private var cmFlag: Int = 0
                        private lateinit var cmUpdateTime: String
                        private lateinit var cmremarks: String
                        private var csid: Int = 0
                        private var did: Int = 0
                        private var caid: Int = 0
                        /**
                         * Like the String fields, these non-null references have no default value
                         * and must be set before they are read.
                         */
                        private lateinit var cartype: Cartype
                        private lateinit var carInfo: CarInfo
                    }

                }
            }
        }
    }
}
