/*
 * Shows the user's cart, keeps each row's checked state, and turns the checked rows into an order.
 * The presenter loads the list on every onResume and hands it to setShopCartAdapter. Row actions
 * from the adapter (size change, quantity change, delete) go to the presenter, whose replies come
 * back through updateShopCartView, setSizePlant and delView. updateBottomView recomputes the
 * checked total and the select-all box after changes. The checkout button sends that total with
 * the checked cart ids, and the presenter's answer opens OrderDetailActivity through toAccount.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.AccountBean;
import com.teldelor.search.bean.CardBean;
import com.teldelor.search.bean.ShopCartBean;
import com.teldelor.search.bean.SizeBean;
import com.teldelor.search.ui.adapter.ShopCartAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.ShopCartContract;
import com.teldelor.search.ui.presenter.ShopCartPresenter;
import com.teldelor.search.utils.PriceUtils;
import com.teldelor.search.widget.dialog.BottomShopCartDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopCartActivity extends BaseActivity<ShopCartActivity, ShopCartPresenter> implements ShopCartContract.IShopCart {
    @BindView(R.id.shop_cart_rv)
    RecyclerView shop_cart_rv;
    @BindView(R.id.shop_cart_all_cb)
    CheckBox shop_cart_all_cb;
    @BindView(R.id.shop_cart_total_tv)
    TextView shop_cart_total_tv;
    @BindView(R.id.shop_cart_account_tv)
    TextView shop_cart_account_tv;
    /**
     * Shared with the adapter, so every change here must be followed by a notify call.
     */
    private List<ShopCartBean> mShopCartList = new ArrayList<>();
    private ShopCartAdapter shopCartAdapter;
    private BottomShopCartDialog shopCartDialog;
    private List<CardBean> cardBeans;
    /**
     * Sum of the checked rows in cents. updateBottomView rebuilds it and the checkout button reads
     * it.
     */
    private double totalPrice;

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initData() {
        // carts of "buy again" that are checked once the list is shown
        cardBeans = (List<CardBean>) getIntent().getSerializableExtra("cardBeans");
    }

    @Override
    protected void setControl() {
        setTitle("购物车");
        setLeftIcon();
        shopCartAdapter = new ShopCartAdapter(this, R.layout.activity_shop_cart_item, mShopCartList);
        // Hands the "buy again" carts to the adapter before any list has arrived.
        shopCartAdapter.setCardBeans(cardBeans);
        shopCartAdapter.setOnUpdateShopCartItem(new ShopCartAdapter.OnUpdateShopCartItem() {
            @Override
            public void shopUpdatePlant(String goodsId, String id, int position, String sizeId) {
                mPresenter.getShopSelect(goodsId, id, position, sizeId);
            }

            @Override
            public void delPosition(String cart_id, int position) {
                mPresenter.delShopCard(cart_id, position);
            }

            @Override
            public void onUpdateShopCartItem(String size_id, String id, String goodsId, String num, int position) {
                mPresenter.updateShopCart(size_id, id, goodsId, num, position);
            }

            @Override
            public void updateBotView() {
                updateBottomView();
            }
        });
        shop_cart_rv.setLayoutManager(new LinearLayoutManager(this));
        shop_cart_rv.setAdapter(shopCartAdapter);
        // Copies the box's new state to every row, then redraws the rows and the totals.
        shop_cart_all_cb.setOnClickListener(v -> {
            for (ShopCartBean bean : mShopCartList) {
                bean.setChecked(shop_cart_all_cb.isChecked());
            }
            shopCartAdapter.notifyDataSetChanged();
            updateBottomView();
        });
        shop_cart_account_tv.setOnClickListener(v -> {
            List<String> cartIds = new ArrayList<>();
            for (ShopCartBean bean : mShopCartList) {
                if (bean.isChecked()) cartIds.add(bean.getCart_id());
            }
            if (cartIds.size() == 0) {
                Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
                return;
            }
            // The cast drops any fraction: a total of 3998.0 cents goes out as "3998".
            mPresenter.getGoodHasPresent(String.valueOf((long) totalPrice), cartIds);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the cart after the user returns from other screens.
        mPresenter.getShopCartList();
    }

    @Override
    protected ShopCartPresenter createPresenter() {
        return new ShopCartPresenter();
    }

    @Override
    public void setShopCartAdapter(List<ShopCartBean> shopCartBeans) {
        mShopCartList.clear();
        // A null list from the presenter leaves the cart empty.
        if (shopCartBeans != null) mShopCartList.addAll(shopCartBeans);
        shopCartAdapter.notifyDataSetChanged();
        updateBottomView();
    }

    @Override
    public void delView(int position) {
        // position must still index mShopCartList. The full notify rebinds the rows whose
        // positions moved up.
        mShopCartList.remove(position);
        shopCartAdapter.notifyDataSetChanged();
        updateBottomView();
    }

    @Override
    public void updateShopCartView(String size_id, String cart_id, String size_name, String num, int position) {
        ShopCartBean bean = mShopCartList.get(position);
        // An empty size_id means only the quantity changed, so the current size is kept.
        if (!TextUtils.isEmpty(size_id)) {
            bean.setCart_size_id(size_id);
            bean.setSize_name(size_name);
        }
        bean.setCart_goods_num(num);
        shopCartAdapter.notifyItemChanged(position);
        // Closes the size dialog if setSizePlant opened one.
        if (shopCartDialog != null) shopCartDialog.dismiss();
    }

    @Override
    public void setSizePlant(SizeBean sizeBeans, String cartId, int position, String sizeId) {
        // A new dialog is built each time. The field keeps the latest one so updateShopCartView
        // can dismiss it.
        shopCartDialog = new BottomShopCartDialog(this);
        shopCartDialog.setSizeBean(cartId, sizeBeans, position, sizeId);
        shopCartDialog.setOnUpDateItem((cart_id, size_id, size_name, pos) ->
                mPresenter.updateShopCart(size_id, cart_id, size_name, mShopCartList.get(pos).getCart_goods_num(), pos));
        shopCartDialog.show();
    }

    // total of the checked carts, in cents like the server prices
    public void updateBottomView() {
        totalPrice = 0;
        // An empty cart starts as false, which leaves select-all unchecked; any unchecked row also
        // clears it.
        boolean allChecked = mShopCartList.size() != 0;
        for (ShopCartBean bean : mShopCartList) {
            if (bean.isChecked()) {
                // Example: price "1999" and quantity "2" add 3998 cents, which is shown as 39.98.
                totalPrice += Double.valueOf(bean.getGoods().getRealGoods_newprice()) * Integer.valueOf(bean.getCart_goods_num());
            } else {
                allChecked = false;
            }
        }
        shop_cart_all_cb.setChecked(allChecked);
        shop_cart_total_tv.setText("合计：¥" + PriceUtils.formatPrice(totalPrice / 100, false));
    }

    @Override
    public void toAccount(AccountBean bean) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("account", bean);
        ActivityUtils.startActivity(intent);
    }
}
