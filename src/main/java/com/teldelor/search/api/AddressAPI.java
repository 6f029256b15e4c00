/*
 * Retrofit service for address-book calls: each method POSTs to its path relative to the base URL
 * and returns an Observable that sends the request when subscribed and emits one Result.
 */
package com.teldelor.search.api;

import com.teldelor.search.bean.Result;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddressAPI {

    @POST("addresslist")
    Observable<Result> getAddressList();

    /**
     * Sends its string argument as the single form field param.
     */
    @POST("deladdress")
    @FormUrlEncoded
    Observable<Result> delAddress(@Field("param") String param);

    @POST("defaultaddress")
    @FormUrlEncoded
    Observable<Result> defaultAddress(@Field("param") String param);

    @POST("addaddress")
    @FormUrlEncoded
    Observable<Result> addAddress(@Field("param") String param);

    @POST("chooseaddress")
    @FormUrlEncoded
    Observable<Result> chooseAddress(@Field("param") String param);

    @POST("updaddress")
    @FormUrlEncoded
    Observable<Result> updateAddress(@Field("param") String param);
}
