package com.telrerio.bean

class OrderInfoBase {

    class Data {

        class DataBody{
            /**
             * Nested classes without the inner keyword hold no reference to the enclosing class,
             * so this can be created without a Data or DataBody instance.
             */
            class RideInfoList{
                /**
                 * Starts as an empty string rather than null, so it is never null.
                 */
                private var rideorderid:String = ""
                /**
                 * Starts at 0 rather than null, so it is never null.
                 */
                private var usid:Int = 0

                /**
                 * Every amount here is an Int and no parameter has a default, so each of the 33
                 * values must be supplied when building one. Being a data class, equality and
                 * copy() cover all of them.
                 */
                data class UserinfoTaxiPayMentOrderSup( //结算条目信息附
                    val utpmoid: Int, //主键	是
                    val uspaymentnumber: String, //用户支付编号	是
                    val utpmocreatetime: String, //结算条目创建时间	是
                    val utpmopaymenttime: String, //结算条目支付时间	是
                    val utpmopaymentitem: String, //结算条目支付项目	是
                    val utpmopaymentitemjianjie: String, //结算条目支付简介	是
                    val isPaybyDriver:Int, //支付方式（线上司机收款）
                    val yusuancarfare: Int, //支付项目金额(预估车费)	是
                    val balancePayJinE: Int, //支付项目金额	是 （余额支付金额）
                    val Coupons_id: String, //优惠券ID
                    val CouponsDiscountJinE: Int, //优惠券优惠金额
                    val GiftCardDiscountJinE: Int, //礼品卡优惠金额
                    val pointsJinE: Int, //	抵用积分金额
                    val driverFinalIncome: Int, //司机最终收入
                    val shareHighwayToll: Int, //合乘分摊的高速费
                    val carfare: Int, //结算条目实时车费	
                    val factprice: Int, //实时车费	是
                    val price: Int, //实时车费	是
                    val cashprice: Int, //现金结算金额	是
                    val lineprice: Int, //线上结算金额	是
                    val posprice: Int, //POS机结算金额	是
                    val benfitprice: Int, //抵用车费结算金额	是
                    val booktip: Int, //预约等待费	是
                    val passengertip: Int, //接驾等待费	是
                    val peakupprice: Int, //高峰时段加收费用	是
                    val nightupprice: Int, //夜班时段加收费用	是
                    val farupprice: Int, //路途远近加收费用	是
                    val otherupprice: Int, //其他事由加收费用	是
                    val parkingrate: Int, //停车/收费路段费用	是
                    val usid: Int, //主键	是
                    val rideorderid: String, //主键	是 (订单编号)
                    val pmsid: Int, //主键	是
                    val pmtid: Int //主键	是

                )

            }
        }
    }
}
