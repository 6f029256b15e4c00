/*
 * Password change form. The confirm button reads the old password, the new one and the repeated
 * one when it is tapped and passes them to the presenter's changePassword. All checks and the
 * request are left to the presenter, and toFinish closes the screen.
 */
package com.teldelor.search.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.teldelor.search.R;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.ChangePasswordContract;
import com.teldelor.search.ui.presenter.ChangePasswordPresenter;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity<ChangePasswordActivity, ChangePasswordPresenter> implements ChangePasswordContract.IChangePassword {
    @BindView(R.id.old_password_et)
    EditText old_password_et;
    @BindView(R.id.new_password_et)
    EditText new_password_et;
    @BindView(R.id.confirm_password_et)
    EditText confirm_password_et;
    @BindView(R.id.change_password_ok)
    TextView change_password_ok;

    @Override
    protected int initContentView() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setControl() {
        setTitle("修改密码");
        setLeftIcon();
        // The presenter receives the three values by position, as old, new and confirm, so their
        // order matters.
        change_password_ok.setOnClickListener(v -> mPresenter.changePassword(old_password_et.getText().toString(),
                new_password_et.getText().toString(), confirm_password_et.getText().toString()));
    }

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    public void toFinish() {
        finish();
    }
}
