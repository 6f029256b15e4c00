/*
 * Binds each score record to a row showing its order number, the score it gave and the day it was
 * added.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.teldelor.search.R;
import com.teldelor.search.bean.ScoreBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyScoreAdapter extends CommonAdapter<ScoreBean> {

    public MyScoreAdapter(Context context, int layoutId, List<ScoreBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ScoreBean scoreBean, int position) {
        TextView scoreOrderId = holder.getView(R.id.score_order_id);
        TextView getScore = holder.getView(R.id.get_score);
        TextView scoreTime = holder.getView(R.id.score_time);
        scoreOrderId.setText(scoreBean.getScoretime_order_ma());
        getScore.setText(scoreBean.getScoretime_score());
        // Keeps only the first ten characters, so a value in yyyy-MM-dd HH:mm:ss form shows its
        // yyyy-MM-dd part. A value shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        scoreTime.setText(scoreBean.getScoretime_addtime().substring(0, 10));
    }
}
