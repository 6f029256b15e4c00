/*
 * Shows one detail picture picked by the "type" and "position" intent extras. initData reads both
 * extras and calls getImageDetail, which turns a ModelType into JSON, encrypts it with
 * DesEcbCompatiblePhpUtil and sends it through HomeAPI.getExtraImg. The reply is decrypted and
 * parsed as a BaseBean holding a list of ModelDetailBean. On code 1 the entry at position goes to
 * the private setImage, which sets the title, downloads the picture with Glide and sizes the
 * ImageView to the screen width. A "账号异常" message instead clears the stored user and opens
 * LoginActivity.
 */
package com.teldelor.search.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.mylibrary.utils.utilcode.util.ScreenUtils;
import com.teldelor.search.MyApp;
import com.teldelor.search.R;
import com.teldelor.search.api.HomeAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.ModelDetailBean;
import com.teldelor.search.bean.ModelType;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;
import com.teldelor.search.utils.glide.ProgressTarget;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public class ModelDetailActivity extends BaseActivity {

    /**
     * Type code read from the intent and sent as ModelType.type; inside the response callback a
     * local Type variable of the same name hides this field.
     */
    private String type;
    public static final String NEW_TYPE_SHOUYE = "1";        //首页
    public static final String NEW_TYPE_FENGGE = "2";        //风格
    public static final String NEW_TYPE_SECAI = "3";        //色彩
    public static final String NEW_WOMAN_TIXING = "4";        //女性体型
    public static final String NEW_MAN_TIXING = "5";        //男性体型
    public static final String NEW_GONG_SI = "6";        //公司



    public static final int TYPE_HULU = 1111;

    public static final int TYPE_CAOMEI = 1112;
    public static final int TYPE_XIYANG = 1113;
    public static final int TYPE_SIGUA = 1114;
    public static final int TYPE_PINGGUO = 1115;
    public static final int TYPE_JIANMEI = 1116;
    public static final int TYPE_GAOPANG = 1117;
    public static final int TYPE_AIPANG = 1118;
    public static final int TYPE_SHOUGAO = 1119;
    public static final int TYPE_AISHOU = 1120;
    public static final int TYPE_GUDIAN = 1121;
    public static final int TYPE_LANGMAN = 1122;
    public static final int TYPE_YOUYA = 1123;
    public static final int TYPE_ZIRAN = 1124;
    public static final int TYPE_FUSE = 1125;
    public static final int TYPE_SECAI = 1126;
    public static final int TYPE_CHUNJI = 1127;
    public static final int TYPE_XIAJI = 1128;
    public static final int TYPE_QIUJI = 1129;
    public static final int TYPE_DONGJI = 1130;
    public static final int TYPE_PINPAI = 1131;
    public static final int TYPE_PINPAI1 = 1132;
    public static final int TYPE_YINGXIAO = 1133;
    public static final int TYPE_YINGXIAO1 = 1134;
    public static final int TYPE_GONGSI = 1135;

    /**
     * Filled by ModelDetailActivity_ViewBinding; both setImage methods cast its layout params to
     * LinearLayout.LayoutParams, so the layout must keep this view directly inside a LinearLayout
     * or the cast throws ClassCastException.
     */
    @BindView(R.id.model_iv)
    ImageView model_iv;


    /**
     * Index into the list returned by the server, 0 when the intent has no "position" extra; the
     * network callback reads it later, so it must be set before the request is sent.
     */
    private int position = 0;

    @Override
    protected void setControl() {
        setLeftIcon();
        
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen makes its request itself in getImageDetail.
        return null;
    }

    @Override
    protected void initData() {
        // Both extras are read before getImageDetail runs, because the response callback depends
        // on position.
        type = getIntent().getStringExtra("type");
        position = getIntent().getIntExtra("position", 0);

        getImageDetail(type);
    }


    /**
     * Shows a bundled drawable resource at full screen width and keeps its aspect ratio. Example:
     * a 600x900 bitmap on a 1080-pixel-wide screen gives ratio 1.5 and a view height of 1620.
     */
    public void setImage(int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);

        int screenWidth = ScreenUtils.getScreenWidth();


        int width;
        int bitmapHeight;
        width = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        LogUtils.d("ljc", bitmapHeight, width);


        // The cast to double comes before the division; integer division would cut 900/600 down to
        // 1.
        double ratio = (double) bitmapHeight / width;

        int height = (int) ((screenWidth) * (ratio));


        LogUtils.d("ljc", ratio,height,screenWidth);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) model_iv.getLayoutParams();

        params.width = screenWidth;
        params.height = height;
        model_iv.setLayoutParams(params);
        model_iv.setImageBitmap(bitmap);
    }

    /**
     * Creates a new Gson, RxManager and API instance on every call; the observer captures this
     * same Gson to parse the reply.
     */
    public void getImageDetail(String newType) {
        Gson gson = new Gson();
        RxManager rxManager = new RxManager();
        ModelType modelType = new ModelType();
        modelType.setType(newType);
        // The encrypted body is computed here for the log and again for the request, from the same
        // JSON and key.
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(modelType), "CHANGEME"));
        HomeAPI homeAPI = RetrofitManager.createApi(HomeAPI.class, "http://api.example");
        rxManager.setDefaultObservable(homeAPI.getExtraImg(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(modelType), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                        // An anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds ModelDetailBean objects inside the list instead of plain maps.
                        Type type = new TypeToken<BaseBean<List<ModelDetailBean>>>() {
                        }.getType();
                        BaseBean<List<ModelDetailBean>> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);

                        // The server reports a bad session through the message text, not the code,
                        // so this check comes first and returns before the code is looked at.
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user", "userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(ModelDetailActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Code 1 means success; any other code only shows the server's message.
                        if (baseBean.getCode() == 1) {
                            List<ModelDetailBean> list = baseBean.getData();
                            ModelDetailBean modelDetailBean = list.get(position);
                            setImage(modelDetailBean);

                        } else {
                            Toast.makeText(ModelDetailActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sets the title from the bean, then downloads the picture to a file with Glide's
     * downloadOnly; ProgressTarget reports the start, the progress and the finished file to the
     * overrides below.
     */
    private void setImage(ModelDetailBean modelDetailBean) {
        setTitle(modelDetailBean.getExtra_img_name());

        //用glide 加载网络图片
        Glide.with(this).load(modelDetailBean.getExtra_img_link())
                .downloadOnly(new ProgressTarget<String, File>(modelDetailBean.getExtra_img_link(), null) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        LogUtils.d("ljc", "onLoadStarted");
                        showPro();
                    }

                    @Override
                    public void onProgress(long progress, long total) {
                        int percent = 0;
                        // A total of 0 or less gives 0 instead of dividing by zero; 512 of 2048
                        // bytes gives 25.
                        percent = total > 0 ? (int) (progress * 100 / total) : 0;

                        LogUtils.d("ljc", percent);
                        hidePro();
                    }

                    @Override
                    public void onResourceReady(File imgFile, GlideAnimation<? super File> glideAnimation) {
                        super.onResourceReady(imgFile, glideAnimation);
                        hidePro();
                        //下载完成后按屏幕宽度等比缩放显示
                        Bitmap bitmap = BitmapFactory.decodeFile(imgFile.toString());

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) model_iv.getLayoutParams();
                        // Takes the width from MyApp rather than ScreenUtils. The height is scaled
                        // by the same ratio: 1080 wide with a ratio of 0.75 gives 810. The float
                        // cast keeps the ratio from being truncated.
                        int width = MyApp.getApp().getScreenWidth();
                        float ratio = (float) bitmap.getHeight() / bitmap.getWidth();
                        float height = width * ratio;

                        params.width = width;
                        params.height = (int) height;
                        model_iv.setLayoutParams(params);
                        model_iv.setImageBitmap(bitmap);

                    }

                    @Override
                    public void getSize(SizeReadyCallback sizeReadyCallback) {
                        // Reporting SIZE_ORIGINAL for both sides lets Glide start at once at the
                        // file's own size, without waiting for a view to be measured.
                        sizeReadyCallback.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
                    }
                });


    }


    @Override
    protected int initContentView() {
        return R.layout.activity_model_detail;
    }
}
