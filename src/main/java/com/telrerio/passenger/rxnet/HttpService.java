/*
 * Declares the Retrofit calls that the request builder sends. Each method returns an RxJava
 * Observable. All except download deliver the raw response body as a String for the caller to
 * parse.
 */
package com.telrerio.passenger.rxnet;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 封装retrofit的service
 */

public interface HttpService {
  @GET
  Observable<String> get(@Url String url, @QueryMap Map<String, Object> params);

  /**
   * Sends the parameters in the query string of a POST, not in a form or JSON body.
   */
  @POST
  Observable<String> post(@Url String url, @QueryMap Map<String, Object> params);

  @POST
  Observable<String> post(@Url String url, @Body Object jsonObject);

  /**
   * Unlike the others, this uses a path relative to the Retrofit base URL, so the request goes to
   * the base address followed by address/{id}.
   */
  @DELETE("address/{id}")
  Observable<String> delete(@Path("id") String id);

  /** The id goes in the query string, as the server's endpoints take ids. */
  @DELETE
  Observable<String> deletes(@Url String url, @Query("id") String id);

  @PUT
  Observable<String> put(@Url String url, @Body Object jsonObject);

  @Multipart
  @POST
  Observable<String> upload(@Url String url, @PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

  @GET
  @Streaming
  Observable<ResponseBody> download(@Url String url);

}
