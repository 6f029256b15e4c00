/*
 * Draws home list rows of type Title by loading the hot item's picture from getHomeHotBean into
 * item_home_title_iv with Glide. A tap reports only the row's adapter position to OnTitleClick, if
 * a listener is set, so the listener has to look up the item itself.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teldelor.search.R;
import com.teldelor.search.bean.HomeBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 首页热门标题 row: the hot picture; a tap reports the row's adapter position.
 */
public class HomeTitleDelegate implements ItemViewDelegate<HomeBean> {
    private Context mContext;
    private OnTitleClick onTitleClick;

    public HomeTitleDelegate(Context context) {
        mContext = context;
    }

    public void setOnTitleClick(OnTitleClick onTitleClick) {
        this.onTitleClick = onTitleClick;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_title;
    }

    @Override
    public boolean isForViewType(HomeBean item, int position) {
        return item.getHomeType() == HomeBean.HomeType.Title;
    }

    @Override
    public void convert(ViewHolder holder, HomeBean bean, int position) {
        ImageView imageView = holder.getView(R.id.item_home_title_iv);
        Glide.with(mContext).load(bean.getHomeHotBean().getHot_url()).dontAnimate().centerCrop().into(imageView);
        holder.itemView.setOnClickListener(v -> {
            if (onTitleClick != null) {
                // The position is read at tap time, so it follows inserts and removals. It can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                onTitleClick.onTitleClick(holder.getAdapterPosition());
            }
        });
    }

    public interface OnTitleClick {
        void onTitleClick(int position);
    }
}
