/*
 * Shows brand display items as a list of title and content rows, and opens a tapped photo in a
 * full-screen overlay. A photo tap saves the thumbnail's Info in mInfo, loads the image into
 * mPhotoView, fades mBg in and animates the photo out from that Info. Tapping the photo or
 * pressing back runs the reverse animation and hides the overlay when it ends. On Android M and
 * later the status bar turns black while the overlay is open, and back to white with dark icons
 * when it closes.
 */
package com.teldelor.search.ui.activity;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.teldelor.mylibrary.utils.StatusBarUtil;
import com.teldelor.search.R;
import com.teldelor.search.bean.DisplayBean;
import com.teldelor.search.ui.adapter.DisplayContentDelegate;
import com.teldelor.search.ui.adapter.DisplayTitleDelegate;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.DisplayContract;
import com.teldelor.search.ui.presenter.DisplayPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class DisplayActivity extends BaseActivity<DisplayActivity, DisplayPresenter> implements DisplayContract.IDisplay {
    @BindView(R.id.display_rv)
    RecyclerView display_rv;
    @BindView(R.id.parent)
    RelativeLayout mParent;
    @BindView(R.id.img)
    PhotoView mPhotoView;
    @BindView(R.id.bg)
    ImageView mBg;

    /**
     * Position of the last tapped thumbnail, needed to animate the full-screen photo back to where
     * it came from.
     */
    Info mInfo;
    /**
     * Fade-in and fade-out for mBg, each lasting 300 ms once setAni has run.
     */
    AlphaAnimation in = new AlphaAnimation(0, 1);
    AlphaAnimation out = new AlphaAnimation(1, 0);
    private List<DisplayBean> mDisplayBean = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_display;
    }

    @Override
    protected void setControl() {
        setTitle("陈列");
        setLeftIcon();
        setPullHead();
        setAni();
    }

    private void setAni() {
        in.setDuration(300);
        out.setDuration(300);
        out.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // mBg is hidden only when the fade-out ends, so it stays on screen while the photo
                // animates back.
                mBg.setVisibility(View.INVISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getBrandList();
    }

    @Override
    protected DisplayPresenter createPresenter() {
        return new DisplayPresenter();
    }

    @Override
    public void setBrandDisplay(List<DisplayBean> displayBeans) {
        mDisplayBean.clear();
        mDisplayBean.addAll(displayBeans);
        // A new adapter is built on every result, so each call replaces both the rows and the
        // photo click handler.
        MultiItemTypeAdapter multiItemTypeAdapter = new MultiItemTypeAdapter(getApplicationContext(), mDisplayBean);
        DisplayTitleDelegate displayTitleDelegate = new DisplayTitleDelegate();
        DisplayContentDelegate displayContentDelegate = new DisplayContentDelegate(this);

        multiItemTypeAdapter.addItemViewDelegate(displayTitleDelegate);
        multiItemTypeAdapter.addItemViewDelegate(displayContentDelegate);

        displayContentDelegate.setOnPhotoClick((view, bean, position) -> {
            mInfo = view.getInfo();
            // dontAnimate keeps Glide from running its own transition alongside the PhotoView
            // animation.
            Glide.with(this)
                    .load(bean.getBrandDisplay().getDisplay_img())
                    .dontAnimate()
                    .fitCenter()
                    .into(mPhotoView);

            mBg.startAnimation(in);
            mBg.setVisibility(View.VISIBLE);
            mParent.setVisibility(View.VISIBLE);
            mPhotoView.animaFrom(mInfo);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtil.setColor(this, ContextCompat.getColor(getApplicationContext(), R.color.colorBlack), 0);
            }
        });

        display_rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        display_rv.setAdapter(multiItemTypeAdapter);
        mPhotoView.enable();
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBg.startAnimation(out);
                // mParent is hidden and the status bar restored only in the callback, after the
                // photo has animated back to mInfo.
                mPhotoView.animaTo(mInfo, new Runnable() {
                    @Override
                    public void run() {
                        mParent.setVisibility(View.GONE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            StatusBarUtil.setColor(DisplayActivity.this, ContextCompat.getColor(getApplicationContext(), R.color.colorWhite), 0);

                            // This call replaces all other system UI flags with the light status
                            // bar flag, which draws dark icons on the white bar.
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                });
            }
        });
        // Returns false, so long presses on the full-screen photo are not handled here.
        mPhotoView.setOnLongClickListener((v) -> {
            return false;
        });
    }

    /**
     * Back closes the overlay when it is open and otherwise finishes the activity; super is
     * skipped for the back key in both cases.
     */
    public boolean onKeyDown(int key, KeyEvent e) {

        if (key == KeyEvent.KEYCODE_BACK) {

            if(mParent.getVisibility()==View.VISIBLE){

                mBg.startAnimation(out);
                mPhotoView.animaTo(mInfo, new Runnable() {
                    @Override
                    public void run() {
                        mParent.setVisibility(View.GONE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            StatusBarUtil.setColor(DisplayActivity.this, ContextCompat.getColor(getApplicationContext(), R.color.colorWhite), 0);

                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                });

                return false;
            }else{
                finish();

                return false;
            }
        }

        return super.onKeyDown(key, e);
    }
}
