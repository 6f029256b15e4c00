/*
 * Loads the list for one match for MatchDetailActivity. The match id goes into RequestMatchMate,
 * which is serialized, encrypted and posted through MatchAPI.getMatchMate. The decrypted reply is
 * parsed into a BaseBean holding a list of MatchDeatailListBean. A reply whose message equals a
 * fixed marker string clears the stored user and opens login. Otherwise code 1 fills the adapter
 * and other codes toast the message.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.MatchAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.RequestMatchMate;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.MatchDetailActivity;
import com.teldelor.search.ui.adapter.MatchDeatailListBean;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.MatchDetailContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.List;

public class MatchDetailPresenter extends BasePresenter<MatchDetailActivity> implements MatchDetailContract.IMatchDetailPresenter {
    @Override
    public void getMatchMate(String matchId) {
        // Only match_id is set on the request bean.
        RequestMatchMate requestMatchMate = new RequestMatchMate();
        requestMatchMate.setMatch_id(matchId);
        Gson gson = new Gson();
        RxManager rxManager = new RxManager();
        LogUtils.d("ljc", gson.toJson(requestMatchMate));
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestMatchMate), "CHANGEME"));

        rxManager.setDefaultObservable(RetrofitManager.createApi(MatchAPI.class, "http://search.example")
                .getMatchMate(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestMatchMate), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        // A reply that arrives after the view detached is dropped untouched.
                        if (isViewAttached()) {
                            LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                            Type type = new TypeToken<BaseBean<List<MatchDeatailListBean>>>() {
                            }.getType();
                            BaseBean<List<MatchDeatailListBean>> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                            // The marker check comes before the code switch, so it wins whatever
                            // the code is. It clears the "user"/"userBean" entry written at login,
                            // opens LoginActivity, toasts the message and returns.
                            if ("账号异常".equals(baseBean.msg)) {
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            switch (baseBean.code) {
                                case 1:
                                    List<MatchDeatailListBean> data = baseBean.getData();
                                    // The list reaches the adapter as parsed, with no null or
                                    // empty check here.
                                    getView().setMatchDetailAdapter(data);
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
