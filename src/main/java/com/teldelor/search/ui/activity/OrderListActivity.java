/*
 * Lists the user's shop orders for one tab, fetched through OrderListPresenter and shown in a
 * RecyclerView. The tab index in type comes from the launching intent or from a full-screen popup
 * under the title bar, and getListData turns it into a status string for the presenter. The reply
 * arrives in setOrderListRv, which rebuilds the adapter and wires the row actions: opening the
 * detail screen for a result, or confirming cancel, finish and after-sale requests. A RESULT_OK
 * from the detail screen, refreshList and reFresh all reload the current tab.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.OrderListBean;
import com.teldelor.search.ui.adapter.OrderListAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.OrderListContract;
import com.teldelor.search.ui.presenter.OrderListPresenter;
import com.teldelor.search.widget.dialog.IOSCenterDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity<OrderListActivity, OrderListPresenter> implements OrderListContract.IOrderList {
    @BindView(R.id.shopping_order_list_rv)
    RecyclerView shopping_order_list_rv;
    /**
     * Current tab index; values 0–4 match the constants below and the row positions in
     * mSelectList.
     */
    private int type;
    public static final int ALL_ORDER = 0;
    public static final int PAY_ORDER = 1;
    public static final int SEND_ORDER = 2;
    public static final int REFU_ORDER = 3;
    public static final int SALE_ORDER = 4;
    /**
     * Not a tab: this is the request code for the order detail screen, checked in
     * onActivityResult.
     */
    public static final int REF_ORDER = 5;
    private PopupWindow selectPopWindow;
    @BindView(R.id.order_tile_tv)
    TextView order_tile_tv;
    private List<String> mList = new ArrayList<>();
    private List<String> mPayList = new ArrayList<>();
    private List<String> mSendList = new ArrayList<>();
    private List<String> mSaleList = new ArrayList<>();
    @BindView(R.id.order_list_title)
    RelativeLayout order_list_title;
    private OrderListAdapter orderListAdapter;
    private List<String> mSelectList = new ArrayList<>();
    /**
     * Backing list handed to each new OrderListAdapter; it is cleared before every fetch and
     * refilled from each reply.
     */
    private List<OrderListBean> mOrderListBeanList = new ArrayList<>();


    @Override
    protected void setControl() {
        setLeftIcon();
        setPullHead();
        iniPopupWindow();
    }

    @Override
    protected void initData() {
        // Without the extra, type is 999, which no case in getListData matches, so nothing loads
        // until a tab is picked in the popup.
        type = getIntent().getIntExtra("type", 999);
        // Row order must match ALL_ORDER..SALE_ORDER, because a tapped row's position is used
        // directly as type.
        mSelectList.add("所有订单");
        mSelectList.add("待支付订单");
        mSelectList.add("待收货订单");
        mSelectList.add("退款订单");
        mSelectList.add("售后订单");
        shopping_order_list_rv.setLayoutManager(new LinearLayoutManager(this));
        // Tapping the title shows the filter popup anchored below the title bar.
        order_tile_tv.setOnClickListener(view -> selectPopWindow.showAsDropDown(order_list_title));
        getListData(type);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void reFresh() {
        super.reFresh();
        getListData(type);
    }

    /**
     * Maps the tab to the status string sent to the presenter; the refund and after-sale tabs send
     * "4" and "3", not their own indexes. ALL_ORDER leaves the title to setOrderListRv, which sets
     * it on status "0". Any other type still clears the list but requests nothing.
     */
    void getListData(int type) {
        mOrderListBeanList.clear();
        switch (type) {
            case ALL_ORDER:
                LogUtils.d("");
                mPresenter.getOrderList("0");
                break;
            case PAY_ORDER:
                order_tile_tv.setText("待支付订单");
                mPresenter.getOrderList("1");
                break;
            case SEND_ORDER:
                order_tile_tv.setText("待收货订单");
                mPresenter.getOrderList("2");
                break;
            case REFU_ORDER:
                order_tile_tv.setText("退款订单");
                mPresenter.getOrderList("4");
                break;
            case SALE_ORDER:
                order_tile_tv.setText("售后订单");
                mPresenter.getOrderList("3");
                break;
        }
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen started with REF_ORDER reloads the tab; other
        // results are ignored.
        if (requestCode == REF_ORDER && resultCode == RESULT_OK) {
            getListData(type);
        }
    }

    /**
     * Builds the filter popup; its rows come from mSelectList, and each tap switches the tab and
     * closes the popup.
     */
    private void iniPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.layout_pop_my_order_detail, null, true);
        RecyclerView selectRv = view.findViewById(R.id.my_order_select_rv);
        selectPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        selectPopWindow.setFocusable(true);
        selectRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        CommonAdapter commonAdapter = new CommonAdapter<String>(getApplicationContext(), R.layout.item_my_order_select, mSelectList) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                TextView selectView = holder.getView(R.id.item_order_select);
                selectView.setText(s);
                selectView.setOnClickListener(v -> {
                    // Assigns and fetches in one step: tapping the fourth row sets type to 3
                    // (REFU_ORDER), which requests status "4".
                    getListData(type = position);
                    selectPopWindow.dismiss();
                });
            }
        };
        selectRv.setAdapter(commonAdapter);
        //点击外面的控件也可以使得PopUpWindow dismiss
        selectPopWindow.setOutsideTouchable(true);
        selectPopWindow.setFocusable(true);
        // A background drawable is set together with outside-touchable; being transparent, it
        // leaves the popup's own layout visible.
        ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
        selectPopWindow.setBackgroundDrawable(cd);

        // Touches that reach the popup's root, meaning no row took them, close the popup;
        // returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (selectPopWindow != null && selectPopWindow.isShowing()) {
                    selectPopWindow.dismiss();
                }
                return false;
            }
        });
    }

    @Override
    public void setOrderListRv(List<OrderListBean> listBeanList, String status) {
        mOrderListBeanList.clear();
        mOrderListBeanList.addAll(listBeanList);
        switch (status) {
            case "0":
                order_tile_tv.setText("所有订单");
                break;
            case "1":
                order_tile_tv.setText("待支付订单");
                break;
            case "2":
                order_tile_tv.setText("待收货订单");
                break;
            case "3":
                order_tile_tv.setText("售后订单");
                break;
        }
        // A new adapter and click handler are created on every response instead of the existing
        // adapter being updated.
        orderListAdapter = new OrderListAdapter(this, R.layout.item_order_list, mOrderListBeanList);
        shopping_order_list_rv.setAdapter(orderListAdapter);
        orderListAdapter.setOnItemClick(new OrderListAdapter.OnItemClick() {
            @Override
            public void onItemClick(OrderListBean orderInfo, boolean isPay) {
                Intent intent = new Intent(OrderListActivity.this, MyOrderDetailActivity.class);
                intent.putExtra("id", orderInfo.getOrder_id());
                intent.putExtra("isPay", isPay);
                // Started for a result with REF_ORDER, so a RESULT_OK from the detail screen
                // triggers a reload.
                ActivityUtils.startActivityForResult(OrderListActivity.this, intent, REF_ORDER);
            }


            @Override
            public void onCancelOrder(OrderListBean orderInfo) {
                // Each confirm dialog does nothing on cancel and passes the order id to the
                // presenter on OK.
                new IOSCenterDialog(OrderListActivity.this).builder()
                        .setTitle("您是否确定要取消订单？?").isCancel(true)
                        .setOnCancelClick(view -> {

                        })
                        .setOnOkClick(view -> mPresenter.cancelOrder(orderInfo.getOrder_id())).show();
            }

            @Override
            public void onFinishOrder(OrderListBean orderInfo) {
                new IOSCenterDialog(OrderListActivity.this).builder().setTitle("您是否确定已收到货品？")
                        .isCancel(true)
                        .setOnCancelClick(view -> {

                        })
                        .setOnOkClick(view -> mPresenter.finishOrder(orderInfo.getOrder_id())).show();

            }

            @Override
            public void onSaleOrder(OrderListBean orderInfo) {
                new IOSCenterDialog(OrderListActivity.this).builder().setTitle("您是否确定为此订单申请售后？")
                        .isCancel(true)
                        .setOnCancelClick(view -> {

                        })
                        .setOnOkClick(view -> mPresenter.saleOrder(orderInfo.getOrder_id())).show();
            }

        });
    }


    @Override
    public void refreshList() {
        getListData(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is still null if no list reply arrived before destruction; otherwise its
        // timers are cancelled.
        if (orderListAdapter != null) {
            orderListAdapter.cancelAllTimers();
        }
    }
}
