/*
 * Profile tab that switches its rows between a logged-out layout, two logged-in layouts (phone
 * bound or not) and an assistant layout. It also fills in the user's name, ID, avatar and
 * membership badge. Every resume, the setBind call and the logout dialog re-run the presenter's
 * setLoginType, and the MyContract.IMy overrides here are the view side of that contract. Most
 * navigation clicks read the stored UserBean from SharedPrefUtil under "user"/"userBean" and send
 * the user to LoginActivity when it is absent. Several handlers cast the host to HomeActivity, so
 * this fragment must be placed in that activity.
 */
package com.teldelor.search.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.teldelor.mylibrary.utils.StatusBarUtil;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.MessageType;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.ui.activity.BindPhoneActivity;
import com.teldelor.search.ui.activity.ChangePasswordActivity;
import com.teldelor.search.ui.activity.CollectActivity;
import com.teldelor.search.ui.activity.CouponActivity;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.MessageActivity;
import com.teldelor.search.ui.activity.MyMatchActivity;
import com.teldelor.search.ui.activity.OrderListActivity;
import com.teldelor.search.ui.activity.RecommendAwardActivity;
import com.teldelor.search.ui.activity.RecommendManActivity;
import com.teldelor.search.ui.activity.StoreManagerActivity;
import com.teldelor.search.ui.base.BaseFragment;
import com.teldelor.search.ui.contract.MyContract;
import com.teldelor.search.ui.presenter.MyPresenter;
import com.teldelor.search.utils.SharedPrefUtil;
import com.teldelor.search.widget.dialog.IOSCenterDialog;
import com.teldelor.search.widget.layout.RoundAngleImageView;

public class MyFragment extends BaseFragment<MyFragment, MyPresenter> implements MyContract.IMy {
    @BindView(R.id.member_tv)
    TextView member_tv;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.info_rl)
    RelativeLayout info_rl;
    @BindView(R.id.user_icon)
    RoundAngleImageView user_icon;
    @BindView(R.id.bind_phone)
    TextView bind_phone;
    @BindView(R.id.update_password)
    TextView update_password;
    @BindView(R.id.my_coupon)
    TextView my_coupon;
    @BindView(R.id.store_manager_tv)
    TextView store_manager_tv;
    @BindView(R.id.my_node)
    ImageView my_node;
    @BindView(R.id.my_member_icon)
    ImageView my_member_icon;
    @BindView(R.id.my_user_name)
    TextView my_user_name;
    @BindView(R.id.my_id)
    TextView my_id;
    @BindView(R.id.all_order)
    TextView all_order;
    @BindView(R.id.recommend_award)
    TextView recommend_award;
    @BindView(R.id.my_code)
    PhotoView my_code;
    @BindView(R.id.my_match)
    TextView my_match;
    @BindView(R.id.my_collect)
    TextView my_collect;
    @BindView(R.id.logout_tv)
    TextView logout_tv;
    @BindView(R.id.bind_recommend)
    TextView bind_recommend;
    @BindView(R.id.member_ll)
    LinearLayout member_ll;
    @BindView(R.id.order_pay)
    TextView order_pay;
    @BindView(R.id.order_send)
    TextView order_send;
    @BindView(R.id.order_tui)
    TextView order_tui;
    @BindView(R.id.order_sale)
    TextView order_sale;
    @BindView(R.id.head_image)
    ImageView head_image;
    @BindView(R.id.my_message)
    RelativeLayout my_message;
    @BindView(R.id.message_read)
    TextView message_read;

    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle arg) {
        super.initData(arg);
        mPresenter.setLoginType();
    }

    @Override
    public void initData() {
        // Both initData variants only ask the presenter to re-check the login state. onResume
        // calls this no-argument one, so the layout follows logins and logouts made on other
        // screens.
        mPresenter.setLoginType();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void setControl() {
        // Login, coupons, store manager, bind phone, change password and messages open without
        // checking for a stored user. The collect, order, recommend and match rows redirect to
        // LoginActivity first when none is stored.
        login.setOnClickListener(v -> ActivityUtils.startActivity(LoginActivity.class));
        my_coupon.setOnClickListener(v -> ActivityUtils.startActivity(CouponActivity.class));
        store_manager_tv.setOnClickListener(v -> startActivity(new Intent(getActivity(), StoreManagerActivity.class)));
        my_collect.setOnClickListener(v -> {
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            if (userBean == null) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            ActivityUtils.startActivity(CollectActivity.class);
        });
        my_node.setOnClickListener(v -> {
            // Passes the text entered in the nickname dialog to the presenter's changeNickName.
            // Cancel does nothing.
            new IOSCenterDialog(getActivity()).builder()
                    .setTitle("修改昵称")
                    .setEdit("请输入您的昵称")
                    .isCancel(true)
                    .setOnCancelClick(v1 -> {
                    })
                    .setEditOnOkClick(new IOSCenterDialog.OnEditOkClick() {
                        @Override
                        public void onOkClick(String text) {
                            mPresenter.changeNickName(text);
                        }
                    }, "昵称不可为空")
                    .show();
        });
        all_order.setOnClickListener(v -> {
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            if (userBean == null) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            // The "type" extra selects which order list OrderListActivity opens with. The four
            // order rows below differ only in the constant they pass.
            Intent intent = new Intent(getActivity(), OrderListActivity.class);
            intent.putExtra("type", OrderListActivity.ALL_ORDER);
            ActivityUtils.startActivity(intent);
        });
        recommend_award.setOnClickListener(v -> {
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            if (userBean == null) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            ActivityUtils.startActivity(new Intent(getActivity(), RecommendAwardActivity.class));

        });
        bind_recommend.setOnClickListener(v -> {
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            if (userBean == null) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            ActivityUtils.startActivity(new Intent(getActivity(), RecommendManActivity.class));

        });
        my_match.setOnClickListener(v -> {
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            if (userBean == null) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            ActivityUtils.startActivity(new Intent(getActivity(), MyMatchActivity.class));
        });
        order_pay.setOnClickListener(v -> {
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            if (userBean == null) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            Intent intent = new Intent(getActivity(), OrderListActivity.class);
            intent.putExtra("type", OrderListActivity.PAY_ORDER);
            ActivityUtils.startActivity(intent);
        });
        order_send.setOnClickListener(v -> {
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            if (userBean == null) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            Intent intent = new Intent(getActivity(), OrderListActivity.class);
            intent.putExtra("type", OrderListActivity.SEND_ORDER);
            ActivityUtils.startActivity(intent);
        });
        order_tui.setOnClickListener(v -> {
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            if (userBean == null) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            Intent intent = new Intent(getActivity(), OrderListActivity.class);
            intent.putExtra("type", OrderListActivity.REFU_ORDER);
            ActivityUtils.startActivity(intent);
        });
        order_sale.setOnClickListener(v -> {
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            if (userBean == null) {
                ActivityUtils.startActivity(LoginActivity.class);
                return;
            }
            Intent intent = new Intent(getActivity(), OrderListActivity.class);
            intent.putExtra("type", OrderListActivity.SALE_ORDER);
            ActivityUtils.startActivity(intent);
        });
        bind_phone.setOnClickListener(v -> startActivity(new Intent(getActivity(), BindPhoneActivity.class)));
        update_password.setOnClickListener(v -> startActivity(new Intent(getActivity(), ChangePasswordActivity.class)));
        logout_tv.setOnClickListener(v -> {
            IOSCenterDialog iosCenterDialog = new IOSCenterDialog(getActivity());
            iosCenterDialog.builder()
                    .setTitle("确认退出登录？")
                    .isCancel(true)
                    .setOnCancelClick(v1 -> {
                    }).setOnOkClick(v12 -> {
                // Clears the stored user first, then re-runs setLoginType and calls the host
                // HomeActivity's logOutShopNum and refreshAll. Both casts need the host to be
                // HomeActivity.
                SharedPrefUtil.clear("user", "userBean");
                mPresenter.setLoginType();
                ((HomeActivity) getActivity()).logOutShopNum();
                ((HomeActivity) getActivity()).refreshAll();
            })
                    .show();
        });
        // Reads user_num from the stored user and hands it, with the code view, to
        // HomeActivity.showCode. The code view is made visible only in the two logged-in layouts
        // and the assistant layout.
        my_code.setOnClickListener(v -> {
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            ((HomeActivity) getActivity()).showCode(my_code, userBean.getUser_num());
        });
        my_message.setOnClickListener(v -> {ActivityUtils.startActivity(MessageActivity.class);});

    }

    /**
     * 未登录
     */
    @Override
    public void setLogin() {
        // In the logged-out layout, my_code is INVISIBLE rather than GONE, so it keeps its space
        // in the layout, while the account-only rows are removed. Coupons and recommend award are
        // visible in all four layouts.
        user_icon.setImageResource(R.drawable.touxiang_weidenglu2);
        my_code.setVisibility(View.INVISIBLE);
        info_rl.setVisibility(View.GONE);
        login.setVisibility(View.VISIBLE);
        logout_tv.setVisibility(View.GONE);
        bind_phone.setVisibility(View.GONE);
        my_coupon.setVisibility(View.VISIBLE);
        store_manager_tv.setVisibility(View.GONE);
        update_password.setVisibility(View.GONE);
        my_match.setVisibility(View.GONE);
        bind_recommend.setVisibility(View.GONE);
        recommend_award.setVisibility(View.VISIBLE);
        member_tv.setVisibility(View.GONE);
        my_member_icon.setVisibility(View.GONE);
    }

    @Override
    public void setUserInfo(UserBean userInfo) {
        // A vip_level of "5" picks one member icon, and any other value, null included, picks the
        // other. The badge beside the member name is set only for levels "1" to "5". An empty
        // level returns before the switch, and an unknown level leaves the previous badge in
        // place.
        my_id.setText("ID:" + userInfo.getUser_num());
        my_user_name.setText(userInfo.getUser_name());
        member_tv.setText(userInfo.getVip_name());
        LogUtils.d("ljc", userInfo.getVip_level(), userInfo.getVip_name());
        if ("5".equals(userInfo.getVip_level())) {
            my_member_icon.setImageResource(R.drawable.img_headportrait2);
        } else {
            my_member_icon.setImageResource(R.drawable.img_headportrait1);

        }
        // Loads the avatar from user_head, center-cropped and without a transition animation.
        Glide.with(this.getActivity()).load(userInfo.getUser_head()).dontAnimate().centerCrop().into(user_icon);
        if (TextUtils.isEmpty(userInfo.getVip_level())) {
            return;
        }
        switch (userInfo.getVip_level()) {
            case "1":
                setDrawableLeft(R.drawable.img_putong24);
                break;
            case "2":
                setDrawableLeft(R.drawable.img_baiyin24);
                break;
            case "3":
                setDrawableLeft(R.drawable.img_huangjin24);
                break;
            case "4":
                setDrawableLeft(R.drawable.img_bojin24);
                break;
            case "5":
                setDrawableLeft(R.drawable.img_zuanshi24);
                break;
        }
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so they are set to its minimum
     * size first. Without setBounds the icon would not show.
     */
    private void setDrawableLeft(int resourceId) {
        Drawable drawable = getActivity().getResources().getDrawable(resourceId);  //左侧图片
        //设置图片大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        member_tv.setCompoundDrawables(drawable, null, null, null);//画在左边
    }

    @Override
    public void setUserLoginBindPhone() {
        // Differs from setUserLoginUnBindPhone only in hiding bind_phone. Both make a tap on
        // member_ll request member details, and both decide bind_recommend from the stored user.
        my_code.setVisibility(View.VISIBLE);
        info_rl.setVisibility(View.VISIBLE);
        login.setVisibility(View.GONE);
        logout_tv.setVisibility(View.VISIBLE);
        bind_phone.setVisibility(View.GONE);
        store_manager_tv.setVisibility(View.GONE);
        my_coupon.setVisibility(View.VISIBLE);
        update_password.setVisibility(View.GONE);
        my_match.setVisibility(View.GONE);
        recommend_award.setVisibility(View.VISIBLE);
        member_tv.setVisibility(View.VISIBLE);
        my_member_icon.setVisibility(View.VISIBLE);
        member_ll.setOnClickListener(v -> mPresenter.getMemberDetail());
        setBindRecommend();
    }

    @Override
    public void setUserLoginUnBindPhone() {
        my_code.setVisibility(View.VISIBLE);
        info_rl.setVisibility(View.VISIBLE);
        login.setVisibility(View.GONE);
        logout_tv.setVisibility(View.VISIBLE);
        bind_phone.setVisibility(View.VISIBLE);
        store_manager_tv.setVisibility(View.GONE);
        update_password.setVisibility(View.GONE);
        my_coupon.setVisibility(View.VISIBLE);
        my_match.setVisibility(View.GONE);
        recommend_award.setVisibility(View.VISIBLE);
        member_tv.setVisibility(View.VISIBLE);
        my_member_icon.setVisibility(View.VISIBLE);
        member_ll.setOnClickListener(v -> mPresenter.getMemberDetail());
        setBindRecommend();
    }

    @Override
    public void setAssistant() {
        // The assistant layout shows store management, password change and the match list, and
        // hides both member views and bind_recommend. Unlike the two phone layouts, it sets no
        // member_ll click handler.
        my_code.setVisibility(View.VISIBLE);
        info_rl.setVisibility(View.VISIBLE);
        login.setVisibility(View.GONE);
        my_member_icon.setVisibility(View.GONE);
        logout_tv.setVisibility(View.VISIBLE);
        bind_phone.setVisibility(View.GONE);
        store_manager_tv.setVisibility(View.VISIBLE);
        update_password.setVisibility(View.VISIBLE);
        my_coupon.setVisibility(View.VISIBLE);
        my_match.setVisibility(View.VISIBLE);
        recommend_award.setVisibility(View.VISIBLE);
        bind_recommend.setVisibility(View.GONE);
        member_tv.setVisibility(View.GONE);
    }

    public void setBindRecommend() {
        // Shows bind_recommend only when the stored user's user_come is null or empty. With no
        // stored user, the row keeps whatever visibility it already had.
        UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
        LogUtils.d("ljc", userBean);
        if (userBean != null) {
            LogUtils.d("ljc", userBean.getUser_come());
            if (TextUtils.isEmpty(userBean.getUser_come())) {
                bind_recommend.setVisibility(View.VISIBLE);
            } else {
                bind_recommend.setVisibility(View.GONE);

            }
        }
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.ft_my;

    }

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    public void setNickName(String nickName) {
        my_user_name.setText(nickName);
    }

    public void setStatusBarImage() {
        // Runs only on API 23 and above. It passes head_image to
        // StatusBarUtil.setTranslucentForImageView and requests dark status bar icons.
        // setSystemUiVisibility replaces any other UI flags on the decor view with just this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucentForImageView(getActivity(), head_image);
            getActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setBind() {
        // Re-runs the login-state check, the same as initData().
        mPresenter.setLoginType();
    }

    public void setMessage(MessageType type) {
        // A message type of "1" shows the message_read marker, and any other value hides it. Both
        // type and its getType() value must be non-null, because equals is called on the latter.
        if (type.getType().equals("1")) {
            message_read.setVisibility(View.VISIBLE);
        } else {
            message_read.setVisibility(View.GONE);

        }
    }
}
