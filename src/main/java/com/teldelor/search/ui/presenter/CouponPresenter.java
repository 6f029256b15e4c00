/*
 * Loads coupon lists for CouponActivity in two ways: getCoupon asks for the coupons of one state,
 * and getUseCoupon for those usable at a given price. Both wrap their single value in a request
 * bean, serialize it to JSON, encrypt it with DesEcbCompatiblePhpUtil and send it through ShopAPI.
 * The decrypted reply is parsed into a BaseBean of CouponBean and, on code 1, passed to
 * setCouponList; any other code shows the server's message.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.CouponBean;
import com.teldelor.search.bean.RequestCoupon;
import com.teldelor.search.bean.RequestUserCoupon;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.CouponActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.CouponContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.List;

public class CouponPresenter extends BasePresenter<CouponActivity> implements CouponContract.ICouponPresenter{

    @Override
    public void getCoupon(String state) {
        Gson gson=new Gson();
        getView().showPro();
        LogUtils.d("ljc",state);
        RxManager mRxManager = new RxManager();
        RequestCoupon requestCoupon=new RequestCoupon();
        requestCoupon.setType(state);
        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestCoupon),"CHANGEME"));
        mRxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class,"http://shop-api.example").getCoupon(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestCoupon),"CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()){
                            // The reply is decrypted once for the log and again for parsing below.
                            // There is no account-error check here, so the reply is judged by its
                            // code alone.
                            LogUtils.d("ljc",DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                            getView().hidePro();
                            Type type = new TypeToken<BaseBean<List<CouponBean>>>() {}.getType();
                            BaseBean<List<CouponBean>> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                            if(baseBean.getCode()==1)
                            {
                                List<CouponBean> couponBeans=baseBean.getData();
                                getView().setCouponList(couponBeans);

                            }else
                            {
                                Toast.makeText(getView(), baseBean.msg,Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }

    @Override
    public void getUseCoupon(String price) {
        Gson gson=new Gson();
        getView().showPro();
        RxManager mRxManager = new RxManager();
        RequestUserCoupon requestUserCoupon=new RequestUserCoupon();
        requestUserCoupon.setPrice(price);
        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestUserCoupon),"CHANGEME"));
        mRxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class,"http://shop-api.example").getUseCoupon(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestUserCoupon),"CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()){
                            LogUtils.d("ljc",DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                            getView().hidePro();
                            Type type = new TypeToken<BaseBean<List<CouponBean>>>() {}.getType();
                            BaseBean<List<CouponBean>> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                            // Success feeds the same setCouponList as getCoupon, so the view
                            // cannot tell which request a list came from.
                            if(baseBean.getCode()==1)
                            {
                                List<CouponBean> couponBeans=baseBean.getData();
                                getView().setCouponList(couponBeans);

                            }else
                            {
                                Toast.makeText(getView(), baseBean.msg,Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
}
}
