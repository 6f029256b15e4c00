/*
 * Lets the user enter a recommender id, either by typing it or by scanning a QR code with the
 * camera, and then bind it through the presenter or skip straight to the home screen. Tapping the
 * scan icon requests the camera permission if it is missing. A grant launches the scanner, and its
 * result flows back through onActivityResult into the id field. The confirm button sends whatever
 * the field holds to RecommendManPresenter.bindRecommend. toHome is part of the view contract as
 * well as the skip action.
 */
package com.teldelor.search.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.RecommendManContract;
import com.teldelor.search.ui.presenter.RecommendManPresenter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class RecommendManActivity extends BaseActivity<RecommendManActivity, RecommendManPresenter> implements RecommendManContract.IRecommendMan {
    @BindView(R.id.recommend_zing)
    ImageView recommend_zing;
    @BindView(R.id.input_recommend_id_et)
    EditText input_recommend_id_et;
    @BindView(R.id.recommend_ok)
    TextView recommend_ok;
    @BindView(R.id.recommend_cancle)
    TextView recommend_cancle;
    @BindView(R.id.title_left_icon)
    ImageView title_left_icon;
    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult;
     * SCAN_CODE below is the one matched in onActivityResult.
     */
    private static final int PERMISSIONS_CAMERA = 1;
    private static final int SCAN_CODE = 12;

    @Override
    protected void setControl() {
        title_left_icon.setVisibility(View.GONE);
        recommend_zing.setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(RecommendManActivity.this, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_CAMERA);
            } else {
                Intent intent = new Intent(getApplicationContext(), CaptureActivity.class);
                startActivityForResult(intent, SCAN_CODE);
            }
        });
        // No check is done here, so an empty field is passed on as an empty string.
        recommend_ok.setOnClickListener(view -> mPresenter.bindRecommend(input_recommend_id_et.getText().toString()));
        //跳过推荐 直接进入首页
        recommend_cancle.setOnClickListener(view -> toHome());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_CAMERA) {
            LogUtils.d("ljc", "111");
            // Each result is handled separately. A denial shows a toast only when the system says
            // a rationale should be shown, so a permanent denial is silent, while a grant opens
            // the scanner.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(RecommendManActivity.this, permissions[i])) {
                        Toast.makeText(RecommendManActivity.this, "权限未申请", Toast.LENGTH_SHORT).show();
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
    protected void initData() {
        setLeftIcon();
    }

    @Override
    protected RecommendManPresenter createPresenter() {
        return new RecommendManPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; whether a scan happened is judged only from the returned
        // extras.
        super.onActivityResult(requestCode, resultCode, data);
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
                        LogUtils.d("ljc", result);
                        // split takes a regex, so the question mark is escaped. For "x?123" parts
                        // is ["x", "123"] and 123 goes into the field, while for "a?b?c" only "b"
                        // is used.
                        String[] parts = result.split("\\?");
                        LogUtils.d("ljc", parts);
                        // the recommender id follows the '?' in the scanned text
                        if (parts.length > 1) {
                            input_recommend_id_et.setText(parts[1]);
                        }
                    } else if (bundle.getInt("result_type") == CodeUtils.RESULT_FAILED) {
                        Toast.makeText(RecommendManActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public void toHome() {
        ActivityUtils.startActivity(HomeActivity.class);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_recommend_man;
    }
}
