/*
 * Fills each recommendation row with two texts taken from a UserBean, its number and its name, and
 * does nothing else: rows have no click handling, and the adapter keeps no state beyond the list
 * it was given.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.teldelor.search.R;
import com.teldelor.search.bean.UserBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 推荐列表适配器
 */
public class RecommendListAdapter extends CommonAdapter<UserBean> {
    public RecommendListAdapter(Context context, int layoutId, List<UserBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder,UserBean userBean, int i) {
        TextView recommendId = holder.getView(R.id.recommend_id);
        TextView recommendName = holder.getView(R.id.recommend_name);
        recommendId.setText(userBean.getUser_num());
        recommendName.setText(userBean.getUser_name());

    }
}
