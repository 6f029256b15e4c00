/*
 * Lists the tracking points of a shipment, in the order they are given, each with its station text
 * and its time. Rows have no tap action.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;

import com.teldelor.search.R;
import com.teldelor.search.bean.TracesBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 物流轨迹adapter
 */
public class DiaOrderSendAdapter extends CommonAdapter<TracesBean> {

    public DiaOrderSendAdapter(Context context, int layoutId, List<TracesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TracesBean bean, int position) {
        holder.setText(R.id.item_send_station, bean.getAcceptStation());
        holder.setText(R.id.item_send_time, bean.getAcceptTime());
    }
}
