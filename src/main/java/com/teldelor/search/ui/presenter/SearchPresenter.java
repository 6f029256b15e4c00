/*
 * Runs the search screen's two HomeAPI requests: a keyword search and a fetch of hot tags. Each
 * one shows the progress indicator, subscribes through a new RxManager and, in onNext, decrypts
 * the Result payload with DesEcbCompatiblePhpUtil under a fixed key before Gson parses it into a
 * BaseBean holding a list. Replies are checked first for the account-status message, which clears
 * the stored user and opens LoginActivity. They are then checked for code 1, which hands the list
 * to the view. Any other reply shows msg in a Toast.
 */
package com.teldelor.search.ui.presenter;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.api.HomeAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.HotTagBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.SearchBean;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.SearchActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.SearchContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchActivity> implements SearchContract.ISearchPresenter {

    /**
     * The key is wrapped in a SearchBean, turned into JSON and encrypted as the request body. The
     * same key is also captured by the observer so it can be passed on with the results.
     */
    @Override
    public void getSearchList(final String key) {
        getView().showPro();
        final SearchBean searchBean = new SearchBean();
        searchBean.setKey(key);
        final Gson gson = new Gson();
        RxManager manager = new RxManager();
        Observable<Result> search_list = RetrofitManager.createApi(HomeAPI.class, "http://api.example").
                getSearchList(
                        DesEcbCompatiblePhpUtil.encrypt(gson.toJson(searchBean), "CHANGEME"));

        manager.setDefaultObservable(search_list).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                // If the view has detached, the reply is discarded and hidePro is never called.
                if (isViewAttached()) {
                    // Parsing through a TypeToken keeps the element type, so data holds GoodsBean
                    // objects rather than maps.
                    Type type = new TypeToken<BaseBean<List<GoodsBean>>>() {
                    }.getType();
                    BaseBean<List<GoodsBean>> bean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                    getView().hidePro();
                    // The account-status test runs before the code test, so a match sends the user
                    // to login even when code is 1.
                    if ("账号异常".equals(bean.msg)) {
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(), bean.msg, Toast.LENGTH_SHORT).show();
                    } else if (bean.code == 1) {
                        List<GoodsBean> data = bean.getData();
                        // On success, both the goods list and the original search key go to the
                        // view for the detail screen.
                        getView().toSearchDetail(data, key);
                    } else {
                        Toast.makeText(getView(), bean.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Loads the hot tags with no request body; only the reply goes through decryption, keyed the
     * same way as the search.
     */
    @Override
    public void getHot() {
        getView().showPro();
        Gson gson = new Gson();
        RxManager manager = new RxManager();
        Observable<Result> hot_tags = RetrofitManager.createApi(HomeAPI.class, "http://api.example").
                getHotTag();

        manager.setDefaultObservable(hot_tags).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()) {
                    Type type = new TypeToken<BaseBean<List<HotTagBean>>>() {
                    }.getType();
                    BaseBean<List<HotTagBean>> bean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                    // The indicator is hidden after parsing and before branching, so it is cleared
                    // on all three outcomes.
                    getView().hidePro();
                    if ("账号异常".equals(bean.msg)) {
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(), bean.msg, Toast.LENGTH_SHORT).show();
                    } else if (bean.code == 1) {
                        List<HotTagBean> data = bean.getData();
                        // Only code 1 fills the tags; any other code falls through to the toast,
                        // and no tags are set.
                        getView().setHotTag(data);
                    } else {
                        Toast.makeText(getView(), bean.msg, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }
}
