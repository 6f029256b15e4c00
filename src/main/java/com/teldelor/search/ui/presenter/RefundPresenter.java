/*
 * Drives the refund screen through three requests on ShopAPI. Each method shows the view's
 * progress indicator and subscribes to the call through a new RxManager. The two methods that take
 * input serialise a RequestRefund with Gson and encrypt it with DesEcbCompatiblePhpUtil under a
 * fixed key. Every reply arrives as a Result whose payload is decrypted with that same key and
 * parsed into a BaseBean. A code of 1 counts as success, and other replies show the server's msg
 * in a Toast. Each callback checks isViewAttached first, so a reply that arrives after the view
 * detaches is dropped.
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
import com.teldelor.search.bean.ExpressCompanyBean;
import com.teldelor.search.bean.RefundBean;
import com.teldelor.search.bean.RequestRefund;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.RefundActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.RefundContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.List;

public class RefundPresenter extends BasePresenter<RefundActivity> implements RefundContract.IRefundPresenter{

    /**
     * Requests the refund details for one order, sending only the order id. The view must be
     * attached when this is called, because showPro runs before any attachment check.
     */
    @Override
    public void getRefundDesc(String orderId) {
        Gson gson = new Gson();
        getView().showPro();
        RxManager manager = new RxManager();
        final RequestRefund refundBean = new RequestRefund();
        refundBean.setOrder_id(orderId);
        // This only logs the ciphertext under the "ljc" tag; the request below encrypts the same
        // JSON again rather than reusing this value.
        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(refundBean),"CHANGEME"));
        Observable<Result> refund_desc = RetrofitManager.createApi(ShopAPI.class, "http://api.example").
                getRefundDesc(
                        DesEcbCompatiblePhpUtil.encrypt(gson.toJson(refundBean),"CHANGEME"));

        // Only onNext is overridden here, so errors and completion are left to CallBackObserver's
        // own handling.
        manager.setDefaultObservable(refund_desc).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()){
                    LogUtils.d("ljc",DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                    getView().hidePro();
                    // The anonymous TypeToken subclass keeps the generic argument at runtime, so
                    // Gson builds a RefundBean for data instead of a generic map.
                    Type type = new TypeToken<BaseBean<RefundBean>>(){}.getType();
                    BaseBean<RefundBean> bean= gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                    // hidePro has already run, so the indicator is cleared on both the success and
                    // the error path.
                    if (bean.getCode() == 1){
                        RefundBean data = bean.getData();
                        getView().setDataView(data);
                    }else {
                        Toast.makeText(getView(),bean.msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Submits the return details for an order: number goes into order_back and company into
     * order_backcompany alongside the order id.
     */
    @Override
    public void uploadRefundDesc(String id, String number, String company) {
        Gson gson = new Gson();
        getView().showPro();
        RxManager manager = new RxManager();
        final RequestRefund refundBean = new RequestRefund();
        refundBean.setOrder_id(id);
        refundBean.setOrder_back(number);
        refundBean.setOrder_backcompany(company);
        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(refundBean),"CHANGEME"));
        Observable<Result> upload_refund = RetrofitManager.createApi(ShopAPI.class, "http://api.example").
                uploadRefund(
                        DesEcbCompatiblePhpUtil.encrypt(gson.toJson(refundBean),"CHANGEME"));

        manager.setDefaultObservable(upload_refund).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()){
                    LogUtils.d("ljc",DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                    getView().hidePro();
                    // Object is used as the data type because only code and msg are read from this
                    // reply.
                    Type type = new TypeToken<BaseBean<Object>>(){}.getType();
                    BaseBean<Object> bean= gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                    // On success the view's back() runs first, and then the toast is shown with
                    // the activity as its context.
                    if (bean.getCode() == 1){
                        getView().back();
                        Toast.makeText(getView(),"退款到账可能稍有延迟，请耐心等待",Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getView(),bean.msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Fetches the courier company list; unlike the other methods, it sends no encrypted body, but
     * the reply is still decrypted with the same key.
     */
    @Override
    public void getCompany() {
        getView().showPro();
        Gson gson = new Gson();
        RxManager manager = new RxManager();
        Observable<Result> company_list = RetrofitManager.createApi(ShopAPI.class, "http://api.example").
                getCompany();

        manager.setDefaultObservable(company_list).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()){
                    LogUtils.d("ljc",DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                    if (!isViewAttached()){
                        return;
                    }
                    Type type = new TypeToken<BaseBean<List<ExpressCompanyBean>>>(){}.getType();
                    BaseBean<List<ExpressCompanyBean>> bean= gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                    // Here hidePro runs only after the payload is decrypted and parsed, which is
                    // later than in the other two methods.
                    getView().hidePro();
                    // The account-status text is checked before the code. When msg matches it, the
                    // stored "userBean" entry in "user" is cleared and LoginActivity is started,
                    // whatever the code is.
                    if ("账号异常".equals(bean.msg)) {
                        SharedPrefUtil.clear("user","userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),bean.msg,Toast.LENGTH_SHORT).show();
                    }else if (bean.code == 1){
                        List<ExpressCompanyBean> data = bean.getData();
                        LogUtils.d("ljc",data.size());
                      if (isViewAttached()){
                          getView().setCompany(data);
                      }
                    }else if (bean.code == 3){
                        List<ExpressCompanyBean> data = bean.getData();
                        if (isViewAttached()){
                            getView().setCompany(data);
                        }
                    }else {
                        Toast.makeText(getView(),bean.msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
