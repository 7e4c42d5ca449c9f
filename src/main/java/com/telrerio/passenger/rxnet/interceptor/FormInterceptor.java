/*
 * Copies a form-encoded or multipart request body into a freshly built body of the same kind, then
 * sends the request on down the OkHttp chain. Form bodies are rebuilt pair by pair, and multipart
 * bodies part by part with their media type kept. Either way the request goes out as POST, while a
 * request with any other body, or none, passes on untouched.
 */
package com.telrerio.passenger.rxnet.interceptor;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 重新构建 okHttp form / multipart 请求体
 */
public class FormInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        RequestBody requestBody = request.body();
        int size;
        if (requestBody instanceof FormBody) {
            FormBody formBody = (FormBody) requestBody;
            FormBody.Builder b = new FormBody.Builder();
            size = formBody.size();
            // An empty form skips the copy, but it is still replaced below by an empty form sent
            // as POST.
            if (size != 0) {
                for (int i = 0; i < formBody.size(); i++) {
                    String paramsName = formBody.name(i);
                    b.add(paramsName, formBody.value(i));
                }
            }
            request = builder
                    .post(b.build())
                    .build();
        } else if (requestBody instanceof MultipartBody) {
            MultipartBody.Builder b = new MultipartBody.Builder();
            MultipartBody multipartBody = (MultipartBody) requestBody;
            size = multipartBody.size();
            for (int i = 0; i < size; i++) {
                MultipartBody.Part part = multipartBody.part(i);
                b.addPart(part);
            }
            // A new builder starts as multipart/mixed, so without this a form-data body would
            // change type; the rebuilt body also gets a fresh boundary.
            b.setType(multipartBody.type());
            request = builder
                    .post(b.build())
                    .build();
        }
        return chain.proceed(request);
    }
}
