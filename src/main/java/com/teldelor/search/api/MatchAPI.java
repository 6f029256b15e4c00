/*
 * Retrofit service for match endpoints: each method POSTs to its path and returns an Observable of
 * Result that sends the request only on subscription.
 */
package com.teldelor.search.api;

import com.teldelor.search.bean.Result;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MatchAPI {

    @POST("matchcatelist")
    Observable<Result> getMatchCateList();

    @POST("matchbackground")
    Observable<Result> getMatchBackground();

    @POST("matchwords")
    Observable<Result> getMatchWords();

    @FormUrlEncoded
    @POST("matchmate")
    Observable<Result> getMatchMate(@Field("param") String param);

    @POST("goodsmate")
    Observable<Result> getGoodsMate();

    @FormUrlEncoded
    @POST("matchdesc")
    Observable<Result> getMatchDesc(@Field("param") String param);

    @FormUrlEncoded
    @POST("matchgoodsplus")
    Observable<Result> getMatchList(@Field("param") String param);

    @FormUrlEncoded
    @POST("likematch")
    Observable<Result> getMatchLike(@Field("param") String param);

    @POST("mymatch")
    Observable<Result> getMyMatch();

    @FormUrlEncoded
    @POST("matchtime")
    Observable<Result> getAllMatchList(@Field("param") String param);

    @FormUrlEncoded
    @POST("addmatch")
    Observable<Result> addMyMatch(@Field("param") String param);

    @FormUrlEncoded
    @POST("delmatch")
    Observable<Result> delMatchLike(@Field("param") String param);
}
