/*
 * Phone-binding form. The send-code widget asks the presenter to request a code for the number
 * typed at that moment. The confirm button passes the number and the entered code to the
 * presenter's toBind. The activity itself checks neither value, and toFinish lets the screen be
 * closed from outside it.
 */
package com.teldelor.search.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.teldelor.search.R;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.BindPhoneContract;
import com.teldelor.search.ui.presenter.BindPhonePresenter;
import com.teldelor.search.widget.layout.LayoutSendCode;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends BaseActivity<BindPhoneActivity, BindPhonePresenter> implements BindPhoneContract.IBindPhone {
    @BindView(R.id.bind_phone_et)
    EditText bind_phone_et;
    @BindView(R.id.bind_phone_code)
    LayoutSendCode bind_phone_code;
    @BindView(R.id.bind_phone_ok)
    TextView bind_phone_ok;

    @Override
    protected int initContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setControl() {
        setTitle("绑定手机");
        setLeftIcon();
        // Both listeners read the field text when they fire, not when they are set up, so the
        // current input is always what gets sent.
        bind_phone_code.setSentCode(() -> mPresenter.requestCode(bind_phone_et.getText().toString()));
        bind_phone_ok.setOnClickListener(v -> mPresenter.toBind(bind_phone_et.getText().toString(), bind_phone_code.getText()));
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    public void toFinish() {
        finish();
    }
}
