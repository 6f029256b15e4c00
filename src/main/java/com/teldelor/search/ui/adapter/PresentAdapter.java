/*
 * Binds each PresentBean to one list row: a Glide-loaded picture, brand, name, chosen size name
 * and two prices, the first struck through. Tapping the picture opens ShopDetailActivity with the
 * goods id. Tapping the size area passes the bean and its position to the registered
 * OnUpdateShopCartItem, so the hosting screen decides what happens next.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.ui.activity.PresentBean;
import com.teldelor.search.ui.activity.ShopDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 代理适配器
 */
public class PresentAdapter extends CommonAdapter<PresentBean> {
    /**
     * Stays null until setOnUpdateShopCartItem is called; taps on the size area are ignored until
     * then.
     */
    private OnUpdateShopCartItem onUpdateShopCartItem;
    public PresentAdapter(Context context, int layoutId, List<PresentBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final PresentBean bean, final int position) {
        RelativeLayout show_plat_rl = holder.getView(R.id.show_plat_rl);
        ImageView imageView = holder.getView(R.id.item_shop_cart_iv);
        TextView brandView = holder.getView(R.id.item_shop_cart_brand);
        TextView typeView = holder.getView(R.id.item_shop_cart_name);
        TextView sizeBtn = holder.getView(R.id.item_shop_cart_size);
        TextView originalPriceView = holder.getView(R.id.item_shop_cart_original_price);
        TextView realPriceView = holder.getView(R.id.item_shop_cart_real_price);
        // setFlags replaces the whole paint flag set with strike-through alone, which is why
        // anti-aliasing is switched back on in the next line; swapping the two lines would drop
        // it.
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.getPaint().setAntiAlias(true);//抗锯齿
        Glide.with(mContext).load(bean.getGoods_img()).dontAnimate().centerCrop().into(imageView);
        brandView.setText(bean.getGoods_brand_name());
        typeView.setText(bean.getGoods_name());
        sizeBtn.setText(bean.getMySizeBean().getSize_name());
        // The struck-through text shows the formatted new price, while the real price is fixed at
        // zero, e.g. ¥199 crossed out above ¥0.
        originalPriceView.setText("¥" + bean.getFormatNewPrice());
        realPriceView.setText("¥" +"0");
        imageView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ShopDetailActivity.class);
            intent.putExtra("id", bean.getGoods_id());
            ActivityUtils.startActivity(intent);
        });


        show_plat_rl.setOnClickListener(v -> {
            if (onUpdateShopCartItem != null) {
                onUpdateShopCartItem.shopUpdatePlant(bean,position);
            }
        });
    }

    public void setOnUpdateShopCartItem(OnUpdateShopCartItem onUpdateShopCartItem) {
        this.onUpdateShopCartItem = onUpdateShopCartItem;
    }

    public interface OnUpdateShopCartItem{
        /**
         * Receives the bound bean and the adapter position it had when the row was bound.
         */
        void shopUpdatePlant(PresentBean presentBean ,int position);
    }
}
