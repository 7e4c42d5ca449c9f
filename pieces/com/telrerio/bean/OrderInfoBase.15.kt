/*
 * Holds ride order payment data as nested plain types with no behavior. The payment order data
 * class is the only type carrying values. Its constructor has no defaults, so callers must supply
 * every field. Being a data class, it provides equality, hashing, copy and toString over those
 * fields.
 */
package com.telrerio.bean

/**
 * The outer classes declare no members of their own. Because the nested classes are not inner, a
 * RideInfoList can be created without any outer instances.
 */
class OrderInfoBase {
    class Data {

        class DataBody {

            class RideInfoList {
                /**
                 * Being nested rather than inner, the payment order class cannot see this private
                 * field. Its own usid property is a separate value.
                 */
                private var usid = 0
                private val rideorderid: String = ""
                /**
                 * The flag isPaybyDriver is typed as Int, not Boolean. Amounts are stored as whole
                 * Int units.
                 */
                data class UserinfoTaxiPayMentOrder(
                    var utpmoid: Int,/////////付款信息id
                    var utpmocreatetime: String,/////////付款订单创建时间
                    var isPaybyDriver: Int,/////////是否为司机代付
                    var yusuancarfare: Int,/////////预算车费(分)
                    var balancePayJinE: Int,/////////余额支付金额(分)
                    var CouponsDiscountJinE: Int,/////////优惠券优惠金额(分)
                    var GiftCardDiscountJinE: Int,/////////礼品卡优惠金额(分)
                    var pointsJinE: Int,/////////积分优惠金额(分)
                    var driverFinalIncome: Int,/////////司机应结算款项
                    var shareHighwayToll: Int,/////////共享出行的高速费
                    var carfare: Int,/////////计价器车费(分)
                    var factprice: Int,/////////实付款(分)
                    var price: Int,/////////订单原价
                    var cashprice: Int,/////////现金
                    var lineprice: Int,/////////线上价格
                    var posprice: Int,/////////pos支付
                    var benfitprice: Int,/////////优惠金额
                    var booktip: Int,/////////小费
                    var passengertip: Int,/////////乘客小费
                    var peakupprice: Int,/////////高峰加价
                    var nightupprice: Int,/////////夜间加价
                    var farupprice: Int,/////////远途加价
                    var otherupprice: Int,/////////其他加价
                    var parkingrate: Int,/////////停车费
                    var usid: Int,/////////用户id
                    var rideorderid: String,/////////乘车订单编号
                    var pmsid: Int/////////付款方式表id
                )
            }

        }
    }
}
