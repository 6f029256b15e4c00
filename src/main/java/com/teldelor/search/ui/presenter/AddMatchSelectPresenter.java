/*
 * Backs the match-selection screen with two independent requests, one for match backgrounds and
 * one for the goods in a given category. Both show the progress indicator, decrypt the Result
 * payload with the fixed key, parse it into a typed BaseBean list, hide the indicator and then
 * branch on code. getMatchGoods has a third outcome, in which code 3 is passed to the view as an
 * empty goods list instead of an error toast.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.MatchAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.MatchBgBean;
import com.teldelor.search.bean.MatchGood;
import com.teldelor.search.bean.RequestMatchGoods;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.AddMatchSelectActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.AddMatchSelectContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddMatchSelectPresenter extends BasePresenter<AddMatchSelectActivity> implements AddMatchSelectContract.IAddMatchSelectPresenter {


    @Override
    public void getMatchBackground() {
        getView().showPro();
        final Gson gson = new Gson();
        RxManager rxManager=new RxManager();
        // The background request takes no body, so only the reply is encrypted.
        rxManager.setDefaultObservable(RetrofitManager.createApi(MatchAPI.class,"http://api.shop.example").getMatchBackground())
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        // Replies that arrive after the activity is detached are ignored before
                        // any view call.
                        if (!isViewAttached()) return;
                        // The payload is decrypted once for logging and once more for parsing.
                        LogUtils.d("devlog",DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                        Type type=new TypeToken<BaseBean<List<MatchBgBean>>>() {}.getType();
                        BaseBean<List<MatchBgBean>> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                        getView().hidePro();
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user","userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (baseBean.code==1){
                            List<MatchBgBean> matchBgBeans=baseBean.getData();
                            getView().setMatchBeanList(matchBgBeans);

                        }else {
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void getMatchGoods(String cateId) {
        getView().showPro();
        final Gson gson = new Gson();
        // The category id is wrapped in a RequestMatchGoods so that Gson serializes it as a JSON
        // object before encryption.
        RequestMatchGoods requestMatchGoods=new RequestMatchGoods();
        RxManager rxManager=new RxManager();
        requestMatchGoods.setCategory_id(cateId);
        LogUtils.d("devlog",gson.toJson(requestMatchGoods));
        LogUtils.d("devlog", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestMatchGoods), "CHANGEME"));
        // The encrypted JSON of that one-field request is the only argument to getMatchList.
        rxManager.setDefaultObservable(RetrofitManager.createApi(MatchAPI.class,"http://api.shop.example").getMatchList(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestMatchGoods), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("devlog",DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                        Type type=new TypeToken<BaseBean<List<MatchGood>>>() {}.getType();
                        BaseBean<List<MatchGood>> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                        getView().hidePro();
                        // A matching msg string clears the saved userBean, opens the login screen,
                        // toasts the message and skips the code branches.
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user","userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Code 1 passes the parsed goods through. Code 3 sends a new empty
                        // ArrayList instead, so the view receives an empty list rather than an
                        // error message. Any other code toasts msg and leaves the list alone.
                        if (baseBean.code==1){
                            List<MatchGood> matchGoods=baseBean.getData();
                        getView().setMatchGoodList(matchGoods);
                        }else if (baseBean.code==3){
                            getView().setMatchGoodList(new ArrayList<MatchGood>());
                        }else {
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
