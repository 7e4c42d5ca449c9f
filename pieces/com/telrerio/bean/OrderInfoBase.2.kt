/*
 * Declares a trip record as a Kotlin data class nested inside holder classes, so it is named
 * OrderInfoBase.Data.DataBody.RideInfoList. The outer classes have no fields or methods of their
 * own and act only as namespaces. All data sits in the constructor properties of RideInfoList,
 * which also links six other object types to the trip.
 */
package com.telrerio.bean

class OrderInfoBase{
    /**
     * Data is nested, not inner, so DataBody and RideInfoList can be built without any instance of
     * Data or OrderInfoBase.
     */
    class Data {
        /**
         * 行程数据体
         */
        class DataBody{
            /**
             * All 49 properties are non-null vars with no defaults, so Kotlin callers must supply
             * every one of them. Because this is a data class, equals, hashCode, copy and toString
             * cover every property, including the six nested objects. Since the properties are
             * mutable, changing one after the object is put in a hash-based set or map changes its
             * hashCode.
             */
            data class RideInfoList(
                var rideid: Int,
                var rideorderid	:String,
                var ridename	:String,
                var ridephone	:String,
                var ridisnow	:Int,
                var ridiown :Int,
                var ridechufadi	:String,
                var onarea	:Int,
                var ridecflongitude:Double,
                var ridecflatitude:Double,
                var ridemudidi :String,
                var ridemdlongitude :Double,
                var ridemdlatitude :Double,
                var rideplantime :String,
                var whetherSetPrice:Int,
                var computeDistanceTotal:Double,
                var computeTimeTotal:Int,
                var isDispatch: Int,
                var ridecreatetime:String,
                var ridejiedantime:String,
                var jdLongitude:Double,
                var jdLatitude:Double,
                var ridefuwutime:String,
                var ridedriverreachtime:String,
                var waittime: Int,
                var destarea:String,
                var destlongitude :Double,
                var destlatitude :Double,
                var drivemile :Int,
                var drivetime :Int,
                var rideendfuwutime :String,
                var rideSource: Int,
                var userpingjia: Int,
                var driverpingjia: Int,
                var isSend: Int,
                var WhetherDelete: Int,
                var isOpen: Int,
                var usid: Int,
                var stid: Int,
                var osid: Int,
                var isRemind: Int,
                var DepLongitude:Double,
                var DepLatitude :Double,

                //关联了司机信息
                var driver: Driver,
                //车型信息
                var cartype: Cartype,
                //汽车信息
                var carInfo: CarInfo,
                //支付子订单信息
                var userinfoTaxiPayMentOrderSup: UserinfoTaxiPayMentOrderSup,
                //支付订单信息
                var userinfoTaxiPayMentOrder: UserinfoTaxiPayMentOrder,
                //产生的越洋通流信息
                var callBinderStream:CallBinderStream
            )

        }

    }


}
