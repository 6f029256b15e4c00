/*
 * Drives the shopping-cart screen by sending encrypted requests and turning the replies into view
 * calls. Each public method fills a small request bean, serializes it with Gson, DES-encrypts it
 * through DesEcbCompatiblePhpUtil with KEY, and sends it through a fresh ShopAPI proxy wrapped by
 * RxManager. Each reply's result string is decrypted and parsed into a BaseBean with a payload
 * type for that call. The branches are the same in every callback: the account-error message
 * clears the stored user and opens login, code 1 hands the payload to the view, and any other code
 * shows msg in a toast. getGoodHasPresent either opens PresentActivity or goes on to toAccount,
 * and the presenter keeps no state beyond its two constants.
 */
package com.teldelor.search.ui.presenter;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.AccountBean;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.RequestPresentBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.ShopCartBean;
import com.teldelor.search.bean.SizeBean;
import com.teldelor.search.bean.ToAccountBean;
import com.teldelor.search.bean.UpdateShopCartBean;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.PresentActivity;
import com.teldelor.search.ui.activity.PresentBean;
import com.teldelor.search.ui.activity.ShopCartActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.ShopCartContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * getView() returns the ShopCartActivity, which serves both as the callback target and as the
 * Context for toasts and intents. That is why every callback first checks isViewAttached() before
 * touching it.
 */
public class ShopCartPresenter extends BasePresenter<ShopCartActivity> implements ShopCartContract.IShopCartPresenter {

    /**
     * Every method passes this base address to RetrofitManager.createApi, so a new API proxy is
     * built for each call rather than shared.
     */
    private static final String BASE_URL = "http://search.example";
    // DES key shared with the server for request and response payloads
    private static final String KEY = "CHANGEME";

    @Override
    public void getShopCartList() {
        // The spinner is hidden only inside onNext after the attach check, so it stays up until a
        // reply arrives for a still-attached view.
        getView().showPro();
        final Gson gson = new Gson();
        new RxManager().setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, BASE_URL).getShopCartList())
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()) {
                            // The same ciphertext is decrypted twice, once here for the log and
                            // again for parsing on the next statement, so both calls must yield
                            // the same plaintext.
                            LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), KEY));
                            // The anonymous TypeToken subclass keeps the full generic type
                            // BaseBean<List<ShopCartBean>>; a plain class literal would lose the
                            // list element type to erasure.
                            Type type = new com.google.gson.reflect.TypeToken<BaseBean<List<ShopCartBean>>>() {
                            }.getType();
                            BaseBean<List<ShopCartBean>> shopBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), KEY), type);
                            getView().hidePro();
                            // the server reports an invalid session: force a new login
                            if ("账号异常".equals(shopBean.msg)) {
                                // Clearing the "userBean" entry in the "user" preferences drops
                                // the saved login before LoginActivity starts. The toast is shown
                                // after the activity is launched.
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), shopBean.msg, Toast.LENGTH_SHORT).show();
                            } else if (shopBean.code == 1) {
                                List<ShopCartBean> result_list = shopBean.getData();
                                LogUtils.d("ljc", result_list.size());
                                if (isViewAttached()) {
                                    getView().setShopCartAdapter(result_list);
                                }

                            } else if (shopBean.code == 3) {
                                // Code 3 is treated like code 1 and its list goes straight to the
                                // adapter, without the second attach check used in the code 1
                                // branch.
                                List<ShopCartBean> result_list = shopBean.getData();
                                getView().setShopCartAdapter(result_list);
                            } else {
                                Toast.makeText(getView(), shopBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void updateShopCart(String size_id, String cart_id, String size_name, String num, int pos) {
        getView().showPro();
        final Gson gson = new Gson();
        // Only the three fields set below go into the JSON. Any other field of UpdateShopCartBean
        // is left at its default.
        UpdateShopCartBean updateShopCartBean = new UpdateShopCartBean();
        updateShopCartBean.setSize_id(size_id);
        updateShopCartBean.setCart_id(cart_id);
        updateShopCartBean.setNum(num);
        LogUtils.d("ljc", gson.toJson(updateShopCartBean));
        // The JSON is encrypted again when the request is built, so this logged ciphertext and the
        // one sent are computed separately from the same bean.
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(updateShopCartBean), KEY));
        new RxManager().setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, BASE_URL)
                .updateShopCart(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(updateShopCartBean), KEY)))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()) {
                            // The reply payload is parsed as a plain String and is never read.
                            // Only code and msg decide the outcome.
                            Type type = new com.google.gson.reflect.TypeToken<BaseBean<String>>() {
                            }.getType();
                            BaseBean<String> updateBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), KEY), type);
                            getView().hidePro();
                            if ("账号异常".equals(updateBean.msg)) {
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), updateBean.msg, Toast.LENGTH_SHORT).show();
                            } else if (updateBean.code == 1) {
                                // The row is updated first and updateBottomView runs after it.
                                // Neither runs unless the server reports code 1.
                                getView().updateShopCartView(size_id, cart_id, size_name, num, pos);
                                getView().updateBottomView();
                            } else {
                                Toast.makeText(getView(), updateBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void getShopSelect(String good_id, String cart_id, int parentPos, String size_id) {
        getView().showPro();
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setGoods_id(good_id);
        final Gson gson = new Gson();
        LogUtils.d("ljc", gson.toJson(goodsBean));
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean), KEY));
        new RxManager().setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, BASE_URL).getShopSelect(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean), KEY)))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()) {
                            Type type = new com.google.gson.reflect.TypeToken<BaseBean<SizeBean>>() {
                            }.getType();
                            BaseBean<SizeBean> sizeBeanBaseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), KEY), type);
                            getView().hidePro();
                            if ("账号异常".equals(sizeBeanBaseBean.msg)) {
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), sizeBeanBaseBean.msg, Toast.LENGTH_SHORT).show();
                            } else if (sizeBeanBaseBean.code == 1) {
                                // The SizeBean payload is forwarded as returned, and the current
                                // size_id travels with it.
                                SizeBean sizeBean = sizeBeanBaseBean.getData();
                                getView().setSizePlant(sizeBean, cart_id, parentPos, size_id);
                            } else {
                                Toast.makeText(getView(), sizeBeanBaseBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void delShopCard(String cart_id, int pos) {
        getView().showPro();
        UpdateShopCartBean updateShopCartBean = new UpdateShopCartBean();
        updateShopCartBean.setCart_id(cart_id);
        final Gson gson = new Gson();
        LogUtils.d("ljc", gson.toJson(updateShopCartBean));
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(updateShopCartBean), KEY));
        new RxManager().setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, BASE_URL).delShopCart(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(updateShopCartBean), KEY)))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()) {
                            Type type = new com.google.gson.reflect.TypeToken<BaseBean<String>>() {
                            }.getType();
                            BaseBean<String> delBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), KEY), type);
                            getView().hidePro();
                            if ("账号异常".equals(delBean.msg)) {
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), delBean.msg, Toast.LENGTH_SHORT).show();
                            } else if (delBean.code == 1) {
                                // pos is the caller's list position, and delView receives it only
                                // after the server confirms with code 1.
                                getView().delView(pos);
                            } else {
                                Toast.makeText(getView(), delBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void toAccount(List<String> cart_ids) {
        getView().showPro();
        ToAccountBean toAccountBean = new ToAccountBean();
        toAccountBean.setCart(cart_ids);
        final Gson gson = new Gson();
        LogUtils.d("ljc", gson.toJson(toAccountBean));
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(toAccountBean), KEY));
        new RxManager().setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, BASE_URL).toAccount(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(toAccountBean), KEY)))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()) {
                            LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), KEY));
                            Type type = new com.google.gson.reflect.TypeToken<BaseBean<AccountBean>>() {
                            }.getType();
                            BaseBean<AccountBean> accountBeanBaseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), KEY), type);
                            getView().hidePro();
                            if ("账号异常".equals(accountBeanBaseBean.msg)) {
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), accountBeanBaseBean.msg, Toast.LENGTH_SHORT).show();
                            } else if (accountBeanBaseBean.code == 1) {
                                LogUtils.d("ljc", accountBeanBaseBean.getData().toString());
                                // The parsed AccountBean is handed to the view's toAccount, which
                                // carries on with checkout from there.
                                getView().toAccount(accountBeanBaseBean.getData());
                            } else {
                                Toast.makeText(getView(), accountBeanBaseBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void getGoodHasPresent(String price, final List<String> cart_ids) {
        RequestPresentBean requestPresentBean = new RequestPresentBean();
        // Only the price is sent, as the string the caller passes in, with no formatting applied.
        requestPresentBean.setPrice(price);
        final Gson gson = new Gson();
        LogUtils.d("ljc", gson.toJson(requestPresentBean));
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestPresentBean), KEY));
        new RxManager().setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, BASE_URL).getPresent(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestPresentBean), KEY)))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()) {
                            LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), KEY));
                            // PresentBean comes from the activity package, and the list type is
                            // captured the same way as in the other calls.
                            Type type = new TypeToken<BaseBean<List<PresentBean>>>() {
                            }.getType();
                            BaseBean<List<PresentBean>> result_presentBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), KEY), type);
                            if ("账号异常".equals(result_presentBean.msg)) {
                                SharedPrefUtil.clear("user", "userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(), result_presentBean.msg, Toast.LENGTH_SHORT).show();
                            } else if (result_presentBean.code == 1) {
                                List<PresentBean> presentBeans = result_presentBean.getData();
                                // preselect the first size of every present
                                for (int i = 0; i < presentBeans.size(); i++) {
                                    // Every present's size list must hold at least one entry,
                                    // since element 0 is read without a check. For example, a
                                    // present with sizes [S, M] starts with S selected.
                                    presentBeans.get(i).setMySizeBean(presentBeans.get(i).getSize().get(0));
                                }
                                Intent intent = new Intent(getView(), PresentActivity.class);
                                // Both lists are cast to Serializable to pick the putExtra
                                // overload that accepts them. The list instances must therefore be
                                // serializable when the intent is written.
                                intent.putExtra("sizeBeanList", (Serializable) presentBeans);
                                intent.putExtra("cartList", (Serializable) cart_ids);
                                // The cart ids go along with the presents so PresentActivity has
                                // the ids it needs for checkout.
                                ActivityUtils.startActivity(intent);
                            } else {
                                // no present available: go straight to checkout
                                toAccount(cart_ids);
                            }
                        }
                    }
                });
    }
}
