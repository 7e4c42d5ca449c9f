/*
 * Declares nested holder types with no behaviour beyond property access: a ride entry with an
 * order id and user id, car details, and a payment record whose amounts are Ints and times are
 * Strings; the payment record repeats rideorderid and usid, and no type references another.
 */
package com.telrerio.bean

class OrderInfoBase {

    /**
     * Data and DataBody carry no fields and are nested rather than inner, so the types below are
     * built by qualified name without any outer instance.
     */
    class Data() {
        class DataBody {
            /**
             * rideorderid is a private var and the class has no other members, so outside code can
             * only read usid back.
             */
            class RideInfoList(private var rideorderid: String, var usid: Int) {
                /**
                 * As a data class it gets equals, hashCode, toString and copy over all five
                 * constructor properties.
                 */
                data class CarInfo(var carid: Int, var carmodels: String, var carinfopicurl: String,
                                   var carremarks: String, var UpdateTime: String)

                /**
                 * This is a plain class, so unlike CarInfo two instances compare by reference, and
                 * every property must be supplied because none has a default.
                 */
                class UserinfoTaxiPayMentOrderSup(var utpmoid: Int, var uspaymentnumber: String, var utpmocreatetime: String,
                                                  var utpmopaymenttime: String, var utpmopaymentitem: String, var utpmopaymentitemjianjie: String,
                                                  var isPaybyDriver: Int,var yusuancarfare: Int, var balancePayJinE: Int, var Coupons_id: String, var CouponsDiscountJinE: Int,
                                                  var GiftCardDiscountJinE: Int, var pointsJinE: Int, var driverFinalIncome: Int, var shareHighwayToll: Int,
                                                  var carfare: Int, var factprice: Int, var price: Int, var cashprice: Int, var lineprice: Int,
                                                  var posprice: Int, var benfitprice: Int, var booktip: Int, var passengertip: Int, var peakupprice: Int,
                                                  var nightupprice: Int, var farupprice: Int, var otherupprice: Int, var parkingrate: Int, var usid: Int,
                                                  var rideorderid: String, var pmsid: Int, var pmtid: Int)
            }
        }
    }
}
