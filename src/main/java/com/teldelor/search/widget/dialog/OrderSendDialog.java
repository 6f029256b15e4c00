/*
 * Shows the tracking history of one shipment in a closable dialog. builder reverses the trace
 * list, labels the tracking number and lists the traces through DiaOrderSendAdapter.
 */
package com.teldelor.search.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldelor.search.R;
import com.teldelor.search.bean.ExpressBean;
import com.teldelor.search.bean.TracesBean;
import com.teldelor.search.ui.adapter.DiaOrderSendAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderSendDialog extends Dialog {
    private Context mContext;
    private List<String> mSendList = new ArrayList<>();
    private List<TracesBean> mTracesBeanList = new ArrayList<>();
    private RecyclerView dia_send_rv;
    private TextView toUpdate,item_send;
    private ImageView close_dia;

    /**
     * The theme is supplied by the caller, and no views exist until builder runs.
     */
    public OrderSendDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;

    }

    /**
     * Must be called before show(). Touching outside the dialog, or the close icon, dismisses it.
     */
    public OrderSendDialog builder(ExpressBean expressBean) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_dia_send, null);
        mTracesBeanList = expressBean.getTraces();
        // Reverses the list in place, so the order shown is the opposite of the bean's. For
        // example, traces A, B, C are listed as C, B, A.
        Collections.reverse(mTracesBeanList);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        dia_send_rv=contentView.findViewById(R.id.dia_send_rv);
        close_dia=contentView.findViewById(R.id.close_dia);
        item_send=contentView.findViewById(R.id.item_send);

        item_send.setText("物流单号:"+expressBean.getLogisticCode());
        dia_send_rv.setLayoutManager(new LinearLayoutManager(mContext));
        DiaOrderSendAdapter diaOrderSendAdapter = new DiaOrderSendAdapter(mContext, R.layout.item_order_send, mTracesBeanList);
        dia_send_rv.setAdapter(diaOrderSendAdapter);

        close_dia.setOnClickListener(v -> {
            dismiss();
        });

        return this;
    }




}
