/*
 * Binds each score record to a row showing the user's number and name, the score gained and the
 * day it was added.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.teldelor.search.R;
import com.teldelor.search.bean.ScoreBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NextScoreAdapter extends CommonAdapter<ScoreBean> {

    public NextScoreAdapter(Context context, int layoutId, List<ScoreBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ScoreBean scoreBean, int position) {
        TextView scoreUserId = holder.getView(R.id.score_user_id);
        TextView scoreUserName = holder.getView(R.id.score_user_name);
        TextView scoreUserGet = holder.getView(R.id.score_user_get);
        TextView scoreUserTime = holder.getView(R.id.score_get_time);
        scoreUserId.setText(scoreBean.getUser_num());
        scoreUserName.setText(scoreBean.getUser_name());
        scoreUserGet.setText(scoreBean.getScoretime_score());
        // Keeps the first ten characters of the add time; a shorter value throws
        // StringIndexOutOfBoundsException.
        scoreUserTime.setText(scoreBean.getScoretime_addtime().substring(0, 10));
    }
}
