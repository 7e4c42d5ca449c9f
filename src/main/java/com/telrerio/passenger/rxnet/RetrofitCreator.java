/*
 * Builds one shared OkHttp client, one Retrofit instance and one HttpService, each in its own
 * holder class. Each object is created on first use and only once, and class loading makes that
 * creation thread-safe. Calling getHttpService loads RestServiceHolder, which loads
 * RetrofitHolder, which loads OKHttpHolder. So the first request builds the client first, then
 * Retrofit, then the service.
 */
package com.telrerio.passenger.rxnet;

import com.telrerio.passenger.rxnet.interceptor.FormInterceptor;
import com.telrerio.passenger.rxnet.interceptor.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 使用单例模式生成retrofit对象
 */

public final class RetrofitCreator {

	public static HttpService getHttpService() {
		return RestServiceHolder.REST_SERVICE;
	}

	//使用单例模式构建okhttp client
	private static final class OKHttpHolder{
		private static final int TIME_OUT=30;
		private static final OkHttpClient.Builder BUILDER=new OkHttpClient.Builder();
		private static final OkHttpClient OK_HTTP_CLIENT;
		static {
			// Only the connect timeout is set, to 30 seconds; the read and write timeouts keep
			// OkHttp's defaults.
			OK_HTTP_CLIENT = addInterceptor()
					.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
					.build();
		}
		//添加拦截
		private static OkHttpClient.Builder addInterceptor(){
			HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
			// BODY level logs the headers and full bodies of every request and response.
			interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
			FormInterceptor formInterceptor=new FormInterceptor();
			HeaderInterceptor headerInterceptor=new HeaderInterceptor();

			// The header interceptor is added before the logging one, so the logged request
			// already includes the headers it adds.
			BUILDER.addInterceptor(headerInterceptor).addInterceptor(interceptor);
			return BUILDER;
		}
	}

	//使用单例模式构建Retrofit
	private static final class RetrofitHolder{
		private static final Retrofit RETROFIT_CLIENT=
				new Retrofit.Builder()
						.baseUrl(HttpCode.BASE_URL)
						.client(OKHttpHolder.OK_HTTP_CLIENT)
						// 使Retrofit从响应体中直接获取字符串数据
						.addConverterFactory(ScalarsConverterFactory.create())
						.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
						.addConverterFactory(GsonConverterFactory.create())
						.build();
	}

	//使用单例模式构建restService Java对象
	private static final class RestServiceHolder{
		private static final HttpService REST_SERVICE=
				RetrofitHolder.RETROFIT_CLIENT.create(HttpService.class);
	}
}
