/*
 * Draws home list rows of type Content, each with two goods cards filled by setGoods from
 * getGoodsBean1 and getGoodsBean2. A card shows the picture, the discount badge, brand, name, new
 * price, struck-through old price and collect count. Tapping the collect area needs a login and
 * goes through a shared SearchDetailAdapter. Tapping the card opens ShopDetailActivity with the
 * goods id.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.HomeBean;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.ShopDetailActivity;
import com.teldelor.search.utils.SharedPrefUtil;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 首页商品 row: two goods cards (the second may be missing).
 */
public class HomeContentDelegate implements ItemViewDelegate<HomeBean> {
    private Context mContext;
    // the goods grid's collect toggle, reused for both cards; off HomeActivity it tells both tabs (RxBus 1114)
    private SearchDetailAdapter mCollect;

    public HomeContentDelegate(Context context) {
        mContext = context;
        // Built with the application context, so this helper does not keep the screen's Activity.
        mCollect = new SearchDetailAdapter(context.getApplicationContext(), 0, null);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_content;
    }

    @Override
    public boolean isForViewType(HomeBean item, int position) {
        return item.getHomeType() == HomeBean.HomeType.Content;
    }

    @Override
    public void convert(ViewHolder holder, HomeBean bean, int position) {
        setGoods(holder.getView(R.id.home_goods1), bean.getGoodsBean1());
        setGoods(holder.getView(R.id.home_goods2), bean.getGoodsBean2());
    }

    private void setGoods(View card, GoodsBean goods) {
        // A missing goods item hides its card with INVISIBLE, which keeps its half of the row so a
        // single card stays in place.
        card.setVisibility(goods == null ? View.INVISIBLE : View.VISIBLE);
        if (goods == null) {
            return;
        }
        ImageView imageView = card.findViewById(R.id.item_content);
        Glide.with(mContext).load(goods.getGoods_img()).dontAnimate().centerCrop().into(imageView);
        // Only "1" shows the discount badge; any other value, including null, removes it with
        // GONE.
        card.findViewById(R.id.search_recommend).setVisibility("1".equals(goods.getGoods_isdiscount()) ? View.VISIBLE : View.GONE);
        ((TextView) card.findViewById(R.id.search_brand)).setText(goods.getGoods_brand_name());
        ((TextView) card.findViewById(R.id.search_type)).setText(goods.getGoods_name());
        ((TextView) card.findViewById(R.id.real_price)).setText("¥" + goods.getFormatNewPrice());
        TextView originalPrice = card.findViewById(R.id.original_price);
        // setFlags replaces all of the paint's flags with the strike-through flag alone.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice.setText("¥" + goods.getFormatPrice());
        TextView collectNum = card.findViewById(R.id.search_like_num);
        ImageView collectIcon = card.findViewById(R.id.search_like_iv);
        collectNum.setText(goods.getGoods_collect_num());
        // The icon follows collect_type. On a tap, addCollect receives the count and icon views so
        // it can update them.
        collectIcon.setImageResource("1".equals(goods.getCollect_type()) ? R.drawable.icon_shoucang_dianji : R.drawable.icon_weishoucang);
        card.findViewById(R.id.search_like_iv_ll).setOnClickListener(v -> {
            // Without a login the tap opens LoginActivity, and nothing is collected.
            if (!SharedPrefUtil.isLogin()) {
                ActivityUtils.startActivity(LoginActivity.class);
            } else {
                mCollect.addCollect(goods.getGoods_id(), goods.getCollect_type(), goods, collectNum, collectIcon);
            }
        });
        card.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShopDetailActivity.class);
            intent.putExtra("id", goods.getGoods_id());
            ActivityUtils.startActivity(intent);
        });
    }
}
