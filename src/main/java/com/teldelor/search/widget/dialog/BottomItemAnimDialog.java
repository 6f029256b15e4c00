/*
 * Shows a list of strings as a bottom-anchored menu in the BottomAnimDialogStyle theme and reports
 * which row was tapped. The constructor builds the whole view at once, so the list passed to it is
 * exactly what the menu displays. Tapping a row calls the listener, if one is set, with that row's
 * index and then dismisses the dialog. The separate tv_item3 view only dismisses.
 */
package com.teldelor.search.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teldelor.mylibrary.utils.utilcode.util.SizeUtils;
import com.teldelor.search.R;
import com.teldelor.search.ui.adapter.PopWindowItemRvAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class BottomItemAnimDialog extends Dialog {
    private Context mContext;
    private List<String> itemList;
    private RecyclerView recyclerView;
    private TextView tv_item3;


    public BottomItemAnimDialog(Context context, List<String> itemList) {
        super(context, R.style.BottomAnimDialogStyle);
        this.mContext = context;
        this.itemList = itemList;
        initView();
    }

    private void initView() {
        View view = ((LayoutInflater) mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dia_ani_bottom, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // With BOTTOM gravity the y value offsets the window from the bottom edge, so the menu
            // sits 10dp above the screen bottom. x is set to 0 so that no horizontal offset
            // applies.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = SizeUtils.dp2px(10);
            layoutParams.x = 0;
            window.setAttributes(layoutParams);
        }
        recyclerView = view.findViewById(R.id.bottom_dia_rv);
        tv_item3 = view.findViewById(R.id.tv_item3);
        setContentView(view);
        setData();
    }

    private void setData() {

        tv_item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        PopWindowItemRvAdapter adapter = new PopWindowItemRvAdapter(mContext, R.layout.item_pop_text_item, itemList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is an index into itemList, which callers map back to their own
                // data. The dialog closes whether or not a listener is set.
                if (mListener != null) {
                    mListener.onItemListener(position);
                }
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so they trigger nothing here.
                return false;
            }
        });
    }

    private BottonAniDialogListener mListener;

    /**
     * Can be set after construction, because the click handler reads mListener only when a row is
     * tapped.
     */
    public void setOnItemClickListener(BottonAniDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives only the tapped row's index, not its text.
     */
    public interface BottonAniDialogListener {
        void onItemListener(int position);
    }
}
