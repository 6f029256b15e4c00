/*
 * Static agreement screen: it sets the layout, title and back icon, makes no requests and returns
 * null for the presenter.
 */
package com.teldelor.search.ui.activity;

import com.teldelor.search.R;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;

//用户协议
public class AgreementActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setControl() {
        setTitle("用户协议");
        setLeftIcon();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
