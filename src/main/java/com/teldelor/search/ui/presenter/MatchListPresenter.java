/*
 * Pages through the full match list for MatchListFragment. getMatchList skips any page string it
 * has already requested, so clearPage must be called before the same pages are asked for again,
 * for instance when starting over from page "1". Each new page is encrypted and sent through
 * MatchAPI.getAllMatchList. The decrypted list replaces the fragment's list when its first item
 * says page "1", and is appended otherwise. The same account marker message as in the other match
 * presenters clears the stored user and opens login.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.MatchAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.MatchListBean;
import com.teldelor.search.bean.PageBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.MatchListContract;
import com.teldelor.search.ui.fragment.MatchListFragment;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MatchListPresenter extends BasePresenter<MatchListFragment> implements MatchListContract.IMatchListPresenter {

    // pages already asked for, so the same page is not requested twice
    private List<String> mPageList = new ArrayList<>();

    /**
     * Forgets every requested page; until this is called, a page already asked for is not fetched
     * again by this presenter.
     */
    public void clearPage(){
        mPageList.clear();
    }

    @Override
    public void getMatchList(final String page) {
        LogUtils.d("ljc", page);
        // Pages match by exact string, so "1" and "01" count as different. The page is recorded
        // before the request goes out, so one whose request fails stays blocked until clearPage.
        if(mPageList.contains(page)){
            return;
        }
        mPageList.add(page);
        LogUtils.d("ljc", page);
        Gson gson = new Gson();
        PageBean pageBean = new PageBean();
        pageBean.setPage(page);
        RxManager rxManager = new RxManager();
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(pageBean), "CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(MatchAPI.class, "http://search.example")
                .getAllMatchList(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(pageBean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()) {
                            LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                            Type type = new TypeToken<BaseBean<List<MatchListBean>>>() {
                            }.getType();
                            BaseBean<List<MatchListBean>> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                            if ("账号异常".equals(baseBean.msg)) {
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                // The view is a fragment, so its activity serves as the toast
                                // Context.
                                Toast.makeText(getView().getActivity(), baseBean.msg, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            switch (baseBean.code) {
                                case 1:
                                    List<MatchListBean> data = baseBean.getData();
                                    // An empty or missing list leaves the view unchanged, so a
                                    // page past the end adds nothing.
                                    if(data == null || data.size() == 0){
                                        return;
                                    }

                                    // The first item's page field decides, not the requested page.
                                    // "1" replaces the list via setMatchAdapter, and any other
                                    // value appends via setMatchAdapterMore.
                                    if ("1".equals(data.get(0).getPage())) {
                                        getView().setMatchAdapter(data);
                                    } else {
                                        getView().setMatchAdapterMore(data);
                                    }
                                    break;
                                case 0:
                                default:
                                    Toast.makeText(getView().getActivity(), baseBean.msg, Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                });
    }
}
