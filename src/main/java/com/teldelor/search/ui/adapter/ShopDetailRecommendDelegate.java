/*
 * Renders the recommended-match row of the goods detail list, with up to two match cards side by
 * side, each with a picture, an author avatar and name, and a like counter. Tapping a like counter
 * calls addCollect, which sends a like or unlike request. On success it updates the bean in place,
 * runs setCollect to animate the icon and refresh the count, and broadcasts the new state on
 * RxBus. Tapping a card calls getMatchDesc, which fetches the match details and opens
 * MatchDetailActivity. Both requests send JSON encrypted with DesEcbCompatiblePhpUtil and decrypt
 * the reply into a BaseBean. The delegate relies on its context being a ShopDetailActivity.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.MatchAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.MatchDetailBean;
import com.teldelor.search.bean.MatchLikeBean;
import com.teldelor.search.bean.RequestMatchDesc;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.SendType;
import com.teldelor.search.bean.ShopDetailBean;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.MatchDetailActivity;
import com.teldelor.search.ui.activity.ShopDetailActivity;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;
import com.teldelor.search.widget.layout.RoundAngleImageView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

public class ShopDetailRecommendDelegate implements ItemViewDelegate<ShopDetailBean> {


    private Context mContext;
    /**
     * A single scale-up animation shared by every liked icon this delegate animates. It is loaded
     * once in the constructor.
     */
    private Animation scale;

    public ShopDetailRecommendDelegate(Context context) {
        this.mContext = context;
        scale = AnimationUtils.loadAnimation(context, R.anim.collect_scale_ani);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_shoop_detail_match;
    }

    @Override
    public boolean isForViewType(ShopDetailBean item, int position) {
        return item.getShopDetailType() == ShopDetailBean.ShopDetailType.Recommend;
    }

    @Override
    public void convert(ViewHolder holder, ShopDetailBean shopDetailBean, int position) {
        CardView match_card = holder.getView(R.id.match_card);
        CardView match_card1 = holder.getView(R.id.match_card1);

        ImageView item_match_detail_iv = holder.getView(R.id.item_match_detail_iv);
        ImageView item_match_detail_iv1 = holder.getView(R.id.item_match_detail_iv1);

        RoundAngleImageView user_icon = holder.getView(R.id.user_icon);
        RoundAngleImageView user_icon1 = holder.getView(R.id.user_icon1);

        TextView user_name = holder.getView(R.id.user_name);
        TextView like_num = holder.getView(R.id.like_num);
        TextView user_name1 = holder.getView(R.id.user_name1);
        TextView like_num1 = holder.getView(R.id.like_num1);

        LinearLayout like_num_ll = holder.getView(R.id.like_num_ll);
        LinearLayout like_num_ll1 = holder.getView(R.id.like_num_ll1);

        ImageView like_num_iv = holder.getView(R.id.like_num_iv);
        ImageView like_num_iv1 = holder.getView(R.id.like_num_iv1);

        // Either bean may be null, for example when the last row has only one match.
        MatchDeatailListBean matchDetailBean1 = shopDetailBean.getMatchDetailBean1();
        MatchDeatailListBean matchDetailBean2 = shopDetailBean.getMatchDetailBean2();

        if (matchDetailBean1 != null) {
            match_card.setVisibility(View.VISIBLE);
            setMatchView(item_match_detail_iv, user_icon, user_name, like_num, like_num_ll, like_num_iv, matchDetailBean1);
            match_card.setOnClickListener(v -> getMatchDesc(matchDetailBean1.getMatch_id(), matchDetailBean1.getMatch_personimg()));
        } else {
            // INVISIBLE rather than GONE, so a lone first card stays in the left slot and keeps
            // its width.
            match_card.setVisibility(View.INVISIBLE);
        }


        if (matchDetailBean2 != null) {
            match_card1.setVisibility(View.VISIBLE);
            setMatchView(item_match_detail_iv1, user_icon1, user_name1, like_num1, like_num_ll1, like_num_iv1, matchDetailBean2);
            match_card1.setOnClickListener(v -> {
                getMatchDesc(matchDetailBean2.getMatch_id(), matchDetailBean2.getMatch_personimg());
            });

        } else {
            match_card1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds one card and installs its like listener. It is called once per non-null bean each time
     * the row is bound.
     */
    private void setMatchView(ImageView item_match_detail_iv, RoundAngleImageView user_icon, TextView user_name, TextView like_num, LinearLayout like_num_ll, ImageView like_num_iv, MatchDeatailListBean bean) {
        Glide.with(mContext).load(bean.getMatch_personimg()).dontAnimate().centerCrop().into(item_match_detail_iv);
        Glide.with(mContext).load(bean.getUser_head()).dontAnimate().centerCrop().into(user_icon);

        user_name.setText(bean.getUser_name());
        like_num.setText(bean.getMatch_likenum());

        // Any value other than "1" shows the not-liked icon. A null value here throws
        // NullPointerException.
        if (bean.getIslike().equals("1")) {
            like_num_iv.setImageResource(R.drawable.icon_dianzan);
        } else {
            like_num_iv.setImageResource(R.drawable.icon_weidianzan);
        }

        // The lambda reads getIslike when the counter is tapped. After a successful toggle has
        // changed the bean, the next tap sends the opposite request.
        like_num_ll.setOnClickListener(v -> {
            addCollect(bean.getMatch_id(), bean.getIslike(), bean, like_num, like_num_iv);
        });
    }

    /**
     * Sends a like when the bean is not liked and an unlike when it is. Only a reply with code 1
     * changes local state, so the screen changes only after the server accepts.
     */
    public void addCollect(String match_id, String isLike, MatchDeatailListBean bean, TextView like_num, ImageView like_num_iv) {
        MatchLikeBean matchLikeBean = new MatchLikeBean();
        matchLikeBean.setMatch_id(match_id);
        // Request type "2" is sent when currently liked ("1"); any other state sends type "1".
        if ("1".equals(isLike)) {
            matchLikeBean.setType("2");
        } else {
            matchLikeBean.setType("1");
        }

        Gson gson = new Gson();
        RxManager rxManager = new RxManager();
        rxManager.setDefaultObservable(
                RetrofitManager.createApi(MatchAPI.class, "http://api.shop.example")
                        .getMatchLike(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(matchLikeBean), "CHANGEME"))
        )
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        Type type = new TypeToken<BaseBean<String>>() {
                        }.getType();
                        // The reply is decrypted with the same key used to encrypt the request,
                        // then parsed as a BaseBean with a String payload.
                        BaseBean response = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);

                        // This exact message text clears the stored user and sends the user to
                        // LoginActivity. Nothing else in the reply is then used.
                        if ("账号异常".equals(response.msg)) {
                            SharedPrefUtil.clear("user", "userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(mContext.getApplicationContext(), response.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (response.code == 1) {

                            // Flips the flag between "1" and "2" and moves the count by one. For
                            // example, liked with "5" becomes "2" with "4", and unliked with "5"
                            // becomes "1" with "6". A count that is not a number makes
                            // Integer.valueOf throw.
                            if (bean.getIslike().equals("1")) {
                                bean.setIslike("2");
                                bean.setMatch_likenum((Integer.valueOf(bean.getMatch_likenum()) - 1) + "");
                                setCollect(false, like_num, bean, like_num_iv);
                            } else {
                                bean.setIslike("1");
                                bean.setMatch_likenum((Integer.valueOf(bean.getMatch_likenum()) + 1) + "");
                                setCollect(true, like_num, bean, like_num_iv);
                            }
                            // Carries the match id, the new like flag and the new count, so other
                            // screens listening on the bus can update the same match.
                            SendType sendType = new SendType();
                            sendType.setId(bean.getMatch_id());
                            sendType.setType(bean.getIslike());
                            sendType.setNum(bean.getMatch_likenum());

                            // Other subscribers must listen on code 1118 to receive this update.
                            RxBus.get().send(1118, sendType);
                        } else {
                            Toast.makeText(mContext, response.msg, Toast.LENGTH_SHORT).show();
                        }


                    }

                });

    }

    /**
     * Liking swaps the icon at once and plays the shared scale animation. Unliking plays a shrink
     * animation and swaps the icon only when it ends. The count text is updated right away in both
     * cases.
     */
    private void setCollect(boolean like, TextView like_num, MatchDeatailListBean bean, ImageView like_num_iv) {
        if (like) {
            like_num_iv.setImageResource(R.drawable.icon_dianzan);
            like_num_iv.startAnimation(scale);
        } else {
            Animation scale_min = AnimationUtils.loadAnimation(mContext, R.anim.collect_scale_min_ani); // each icon its own, as its listener is
            like_num_iv.startAnimation(scale_min);

            scale_min.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    like_num_iv.setImageResource(R.drawable.icon_weidianzan);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // The bean has already been updated by addCollect, so this shows the new count.
        like_num.setText(bean.getMatch_likenum());

    }

    /**
     * Starts the progress indicator, fetches the match detail by id, then opens
     * MatchDetailActivity with the detail bean and the given picture URL as extras. The cast to
     * ShopDetailActivity throws ClassCastException if the delegate was built with any other
     * context.
     */
    public void getMatchDesc(String matchId, String url) {
        ((ShopDetailActivity) mContext).showPro();
        Gson gson = new Gson();
        RequestMatchDesc bean = new RequestMatchDesc();
        RxManager rxManager = new RxManager();
        bean.setMatch_id(matchId);
        LogUtils.d("ljc", gson.toJson(bean));
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(bean), "CHANGEME"));
        rxManager.setDefaultObservable(
                RetrofitManager
                        .createApi(MatchAPI.class, "http://api.shop.example")
                        .getMatchDesc(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(bean), "CHANGEME"))
        )
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                        Type type = new TypeToken<BaseBean<MatchDetailBean>>() {
                        }.getType();
                        BaseBean response = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                        ((ShopDetailActivity) mContext).hidePro();
                        if ("账号异常".equals(response.msg)) {
                            SharedPrefUtil.clear("user", "userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(mContext, response.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (response.code == 1) {
                            // Safe to cast because the reply was parsed with a MatchDetailBean
                            // type token.
                            MatchDetailBean matchDetailBean = (MatchDetailBean) response.getData();
                            Intent intent = new Intent(mContext, MatchDetailActivity.class);
                            intent.putExtra("personImg", url);
                            intent.putExtra("matchDetailBean", matchDetailBean);
                            ActivityUtils.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, response.msg, Toast.LENGTH_SHORT).show();
                        }


                    }

                });

    }
}
