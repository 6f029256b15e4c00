/*
 * Retrofit service whose methods each POST to the relative path in their @POST annotation and
 * return a cold Observable; form-encoded methods send one string in the field param, and the
 * others send an empty body.
 */
package com.teldelor.search.api;

import com.teldelor.search.bean.Result;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginAPI {

    @POST("login")
    @FormUrlEncoded
    Observable<Result> toLogin(@Field("param") String param);

    @POST("stlogin")
    @FormUrlEncoded
    Observable<Result> toStLogin(@Field("param") String param);

    @POST("wclogin")
    @FormUrlEncoded
    Observable<Result> toWeChatLogin(@Field("param") String param);

    /**
     * Unlike the rest, this and bindSendCode wrap the Result in Response, so the subscriber sees
     * the HTTP status code and headers; with the RxJava 2 adapter a non-2xx reply arrives through
     * onNext rather than onError, so callers must check isSuccessful() themselves, and body() can
     * be null.
     */
    @POST("sms")
    @FormUrlEncoded
    Observable<Response<Result>> sendCode(@Field("param") String param);

    @POST("setsms")
    @FormUrlEncoded
    Observable<Response<Result>> bindSendCode(@Field("param") String param);

    @POST("resetpasswd")
    @FormUrlEncoded
    Observable<Result> resetPassword(@Field("param") String param);

    @POST("scorePage")
    @FormUrlEncoded
    Observable<Result> getScorePage(@Field("param") String param);

    @POST("findowner")
    @FormUrlEncoded
    Observable<Result> bindRecommend(@Field("param") String param);

    @POST("setphone")
    @FormUrlEncoded
    Observable<Result> bindPhone(@Field("param") String param);

    @POST("memberpage")
    Observable<Result> getMemberDetail();

    @POST("messagelist")
    Observable<Result> getMessageList();

    @POST("messageread")
    @FormUrlEncoded
    Observable<Result> messageRead(@Field("param") String param);

    /**
     * Takes no argument, so it is not form-encoded.
     */
    @POST("messagereadall")
    Observable<Result> readAllMessage();

    @POST("messagedelete")
    @FormUrlEncoded
    Observable<Result> delMessage(@Field("param") String param);

    @POST("messagedeleteall")
    Observable<Result> clearMessage();

    @POST("updname")
    @FormUrlEncoded
    Observable<Result> changeNickName(@Field("param") String param);
}
