/*
 * Sends two order requests to the shop service and reacts to the replies on the order detail
 * screen: one fetches payment details before paying, the other checks an order's payment state.
 * Each method serializes a small request bean to JSON with Gson, encrypts it with
 * DesEcbCompatiblePhpUtil and a fixed key, and passes the ciphertext to a ShopAPI call that
 * RxManager wraps and a CallBackObserver consumes. Each reply arrives as a Result whose payload is
 * decrypted with the same key and parsed into a BaseBean envelope. The envelope's msg and code
 * then choose the login screen, a toast or the next step.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.OrderPayInfo;
import com.teldelor.search.bean.OrderPayResult;
import com.teldelor.search.bean.OrderStatus;
import com.teldelor.search.bean.RequestPay;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.OrderDetailActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.OrderDetailContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity> implements OrderDetailContract.IOrderDetailPresenter{


    /**
     * Shows progress, then asks for payment info for an order with the given remark, address,
     * postage, pay style and coupon IDs; on code 1 the parsed OrderPayInfo goes to the view
     * through toPay.
     */
    @Override
    public void getPayInfo(String order_id, String order_remark, String address_id, String postage, String order_paystyle, String coupon_id, String user_coupon_id){
        getView().showPro();
        // Final so the anonymous observer below can capture it and reuse the same Gson to parse
        // the reply.
        final Gson gson = new Gson();
        RequestPay requestPay = new RequestPay();
        requestPay.setOrder_id(order_id);
        requestPay.setOrder_remark(order_remark);
        requestPay.setAddress_id(address_id);
        requestPay.setPostage(postage);
        requestPay.setOrder_paystyle(order_paystyle);
        requestPay.setCoupon_id(coupon_id);
        requestPay.setUser_coupon_id(user_coupon_id);

        RxManager rxManager = new RxManager();
        LogUtils.d("ljc", gson.toJson(requestPay));
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestPay), "CHANGEME"));
        // The request body is the encrypted JSON string, and the reply is decrypted with the
        // identical key. Only onNext is overridden here, so any error delivery comes from
        // CallBackObserver itself.
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").getPayOrder(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestPay), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>(){
                    @Override
                    public void onNext(@NonNull Result result) {
                        // The view may have gone away while the request was in flight; then the
                        // reply is dropped and nothing on screen changes, not even the progress
                        // indicator.
                        if (isViewAttached()){
                            getView().hidePro();
                            // The anonymous TypeToken subclass keeps the generic argument that
                            // erasure would drop, so Gson builds data as an OrderPayInfo and not
                            // as a plain map.
                            Type type = new TypeToken<BaseBean<OrderPayInfo>>() {
                            }.getType();
                            BaseBean<OrderPayInfo> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                            // The fixed account-status message is tested before the code, so a
                            // match clears the saved user entry and opens login whatever code came
                            // with it.
                            if ("账号异常".equals(baseBean.msg)){
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                // Any code other than 1 just shows the server's msg; toPay is not
                                // called.
                                if (baseBean.code == 1){
                                    OrderPayInfo orderPayInfo = baseBean.getData();
                                    getView().toPay(orderPayInfo);
                                }else {
                                    Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Checks one order's payment state without showing progress. Only code 1 with order_status "1"
     * leads anywhere, to the home screen; every other reply except the account-status message is
     * ignored with no toast.
     */
    public void getOrderStatus(String order_id){
        final Gson gson = new Gson();
        OrderStatus orderStatus = new OrderStatus();
        orderStatus.setOrder_id(order_id);

        RxManager rxManager = new RxManager();
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").getPayStatus(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(orderStatus), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>(){
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()){
                            // Same TypeToken approach as getPayInfo, here capturing OrderPayResult
                            // as the data type.
                            Type type = new TypeToken<BaseBean<OrderPayResult>>() {
                            }.getType();
                            LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                            BaseBean<OrderPayResult> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                            if ("账号异常".equals(baseBean.msg)){
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                if (baseBean.getCode() == 1){
                                    OrderPayResult orderPayResult = baseBean.getData();
                                    // The status is compared as the string "1", so a numeric or
                                    // differently formatted value in the reply will not match.
                                    if ("1".equals(orderPayResult.getOrder_status())){
                                        ActivityUtils.startActivity(HomeActivity.class);
                                    }
                                }
                            }
                        }
                    }
                });
    }
}
