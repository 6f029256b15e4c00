/*
 * Runs the login flows for LoginActivity: asking for a code by phone, logging in with that code,
 * account-and-password login, and WeChat login. Each builds a request bean and turns it into JSON
 * with Gson. That JSON is encrypted with DesEcbCompatiblePhpUtil and posted through a LoginAPI
 * built by RetrofitManager. The reply's result field is decrypted back into a BaseBean, whose code
 * 1 means success. requestCode keeps the session cookie from the reply headers, while the login
 * paths save the returned UserBean under "user"/"userBean" and post 1111 on RxBus. Each callback
 * first checks isViewAttached, so replies that arrive after the view has gone are dropped.
 */
package com.teldelor.search.ui.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.LoginAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.LoginBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.SendCodeBean;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.bean.WeChatLogin;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.LoginContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.DeviceUuidFactory;
import com.teldelor.search.utils.LocationUtils;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

import okhttp3.Headers;
import retrofit2.Response;

/**
 * The LoginActivity view is the Context for package info, the device id, location, preferences and
 * toasts. It also receives the showPro/hidePro and navigation calls.
 */
public class LoginPresenter extends BasePresenter<LoginActivity> implements LoginContract.ILoginPresenter {
    /**
     * Sends the phone number with device details to request a code. Of the reply only code and msg
     * are read, and on success the Set-Cookie header is kept as the session.
     */
    @Override
    public void requestCode(String phone) {

        SendCodeBean sendCodeBean = new SendCodeBean(phone);

        // Package info only feeds the version name. If the lookup throws, packageInfo stays null
        // and the version is sent as an empty string.
        PackageManager packageManager = getView().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getView().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // String.valueOf turns a null versionName into the text "null", so the sent value is the
        // real name, "null" or "".
        String versionName = packageInfo != null ? String.valueOf(packageInfo.versionName) : "";

        sendCodeBean.setU_ostype(Build.MODEL);
        sendCodeBean.setU_version(versionName);
        sendCodeBean.setU_system(Build.VERSION.RELEASE);
        // The UUID from DeviceUuidFactory, built with the activity as Context, is sent as text.
        sendCodeBean.setU_deviceToken(new DeviceUuidFactory(getView()).getDeviceUuid().toString());

        Gson gson = new Gson();

        RxManager rxManager = new RxManager();


        // The service is typed Response<Result> rather than Result so that onNext can read the
        // HTTP status and headers as well as the body.
        rxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class, "http://search.example").sendCode(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(sendCodeBean), "CHANGEME")))
                .subscribe(new CallBackObserver<Response<Result>>() {

                    @Override
                    public void onNext(@NonNull Response<Result> resultResponse) {
                        // A reply that lands after the view has detached is ignored, because the
                        // branches below use getView().
                        if (isViewAttached()) {
                            LogUtils.d("ljc", resultResponse);
                            // Only HTTP 200 is parsed; any other status is dropped with no message
                            // shown.
                            if (resultResponse.code() == 200) {
                                Type type = new TypeToken<BaseBean<Object>>() {
                                }.getType();

                                // The data part is parsed as Object because only code and msg are
                                // read here.
                                BaseBean<Object> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(resultResponse.body().getResult(), "CHANGEME"), type);
                                switch (baseBean.getCode()) {
                                    case 1:
                                        // keep the session cookie for later requests
                                        Headers headers = resultResponse.headers();
                                        // OkHttp's Headers.get returns one value, the last
                                        // Set-Cookie header if the server sent several.
                                        String headerStr = headers.get("Set-Cookie");
                                        if (headerStr == null) break; // no new session: the one it has stays
                                        // Only the text before the first semicolon is stored,
                                        // which is the name=value pair without its attributes:
                                        // "sid=abc; path=/" gives "sid=abc".
                                        String[] split = headerStr.split(";");
                                        SharedPrefUtil.setSession(split[0], getView());
                                        break;
                                    // Code 0 and any unknown code show the server message as a
                                    // short toast.
                                    case 0:
                                    default:
                                        Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Logs in with the phone and the received code. The progress view shown here is hidden only
     * inside the attached-view branch of onNext.
     */
    @Override
    public void toLogin(String phone, String code) {
        getView().showPro();
        SendCodeBean sendCodeBean = new SendCodeBean();
        sendCodeBean.setPhone(phone);
        sendCodeBean.setCode(code);
        // The city from LocationUtils is sent along with the login.
        sendCodeBean.setCity(LocationUtils.getAddress(getView()));
        Gson gson = new Gson();

        RxManager rxManager = new RxManager();

        rxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class, "http://search.example")
                .toLogin(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(sendCodeBean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {

                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()) {
                            Type type = new TypeToken<BaseBean<UserBean>>() {
                            }.getType();
                            // hidePro runs before parsing, so the spinner is gone on both success
                            // and failure codes.
                            getView().hidePro();
                            // Parsed as BaseBean<UserBean> because a success carries the user
                            // record in data.
                            BaseBean<UserBean> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                            switch (baseBean.code) {
                                case 1:
                                    UserBean userBean = baseBean.getData();
                                    // The user goes into file "user", key "userBean". This is the
                                    // same entry the match presenters clear when the server
                                    // reports the account marker message.
                                    SharedPrefUtil.save("user", "userBean", userBean);
                                    // The 1111 event is posted before navigating; the WeChat path
                                    // posts it after.
                                    RxBus.get().send(1111);
                                    // A user_first of exactly "1" goes to toRecommend; any other
                                    // value, null included, goes to toFinish.
                                    if ("1".equals(userBean.getUser_first())) {
                                        getView().toRecommend();
                                    } else {
                                        getView().toFinish();
                                    }
                                    break;
                                case 0:

                                default:
                                    Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                });

    }

    /**
     * Account-and-password login. It follows the same encrypt, send, decrypt and store steps as
     * toLogin, but against toStLogin, and success ends in toFinish with no user_first check.
     */
    @Override
    public void toAssistantLogin(String phone, String password) {
        getView().showPro();
        LoginBean loginBean = new LoginBean();
        loginBean.setUser_account(phone);
        loginBean.setPasswd(password);
        loginBean.setCity(LocationUtils.getAddress(getView()));

        Gson gson = new Gson();

        RxManager rxManager = new RxManager();

        rxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class, "http://search.example")
                .toStLogin(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(loginBean), "CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()) {
                            // The result is decrypted twice, once for this log line and once for
                            // parsing.
                            LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                            Type type = new TypeToken<BaseBean<UserBean>>() {
                            }.getType();
                            BaseBean<UserBean> baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                            getView().hidePro();
                            switch (baseBean.code) {
                                case 1:
                                    // Success stores data as parsed, then posts 1111 and finishes.
                                    SharedPrefUtil.save("user", "userBean", baseBean.getData());
                                    RxBus.get().send(1111);
                                    getView().toFinish();
                                    break;
                                case 0:
                                default:
                                    Toast.makeText(getView(), baseBean.msg, Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Sends the WeChat profile fields with the same device details as requestCode. On success it
     * stores the user and routes by user_first as toLogin does.
     */
    public void toWeChatLogin(String headimgurl, String nickname, String openid, String unionId, String sex) {
        getView().showPro();
        WeChatLogin weChatLogin = new WeChatLogin();
        PackageManager packageManager = getView().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getView().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Same version-name fallback as in requestCode: the real name, "null" or "".
        String versionName = packageInfo != null ? String.valueOf(packageInfo.versionName) : "";
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(getView());

        weChatLogin.setU_ostype(Build.MODEL);
        weChatLogin.setU_version(versionName);
        weChatLogin.setU_system(Build.VERSION.RELEASE);
        weChatLogin.setU_deviceToken(deviceUuidFactory.getDeviceUuid().toString());
        weChatLogin.setHeadimgurl(headimgurl);
        weChatLogin.setNickname(nickname);
        weChatLogin.setOpenid(openid);
        weChatLogin.setUnionid(unionId);
        weChatLogin.setCity(LocationUtils.getAddress(getView()));
        // Only the exact string in this comparison maps to "1". Anything else, including null or
        // an empty value, maps to "2".
        if ("男".equals(sex)) {
            weChatLogin.setSex("1");
        } else {
            weChatLogin.setSex("2");
        }

        RxManager rxManager = new RxManager();

        Gson gson = new Gson();
        // These two log lines serialize the bean again, so the request JSON is built three times
        // in this method.
        LogUtils.d("ljc", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(weChatLogin),"CHANGEME"));
        LogUtils.d("ljc",gson.toJson(weChatLogin));
        rxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class, "http://search.example")
                .toWeChatLogin(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(weChatLogin),"CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()) {
                            Type type = new TypeToken<BaseBean<UserBean>>(){}.getType();
                            // Parsed as BaseBean<UserBean>, as in the other login paths.
                            BaseBean<UserBean > baseBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                            LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                            getView().hidePro();
                            switch(baseBean.code){
                                case 1:
                                    UserBean userBean = baseBean.getData();
                                    SharedPrefUtil.save("user","userBean",userBean);
                                    // A user_first of exactly "1" leads to toRecommend; anything
                                    // else leads to toFinish.
                                    if("1".equals(userBean.getUser_first())){
                                        getView().toRecommend();
                                    }else{
                                        getView().toFinish();
                                    }
                                    // Here 1111 is posted after navigation is triggered, unlike in
                                    // toLogin.
                                    RxBus.get().send(1111);
                                    break;
                                case 0:
                                    default:
                                        Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                                        break;
                            }
                        }
                    }
                });
    }
}
