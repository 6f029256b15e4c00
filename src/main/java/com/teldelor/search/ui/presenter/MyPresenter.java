/*
 * Supplies the profile screen in MyFragment. setLoginType picks a layout from the user cached in
 * shared preferences, while changeNickName and getMemberDetail call LoginAPI and decrypt each
 * reply with DES_KEY into a BaseBean, acting only when code is 1 and otherwise showing the server
 * message. changeNickName sends an encrypted JSON body, and getMemberDetail sends none. The cached
 * user under user/userBean is state shared with the rest of the app: changeNickName overwrites it
 * on success, and setLoginType reads it back.
 */
package com.teldelor.search.ui.presenter;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.LoginAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.MemberBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.MemberActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.MyContract;
import com.teldelor.search.ui.fragment.MyFragment;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;

public class MyPresenter extends BasePresenter<MyFragment> implements MyContract.IMyPresenter{
    private static final String DES_KEY = "CHANGEME";

    @Override
    public void setLoginType() {
        // A null result means no user is cached, which is also the state left after an account
        // error clears this entry in the order presenter.
        UserBean userBean = SharedPrefUtil.getObject("user","userBean",UserBean.class);
        if (userBean==null){
            getView().setLogin();
        }else{
            // The checks run in order: user_auth "3" wins over login type, login type "1" or "2"
            // picks the bound-phone layout and any other value the unbound one; setUserInfo
            // follows for every cached user.
            if ("3".equals(userBean.getUser_auth())){
                getView().setAssistant();
            }
            else if ("1".equals(userBean.getUser_loginType())||"2".equals(userBean.getUser_loginType()))
                getView().setUserLoginBindPhone();
            else
                getView().setUserLoginUnBindPhone();
            getView().setUserInfo(userBean);
        }

    }

    //修改用户昵称
    @Override
    public void changeNickName(String name){
        // Only the new name is set on a fresh UserBean; none of the cached user's other data is
        // copied into the request.
        final UserBean userBean=new UserBean();
        userBean.setUser_name(name);
        final Gson gson=new Gson();
        RxManager rxManager=new RxManager();
        LogUtils.d("dbg",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(userBean),DES_KEY));
        Observable observable= RetrofitManager.createApi(LoginAPI.class,"http://api.example").changeNickName(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(userBean),DES_KEY));
        rxManager.setDefaultObservable(observable).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()){
                    Type type=new TypeToken<BaseBean<UserBean>>(){
                    }.getType();
                    BaseBean<UserBean> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY),type);
                    if (baseBean.code==1){
                        // The user the server returns replaces the cached one, so the next
                        // setLoginType sees the new name; the view itself is updated from the name
                        // argument, not from the reply.
                        SharedPrefUtil.save("user","userBean",baseBean.getData());
                        getView().setNickName(name);
                        // getView() is a fragment here, so its activity supplies the Context for
                        // the Toast.
                        Toast.makeText(getView().getActivity(),"修改成功",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getView().getActivity(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    @Override
    public void getMemberDetail(){
        getView().showPro();
        RxManager rxManager=new RxManager();
        final  Gson gson=new Gson();
        // This endpoint takes no request body; only the reply goes through decrypt.
        Observable observable=RetrofitManager.createApi(LoginAPI.class,"http://api.example").getMemberDetail();
        rxManager.setDefaultObservable(observable).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()){
                    LogUtils.d("dbg",DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY));
                    Type type=new TypeToken<BaseBean<MemberBean>>(){
                    }.getType();
                    BaseBean<MemberBean> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),DES_KEY),type);
                    // hidePro appears in both branches, so the indicator clears on success and on
                    // failure while the view is attached.
                    if (baseBean.code==1){
                        getView().hidePro();
                        MemberBean memberBean=baseBean.getData();
                        Intent intent=new Intent(getView().getActivity(), MemberActivity.class);
                        // The MemberBean reaches MemberActivity as the "memberBean" intent extra,
                        // so it has to be Serializable or Parcelable for putExtra to accept it.
                        intent.putExtra("memberBean",memberBean);
                        ActivityUtils.startActivity(intent);
                    }
                    else{
                        getView().hidePro();
                        Toast.makeText(getView().getActivity(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
