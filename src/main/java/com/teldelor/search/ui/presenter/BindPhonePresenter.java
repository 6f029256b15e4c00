/*
 * Binds a phone number in two steps. requestCode asks the server to send a verification code and,
 * on success, stores the session cookie from the reply. toBind then sends the phone and code. Both
 * steps check that the phone is exactly 11 characters, serialize a SendCodeBean to JSON, encrypt
 * it with DesEcbCompatiblePhpUtil and send it through a LoginAPI built by RetrofitManager. Replies
 * are decrypted with the same key and parsed into a BaseBean, where code 1 means success, and
 * every reply is ignored once the view has detached.
 */
package com.teldelor.search.ui.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.LoginAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.SendCodeBean;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.BindPhoneActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.BindPhoneContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

import retrofit2.Response;

public class BindPhonePresenter extends BasePresenter<BindPhoneActivity> implements BindPhoneContract.IBindPhonePresenter{

    @Override
    public void requestCode(String phone) {
        // Only the length is checked, so "1381234567" (10 characters) shows the prompt and sends
        // nothing, while any 11-character string goes to the server; no progress indicator is
        // shown for this request.
        if(TextUtils.isEmpty(phone)||(phone.length() != 11))
        {
            Toast.makeText(getView(), "请输入正确手机号",Toast.LENGTH_SHORT).show();
        }else
        {
            Gson gson=new Gson();
            RxManager mRxManager = new RxManager();
            SendCodeBean sendCodeBean=new SendCodeBean(phone);
            // This call yields the full Response rather than only the body, because the cookie
            // header is read from it below.
            mRxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class,"http://shop-api.example").bindSendCode(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(sendCodeBean),"CHANGEME")))
                    .subscribe(new CallBackObserver<Response<Result>>() {
                        @Override
                        public void onNext(@NonNull Response<Result> resultResponse) {
                            if (isViewAttached()){

                                // Replies with any other HTTP status fall through with no message
                                // to the user.
                                if(resultResponse.code()==200)
                                {
                                    Result result=resultResponse.body();
                                    Type type = new TypeToken<BaseBean<Object>>() {}.getType();
                                    BaseBean<Object> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                                    LogUtils.d("ljc",baseBean);
                                    if(baseBean.getCode()==1)
                                    {
                                        // keep the session cookie so the following bind request belongs to it
                                        String cookie = resultResponse.headers().get("Set-Cookie");
                                        // Only the part before the first semicolon is kept, so
                                        // "sid=abc; path=/" is saved as "sid=abc"; a reply without
                                        // Set-Cookie saves nothing and leaves any earlier session
                                        // in place.
                                        if (cookie != null) SharedPrefUtil.setSession(cookie.split(";")[0], getView());
                                    }else
                                    {
                                        Toast.makeText(getView(), baseBean.msg,Toast.LENGTH_SHORT).show();
                                    }

                                }


                            }
                        }
                    });
        }

    }

    /**
     * Meant to run after requestCode has stored the session; the code itself is not checked
     * locally and may be empty.
     */
    @Override
    public void toBind(String phone,String code) {

        if(TextUtils.isEmpty(phone)||(phone.length() != 11))
        {
            Toast.makeText(getView(), "请输入正确手机号",Toast.LENGTH_SHORT).show();
        }else
        {
            SendCodeBean sendCodeBean=new SendCodeBean();
            sendCodeBean.setPhone(phone);
            sendCodeBean.setCode(code);
            Gson gson=new Gson();
            RxManager mRxManager = new RxManager();
            getView().showPro();
            LogUtils.d("ljc",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(sendCodeBean),"CHANGEME"));
            mRxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class,"http://shop-api.example").bindPhone(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(sendCodeBean),"CHANGEME")))
                    .subscribe(new CallBackObserver<Result>() {
                        @Override
                        public void onNext(@NonNull Result result) {
                            if (isViewAttached()){
                                Type type = new TypeToken<BaseBean<UserBean>>() {}.getType();
                                getView().hidePro();
                                BaseBean<UserBean> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                                LogUtils.d("ljc",baseBean);
                                if(baseBean.code==1)
                                {
                                    // The returned user is saved under file "user", key
                                    // "userBean", the entry other presenters clear on an
                                    // account-error reply; listeners on bus code 1111 are then
                                    // notified and the screen closes.
                                    SharedPrefUtil.save("user","userBean",baseBean.getData());
                                    RxBus.get().send(1111);
                                    getView().hidePro();
                                    getView().toFinish();
                                }else
                                {
                                    Toast.makeText(getView(), baseBean.msg,Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    });
        }
    }
}
