/*
 * Static screen that shows its layout with a title and a back icon; it loads no data and returns
 * no presenter.
 */
package com.teldelor.search.ui.activity;

import com.teldelor.search.R;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;

//潮款饰品
public class AdornmentsActivity extends BaseActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_adornments;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setControl() {
        setTitle("潮款饰品");
        setLeftIcon();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
