/*
 * Activity that binds the main layout's views through ButterKnife: a tab bar, two text labels, a
 * send-code widget, an add label and a sticker view. initData and setControl are empty, and
 * createPresenter returns null.
 */
package com.teldelor.search.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.teldelor.search.R;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.widget.layout.LayoutSendCode;
import com.xiaopo.flying.sticker.StickerView;

// only its binding survives and nothing starts it: the views, no behaviour
public class MainActivity extends BaseActivity {
    @BindView(R.id.tl_2)
    CommonTabLayout tl2;
    @BindView(R.id.wechat)
    TextView weChat;
    @BindView(R.id.zhifu)
    TextView zhiFu;
    @BindView(R.id.sendCodeLayout)
    LayoutSendCode sendCodeLayout;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.sticker_view)
    StickerView stickerView;

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setControl() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
