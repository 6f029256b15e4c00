/*
 * Lets the user write a comment on the ordered goods item named by the intent's ids, attach photos
 * from the camera or the album, and post it. Picked images go into tImageList, which the grid
 * adapter shares, in front of a placeholder entry that stays last; the adapter's callback opens
 * the camera/album dialog. On publish, each real image is rotated and Base64-encoded, bundled with
 * the Base64 text and both ids into JSON, encrypted with DesEcbCompatiblePhpUtil and sent. The
 * decrypted reply then sends the user to login, shows the server message, or finishes with
 * RESULT_OK.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.teldelor.mylibrary.utils.BitmapUtils;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.GoodsDiscussBean;
import com.teldelor.search.bean.MyTImage;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.adapter.PublishShowAdapter;
import com.teldelor.search.ui.base.BasePhotoActivity;
import com.teldelor.search.utils.BitmapUtil;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;
import com.teldelor.search.widget.dialog.BottomItemAnimDialog;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PublicDiscussActivity extends BasePhotoActivity {


    @BindView(R.id.publishDetailRv)
    RecyclerView publishDetailRv;
    @BindView(R.id.publishDetail)
    EditText publishDetail;
    /**
     * Looked up by hand in setControl rather than bound, so it stays null until setControl runs.
     */
    TextView rightText;
    private List<String> bottomText = new ArrayList<>();
    /**
     * Shared by reference with publishShowAdapter; the placeholder added in getData must stay the
     * last entry, because showImg inserts at index 0 and publishShow skips the final item.
     */
    private List<MyTImage> tImageList = new ArrayList<>();
    private PublishShowAdapter publishShowAdapter;
    private File file;
    /**
     * Maximum number of real photos; myPhoto derives the album pick count from it.
     */
    private int limit = 3;
    private String order_id;
    private String goods_id;

    @Override
    protected int getViewId() {
        return R.layout.activity_publish_discuss;
    }

    @Override
    protected void getData() {
        // Placeholder entry for the add-photo cell; publishShow never uploads it.
        tImageList.add(new MyTImage(TImage.of("s", TImage.FromType.CAMERA)));
        // Item order matters: position 0 opens the camera and position 1 the album in
        // showIconDialog.
        bottomText.add("拍照");
        bottomText.add("相册");
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        goods_id = intent.getStringExtra("goods_id");
    }

    @Override
    protected void setControl() {
        setTitle("发表评论");
        setLeftIcon();
        rightText = findViewById(R.id.titleRightText);
        rightText.setTextColor(getResources().getColor(R.color.colorBrown));
        setRightText("发布", view -> {
            publishShow();
        });
        publishDetailRv.setLayoutManager(new GridLayoutManager(PublicDiscussActivity.this,3));
        publishShowAdapter = new PublishShowAdapter(getApplicationContext(), R.layout.item_publish_icon, tImageList);
        publishDetailRv.setAdapter(publishShowAdapter);
        publishShowAdapter.setOpinionCallBack(new PublishShowAdapter.EvaluateCallBack() {
            @Override
            public void toPhotoDialog() {
                showIconDialog();
            }
        });

    }

    private void showIconDialog() {
        BottomItemAnimDialog bottomItemAnimDialog = new BottomItemAnimDialog(this, bottomText);
        bottomItemAnimDialog.show();
        // Only positions 0 and 1 act; any other position is ignored.
        bottomItemAnimDialog.setOnItemClickListener((position) -> {
            switch (position) {
                case 0:
                    myCamera(getTakePhoto());
                    break;
                case 1:
                    myPhoto(getTakePhoto());
                    break;
            }
        });
    }

    private void myCamera(TakePhoto takePhoto) {
        configTakePhotoOption(takePhoto);
        // A millisecond timestamp names each capture, so repeated shots get separate files under
        // the temp folder of external storage.
        file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");//设置图片存储地址
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();//如果目录不存在则新建目录
        Uri uri = Uri.fromFile(file);//通过存放在File内存中的图片对象生成Uri
        // Compression is set up before the capture starts so it applies to this photo.
        configCompress(takePhoto);//配置压缩参数
        takePhoto.onPickFromCapture(uri);
    }

    /**
     * 拍照选项配置
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        //true：是否纠正图片方向信息
        builder.setCorrectImage(true);
        //设置属性
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 配置压缩
     */
    private void configCompress(TakePhoto takePhoto) {

        //压缩代理
        CompressConfig compressConfig = CompressConfig.ofLuban(new LubanOptions.Builder().
                setMaxHeight(720).setMaxWidth(720).setMaxSize(216000).create());
        // Luban compression is limited to at most 720 by 720 and the maximum size shown.
        takePhoto.onEnableCompress(compressConfig, true);
    }

    private void myPhoto(TakePhoto takePhoto) {
        configCompress(takePhoto);//配置压缩
        // The pick count is the limit minus the real photos: with only the placeholder, 3 - 1 + 1
        // = 3; with two photos, 3 - 3 + 1 = 1; with three photos, 0.
        takePhoto.onPickMultiple(limit - tImageList.size() + 1);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The base class handles the result first, then the returned images are added to the grid.
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    /**
     * Created on the main thread, so handleMessage refreshes the adapter there; any message
     * triggers a full refresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            publishShowAdapter.notifyDataSetChanged();
        }
    };

    private void showImg(List<TImage> images) {
        for (TImage tImage : images) {
            MyTImage myTImage = new MyTImage(tImage);
            // Inserting at the front keeps the placeholder last and puts later images first: [P]
            // with results [A, B] becomes [A, P], then [B, A, P].
            tImageList.add(0, myTImage);
        }
        handler.sendEmptyMessageDelayed(0, 200);
    }

    public void publishShow(){
        // Whitespace-only text counts as empty; the user gets a toast and nothing is sent.
        if(TextUtils.isEmpty(publishDetail.getText().toString().trim())){
            Toast.makeText(this,"请输入评论内容",Toast.LENGTH_SHORT).show();
            return;
        }
        showPro();
        Gson gson = new Gson();
        RxManager manager = new RxManager();
        GoodsDiscussBean goodsDiscussBean = new GoodsDiscussBean();
        List<String> imgList = new ArrayList<>();
        //最后一项为添加图片的占位项
        for(int i=0;i< tImageList.size()-1;i++){
            LogUtils.d("ljc",BitmapUtil.getBitmapDegree(tImageList.get(i).gettImage().getOriginalPath())+"--"+BitmapUtil.getBitmapDegree(tImageList.get(i).gettImage().getCompressPath()));
            // Rotates the compressed image by the degree that BitmapUtil reads from that same
            // file.
            Bitmap bm = BitmapUtil.rotateBitmapByDegree(tImageList.get(i).gettImage().getCompressPath(),BitmapUtil.getBitmapDegree(tImageList.get(i).gettImage().getCompressPath()));
            LogUtils.d("ljc",bm.getWidth()+"---"+bm.getHeight());
            imgList.add(BitmapUtils.Bitmap2StrByBase64(bm));
        }
        goodsDiscussBean.setOrder_id(order_id);
        goodsDiscussBean.setGoods_id(goods_id);
        goodsDiscussBean.setOpinionImg(imgList);
        // The text is Base64-encoded with the DEFAULT flag, which breaks long output into lines.
        goodsDiscussBean.setOpinionContent(Base64.encodeToString(publishDetail.getText().toString().trim().getBytes(),Base64.DEFAULT));
        LogUtils.d("ljc",gson.toJson(goodsDiscussBean));
        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsDiscussBean),"CHANGEME"));
        // The request body is the same JSON, encrypted with the shared key before addDiscuss sends
        // it.
        manager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class,"http://search.example")
                .addDiscuss(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsDiscussBean),"CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                Type type=new TypeToken<BaseBean<Object>>(){}.getType();
                // The reply is decrypted with the same key and parsed into a BaseBean whose data
                // is left untyped.
                BaseBean<Object> resultBean  = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult() ,"CHANGEME"), type);
                hidePro();
                // An account-error message clears the stored user, opens login and returns before
                // the code check.
                if("账号异常".equals(resultBean.msg)){
                    SharedPrefUtil.clear("user","userBean");
                    ActivityUtils.startActivity(LoginActivity.class);
                    Toast.makeText(getApplicationContext(),resultBean.msg,Toast.LENGTH_SHORT).show();
                    return;
                }
                if (resultBean.getCode()!=1){
                    Toast.makeText(PublicDiscussActivity.this,resultBean.msg,Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(PublicDiscussActivity.this,"发布评论成功",Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the starting screen that the comment was posted.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
