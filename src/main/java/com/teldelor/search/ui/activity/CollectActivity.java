/*
 * Shows the user's collected goods in a two-column grid and reloads them from the presenter each
 * time the screen resumes, with the result arriving through setCollectList. The adapter, the click
 * handler and the scroll handler all read the same goodsBeanList instance that setCollectList
 * refills. A tap on an item whose delete flag is set asks the presenter to delete it. Any other
 * tap first clears open delete flags, and opens the goods detail screen only when none were open.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.ui.adapter.CollectAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.CollectContract;
import com.teldelor.search.ui.presenter.CollectPresenter;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity<CollectActivity, CollectPresenter> implements CollectContract.ICollect {
    @BindView(R.id.collect_rv)
    RecyclerView collect_rv;
    private List<String> mCollectList = new ArrayList<>();
    /**
     * Handed to the adapter by reference, so it is refilled in place rather than replaced.
     */
    private List<GoodsBean> goodsBeanList = new ArrayList<>();
    private CollectAdapter collectAdapter;
    /**
     * Set during a tap that closed at least one delete flag, and reset right after it is checked
     * so the next tap starts clear.
     */
    private boolean haveDelete = false;

    @Override
    protected int initContentView() {
        return R.layout.activity_collect;
    }

    @Override
    protected void setControl() {
        setTitle("我的收藏");
        setLeftIcon();
        setPullHead();
        setRvAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData refreshes the list every time the activity returns
        // to the foreground.
        mPresenter.getCollectList();
    }

    private void setRvAdapter() {
        collectAdapter = new CollectAdapter(getApplicationContext(), R.layout.item_search_detail, goodsBeanList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        collect_rv.setLayoutManager(gridLayoutManager);
        collect_rv.setAdapter(collectAdapter);

        collectAdapter.setOnItemClick((i) -> {
            if (goodsBeanList.get(i).isDelete()) {
                mPresenter.deleteCollect(goodsBeanList, i);
            } else {
                // Example: item 2 shows its delete flag and item 0 is tapped; the loop clears item
                // 2 and sets haveDelete, so the tap opens nothing.
                for (GoodsBean goodsBean : goodsBeanList) {
                    if (goodsBean.isDelete()) {
                        haveDelete = true;
                        goodsBean.setDelete(false);
                        collectAdapter.notifyDataSetChanged();
                    }
                }
                if (haveDelete) {
                    haveDelete = false;
                } else {
                    Intent intent = new Intent(getApplicationContext(), ShopDetailActivity.class);
                    intent.putExtra("id", goodsBeanList.get(i).getGoods_id());
                    ActivityUtils.startActivity(intent);
                }
            }
        });

        //滑动时把显示删除的都消失
        collect_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (GoodsBean goodsBean : goodsBeanList) {
                    goodsBean.setDelete(false);
                    collectAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void setCollectList(List<GoodsBean> goodsBeanList) {
        // Cleared and refilled in place because the adapter holds this list; the parameter shadows
        // the field, hence the this prefix.
        this.goodsBeanList.clear();
        LogUtils.d("ljc", goodsBeanList.size());
        this.goodsBeanList.addAll(goodsBeanList);
        collectAdapter.notifyDataSetChanged();

        refList();
    }

    @Override
    public void refList() {
        collectAdapter.notifyDataSetChanged();
    }

    @Override
    public void reFresh() {
        // Runs the same reload that onResume triggers.
        mPresenter.getCollectList();
    }
}
