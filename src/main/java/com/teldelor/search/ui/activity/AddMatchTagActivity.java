/*
 * Lets the user build a new match entry from one photo, a description and up to six tags, then
 * submits it to the server. On start, getData fetches the tag catalogue, and the DES-decrypted
 * reply fills the popup grid. Tapping a popup tag toggles it in myList, which is mirrored into the
 * my-tag grid, or replaced there by a single default entry when empty. The photo comes from the
 * TakePhoto camera or gallery flow, lands in takeSuccess, is decoded into mCurrentBitmap and is
 * shown in take_photo_iv. toAddMatch validates the three inputs, fills the shared AddMatchBean and
 * calls addMyMatch, which sends it encrypted and closes the screen on success.
 */
package com.teldelor.search.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.BitmapUtils;
import com.teldelor.mylibrary.utils.StatusBarUtil;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.MatchAPI;
import com.teldelor.search.bean.AddMatchBean;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.MatchTagBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.base.BasePhotoActivity;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AddMatchTagActivity extends BasePhotoActivity {

    /**
     * Base address handed to RetrofitManager for both calls, the tag fetch and the submit.
     */
    private static final String BASE_URL = "http://search.example";
    /**
     * Key used both to decrypt every server reply and to encrypt the submitted bean, so changing
     * it affects both directions at once.
     */
    private static final String DES_KEY = "CHANGEME";

    /**
     * Popup grid of every tag from the server, four per row; its container is add_match_tag_rl.
     */
    @BindView(R.id.add_match_pop)
    RecyclerView add_match_pop;
    /**
     * Grid of three per row showing the chosen tags, or the default entry when none are chosen.
     */
    @BindView(R.id.add_match_my_tag)
    RecyclerView add_match_my_tag;
    /**
     * Tag popup container; shown by tapping any entry of the my-tag grid, hidden by the close
     * button or the back key.
     */
    @BindView(R.id.add_match_tag_rl)
    RelativeLayout add_match_tag_rl;
    @BindView(R.id.close_add_match_pop)
    TextView close_add_match_pop;
    /**
     * Photo source chooser holding the camera, gallery and cancel items (tv_item1 to tv_item3).
     */
    @BindView(R.id.take_photo_ll)
    LinearLayout take_photo_ll;
    @BindView(R.id.take_photo_iv)
    ImageView take_photo_iv;
    @BindView(R.id.take_photo_bg)
    ImageView take_photo_bg;
    @BindView(R.id.tv_item1)
    TextView tv_item1;
    @BindView(R.id.tv_item2)
    TextView tv_item2;
    @BindView(R.id.tv_item3)
    TextView tv_item3;
    @BindView(R.id.address_detail)
    EditText address_detail;
    @BindView(R.id.cancel_add_tag)
    ImageView cancel_add_tag;
    @BindView(R.id.add_match)
    TextView add_match;

    private List<String> mTagList = new ArrayList<>();

    /**
     * Built only after the tag fetch succeeds, so it stays null until then.
     */
    CommonAdapter mMatchPopAdapter;
    /**
     * Wraps myShowList directly, so that list must be changed in place (clear and addAll) for
     * refreshes to show.
     */
    CommonAdapter mMyTagAdapter;
    /**
     * Server tag beans; their checked flag is the selection state drawn by the popup grid.
     */
    private List<MatchTagBean> mMatchTagList = new ArrayList<>();
    private AddMatchBean mAddMatchBean;
    /**
     * Pool that toAddMatch draws from; it gets ten entries, more than the six-tag cap, so a draw
     * without repeats never runs out.
     */
    private List<String> randomList = new ArrayList<>();
    /**
     * One drawn value per selected tag, rebuilt on each submit.
     */
    private List<String> uploadRandom = new ArrayList<>();
    /**
     * Selected tags, newest first, capped at six by the popup click handler; this is the list that
     * is submitted.
     */
    private List<MatchTagBean> myList=new ArrayList<>();
    /**
     * Single placeholder entry with an empty id, shown when nothing is selected.
     */
    private List<MatchTagBean> myDefaultList=new ArrayList<>();
    /**
     * What the my-tag grid displays: a copy of myList, or myDefaultList when myList is empty.
     */
    private List<MatchTagBean> myShowList=new ArrayList<>();
    private File file;
    /**
     * Decoded from the compressed image; null until a photo is picked, and a null value blocks
     * submission.
     */
    private Bitmap mCurrentBitmap;
    /**
     * Images from the latest TakePhoto result; the handler reads the first one's compressed path.
     */
    private List<TImage> mImages=new ArrayList<>();

    @Override
    protected void getData() {
        // The request is asynchronous; its reply only uses the popup and selection lists, not the
        // lists filled below.
        getMatchTag();
        randomList.add("0");
        randomList.add("1");
        randomList.add("2");
        randomList.add("4");
        randomList.add("5");
        randomList.add("6");
        randomList.add("7");
        randomList.add("8");
        randomList.add("9");
        randomList.add("10");
        // Gives the empty my-tag grid one entry, so there is still something to tap that opens the
        // popup.
        myDefaultList.add(new MatchTagBean("","添加标签"));
    }



    @Override
    public void setStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTranslucent(this);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//让状态栏文字为黑色 只有6.0以上可以使用
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_match_tag;
    }

    @Override
    protected void setControl() {
        cancel_add_tag.setOnClickListener(view -> finish());
        // Holds the payload that toAddMatch fills and addMyMatch serialises.
        mAddMatchBean = AddMatchBean.getInstance();
        close_add_match_pop.setOnClickListener(view -> add_match_tag_rl.setVisibility(View.INVISIBLE));
        take_photo_iv.setOnClickListener(view ->take_photo_ll.setVisibility(View.VISIBLE));
        // Camera item: starts capture with crop and hides the chooser; the result arrives later in
        // takeSuccess.
        tv_item1.setOnClickListener(view ->{ myCamera(getTakePhoto());take_photo_ll.setVisibility(View.INVISIBLE);

      });
        // Gallery item: picks one image with crop and hides the chooser.
        tv_item2.setOnClickListener(view -> {
            myPhoto(getTakePhoto());take_photo_ll.setVisibility(View.INVISIBLE);

        });
        tv_item3.setOnClickListener(view -> take_photo_ll.setVisibility(View.INVISIBLE));

        // Seeds the visible list with the placeholder before the adapter is created, so the grid
        // is not empty on first draw.
        myShowList.addAll(myDefaultList);
        add_match_my_tag.setLayoutManager(new GridLayoutManager(this, 3));
        mMyTagAdapter = new CommonAdapter<MatchTagBean>(this, R.layout.item_add_my_tag, myShowList) {
            @Override
            protected void convert(ViewHolder holder, MatchTagBean matchTagBean, int position) {
                TextView myTag = holder.getView(R.id.myTag);
                myTag.setText(matchTagBean.getMatchwords_name());
                // Every entry, placeholder or chosen tag, opens the tag popup; deselection happens
                // only inside the popup.
                myTag.setOnClickListener(view -> add_match_tag_rl.setVisibility(View.VISIBLE));
            }

        };
        add_match_my_tag.setAdapter(mMyTagAdapter);
        add_match.setOnClickListener(view -> toAddMatch());
    }

    /**
     * Checks the photo, then the description, then the tags, stopping at the first missing one
     * with a toast, and only then fills mAddMatchBean and submits.
     */
    private void toAddMatch() {
        if(mCurrentBitmap==null){
            Toast.makeText(this, "请添加模特实拍图", Toast.LENGTH_SHORT).show();
            return;
        }
        String desc = address_detail.getText().toString();
        if(TextUtils.isEmpty(desc)){
            Toast.makeText(this, "请添加描述", Toast.LENGTH_SHORT).show();
            return;
        }
       if(myList.size()==0){
           Toast.makeText(this, "请选择标签", Toast.LENGTH_SHORT).show();
           return;
       }
        // pick distinct random values, one per selected tag
        uploadRandom.clear();
        // Works on a copy so randomList keeps all ten values for later submits; removing each
        // drawn index keeps values distinct, e.g. with two tags the first draw is nextInt(10) and
        // the second nextInt(9) over the remaining nine.
        List<String> randomPool = new ArrayList<>(randomList);
        for (int i = 0; i < myList.size(); i++) {
            int random = new Random().nextInt(randomPool.size());
            uploadRandom.add(randomPool.get(random));
            randomPool.remove(random);
        }
        mAddMatchBean.setMatch_matchwords_rand(uploadRandom);
        // The image, its height and its width are all sent as strings; height and width are the
        // pixel size of the bitmap decoded from the compressed file.
        mAddMatchBean.setMatch_personimg(BitmapUtils.Bitmap2StrByBase64(mCurrentBitmap));
        mAddMatchBean.setMatch_imgheight("" + mCurrentBitmap.getHeight());
        mAddMatchBean.setMatch_imgwidth("" + mCurrentBitmap.getWidth());
        // Tag ids in myList order, newest first, the same length as uploadRandom.
        List<String> upList = new ArrayList<>();
        for (int i = 0; i < myList.size(); i++) {
            upList.add(myList.get(i).getMatchwords_id());
        }
        mAddMatchBean.setMatch_matchwords(upList);
        mAddMatchBean.setMatch_desc(desc);
        LogUtils.d("ljc",mAddMatchBean);
        addMyMatch();
    }

    /**
     * Fetches the tag catalogue; the reply's result field is DES-decrypted, then parsed as a
     * BaseBean wrapping a list of MatchTagBean.
     */
    public  void getMatchTag() {
        Gson gson=new Gson();
        new RxManager().setDefaultObservable(
                RetrofitManager.createApi(MatchAPI.class, BASE_URL).getMatchWords()
        )
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result response) {
                        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.decrypt(response.getResult(), DES_KEY));
                        Type type = new TypeToken<BaseBean<List<MatchTagBean>>>() {
                        }.getType();
                        BaseBean<List<MatchTagBean>> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(response.getResult(), DES_KEY),type);
                        // A reply whose message equals this account-error text clears the stored
                        // user, opens LoginActivity and skips the code check.
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user", "userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(AddMatchTagActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Code 1 means success; any other code just shows the server message and
                        // leaves the popup grid unbuilt.
                        if (baseBean.code==1) {
                            // Replaces the list reference rather than copying it, so the adapter
                            // built next works on the server's list.
                            mMatchTagList = baseBean.getData();
                            setRvAdapter();
                        } else {
                            Toast.makeText(AddMatchTagActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                    });
    }

    /**
     * Builds the popup grid after a successful fetch; each tag's click changes its checked flag
     * and keeps myList and myShowList in step.
     */
    private void setRvAdapter() {
        add_match_pop.setLayoutManager(new GridLayoutManager(this, 4));
          mMatchPopAdapter = new CommonAdapter<MatchTagBean>(this, R.layout.item_tag_add_math, mMatchTagList) {
            @Override
            protected void convert(ViewHolder holder, MatchTagBean matchTagBean, int position) {
                TextView tv = holder.getView(R.id.tag_tv);
                tv.setText(matchTagBean.getMatchwords_name());

                if (matchTagBean.isChecked()) {
                    tv.setBackgroundColor(mContext.getResources().getColor(R.color.colorBrown));
                    tv.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                } else {
                    tv.setBackgroundResource(R.drawable.gray_rect);
                    tv.setTextColor(mContext.getResources().getColor(R.color.colorTextGray));
                }

                tv.setOnClickListener(view -> {
                    // Cap of six: a seventh unchecked tag is refused, but a checked one can still
                    // be removed while six are chosen.
                    if (myList.size() == 6 && !matchTagBean.isChecked()) {
                        Toast.makeText(mContext, "您最多只能选中六个标签", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        if (matchTagBean.isChecked()) {
                            matchTagBean.setChecked(false);
                            myList.remove(matchTagBean);

                        } else {
                       // Inserted at index 0, so the most recent pick shows first and is first in
                       // the submitted lists.
                       myList.add(0, matchTagBean);
                            matchTagBean.setChecked(true);
                        }
                        // Redraws the popup so the tapped tag's colours match its new checked
                        // flag.
                        notifyDataSetChanged();
                        // Mirrors myList into myShowList; when the last tag is removed the
                        // placeholder comes back, e.g. deselecting the only chosen tag leaves the
                        // my-tag grid with one placeholder entry.
                        if (myList.size() != 0) {
                            myShowList.clear();
                            myShowList.addAll(myList);
                        } else {
                            myShowList.clear();
                            myShowList.addAll(myDefaultList);

                        }
                        LogUtils.d("ljc", myShowList.size());
                        mMyTagAdapter.notifyDataSetChanged();
                    }
                });
            }

        };
        add_match_pop.setAdapter(mMatchPopAdapter);

    }
    /**
     * Camera path: enables orientation correction and prepares a timestamped JPEG in a temp folder
     * on external storage, creating the folder if needed. It then enables compression and captures
     * and crops into that file.
     */
    private void myCamera(TakePhoto takePhoto) {
        configTakePhotoOption(takePhoto);
        file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        //压缩配置
        configCompress(takePhoto);
        takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());

    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }
    /**
     * Enables Luban compression capped at 720 by 720 and the maxSize below; both the camera and
     * gallery paths call it.
     */
    private void configCompress(TakePhoto takePhoto) {
        int maxSize = 216000;
        int width = 720;
        int height = 720;
        CompressConfig config;
            LubanOptions option = new LubanOptions.Builder()
                    .setMaxHeight(height)
                    .setMaxWidth(width)
                    .setMaxSize(maxSize)
                    .create();
            config = CompressConfig.ofLuban(option);
        takePhoto.onEnableCompress(config, true);
    }
    /**
     * Gallery path: a multi-pick limited to one image, with the same crop and compression as the
     * camera path but without the orientation-correction option.
     */
    private void myPhoto(TakePhoto takePhoto) {
        int limit =1;
        configCompress(takePhoto);
        CropOptions cropOptions = getCropOptions();
        takePhoto.onPickMultipleWithCrop(limit, cropOptions);

    }
    /**
     * Bound to the thread that creates the activity, the main thread, so the Glide load in
     * handleMessage runs there; it ignores the message content.
     */
    private Handler handler=new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Glide.with(AddMatchTagActivity.this).load(mImages.get(0).getCompressPath()).dontAnimate().centerCrop().into(take_photo_iv);
        }
    };



    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Both camera and gallery results end here; cancel and failure only defer to the base class.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    /**
     * Keeps the result images and decodes the first compressed file into mCurrentBitmap right
     * away, so toAddMatch can use it; the preview is drawn 200 ms later through the handler.
     */
    private void showImg( List<TImage> images) {
       mImages=images;
       mCurrentBitmap= BitmapFactory.decodeFile(mImages.get(0).getCompressPath());
        handler.sendEmptyMessageDelayed(0,200);
    }

    /**
     * Crop with a fixed aspect ratio given by these two values, with TakePhoto's own cropper
     * turned off.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(361).setAspectY(265);
        builder.setWithOwnCrop(false);
        return builder.create();
    }


    /**
     * Shows progress and sends the bean as DES-encrypted JSON. The decrypted reply is handled as
     * in getMatchTag: the account-error text forces a login, and code 1 means success.
     */
    public  void addMyMatch() {
        showPro();
        Gson gson=new Gson();
        new RxManager().setDefaultObservable(
                RetrofitManager.createApi(MatchAPI.class, BASE_URL)
                        .addMyMatch(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(mAddMatchBean), DES_KEY) ))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result response) {
                        // Progress is hidden as soon as a reply arrives, before the reply is
                        // checked.
                        hidePro();
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(response.getResult(),DES_KEY));
                        Type type = new TypeToken<BaseBean<Object>>() {
                        }.getType();
                        BaseBean<Object> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(response.getResult(), DES_KEY),type);
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user", "userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(AddMatchTagActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (baseBean.code==1) {
                            Toast.makeText(AddMatchTagActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                            // Sends the event 1119 on RxBus, returns RESULT_OK to the caller and
                            // closes the screen.
                            RxBus.get().send(1119);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(AddMatchTagActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
    /**
     * Back closes the tag popup first, then the photo chooser, and only then finishes the
     * activity; each case returns false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (add_match_tag_rl.getVisibility() == View.VISIBLE) {
                add_match_tag_rl.setVisibility(View.INVISIBLE);
                return false;
            } else if (take_photo_ll.getVisibility() == View.VISIBLE) {
                take_photo_ll.setVisibility(View.INVISIBLE);
                return false;
            } else {
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
