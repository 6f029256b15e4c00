/*
 * Order detail screen. It takes the order id from the intent, preferring the orderDetail extra,
 * loads the detail through the presenter, and shows it in setDataView. Each load rebuilds the
 * bottom buttons from the order status, and every action goes through a confirm dialog before its
 * presenter call. Payment runs toPayInfo, getPayInfo on the presenter, toPay, WxPayStandIn.pay and
 * then getOrderStatus. refreshView marks the result OK and reloads, and toShopCart opens
 * ShopCartActivity with the cart entries it is given.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.AddressBean;
import com.teldelor.search.bean.BugAgainBean;
import com.teldelor.search.bean.CardBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.OrderPayInfo;
import com.teldelor.search.bean.sticker.OrderDetail;
import com.teldelor.search.ui.adapter.MyOrderDetailAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.MyOrderDetailContract;
import com.teldelor.search.ui.presenter.MyOrderDetailPresenter;
import com.teldelor.search.widget.dialog.IOSCenterDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import wxpay.WxPayStandIn;

/**
 * 订单详情
 */
public class MyOrderDetailActivity extends BaseActivity<MyOrderDetailActivity, MyOrderDetailPresenter> implements MyOrderDetailContract.IMyOrderDetail {
    @BindView(R.id.shop_detail_rv)
    RecyclerView shop_detail_rv;
    @BindView(R.id.order_detail_bot_tv1)
    TextView order_detail_bot_tv1;
    @BindView(R.id.order_detail_bot_tv2)
    TextView order_detail_bot_tv2;
    @BindView(R.id.shopCartTotalPrice)
    TextView shopCartTotalPrice;
    @BindView(R.id.order_detail_num)
    TextView order_detail_num;
    /**
     * This view is looked up with findViewById in setControl instead of being bound by annotation.
     */
    private TextView order_detail_address;
    private List<GoodsBean> mGoodsList = new ArrayList<>();
    private MyOrderDetailAdapter myOrderDetailAdapter;
    /**
     * mOrderDetail is null until the first setDataView, and toPayInfo reads it, so payment can
     * start only after a load.
     */
    private OrderDetail mOrderDetail;
    private String mOrderId;
    /**
     * isPay is set from the extra so that payment starts right after the first load of an unpaid
     * order.
     */
    private boolean isPay;

    @Override
    protected int initContentView() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("id");
        isPay = getIntent().getBooleanExtra("isPay", false);
        OrderDetail orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");
        // When the orderDetail extra is present, its order id replaces the one from the id extra.
        if (orderDetail != null) {
            mOrderId = orderDetail.getOrder_id();
        }
    }

    @Override
    protected void setControl() {
        setTitle("订单详情");
        setLeftIcon();
        order_detail_address = findViewById(R.id.order_detail_address);
        myOrderDetailAdapter = new MyOrderDetailAdapter(this, R.layout.activity_my_order_detail_item, mGoodsList);
        shop_detail_rv.setLayoutManager(new LinearLayoutManager(this));
        shop_detail_rv.setAdapter(myOrderDetailAdapter);
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    protected MyOrderDetailPresenter createPresenter() {
        return new MyOrderDetailPresenter();
    }

    @Override
    public void refreshView() {
        // RESULT_OK tells the calling screen that this order has changed and should be refreshed.
        setResult(RESULT_OK);
        mPresenter.getOrderDetail(mOrderId);
    }

    @Override
    public void setDataView(OrderDetail bean) {
        mOrderDetail = bean;
        order_detail_num.setText("订单编号：" + bean.getOrder_ma());
        shopCartTotalPrice.setText("实付：¥" + bean.getFormatAllMoney());
        AddressBean address = bean.getAddress();
        if (address != null) {
            order_detail_address.setText(address.getAddress_name() + "  " + address.getAddress_phone() + "\n"
                    + address.getProvince() + address.getCity() + address.getArea() + address.getAddress_desc());
        }
        mGoodsList.clear();
        // A null goods list leaves the list empty rather than showing items from an earlier load.
        if (bean.getGoods() != null) mGoodsList.addAll(bean.getGoods());
        // Status "5" is passed to the adapter as its comment flag, and the adapter also gets the
        // order id.
        myOrderDetailAdapter.setComment("5".equals(bean.getOrder_status()));
        myOrderDetailAdapter.setOrder_id(bean.getOrder_id());
        myOrderDetailAdapter.notifyDataSetChanged();
        setBottomView(bean.getOrder_status());
        // opened through "去支付" of the order list
        if (isPay && "0".equals(bean.getOrder_status())) {
            // The flag is cleared before paying, so the reload after payment does not start
            // another payment.
            isPay = false;
            toPayInfo();
        }
    }

    private void setBottomView(String status) {
        // Both buttons are reset first because the same views are reused on every reload. Statuses
        // map as follows: "0" shows cancel and pay, "2" confirm receipt, "5" after-sale, "1", "3",
        // "4" and "6" show no button, and anything else, null included, shows buy again.
        order_detail_bot_tv1.setVisibility(View.GONE);
        order_detail_bot_tv2.setVisibility(View.VISIBLE);
        if ("0".equals(status)) {
            order_detail_bot_tv1.setVisibility(View.VISIBLE);
            order_detail_bot_tv1.setText("取消订单");
            // Each load sets a new listener, replacing the one from the previous status.
            order_detail_bot_tv1.setOnClickListener(v -> showDialog("您是否确定要取消订单？", () -> mPresenter.cancelOrder(mOrderId)));
            order_detail_bot_tv2.setText("去支付");
            order_detail_bot_tv2.setOnClickListener(v -> toPayInfo());
        } else if ("2".equals(status)) {
            order_detail_bot_tv2.setText("确认收货");
            order_detail_bot_tv2.setOnClickListener(v -> showDialog("您是否确定已收到货品？", () -> mPresenter.finishOrder(mOrderId)));
        } else if ("5".equals(status)) {
            order_detail_bot_tv2.setText("申请售后");
            order_detail_bot_tv2.setOnClickListener(v -> showDialog("您是否确定为此订单申请售后？", () -> mPresenter.saleOrder(mOrderId)));
        } else if ("1".equals(status) || "3".equals(status) || "4".equals(status) || "6".equals(status)) {
            order_detail_bot_tv2.setVisibility(View.GONE);
        } else {
            order_detail_bot_tv2.setText("再次购买");
            order_detail_bot_tv2.setOnClickListener(v -> {
                // The list is built when the button is tapped, from the latest loaded goods,
                // copying each goods id, quantity and size id.
                List<BugAgainBean> bugAgainBeans = new ArrayList<>();
                for (GoodsBean goodsBean : mGoodsList) {
                    BugAgainBean bugAgainBean = new BugAgainBean();
                    bugAgainBean.setGoods_id(goodsBean.getGoods_id());
                    bugAgainBean.setNum(goodsBean.getGoods_num());
                    bugAgainBean.setSize_id(goodsBean.getSize_id());
                    bugAgainBeans.add(bugAgainBean);
                }
                mPresenter.toBuyAgain(bugAgainBeans);
            });
        }
    }

    private void showDialog(String title, Runnable onOk) {
        // Cancel only dismisses the dialog; OK runs the given action.
        new IOSCenterDialog(this).builder().setTitle(title).isCancel(true)
                .setOnCancelClick(view -> {
                })
                .setOnOkClick(view -> onOk.run()).show();
    }

    // pays with the order's own address, postage and coupon
    private void toPayInfo() {
        // A missing coupon is sent as an empty coupon id, while the user coupon id is passed as
        // stored.
        mPresenter.getPayInfo(mOrderDetail.getOrder_id(), mOrderDetail.getOrder_remark(), mOrderDetail.getOrder_address_id(),
                mOrderDetail.getPostage(), mOrderDetail.getOrder_paystyle(),
                mOrderDetail.getCoupon() == null ? "" : mOrderDetail.getCoupon().getCoupon_id(), mOrderDetail.getOrder_user_coupon_id());
    }

    @Override
    public void toShopCart(List<CardBean> cardBeans) {
        Intent intent = new Intent(this, ShopCartActivity.class);
        intent.putExtra("cardBeans", (Serializable) cardBeans);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void toPay(OrderPayInfo bean) {
        // The callback runs whether or not payment completed. Only an unfinished payment shows a
        // toast, and both outcomes set RESULT_OK and ask the presenter for the order status.
        WxPayStandIn.pay(bean.getPrepayid(), paid -> {
            if (!paid) Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            mPresenter.getOrderStatus(mOrderId);
        });
    }
}
