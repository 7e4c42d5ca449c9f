/*
 * Declares the Retrofit POST that creates a ride order. Every trip detail is sent as a URL query
 * parameter rather than a request body: start and destination coordinates, car choice, passenger
 * contact, flight data, distance and duration. The server reply parses into SubmitOrderBean.
 */
package com.telrerio.interfaces;

import com.telrerio.bean.SubmitOrderBean;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 提交订单
 */
public interface SubmitOrder {

    /**
     * Coordinates and the budget travel as strings, and distance as a BigDecimal rendered by its
     * toString. selectCar and cbid are boxed, so a null leaves that query parameter out, while the
     * primitive ints are always sent.
     */
    @POST("app/launchRideMessage.ssm")
    Call<SubmitOrderBean> call(@Query("sessionId") String sessionId,
                               @Query("ridechufadi") String ridechufadi,
                               @Query("ridecflatitude") String ridecflatitude, // 出发点经纬度
                               @Query("ridecflongitude") String ridecflongitude, // 出发点经纬度
                               @Query("ridemudidi") String ridemudidi, // 目的地
                               @Query("ridemdlatitude") String ridemdlatitude, // 目的地经纬度
                               @Query("ridemdlongitude") String ridemdlongitude, // 目的地经纬度
                               @Query("ridisnow") int isImmediately, // 是否立即发送
                               @Query("rideplantime") String dateTime, // 预约日期
                               @Query("cartype_ctid") int selectCarType,
                               @Query("carinfo_carid") Integer selectCar,
                               @Query("rideyusuanprice") String expectMoney,
                               @Query("ridiown") int isToMyself,
                               @Query("ridephone") String otherPhone,
                               @Query("ridename") String otherName,
                               @Query("stid") int serviceType, // 服务侧类型
                               @Query("OnArea") String airport, // 上车机场名
                               @Query("flightNumber") String flightNumber,
                               @Query("cbid") Integer cbid,
                               @Query("computeDistanceTotal") BigDecimal distance,
                               @Query("computeTimeTotal") long duration);
}
