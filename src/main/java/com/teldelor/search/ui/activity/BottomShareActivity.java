/*
 * Bottom-sheet share screen for a goods item. It reads a GoodShareDetail from the starting intent.
 * The WeChat and Moments buttons share the goods name with its image through Umeng's ShareAction.
 * A tap on the background or on cancel closes the sheet. A successful share shows a toast and
 * closes, a failed one only shows a toast and keeps the sheet open, and a cancelled one does
 * nothing. finish turns off the exit animation, so the sheet disappears at once.
 */
package com.teldelor.search.ui.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.teldelor.search.R;
import com.teldelor.search.bean.GoodShareDetail;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享: bottom sheet over the goods detail, shares the goods through Umeng
 */
public class BottomShareActivity extends BaseActivity {
    @BindView(R.id.share_bg)
    RelativeLayout share_bg;
    @BindView(R.id.share_wechat)
    TextView share_wechat;
    @BindView(R.id.share_circle)
    TextView share_circle;
    @BindView(R.id.share_cancel)
    TextView share_cancel;
    /**
     * mDetail is null if the starter left out the goodShareDetail extra, and share reads it, so
     * the extra is required.
     */
    private GoodShareDetail mDetail;

    @Override
    protected int initContentView() {
        return R.layout.activity_bottom_share;
    }

    @Override
    protected void initData() {
        mDetail = (GoodShareDetail) getIntent().getSerializableExtra("goodShareDetail");
    }

    @Override
    protected void setControl() {
        // The background view fills the area around the sheet, so tapping outside it closes the
        // screen just as cancel does.
        share_bg.setOnClickListener(v -> finish());
        share_cancel.setOnClickListener(v -> finish());
        share_wechat.setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        share_circle.setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
    }

    private void share(SHARE_MEDIA platform) {
        // The platform chosen by the button is the only thing that differs between the two share
        // actions.
        new ShareAction(this).setPlatform(platform).withText(mDetail.getGoods_name())
                .withMedia(new UMImage(this, mDetail.getGoods_img()))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(BottomShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(BottomShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                }).share();
    }

    /**
     * This empty override keeps BaseActivity's status-bar setup from being applied to this screen.
     */
    @Override
    protected void setStatusBar() {
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 right after super.finish() turns off the exit transition for this close.
        overridePendingTransition(0, 0);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
