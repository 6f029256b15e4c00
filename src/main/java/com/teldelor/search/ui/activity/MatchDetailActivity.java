/*
 * Shows the detail of one match record: header images, author, like count, a tag-coloured
 * description, goods labels placed over the picture, and a two-column grid of related matches
 * requested through the presenter. initData reads the MatchDetailBean and person image from the
 * intent, and setControl builds the header from them through setRvHeader, so the bean must be set
 * before the header is built. Liking goes through addCollect, which posts an encrypted request,
 * flips the local like state on success and broadcasts the new state on RxBus code 1118.
 * toSetMatchLike receives such events and keeps the header and grid beans in step. Back presses
 * and the title back icon run the same closing steps.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.rxbus.Subscribe;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.mylibrary.utils.utilcode.util.ScreenUtils;
import com.teldelor.mylibrary.utils.utilcode.util.SizeUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.MatchAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.MatchDetailBean;
import com.teldelor.search.bean.MatchLikeBean;
import com.teldelor.search.bean.MatchTagBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.SendType;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.adapter.MatchDeatailListBean;
import com.teldelor.search.ui.adapter.MatchDetailAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.MatchDetailContract;
import com.teldelor.search.ui.presenter.MatchDetailPresenter;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;
import com.teldelor.search.widget.customview.LabelView;
import com.teldelor.search.widget.layout.FullyGridLayoutManager;
import com.teldelor.search.widget.layout.RoundAngleImageView;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：搭配详情
 */
public class MatchDetailActivity extends BaseActivity<MatchDetailActivity, MatchDetailPresenter> implements MatchDetailContract.IMatchDetail {

    @BindView(R.id.match_detail_head_iv)
    RoundAngleImageView match_detail_head_iv;
    @BindView(R.id.match_detail_match_iv)
    RoundAngleImageView match_detail_match_iv;
    @BindView(R.id.user_icon)
    RoundAngleImageView user_icon;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.match_detail_like)
    TextView match_detail_like;
    @BindView(R.id.match_detail_like_ll)
    LinearLayout match_detail_like_ll;
    @BindView(R.id.match_detail_iv)
    ImageView match_detail_iv;
    @BindView(R.id.match_detail_desc)
    TextView match_detail_desc;
    @BindView(R.id.match_detail_tag)
    RelativeLayout match_detail_tag;
    @BindView(R.id.comment_iv)
    ImageView comment_iv;
    @BindView(R.id.comment_title)
    TextView comment_title;
    @BindView(R.id.match_detail_rv)
    RecyclerView match_detail_rv;

    /*绑定adapter*/
    private MatchDetailAdapter matchDetailAdapter;
    /**
     * Backing list for matchDetailAdapter. setMatchDetailAdapter replaces its contents and
     * setMatchLike edits its beans in place, so the adapter sees both changes through this one
     * list.
     */
    private List<MatchDeatailListBean> mMatchListBeans = new ArrayList<>();
    private List<String> mMatchList = new ArrayList<>();
    private StringBuilder tagStringBuilder;
    private SpannableString spannableString;
    private MatchDetailBean matchDetailBean;
    private String personImg;
    /**
     * scale plays on like_iv when a like succeeds, and scale_min plays on unlike; the end of
     * scale_min swaps the icon through ZoomMinAnimationListener. Both are loaded once in initData.
     */
    private Animation scale;
    private Animation scale_min;
    /*返回键适配*/
    private int dpWidth;

    @Override
    protected int initContentView() {
        return R.layout.activity_match_detail;
    }

    @Override
    protected void setControl() {
        // Same closing steps as onKeyDown: hide the grid and comment header, then either finish at
        // once on screens at least 600dp wide or call finishAfterTransition 200ms later.
        findViewById(R.id.title_left_icon).setOnClickListener(v -> {
            match_detail_rv.setVisibility(View.GONE);
            comment_iv.setVisibility(View.GONE);
            comment_title.setVisibility(View.GONE);
            dpWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
            if (dpWidth >= 600) {
                finish();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishAfterTransition();
                    }
                }, 200);
            }
        });
        setRvHeader();
        setTitle("搭配详情");
    }

    /**
     * Fills the header from matchDetailBean and personImg, and throws if initData has not set
     * matchDetailBean. It also wires the like button and adds one LabelView per goods item.
     */
    private void setRvHeader() {
        Glide.with(this)
                .load(personImg)
                .dontAnimate()
                .centerCrop()
                .into(match_detail_head_iv);
        Glide.with(this)
                .load(matchDetailBean.getMatch_img())
                .dontAnimate()
                .centerCrop()
                .into(match_detail_match_iv);

        Glide.with(this)
                .load(matchDetailBean.getUser_head())
                .dontAnimate()
                .centerCrop()
                .into(user_icon);
        user_name.setText(matchDetailBean.getUser_name());

        // The lambda reads getIslike() at click time, so each click sends the bean's current state
        // after earlier toggles have changed it.
        match_detail_like_ll.setOnClickListener(v -> addCollect(matchDetailBean.getMatch_id(), matchDetailBean.getIslike(), matchDetailBean, match_detail_like, match_detail_iv));
        // Only the exact string "1" counts as liked; any other value, such as "2" after an unlike,
        // shows the unliked icon.
        if (matchDetailBean.getIslike().equals("1")) {
            match_detail_iv.setImageResource(R.drawable.icon_dianzan);
        } else {
            match_detail_iv.setImageResource(R.drawable.icon_weidianzan);
        }
        match_detail_like.setText(matchDetailBean.getMatch_likenum());

        // Builds one #name# block per tag. For example, tags red and coat give "#red##coat#", 11
        // characters, so the brown span covers indices 0 to 11 and the description after it keeps
        // the default colour. With no tags the span is empty.
        tagStringBuilder = new StringBuilder();
        for (MatchTagBean bean : matchDetailBean.getMatch_matchwords()) {
            tagStringBuilder.append("#" + bean.getMatchwords_name() + "#");
        }
        spannableString = new SpannableString(tagStringBuilder.toString() + matchDetailBean.getMatch_desc());
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBrown)), 0, tagStringBuilder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        match_detail_desc.setText(spannableString);

        for (MatchDetailBean.GoodsBean bean : matchDetailBean.getGoods()) {
            // A label value of "1" passes false to draw; any other value passes true.
            boolean isLabel = !"1".equals(bean.getMatch_goods_label());
            LabelView view = new LabelView(this);
            view.init(bean);
            // Goods coordinates are fractions of the tag area's layout size: with a width of 1000
            // and an x of 0.25, the label's left is 250. Double.valueOf throws if the string is
            // not a number.
            double xM = Double.valueOf(bean.getMatch_goods_x());
            double yM = Double.valueOf(bean.getMatch_goods_y());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) match_detail_tag.getLayoutParams();
            int left = (int) (layoutParams.width * xM);
            int top = (int) (layoutParams.height * yM);
            view.draw(match_detail_tag, left, top, isLabel);
            view.wave();
            // Each label opens ShopDetailActivity with its goods id as the "id" extra; the lambda
            // captures this iteration's bean.
            view.setOnClickListener(v -> {
                Intent intent = new Intent(this, ShopDetailActivity.class);
                intent.putExtra("id", bean.getGoods_id());
                ActivityUtils.startActivity(intent);
            });
        }
    }


    @Override
    protected void initData() {
        // The "matchDetailBean" extra must be present, because setRvHeader and the delayed
        // presenter call both dereference it.
        Intent starter = getIntent();
        matchDetailBean = (MatchDetailBean) starter.getSerializableExtra("matchDetailBean");
        personImg = starter.getStringExtra("personImg");
        scale = AnimationUtils.loadAnimation(this, R.anim.collect_scale_ani);
        scale_min = AnimationUtils.loadAnimation(this, R.anim.collect_scale_min_ani);
        // The related-match request for this match id is posted with a 500ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getMatchMate(matchDetailBean.getMatch_id());
            }
        }, 500);

    }

    @Override
    protected MatchDetailPresenter createPresenter() {
        return new MatchDetailPresenter();
    }

    @Override
    public void setMatchDetailAdapter(List<MatchDeatailListBean> list) {
        mMatchListBeans.clear();
        mMatchListBeans.addAll(list);
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 2);
        matchDetailAdapter = new MatchDetailAdapter(this, R.layout.item_match_detail, mMatchListBeans);
        match_detail_rv.setHasFixedSize(true);
        match_detail_rv.setNestedScrollingEnabled(false);
        match_detail_rv.setLayoutManager(gridLayoutManager);
        match_detail_rv.setAdapter(matchDetailAdapter);
    }

    /**
     * Toggles the like for match_id on the server. A current isLike of "1" sends type "2";
     * anything else sends type "1". The JSON body is DES-encrypted before sending, and the reply
     * is decrypted before parsing. On success, matchBean is the bean whose state is flipped, and
     * like_num and like_iv are the views updated.
     */
    public void addCollect(String match_id, String isLike, MatchDetailBean matchBean, TextView like_num, ImageView like_iv) {
        MatchLikeBean bean = new MatchLikeBean();
        bean.setMatch_id(match_id);
        if ("1".equals(isLike)) {
            bean.setType("2");
        } else {
            bean.setType("1");
        }
        Gson gson = new Gson();
        RxManager rxManager = new RxManager();
        rxManager
                .setDefaultObservable(
                        RetrofitManager
                                .createApi(MatchAPI.class, "http://api.example")
                                .getMatchLike(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(bean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        Type type = new TypeToken<BaseBean<String>>() {
                        }.getType();
                        BaseBean<String> beanBaseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                        // A specific account-status message is checked before the code; it clears
                        // the stored user, opens LoginActivity and shows the message.
                        if ("账号异常".equals(beanBaseBean.msg)) {
                            SharedPrefUtil.clear("user", "userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(getApplicationContext(), beanBaseBean.msg, Toast.LENGTH_SHORT).show();
                        } else if (beanBaseBean.code == 1) {
                            if (matchBean.getIslike().equals("1")) {
                                matchBean.setIslike("2");
                                matchBean.setMatch_likenum(String.valueOf(Integer.valueOf(matchBean.getMatch_likenum()) - 1));
                                setCollect(false, like_num, matchBean, like_iv);
                            } else {
                                matchBean.setIslike("1");
                                matchBean.setMatch_likenum(String.valueOf(Integer.valueOf(matchBean.getMatch_likenum()) + 1));
                                setCollect(true, like_num, matchBean, like_iv);
                            }
                            // The new state is sent on RxBus code 1118, so toSetMatchLike and any
                            // other subscriber to that code can update matching items.
                            SendType sendType = new SendType();
                            sendType.setId(matchBean.getMatch_id());
                            sendType.setType(matchBean.getIslike());
                            sendType.setNum(matchBean.getMatch_likenum());
                            RxBus.get().send(1118, sendType);
                        } else {
                            Toast.makeText(MatchDetailActivity.this, beanBaseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * On like, the filled icon is set first and then scaled up. On unlike, the icon stays filled
     * during scale_min and ZoomMinAnimationListener switches it when the animation ends. Either
     * way, the count text is set at once.
     */
    private void setCollect(boolean isLike, TextView like_num, MatchDetailBean matchBean, ImageView like_iv) {
        if (isLike) {
            like_iv.setImageResource(R.drawable.icon_dianzan);
            like_iv.startAnimation(scale);
        } else {
            like_iv.startAnimation(scale_min);
            scale_min.setAnimationListener(new ZoomMinAnimationListener(like_iv));
        }
        like_num.setText(matchBean.getMatch_likenum());
    }

    /**
     * Receives RxBus events with code 1118, including those addCollect sends, and applies them
     * through setMatchLike.
     */
    @Subscribe(code = 1118)
    public void toSetMatchLike(SendType sendType) {
        setMatchLike(sendType.getId(), sendType.getType(), sendType.getNum());
    }


    /**
     * Applies a like state to every copy of matchId on this screen: the header when it shows that
     * match, and each non-null grid bean with that id. Beans are edited in place before the
     * adapter is refreshed; with an empty list the adapter is never touched.
     */
    public void setMatchLike(String matchId, String type, String num) {
        if (matchId.equals(matchDetailBean.getMatch_id())) {
            matchDetailBean.setIslike(type);
            matchDetailBean.setMatch_likenum(num);
            if (matchDetailBean.getIslike().equals("1")) {
                match_detail_iv.setImageResource(R.drawable.icon_dianzan);
            } else {
                match_detail_iv.setImageResource(R.drawable.icon_weidianzan);
            }
            match_detail_like.setText(matchDetailBean.getMatch_likenum());
        }
        for (MatchDeatailListBean bean : mMatchListBeans) {
            if (bean != null && matchId.equals(bean.getMatch_id())) {
                LogUtils.d("ljc", matchId, type, num);
                bean.setIslike(type);
                bean.setMatch_likenum(num);
            }
            matchDetailAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Swaps like_iv to the unliked icon when scale_min ends; start and repeat do nothing.
     */
    private class ZoomMinAnimationListener implements Animation.AnimationListener {
        private ImageView like_iv;

        public ZoomMinAnimationListener(ImageView like_iv) {
            this.like_iv = like_iv;
        }

        @Override
        public void onAnimationStart(Animation arg0) {
        }

        @Override
        public void onAnimationRepeat(Animation arg0) {
        }

        @Override
        public void onAnimationEnd(Animation arg0) {
            like_iv.setImageResource(R.drawable.icon_weidianzan);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the same closing steps as the title icon and returns false instead of passing
        // the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            match_detail_rv.setVisibility(View.GONE);
            comment_iv.setVisibility(View.GONE);
            comment_title.setVisibility(View.GONE);
            dpWidth = SizeUtils.px2dp(ScreenUtils.getScreenWidth());
            if (dpWidth >= 600) {
                finish();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishAfterTransition();
                    }
                }, 200);
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
