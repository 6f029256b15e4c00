/*
 * Shows the recommendation summary screen. On data initialisation it fetches the recommend list
 * from the home API, decrypts the response text and parses it as a BaseBean wrapping a
 * RecommendListBean. On success it fills the reward text, the success count and a RecyclerView of
 * users. The request, decryption and parsing all run inside the observer callback, so the views
 * are only touched once a response arrives. One specific server message sends the user back to
 * login instead.
 */
package com.teldelor.search.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.HomeAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.RecommendListBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.adapter.RecommendListAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.PriceUtils;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecommendListActivity extends BaseActivity {


    @BindView(R.id.recommend_rv)
    RecyclerView recommendRv;
    @BindView(R.id.award_price)
    TextView award_price;
    @BindView(R.id.recommend_person_tv)
    TextView recommend_person_tv;
    private List<String> recommendList = new ArrayList<>();

    @Override
    protected void setControl() {
        setLeftIcon();
        setTitle("推荐列表");
    }

    @Override
    protected void initData() {
        getRecommendList();
    }

    /**
     * Shows the progress indicator first; hidePro is called in onNext once the body has been
     * parsed.
     */
    public void getRecommendList() {
        showPro();
        Gson gson = new Gson();
        final RxManager rxManager = new RxManager();
        rxManager.setDefaultObservable(RetrofitManager.createApi(HomeAPI.class, "http://api.example").getRecommendList()).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                // The anonymous TypeToken subclass keeps the generic argument, so Gson can build
                // BaseBean<RecommendListBean> rather than a raw BaseBean.
                Type type = new TypeToken<BaseBean<RecommendListBean>>() {
                }.getType();
                BaseBean<RecommendListBean> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                hidePro();
                // This check runs before the code check, so this message clears the stored
                // "userBean" entry under "user" and opens login whatever the code is; the return
                // skips setView and the second toast.
                if ("账号异常".equals(baseBean.msg)) {
                    SharedPrefUtil.clear("user", "userBean");
                    ActivityUtils.startActivity(LoginActivity.class);
                    Toast.makeText(RecommendListActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only code 1 counts as success; any other code just shows the server's msg.
                if (baseBean.code == 1) {
                    setView(baseBean.getData());
                } else {
                    Toast.makeText(RecommendListActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setView(RecommendListBean listBean) {
        // The money value is divided by 100 before formatting, so 1250 becomes 12.5 and is shown
        // between the reward label and the yuan unit.
        award_price.setText("获得奖励：" + PriceUtils.formatPrice(Double.valueOf(listBean.getMoney()) / 100, false) + "元");
        recommend_person_tv.setText("推荐成功：" + listBean.getPerson() + "人");
        // A fresh layout manager and adapter are set on every call, so a repeated request replaces
        // the whole list rather than appending to it.
        recommendRv.setLayoutManager(new LinearLayoutManager(this));
        RecommendListAdapter adapter = new RecommendListAdapter(this, R.layout.item_recommend_list, listBean.getUser());
        recommendRv.setAdapter(adapter);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_recommend_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
