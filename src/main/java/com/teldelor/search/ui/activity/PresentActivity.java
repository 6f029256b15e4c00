/*
 * Shows the gift items passed in by the caller and lets the user pick a size for each in a bottom
 * dialog, then submits the order. The confirm button collects each gift's chosen size id. If a
 * single-product size_id was passed it calls addShopOrder; otherwise it calls toAccount with the
 * cart list. Both serialize a request bean with Gson, encrypt it, send it through ShopAPI, then
 * decrypt the reply and parse it as BaseBean<AccountBean>. Code 1 opens OrderDetailActivity with
 * that account, and the account-error message clears stored user data and opens LoginActivity.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.AccountBean;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.MySizeBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.ToAccountBean;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.adapter.PresentAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;
import com.teldelor.search.widget.dialog.BottomPresentDialog;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PresentActivity extends BaseActivity {

    /**
     * The same key is passed to every encrypt and decrypt call, for requests and replies alike.
     */
    private static final String DES_KEY = "CHANGEME";
    private static final String SHOP_BASE_URL = "http://search.example";

    @BindView(R.id.present_rv)
    RecyclerView present_rv;
    @BindView(R.id.present_ok)
    TextView present_ok;
    private PresentAdapter presentAdapter;
    /**
     * Gift rows from the launching intent; the size dialog writes each chosen size back into this
     * list by row position.
     */
    private List<PresentBean> presentBeanList;
    private List<String> cartList = new ArrayList<>();
    /**
     * A non-empty size_id means a single-product order; an empty one means checkout of cartList.
     */
    private String size_id, num;
    private BottomPresentDialog bottomPresentDialog;

    @Override
    protected int initContentView() {
        return R.layout.activity_present;
    }

    @Override
    protected void setControl() {
        setLeftIcon();
        setTitle("赠品列表");
        initDialog();
        present_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and the size dialog share presentBeanList, so the dialog's edits appear
        // after notifyItemChanged.
        presentAdapter = new PresentAdapter(this, R.layout.item_present, presentBeanList);
        presentAdapter.setOnUpdateShopCartItem(new PresentAdapter.OnUpdateShopCartItem() {


            @Override
            public void shopUpdatePlant(PresentBean presentBean, int position) {
                // Passing the row position lets the dialog's callback update the right entry.
                bottomPresentDialog.setSizeBean(presentBean, position);
                bottomPresentDialog.show();
            }
        });
        present_rv.setAdapter(presentAdapter);
    }

    private void initDialog() {
        bottomPresentDialog = new BottomPresentDialog(this);
        bottomPresentDialog.setOnUpDateItem(new BottomPresentDialog.OnUpDateItem() {
            @Override
            public void UpDateItem(MySizeBean mySizeBean, int position) {
                LogUtils.d("ljc", mySizeBean, position);
                // Stores the chosen size on that row's bean and redraws only that row before
                // closing the dialog.
                presentBeanList.get(position).setMySizeBean(mySizeBean);
                presentAdapter.notifyItemChanged(position);
                bottomPresentDialog.dismiss();
            }

        });
        //获取屏幕尺寸
        Display d = bottomPresentDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = bottomPresentDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕宽度
        bottomPresentDialog.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both lists arrive as Serializable extras and are cast without a type check.
        presentBeanList = (List<PresentBean>) intent.getSerializableExtra("sizeBeanList");
        cartList = (List<String>) intent.getSerializableExtra("cartList");
        LogUtils.d("ljc", presentBeanList.size());
        size_id = intent.getStringExtra("size_id");
        num = intent.getStringExtra("num");


        present_ok.setOnClickListener(v -> {
            // Collects one size id per gift, in list order, from the size each row has chosen.
            List<String> presentSizeIds = new ArrayList<>();
            for (int j = 0; j < presentBeanList.size(); j++) {
                presentSizeIds.add(presentBeanList.get(j).getMySizeBean().getSize_id());
            }
            // TextUtils.isEmpty is true for both null and "", so a missing size_id extra selects
            // the cart path.
            if (!TextUtils.isEmpty(size_id)) {
                addShopOrder(size_id, num, presentSizeIds);
            } else {
                toAccount(cartList, presentSizeIds);
            }

        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the two requests below call the API directly.
        return null;
    }

    public void toShopOrder(AccountBean bean) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("account", bean);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Sends one product's size and count plus the gift size ids, and on success opens the order
     * detail with the returned account.
     */
    public void addShopOrder(String size_id, String num, List<String> ids) {
        showPro();
        GoodsBean bean = new GoodsBean();
        bean.setSizeId(size_id);
        bean.setNum(num);
        bean.setPresent(ids);
        Gson gson = new Gson();
        RxManager manager = new RxManager();
        LogUtils.d("ljc", gson.toJson(bean));
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(bean), DES_KEY));
        // The bean's Gson JSON is encrypted with DES_KEY and passed as the request; the same key
        // decrypts the reply below.
        manager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, SHOP_BASE_URL).addShopOrder(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(bean), DES_KEY))).subscribe(
                new CallBackObserver<Result>() {


                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), DES_KEY));
                        // TypeToken keeps the generic argument, so Gson builds
                        // BaseBean<AccountBean> with a typed data field.
                        Type type = new TypeToken<BaseBean<AccountBean>>() {
                        }.getType();
                        BaseBean<AccountBean> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result
                                .getResult(), DES_KEY), type);
                        // Progress is hidden before branching, so every parsed reply ends it.
                        hidePro();
                        // The account-error message is checked before the code: it clears stored
                        // user data, opens login and shows the message.
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user", "userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(PresentActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                        } else {
                            // Code 1 means success; any other code only shows the message.
                            if (baseBean.code == 1) {
                                toShopOrder(baseBean.getData());
                            } else {
                                Toast.makeText(PresentActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }


                }
        );
    }

    /**
     * Same flow as addShopOrder, but it sends the cart ids instead of one size and count.
     */
    public void toAccount(List<String> cart, List<String> present) {
        showPro();
        ToAccountBean bean = new ToAccountBean();
        bean.setCart(cart);
        bean.setPresent(present);
        Gson gson = new Gson();
        RxManager manager = new RxManager();
        LogUtils.d("ljc", gson.toJson(bean));
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(bean), DES_KEY));
        manager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, SHOP_BASE_URL).toAccount(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(bean), DES_KEY))).subscribe(
                new CallBackObserver<Result>() {


                    @Override
                    public void onNext(@NonNull Result result) {
                        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), DES_KEY));
                        Type type = new TypeToken<BaseBean<AccountBean>>() {
                        }.getType();
                        BaseBean<AccountBean> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result
                                .getResult(), DES_KEY), type);
                        hidePro();
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user", "userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(PresentActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                        } else {
                            if (baseBean.code == 1) {
                                LogUtils.d("ljc", baseBean.getData().toString());
                                Intent intent = new Intent(PresentActivity.this, OrderDetailActivity.class);
                                intent.putExtra("account", baseBean.getData());
                                ActivityUtils.startActivity(intent);
                                // Only this cart path posts an event on RxBus, after starting the
                                // order screen.
                                RxBus.get().send(1114);
                            } else {
                                Toast.makeText(PresentActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }


                }
        );
    }

}
