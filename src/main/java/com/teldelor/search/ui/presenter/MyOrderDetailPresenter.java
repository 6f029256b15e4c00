/*
 * Drives the order-detail screen by building a small request object for each action, serializing
 * it with Gson, DES-encrypting the JSON with DES_KEY and sending it through a ShopAPI call that
 * RxManager subscribes to. Every reply carries an encrypted string, which is decrypted with the
 * same key and parsed into a BaseBean whose data type depends on the call. The callbacks share one
 * decision order: they skip all work when the view is gone, treat the account-error message as a
 * forced logout, and act on the data only when code is 1. Most calls show the progress indicator
 * before the request and hide it in the callback.
 */
package com.teldelor.search.ui.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.BugAgainBean;
import com.teldelor.search.bean.BuyAgainData;
import com.teldelor.search.bean.CardBean;
import com.teldelor.search.bean.OrderPayInfo;
import com.teldelor.search.bean.OrderPayResult;
import com.teldelor.search.bean.OrderStatus;
import com.teldelor.search.bean.RequestOrder;
import com.teldelor.search.bean.RequestPay;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.sticker.OrderDetail;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.MyOrderDetailActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.MyOrderDetailContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Bound to MyOrderDetailActivity through BasePresenter, so getView() returns the activity itself,
 * and that activity is also the Context for every Toast here.
 */
public class MyOrderDetailPresenter extends BasePresenter<MyOrderDetailActivity> implements MyOrderDetailContract.IMyOrderDetailPresenter{
    /**
     * One key both encrypts each request body and decrypts each reply in this class, so changing
     * it changes both directions at once.
     */
    private static final String DES_KEY = "CHANGEME";

    @Override
    public void getOrderDetail(String order_id) {
        // Shown before the request is built; only the attached-view branch of onNext hides it
        // again.
        getView().showPro();
        Gson gson=new Gson();
        RequestOrder requestOrder=new RequestOrder();
        requestOrder.setOrder_id(order_id);
        RxManager rxManager=new RxManager();
        // The order id is not sent as a plain parameter: it is wrapped in RequestOrder, turned
        // into JSON, encrypted with DES_KEY, and only that ciphertext is passed to getOrderDetail.
        Observable<Result> observable= RetrofitManager.createApi(ShopAPI.class,"http://api.example").getOrderDetail(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestOrder),DES_KEY));
        rxManager.setDefaultObservable(observable).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                // The reply can arrive after the activity has been detached; the whole body is
                // skipped then so no view method or Toast runs against a view that is gone.
                if (isViewAttached()){
                    getView().hidePro();
                    LogUtils.d("dbg", DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY));
                    // The anonymous TypeToken subclass keeps the generic argument at runtime,
                    // which Gson needs to build data as an OrderDetail instead of a generic map.
                    Type type=new TypeToken<BaseBean<OrderDetail>>(){
                    }.getType();
                    BaseBean<OrderDetail> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY),type);
                    // server reports an invalid account: drop the saved user and ask for a new login
                    if ("账号异常".equals(baseBean.msg)){
                        // This clears the same user/userBean entry that MyPresenter.setLoginType
                        // reads, so that screen falls back to its logged-out state afterwards.
                        SharedPrefUtil.clear("user","userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    }else{
                        // Code 1 is the only success value; any other code shows the server
                        // message and leaves the displayed order unchanged.
                        if (baseBean.getCode()==1){
                            OrderDetail orderDetail=baseBean.getData();
                            getView().setDataView(orderDetail);
                        }else{
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void cancelOrder(String order_id) {
        getView().showPro();
        final Gson gson=new Gson();
        RequestOrder requestOrder=new RequestOrder();
        requestOrder.setOrder_id(order_id);
        RxManager rxManager=new RxManager();
        Observable<Result> observable= RetrofitManager.createApi(ShopAPI.class,"http://api.example").cancelOrder(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestOrder),DES_KEY));
        rxManager.setDefaultObservable(observable).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()){
                    getView().hidePro();
                    LogUtils.d("dbg", DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY));
                    // Object is enough as the data type because only code and msg are read from
                    // this reply.
                    Type type=new TypeToken<BaseBean<Object>>(){
                    }.getType();
                    BaseBean<Object> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY),type);
                    // Checked before the code, so an account-error message forces the logout
                    // whatever code came with it.
                    if ("账号异常".equals(baseBean.msg)){
                        SharedPrefUtil.clear("user","userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    }else{
                        if (baseBean.getCode()==1){
                            // On success the view is told to refresh and a fixed confirmation text
                            // is shown; the server's msg is shown only on failure.
                            getView().refreshView();
                            Toast.makeText(getView(),"取消订单成功",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });
    }

    @Override
    public void saleOrder(String order_id) {
        getView().showPro();
        final Gson gson=new Gson();
        RequestOrder requestOrder=new RequestOrder();
        requestOrder.setOrder_id(order_id);
        RxManager rxManager=new RxManager();
        // The same JSON and key are encrypted once for the debug log and again for the request
        // itself.
        LogUtils.d("dbg",DesEcbCompatiblePhpUtil.encrypt (gson.toJson(requestOrder),DES_KEY));
        Observable<Result> observable= RetrofitManager.createApi(ShopAPI.class,"http://api.example").saleOrder(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestOrder),DES_KEY));
        rxManager.setDefaultObservable(observable).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()){
                    getView().hidePro();
                    LogUtils.d("dbg", DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY));
                    // Reply handling matches cancelOrder; only the endpoint and the success text
                    // differ.
                    Type type=new TypeToken<BaseBean<Object>>(){
                    }.getType();
                    BaseBean<Object> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY),type);
                    if ("账号异常".equals(baseBean.msg)){
                        SharedPrefUtil.clear("user","userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    }else{
                        if (baseBean.getCode()==1){
                            getView().refreshView();
                            Toast.makeText(getView(),"申请售后成功",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });
    }

    @Override
    public void finishOrder(String order_id) {
        getView().showPro();
        final Gson gson=new Gson();
        RequestOrder requestOrder=new RequestOrder();
        requestOrder.setOrder_id(order_id);
        RxManager rxManager=new RxManager();
        // Mirrors cancelOrder and saleOrder: the endpoint and the success text are the only
        // differences.
        Observable<Result> observable= RetrofitManager.createApi(ShopAPI.class,"http://api.example").finishOrder(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestOrder),DES_KEY));
        rxManager.setDefaultObservable(observable).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()){
                    getView().hidePro();
                    LogUtils.d("dbg", DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY));
                    Type type=new TypeToken<BaseBean<Object>>(){
                    }.getType();
                    BaseBean<Object> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY),type);
                    if ("账号异常".equals(baseBean.msg)){
                        SharedPrefUtil.clear("user","userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    }else{
                        // A successful confirmation refreshes the view before the toast, just as
                        // in the other two order actions.
                        if (baseBean.getCode()==1){
                            getView().refreshView();
                            Toast.makeText(getView(),"确认收货成功",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });
    }

    @Override
    public void getPayInfo(String orderId, String order_remark, String address_id,String postage, String order_paystyle,String coupon_id,String user_coupon_id) {
        getView().showPro();
        // Every argument is copied into RequestPay unchanged, so the server receives exactly these
        // strings inside one encrypted JSON body.
        RequestPay requestPay=new RequestPay();
        requestPay.setOrder_id(orderId);
        requestPay.setOrder_remark(order_remark);
        requestPay.setAddress_id(address_id);
        requestPay.setPostage(postage);
        requestPay.setOrder_paystyle(order_paystyle);
        requestPay.setCoupon_id(coupon_id);
        requestPay.setUser_coupon_id(user_coupon_id);
        final Gson gson=new Gson();
        RxManager rxManager=new RxManager();
        LogUtils.d("dbg",gson.toJson(requestPay));
        LogUtils.d("dbg",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestPay),DES_KEY));
        Observable<Result> observable= RetrofitManager.createApi(ShopAPI.class,"http://api.example").getPayOrder(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestPay),DES_KEY));
        rxManager.setDefaultObservable(observable).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()){
                    getView().hidePro();
                    // The reply is parsed as OrderPayInfo, which on success goes straight to
                    // toPay.
                    Type type=new TypeToken<BaseBean<OrderPayInfo>>(){
                    }.getType();
                    BaseBean<OrderPayInfo> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY),type);
                    // hidePro is called a second time here, after parsing; both calls sit inside
                    // the attached-view branch.
                    getView().hidePro();
                    if ("账号异常".equals(baseBean.msg)){
                        SharedPrefUtil.clear("user","userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    }else{
                        // On code 1 the activity receives the payment info through toPay; any
                        // other code only shows the server message.
                        if (baseBean.code==1) {
                            OrderPayInfo orderPayInfo = baseBean.getData();
                            getView().toPay(orderPayInfo);
                        }else{
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            }
        });
    }
    @Override
    public void getOrderStatus(String orderId){
        // No progress indicator is shown or hidden around this call, unlike the other requests in
        // this class.
        final Gson gson=new Gson();
        OrderStatus orderStatus=new OrderStatus();
        orderStatus.setOrder_id(orderId);
        RxManager rxManager=new RxManager();
        Observable<Result> observable= RetrofitManager.createApi(ShopAPI.class,"http://api.example").getPayStatus(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(orderStatus),DES_KEY));
        rxManager.setDefaultObservable(observable).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                // Returns at once when the view is gone, so no logout, navigation or Toast happens
                // for a detached screen.
                if (!isViewAttached()) return;
                Type type=new TypeToken<BaseBean<OrderPayResult>>(){
                }.getType();
                LogUtils.d("dbg",DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY));
                BaseBean<OrderPayResult> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY),type);
                if ("账号异常".equals(baseBean.msg)){
                    SharedPrefUtil.clear("user","userBean");
                    ActivityUtils.startActivity(LoginActivity.class);
                    Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                }else{
                    if (baseBean.getCode() == 1) {
                        OrderPayResult orderPayResult = baseBean.getData();
                        // Only an order status of "1" leads to HomeActivity; any other status, or
                        // any code other than 1, leaves the screen as it is with no message.
                        if ("1".equals(orderPayResult.getOrder_status())){
                            ActivityUtils.startActivity(HomeActivity.class);
                        }
                    }
                }
            }
        });
    }
    @Override
    public void toBuyAgain(List<BugAgainBean> list){
        getView().showPro();
        final Gson gson=new Gson();
        // The chosen items are wrapped in BuyAgainData so the whole list goes to the server as a
        // single encrypted JSON body.
        BuyAgainData data =new BuyAgainData();
        data.setData(list);
        RxManager rxManager=new RxManager();
        Observable<Result> observable= RetrofitManager.createApi(ShopAPI.class,"http://api.example").buyAgain(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(data),DES_KEY));
        rxManager.setDefaultObservable(observable).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (!isViewAttached()) return;
                // The progress indicator is hidden before parsing, so it is cleared on every
                // attached reply whatever its content.
                getView().hidePro();
                    // The reply data is read as a list of CardBean, the entries handed on to
                    // toShopCart.
                    Type type=new TypeToken<BaseBean<List<CardBean>>>(){
                    }.getType();
                    BaseBean<List<CardBean>> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY),type);
                LogUtils.d("dbg",DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY),type);
                if ("账号异常".equals(baseBean.msg)){
                    SharedPrefUtil.clear("user","userBean");
                    ActivityUtils.startActivity(LoginActivity.class);
                    Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                }else{
                    // Unlike the order actions, a code other than 1 here shows no message; the
                    // view is left as it was.
                    if (baseBean.getCode()==1) {
                        List<CardBean> cardBeans=baseBean.getData();
                        getView().toShopCart(cardBeans);
                    }

                }
            }
    });

    }
}
