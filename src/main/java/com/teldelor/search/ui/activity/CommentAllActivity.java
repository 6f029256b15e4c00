/*
 * Lists all comments for one goods item. initData reads the goods id from the launching intent and
 * asks the presenter for its comments, which come back through setCommentList and are shown one
 * per row.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.CommentDetailBean;
import com.teldelor.search.ui.adapter.CommentAllAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.CommentAllContract;
import com.teldelor.search.ui.presenter.CommentAllPresenter;

import java.util.List;

public class CommentAllActivity extends BaseActivity<CommentAllActivity, CommentAllPresenter> implements CommentAllContract.ICommentAll {
    @BindView(R.id.comment_rv)
    RecyclerView comment_rv;

    private String mGoodsId;

    @Override
    protected int initContentView() {
        return R.layout.activity_comment_all;
    }

    @Override
    protected void setControl() {
        setLeftIcon();
        setPullHead();
        setTitle("商品评论");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null if the intent has no "mGoodsId" extra, and that null is still passed on
            // to the presenter.
            mGoodsId = intent.getStringExtra("mGoodsId");
        }
        LogUtils.d("ljc", mGoodsId);
        mPresenter.getCommentList(mGoodsId);
    }

    @Override
    public void reFresh() {
        super.reFresh();
        // Reloads with the same goods id that initData read.
        mPresenter.getCommentList(mGoodsId);
    }

    @Override
    protected CommentAllPresenter createPresenter() {
        return new CommentAllPresenter();
    }

    @Override
    public void setCommentList(List<CommentDetailBean> commentDetailBeanList) {
        // A new layout manager and adapter are built on every call, so each refresh replaces the
        // whole list.
        comment_rv.setLayoutManager(new LinearLayoutManager(this));
        comment_rv.setAdapter(new CommentAllAdapter(this, R.layout.item_shop_detail_comment, commentDetailBeanList));
    }
}
