/*
 * Lists selectable names, each row showing a check icon when its SelectBean is checked. Tapping a
 * name only reports its position to the registered OnTextClick. The adapter never changes
 * isChecked itself, so the host must update the beans and refresh the list for the icon to move.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldelor.search.R;
import com.teldelor.search.bean.SelectBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 选择列表适配器
 */
public class SelectAdapter extends CommonAdapter<SelectBean> {
    public SelectAdapter(Context context, int layoutId, List<SelectBean> datas) {
        super(context, layoutId, datas);
    }
    /**
     * Null until setOnTextClick is called; taps are ignored until then.
     */
    private OnTextClick onTextClick;
    @Override
    protected void convert(ViewHolder holder, SelectBean selectBean, final int i) {
        TextView selectName = holder.getView(R.id.item_brand_select);
        selectName.setText(selectBean.getName());
        ImageView checkIcon = holder.getView(R.id.item_brand_select_iv);
        if(selectBean.isChecked()){
            checkIcon.setVisibility(View.VISIBLE);
        }else {
            checkIcon.setVisibility(View.GONE);
        }

        selectName.setOnClickListener(v -> {
            if (onTextClick != null) {
                // Reports the position the row had when it was bound.
                onTextClick.onTextClick(i);
            }
        });
    }
    public  void  setOnTextClick(OnTextClick onTextClick) {
        this.onTextClick = onTextClick;
    }
    public interface OnTextClick{
        void onTextClick(int i);
    }
}
