/*
 * Shows a list of MatchDeatailListBean items. initData and reFresh both ask MyMatchPresenter for
 * the data, and the contract callback setMyMatchList puts the result into the RecyclerView.
 */
package com.teldelor.search.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.teldelor.search.R;
import com.teldelor.search.ui.adapter.MatchDeatailListBean;
import com.teldelor.search.ui.adapter.MyMatchAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.MyMatchContract;
import com.teldelor.search.ui.presenter.MyMatchPresenter;

import java.util.List;

public class MyMatchActivity extends BaseActivity<MyMatchActivity, MyMatchPresenter> implements MyMatchContract.IMyMatch {

    @BindView(R.id.my_match_rv)
    RecyclerView my_match_rv;

    private MyMatchAdapter myMatchAdapter;

    @Override
    protected void setControl() {
        setTitle("我的搭配");
        setLeftIcon();
        setPullHead();
    }


    @Override
    public void reFresh() {
        super.reFresh();
        // Loads the same request as the first load, after the base class has handled its own
        // refresh work.
        mPresenter.getMyMatch();
    }

    @Override
    protected void initData() {
        mPresenter.getMyMatch();

    }

    @Override
    protected MyMatchPresenter createPresenter() {
        return new MyMatchPresenter();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_match;
    }

    @Override
    public void setMyMatchList(List<MatchDeatailListBean> matchDeatailListBeanList) {
        // Sets a new layout manager and a new adapter on every call, so each refresh replaces the
        // whole list instead of adding to it.
        my_match_rv.setLayoutManager(new LinearLayoutManager(this));
        myMatchAdapter = new MyMatchAdapter(this, R.layout.item_my_match, matchDeatailListBeanList);

        my_match_rv.setAdapter(myMatchAdapter);
    }
}
