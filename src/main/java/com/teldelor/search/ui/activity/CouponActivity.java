/*
 * Lists coupons in one of two modes, chosen by the "price" extra of the launching intent. Without
 * a price the user browses their own coupons: the title opens a popup whose three rows pick the
 * coupon type, and tapping a coupon posts 1120 on RxBus and closes the screen. With a price the
 * screen loads the coupons usable for that price, and tapping one returns it to the caller as the
 * result. Loaded coupons arrive through setCouponList into the list the multi-type adapter shares,
 * and mType keeps the last type so reFresh can repeat it.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.CouponBean;
import com.teldelor.search.ui.adapter.CouponDelegate;
import com.teldelor.search.ui.adapter.CouponFullDelegate;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.CouponContract;
import com.teldelor.search.ui.presenter.CouponPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity<CouponActivity, CouponPresenter> implements CouponContract.ICoupon {

    @BindView(R.id.coupon_tile_tv)
    TextView coupon_tile_tv;
    @BindView(R.id.coupon_list_rv)
    RecyclerView coupon_list_rv;
    @BindView(R.id.coupon_list_title)
    RelativeLayout coupon_list_title;
    /**
     * Popup row labels, filled at the end of initData; the popup adapter holds this same list.
     */
    private List<String> mSelectList = new ArrayList<>();
    private List<CouponBean> mCouponList = new ArrayList<>();
    private MultiItemTypeAdapter multiItemTypeAdapter;
    private PopupWindow selectPopWindow;
    /**
     * Selected coupon state sent to the presenter; starts at "0" (我的优惠券, the title's state) and
     * is replaced by the popup row index through getData.
     */
    private String mType = "0";
    /**
     * Null or empty means browsing mode; any other value switches the screen to choosing a coupon
     * for that price.
     */
    private String mPrice;

    @Override
    protected int initContentView() {
        return R.layout.acticity_coupon;
    }

    @Override
    protected void setControl() {
        iniPopupWindow();
        setPullHead();
        setLeftIcon();
        // Each delegate draws the coupons it accepts; the adapter shares mCouponList, which is
        // refilled in place.
        multiItemTypeAdapter = new MultiItemTypeAdapter(this, mCouponList);
        CouponDelegate couponDelegate = new CouponDelegate(this);
        CouponFullDelegate couponFullDelegate = new CouponFullDelegate(this);
        multiItemTypeAdapter.addItemViewDelegate(couponDelegate);
        multiItemTypeAdapter.addItemViewDelegate(couponFullDelegate);
        coupon_list_rv.setLayoutManager(new LinearLayoutManager(this));
        coupon_list_rv.setAdapter(multiItemTypeAdapter);

        multiItemTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Selection mode: the chosen CouponBean is returned under "couponBean" with
                // RESULT_OK, which requires the bean to be Serializable or Parcelable for
                // putExtra.
                if (!TextUtils.isEmpty(mPrice)) {
                    LogUtils.d("ljc", mCouponList.get(position).getCoupon_subtract());
                    Intent intent = new Intent();
                    intent.putExtra("couponBean", mCouponList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Browsing mode sets no result; it posts 1120 on RxBus and closes.
                    RxBus.get().send(1120);
                    finish();
                }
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
        if (intent != null) {
            mPrice = intent.getStringExtra("price");
        }

        // Only browsing mode gets a click listener on the title to open the type popup; selection
        // mode clears the title's drawables instead.
        if (TextUtils.isEmpty(mPrice)) {
            coupon_tile_tv.setText("我的优惠券");
            getData(mType);
            coupon_tile_tv.setOnClickListener((view) -> {
                selectPopWindow.showAsDropDown(coupon_list_title);
            });
        } else {
            getUseData(mPrice);
            coupon_tile_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            coupon_tile_tv.setText("可用优惠券");
        }

        mSelectList.add("我的优惠券");
        mSelectList.add("已使用");
        mSelectList.add("已失效");
    }

    private void getUseData(String price) {
        mPresenter.getUseCoupon(price);
    }

    @Override
    public void reFresh() {
        super.reFresh();
        // Only browsing mode reloads here, using the last requested type; selection mode does
        // nothing on refresh.
        if (TextUtils.isEmpty(mPrice)) {
            getData(mType);
        }
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    private void iniPopupWindow() {
        View popLayout = getLayoutInflater().inflate(R.layout.layout_pop_my_order_detail, null, true);
        RecyclerView popRv = (RecyclerView) popLayout.findViewById(R.id.my_order_select_rv);
        // Full screen in both directions, so every touch outside the rows lands on popLayout.
        selectPopWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        selectPopWindow.setFocusable(true);
        popRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        popRv.setAdapter(new CommonAdapter<String>(getApplicationContext(), R.layout.item_my_order_select, mSelectList) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, String s, int position) {
                TextView textView = holder.getView(R.id.item_order_select);
                textView.setText(s);
                textView.setOnClickListener((view) -> {
                    // The row position becomes the type, so row 0 sends "0"; list order and type
                    // values are tied together.
                    getData("" + position);
                    selectPopWindow.dismiss();
                });
            }
        });
        selectPopWindow.setOutsideTouchable(true);
        selectPopWindow.setFocusable(true);
        ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
        selectPopWindow.setBackgroundDrawable(background);
        // Touches that no row takes reach popLayout and dismiss the popup; returning false leaves
        // the event unconsumed.
        popLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (selectPopWindow != null) {
                    if (selectPopWindow.isShowing()) {
                        selectPopWindow.dismiss();
                    }
                }
                return false;
            }
        });
    }

    private void getData(String type) {
        // Stored before the request so reFresh repeats the last requested type.
        mType = type;
        mPresenter.getCoupon(type);
    }

    @Override
    public void setCouponList(List<CouponBean> couponBeanList) {
        // Refilled in place because the adapter was built over this list in setControl.
        mCouponList.clear();
        mCouponList.addAll(couponBeanList);
        multiItemTypeAdapter.notifyDataSetChanged();
    }
}
