/*
 * Shows a two-column grid of goods for the id passed as "rotate_id", under a header whose TextView
 * shows a fixed HTML string. setRvAdapter builds the header and the adapters. getRotateGoods then
 * sends the encrypted RotateBean through ShopAPI.getRotateGoods and appends the parsed goods to
 * mGoodsBeanList, which SearchDetailAdapter displays. Because the header takes position 0, clicks
 * subtract one to find the matching goods entry, whose goods_id opens ShopDetailActivity.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.OperationBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.RotateBean;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.adapter.SearchDetailAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class OperationActivity extends BaseActivity {

    @BindView(R.id.operation_rv)
    RecyclerView operation_rv;
    private String rotate_id;
    private List<OperationBean> mList = new ArrayList<>();
    /**
     * SearchDetailAdapter displays this very list, and getRotateGoods adds to it, so it must
     * remain the same instance.
     */
    private List<GoodsBean> mGoodsBeanList = new ArrayList();
    SearchDetailAdapter searchDetailAdapter;
    /**
     * Adds the header as item 0 in front of searchDetailAdapter; this wrapper is the adapter
     * finally attached to the RecyclerView.
     */
    HeaderAndFooterWrapper headerAndFooterWrapper;
    private View headView;

    /**
     * Fixed HTML shown in the header; its img tag is what makes Html.fromHtml call imgGetter.
     */
    String html = "<html>" +
            "<head>" +
            "<title>TextView使用HTML</title>" +
            "</head>" +
            "<body>" +
            "<p><strong>强调</strong></p>" +
            "<p><em>斜体</em></p>" +
            "<p><a href=\"http://www.dreamdu.com/xhtml/\">超链接HTML入门</a>学习HTML!</p>" +
            "<p><font color=\"#aabb00\">颜色1</p>" +
            "<p><font color=\"#00bbaa\">颜色2</p>" +
            "<p><font color=\"#aabb00\">颜色1</p>" +
            "<p><font color=\"#00bbaa\">颜色2</p>" +
            "<p><font color=\"#aabb00\">颜色1</p>" +
            "<p><font color=\"#00bbaa\">颜色2</p>" +
            "<p><font color=\"#aabb00\">颜色1</p>" +
            "<p><font color=\"#00bbaa\">颜色2</p>" +
            "<p><font color=\"#aabb00\">颜色1</p>" +
            "<p><font color=\"#00bbaa\">颜色2</p>" +
            "<h1>标题1</h1>" +
            "<h3>标题2</h3>" +
            "<h6>标题3</h6>" +
            "<p>大于>小于<</p>" +
            "<p>下面是网络图片</p>" +
            "<img src=\"http://avatar.example/0/3/8/2_sampleuser.jpg\"/>" +
            "</body>" +
            "</html>";

    /**
     * Html.fromHtml calls this for each img tag. It opens the source URL, decodes a Drawable from
     * the stream, and returns null if any exception occurs.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            URL url;
            Log.i("RG", "source---?>>>" + source);
            try {
                url = new URL(source);
                Log.i("RG", "url---?>>>" + url);
                // 下载网络路径的图片
                drawable = Drawable.createFromStream(url.openStream(), "");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // A new Drawable has empty bounds and would draw at zero size; this gives it the
            // image's own size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Log.i("RG", "url---?>>>" + url);
            return drawable;
        }
    };

    @Override
    protected void setControl() {
        setTitle("时尚资讯");
        setLeftIcon();
        setRvAdapter();
    }

    private void setRvAdapter() {

        //设置顶部
        headView = LayoutInflater.from(this).inflate(R.layout.layout_header_operation, null, false);
        TextView my_operation_tv = (TextView) headView.findViewById(R.id.my_operation_tv);
        my_operation_tv.setMovementMethod(LinkMovementMethod.getInstance()); // 使内容中的链接可点击
        // imgGetter downloads the pictures, which the main thread may not do
        new Thread(() -> {
            // Only setText is sent back through runOnUiThread, since views may only be changed on
            // the UI thread.
            CharSequence charSequence = Html.fromHtml(html, imgGetter, null);
            runOnUiThread(() -> my_operation_tv.setText(charSequence));
        }).start();


        operation_rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        searchDetailAdapter = new SearchDetailAdapter(getApplicationContext(), R.layout.item_search_detail, mGoodsBeanList);
        operation_rv.setAdapter(searchDetailAdapter);

        searchDetailAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(OperationActivity.this.getApplicationContext(), ShopDetailActivity.class);
                intent.putExtra("id", mGoodsBeanList.get(position - 1).getGoods_id()); // position 0 is the header
                ActivityUtils.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        headerAndFooterWrapper = new HeaderAndFooterWrapper<GoodsBean>(searchDetailAdapter);
        headerAndFooterWrapper.addHeaderView(headView);
        // Replaces the plain adapter set above, so the grid shows the header first and then the
        // goods.
        operation_rv.setAdapter(headerAndFooterWrapper);


    }

    @Override
    protected void initData() {
        // A missing extra gives null, and Gson leaves null fields out of the JSON by default.
        rotate_id = getIntent().getStringExtra("rotate_id");

        // The response callback uses headerAndFooterWrapper, so setRvAdapter must have run before
        // the reply arrives.
        getRotateGoods(rotate_id);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns an empty anonymous BasePresenter subclass; all loading happens in
        // getRotateGoods.
        return new BasePresenter() {
        };
    }

    /**
     * Same request pattern as getImageDetail in ModelDetailActivity: RotateBean to JSON,
     * encrypted, sent, and the reply decrypted and parsed with a TypeToken for BaseBean holding a
     * list of GoodsBean.
     */
    public void getRotateGoods(String rotate_id) {
        Gson gson = new Gson();
        RxManager rxManager = new RxManager();
        RotateBean rotateBean = new RotateBean();
        rotateBean.setRotate_id(rotate_id);
        ShopAPI shopAPI = RetrofitManager.createApi(ShopAPI.class, "http://api.example");
        rxManager.setDefaultObservable(shopAPI.getRotateGoods(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(rotateBean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                        Type type = new TypeToken<BaseBean<List<GoodsBean>>>() {
                        }.getType();
                        BaseBean<List<GoodsBean>> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);

                        // The session failure is signalled by the message text, so this check runs
                        // before the code is examined and returns early.
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user", "userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(OperationActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                            return;
                        }


                        // Appends to the shared list; any code other than 1 changes nothing and
                        // shows no message.
                        if (baseBean.getCode() == 1) {
                            mGoodsBeanList.addAll(baseBean.getData());

                            // The wrapper is the attached adapter, so notifying it is what redraws
                            // the grid; the inner adapter is notified as well.
                            headerAndFooterWrapper.notifyDataSetChanged();

                            searchDetailAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_operation;
    }
}
