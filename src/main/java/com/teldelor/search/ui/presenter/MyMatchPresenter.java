/*
 * Loads the MyMatchActivity list. It shows a progress view, calls MatchAPI.getMyMatch with no
 * request body, and parses the decrypted reply into a list of MatchDeatailListBean. The same
 * account marker check as in the other match presenters clears the stored user and sends the user
 * to login. Code 1 hands the list to setMyMatchList, and other codes toast the message.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.MatchAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.MyMatchActivity;
import com.teldelor.search.ui.adapter.MatchDeatailListBean;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.MyMatchContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.List;

public class MyMatchPresenter extends BasePresenter<MyMatchActivity> implements MyMatchContract.IMyMatchPresenter {
    @Override
    public void getMyMatch() {
        getView().showPro();
        Gson gson = new Gson();

        RxManager rxManager = new RxManager();

        // No bean is built or encrypted here, since getMyMatch takes no arguments.
        rxManager.setDefaultObservable(RetrofitManager.createApi(MatchAPI.class, "http://search.example")
                .getMyMatch()).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                // If the view has detached, nothing runs, and the progress view shown above is not
                // hidden by this callback.
                if (isViewAttached()) {
                    LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                    Type type = new TypeToken<BaseBean<List<MatchDeatailListBean>>>() {
                    }.getType();
                    BaseBean<List<MatchDeatailListBean>> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                    // hidePro comes before the marker check, so the spinner is hidden on every
                    // attached path, including the return to login.
                    getView().hidePro();
                    if ("账号异常".equals(baseBean.msg)) {
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    switch (baseBean.code) {
                        case 1:
                            List<MatchDeatailListBean> data = baseBean.getData();
                            // The list is passed on as parsed, null included.
                            getView().setMyMatchList(data);
                            break;
                        case 0:
                        default:
                            Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });

    }
}
