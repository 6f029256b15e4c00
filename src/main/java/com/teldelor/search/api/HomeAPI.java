/*
 * Retrofit service for home-screen data; every method is a POST returning an Observable of Result,
 * and nothing is sent until a subscriber attaches.
 */
package com.teldelor.search.api;

import com.teldelor.search.bean.Result;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeAPI {

    @POST("updversion")
    @FormUrlEncoded
    Observable<Result> getUpdateVersion(@Field("param") String param);

    /**
     * Calls without a parameter post an empty body and are not form-encoded.
     */
    @POST("rotate")
    Observable<Result> getBanner();

    @POST("messageremind")
    Observable<Result> getMessage();

    @POST("levelremind")
    Observable<Result> getLevel();

    @POST("lookgift")
    Observable<Result> getGift();

    @POST("usegift")
    Observable<Result> getAllGift();

    @POST("hotkeys")
    Observable<Result> getHotTag();

    @POST("recivecoupon")
    Observable<Result> getRecommendAward();

    @POST("couponperson")
    Observable<Result> getRecommendList();

    @POST("customerlist")
    Observable<Result> getCustomerList();

    @POST("customerorderlist")
    @FormUrlEncoded
    Observable<Result> getCustomerOrderList(@Field("param") String param);

    @POST("search")
    @FormUrlEncoded
    Observable<Result> getSearchList(@Field("param") String param);

    @POST("hot")
    @FormUrlEncoded
    Observable<Result> getHomeList(@Field("param") String param);

    @POST("getcoupon")
    @FormUrlEncoded
    Observable<Result> getRecommendCoupon(@Field("param") String param);

    @POST("extraimg")
    @FormUrlEncoded
    Observable<Result> getExtraImg(@Field("param") String param);
}
