/*
 * Draws the photo rows (the Content items) of a display list, while DisplayTitleDelegate draws the
 * title rows. Each brand display image loads into a zoomable PhotoView next to its title. A tap on
 * the photo passes the view, the item and its bound position to OnPhotoClick, if a listener is
 * set.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.teldelor.search.R;
import com.teldelor.search.bean.DisplayBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 陈列 photo row; a tap hands the photo to the screen for zooming.
 */
public class DisplayContentDelegate implements ItemViewDelegate<DisplayBean> {
    private Context mContext;
    private OnPhotoClick onPhotoClick;

    public DisplayContentDelegate(Context context) {
        mContext = context;
    }

    public void setOnPhotoClick(OnPhotoClick onPhotoClick) {
        this.onPhotoClick = onPhotoClick;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_display_content;
    }

    @Override
    public boolean isForViewType(DisplayBean item, int position) {
        return item.getDisplayType() == DisplayBean.DisplayType.Content;
    }

    @Override
    public void convert(ViewHolder holder, DisplayBean bean, int position) {
        PhotoView photoView = holder.getView(R.id.item_display_iv);
        Glide.with(mContext).load(bean.getBrandDisplay().getDisplay_img()).dontAnimate().centerCrop().into(photoView);
        holder.setText(R.id.item_display_name, bean.getBrandDisplay().getDisplay_title());
        photoView.setOnClickListener(v -> {
            if (onPhotoClick != null) {
                // position is the value captured at bind time, unlike getAdapterPosition, so it
                // can be out of date if rows move without a rebind.
                onPhotoClick.onPhotoClick(photoView, bean, position);
            }
        });
    }

    public interface OnPhotoClick {
        void onPhotoClick(PhotoView view, DisplayBean bean, int position);
    }
}
