/*
 * Shows similar matches with the same card as the match list. convert passes the match id,
 * pictures, user name, like state and like count to MatchListAdapter.bindMatch, which also sets up
 * the like and open taps.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 相似搭配adapter: the same card as the match list.
 */
public class MatchDetailAdapter extends CommonAdapter<MatchDeatailListBean> {

    public MatchDetailAdapter(Context context, int layoutId, List<MatchDeatailListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MatchDeatailListBean bean, int position) {
        MatchListAdapter.bindMatch(mContext, holder, bean.getMatch_id(), bean.getMatch_personimg(), bean.getUser_head(),
                bean.getUser_name(), bean.getIslike(), bean.getMatch_likenum());
    }
}
