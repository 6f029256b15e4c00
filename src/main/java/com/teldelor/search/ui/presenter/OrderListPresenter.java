/*
 * Backs the order list screen: loading a list of orders for a type, opening one order's detail,
 * and three single-order actions, cancelOrder, saleOrder and finishOrder. Every method follows one
 * pattern: show progress, build a request bean, send its Gson JSON encrypted with
 * DesEcbCompatiblePhpUtil to a ShopAPI call through RxManager, and handle the reply in onNext.
 * There the reply is decrypted with the same key and parsed into a BaseBean envelope. The fixed
 * account-status message clears the saved user and opens login before any code is checked. The
 * list methods feed the view, the detail method starts another activity, and the actions ask the
 * view to refresh.
 */
package com.teldelor.search.ui.presenter;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.OrderListBean;
import com.teldelor.search.bean.OrderType;
import com.teldelor.search.bean.RequestOrder;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.sticker.OrderDetail;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.MyOrderDetailActivity;
import com.teldelor.search.ui.activity.OrderListActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.OrderListContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.List;

public class OrderListPresenter extends BasePresenter<OrderListActivity> implements OrderListContract.IOrderListPresenter{
    /**
     * The type parameter is final because the observer passes the same value back to
     * setOrderListRv, so the view knows which list the rows belong to.
     */
    @Override
    public void getOrderList(final String type) {
        // Paired with hidePro inside onNext, which runs only when a reply arrives while the view
        // is still attached.
        getView().showPro();
        final Gson gson = new Gson();
        final OrderType orderType = new OrderType();
        orderType.setType(type);

        RxManager rxManager = new RxManager();
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").getOrderList(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(orderType), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>(){
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()){
                            LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                            Type listType = new TypeToken<BaseBean<List<OrderListBean>>>() {
                            }.getType();
                            // Progress is hidden before decryption and parsing, so it goes away
                            // even when the reply turns out to be an error.
                            getView().hidePro();
                            // The envelope's data is parsed as a List of OrderListBean through the
                            // TypeToken above; example outcomes: code 1 fills the list silently,
                            // code 3 fills it and then toasts msg, any other code only toasts.
                            BaseBean<List<OrderListBean>> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), listType);
                            if ("账号异常".equals(baseBean.msg)){
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                if (baseBean.getCode() == 1){
                                    List<OrderListBean> orderListBeen = baseBean.getData();
                                    if (isViewAttached()){
                                        getView().setOrderListRv(orderListBeen, type);
                                    }

                                } else if (baseBean.getCode() == 3){
                                    // Code 3 carries a usable list plus a message, so both are
                                    // shown: the rows first, then the toast.
                                    List<OrderListBean> orderListBeen = baseBean.getData();
                                    if (isViewAttached()){
                                        getView().setOrderListRv(orderListBeen, type);
                                    }
                                    Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one order's full detail and, on code 1, opens MyOrderDetailActivity with it instead
     * of handing it to this view.
     */
    @Override
    public void getOrderDetail(String order_id) {
        getView().showPro();
        final Gson gson = new Gson();
        RequestOrder requestOrder = new RequestOrder();
        requestOrder.setOrder_id(order_id);

        RxManager rxManager = new RxManager();
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").getOrderDetail(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestOrder), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>(){
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()){
                            getView().hidePro();
                            LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                            Type type = new TypeToken<BaseBean<OrderDetail>>() {
                            }.getType();
                            // Parsed into OrderDetail; a failed reply shows msg and the detail
                            // screen is not opened.
                            BaseBean<OrderDetail> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                            if ("账号异常".equals(baseBean.msg)){
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                if (baseBean.getCode() == 1){
                                    OrderDetail orderDetail = baseBean.getData();
                                    // The activity returned by getView serves as the Context for
                                    // the intent. The detail object travels as the "orderDetail"
                                    // extra, so the detail screen must read it under that exact
                                    // key.
                                    Intent intent = new Intent(getView(), MyOrderDetailActivity.class);
                                    intent.putExtra("orderDetail", orderDetail);
                                    ActivityUtils.startActivity(intent);
                                } else {
                                    Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Cancels one order; on code 1 the view reloads its list through refreshList and shows a fixed
     * success toast, otherwise it toasts the server's msg.
     */
    @Override
    public void cancelOrder(String order_id){
        getView().showPro();
        final Gson gson = new Gson();
        RequestOrder requestOrder = new RequestOrder();
        requestOrder.setOrder_id(order_id);

        RxManager rxManager = new RxManager();
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").cancelOrder(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestOrder), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>(){
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()){
                            getView().hidePro();
                            LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                            // Only code and msg are read from this reply, so Object as the data
                            // type lets Gson accept whatever data the server sends.
                            Type type = new TypeToken<BaseBean<Object>>() {
                            }.getType();
                            BaseBean<Object> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                            if ("账号异常".equals(baseBean.msg)){
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                if (baseBean.getCode() == 1){
                                    if (isViewAttached()){
                                        getView().refreshList();
                                        Toast.makeText(getView(), "取消订单成功", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Same request and reply handling as cancelOrder, but sent to saleOrder and with its own
     * success text.
     */
    @Override
    public void saleOrder(String order_id){
        getView().showPro();
        final Gson gson = new Gson();
        RequestOrder requestOrder = new RequestOrder();
        requestOrder.setOrder_id(order_id);

        RxManager rxManager = new RxManager();
        // Logs the encrypted request body; the same encryption runs again to build the actual
        // call.
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestOrder), "CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").saleOrder(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestOrder), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>(){
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()){
                            getView().hidePro();
                            LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                            Type type = new TypeToken<BaseBean<Object>>() {
                            }.getType();
                            BaseBean<Object> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                            if ("账号异常".equals(baseBean.msg)){
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                if (baseBean.getCode() == 1){
                                    if (isViewAttached()){
                                        getView().refreshList();
                                        Toast.makeText(getView(), "申请售后成功", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as cancelOrder against finishOrder; on success the list is reloaded so it shows
     * the server's current data.
     */
    @Override
    public void finishOrder(String order_id){
        getView().showPro();
        final Gson gson = new Gson();
        RequestOrder requestOrder = new RequestOrder();
        requestOrder.setOrder_id(order_id);

        RxManager rxManager = new RxManager();
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").finishOrder(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestOrder), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>(){
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()){
                            getView().hidePro();
                            LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                            Type type = new TypeToken<BaseBean<Object>>() {
                            }.getType();
                            BaseBean<Object> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                            // As in the other actions, this message check comes before the code,
                            // so a match always sends the user to login.
                            if ("账号异常".equals(baseBean.msg)){
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                if (baseBean.getCode() == 1){
                                    if (isViewAttached()){
                                        getView().refreshList();
                                        Toast.makeText(getView(), "确认收货成功", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
    }

}
