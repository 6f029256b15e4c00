/*
 * Shows a bottom-anchored sheet where the user picks a size and a quantity for one goods item,
 * then hands that choice to a listener. The constructor inflates the layout and wires the quantity
 * and confirm buttons. setSizeBean must be called before those buttons are used, because their
 * handlers read the size list, goods and current size that it sets. The chosen size, mySizeBean,
 * is shared state: setSizeBean sets it to the first size, a tag click replaces it, and confirm
 * re-reads it from the flow layout's selection. The quantity exists only as the text of shop_num
 * and is parsed to an int on each change.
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
import android.widget.Toast;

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

public class BottomShopDialog extends Dialog {


    private List<String> mSizeList=new ArrayList<>();
    private Context mContext;
    private TagFlowLayout shopCartSizeTfl;
    private List<SizeBean.MySizeBean> mSizeBeanLis = new ArrayList<>();
    private ImageView diaShopCartIcon,shop_min,shop_plus;
    private TextView diaShopPrice, diaShopCartOk, diaShopName, diaShopSel, diaShopNum,shop_num;
    private List<Integer> unSelectList = new ArrayList<>();
    private GoodsBean mGoodsBean;
    private OnUpDateItem onUpDateItem;
    private SizeBean.MySizeBean mySizeBean;
    private int curPosition;



    /**
     * Applies the BottomAnimDialogStyle theme and runs initView here, so every view field is bound
     * before setSizeBean fills them.
     */
    public BottomShopDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        this.mContext = context;
        initView();
    }



    /**
     * Treats the first size as the default choice, matching the preselection done in setTLF, so
     * the list must hold at least one entry for get(0) to succeed.
     */
    public void setSizeBean(SizeBean sizeBean){
        this.mSizeBeanLis=sizeBean.getSize();
        this.mGoodsBean=sizeBean.getGoods();
        mySizeBean=mSizeBeanLis.get(0);
        diaShopPrice.setText("¥"+mGoodsBean.getFormatNewPrice());
        diaShopNum.setText("库存:"+mSizeBeanLis.get(0).getSize_number()+"件");
        diaShopName.setText(mGoodsBean.getGoods_name());
        Glide.with(mContext).load(mGoodsBean.getGoods_img()).dontAnimate().centerCrop().into(diaShopCartIcon);
        // The tag adapter is rebuilt after mSizeBeanLis is replaced, so the tags always show the
        // sizes passed in this call.
        setTLF();

    }

    private void initView() {
        View view = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dia_shop_cart, null);

        Window window = getWindow();
        // Gravity.BOTTOM places the sheet at the screen's bottom edge, and it is set only when the
        // window is available.
        if (window != null) {
            //底部弹出
            window.setGravity(Gravity.BOTTOM);
        }
        setContentView(view);
        shopCartSizeTfl=view.findViewById(R.id.shopCartSizeTfl);
        diaShopCartIcon=view.findViewById(R.id.diaShopCartIcon);
        diaShopPrice=view.findViewById(R.id.diaShopPrice);
        diaShopCartOk=view.findViewById(R.id.diaShopCartOk);
        diaShopName=view.findViewById(R.id.diaShopName);
        diaShopNum=view.findViewById(R.id.diaShopNum);
        shop_num=view.findViewById(R.id.shop_num);
        shop_plus=view.findViewById(R.id.shop_plus);
        shop_min=view.findViewById(R.id.shop_min);

        diaShopCartOk.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {

                                                 // Leaves mySizeBean at the last position in the
                                                 // selected set, for example {2} gives the third
                                                 // size. With nothing selected, it keeps the size
                                                 // chosen earlier.
                                                 for (int position : shopCartSizeTfl.getSelectedList()) {
                                                     mySizeBean=mSizeBeanLis.get(position);
                                                 }
                                                 if (mySizeBean==null){
                                                     Toast.makeText(mContext,"请选择尺码",Toast.LENGTH_SHORT).show();
                                                 }else if (mySizeBean.getSize_number().equals("0")){
                                                     Toast.makeText(mContext,"商品已售完",Toast.LENGTH_SHORT).show();
                                                 } else {
                                                     LogUtils.d("ljc",mySizeBean.getSize_id());
                                                     // Passes the quantity as its displayed text.
                                                     // onUpDateItem must be set through setOnUpDateItem
                                                     // before confirming, and the dialog stays open
                                                     // afterwards.
                                                     onUpDateItem.UpDateItem(mGoodsBean.getGoods_id(), mySizeBean.getSize_id(),shop_num.getText().toString(), mGoodsBean.getRealGoods_newprice());
                                                 }

                                             }
                                         }
        );

        shop_plus.setOnClickListener(v -> {
            // Raises the count only while it is below the current size's stock. With stock 3 and 3
            // shown, a click changes nothing.
            if (Integer.valueOf(shop_num.getText().toString())<Integer.valueOf(mySizeBean.getSize_number())) {
                shop_num.setText((Integer.valueOf(shop_num.getText().toString())+1)+"");
            }
        });

        shop_min.setOnClickListener(v -> {
            // The check compares text, so the count stops falling once it reads "1".
            if (!"1".equals(shop_num.getText().toString())){
                shop_num.setText((Integer.valueOf(shop_num.getText().toString())-1)+"");
            }

        });



    }

    /**
     * Each size becomes a TextView tag inflated from item_shop_cart_tag and showing the size name.
     */
    private void setTLF() {

        LayoutInflater mInflater = LayoutInflater.from(mContext);

        TagAdapter<SizeBean.MySizeBean> adapter= new TagAdapter<SizeBean.MySizeBean>(mSizeBeanLis) {
            /**
             * FlowLayout子控件内容
             */
            @Override
            public View getView(FlowLayout parent, int position, SizeBean.MySizeBean s) {
                // Inflates without attaching to the parent, because the flow layout adds the
                // returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_shop_cart_tag,
                        shopCartSizeTfl, false);
                tv.setText(s.getSize_name());
                return tv;
            }
        } ;
        shopCartSizeTfl.setAdapter(adapter);
        // Preselects index 0 so the highlighted tag matches the mySizeBean set in setSizeBean.
        adapter.setSelectedList(0) ;


        //添加监听，获取当前位置标签
        shopCartSizeTfl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The quantity stays when the size changes, lowered to the new size's stock if above it.
                mySizeBean=mSizeBeanLis.get(position);
                diaShopNum.setText("库存:"+mSizeBeanLis.get(position).getSize_number()+"件");
                if (Integer.valueOf(shop_num.getText().toString())>Integer.valueOf(mySizeBean.getSize_number())) {
                    // Math.max keeps the count at least 1. For example, a count of 4 with stock
                    // "0" becomes 1, and with stock 2 it becomes 2.
                    shop_num.setText(Math.max(1, Integer.valueOf(mySizeBean.getSize_number()))+"");
                }
                return true;
            }
        });

    }


    public void setOnUpDateItem(OnUpDateItem onUpDateItem) {
        this.onUpDateItem = onUpDateItem;
    }

    /**
     * Receives the goods id, size id, quantity text and real new price when confirm passes its
     * checks.
     */
    public interface OnUpDateItem {
        void UpDateItem(String goodsId, String sizeId,String num ,String price);
    }
}
