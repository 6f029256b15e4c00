/*
 * Searches goods by typed text, by a tapped hot tag or by a saved history entry, and routes all
 * three to SearchPresenter.getSearchList. Results come back through the ISearch callbacks.
 * setHotTag fills the tag flow and the input hint. toSearchDetail records the keyword in history
 * and opens SearchDetailActivity with the goods list. History lives in historyList, is drawn by
 * commonAdapter, and is written to SharedPrefUtil under "search_history"/"search_list" after each
 * change. setHistory shows the header only while history has entries.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.HotTagBean;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.SearchContract;
import com.teldelor.search.ui.presenter.SearchPresenter;
import com.teldelor.search.utils.SharedPrefUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchActivity, SearchPresenter> implements SearchContract.ISearch {
    @BindView(R.id.search_tfl)
    TagFlowLayout search_tfl;
    @BindView(R.id.search_cancel)
    TextView search_cancel;
    @BindView(R.id.history_search)
    TextView history_search;
    @BindView(R.id.search_rv)
    RecyclerView search_rv;
    @BindView(R.id.brand_shop_search_et)
    EditText brand_shop_search_et;
    /**
     * Replaced in initData by the stored list. The adapter and the click lambdas read this field,
     * and the newest keyword sits at index 0.
     */
    private List<String> historyList = new ArrayList<>();
    private CommonAdapter commonAdapter;

    @Override
    protected void setControl() {

        search_cancel.setOnClickListener(v -> finish());
        brand_shop_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false lets the
                // editor's default handling still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.getSearchList(brand_shop_search_et.getText().toString());
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

        mPresenter.getHot();


        // The stored list replaces the empty initial one before the adapter is built, so the
        // adapter is created over the loaded history.
        historyList = SharedPrefUtil.getDataList("search_history", "search_list");
        setHistory(historyList);
        search_rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        commonAdapter = new CommonAdapter(getApplicationContext(), R.layout.item_search_history, historyList) {

            @Override
            protected void convert(ViewHolder holder, Object item, int position) {
                TextView textView = holder.getView(R.id.search_text_tv);
                TextView clear_history = holder.getView(R.id.clear_history);
                ImageView search_his_del = holder.getView(R.id.search_his_del);
                textView.setText(historyList.get(position));
                textView.setOnClickListener(v -> mPresenter.getSearchList(historyList.get(position)));
                search_his_del.setOnClickListener(v -> {
                    // Removing one entry saves the shortened list and updates the header before
                    // redrawing.
                    historyList.remove(position);
                    SharedPrefUtil.setDataList("search_history", "search_list", historyList);
                    setHistory(historyList);
                    notifyDataSetChanged();
                });
                // The clear-all control appears only on the last row. For example, with three
                // entries only position 2 shows it.
                if (position == historyList.size() - 1) {
                    clear_history.setVisibility(View.VISIBLE);
                } else {
                    clear_history.setVisibility(View.GONE);
                }
                clear_history.setOnClickListener(v -> {
                    historyList.clear();
                    notifyDataSetChanged();
                    // Stores a new empty list; the in-memory list was emptied separately just
                    // above.
                    SharedPrefUtil.setDataList("search_history", "search_list", new ArrayList<String>());
                    setHistory(historyList);

                });
            }
        };
        search_rv.setAdapter(commonAdapter);
    }


    private void setHistory(List<String> history) {
        // A null list and an empty list both hide the history header.
        if (history != null && history.size() != 0) {
            history_search.setVisibility(View.VISIBLE);
        } else {
            history_search.setVisibility(View.GONE);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void toSearchDetail(List<GoodsBean> goodsBeanList, String key) {
        Intent intent = new Intent(getApplicationContext(), SearchDetailActivity.class);
        // A keyword already in history keeps its old position and nothing is written. A new
        // keyword goes to the front and is saved.
        if (!historyList.contains(key)) {
            historyList.add(0, key);
            commonAdapter.notifyDataSetChanged();
            SharedPrefUtil.setDataList("search_history", "search_list", historyList);

        }
        setHistory(historyList);
        intent.putExtra("key", key);
        // The goods list is cast to Serializable so it can travel in the intent;
        // SearchDetailActivity reads it back under "search_detail".
        intent.putExtra("search_detail", (Serializable) goodsBeanList);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void setHotTag(List<HotTagBean> hotTagBeanList) {
        // The hint names the first hot tag, but only when at least one tag exists.
        if (hotTagBeanList != null && hotTagBeanList.size() != 0) {
            brand_shop_search_et.setHint("大家正在搜：" + hotTagBeanList.get(0).getHotkeys_name());
        }
        LayoutInflater mInflater = LayoutInflater.from(this);

        search_tfl.setAdapter(new TagAdapter<HotTagBean>(hotTagBeanList) {


            @Override
            public View getView(FlowLayout parent, int position, HotTagBean hotTagBean) {
                // Inflating with attachToRoot false leaves it to TagFlowLayout to add the view
                // itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.search_tag_tv, search_tfl, false);
                tv.setText(hotTagBean.getHotkeys_name());

                tv.setOnClickListener(v -> mPresenter.getSearchList(hotTagBean.getHotkeys_name()));
                return tv;
            }
        });

    }
}
