/*
 * Lets the user change the size of a cart entry in a bottom sheet. The constructor inflates the
 * layout and wires the confirm button. setSizeBean then stores the cart id and row position, fills
 * in the price, name and image from the goods, builds the size tags and preselects the size whose
 * id matches size_id. Confirming sends the cart id, the chosen size's id and name, and the row
 * position to the OnUpDateItem listener, which must be set beforehand. Tapping a tag only updates
 * the stock label.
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
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.SizeBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomShopCartDialog extends Dialog {
    private Context mContext;
    private TagFlowLayout shopCartSizeTfl;
    private TextView diaShopPrice;
    private TextView diaShopSel;
    private ImageView diaShopCartIcon;
    private int curPosition;
    private List<String> mSizeList = new ArrayList<>();
    private TextView diaShopName;
    private List<SizeBean.MySizeBean> mSizeBeanLis = new ArrayList<>();
    private List<Integer> unSelectList = new ArrayList<>();
    private SizeBean.MySizeBean mySizeBean;
    private TextView diaShopCartOk;
    private OnUpDateItem onUpDateItem;
    private GoodsBean mGoodsBean;
    private String cart_id;
    private int position;
    private TextView diaShopNum;
    private int selPosition;

    public BottomShopCartDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        this.mContext = context;
        initView();
    }

    /**
     * cart_id and position are stored unchanged and only echoed back on confirm; size_id chooses
     * which tag starts selected.
     */
    public void setSizeBean(String cart_id, SizeBean sizeBean, int position, String size_id) {

        this.mSizeBeanLis = sizeBean.getSize();

        // If several sizes match, the last one wins. If none match, selPosition keeps its previous
        // value, which is 0 the first time, so the first size is preselected.
        for (int i = 0; i < mSizeBeanLis.size(); i++) {
            if (mSizeBeanLis.get(i).getSize_id().equals(size_id)) {
                this.selPosition = i;
            }
        }
        this.mGoodsBean = sizeBean.getGoods();
        this.cart_id = cart_id;
        this.position = position;
        diaShopPrice.setText("¥" + mGoodsBean.getFormatNewPrice());
        diaShopName.setText(mGoodsBean.getGoods_name());
        Glide.with(mContext).load(mGoodsBean.getGoods_img())
                .dontAnimate()
                .centerCrop()
                .into(diaShopCartIcon);
        setTLF(selPosition);
        // Logs the preselected index for debugging only.
        LogUtils.d("kpw", selPosition);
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
                // Keeps the last selected index. If the set is empty, mySizeBean remains the
                // preselected size seeded in setTLF.
                for (int i : shopCartSizeTfl.getSelectedList()) {
                    mySizeBean = mSizeBeanLis.get(i);
                }
                // Sends the size's id and name rather than the whole bean, together with the
                // stored cart id and row position.
                onUpDateItem.UpDateItem(cart_id, mySizeBean.getSize_id(), mySizeBean.getSize_name(), position);
            }
        });
    }

    /**
     * Besides building the tags, this also decides the default answer for confirm by seeding
     * mySizeBean. It must run after mSizeBeanLis has been replaced, which setSizeBean does first.
     */
    private void setTLF(int position) {
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        TagAdapter mainAdapter = new TagAdapter<SizeBean.MySizeBean>(mSizeBeanLis) {
            @Override
            public View getView(FlowLayout parent, int position, SizeBean.MySizeBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_shop_cart_tag,
                        shopCartSizeTfl, false);
                tv.setText(s.getSize_name());
                return tv;
            }
        };
        // For example, a size with size_number 8 is shown as 库存:8件. An empty size list throws
        // here.
        diaShopNum.setText("库存:" + mSizeBeanLis.get(position).getSize_number() + "件");
        shopCartSizeTfl.setAdapter(mainAdapter);
        // 预选当前规格
        mainAdapter.setSelectedList(position);
        // Seeds mySizeBean with the preselected size, so confirming without touching any tag
        // reports that size.
        mySizeBean = mSizeBeanLis.get(position);
        shopCartSizeTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Reads the tapped tag's index, so the stock label shows the count for the last
                // tag touched.
                diaShopNum.setText("库存:" + mSizeBeanLis.get(position).getSize_number() + "件");
                return true;
            }
        });
    }


    public interface OnUpDateItem {
        void UpDateItem(String cart_id, String size_id, String size_name, int position);
    }

    public void setOnUpDateItem(OnUpDateItem upDateItem) {
        this.onUpDateItem = upDateItem;
    }

}
