/*
 * Retrofit service for the shop endpoints. Every method issues a POST to its path relative to the
 * base URL and returns an Observable that sends nothing until subscribed and then emits one
 * Result. Methods taking a String are form-encoded and send it as the lone field param; the others
 * post an empty body. All methods share the Result type, so each caller unpacks the payload it
 * expects.
 */
package com.teldelor.search.api;

import com.teldelor.search.bean.Result;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShopAPI {

    @POST("branddisplay")
    Observable<Result> getBrandDisplay();

    @POST("kind")
    Observable<Result> getShopInfo();

    @FormUrlEncoded
    @POST("goodsdesc")
    Observable<Result> getShopDetail(@Field("param") String param);

    @FormUrlEncoded
    @POST("screen")
    Observable<Result> getShopList(@Field("param") String param);

    @FormUrlEncoded
    @POST("discusslist")
    Observable<Result> getCommentDetail(@Field("param") String param);

    @FormUrlEncoded
    @POST("goodssizeplus")
    Observable<Result> getShopSelect(@Field("param") String param);

    @FormUrlEncoded
    @POST("balance")
    Observable<Result> toAccount(@Field("param") String param);

    @FormUrlEncoded
    @POST("usecoupon")
    Observable<Result> getUseCoupon(@Field("param") String param);

    @POST("logisticscompany")
    Observable<Result> getCompany();

    /**
     * No cart state is held in this interface; every read, including getShopCartNum, is a new
     * request.
     */
    @FormUrlEncoded
    @POST("addcart")
    Observable<Result> addShopCart(@Field("param") String param);

    @POST("cartlist")
    Observable<Result> getShopCartList();

    @POST("carticon")
    Observable<Result> getShopCartNum();

    @FormUrlEncoded
    @POST("updcart")
    Observable<Result> updateShopCart(@Field("param") String param);

    @FormUrlEncoded
    @POST("delcart")
    Observable<Result> delShopCart(@Field("param") String param);

    @FormUrlEncoded
    @POST("buynow")
    Observable<Result> addShopOrder(@Field("param") String param);

    @FormUrlEncoded
    @POST("orderlist")
    Observable<Result> getOrderList(@Field("param") String param);

    /**
     * Posts to pca, separate from the address-book calls in AddressAPI.
     */
    @FormUrlEncoded
    @POST("pca")
    Observable<Result> getAddress(@Field("param") String param);

    @POST("order")
    @FormUrlEncoded
    Observable<Result> getPayOrder(@Field("param") String param);

    @POST("collect")
    @FormUrlEncoded
    Observable<Result> addCollect(@Field("param") String param);

    @POST("delcollect")
    @FormUrlEncoded
    Observable<Result> delCollect(@Field("param") String param);

    @POST("collectlist")
    Observable<Result> getCollectList();

    /**
     * Each subscription sends a new request, so resubscribing or retry operators repeat the POST.
     */
    @FormUrlEncoded
    @POST("selectorder")
    Observable<Result> getPayStatus(@Field("param") String param);

    @FormUrlEncoded
    @POST("cancelorder")
    Observable<Result> cancelOrder(@Field("param") String param);

    @FormUrlEncoded
    @POST("orderdesc")
    Observable<Result> getOrderDetail(@Field("param") String param);

    @FormUrlEncoded
    @POST("express")
    Observable<Result> getExpress(@Field("param") String param);

    @FormUrlEncoded
    @POST("finishorder")
    Observable<Result> finishOrder(@Field("param") String param);

    @FormUrlEncoded
    @POST("mycoupon")
    Observable<Result> getCoupon(@Field("param") String param);

    @FormUrlEncoded
    @POST("orderdiscusslist")
    Observable<Result> getOrderComment(@Field("param") String param);

    @FormUrlEncoded
    @POST("adddiscuss")
    Observable<Result> addDiscuss(@Field("param") String param);

    @FormUrlEncoded
    @POST("buyagain")
    Observable<Result> buyAgain(@Field("param") String param);

    /**
     * Like every form-encoded call here, the param string is built by the caller before the call;
     * Retrofit form-encodes it but does not inspect it.
     */
    @FormUrlEncoded
    @POST("refund")
    Observable<Result> uploadRefund(@Field("param") String param);

    @FormUrlEncoded
    @POST("refunddesc")
    Observable<Result> getRefundDesc(@Field("param") String param);

    @FormUrlEncoded
    @POST("rotategoods")
    Observable<Result> getRotateGoods(@Field("param") String param);

    @FormUrlEncoded
    @POST("sharedesc")
    Observable<Result> getShareDetail(@Field("param") String param);

    @FormUrlEncoded
    @POST("saleorder")
    Observable<Result> saleOrder(@Field("param") String param);

    @FormUrlEncoded
    @POST("present")
    Observable<Result> getPresent(@Field("param") String param);
}
