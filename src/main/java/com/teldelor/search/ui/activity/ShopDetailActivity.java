/*
 * Shows one product: a header with an image pager, brand, prices and gifts, above a list of mixed
 * sections, plus collect, cart, add-to-cart and buy buttons. The goods id comes in under "id" and
 * drives one getShopDetail call. The presenter's replies fill the header and the list through
 * setBanner, setShopDetailGoods, setPresentGoods, setCollect, setRvAdapter and refCollect. Each
 * button first checks for a stored user and opens login otherwise. Add-to-cart and buy both lead
 * to a size dialog through setSizePlant, whose choice either adds to the cart or calls
 * getGoodHasPresent; toShopOrder opens OrderDetailActivity.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.jzvd.JZVideoPlayer;

import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.AccountBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.GoodsPresent;
import com.teldelor.search.bean.MyShopDetailBean;
import com.teldelor.search.bean.SendType;
import com.teldelor.search.bean.ShopDetailBean;
import com.teldelor.search.bean.SizeBean;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.ui.adapter.ShopDetailCommentDelegate;
import com.teldelor.search.ui.adapter.ShopDetailContentDelegate;
import com.teldelor.search.ui.adapter.ShopDetailRecommendDelegate;
import com.teldelor.search.ui.adapter.ShopDetailTitleDelegate;
import com.teldelor.search.ui.adapter.ShopDetailVpAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.ShopDetailContract;
import com.teldelor.search.ui.presenter.ShopDetailPresenter;
import com.teldelor.search.utils.SharedPrefUtil;
import com.teldelor.search.widget.dialog.BottomShopDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class ShopDetailActivity extends BaseActivity<ShopDetailActivity, ShopDetailPresenter> implements ShopDetailContract.IShopDetail {
    @BindView(R.id.shop_detail_rv)
    RecyclerView shop_detail_rv;
    @BindView(R.id.shop_detail_collect_ll)
    LinearLayout shop_detail_collect_ll;
    @BindView(R.id.shop_detail_collect_iv)
    ImageView shop_detail_collect_iv;
    @BindView(R.id.shop_detail_collect_num)
    TextView shop_detail_collect_num;
    @BindView(R.id.shop_detail_cart)
    TextView shop_detail_cart;
    @BindView(R.id.shop_detail_add_cart)
    TextView shop_detail_add_cart;
    @BindView(R.id.shop_detail_buy)
    TextView shop_detail_buy;
    private ViewPager shop_detail_vp;
    private TextView shop_detail_brand, shop_detail_name, shop_detail_price, shop_detail_old_price, shop_detail_present;
    private List<ShopDetailBean> mShopDetailList = new ArrayList<>();
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private String mGoodsId;
    /**
     * Current collect status as last reported to refCollect. The collect button sends it back
     * unchanged.
     */
    private String mCollectType;
    /**
     * Collect count as text, kept parseable ("0" when empty) because refCollect parses it.
     */
    private String mCollectNum = "0";

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initData() {
        mGoodsId = getIntent().getStringExtra("id");
    }

    @Override
    protected void setControl() {
        setTitle("商品详情");
        setLeftIcon();
        setRightText("分享", v -> {
            // Sharing requires login; without a stored user, isLogin opens the login screen
            // instead.
            if (isLogin()) mPresenter.getGoodShare(mGoodsId);
        });
        shop_detail_rv.setLayoutManager(new LinearLayoutManager(this));
        // Inflating against the RecyclerView without attaching gives the header that parent's
        // layout params. The wrapper then adds it as a header.
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_shop_detail_head, shop_detail_rv, false);
        shop_detail_vp = headView.findViewById(R.id.shop_detail_vp);
        shop_detail_brand = headView.findViewById(R.id.shop_detail_brand);
        shop_detail_name = headView.findViewById(R.id.shop_detail_name);
        shop_detail_price = headView.findViewById(R.id.shop_detail_price);
        shop_detail_old_price = headView.findViewById(R.id.shop_detail_old_price);
        shop_detail_present = headView.findViewById(R.id.shop_detail_present);
        // Strikes through the old price.
        shop_detail_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // the delegates cast their context to this activity
        MultiItemTypeAdapter<ShopDetailBean> adapter = new MultiItemTypeAdapter<>(this, mShopDetailList);
        adapter.addItemViewDelegate(new ShopDetailTitleDelegate());
        adapter.addItemViewDelegate(new ShopDetailContentDelegate(this));
        adapter.addItemViewDelegate(new ShopDetailRecommendDelegate(this));
        adapter.addItemViewDelegate(new ShopDetailCommentDelegate(this));
        adapter.addItemViewDelegate(new ItemViewDelegate<ShopDetailBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.activity_shop_detail_bottom;
            }

            @Override
            public boolean isForViewType(ShopDetailBean item, int position) {
                // Claims only items typed Bottom; the other delegates handle the remaining types.
                return item.getShopDetailType() == ShopDetailBean.ShopDetailType.Bottom;
            }

            @Override
            public void convert(ViewHolder holder, ShopDetailBean bean, int position) {
                // Example: a dis_num of 12 shows "查看全部12条评论".
                holder.setText(R.id.shop_detail_all_comment, "查看全部" + bean.getDis_num() + "条评论");
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(ShopDetailActivity.this, CommentAllActivity.class);
                    // The goods id goes under the key "mGoodsId".
                    intent.putExtra("mGoodsId", bean.getGoods_id());
                    ActivityUtils.startActivity(intent);
                });
            }
        });
        // The wrapper, not the inner adapter, is set on the RecyclerView, so list refreshes must
        // notify the wrapper.
        headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        headerAndFooterWrapper.addHeaderView(headView);
        shop_detail_rv.setAdapter(headerAndFooterWrapper);

        shop_detail_collect_ll.setOnClickListener(v -> {
            if (isLogin()) mPresenter.addCollect(mGoodsId, mCollectType);
        });
        shop_detail_cart.setOnClickListener(v -> {
            if (isLogin()) toShopCart();
        });
        // "1": add to cart, "2": buy now
        shop_detail_add_cart.setOnClickListener(v -> {
            if (isLogin()) mPresenter.getShopSelect(mGoodsId, "1");
        });
        shop_detail_buy.setOnClickListener(v -> {
            if (isLogin()) mPresenter.getShopSelect(mGoodsId, "2");
        });
        // Without a goods id no detail is requested and the page stays empty.
        if (!TextUtils.isEmpty(mGoodsId)) {
            mPresenter.getShopDetail(mGoodsId);
        }
    }

    private boolean isLogin() {
        // Login is judged only by a stored user object under "user"/"userBean".
        if (SharedPrefUtil.getObject("user", "userBean", UserBean.class) == null) {
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        }
        return true;
    }

    @Override
    protected ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter();
    }

    public void setBanner(List<MyShopDetailBean.RotateBean> rotateBeans) {
        shop_detail_vp.setAdapter(new ShopDetailVpAdapter(rotateBeans, this));
        // With no images the pager gets no start page and no wrap-around listener.
        if (rotateBeans.size() == 0) return;
        // Page 0 is the repeated last image, so the first real image sits at index 1.
        shop_detail_vp.setCurrentItem(1, false);
        // the adapter repeats the last and the first page at both ends
        shop_detail_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump happens only once scrolling has stopped, so the swap is not seen.
                // Example with 3 images: pages run 0..4; resting on 0 jumps to 3, and resting on 4
                // jumps to 1.
                if (state != ViewPager.SCROLL_STATE_IDLE) return;
                int current = shop_detail_vp.getCurrentItem();
                if (current == 0) {
                    shop_detail_vp.setCurrentItem(rotateBeans.size(), false);
                } else if (current == rotateBeans.size() + 1) {
                    shop_detail_vp.setCurrentItem(1, false);
                }
            }
        });
    }

    @Override
    public void setCollect(String collectNum) {
        // An empty count becomes "0" so that refCollect can parse it.
        mCollectNum = TextUtils.isEmpty(collectNum) ? "0" : collectNum;
        shop_detail_collect_num.setText(mCollectNum);
    }

    @Override
    public void setShopDetailGoods(GoodsBean bean) {
        shop_detail_brand.setText(bean.getGoods_brand_name());
        shop_detail_name.setText(bean.getGoods_name());
        shop_detail_price.setText("¥" + bean.getFormatNewPrice());
        shop_detail_old_price.setText("¥" + bean.getFormatPrice());
    }

    @Override
    public void setRvAdapter(List<ShopDetailBean> mateBeans) {
        mShopDetailList.clear();
        mShopDetailList.addAll(mateBeans);
        headerAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    public void setPresentGoods(MyShopDetailBean bean) {
        StringBuilder names = new StringBuilder("赠品：");
        // Example: gifts A and B give "赠品：A B", and trim drops the trailing space. An empty list
        // still shows the label on its own.
        for (GoodsPresent present : bean.getTitle()) {
            names.append(present.getGoods_name()).append(" ");
        }
        shop_detail_present.setText(names.toString().trim());
        shop_detail_present.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSizePlant(SizeBean sizeBeans, String type) {
        BottomShopDialog dialog = new BottomShopDialog(this);
        dialog.setSizeBean(sizeBeans);
        // The dialog closes before either request is sent.
        dialog.setOnUpDateItem((id, sizeId, num, price) -> {
            dialog.dismiss();
            // type is the "1" or "2" that the buttons passed to getShopSelect.
            if ("1".equals(type)) {
                mPresenter.addShopCart(id, sizeId, num);
            } else {
                mPresenter.getGoodHasPresent(price, sizeId, num);
            }
        });
        dialog.show();
    }

    @Override
    public void toShopCart() {
        ActivityUtils.startActivity(ShopCartActivity.class);
    }

    @Override
    public void toShopOrder(AccountBean bean) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("account", bean);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void refCollect(String status, boolean isRef) {
        mCollectType = status;
        // "1" shows the collected icon; any other status shows the uncollected one.
        shop_detail_collect_iv.setImageResource("1".equals(status) ? R.drawable.icon_shoucang_dianji : R.drawable.icon_weishoucang);
        // When isRef is false only the icon changes.
        if (!isRef) return;
        // a collect toggled here: update the count and tell the lists
        int num = Integer.valueOf(mCollectNum) + ("1".equals(status) ? 1 : -1);
        setCollect(String.valueOf(Math.max(num, 0)));
        SendType sendType = new SendType();
        sendType.setId(mGoodsId);
        sendType.setType(status);
        // Read after setCollect, so the event carries the updated count.
        sendType.setNum(mCollectNum);
        // Sends the goods id, status and count over RxBus under code 1114.
        RxBus.get().send(1114, sendType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops video playback when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the video player reports that it handled back, the activity stays open.
        if (JZVideoPlayer.backPress()) return;
        super.onBackPressed();
    }
}
