/*
 * Provides static factories that start an LHRequest chain. The get and post factories build
 * identical requests; the name only shows which send method, getrequest or postrequest, the caller
 * is expected to use later.
 */
package com.telrerio.passenger.rxnet;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 创建请求
 */

public class HttpUtil {
    /**
     * get请求
     */
    public static <T> LHRequest<T> get(String tag, Type type) {
        LHRequest<T> request = new LHRequest<>(tag, type);
        return request;
    }

    public static <T> LHRequest<T> get(String tag) {
        // With no result type given, the raw LHResponse type is used, so data has no specific
        // element class.
        LHRequest<T> request = new LHRequest<>(tag, new TypeToken<LHResponse>() {
        }.getType());
        return request;
    }

    /**
     * post请求
     */
    public static <T> LHRequest<T> post(String tag, Type type) {
        LHRequest<T> request = new LHRequest<>(tag, type);
        return request;
    }

    public static <T> LHRequest<T> post(String tag) {
        LHRequest<T> request = new LHRequest<>(tag, new TypeToken<LHResponse>() {
        }.getType());
        return request;
    }

    /**
     * 下载
     */
    public static <T> LHRequest<T> download(String tag, Context context) {
        // Download requests carry a context instead of a result type, so getType() returns null
        // for them.
        LHRequest<T> request = new LHRequest<>(tag, context);
        return request;
    }

}
