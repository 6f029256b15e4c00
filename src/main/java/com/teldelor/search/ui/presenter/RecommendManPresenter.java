/*
 * Sends a referrer ID typed on the screen to LoginAPI's bindRecommend call, encrypted like the
 * other requests, and acts on the reply. On code 1 the returned UserBean replaces the saved user,
 * an RxBus event goes out and the view moves to home; any other code shows the server's message.
 */
package com.teldelor.search.ui.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.LoginAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.RecommendManActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.RecommendManContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

public class RecommendManPresenter extends BasePresenter<RecommendManActivity> implements RecommendManContract.IRecommendManPresenter{
    @Override
    public void bindRecommend(String recommend) {
        // TextUtils.isEmpty is true for both null and "", so either shows the prompt toast and
        // returns before progress is shown or a request is made.
        if (TextUtils.isEmpty(recommend)){
            Toast.makeText(getView(), "请输入推荐人的ID", Toast.LENGTH_SHORT).show();
            return;
        }
        getView().showPro();
        UserBean userBean = new UserBean();
        // The referrer ID is sent in the user_num field of a fresh UserBean, which is the request
        // body for bindRecommend.
        userBean.setUser_num(recommend);

        final Gson gson = new Gson();

        RxManager rxManager = new RxManager();
        rxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class, "http://search.example").bindRecommend(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(userBean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>(){
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()){
                            Type type = new TypeToken<BaseBean<UserBean>>() {
                            }.getType();
                            getView().hidePro();
                            BaseBean<UserBean> bean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                            // There is no account-status message check here; any code other than 1
                            // just toasts msg.
                            if (bean.code == 1){
                                UserBean userBean = bean.getData();
                                LogUtils.d("ljc", userBean.getUser_come());
                                // Saved under the same "user"/"userBean" entry that the order
                                // presenters clear on an account error, so later reads of that
                                // entry see the user from this reply.
                                SharedPrefUtil.save("user", "userBean", userBean);
                                // The integer 1111 goes out on the shared RxBus before toHome
                                // runs, so any subscriber listening for it is notified first.
                                RxBus.get().send(1111);
                                getView().toHome();
                            }else {
                                Toast.makeText(getView(), bean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }
}
