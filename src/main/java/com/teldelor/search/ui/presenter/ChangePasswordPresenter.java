/*
 * Sends a password change. The old password, the new one and its confirmation go into a
 * ChangPwdBean, which is serialized to JSON, encrypted with DesEcbCompatiblePhpUtil and posted
 * through LoginAPI.resetPassword. The reply is decrypted and parsed into a BaseBean; code 1 closes
 * the screen, and any other code shows the server's message.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.search.api.LoginAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.ChangPwdBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.ChangePasswordActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.ChangePasswordContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordActivity> implements ChangePasswordContract.IChangePasswordPresenter{

    /**
     * Nothing is checked locally, so empty passwords or a confirmation that differs from the new
     * password are sent as they are and left to the server to reject. The progress indicator shown
     * here is hidden in onNext only while the view is still attached.
     */
    public void changePassword(String oldPwd, String newPwd, String confirmPwd) {

        Gson gson=new Gson();
        getView().showPro();
        RxManager mRxManager = new RxManager();
        ChangPwdBean changPwdBean=new ChangPwdBean();
        changPwdBean.setPasswd(oldPwd);
        changPwdBean.setNewpasswd(newPwd);
        changPwdBean.setNewpasswds(confirmPwd);
        mRxManager.setDefaultObservable(RetrofitManager.createApi(LoginAPI.class,"http://shop-api.example").resetPassword(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(changPwdBean),"CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()){
                            Type type = new TypeToken<BaseBean<UserBean>>() {}.getType();
                            getView().hidePro();
                            // Only code and msg are read from the parsed reply.
                            BaseBean<Object> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                            if(baseBean.getCode()==1)
                            {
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
