package com.telrerio.passenger.rxnet.interceptor;

import android.text.TextUtils;

import com.telrerio.passenger.AppData;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上登录后保存的 token 请求头
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * Named like the AppData key the token is stored under; the value is the token as stored.
     */
    private static final String TOKEN_HEADER = "token";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Requests are immutable, so the header goes onto a copy that keeps the URL, method, body
        // and other headers.
        Request.Builder builder = chain.request().newBuilder();
        String token = AppData.getToken();
        // 还没有 token 时 (首次获取 token / 登录) 不带这个头
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any token header already present instead of adding a second one.
            builder.header(TOKEN_HEADER, token);
        }
        return chain.proceed(builder.build());
    }
}
