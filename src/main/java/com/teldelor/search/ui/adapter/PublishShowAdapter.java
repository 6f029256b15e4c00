/*
 * Shows the images picked for a post in a grid where at most three cells are visible and the last
 * entry of the data list acts as the add button. Tapping that last cell asks the host, through
 * EvaluateCallBack, to open a photo dialog. Long-pressing a picture marks it checked and redraws
 * the list, so its delete overlay appears. Tapping the overlay removes that entry from the list.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.teldelor.search.R;
import com.teldelor.search.bean.MyTImage;
import com.teldelor.search.utils.BitmapUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 发表秀界评价=》适配器
 */
public class PublishShowAdapter extends CommonAdapter<MyTImage> {
    private EvaluateCallBack evaluateCallBack;

    public PublishShowAdapter(Context context, int layoutId, List<MyTImage> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final MyTImage t, final int i) {
        ImageView itemIcon = holder.getView(R.id.itemOpinionIcon);
        RelativeLayout deleteLayout = holder.getView(R.id.item_discuss_delete);

        // Only positions 0 to 2 are drawn; from position 3 on, both the icon and the delete
        // overlay are hidden.
        if (i < 3) {
            itemIcon.setVisibility(View.VISIBLE);

            // The final list entry always shows the add drawable instead of its own image,
            // whatever MyTImage it holds.
            if (i == getDatas().size() - 1) {
                itemIcon.setImageResource(R.drawable.icon_pl_tianjia);
            } else {
                //1.得到图片的旋转角度
                int degree = BitmapUtil.getBitmapDegree(t.gettImage().getOriginalPath());
                //2.将图片旋转为正确方向
                BitmapUtil.rotateBitmapByDegree(t.gettImage().getCompressPath(), degree);
                Glide.with(mContext).load(t.gettImage().getCompressPath()).dontAnimate().centerCrop().into(itemIcon);
            }

            if (t.isCheck()) {
                deleteLayout.setVisibility(View.VISIBLE);
            } else {
                deleteLayout.setVisibility(View.GONE);
            }

            itemIcon.setOnClickListener(v -> {
                // Taps on picture cells do nothing; only the final cell reaches the callback, and
                // only when one has been set.
                if (i == getDatas().size() - 1 && evaluateCallBack != null) {
                    evaluateCallBack.toPhotoDialog();
                }
            });
            itemIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    t.setCheck(i != getDatas().size() - 1); // the add item is not deletable
                    notifyDataSetChanged();
                    return true;
                }
            });
        } else {
            itemIcon.setVisibility(View.GONE);
            deleteLayout.setVisibility(View.GONE);
        }

        deleteLayout.setOnClickListener(view -> {
            // Removes by the position captured at bind time, then redraws the whole list so every
            // cell is rebound with its new position.
            getDatas().remove(i);
            notifyDataSetChanged();
        });
    }

    public void setOpinionCallBack(EvaluateCallBack evaluateCallBack) {
        this.evaluateCallBack = evaluateCallBack;
    }

    public interface EvaluateCallBack {
        void toPhotoDialog();
    }
}
