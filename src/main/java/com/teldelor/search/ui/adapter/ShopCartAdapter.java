/*
 * Binds each cart entry to a row with a picture, brand, name, size, prices, quantity and a
 * selection checkbox. Every action on the row goes to one OnUpdateShopCartItem host: quantity
 * changes, size change, delete and selection updates. The adapter itself only changes a bean's
 * checked flag and leaves counts, sizes and deletions to the host. An optional CardBean list, set
 * before a refresh, preselects the rows whose cart id it contains and is emptied once the last row
 * has been bound.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.CardBean;
import com.teldelor.search.bean.ShopCartBean;
import com.teldelor.search.ui.activity.ShopDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车=》适配器
 */

public class ShopCartAdapter extends CommonAdapter<ShopCartBean> {
    private OnUpdateShopCartItem onUpdateShopCartItem;
    /**
     * Ids to preselect. setCardBeans keeps the caller's list itself, so clearing it here also
     * empties the caller's list.
     */
    private List<CardBean> cardBeans;

    public ShopCartAdapter(Context context, int layoutId, List<ShopCartBean> datas) {
        super(context, layoutId, datas);
    }
    public void setCardBeans(List<CardBean> cardBeans) {
        this.cardBeans = cardBeans;
    }
    @Override
    protected void convert(ViewHolder holder, final ShopCartBean bean, final int position) {
        LinearLayout size_ll = holder.getView(R.id.item_shop_cart_size_ll);
        RelativeLayout show_plat_rl = holder.getView(R.id.show_plat_rl);
        ImageView imageView = holder.getView(R.id.item_shop_cart_iv);
        Button button = holder.getView(R.id.btnDel);
        ImageView addIcon = holder.getView(R.id.shopCartPlus);
        ImageView minIcon = holder.getView(R.id.shopCartMin);
        RelativeLayout cb_rl = holder.getView(R.id.item_shop_cart_cb);
        CheckBox checkBox = holder.getView(R.id.bookNameCb);
        TextView brandView = holder.getView(R.id.item_shop_cart_brand);
        TextView itemShoppingEditCartNum = holder.getView(R.id.itemShoppingEditCartNum);
        TextView typeView = holder.getView(R.id.item_shop_cart_name);
        TextView sizeBtn = holder.getView(R.id.item_shop_cart_size);
        TextView originalPriceView = holder.getView(R.id.item_shop_cart_original_price);
        TextView realPriceView = holder.getView(R.id.item_shop_cart_real_price);
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.getPaint().setAntiAlias(true);//抗锯齿
        Glide.with(mContext).load(bean.getGoods().getGoods_img()).dontAnimate().centerCrop().into(imageView);
        brandView.setText(bean.getGoods().getGoods_brand_name());
        typeView.setText(bean.getGoods().getGoods_name());
        sizeBtn.setText(bean.getSize_name());
        originalPriceView.setText("¥" + bean.getGoods().getFormatPrice());
        realPriceView.setText("¥" + bean.getGoods().getFormatNewPrice());
        itemShoppingEditCartNum.setText(bean.getCart_goods_num());
        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShopDetailActivity.class);
            intent.putExtra("id", bean.getGoods().getGoods_id());
            ActivityUtils.startActivity(intent);
        });

        // The bean's own flag is shown first; it is overridden only when cardBeans holds at least
        // one entry.
        checkBox.setChecked(bean.isChecked());
        if (cardBeans != null && cardBeans.size() != 0) {
            List<String> ids = new ArrayList<>();
            for (CardBean cardBean : cardBeans) {
                ids.add(cardBean.getCard_id());
            }
            LogUtils.d("ShopCart", ids, bean.getCart_id());
            // Example: card ids ["7", "9"] check a row with cart id "9" and uncheck one with "8",
            // and the result is written back to the bean so later rebinds keep it.
            if (ids.contains(bean.getCart_id())) {
                bean.setChecked(true);
                checkBox.setChecked(true);
                LogUtils.d("ShopCart", 111);
            } else {
                bean.setChecked(false);
                checkBox.setChecked(false);
                LogUtils.d("ShopCart", 222);
            }
        }

        // Binding the last row ends one preselection pass: cardBeans is emptied so later rebinds
        // fall back to each bean's own flag, and the host is asked to refresh its bottom view.
        if (position == getDatas().size() - 1) {
            if (cardBeans != null) {
                cardBeans.clear();
            }
            if (onUpdateShopCartItem != null) {
                onUpdateShopCartItem.updateBotView();
            }
        }

        // The row area and the checkbox share one toggle: flip the bean's flag, let the host
        // refresh its bottom view, then rebind this row so the checkbox matches the bean.
        cb_rl.setOnClickListener(view -> {
            bean.setChecked(!bean.isChecked());
            if (onUpdateShopCartItem != null) {
                onUpdateShopCartItem.updateBotView();
            }
            notifyItemChanged(position);

        });


        checkBox.setOnClickListener(view -> {
            bean.setChecked(!bean.isChecked());
            if (onUpdateShopCartItem != null) {
                onUpdateShopCartItem.updateBotView();
            }
            notifyItemChanged(position);
        });

        addIcon.setOnClickListener(v -> {
            if (onUpdateShopCartItem != null) {
                // The new count is the current one plus one, sent as text, e.g. "3" becomes "4".
                // The view is not changed here, so the host must update the bean and refresh it.
                // The size and goods id arguments are passed empty.
                onUpdateShopCartItem.onUpdateShopCartItem("", bean.getCart_id(), "", (Integer.valueOf(bean.getCart_goods_num()) + 1) + "", position);
            }
        });

        minIcon.setOnClickListener(v -> {
            // A decrease is ignored when the count is exactly "1", so it never goes below one from
            // here; the count must parse as an integer.
            if (onUpdateShopCartItem != null && !"1".equals(bean.getCart_goods_num())) {
                onUpdateShopCartItem.onUpdateShopCartItem("", bean.getCart_id(), "", (Integer.valueOf(bean.getCart_goods_num()) - 1) + "", position);
            }
        });

        show_plat_rl.setOnClickListener(v -> {
            if (onUpdateShopCartItem != null) {
                onUpdateShopCartItem.shopUpdatePlant(bean.getGoods().getGoods_id(), bean.getCart_id(), position ,bean.getCart_size_id());
            }
        });

        button.setOnClickListener(v -> {
            if (onUpdateShopCartItem != null) {
                onUpdateShopCartItem.delPosition(bean.getCart_id(), position);
            }
        });


    }


    public void setOnUpdateShopCartItem(OnUpdateShopCartItem onUpdateShopCartItem) {
        this.onUpdateShopCartItem = onUpdateShopCartItem;
    }

    /**
     * The click methods receive cart ids and bound positions; updateBotView carries nothing and
     * signals that checked flags may have changed.
     */
    public interface OnUpdateShopCartItem {
        void shopUpdatePlant(String goodsId, String cartId, int position ,String sizeId);

        void delPosition(String cart_id, int position);

        void onUpdateShopCartItem(String size_id, String cartId, String goodsId, String num, int position);

        void updateBotView();
    }
}
