/*
 * Hosts the main screen: five tab fragments stacked in one container, a bottom tab bar, an
 * end-side drawer and a full-screen QR code overlay. The tab bar, the delayed handler and onResume
 * all change tabs through switchToFragment, which hides every fragment, shows one and sets the
 * drawer lock; it depends on mFragmentManager, which setDefaultFragment assigns. RxBus events
 * marked with @Subscribe refresh fragments or pass collect and like changes on to them, and
 * presenter callbacks push cart counts and messages into the fragments. The back key closes the
 * overlay first; otherwise it needs two presses within two seconds to send the task to the
 * background.
 */
package com.teldelor.search.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.rxbus.Subscribe;
import com.teldelor.mylibrary.utils.StatusBarUtil;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.mylibrary.utils.utilcode.util.SizeUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.MessageType;
import com.teldelor.search.bean.SendType;
import com.teldelor.search.bean.UpdateAppBean;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.HomeContract;
import com.teldelor.search.ui.fragment.BrandFragment;
import com.teldelor.search.ui.fragment.HomeFragment;
import com.teldelor.search.ui.fragment.MatchListFragment;
import com.teldelor.search.ui.fragment.MyFragment;
import com.teldelor.search.ui.fragment.ShopFragment;
import com.teldelor.search.ui.presenter.HomePresenter;
import com.teldelor.search.widget.dialog.UpdateDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class HomeActivity extends BaseActivity<HomeActivity, HomePresenter> implements HomeContract.IHome {
    /**
     * Request code passed to requestPermissions in setPermission and matched again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 2;
    /**
     * RxBus event code that openRightDrawer subscribes to, so a sender can open the end drawer.
     */
    public static final int START_RIGHT = 999;
    @BindView(R.id.fragment_content)
    FrameLayout fragment_content;

    @BindView(R.id.home_foot_tl)
    CommonTabLayout home_foot_tl;

    @BindView(R.id.homeDrawerLayout)
    DrawerLayout homeDrawerLayout;
    @BindView(R.id.display_tv)
    TextView display_tv;
    @BindView(R.id.model_tv)
    TextView model_tv;
    @BindView(R.id.adornment_tv)
    TextView adornment_tv;
    @BindView(R.id.intro_gs)
    TextView intro_gs;
    @BindView(R.id.parent)
    RelativeLayout mParent;
    @BindView(R.id.bg)
    ImageView mBg;
    @BindView(R.id.img)
    PhotoView mPhotoView;
    /**
     * Geometry of the thumbnail that showCode was opened from; hideCode animates the overlay image
     * back to it, so showCode must run first.
     */
    Info mInfo;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;


    /**
     * Shared fade animations for the code overlay background; setAni sets their 300 ms durations.
     */
    AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
    AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);


    //布局管理器
    private FragmentManager mFragmentManager;
    /**
     * Each fragment is created once, when the activity is constructed, and the same instances are
     * added, shown, hidden and refreshed for the activity's whole life.
     */
    private HomeFragment mHomeFragment = HomeFragment.newInstance();
    private ShopFragment mShopFragment = ShopFragment.newInstance();
    private MyFragment mMyFragment = MyFragment.newInstance();
    private BrandFragment mBrandFragment = BrandFragment.newInstance();
    private MatchListFragment mMatchListFragment = MatchListFragment.newInstance();

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData() {
        //初始化底部栏
        mPresenter.setFootDate();

        mPresenter.getShopCartNum();
        mPresenter.getMessage();
        //调用更新接口
        mPresenter.getUpdateVersion();
    }

    /**
     * 设置控件与事件
     */
    @Override
    protected void setControl() {
        Intent intent = getIntent();
        if (intent != null) {
            String custom = intent.getStringExtra("custom");
            LogUtils.d("ljc", custom);
        }
        //添加权限
        setPermission();

        setCode();

        //设置底部栏fragment
        setFragment();
        //设置默认fragment
        setDefaultFragment();

        // Moves the content opposite to the drawer as it opens: a drawer 300 px wide at
        // slideOffset 0.5 gives offset 150, so the first child's left edge is set to -150. The
        // cast needs the layout's first child to be a RelativeLayout.
        homeDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                int offset = (int) (drawerView.getMeasuredWidth() * slideOffset);
                RelativeLayout child = (RelativeLayout) homeDrawerLayout.getChildAt(0);
                LogUtils.d("ljc", child.getRight());
                child.setLeft(-offset);
            }
        });

        //点击逛展会
        display_tv.setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), DisplayActivity.class));
        });
        //点击品牌模型
        model_tv.setOnClickListener(view -> {
            ActivityUtils.startActivity(ModelActivity.class);
        });
        //点击潮款饰品
        adornment_tv.setOnClickListener(view -> {
            ActivityUtils.startActivity(AdornmentsActivity.class);
        });
        //点击公司简介
        intro_gs.setOnClickListener(view -> {
            Intent to_Content = new Intent(getApplicationContext(), ModelDetailActivity.class);
            to_Content.putExtra("type", "6");
            to_Content.putExtra("position", 0);
            ActivityUtils.startActivity(to_Content);
        });

    }

    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    List<String> mPermissionList = new ArrayList<>();

    /**
     * Collects only the permissions not yet granted and makes a single request for them; when all
     * are granted, no dialog appears.
     */
    private void setPermission() {
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        if (!mPermissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]),
                    MY_PERMISSIONS_REQUEST_CALL_CAMERA);
        }
    }


    /**
     * Assigns mFragmentManager, which switchToFragment needs, so this must run before any tab
     * switch. Each of the five fragments is added to the same container, and switchToFragment(0)
     * then hides all of them except home.
     */
    private void setDefaultFragment() {
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        //第一个参数是容器布局，第二个是fragment
        transaction.add(R.id.fragment_content, mShopFragment);
        transaction.add(R.id.fragment_content, mHomeFragment);
        transaction.add(R.id.fragment_content, mMyFragment);
        transaction.add(R.id.fragment_content, mBrandFragment);
        transaction.add(R.id.fragment_content, mMatchListFragment);

        transaction.commitAllowingStateLoss();
        switchToFragment(0);
    }

    /**
     * Sets the fade durations, lets the overlay image be zoomed and closes the overlay on a tap.
     * The long-click handler returns false, so it does not consume the event.
     */
    private void setCode() {
        setAni();
        mPhotoView.enable();
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCode();
            }
        });
        mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

    }

    /**
     * The fade hides the background while the image shrinks back to mInfo; the overlay container
     * is set to GONE only in the callback that runs once that shrink finishes.
     */
    private void hideCode() {
        mBg.setVisibility(View.INVISIBLE);
        mBg.startAnimation(out);
        mPhotoView.animaTo(mInfo, new Runnable() {
            @Override
            public void run() {
                mParent.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void setStatusBar() {
        // The light status bar flag and the transparent bar are applied only on API 23 and above;
        // older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置浸入式
            StatusBarUtil.setTransparentForImageViewInFragment(this, fragment_content);
            //设置全屏标志
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    //刷新数据
    @Subscribe(code = 1117)
    public void refreshAll() {
        // Reloads the home, shop and match list fragments; the brand and my fragments are not
        // touched.
        mHomeFragment.initData();
        mShopFragment.initData();
        mMatchListFragment.initData();
    }


    /**
     * <P/> 简要说明:   点击切换fragment
     * <P/> 备注:  1.在这里记得处理fragment的隐藏和显示
     * <P/>       2.记得最后提交
     */
    private void setFragment() {
        // Reselecting the current tab also calls switchToFragment, so tapping the my tab again
        // reloads its data.
        home_foot_tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchToFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
                switchToFragment(position);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only denied results produce a toast, one per permission, and only when a rationale may
        // still be shown. A permission denied with "don't ask again" stays silent. The parameter
        // permissions hides the field of the same name.
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_CAMERA) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    boolean showRequestPermission =
                            ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);//选择了“禁止”并勾选了“不再提示”时showRequestPermission为false
                    if (showRequestPermission) {
                        Toast.makeText(this, "权限未申请", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * <P/> 简要说明:   设置底部栏数据
     */
    @Override
    public void setFootView(ArrayList<CustomTabEntity> data) {
        // Tab order in this data must match the switchToFragment cases: 0 home, 1 shop, 2 match
        // list, 3 brand, 4 my.
        home_foot_tl.setTabData(data);
    }

    /**
     * 设置ui
     */
    @Override
    public void setMessage(MessageType messageType) {
        mMyFragment.setMessage(messageType);
    }


    /**
     * @param versionsBean 展示更新UI
     */
    @Override
    public void showUpdateDialog(UpdateAppBean versionsBean) {
        UpdateDialog updateDialog = new UpdateDialog(this, R.style.dialog)
                .builder()
                .setUpdateOkClick(view -> {
                    // Opens the download link from the version data in any app that can view that
                    // URI.
                    Uri uri = Uri.parse(versionsBean.getVersion_download());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                });
        updateDialog.show();
    }

    /**
     * All five are hidden so that after the following show exactly one fragment is visible.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        transaction.hide(mHomeFragment);
        transaction.hide(mShopFragment);
        transaction.hide(mMyFragment);
        transaction.hide(mBrandFragment);
        transaction.hide(mMatchListFragment);
    }


    /**
     * 切换Fragment
     **/
    private void switchToFragment(int position) {
        // 重置Fragment
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Only the brand tab, case 3, unlocks the drawer; every other tab locks it closed. Cases 3
        // and 4 skip setStatusBar. A position outside 0 to 4 leaves the lock as it was and commits
        // an empty transaction.
        switch (position) {
            case 0:
                homeDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);//锁定
                hideAllFragments(transaction);
                transaction.show(mHomeFragment);
                setStatusBar();
                break;
            case 1:
                homeDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                hideAllFragments(transaction);
                transaction.show(mShopFragment);
                setStatusBar();
                break;
            case 2:
                homeDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                hideAllFragments(transaction);
                transaction.show(mMatchListFragment);
                setStatusBar();
                break;
            case 3:
                homeDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                hideAllFragments(transaction);
                transaction.show(mBrandFragment);
                break;
            case 4:
                homeDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                hideAllFragments(transaction);
                // Refreshes the user data each time this tab is entered, before it is shown.
                mMyFragment.initData();//进入前个人信息一定更新
                transaction.show(mMyFragment);
                break;
        }
        // The delayed handler may run after onSaveInstanceState, while the activity is in the background.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 打开右侧抽屉
     **/
    @Subscribe(code = START_RIGHT)
    public void openRightDrawer() {
        // Opens the drawer on the end side, the one whose slide moves the content left in
        // onDrawerSlide.
        homeDrawerLayout.openDrawer(Gravity.END);
    }

    //延迟切换到shopFragment
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            home_foot_tl.setCurrentTab(1);
            switchToFragment(1);
        }
    };

    /**
     * 切换shopFragment
     **/
    @Subscribe(code = 1120)
    public void toShopFragment() {
        // Switches to the shop tab after a 100 ms delay instead of at once; any message content is
        // ignored.
        handler.sendEmptyMessageDelayed(0, 100);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed tab switch so that it cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * 登录后刷新ui
     **/
    @Subscribe(code = 1111)
    public void toSetLogin() {//登陆
        // Refreshes the my fragment's binding and the home data, then refetches the cart count and
        // messages.
        mMyFragment.setBind();
        mHomeFragment.initData();
        reShopCartNum();
    }


    /**
     * 重置购物车显示数量
     **/
    @Subscribe(code = 1114)
    public void reShopCartNum() {
        // The presenter reports the results back through logInShopNum or logOutShopNum and
        // setMessage.
        mPresenter.getShopCartNum();
        mPresenter.getMessage();
    }

    /**
     * 购物车显示数量
     **/
    public void logInShopNum(String num) {//登陆后获取购物车数量
        // Shows the count on three fragments, then sends code 1115 with it for other subscribers.
        mHomeFragment.showShopCartNum(num);
        mShopFragment.showShopCartNum(num);
        mBrandFragment.showShopCartNum(num);
        LogUtils.d("ljc", 888);
        RxBus.get().send(1115, num);
    }

    /**
     * 隐藏购物车数量
     **/
    public void logOutShopNum() {
        // Hides the badge on the same three fragments that logInShopNum updates, then sends code
        // 1116 with no payload.
        mHomeFragment.hideShopCartNum();
        mShopFragment.hideShopCartNum();
        mBrandFragment.hideShopCartNum();
        RxBus.get().send(1116);
    }


    /**
     * 限时秒杀还有展会用到张同一个事件更新ui
     **/
    @Subscribe(code = 1114)
    public void toSetCollect(SendType sendType) {
        // One event updates the same goods id in both the home and the shop fragments.
        updateHome(sendType.getId(), sendType.getType(), sendType.getNum());
        updateShop(sendType.getId(), sendType.getType(), sendType.getNum());
    }

    @Subscribe(code = 1118)
    public void toSetMatchLike(SendType sendType) {
        // Passes a like change for one match entry on to the match list fragment.
        updateMatch(sendType.getId(), sendType.getType(), sendType.getNum());
    }

    /**
     * 限时秒杀显示
     **/
    public void updateHome(String goodsId, String collectType, String collectNum) {
        LogUtils.d("ljc", goodsId, collectType, collectNum);
        mHomeFragment.setHomeBean(goodsId, collectType, collectNum);
    }

    /**
     * 展会显示
     **/
    public void updateShop(String goodsId, String collectType, String collectNum) {
        LogUtils.d("ljc", goodsId, collectType, collectNum);
        mShopFragment.setCollectBean(goodsId, collectType, collectNum);
    }

    /**
     * Updates the like state and like count of one entry in the match list.
     */
    public void updateMatch(String matchId, String islike, String likeNum) {
        LogUtils.d("ljc", matchId, islike, likeNum);
        mMatchListFragment.setMatchLike(matchId, islike, likeNum);
    }

    @Subscribe(code = 1119)
    public void updateMatchAll() {
        LogUtils.d("ljc", "删除");
        // Reloads the match list after an entry is removed.
        mMatchListFragment.initData();
    }


    public void showCode(PhotoView imageView, String code) {
        // Stores the tapped image's position first so the overlay can grow out of it now and
        // shrink back into it in hideCode.
        mInfo = imageView.getInfo();

        LogUtils.d("ljc", code);
        // The code is appended as the raw query string of the share URL without encoding; the URL
        // is built even when the code is empty.
        String url = "http://share.example/h5/app_share.html?" + code;
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "您的输入为空!", Toast.LENGTH_SHORT).show();
        } else {
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            // The QR image is 300 dp square, with the launcher icon as its logo; at a density of 3
            // that is 900 by 900 px.
            Bitmap bitmap = CodeUtils.createImage(url, SizeUtils.dp2px(300), SizeUtils.dp2px(300), logoBitmap);
            mPhotoView.setImageBitmap(bitmap);


            // The background fades in, the overlay becomes visible and the image then animates
            // from the thumbnail geometry to full size.
            mBg.startAnimation(in);
            mBg.setVisibility(View.VISIBLE);
            mParent.setVisibility(View.VISIBLE);
            mPhotoView.animaFrom(mInfo);
        }
    }

    /**
     * Gives the fade animations their 300 ms durations; setCode calls it.
     */
    private void setAni() {
        in.setDuration(300);
        out.setDuration(300);
        // Only the start of the fade-out matters: it makes the background invisible.
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in both branches, so while the overlay is open it only closes
        // the overlay and never reaches exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mParent.getVisibility() == View.VISIBLE) {
                hideCode();
            } else {
                exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // A press 1500 ms after the toast gives 1500, which is not above 2000, so the task moves
        // to the background. A press 2500 ms later shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // Sends the whole task to the background without finishing the activity, so a later
            // launch can resume it.
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the intent stored by onNewIntent, so a notification that reaches a running
        // instance can still pick the tab: "1" selects home and "3" selects shop, once.
        Intent intent = getIntent();
        if (intent != null) {
            String custom = intent.getStringExtra("custom");
            LogUtils.d("message", custom);
            intent.removeExtra("custom");
            if("1".equals(custom)){
                LogUtils.d("message",0);
                home_foot_tl.setCurrentTab(0);
                switchToFragment(0);
            }else if("3".equals(custom)){
                LogUtils.d("message",1);
                home_foot_tl.setCurrentTab(1);
                switchToFragment(1);
            }
        }
        // Cart count, messages and level are fetched again on every resume, not only at creation.
        mPresenter.getShopCartNum();
        mPresenter.getMessage();
        mPresenter.getLevel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that the getIntent call in onResume reads the extras of
        // the new launch.
        setIntent(intent);
    }
}
