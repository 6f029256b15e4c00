/*
 * Lets the user pick a size for a gift item in a bottom sheet and hands the choice back. The
 * constructor inflates the layout and wires the confirm button. setSizeBean then fills in the
 * price, name, image and size tags, and preselects the item's current size. Confirming passes the
 * chosen MySizeBean and the caller's position to the OnUpDateItem listener, so both setSizeBean
 * and setOnUpDateItem must have been called before the user can confirm. Tapping a tag only
 * refreshes the stock label.
 */
package com.teldelor.search.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldelor.search.R;
import com.teldelor.search.bean.MySizeBean;
import com.teldelor.search.ui.activity.PresentBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomPresentDialog extends Dialog {
    private Context mContext;
    private TagFlowLayout shopCartSizeTfl;
    private TextView diaShopPrice;
    private TextView diaShopSel;
    private ImageView diaShopCartIcon;
    private int curPosition;
    private List<String> mSizeList = new ArrayList<>();
    private TextView diaShopName;
    private List<MySizeBean> mSizeBeanList = new ArrayList<>();
    private List<Integer> unSelectList = new ArrayList<>();
    private MySizeBean mySizeBean;
    private TextView diaShopCartOk;
    private OnUpDateItem onUpDateItem;
    private int position;
    private TextView diaShopNum;
    private int selPosition;

    public BottomPresentDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        this.mContext = context;
        initView();
    }

    public void setSizeBean(PresentBean presentBean, int position) {
        this.mSizeBeanList = presentBean.getSize();
        mySizeBean = presentBean.getMySizeBean();

        // Finds the index whose size_id equals the current size's id. If several match, the last
        // one wins; if none match, selPosition keeps its earlier value, which is 0 on first use.
        for (int i = 0; i < mSizeBeanList.size(); i++) {
            if (mSizeBeanList.get(i).getSize_id().equals(mySizeBean.getSize_id())) {
                this.selPosition = i;
            }
        }

        // The dialog does not use position itself. It is only passed back so the caller knows
        // which row to update.
        this.position = position;
        diaShopPrice.setText("¥" + presentBean.getFormatNewPrice());
        diaShopName.setText(presentBean.getGoods_name());
        Glide.with(mContext).load(presentBean.getGoods_img())
                .dontAnimate()
                .centerCrop()
                .into(diaShopCartIcon);

        setTLF(selPosition);
    }


    private void initView() {
        View view = ((LayoutInflater) mContext
                .getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dia_shop_cart1, null);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        setContentView(view);
        shopCartSizeTfl = view.findViewById(R.id.shopCartSizeTfl);
        diaShopCartIcon = view.findViewById(R.id.diaShopCartIcon);
        diaShopPrice = view.findViewById(R.id.diaShopPrice);
        diaShopCartOk = view.findViewById(R.id.diaShopCartOk);
        diaShopName = view.findViewById(R.id.diaShopName);
        diaShopNum = view.findViewById(R.id.diaShopNum);

        diaShopCartOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the last index in the selected set. If nothing is selected, mySizeBean
                // stays the item's current size as set in setSizeBean.
                for (int i : shopCartSizeTfl.getSelectedList()) {
                    mySizeBean = mSizeBeanList.get(i);
                }
                onUpDateItem.UpDateItem(mySizeBean, position);
            }
        });

    }

    /**
     * The position parameter is the index to preselect and must lie within mSizeBeanList, so an
     * empty size list throws when the stock label is read.
     */
    private void setTLF(int position) {
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Each tag is a new TextView showing the size name. It is inflated against shopCartSizeTfl
        // but not attached, which leaves adding it to the flow layout.
        TagAdapter mainAdapter = new TagAdapter<MySizeBean>(mSizeBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, MySizeBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_shop_cart_tag,
                        shopCartSizeTfl, false);
                tv.setText(s.getSize_name());
                return tv;
            }
        };
        // For example, a size with size_num 5 is shown as 库存:5件.
        diaShopNum.setText("库存:" + mSizeBeanList.get(position).getSize_num() + "件");
        shopCartSizeTfl.setAdapter(mainAdapter);
        // 预选当前规格
        mainAdapter.setSelectedList(position);
        shopCartSizeTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Uses the tapped tag's index, so the stock label always follows the last tag
                // touched.
                diaShopNum.setText("库存:" + mSizeBeanList.get(position).getSize_num() + "件");
                return true;
            }
        });
    }


    public interface OnUpDateItem {
        void UpDateItem(MySizeBean mySizeBean, int position);
    }

    public void setOnUpDateItem(OnUpDateItem upDateItem) {
        this.onUpDateItem = upDateItem;
    }

}
