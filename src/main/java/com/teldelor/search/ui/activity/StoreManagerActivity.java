/*
 * Shows a store's customers and, after a tap on one, that customer's orders, both in lists on one
 * screen. setControl gives each RecyclerView a CommonAdapter over the mCustomList or mOrderList
 * field, then asks the presenter for the customers. The contract callbacks setCustomList and
 * setCustomOrderList refill those same list objects and notify the adapters. Opening the orders
 * hides the customer list and retitles the screen, and onBackPressed undoes that before it lets
 * the activity close, so the two lists act as two pages.
 */
package com.teldelor.search.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.teldelor.search.R;
import com.teldelor.search.bean.CustomBean;
import com.teldelor.search.bean.CustomOrderBean;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.StoreManagerContract;
import com.teldelor.search.ui.presenter.StoreManagerPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺管理: the store's customers, then the orders of one customer
 */
public class StoreManagerActivity extends BaseActivity<StoreManagerActivity, StoreManagerPresenter> implements StoreManagerContract.IStoreManager {
    @BindView(R.id.store_custom_rv)
    RecyclerView store_custom_rv;
    @BindView(R.id.store_order_rv)
    RecyclerView store_order_rv;
    /**
     * These lists are the data the adapters from setControl are built over. They are only cleared
     * and refilled, never replaced, so the adapters always see the current rows.
     */
    private List<CustomBean> mCustomList = new ArrayList<>();
    private List<CustomOrderBean> mOrderList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_store_manager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setControl() {
        setTitle("店铺管理");
        setLeftIcon();
        store_custom_rv.setLayoutManager(new LinearLayoutManager(this));
        store_custom_rv.setAdapter(new CommonAdapter<CustomBean>(this, R.layout.activity_store_manager_item, mCustomList) {
            @Override
            protected void convert(ViewHolder holder, CustomBean bean, int position) {
                holder.setText(R.id.store_item_title, bean.getUser_name());
                holder.setText(R.id.store_item_desc, bean.getUser_phone());
                // The tap passes the customer's user id to the presenter, and the customer's
                // orders come back through setCustomOrderList.
                holder.itemView.setOnClickListener(v -> mPresenter.getOrderList(bean.getUser_id()));
            }
        });
        store_order_rv.setLayoutManager(new LinearLayoutManager(this));
        store_order_rv.setAdapter(new CommonAdapter<CustomOrderBean>(this, R.layout.activity_store_manager_item, mOrderList) {
            @Override
            protected void convert(ViewHolder holder, CustomOrderBean bean, int position) {
                holder.setText(R.id.store_item_title, "订单编号：" + bean.getOrder_ma());
                holder.setText(R.id.store_item_desc, bean.getOrder_addtime() + "  ¥" + bean.getFormatOrder_money());
            }
        });
        // This runs last so that both adapters exist before setCustomList calls getAdapter on the
        // customer list.
        mPresenter.getStoreList();
    }

    @Override
    protected StoreManagerPresenter createPresenter() {
        return new StoreManagerPresenter();
    }

    @Override
    public void setCustomList(List<CustomBean> customs) {
        mCustomList.clear();
        // A null list makes addAll throw NullPointerException, and an empty one leaves the
        // customer list blank.
        mCustomList.addAll(customs);
        store_custom_rv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setCustomOrderList(List<CustomOrderBean> orders) {
        mOrderList.clear();
        mOrderList.addAll(orders);
        store_order_rv.getAdapter().notifyDataSetChanged();
        // Swapping the two lists here turns the screen into the order page, and onBackPressed
        // checks this visibility to undo it.
        store_custom_rv.setVisibility(View.GONE);
        store_order_rv.setVisibility(View.VISIBLE);
        setTitle("客户订单");
    }

    @Override
    public void onBackPressed() {
        // While the order list shows, back returns to the customer list and keeps the activity
        // open. The order rows stay in mOrderList until the next customer is opened.
        if (store_order_rv.getVisibility() == View.VISIBLE) {
            store_order_rv.setVisibility(View.GONE);
            store_custom_rv.setVisibility(View.VISIBLE);
            setTitle("店铺管理");
            return;
        }
        super.onBackPressed();
    }
}
