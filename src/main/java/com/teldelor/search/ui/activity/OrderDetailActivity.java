/*
 * Shows an order confirmation built from the AccountBean passed in under "account", lets the user
 * pick an address and a coupon on two screens that return a result, and submits payment. initData
 * reads the bean and seeds the address and postage, setControl wires the views and draws the first
 * state, and onActivityResult takes in the picked address or coupon and redraws the price. The pay
 * button asks the presenter for pay info, which comes back through toPay; after the payment
 * callback the presenter is asked for the order status.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.teldelor.search.R;
import com.teldelor.search.bean.AccountBean;
import com.teldelor.search.bean.AddressBean;
import com.teldelor.search.bean.CouponBean;
import com.teldelor.search.bean.OrderPayInfo;
import com.teldelor.search.ui.adapter.OrderDetailAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.OrderDetailContract;
import com.teldelor.search.ui.presenter.OrderDetailPresenter;
import com.teldelor.search.utils.PriceUtils;

import wxpay.WxPayStandIn;

/**
 * 确认订单
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailActivity, OrderDetailPresenter> implements OrderDetailContract.IOrderDetail {
    @BindView(R.id.shop_detail_rv)
    RecyclerView shop_detail_rv;
    @BindView(R.id.shopCartTotalPrice)
    TextView shopCartTotalPrice;
    @BindView(R.id.order_account_num)
    TextView order_account_num;
    @BindView(R.id.shop_cart_total_account)
    TextView shop_cart_total_account;
    private TextView order_address_tv, order_coupon_tv, order_postage_tv;
    /**
     * Request codes that tell onActivityResult which picker returned.
     */
    private static final int ADDRESS_CODE = 1;
    private static final int COUPON_CODE = 2;
    private AccountBean mAccountBean;
    private AddressBean mAddressBean;
    private CouponBean mCouponBean;
    /**
     * Postage in cents, as a string. It starts as the account's real postage and is replaced by
     * the chosen address's area postage.
     */
    private String mPostage;

    @Override
    protected int initContentView() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initData() {
        // ShopCartActivity.toAccount and ShopDetailActivity.toShopOrder both put the bean under
        // this key.
        mAccountBean = (AccountBean) getIntent().getSerializableExtra("account");
        // The account may arrive without an address. In that case showAddress shows the prompt and
        // the pay button refuses to go on.
        mAddressBean = mAccountBean.getAddress();
        mPostage = mAccountBean.getRealPostage();
    }

    @Override
    protected void setControl() {
        setTitle("确认订单");
        setLeftIcon();
        order_address_tv = findViewById(R.id.order_address_tv);
        order_coupon_tv = findViewById(R.id.order_coupon_tv);
        order_postage_tv = findViewById(R.id.order_postage_tv);
        shop_detail_rv.setLayoutManager(new LinearLayoutManager(this));
        shop_detail_rv.setAdapter(new OrderDetailAdapter(this, R.layout.activity_order_detail_item, mAccountBean.getGoods()));
        order_account_num.setText("共" + mAccountBean.getBuy_num() + "件");
        order_address_tv.setOnClickListener(v -> startActivityForResult(new Intent(this, AddressManagerActivity.class), ADDRESS_CODE));
        order_coupon_tv.setOnClickListener(v -> {
            Intent intent = new Intent(this, CouponActivity.class);
            // The coupon screen receives the goods sum under "price".
            intent.putExtra("price", mAccountBean.getBuy_sum());
            startActivityForResult(intent, COUPON_CODE);
        });
        shop_cart_total_account.setOnClickListener(v -> {
            // Payment needs an address id, so nothing is sent until one is chosen.
            if (mAddressBean == null) {
                Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                return;
            }
            // With no coupon chosen, both coupon ids go out as empty strings.
            mPresenter.getPayInfo(mAccountBean.getOrder_id(), "", mAddressBean.getAddress_id(), mPostage, "1",
                    mCouponBean == null ? "" : mCouponBean.getCoupon_id(), mCouponBean == null ? "" : mCouponBean.getUser_coupon_id());
        });
        // Draws the first address line and totals once the listeners are in place.
        showAddress();
        showPrice();
    }

    private void showAddress() {
        if (mAddressBean == null) {
            order_address_tv.setText("请选择收货地址");
        } else {
            order_address_tv.setText(mAddressBean.getAddress_name() + "  " + mAddressBean.getAddress_phone() + "\n"
                    + mAddressBean.getProvince() + mAddressBean.getCity() + mAddressBean.getArea() + mAddressBean.getAddress_desc());
        }
    }

    // prices are cents: sum + postage - coupon
    private void showPrice() {
        // A missing coupon, or an empty subtract value, counts as zero off.
        double subtract = mCouponBean == null || TextUtils.isEmpty(mCouponBean.getCoupon_subtract()) ? 0 : Double.valueOf(mCouponBean.getCoupon_subtract());
        // Example: sum "10000", postage "800" and subtract "1500" give 10000 + 800 - 1500 = 9300
        // cents, which is passed to formatPrice as 93.0.
        double total = Double.valueOf(mAccountBean.getBuy_sum()) + Double.valueOf(mPostage) - subtract;
        order_coupon_tv.setText(mCouponBean == null ? "优惠券：请选择" : "优惠券：-¥" + mCouponBean.getFormatSubtract());
        order_postage_tv.setText("运费：¥" + PriceUtils.formatPrice(Double.valueOf(mPostage) / 100, false));
        // Clamped at zero, so a coupon larger than sum plus postage shows 0 instead of a negative
        // total.
        shopCartTotalPrice.setText("合计：¥" + PriceUtils.formatPrice(Math.max(total, 0) / 100, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves the current address, postage and
        // coupon unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == ADDRESS_CODE) {
            mAddressBean = (AddressBean) data.getSerializableExtra("address");
            // An address with no area postage sets postage to "0". This keeps Double.valueOf in
            // showPrice from failing on an empty string.
            mPostage = TextUtils.isEmpty(mAddressBean.getArea_postage()) ? "0" : mAddressBean.getArea_postage();
            showAddress();
        } else if (requestCode == COUPON_CODE) {
            mCouponBean = (CouponBean) data.getSerializableExtra("couponBean");
        }
        // Redraws after either picker, since both the address (through postage) and the coupon
        // change the total.
        showPrice();
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void toPay(OrderPayInfo bean) {
        // The order status is fetched whether or not the payment completed, so the outcome is
        // checked with the server.
        WxPayStandIn.pay(bean.getPrepayid(), paid -> {
            if (!paid) Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
            mPresenter.getOrderStatus(mAccountBean.getOrder_id());
        });
    }
}
