/*
 * Shows the user's referral reward summary: earned money, a reward count, the number of invited
 * friends and one coupon that can be claimed. initData fetches the summary through HomeAPI,
 * decrypts it with DesEcbCompatiblePhpUtil and passes the data to setView. Claiming the coupon
 * posts its encrypted id and, on success, fetches the summary again so the screen refreshes. Both
 * replies are handled the same way: an account-error message logs the user out to login, and any
 * code other than 1 shows the server message.
 */
package com.teldelor.search.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.HomeAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.CouponBean;
import com.teldelor.search.bean.RecommendAwardBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.PriceUtils;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

public class RecommendAwardActivity extends BaseActivity {
    @BindView(R.id.title_left_icon)
    ImageView titleLeftIcon;
    @BindView(R.id.my_award_recommend_num)
    TextView my_award_recommend_num;
    @BindView(R.id.my_award_price_tv)
    TextView my_award_price_tv;
    @BindView(R.id.award_price_num_tv)
    TextView award_price_num_tv;
    @BindView(R.id.coupon_price)
    TextView coupon_price;
    @BindView(R.id.coupon_time)
    TextView coupon_time;
    @BindView(R.id.coupon_type)
    TextView coupon_type;
    @BindView(R.id.coupon_use)
    TextView coupon_use;
    @BindView(R.id.recommend_to_copy)
    TextView recommend_to_copy;
    @BindView(R.id.my_red_rl)
    RelativeLayout my_red_rl;

    @Override
    protected int initContentView() {
        return R.layout.activity_recommend_award;
    }

    /**
     * No presenter; this screen calls the API directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setControl() {
        setLeftIcon();
        setTitle("推荐有奖");
        // Tapping the invite count opens the referral list.
        my_award_recommend_num.setOnClickListener((view) -> {
            ActivityUtils.startActivity(RecommendListActivity.class);
        });
        // Copies a fixed share link to the clipboard; the toast is shown before the copy.
        recommend_to_copy.setOnClickListener((view) -> {
            Toast.makeText(this,"下载链接已复制的您的剪切板",Toast.LENGTH_SHORT).show();
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label","http://search.example/h5/app_share.html"));
        });
    }

    @Override
    protected void initData() {
        getRecommendAward();
    }

    /**
     * Shows progress until the reply arrives; hidePro runs before the account and code checks.
     */
    public void getRecommendAward(){
        showPro();
        Gson gson = new Gson();
        RxManager manager = new RxManager();
        manager.setDefaultObservable(RetrofitManager.createApi(HomeAPI.class, "http://search.example")
                .getRecommendAward())
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        // The reply is decrypted twice, once for the log and once for parsing.
                        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.decrypt(result.getResult() ,"CHANGEME"));
                        Type type=new TypeToken<BaseBean<RecommendAwardBean>>(){}.getType();
                        BaseBean<RecommendAwardBean> resultBean  = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult() ,"CHANGEME"), type);
                        hidePro();
                        // Account error: the stored user is cleared and login opened, after
                        // hidePro has already run.
                        if("账号异常".equals(resultBean.msg)){
                            SharedPrefUtil.clear("user","userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(RecommendAwardActivity.this,resultBean.msg,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (resultBean.code != 1) {
                            Toast.makeText(RecommendAwardActivity.this,resultBean.msg,Toast.LENGTH_SHORT).show();
                        }else{
                            setView(resultBean.getData());
                        }
                    }
                });
    }

    private void setView(RecommendAwardBean recommendAwardBean) {
        // Money arrives in hundredths, so "12345" shows as ¥ followed by formatPrice of 123.45; it
        // must be numeric text.
        my_award_price_tv.setText("¥"+ PriceUtils.formatPrice(Double.valueOf(recommendAwardBean.getMoney()) / 100.0, false));
        // Sum is compared as text, so only exactly "0" hides the count and uses bg_gift; any other
        // value, "00" included, is shown with bg_gift2.
        if("0".equals(recommendAwardBean.getSum())){
            award_price_num_tv.setVisibility(View.GONE);
            my_red_rl.setBackgroundResource(R.drawable.bg_gift);
        }else{
            award_price_num_tv.setVisibility(View.VISIBLE);
            award_price_num_tv.setText(recommendAwardBean.getSum());
            my_red_rl.setBackgroundResource(R.drawable.bg_gift2);
        }
        my_award_recommend_num.setText("已成功邀请"+recommendAwardBean.getPerson()+"位好友");
        // The coupon must be present, since its fields are read without a null check.
        CouponBean coupon = recommendAwardBean.getCoupon();
        coupon_price.setText(coupon.getFormatSubtract());
        coupon_time.setText("有效期"+coupon.getCoupon_life()+"天");
        // Type "2" is labelled cash red packet and every other type full-reduction; coupon_type
        // must not be null.
        if(coupon.getCoupon_type().equals("2")){
            coupon_type.setText("现金红包");
        }else{
            coupon_type.setText("满减优惠");
        }
        // Each setView replaces this listener, so a click claims the coupon from the latest
        // summary.
        coupon_use.setOnClickListener((view) -> {
            getRecommendCoupon(coupon.getCoupon_id());
        });
    }
    /**
     * Claims the given coupon; unlike getRecommendAward it shows no progress indicator.
     */
    public void getRecommendCoupon(String id){
        Gson gson = new Gson();
        RxManager manager = new RxManager();
        // Only coupon_id is set on the request bean before it is serialized and encrypted.
        CouponBean couponBean = new CouponBean();
        couponBean.setCoupon_id(id);
        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(couponBean),"CHANGEME"));
        manager.setDefaultObservable(RetrofitManager.createApi(HomeAPI.class, "http://search.example")
                .getRecommendCoupon(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(couponBean),"CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.decrypt(result.getResult() ,"CHANGEME"));
                        Type type=new TypeToken<BaseBean<Object>>(){}.getType();
                        BaseBean<Object> resultBean  = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult() ,"CHANGEME"), type);
                       if("账号异常".equals(resultBean.msg)){
                            SharedPrefUtil.clear("user","userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(RecommendAwardActivity.this,resultBean.msg,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (resultBean.code != 1) {
                            Toast.makeText(RecommendAwardActivity.this,resultBean.msg,Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(RecommendAwardActivity.this,"领取成功",Toast.LENGTH_SHORT).show();
                           // A successful claim reloads the summary, which redraws the coupon and
                           // rebinds its click.
                           getRecommendAward();
                        }


                    }
                });
    }
}
