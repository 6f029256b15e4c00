/*
 * Binds match cards and handles their two taps through static helpers, which MatchDetailAdapter
 * also uses. bindMatch fills the card and sets up a like tap, which needs a login, and a card tap
 * that opens the match. like and openMatch each send a JSON request, encrypted with
 * DesEcbCompatiblePhpUtil, through MatchAPI, decrypt the reply into a BaseBean and pass it to
 * check. On success, like broadcasts the new like state on RxBus code 1118, and openMatch starts
 * MatchDetailActivity with the loaded details.
 */
package com.teldelor.search.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.MatchAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.MatchDetailBean;
import com.teldelor.search.bean.MatchLikeBean;
import com.teldelor.search.bean.MatchListBean;
import com.teldelor.search.bean.RequestMatchDesc;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.SendType;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.MatchDetailActivity;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 搭配列表adapter; the match card binding, like and open are shared with MatchDetailAdapter.
 */
public class MatchListAdapter extends CommonAdapter<MatchListBean> {

    public MatchListAdapter(Context context, int layoutId, List<MatchListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MatchListBean bean, int position) {
        bindMatch(mContext, holder, bean.getMatch_id(), bean.getMatch_personimg(), bean.getUser_head(),
                bean.getUser_name(), bean.getIslike(), bean.getMatch_likenum());
    }

    /**
     * The like state and count are captured as strings when the card is bound. The card shows new
     * values only after it is rebound with fresh data.
     */
    static void bindMatch(Context context, ViewHolder holder, String id, String img, String head, String name, String islike, String num) {
        ImageView imageView = holder.getView(R.id.item_match_detail_iv);
        ImageView userIcon = holder.getView(R.id.user_icon);
        ImageView likeIcon = holder.getView(R.id.like_num_iv);
        Glide.with(context).load(img).dontAnimate().centerCrop().into(imageView);
        Glide.with(context).load(head).dontAnimate().centerCrop().into(userIcon);
        holder.setText(R.id.user_name, name);
        holder.setText(R.id.like_num, num);
        likeIcon.setImageResource("1".equals(islike) ? R.drawable.icon_dianzan : R.drawable.icon_weidianzan);
        holder.getView(R.id.like_num_ll).setOnClickListener(v -> {
            if (!SharedPrefUtil.isLogin()) {
                ActivityUtils.startActivity(LoginActivity.class);
            } else {
                // bindMatch does not change the icon or the count here; that is left to the
                // subscribers of the broadcast.
                like(context, id, islike, num);
            }
        });
        holder.itemView.setOnClickListener(v -> openMatch(context, id, img));
    }

    // The 1118 subscribers (HomeActivity, MatchDetailActivity) update the shown lists.
    private static void like(Context context, String id, String islike, String num) {
        // A liked match has islike "1". The request type is "2" to remove a like and "1" to add
        // one, and the same type goes out in the RxBus message.
        boolean liked = "1".equals(islike);
        MatchLikeBean bean = new MatchLikeBean();
        bean.setMatch_id(id);
        bean.setType(liked ? "2" : "1");
        Gson gson = new Gson();
        new RxManager().setDefaultObservable(RetrofitManager.createApi(MatchAPI.class, "http://search.example")
                .getMatchLike(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(bean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        BaseBean<String> response = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),
                                new TypeToken<BaseBean<String>>() {}.getType());
                        if (check(context, response)) {
                            SendType sendType = new SendType();
                            sendType.setId(id);
                            sendType.setType(liked ? "2" : "1");
                            // For a count of "12", a liked match becomes "11" and an unliked one
                            // becomes "13". A count that is not an integer string makes
                            // Integer.valueOf throw NumberFormatException.
                            sendType.setNum(Integer.valueOf(num) + (liked ? -1 : 1) + "");
                            RxBus.get().send(1118, sendType);
                        }
                    }
                });
    }

    static void openMatch(Context context, String id, String img) {
        // The progress dialog shows only when the context is a BaseActivity; with any other
        // context the request runs without one.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showPro();
        }
        RequestMatchDesc bean = new RequestMatchDesc();
        bean.setMatch_id(id);
        Gson gson = new Gson();
        new RxManager().setDefaultObservable(RetrofitManager.createApi(MatchAPI.class, "http://search.example")
                .getMatchDesc(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(bean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        BaseBean<MatchDetailBean> response = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),
                                new TypeToken<BaseBean<MatchDetailBean>>() {}.getType());
                        // The dialog is hidden before the reply is checked, so it closes for both
                        // success and failure replies.
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).hidePro();
                        }
                        if (check(context, response)) {
                            Intent intent = new Intent(context, MatchDetailActivity.class);
                            intent.putExtra("personImg", img);
                            intent.putExtra("matchDetailBean", response.getData());
                            // The details travel as an Intent extra, so MatchDetailBean must be a
                            // type putExtra accepts, such as Serializable or Parcelable.
                            ActivityUtils.startActivity(intent);
                        }
                    }
                });
    }

    // True on success; "账号异常" clears the user and opens login, other failures are toasted.
    private static boolean check(Context context, BaseBean response) {
        // The account test does not return early: a "账号异常" reply with a code other than 1 both
        // opens login and shows the toast.
        if ("账号异常".equals(response.msg)) {
            SharedPrefUtil.clear("user", "userBean");
            ActivityUtils.startActivity(LoginActivity.class);
        }
        if (response.code != 1) {
            Toast.makeText(context.getApplicationContext(), response.msg, Toast.LENGTH_SHORT).show();
        }
        return response.code == 1;
    }
}
