/*
 * Drives the address-management list: loading it, deleting an entry, choosing one and marking one
 * as default. Every request except the list load serializes an AddressBean that carries the
 * address id (plus the use flag for the default call), encrypts it with the fixed key and posts it
 * through a fresh RxManager. Replies are decrypted, parsed into a typed BaseBean and branched on
 * code, and one fixed msg string clears the saved user and opens login. Setting a default does not
 * update the view directly; on success it reloads the whole list through getAddressList.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.AddressAPI;
import com.teldelor.search.bean.AddressBean;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.AddressManagerActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.AddressManagerContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.List;

public class AddressManagerPresenter extends BasePresenter<AddressManagerActivity> implements AddressManagerContract.IAddressManagerPresenter {
    @Override
    public void getAddressList() {
        getView().showPro();
        final Gson gson=new Gson();
        RxManager rxManager=new RxManager();
        rxManager.setDefaultObservable(RetrofitManager.createApi(AddressAPI.class,"http://api.shop.example").getAddressList())
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if(!isViewAttached())return;
                        Type type=new TypeToken<BaseBean<List<AddressBean>>>() {}.getType();
                        // The payload is decrypted once for this log and again for parsing two
                        // lines below.
                        LogUtils.d("devlog", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                        // In this handler hidePro runs before parsing, so the indicator is already
                        // dismissed when the account-error branch starts login.
                        getView().hidePro();
                        BaseBean<List<AddressBean>> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type);
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user","userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (baseBean.code==1){
                            // On code 1 the parsed list goes straight to setListRv. Any other code
                            // only toasts msg.
                            getView().setListRv(baseBean.getData());
                        }else{
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * position is never sent to the server. It is final so the callback can hand it back to
     * delPosition, so the view removes that row only after the server answers code 1.
     */
    @Override
    public void delAddress(String address_id, final int position) {
        getView().showPro();
        final Gson gson=new Gson();
        AddressBean addressBean=new AddressBean();
        // Only address_id is set. Gson omits null fields by default, so if the other fields are
        // null the body is just like {"address_id":"12"} before encryption.
        addressBean.setAddress_id(address_id);
        RxManager rxManager=new RxManager();
        LogUtils.d("devlog",gson.toJson(addressBean));
        LogUtils.d("devlog", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(addressBean), "CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(AddressAPI.class,"http://api.shop.example").delAddress(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(addressBean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                       if(!isViewAttached())return;
                       // The reply's data is parsed as a String but never used; only code and msg
                       // decide the outcome.
                       Type type=new TypeToken<BaseBean<String>>() {}.getType();
                       getView().hidePro();
                        BaseBean<String> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type);
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user","userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (baseBean.code==1){
                            getView().delPosition(position);
                        }else{
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * myAddressBean is the view's full entry, and the server reply only fills in its area_postage.
     * For example, a reply with area_postage 10 sets that one field, and the entry, otherwise
     * unchanged, goes to chooseAddressPosition.
     */
    @Override
    public void chooseAddress(String address_id, final AddressBean myAddressBean) {
        getView().showPro();
        final Gson gson=new Gson();
        AddressBean addressBean=new AddressBean();
        addressBean.setAddress_id(address_id);
        RxManager rxManager=new RxManager();
        LogUtils.d("devlog",gson.toJson(addressBean));
        LogUtils.d("devlog", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(addressBean), "CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(AddressAPI.class,"http://api.shop.example").chooseAddress(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(addressBean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        // This call asks for an AddressBean in the reply, unlike delete and
                        // default, because the postage value is read from it.
                        Type type=new TypeToken<BaseBean<AddressBean>>() {}.getType();
                        getView().hidePro();
                        BaseBean<AddressBean> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type);
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user","userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (baseBean.code==1){
                            AddressBean addressBean1=baseBean.getData();
                            myAddressBean.setArea_postage(addressBean1.getArea_postage());
                            getView().chooseAddressPosition(myAddressBean);
                        }else{
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void defaultAddress(String address_id) {
        final Gson gson=new Gson();
        AddressBean addressBean=new AddressBean();
        addressBean.setAddress_id(address_id);
        // The use flag is set to "1" alongside the id, and it is the only field besides the id
        // that this request fills.
        addressBean.setAddress_use("1");
        RxManager rxManager=new RxManager();
        LogUtils.d("devlog",gson.toJson(addressBean));
        LogUtils.d("devlog", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(addressBean), "CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(AddressAPI.class,"http://api.shop.example").defaultAddress(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(addressBean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        Type type=new TypeToken<BaseBean<String >>() {}.getType();
                        BaseBean<String> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type);
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user","userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (baseBean.code==1){
                           // Success triggers a full list reload instead of editing the current
                           // rows, so the view is refreshed from the server's list.
                           getAddressList();
                        }else{
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }
}
