/*
 * Builds encrypted requests for the add-address screen and turns the encrypted replies back into
 * view updates. Each public method shows the progress indicator, serializes its input to JSON with
 * Gson, encrypts it with DesEcbCompatiblePhpUtil under a fixed key, and subscribes to the Retrofit
 * call through a fresh RxManager. Each onNext handler decrypts Result.getResult(), parses it into
 * a BaseBean of the expected data type, hides the indicator and branches on the reply: code 1
 * passes data to the view, and other codes toast msg. The add and update paths also treat one
 * fixed msg string as a lost login.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.AddressAPI;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.AddAddressBean;
import com.teldelor.search.bean.AddressBean;
import com.teldelor.search.bean.AddressSelectBean;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.AddAddressActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.AddAddressContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

/**
 * The view type is the concrete AddAddressActivity, so getView() also serves as the Context for
 * every Toast shown here.
 */
public class AddAddressPresenter extends BasePresenter<AddAddressActivity> implements AddAddressContract.IAddAddressPresenter {


    @Override
    public void addAddress(AddAddressBean addressBean) {
        // The indicator is shown before the request is built and is hidden only inside onNext,
        // after the attached check passes.
        getView().showPro();
        final Gson gson = new Gson();
        RxManager rxManager=new RxManager();
        // Logs both the plain JSON and its ciphertext, so debug output shows the request before
        // and after encryption.
        LogUtils.d("devlog",gson.toJson(addressBean));
        LogUtils.d("devlog", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(addressBean), "CHANGEME"));
        // The request body is the encrypted JSON string, not the bean, and the reply arrives as a
        // Result that wraps another encrypted string.
        rxManager.setDefaultObservable(RetrofitManager.createApi(AddressAPI.class,"http://api.shop.example").addAddress( DesEcbCompatiblePhpUtil.encrypt(gson.toJson(addressBean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        // If the activity has been detached, the reply is dropped before hidePro,
                        // so no view method runs on a view that is gone.
                        if (!isViewAttached()) return;
                        // The anonymous TypeToken subclass keeps the generic argument AddressBean,
                        // which BaseBean.class alone would lose, so Gson can build typed data.
                        Type type=new TypeToken<BaseBean<AddressBean>>() {}.getType();
                        BaseBean<AddressBean> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type);

                        getView().hidePro();
                        // This exact msg string is treated as a lost login: the saved userBean is
                        // cleared, the login screen is started, the message is shown and the code
                        // check below is skipped.
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user","userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Only code 1 counts as success. Any other code, for example 0 with a msg,
                        // only shows that msg as a toast and leaves the view unchanged.
                        if (baseBean.code==1){
                            getView().addSuc(baseBean.getData());
                        }else {
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Mirrors addAddress but calls the update endpoint, and on success it reports through the same
     * addSuc callback, so the view handles both outcomes the same way.
     */
    @Override
    public void updateAddress(AddAddressBean addressBean) {
        getView().showPro();
        final Gson gson = new Gson();
        RxManager rxManager=new RxManager();
        LogUtils.d("devlog",gson.toJson(addressBean));
        LogUtils.d("devlog", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(addressBean), "CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(AddressAPI.class,"http://api.shop.example").updateAddress( DesEcbCompatiblePhpUtil.encrypt(gson.toJson(addressBean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (!isViewAttached()) return;
                        Type type=new TypeToken<BaseBean<AddressBean>>() {}.getType();
                        BaseBean<AddressBean> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type);

                        getView().hidePro();
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user","userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (baseBean.code==1){
                            getView().addSuc(baseBean.getData());
                        }else {
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Requests the data behind getPca. The body is an encrypted empty JSON object because this
     * call takes no parameters.
     */
    @Override
    public void getPca() {
        getView().showPro();
        final Gson gson = new Gson();
        new RxManager().setDefaultObservable(RetrofitManager.createApi(ShopAPI.class,"http://api.shop.example").getAddress(DesEcbCompatiblePhpUtil.encrypt("{}", "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (!isViewAttached()) return;
                        Type type=new TypeToken<BaseBean<AddressSelectBean>>() {}.getType();
                        BaseBean<AddressSelectBean> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type);
                        getView().hidePro();
                        // This handler has no account-error branch, so that msg would only be
                        // toasted here.
                        if (baseBean.code==1){
                            // The data is cached in shared preferences under address/addressBean
                            // before initJsonData is called on the view.
                            SharedPrefUtil.save("address","addressBean",baseBean.getData());
                            getView().initJsonData();
                        }else {
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
