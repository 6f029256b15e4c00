/*
 * Shows the goods passed in by SearchActivity in a two-column grid, titled with the search keyword
 * and the number of results. initData reads the "search_detail" list and the "key" string from the
 * starting intent. Tapping an item opens ShopDetailActivity with that item's goods id. The cart
 * icon opens ShopCartActivity when a UserBean is stored under "user"/"userBean", and LoginActivity
 * otherwise. showShopCartNum draws the cart badge; it is called once at setup and is also
 * annotated for bus events with code 1115.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.teldelor.mylibrary.rxbus.Subscribe;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.ui.adapter.SearchDetailAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.SearchDetailContract;
import com.teldelor.search.ui.presenter.SearchDetailPresenter;
import com.teldelor.search.utils.SharedPrefUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchDetailActivity extends BaseActivity<SearchDetailActivity, SearchDetailPresenter> implements SearchDetailContract.ISearchDetail {
    @BindView(R.id.search_title)
    TextView search_title;
    @BindView(R.id.search_num)
    TextView search_num;
    @BindView(R.id.common_rv)
    RecyclerView common_rv;
    /**
     * Reassigned in initData to the list from the intent. Item clicks index into whatever list
     * this field holds at the time of the click.
     */
    private List<GoodsBean> mSearchResultBeanList = new ArrayList<>();
    @BindView(R.id.search_detail_shop_cart)
    ImageView search_detail_shop_cart;
    private String key;
    List<String> searchList = new ArrayList<>();

    @Override
    protected void setControl() {

        setPullHead();
        goBack();
        // Fills the cart badge from stored preferences before any bus event arrives.
        showShopCartNum(SharedPrefUtil.getShopCartNum(this));
        common_rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        SearchDetailAdapter searchDetailAdapter =
                new SearchDetailAdapter(getApplicationContext(),
                        R.layout.item_search_detail, mSearchResultBeanList);

        common_rv.setAdapter(searchDetailAdapter);

        search_detail_shop_cart.setOnClickListener(v -> {
            UserBean userBean

                    = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            // A missing stored user is treated as not logged in.
            if (userBean == null) {
                ActivityUtils.startActivity(LoginActivity.class);

            } else {
                ActivityUtils.startActivity(ShopCartActivity.class);

            }
        });
        searchDetailAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getApplicationContext(), ShopDetailActivity.class);
                intent.putExtra("id", mSearchResultBeanList.get(position).getGoods_id());
                ActivityUtils.startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mSearchResultBeanList = (List<GoodsBean>) intent.getSerializableExtra("search_detail");
        key = intent.getStringExtra("key");
        search_title.setText(key);
        // The count is shown with the 件 suffix; for example, 12 results show as 12件.
        search_num.setText(mSearchResultBeanList.size() + "件");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search_detail;
    }

    @Override
    protected SearchDetailPresenter createPresenter() {
        return new SearchDetailPresenter();
    }

    /**
     * Receives bus events with code 1115 and is also called directly from setControl.
     */
    @Subscribe(code = 1115)
    public void showShopCartNum(String num) {
        TextView textView = findViewById(R.id.home_shop_cart_num);
        // The badge is looked up by id on each call, and nothing happens when the current layout
        // has no such view.
        if (textView != null) {
            // Exactly "0" hides the badge but keeps its space (INVISIBLE); any other value makes
            // it visible.
            if ("0".equals(num)) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            textView.setText(num);

        }

    }
}
