/*
 * Drives a login screen with two modes: a customer mode that uses a phone number plus an SMS code
 * or a WeChat authorization, and a clerk mode that uses a username and password. The isUser flag
 * decides which presenter call the login button makes, and customerLogin and clerkLogin flip it
 * from the title toggle. setControl wires every listener and reads the bound views, so those
 * fields must be bound before it runs. Progress bars fill when an empty input gains focus and drop
 * to zero if it loses focus still empty. The presenter reports back through toRecommend and
 * toFinish.
 */
package com.teldelor.search.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.LoginContract;
import com.teldelor.search.ui.presenter.LoginPresenter;
import com.teldelor.search.widget.layout.LayoutSendCode;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity<LoginActivity, LoginPresenter> implements LoginContract.ILogin {

    @BindView(R.id.close_login)
    ImageView close_login;
    @BindView(R.id.login_we_chat)
    ImageView login_we_chat;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.phone_pro)
    ProgressBar phone_pro;
    @BindView(R.id.password_pro)
    ProgressBar password_pro;
    @BindView(R.id.login_other)
    TextView login_other;
    @BindView(R.id.title_right_text)
    TextView title_right_text;
    @BindView(R.id.agreement_tv)
    TextView agreement_tv;
    @BindView(R.id.layout_sent_code)
    LayoutSendCode layout_sent_code;
    @BindView(R.id.input_username_et)
    EditText input_username_et;
    @BindView(R.id.input_c_password)
    EditText input_c_password;
    /**
     * Assigned at the end of setControl; the WeChat click handler reads this field at click time,
     * not when the handler is created, so it is set by the time a tap arrives.
     */
    private UMAuthListener umAuthListener;
    /**
     * Selects the login path: true sends phone and code to toLogin, false sends username and
     * password to toAssistantLogin. Only customerLogin and clerkLogin change it.
     */
    private boolean isUser = true;//是否是用户，默认是用户

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setControl() {

        close_login.setOnClickListener(view -> {
            finish();
        });

        // Both inputs are read at click time, so the current mode and current text are used; no
        // checks are made here before the presenter call.
        login.setOnClickListener(view -> {
            if (isUser) {
                mPresenter.toLogin(input_username_et.getText().toString(), layout_sent_code.getText());
            } else {
                mPresenter.toAssistantLogin(input_username_et.getText().toString(), input_c_password.getText().toString());
            }
        });

        // The label names the mode the user can switch to, not the current one. When it reads 顾客登录
        // a tap enters customer mode, and customerLogin relabels it 店员登录, so alternate taps flip
        // between the two modes.
        title_right_text.setOnClickListener(view -> {
            if ("顾客登录".equals(title_right_text.getText().toString())) {
                customerLogin();
            } else {
                clerkLogin();
            }
        });

        agreement_tv.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), AgreementActivity.class));
        });

        layout_sent_code.setSentCode(() -> {
            String phone = input_username_et.getText().toString();

            // Only the length is checked: an entry of exactly 11 characters such as 13800138000
            // passes, while a 10-character entry shows the toast and no code is requested. The
            // characters are not checked for digits.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            mPresenter.requestCode(input_username_et.getText().toString());//获取验证码

        });

        // Focus effect for the code field. It drives password_pro, the same bar used by the clerk
        // password field, because only one of the two fields is visible at a time.
        layout_sent_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {// 此处为得到焦点时的处理内容
                    if (TextUtils.isEmpty(layout_sent_code.getText().toString().trim())) {//无内容
                        // The animation runs for 200 ms, and on each frame the update listener
                        // copies the int value into the bar until it reaches 100. Only an empty
                        // field animates, so refocusing a filled field leaves the bar as it is.
                        ObjectAnimator progressAnimation = ObjectAnimator.ofInt(this, "progress", 100);
                        progressAnimation.setDuration(200);
                        progressAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int progress = (int) animation.getAnimatedValue();
                                LogUtils.d("ljc", progress);
                                password_pro.setProgress(progress);
                            }
                        });
                        progressAnimation.start();
                    }
                } else {// 此处为失去焦点时的处理内容
                    // Losing focus resets the bar only when nothing was typed; a filled field
                    // keeps its bar full.
                    if (TextUtils.isEmpty(layout_sent_code.getText().toString().trim())) {//无内容
                        password_pro.setProgress(0);
                    }
                }
            }
        });

        // Same pattern for the username field, driving phone_pro; in customer mode this field
        // holds the phone number.
        input_username_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {// 此处为得到焦点时的处理内容
                    if (TextUtils.isEmpty(input_username_et.getText().toString().trim())) {
                        ObjectAnimator progressAnimation = ObjectAnimator.ofInt(this, "progress", 100);
                        progressAnimation.setDuration(200);
                        progressAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int progress = (int) animation.getAnimatedValue();
                                LogUtils.d("ljc", progress);
                                phone_pro.setProgress(progress);
                            }
                        });
                        progressAnimation.start();
                    }
                } else {// 此处为失去焦点时的处理内容
                    if (TextUtils.isEmpty(input_username_et.getText().toString().trim())) {//无内容
                        phone_pro.setProgress(0);
                    }
                }
            }
        });

        // Focus effect for the clerk password field. It shares password_pro with the code field
        // and differs only in not logging each frame.
        input_c_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {// 此处为得到焦点时的处理内容
                    if (TextUtils.isEmpty(input_c_password.getText().toString().trim())) {
                        ObjectAnimator progressAnimation = ObjectAnimator.ofInt(this, "progress", 100);
                        progressAnimation.setDuration(200);
                        progressAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int progress = (int) animation.getAnimatedValue();
                                password_pro.setProgress(progress);
                            }
                        });
                        progressAnimation.start();
                    }
                } else {// 此处为失去焦点时的处理内容
                    if (TextUtils.isEmpty(input_c_password.getText().toString().trim())) {//无内容
                        password_pro.setProgress(0);
                    }
                }
            }
        });

        login_we_chat.setOnClickListener(view -> {
            // Asks the share SDK for the WeChat user info, and the result arrives in
            // umAuthListener.
            UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);//授权
        });


        // Only onComplete acts. The other callbacks are empty, so a failed or cancelled
        // authorization leaves the screen unchanged.
        umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Forwards the returned profile fields by key; any key absent from the map yields
                // null for that argument.
                mPresenter.toWeChatLogin(map.get("iconurl"), map.get("screen_name"), map.get("openid"), map.get("unionid"), map.get("gender"));

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        };

    }

    /**
     * 跳转到推荐页面
     */
    @Override
    public void toRecommend() {
        ActivityUtils.startActivity(RecommendManActivity.class);
    }

    /**
     * 发送事件并关闭界面
     */
    @Override
    public void toFinish() {
        // Sends the event 1117 on the shared RxBus before the activity finishes.
        RxBus.get().send(1117);
        finish();
    }

    /**
     * 顾客登录
     */
    private void customerLogin() {
        // Shows the code field, the WeChat button and the other-login views, hides the clerk
        // password and restores phone input. password_pro is then recomputed from the code field,
        // because it last reflected the clerk password: a typed code gives 100, an empty one gives
        // 0.
        isUser = true;
        title_right_text.setText("店员登录");
        login_other.setVisibility(View.VISIBLE);
        login_we_chat.setVisibility(View.VISIBLE);
        layout_sent_code.setVisibility(View.VISIBLE);

        input_c_password.setVisibility(View.GONE);
        input_username_et.setHint("请输入手机号");
        // Phone keyboard for the number; clerkLogin switches this to plain text for usernames.
        input_username_et.setInputType(InputType.TYPE_CLASS_PHONE);

        if (!TextUtils.isEmpty(layout_sent_code.getText().toString())) {
            password_pro.setProgress(100);
        } else {
            password_pro.setProgress(0);
        }
    }

    /**
     * 店员登录
     */
    private void clerkLogin() {
        // Mirror of customerLogin. It hides the code field and the WeChat and other-login views,
        // shows the password, and sets password_pro from the password text so the bar matches the
        // field now visible.
        isUser = false;
        title_right_text.setText("顾客登录");
        login_other.setVisibility(View.GONE);
        login_we_chat.setVisibility(View.GONE);
        layout_sent_code.setVisibility(View.GONE);

        input_c_password.setVisibility(View.VISIBLE);
        input_username_et.setHint("请输入用户名");
        input_username_et.setInputType(InputType.TYPE_CLASS_TEXT);
        if (!TextUtils.isEmpty(input_c_password.getText().toString())) {
            password_pro.setProgress(100);
        } else {
            password_pro.setProgress(0);
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

}
