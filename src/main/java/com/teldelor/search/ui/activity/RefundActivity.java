/*
 * Handles a refund return. On data initialisation it asks the presenter for the order's refund
 * details and for the list of express companies, then shows the return contact, address and phone
 * and pre-fills any saved tracking number and courier. The user picks a courier from an options
 * picker and types or scans a tracking number. The submit button checks both and hands them, with
 * the order id, to uploadRefundDesc. The picker must exist before setCompany arrives, so initData
 * builds it before starting the presenter calls, and back reports RESULT_OK and closes the screen.
 */
package com.teldelor.search.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.ExpressCompanyBean;
import com.teldelor.search.bean.RefundBean;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.RefundContract;
import com.teldelor.search.ui.presenter.RefundPresenter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseActivity<RefundActivity, RefundPresenter> implements RefundContract.IRefund {

    @BindView(R.id.scan_code)
    ImageView scan_code;
    @BindView(R.id.upload_refund)
    TextView upload_refund;
    @BindView(R.id.refund_man_tv)
    TextView refund_man_tv;
    @BindView(R.id.refund_address)
    TextView refund_address;
    @BindView(R.id.refund_phone)
    TextView refund_phone;
    @BindView(R.id.logistics_tv)
    TextView logistics_tv;
    @BindView(R.id.scan_et)
    EditText scan_et;
    /**
     * Built once in initView and reused; setCompany loads its entries and the courier field opens
     * it.
     */
    private OptionsPickerView pvOptions;
    /**
     * Read from the "order_id" extra in initData and sent with both the details request and the
     * upload.
     */
    private String order_id;
    /**
     * Courier name from the loaded refund details; used only to preselect that courier when the
     * picker opens, and not updated when the user picks another.
     */
    private String order_backcompany;
    private static final int PERMISSIONS_CAMERA = 1;
    private static final int SCAN_CODE = 12;
    /**
     * Backing list for the picker; setCompany replaces its contents in place, so the picker, the
     * select callback and the preselect loop all read the same list.
     */
    private List<ExpressCompanyBean> mExpressCompanyBeans = new ArrayList<>();


    @Override
    protected void setControl() {
        setTitle("申请退款");
        setLeftIcon();
        scan_code.setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_CAMERA);
            } else {
                Intent intent = new Intent(getApplicationContext(), CaptureActivity.class);
                startActivityForResult(intent, SCAN_CODE);
            }
        });

        upload_refund.setOnClickListener(view -> finish());
        // The checks run in order: an empty courier is rejected first, then a tracking number that
        // is empty or under 6 characters, so "12345" is rejected and "123456" is sent.
        upload_refund.setOnClickListener(view -> {
            String num = scan_et.getText().toString();
            String company = logistics_tv.getText().toString();
            if (TextUtils.isEmpty(company)) {
                Toast.makeText(RefundActivity.this, "请选择快递公司", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(num) || num.length() < 6) {
                Toast.makeText(RefundActivity.this, "请输入正确的快递单号", Toast.LENGTH_SHORT).show();
                return;
            }
            mPresenter.uploadRefundDesc(order_id, num, company);
        });
        logistics_tv.setOnClickListener(view -> {
            // Every entry is compared, so if two names match the saved courier the later index
            // wins; with no saved courier or no match, the picker keeps its previous position.
            for (int i = 0; i < mExpressCompanyBeans.size(); i++) {
                if (!TextUtils.isEmpty(order_backcompany) && order_backcompany.equals(mExpressCompanyBeans.get(i).getPickerViewText())) {
                    LogUtils.d("ljc", i);
                    pvOptions.setSelectOptions(i);
                }

            }
            pvOptions.show();
        });
    }

    @Override
    protected void initData() {
        initView();
        order_id = getIntent().getStringExtra("order_id");
        mPresenter.getRefundDesc(order_id);
        mPresenter.getCompany();
    }

    private void initView() {
        // On confirm, the chosen entry's display text is written to the courier field, which is
        // what the submit button later reads.
        pvOptions = new OptionsPickerBuilder(RefundActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (options1 < mExpressCompanyBeans.size()) { // the list may not have loaded
                    logistics_tv.setText(mExpressCompanyBeans.get(options1).getPickerViewText());
                }
            }
        })

                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("物流公司")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setLineSpacingMultiplier(4.0f)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(0xfff4f4f4)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部是否dismiss
                .isDialog(true)//是否显示为对话框样式
                .build();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_refund;
    }

    @Override
    protected RefundPresenter createPresenter() {
        return new RefundPresenter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_CAMERA) {
            LogUtils.d("ljc", "111");
            // Each result is handled on its own: a denial shows a toast only when a rationale
            // should be shown, and a grant opens the scanner.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        Toast.makeText(this, "权限未申请", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(getApplicationContext(), CaptureActivity.class);
                    startActivityForResult(intent, SCAN_CODE);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; a decoded scan is put into the tracking number field unchanged,
        // replacing any earlier text.
        switch (requestCode) {
            case SCAN_CODE:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // result_type: 1 = decoded, 2 = decoding failed
                    if (bundle.getInt("result_type") == CodeUtils.RESULT_SUCCESS) {
                        String result = bundle.getString("result_string");
                        scan_et.setText(result);
                    } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAILED) {
                        Toast.makeText(RefundActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public void setDataView(RefundBean refundBean) {
        refund_man_tv.setText(refundBean.getCompany_name());
        refund_address.setText(refundBean.getCompany_address());
        refund_phone.setText(refundBean.getCompany_phone());
        // Pre-fills a tracking number and courier already stored for this order, so a resubmission
        // needs no retyping.
        scan_et.setText(refundBean.getOrder_back());
        order_backcompany = refundBean.getOrder_backcompany();
        logistics_tv.setText(order_backcompany);
    }

    @Override
    public void setCompany(List<ExpressCompanyBean> expressCompanyBeans) {
        // clear then addAll keeps the same list object, so code holding mExpressCompanyBeans sees
        // the new entries.
        mExpressCompanyBeans.clear();
        mExpressCompanyBeans.addAll(expressCompanyBeans);
        pvOptions.setPicker(mExpressCompanyBeans);
    }

    @Override
    public void back() {
        // Reports RESULT_OK to a caller that started this screen for a result, then closes it.
        setResult(RESULT_OK);
        finish();
    }

}
