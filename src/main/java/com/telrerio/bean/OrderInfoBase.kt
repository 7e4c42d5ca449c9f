package com.telrerio.bean

/**
 * Response envelope for an order query; every field is non-null and has no default, so a JSON body
 * missing any key (data, msg, ret) cannot be built by a constructor-based parser.
 */
data class OrderInfoBase(
        var ret: Int,
        var `data`: Data,
        var msg: String) {

    /**
     * The data property is backtick-quoted so the generated accessors keep the name data.
     */
    data class Data(
            var title: String,
            var content: String,
            var Databody: DataBody,
            var time: String
    ) {

        /**
         * Property names such as Databody, isHavedCoupons and WhetherDelete keep their exact
         * spelling and casing because name-based JSON mapping matches keys literally; renaming one
         * silently leaves it unfilled or fails parsing.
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

            )
        }
    }
}
