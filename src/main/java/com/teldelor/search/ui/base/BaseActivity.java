/*
 * Gives each screen a fixed creation order: inflate the layout from initContentView, bind views
 * with ButterKnife, create and attach the presenter, register with RxBus, style the status bar,
 * then run initData and setControl; onDestroy undoes the registration, the presenter attachment,
 * the dialog and the bindings. Subclasses also get title-bar helpers that act only when the layout
 * holds the matching view ids, a pull-to-refresh frame set up through pullHead, which BaseFragment
 * shares, and one lazily made loading dialog whose hiding also ends a running refresh.
 */
package com.teldelor.search.ui.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.StatusBarUtil;
import com.teldelor.search.R;
import com.teldelor.search.widget.head.LoadingHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Base of the screens: layout, ButterKnife, presenter, RxBus, title bar, pull-to-refresh and loading dialog.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
    protected P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialog mPro;
    private PtrFrameLayout mPtrFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // just set.
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked, so it relies on the subclass implementing V; a subclass that
            // does not only fails when the presenter uses its view.
            mPresenter.attachView((V) this);
        }
        RxBus.get().register(this);
        setStatusBar();
        // initData runs before setControl, so data set-up cannot rely on listeners wired in
        // setControl.
        initData();
        setControl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mPro != null) {
            mPro.dismiss();
        }
        mUnbinder.unbind();
    }

    protected abstract int initContentView();

    protected abstract P createPresenter();

    protected abstract void initData();

    protected abstract void setControl();

    /**
     * Below API 23 nothing changes; from 23 on the bar is made white with dark icons, and the
     * light-status-bar flag exists only from that level.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.colorWhite), 0);
            // This sets the whole system UI flag value on the decor view, replacing any flags set
            // before.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setTitle(String title) {
        TextView view = findViewById(R.id.title_text);
        if (view != null) {
            view.setText(title);
        }
    }

    public void setLeftIcon() {
        View view = findViewById(R.id.title_left_icon);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> finish());
        }
    }

    // Wires the back icon to close the screen (SearchDetailActivity calls it while setting up).
    public void goBack() {
        // Unlike setLeftIcon it leaves the icon's visibility as the layout set it.
        View view = findViewById(R.id.title_left_icon);
        if (view != null) {
            view.setOnClickListener(v -> finish());
        }
    }

    public void setRightText(String text, View.OnClickListener listener) {
        TextView view = findViewById(R.id.titleRightText);
        if (view != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(listener);
        }
    }

    /**
     * Needs the content view, so it belongs in initData or setControl or later; a layout without
     * ptr_frame makes it a no-op, and reFresh and hidePro then skip the frame as well.
     */
    public void setPullHead() {
        mPtrFrame = findViewById(R.id.ptr_frame);
        pullHead(mPtrFrame, this::reFresh);
    }

    /**
     * The LoadingHeader is both the header view and a UI handler, so it follows the pull and
     * refresh states itself, and each pull that starts a refresh runs the given callback; a null
     * frame leaves everything unset.
     */
    static void pullHead(PtrFrameLayout frame, Runnable refresh) {
        if (frame == null) {
            return;
        }
        LoadingHeader header = new LoadingHeader(frame.getContext());
        frame.setHeaderView(header);
        frame.addPtrUIHandler(header);
        frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout f) {
                refresh.run();
            }
        });
    }

    /**
     * Without an override a pull ends at once, as nothing is loaded; an override that loads data
     * can end the refresh later through hidePro.
     */
    public void reFresh() {
        if (mPtrFrame != null) {
            mPtrFrame.refreshComplete();
        }
    }

    /**
     * One dialog is made on first use and reused, so repeated calls show the same dialog instead
     * of stacking new ones.
     */
    public void showPro() {
        if (mPro == null) {
            mPro = new ProgressDialog(this);
            mPro.setMessage("加载中...");
            mPro.setCanceledOnTouchOutside(false);
        }
        // A finishing screen is about to lose its window, so the dialog is not shown then.
        if (!isFinishing()) {
            mPro.show();
        }
    }

    /**
     * Does nothing to a dialog never made or already hidden, and also ends a pull-to-refresh, so
     * one call closes either kind of loading indicator.
     */
    public void hidePro() {
        if (mPro != null && mPro.isShowing()) {
            mPro.dismiss();
        }
        if (mPtrFrame != null) {
            mPtrFrame.refreshComplete();
        }
    }
}
