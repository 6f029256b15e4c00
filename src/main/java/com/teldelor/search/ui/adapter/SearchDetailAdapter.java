/*
 * Binds search results in a two-column grid. Each GoodsBean row gets side margins by column, an
 * image, brand, name, a discount tag, a struck-through price, a current price, a collect count and
 * a collect icon. Tapping the collect area sends a logged-out user to LoginActivity; otherwise
 * addCollect asks the server to toggle the collect state. On success the bean and the row's views
 * are updated in place and the change is passed on, directly to HomeActivity when that is the
 * context, otherwise through RxBus.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.SizeUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.SendType;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 搜索详情=》适配器
 */
public class SearchDetailAdapter extends CommonAdapter<GoodsBean> {
    /**
     * Grow animation loaded once in the constructor and reused for every row that becomes
     * collected.
     */
    final Animation scale;
    /**
     * Flips which position parity gets which margins; it is set through setHaveHead, which also
     * rebinds every row.
     */
    private boolean haveHead = false;
    public SearchDetailAdapter(Context context, int layoutId, List<GoodsBean> datas) {
        super(context, layoutId, datas);
        scale = AnimationUtils.loadAnimation(context, R.anim.collect_scale_ani);
    }

    public void setHaveHead(boolean haveHead) {
        this.haveHead = haveHead;
        // Margins are only set in convert, so without this rebind the rows already on screen would
        // keep the old layout.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, final GoodsBean goodsBean, final int i) {
        RelativeLayout item_content_rl = holder.getView(R.id.item_shop_rl);
        // The cast requires the row's layout params to be GridLayoutManager.LayoutParams, as a
        // GridLayoutManager provides; any other type throws ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) item_content_rl.getLayoutParams();
        // Left and right margins alternate between 18dp/5dp and 5dp/18dp, with 10dp on top.
        // Without a head, even positions get 18dp on the left; with a head, odd positions do, so
        // position 1 then looks as position 0 would without it.
        if(haveHead){
            if(i%2 == 1){
                layoutParams.setMargins(SizeUtils.dp2px(18),SizeUtils.dp2px(10),SizeUtils.dp2px(5),0);
            }else {
                layoutParams.setMargins(SizeUtils.dp2px(5),SizeUtils.dp2px(10),SizeUtils.dp2px(18),0);
            }
        }else {
            if(i%2 == 0){
                layoutParams.setMargins(SizeUtils.dp2px(18),SizeUtils.dp2px(10),SizeUtils.dp2px(5),0);
            }else {
                layoutParams.setMargins(SizeUtils.dp2px(5),SizeUtils.dp2px(10),SizeUtils.dp2px(18),0);
            }
        }

        item_content_rl.setLayoutParams(layoutParams);

        TextView originalPriceView = holder.getView(R.id.original_price);
        TextView realPriceView = holder.getView(R.id.real_price);
        originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPriceView.getPaint().setAntiAlias(true);//抗锯齿
        ImageView imageView = holder.getView(R.id.item_content);
        TextView itemDiscount = holder.getView(R.id.search_recommend);
        TextView collectNum = holder.getView(R.id.search_like_num);
        TextView brandView = holder.getView(R.id.search_brand);
        TextView typeView = holder.getView(R.id.search_type);
        ImageView collectIcon = holder.getView(R.id.search_like_iv);
        LinearLayout collectLayout = holder.getView(R.id.search_like_iv_ll);
        Glide.with(mContext).load(goodsBean.getGoods_img()).dontAnimate().centerCrop().into(imageView);

        // The discount tag appears only when goods_isdiscount is exactly "1"; any other value,
        // null included, hides it.
        if("1".equals(goodsBean.getGoods_isdiscount())){
            itemDiscount.setVisibility(View.VISIBLE);
        }else{
            itemDiscount.setVisibility(View.GONE);
        }
        collectNum.setText(goodsBean.getGoods_collect_num());
        brandView.setText(goodsBean.getGoods_brand_name());
        typeView.setText(goodsBean.getGoods_name());
        originalPriceView.setText("¥" + goodsBean.getFormatPrice());
        realPriceView.setText("¥" + goodsBean.getFormatNewPrice());
        // collect_type "1" means collected and shows the filled icon, and anything else shows the
        // empty one. The value must not be null, since equals is called on it.
        if (goodsBean.getCollect_type().equals("1")) {
            collectIcon.setImageResource(R.drawable.icon_shoucang_dianji);
        } else {
            collectIcon.setImageResource(R.drawable.icon_weishoucang);
        }
        Glide.with(mContext).load(goodsBean.getGoods_img()).dontAnimate().centerCrop().into(imageView);

        if("1".equals(goodsBean.getGoods_isdiscount())){
            itemDiscount.setVisibility(View.VISIBLE);
        }else{
            itemDiscount.setVisibility(View.GONE);
        }

        collectLayout.setOnClickListener(v -> {
            // Login is checked on every tap, not at bind time, so a user who logs in later can
            // collect without the list being rebound.
            if (!SharedPrefUtil.isLogin()) {
                ActivityUtils.startActivity(LoginActivity.class);
            } else {
                addCollect(goodsBean.getGoods_id(), goodsBean.getCollect_type(),goodsBean,collectNum,collectIcon);
            }
        });

        brandView.setText(goodsBean.getGoods_brand_name());
        typeView.setText(goodsBean.getGoods_name());
    }

    /**
     * Sends a toggle request for one goods item and, on a successful reply, flips the state on
     * goodsBean and updates the two views passed in for that row. The request carries only the id
     * and the wanted state: "1" becomes "2", and any other value, null included, becomes "1". The
     * body is the request serialised by Gson and then encrypted, and the reply is decrypted with
     * the same key before parsing.
     */
    public void addCollect(String id, String type,final GoodsBean goodsBean,TextView collectNum,ImageView collectIcon) {
        final  GoodsBean request =new GoodsBean();
        request.setGoods_id(id);
        if ("1".equals(type)) {
            request.setCollect_type("2");
        } else {
            request.setCollect_type("1");
        }

        final Gson gson = new Gson();
        RxManager rxManager = new RxManager();
        rxManager.setDefaultObservable(
                RetrofitManager.createApi(ShopAPI.class, "http://api.example").addCollect(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(request), "CHANGEME")))
            .subscribe(new CallBackObserver<Result>() {
                @Override
                public void onNext(@NonNull Result result) {
                    // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                    // BaseBean with a GoodsBean payload instead of plain maps.
                    Type responseType = new TypeToken<BaseBean<GoodsBean>>() {
                    }.getType();
                    BaseBean<GoodsBean> bean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), responseType);
                    // A reply whose message equals this fixed text clears the stored user, opens
                    // LoginActivity and shows the message, leaving the row untouched.
                    if ("账号异常".equals(bean.msg)) {
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(mContext.getApplicationContext(), bean.msg, Toast.LENGTH_SHORT).show();

                    } else {

                        // Only code 1 counts as success, and the new state comes from goodsBean's
                        // current type, not from the type that was sent. Example: type "1" with
                        // count "5" becomes type "2" with count "4" and plays the shrink
                        // animation; type "2" with count "5" becomes "1" with "6". The count must
                        // parse as an integer, or Integer.valueOf throws NumberFormatException.
                        if (bean.code == 1) {
                            if(goodsBean.getCollect_type().equals("1")){
                                goodsBean.setCollect_type("2");
                                goodsBean.setGoods_collect_num(""+(Integer.valueOf(goodsBean.getGoods_collect_num())-1));
                                setCollect(false,collectNum,collectIcon,goodsBean);
                            }else {
                                goodsBean.setCollect_type("1");
                                goodsBean.setGoods_collect_num(""+(Integer.valueOf(goodsBean.getGoods_collect_num())+1));
                                setCollect(true,collectNum,collectIcon,goodsBean);
                            }
                            // The home screen is updated directly; any other host gets an RxBus
                            // event with code 1114 carrying the id, the new type and the new
                            // count.
                            if(mContext instanceof HomeActivity){
                                ((HomeActivity)mContext).updateHome(goodsBean.getGoods_id(),goodsBean.getCollect_type(),goodsBean.getGoods_collect_num());
                            }else {
                                SendType sendType = new SendType();
                                sendType.setId(goodsBean.getGoods_id());
                                sendType.setType(goodsBean.getCollect_type());
                                sendType.setNum(goodsBean.getGoods_collect_num());
                                RxBus.get().send(1114,sendType);
                            }



                        } else {
                            // Any other code only shows the server message; the bean and the views
                            // stay unchanged.
                            Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
    }

    /**
     * Shows the collected or uncollected look and writes the bean's count, which the caller has
     * already changed. Becoming collected swaps the icon at once and plays the shared grow
     * animation; becoming uncollected plays a shrink first and swaps the icon only when it ends.
     */
    private void setCollect(boolean isPlus,TextView collectNum,ImageView collectIcon,GoodsBean goodsBean){
        if(isPlus){
            collectIcon.setImageResource(R.drawable.icon_shoucang_dianji);
            collectIcon.startAnimation(scale);
        }else {
            Animation scale_min = AnimationUtils.loadAnimation(mContext, R.anim.collect_scale_min_ani); // each icon its own, as its listener is
            collectIcon.startAnimation(scale_min);
            scale_min.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    collectIcon.setImageResource(R.drawable.icon_weishoucang);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        collectNum.setText(goodsBean.getGoods_collect_num());
    }
}
