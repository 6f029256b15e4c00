/*
 * Loads the customer list and one customer's orders for StoreManagerActivity through HomeAPI. Both
 * calls follow the same path: build a fresh RxManager and Gson, send the request, then decrypt the
 * Result and parse it into a BaseBean. Code 1 passes the data to the view, code 3 passes an empty
 * list, and any other code shows the server message. An account-error message is checked first: it
 * clears the stored user and opens LoginActivity. The view is the activity itself, so it serves
 * directly as the Context for toasts.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.HomeAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.CustomBean;
import com.teldelor.search.bean.CustomOrderBean;
import com.teldelor.search.bean.RequestUserOrder;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.StoreManagerActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.StoreManagerContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StoreManagerPresenter extends BasePresenter<StoreManagerActivity> implements
        StoreManagerContract.IStoreManagerPresenter {
    @Override
    public void getStoreList() {
        Gson gson = new Gson();
        RxManager rxManager = new RxManager();
        LogUtils.d("ljc");
        rxManager.setDefaultObservable(RetrofitManager.createApi(HomeAPI.class, "http://api.example").getCustomerList()).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()) {
                    // The TypeToken keeps the list element type, so Gson builds CustomBean objects
                    // instead of generic maps.
                    Type type = new TypeToken<BaseBean<List<CustomBean>>>() {}.getType();
                    LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                    BaseBean<List<CustomBean>> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                    // Account flagged by the server: drop the stored user and go back to login
                    if ("账号异常".equals(baseBean.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        // Because getView() is an activity, it is passed straight to Toast, while
                        // the fragment-based presenter has to use getActivity().
                        Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (baseBean.code == 1) {
                        List<CustomBean> customBeans = baseBean.getData();
                        getView().setCustomList(customBeans);
                    } else if (baseBean.code==3){
                        getView().setCustomList(new ArrayList<CustomBean>());
                    }else {
                        Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void getOrderList(String user_id) {
        getView().showPro();
        RequestUserOrder requestUserOrder = new RequestUserOrder();
        requestUserOrder.setUser_id(user_id);
        Gson gson = new Gson();
        RxManager rxManager = new RxManager();
        rxManager.setDefaultObservable(RetrofitManager.createApi(HomeAPI.class, "http://api.example").getCustomerOrderList(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestUserOrder), "CHANGEME"))).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()) {
                    Type type = new TypeToken<BaseBean<List<CustomOrderBean>>>() {}.getType();
                    LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                    BaseBean<List<CustomOrderBean>> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                    // Hiding progress before the account check keeps the indicator from staying up
                    // when the user is sent to login.
                    getView().hidePro();
                    if ("账号异常".equals(baseBean.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (baseBean.code == 1) {
                        List<CustomOrderBean> customOrderBeans = baseBean.getData();
                        getView().setCustomOrderList(customOrderBeans);
                    } else if (baseBean.code==3){
                        // For code 3 an empty order list replaces any orders shown for the
                        // customer picked before.
                        getView().setCustomOrderList(new ArrayList<CustomOrderBean>());
                    }else {
                        Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
