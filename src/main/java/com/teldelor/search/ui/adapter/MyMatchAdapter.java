/*
 * Binds each match row to its user avatar, match image, name, time, like icon and like count, and
 * wires a like toggle and a confirmed delete to server calls. Both calls build a request bean,
 * turn it into JSON with Gson, encrypt it with DesEcbCompatiblePhpUtil and send it through
 * MatchAPI via RxManager. The reply is decrypted into a BaseBean<String>. On the account-error
 * message the stored user is cleared and LoginActivity opens. On code 1 the local data is updated
 * and an RxBus event is posted: 1119 after a delete, and 1118 with a SendType after a like change.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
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
import com.teldelor.search.R;
import com.teldelor.search.api.MatchAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.MatchLikeBean;
import com.teldelor.search.bean.RequestMatchMate;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.SendType;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;
import com.teldelor.search.widget.dialog.IOSCenterDialog;
import com.teldelor.search.widget.layout.RoundAngleImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 我的搭配adapter
 **/
public class MyMatchAdapter extends CommonAdapter<MatchDeatailListBean> {

    /**
     * Scale-up animation loaded once in the constructor and shared by every row; setCollect plays
     * it when an item becomes liked.
     */
    private Animation scale;

    public MyMatchAdapter(Context context, int layoutId, List<MatchDeatailListBean> datas) {
        super(context, layoutId, datas);
        scale = AnimationUtils.loadAnimation(context, R.anim.collect_scale_ani);//点击动画

    }

    /**
     * Runs on every bind, so listeners are set again each time and always capture the bean that is
     * currently bound.
     */
    @Override
    protected void convert(ViewHolder holder, MatchDeatailListBean bean, int position) {
        RoundAngleImageView user_icon = holder.getView(R.id.user_icon);
        RoundAngleImageView item_my_match_content = holder.getView(R.id.item_my_match_content);
        LinearLayout my_match_ll = holder.getView(R.id.my_match_ll);
        ImageView my_match_iv = holder.getView(R.id.my_match_iv);
        TextView user_name = holder.getView(R.id.user_name);
        TextView user_time = holder.getView(R.id.user_time);
        TextView my_match_num = holder.getView(R.id.my_match_num);
        TextView del_my_match = holder.getView(R.id.del_my_match);

        Glide.with(mContext).load(bean.getUser_head()).dontAnimate().centerCrop().into(user_icon);
        Glide.with(mContext).load(bean.getMatch_personimg()).dontAnimate().centerCrop().into(item_my_match_content);
        user_name.setText(bean.getUser_name());
        user_time.setText(bean.getMatch_addtime());

        //设置是否为收藏
        if (bean.getIslike().equals("1")) {
            my_match_iv.setImageResource(R.drawable.icon_dianzan);
        } else {
            my_match_iv.setImageResource(R.drawable.icon_weidianzan);
        }
        my_match_num.setText(bean.getMatch_likenum());

        //搭配收藏事件
        my_match_ll.setOnClickListener(v -> addCollect(bean.getMatch_id(), bean.getIslike(), bean, my_match_num, my_match_iv));
        //删除事件
        del_my_match.setOnClickListener(v -> {
            IOSCenterDialog iosCenterDialog = new IOSCenterDialog(mContext);
            iosCenterDialog.builder()
                    .setTitle("您是否确定要删除搭配？")
                    .isCancel(true)
                    .setOnCancelClick(v1 -> {
                    })
                    .setOnOkClick(v1 -> delMatch(bean.getMatch_id(), position))
                    .show();
        });

    }

    /**
     * 删除搭配
     */
    public void delMatch(String match_id, int position) {
        Gson gson = new Gson();
        RequestMatchMate requestMatchMate = new RequestMatchMate();
        requestMatchMate.setMatch_id(match_id);

        // The request JSON holds only match_id; the encrypted string is the single argument to
        // delMatchLike.
        Observable<Result> matchMate = RetrofitManager.createApi(MatchAPI.class, "http://search.example").delMatchLike(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestMatchMate), "CHANGEME"));

        RxManager rxManager = new RxManager();
        rxManager.setDefaultObservable(matchMate)
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        // A TypeToken subclass keeps the generic BaseBean<String> type, which
                        // plain BaseBean.class would lose to erasure.
                        Type type = new TypeToken<BaseBean<String>>() {
                        }.getType();
                        BaseBean<String> response = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                        // The account-error message is checked before the code, so this branch
                        // returns without touching the list whatever the code is.
                        if ("账号异常".equals(response.msg)) {//账号异常
                            // Clears the stored user entry so the app no longer treats the account
                            // as signed in before LoginActivity opens.
                            SharedPrefUtil.clear("user", "userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(mContext.getApplicationContext(), response.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (response.code == 1) {
                            for (MatchDeatailListBean m : getDatas()) { // a reply before it may have moved the rows
                                if (match_id.equals(m.getMatch_id())) {
                                    // Breaking right after the remove ends the for-each loop,
                                    // which would otherwise throw ConcurrentModificationException
                                    // on its next step over the changed list. Only the first row
                                    // with this match_id is removed.
                                    getDatas().remove(m);
                                    break;
                                }
                            }
                            // A full refresh is used because the removed row's index is not
                            // tracked here.
                            notifyDataSetChanged();
                            // Event 1119 carries no payload; subscribers only learn that a match
                            // was deleted.
                            RxBus.get().send(1119);
                        } else {
                            Toast.makeText(mContext, response.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 搭配收藏事件
     */

    public void addCollect(String match_id, String isCollect, MatchDeatailListBean matchListBean, TextView my_match_num, ImageView my_match_iv) {
        MatchLikeBean matchLikeBean = new MatchLikeBean();
        matchLikeBean.setMatch_id(match_id);
        // isCollect "1" means the item is liked now, so type "2" asks to remove the like; any
        // other value sends type "1" to add it.
        if ("1".equals(isCollect)) {//如果是1就是取消收藏
            matchLikeBean.setType("2");
        } else {
            matchLikeBean.setType("1");
        }
        Gson gson = new Gson();
        Observable<Result> collect = RetrofitManager.createApi(MatchAPI.class, "http://search.example").getMatchLike(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(matchLikeBean), "CHANGEME"));
        RxManager rxManager = new RxManager();
        rxManager.setDefaultObservable(collect).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                Type type = new TypeToken<BaseBean<String>>() {
                }.getType();
                BaseBean<String> bean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                if ("账号异常".equals(bean.msg)) {//账号异常
                    SharedPrefUtil.clear("user", "userBean");
                    ActivityUtils.startActivity(LoginActivity.class);
                    Toast.makeText(mContext.getApplicationContext(), bean.msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (bean.code == 1) {
                    // Reads the bean's like state at reply time, not isCollect, so the flip always
                    // starts from what the row currently shows.
                    if (matchListBean.getIslike().equals("1")) {
                        matchListBean.setIslike("2");
                        // The count must parse as an integer. For example, a liked item with count
                        // "5" becomes islike "2" with count "4"; an unliked one with "5" becomes
                        // "1" and "6" on the other branch.
                        matchListBean.setMatch_likenum(Integer.valueOf(matchListBean.getMatch_likenum()) - 1 + "");
                        setCollect(false, my_match_num, matchListBean, my_match_iv);
                    } else {
                        matchListBean.setIslike("1");
                        matchListBean.setMatch_likenum(Integer.valueOf(matchListBean.getMatch_likenum()) + 1 + "");
                        setCollect(true, my_match_num, matchListBean, my_match_iv);
                    }
                    SendType sendType = new SendType();
                    sendType.setId(matchListBean.getMatch_id());
                    sendType.setType(matchListBean.getIslike());
                    sendType.setNum(matchListBean.getMatch_likenum());
                    // Event 1118 carries the match id, the new like state and the new count, so
                    // other screens can mirror the change without reloading.
                    RxBus.get().send(1118, sendType);
                } else {
                    Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * @param isCollect 收藏加一 取消收藏减一
     */
    private void setCollect(boolean isCollect, TextView my_match_num, MatchDeatailListBean item, ImageView my_match_iv) {
        // Liking swaps the icon at once and plays the shared scale animation. Unliking keeps the
        // filled icon until its shrink animation ends.
        if (isCollect) {
            my_match_iv.setImageResource(R.drawable.icon_dianzan);
            my_match_iv.startAnimation(scale);
        } else {
            Animation scale_min = AnimationUtils.loadAnimation(mContext, R.anim.collect_scale_min_ani); // each icon its own, as its listener is
            my_match_iv.startAnimation(scale_min);
            scale_min.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    my_match_iv.setImageResource(R.drawable.icon_weidianzan);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // The bean's count was already updated by the caller, so this shows the new number.
        my_match_num.setText(item.getMatch_likenum());
    }

}
