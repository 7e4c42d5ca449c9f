/*
 * Models a response envelope of nested Kotlin data classes that carries ride information.
 * OrderInfoBase holds a status code and message beside an optional Data, which holds an optional
 * DataBody, whose optional list of RideInfoList entries may each carry a Driver record. Data only
 * moves downward through this chain, so reaching a driver takes a null-safe step at each of data,
 * dataBody, rideinfolist and driver. Below that level, every Driver property is a mutable non-null
 * var, including its nested location, state, bank card, app, company and vehicle objects.
 */
package com.telrerio.bean

/**
 * Only data may be null here; message and status are non-null types. Because these are data
 * classes, equals, hashCode, toString and copy come from the constructor properties. Two responses
 * are therefore equal only when every nested value, down to each Driver field, is equal. copy is
 * shallow, so a copied envelope still shares its nested Data instance.
 */
data class OrderInfoBase(val data: Data?, val message: String, val status: Int) {
    /**
     * Data adds no fields beyond dataBody, so a Data whose dataBody is null carries no ride
     * information at all.
     */
    data class Data(val dataBody: DataBody?) {

        /**
         * A null list, an empty list and an entry whose driver is null are separate cases. For
         * example, data?.dataBody?.rideinfolist?.firstOrNull()?.driver yields null for each of
         * them, so callers cannot tell them apart from that result alone. The Driver flag fields
         * are plain Int values whose comments document 0 and 1, with 2 also listed for dFlag.
         * Kotlin does not restrict them to those values, so any other number passes through
         * unchanged.
         */
        data class DataBody(val rideinfolist: List<RideInfoList>?) {
            data class RideInfoList(val driver: Driver?) {
                data class Driver(
//                司机信息
                    var dupload: Int,//是否已上传合规性资料 0，未上传 1，已上传
                    var dUploadtime: String,//上传时间
                    var dFileNumber: String,//档案编号
                    var dNickName: String,//昵称
                    var dname: String,//姓名
                    var dphone: String,//电话
                    var drivergender: Int,//性别
                    var didcard: String,//身份证
                    var driverbirthday: String,//出生日期
                    var drivernationality: String,//国籍
                    var drivernation: String,//民族
                    var drivermaritalstatus: String,//婚姻状况
                    var driverlanguagelevel: String,//驾驶员语言能力
                    var drivereducation: String,//学历
                    var drivercensus: String,//本人户籍地址
                    var driveraddress: String,//现住地址
                    var drivercontactaddress: String,//通信地址
                    var licenseid: String,//驾驶证号
                    var drivertype: String,//准驾车型
                    var getdriverlicensedate: String,//初次领取驾驶证日期
                    var driverlicenseon: String,//驾驶证有效期起
                    var driverlicenseoff: String,//驾驶证有效期止
                    var CommercialType: Int,//出租车驾驶员证类型 0：非全日制，1：全日制
                    var taxidriver: Int,//是否网络预约出租车驾驶员 0：否，1：是
                    var certificateno: String,//网约车证号
                    var networkcarissueorganization: String,//网约车运输证发证机构
                    var networkcarissuedate: String,//网约车运输证发证日期
                    var getnetworkcarproofdate: String,//网约车运输证初次领取日期
                    var networkcarproofon: String,//网约车运输证有效期起
                    var networkcarproofoff: String,//网约车运输证有效期止
                    var registerdate: String,//司机登记日期
                    var fulltimedriver: Int,//是否专职司机 0：否，1：是
                    var indriverblacklist: Int,//是否在司机黑名单 0：否，1：是
                    var contractcompany: String,//司机劳动合同签订公司
                    var contracton: String,//司机劳动合同有效期起
                    var contractoff: String,//司机劳动合同有效期止
                    var dcontactsname: String,//紧急联系人姓名
                    var dcontactsphone: String,//紧急联系人电话
                    var dnexus: String,//与紧急联系人关系
                    var emergencycontactaddress: String,//紧急联系人地址
                    var WhetherHighQuality: Int,//是否优质司机0：否，1：是
                    var integralSum: Int,//积分
                    var twoMonthIntegralSum: Int,//两个月内积分
                    var onLineTime: Int,//最近在线时间
                    var platformMileage: Double,//平台营运公里
                    var dyue: Double,//余额，
                    var deviceUUID: String,//司机设备UUID
                    var whetherAllowDispatch: Int,//是否允许派单(1:是，0否)
                    var isCanReduce: Int,//是否允许降低派单距离(1:是，0否)
                    var whetherInterimRest: Int,//是否开启了临时休息(1:是，0否)
                    var everyDayInterimRestNumber: Int,//每天临时休息的次数
                    var sameDayRestNumber: Int,//当天临时今日休息的次数
                    var interimRestTime: Int,//临时休息时间(单位:分钟)
                    var dtouxiangurl: String,//司机头像
                    var didcardurl: String,//身份证正面
                    var didcardBackurl: String,//身份证背面
                    var holddidcardurl: String,//身份证手持
                    var driveurl: String,//驾驶证
                    var dtravelurl: String,//行驶证
                    var dPolicyImg: String,//保险凭证
                    var dCompetencyCardImg: String,//交通运政从业资格证
                    var dOperationCardImg: String,//经营许可证
                    var dManAndCarImg: String,//人车合照
                    var dcreatetime: String,//注册时间
                    var dEntrytime: String,//入职时间
                    var dupdatetime: String,//更新时间
                    var dState: Int,//是否上班1:是，0：否
                    var dFlag: Int,//是否审核1:是，0：否，2：半点审核
                    var dremarks: String,//备注
                    var dcsid: Int,
                    var driverLocation: DriverLocation,//司机经纬度
                    var driverState: DriverState,//司机当前状态
                    var bankcard: Bankcard,//银行卡
                    var driverApp: DriverApp,//司机端应用信息
                    var companyService: CompanyService,//用车企业信息
                    var carMessage: CarMessage//车辆信息
                )
            }
        }
    }
}
