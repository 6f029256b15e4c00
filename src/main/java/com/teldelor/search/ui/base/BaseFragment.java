/*
 * Spreads BaseActivity's presenter and view set-up over the fragment lifecycle: the presenter is
 * made and attached in onCreate and detached in onDestroy, while the layout is inflated, bound and
 * set up in onCreateView and unbound in onDestroyView. Dialog calls go to the hosting activity
 * when it is a BaseActivity, pull-to-refresh uses the same pullHead helper, and two helpers show
 * or hide a shop cart badge found in this fragment's layout.
 */
package com.teldelor.search.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldelor.search.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Base of the tab fragments; loading and the dialog go through the hosting BaseActivity.
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {
    protected P mPresenter;
    protected Activity mActivity;
    private View mRootView;
    private Unbinder mUnbinder;
    private PtrFrameLayout mPtrFrame;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast expects the fragment to be attached to an Activity context; showPro and hidePro
        // use this reference later.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter lives from onCreate to onDestroy, so it outlives each view made in
        // onCreateView, for example while the fragment sits on the back stack without a view.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResourceId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Here setControl runs before initData, the reverse of BaseActivity, so data set-up may
        // rely on listeners wired in setControl.
        setControl();
        initData(savedInstanceState);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract int setLayoutResourceId();

    protected abstract P createPresenter();

    protected abstract void setControl();

    /**
     * Called from onCreateView with the saved state; the no-argument initData below is never
     * called by this class.
     */
    protected void initData(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    /**
     * Needs the root view, so it belongs in setControl, initData or later; before onCreateView
     * mRootView is still null.
     */
    public void setPullHead() {
        mPtrFrame = mRootView.findViewById(R.id.ptr_frame);
        BaseActivity.pullHead(mPtrFrame, this::reFresh);
    }

    public void reFresh() {
        if (mPtrFrame != null) {
            mPtrFrame.refreshComplete();
        }
    }

    public void showPro() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showPro();
        }
    }

    /**
     * Hides the activity's one shared dialog, whoever showed it, and ends this fragment's own
     * refresh.
     */
    public void hidePro() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hidePro();
        }
        if (mPtrFrame != null) {
            mPtrFrame.refreshComplete();
        }
    }

    /**
     * A count of "0" hides the badge but still sets its text; any other string, null included,
     * shows it. Before the view exists, or when the layout has no badge, nothing happens.
     */
    public void showShopCartNum(String num) {
        TextView view = mRootView == null ? null : mRootView.findViewById(R.id.home_shop_cart_num);
        if (view != null) {
            view.setVisibility("0".equals(num) ? View.INVISIBLE : View.VISIBLE);
            view.setText(num);
        }
    }

    public void hideShopCartNum() {
        View view = mRootView == null ? null : mRootView.findViewById(R.id.home_shop_cart_num);
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
