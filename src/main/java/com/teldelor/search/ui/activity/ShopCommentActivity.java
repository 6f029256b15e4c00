/*
 * Lists the goods of one order for review, fetching them straight from the network with no
 * presenter. The order id arrives under "orderId" and is also handed to the adapter. onResume
 * fetches again each time the screen shows, so the list reflects changes made on screens opened
 * from it. The request body is the order id as JSON, encrypted with DesEcbCompatiblePhpUtil; the
 * reply is decrypted with the same key and parsed into BaseBean<List<GoodsBean>>.
 */
package com.teldelor.search.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.RequestOrder;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.adapter.ShopCommentAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价: the goods of one order, each opening PublicDiscussActivity
 */
public class ShopCommentActivity extends BaseActivity {
    @BindView(R.id.shop_comment_rv)
    RecyclerView shop_comment_rv;
    private List<GoodsBean> mGoodsList = new ArrayList<>();
    private ShopCommentAdapter shopCommentAdapter;
    private String orderId;

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_comment;
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("orderId");
        // the order list reloads when this screen returns
        setResult(RESULT_OK);
    }

    @Override
    protected void setControl() {
        setTitle("评价");
        setLeftIcon();
        // The adapter receives the order id as well as the goods list.
        shopCommentAdapter = new ShopCommentAdapter(this, R.layout.activity_shop_comment_item, mGoodsList, orderId);
        shop_comment_rv.setLayoutManager(new LinearLayoutManager(this));
        shop_comment_rv.setAdapter(shopCommentAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getOrderComment();
    }

    private void getOrderComment() {
        // The progress indicator is hidden again in onNext.
        showPro();
        Gson gson = new Gson();
        RequestOrder requestOrder = new RequestOrder();
        requestOrder.setOrder_id(orderId);
        new RxManager().setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example")
                .getOrderComment(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestOrder), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        hidePro();
                        // A TypeToken subclass keeps the nested generic type, which a plain class
                        // literal would lose to erasure.
                        Type type = new TypeToken<BaseBean<List<GoodsBean>>>() {
                        }.getType();
                        BaseBean<List<GoodsBean>> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                        // An account error clears the stored user and opens the login screen; the
                        // server's message is still shown.
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user", "userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(ShopCommentActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                        } else if (baseBean.code == 1) {
                            mGoodsList.clear();
                            mGoodsList.addAll(baseBean.getData());
                            shopCommentAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(ShopCommentActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; the activity makes its own request in getOrderComment.
        return null;
    }
}
