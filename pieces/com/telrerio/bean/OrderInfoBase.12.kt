/*
 * Models a response envelope that holds a list of rides as nested Kotlin data classes with no
 * behaviour of their own. Each ride carries its route, times and status, plus linked car, customer
 * contact and driver records. Data flows only downward: OrderInfoBase holds Data, Data holds a
 * DataBody, DataBody holds the RideInfoList entries, and each entry holds CarInfo, Cartype,
 * CustomerPerson and Driver values. All of these are data classes, so equals, hashCode, toString
 * and copy are generated from every constructor property, and private properties take part in them
 * too. Nesting only scopes the names: an outer instance holds a nested class's instance only where
 * a property declares one.
 */
package com.telrerio.bean

/**
 * Carries code, success and message beside the payload. Nothing here links success to code or
 * checks either one, so callers must read both as received. All four properties are non-null vars,
 * so a constructed instance always has a Data, and any holder can reassign the fields later.
 */
data class OrderInfoBase(
        var code: Int,
        var data: Data,
        var success: Boolean,
        var message: String) {

    /**
     * Pairs a free-form type string with the body. The type string is not interpreted here, so any
     * branching on its value belongs to the caller.
     */
    data class Data(
            var type: String,
            var body: DataBody
    ) {

        /**
         * The list itself is non-null but may be empty, which means zero rides. Its order is
         * whatever order it was built in, and nothing here sorts or deduplicates entries, so two
         * rides may share a rideid.
         */
        data class DataBody(
                var rideInfoList:List<RideInfoList>
        ) {


            /**
             * One ride. Only rpsnum, rrealnum and rflag are nullable; Kotlin code constructing a
             * ride must give every other property a non-null value. The start and end points are
             * split into x and y Doubles plus a name and address, and all times stay Strings, so
             * callers parse them. The last seven properties are private and unreadable from
             * outside, yet equals, hashCode and toString still use them, so two rides that differ
             * only in driver compare unequal. CarInfo and Cartype here resolve to the classes
             * nested directly in RideInfoList.
             */
            data class RideInfoList(
                    var rideid: Long,
                    var rname: String,
                    var rfsitename: String,
                    var rfsiteaddr: String,
                    var rfsitexpoint: Double,
                    var rfsiteypoint: Double,
                    var rtositename: String,
                    var rtositeaddr: String,
                    var rtositexpoint: Double,
                    var rtositeypoint: Double,
                    var rfstime: String,
                    var rfetime: String,
                    var rpsnum: Int?,
                    var rounum: Double,
                    var rrealnum: Int?,
                    var rtimestart: String,
                    var rtimeend: String,
                    var rlisition: String,
                    var rstrokid: Long,
                    var rremarks: String,
                    var rridestatus: Int,
                    var rridetype: String,
                    var rridetask: String,
                    var rflag: String?,
                    var rcreatetime: String,
                    var rdate: FlowBean,
                    private var caid: Int,
                    private var carInfo: CarInfo,
                    private var cartype: Cartype,
                    private var cpid: Int,
                    private var customerPerson: CustomerPerson,
                    private var did: Int,
                    private var driver: Driver
            ) {

                /**
                 * Full vehicle record of 59 private properties with no public getters, so its
                 * values surface only through the generated toString and equality. It shares its
                 * simple name with the five-field CarInfo nested in CarMessage, but the two are
                 * unrelated types and one cannot stand in for the other.
                 */
                data class CarInfo(
                        private var carid: Int,
                        private var carChineseplate: String,
                        private var carengishplate: String,
                        private var carimgs: String,
                        private var carmodels: String,
                        private var carfcompany: String,
                        private var carseats: Int,
                        private var carkerbmass: Int,
                        private var carfueltype: String,
                        private var carcolor: String,
                        private var cartrunk: String,
                        private var carministry: String,
                        private var carybsjindu: String,
                        private var carybswendu: String,
                        private var carybsdianya: String,
                        private var carybsudaco: String,
                        private var carybssudbc: String,
                        private var carybshighspeed: String,
                        private var carybslong: String,
                        private var carelectronidcard: String,
                        private var carloadpower: String,
                        private var carweighvalue: String,
                        private var carsteeling: String,
                        private var carphotofront: String,
                        private var carphotorear: String,
                        private var caroilsize: Int,
                        private var carroadtotal: Int,
                        private var carroadnow: Int,
                        private var carzuowei: Int,
                        private var carpfqiang: Int,
                        private var carpfhe: Int,
                        private var cargougong: Int,
                        private var carpassenger: String,
                        private var carsource: String,
                        private var carpid: Int,
                        private var caresatus: Int,
                        private var carvalet: String,
                        private var carvehicleidcard: String,
                        private var carvehicleuse: String,
                        private var carvehiclebreed: String,
                        private var carvalue: String,
                        private var carbuydate: String,
                        private var carjyperiod: String,
                        private var carandet: String,
                        private var cardetphoto: String,
                        private var cartiantong: String,
                        private var cartifrint: String,
                        private var cartinum: String,
                        private var carkapinpai: String,
                        private var carkamodels: String,
                        private var carkasn: String,
                        private var carkastatus: Int,
                        private var carprops: String,
                        private var carremarks: String,
                        private var carflag: String,
                        private var carpic: String,
                        private var carmessage: String,
                        private var cpid: Int,
                        private var CarMessage: CarMessage
                )

                /**
                 * Contact person tied to the ride. Its cpid duplicates the cpid stored on the ride
                 * itself, and nothing here keeps the two values in step.
                 */
                data class CustomerPerson(
                        private var cpid: Int,
                        private var cpname: String,
                        private var cpphone: String,
                        private var cpdepartment: String,
                        private var cpglaid: String,
                        private var cpperson: String,
                        private var cplevel: String,
                        private var cpdescription: String,
                        private var cpflag: String
                )

                /**
                 * Holds only CommercialType. CarMessage is declared inside Driver for naming
                 * alone, so a Driver instance carries no vehicle data. With a single property, two
                 * drivers are equal exactly when their CommercialType values match.
                 */
                data class Driver(
                        private var CommercialType: Int
                ) {

                    // Vehicle registration and transport licence details of the driver's car
                    data class CarMessage(
                            private var cmid: Int,
                            private var cmupload: Int,
                            private var cmname: String,
                            private var carnumber: String,
                            private var cmrunnumber: Double,
                            private var plateColor: String,
                            private var brand: String,
                            private var vehicleType: String,
                            private var Model: String,
                            private var ownerName: String,
                            private var vehicleColor: String,
                            private var engineId: String,
                            private var VIN: String,
                            private var fuelType: String,
                            private var seats: Int,
                            private var certifyDateA: String,
                            private var engineDisplace: String,
                            private var certificate: String,
                            private var transAgency: String,
                            private var transArea: String,
                            private var transDateStart: String,
                            private var transDateStop: String,
                            private var certifyDateB: String,
                            private var registerDate: String,
                            private var nextFixDate: String,
                            private var cmjianxiu: Int,
                            private var checkState: Int,
                            private var feePrintId: String,
                            private var GPSBrand: String,
                            private var GPSModel: String,
                            private var GPSIMEI: String,
                            private var GPSInstallDate: String,
                            private var CommercialType: Int,
                            private var cmCarImg: String,
                            private var cmCarNumberImg: String,
                            private var cmCreateTime: String,
                            private var cmState: Int,
                            private var cmFlag: Int,
                            private var cmUpdateTime: String,
                            private var cmremarks: String,
                            private var csid: Int,
                            private var did: Int,
                            private var caid: Int,
                            private var cartype: Cartype,
                            private var carInfo: CarInfo
                    ) {

                        // Has the same shape as the Cartype nested in RideInfoList but is a
                        // separate type. A value of one cannot be passed where the other is
                        // expected, so converting between them means copying ctid and ctype
                        // across. Inside CarMessage's constructor this name shadows the outer
                        // Cartype, which is why cartype there uses this class.
                        data class Cartype(
                                var ctid: Int,
                                var ctype: String
                        )

                        // Reduced car record that CarMessage.carInfo uses, because names nested in
                        // CarMessage take precedence over RideInfoList.CarInfo. Unlike the large
                        // CarInfo, its fields are public vars.
                        data class CarInfo(
                                var carid: Int,
                                var carmodels: String,
                                var carinfopicurl: String,
                                var carremarks: String,
                                var UpdateTime: String
                        )
                    }
                }

                /**
                 * Vehicle type kept privately in RideInfoList.cartype. ctid and ctype are public
                 * and mutable, so changing them on a shared instance changes it for every ride
                 * that holds the same reference. The change also alters each of those rides'
                 * hashCode, which can lose them in hash-based collections.
                 */
                data class Cartype(
                        var ctid: Int,
                        var ctype: String
                )

            }

        }
    }
}
