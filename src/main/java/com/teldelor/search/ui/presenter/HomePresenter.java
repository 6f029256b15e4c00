/*
 * Drives HomeActivity: builds the bottom tab entries and runs four requests for the cart count,
 * messages, VIP level and app update. Each request follows the same pattern: decrypt the result
 * with the shared key, parse it into a BaseBean, handle the "账号异常" message by clearing the stored
 * user and opening LoginActivity, then act on code 1 or toast the message. Results go to the view,
 * to SharedPrefUtil, or to both. getVersionName supplies the installed version, both for the
 * update request body and for the comparison in its callback.
 */
package com.teldelor.search.ui.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.R;
import com.teldelor.search.api.HomeAPI;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.LevelBean;
import com.teldelor.search.bean.MessageType;
import com.teldelor.search.bean.RequestUpdateBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.ShopCartNum;
import com.teldelor.search.bean.TabEntity;
import com.teldelor.search.bean.UpdateAppBean;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.HomeContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HomePresenter extends BasePresenter<HomeActivity> implements HomeContract.IHomePresenter {
    /**
     * Titles and the two icon arrays are parallel: index i in each describes one tab. The loop at
     * 242 indexes all three by mTitles.length, so the icon arrays must be at least as long as the
     * titles.
     */
    private String[] mTitles = {"首页", "商城", "搭配", "品牌", "我的"};
    private int[] mIconUnSelectIds = {
            R.drawable.icon_zhuye_weixuan, R.drawable.icon_shangcheng,
            R.drawable.icon_dapei, R.drawable.icon_pinpai,
            R.drawable.icon_wode};
    private int[] mIconSelectIds = {
            R.drawable.icon_zhuye, R.drawable.icon_shangcheng_xuanzhong,
            R.drawable.icon_dapei_xuanzhong, R.drawable.icon_pinpai_xuanzhong,
            R.drawable.icon_wode_xuanzhong};
    /**
     * Tab entries handed to the view. Each setFootDate call appends all five entries to this list.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @Override
    public void setFootDate() {
        for (int i = 0;i < mTitles.length; i++) {
            // TabEntity takes the selected icon before the unselected one.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        getView().setFootView(mTabEntities);
    }

    @Override
    public void getShopCartNum() {
       // This request shows no progress indicator.
       Gson gson=new Gson();
        new RxManager().setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://api.example").getShopCartNum()).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()) {
                    Type type = new TypeToken<BaseBean<ShopCartNum>>() {
                    }.getType();
                    BaseBean<ShopCartNum> baseBean= gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"), type);
                    if("账号异常".equals(baseBean.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        // The view is the Activity itself, so it serves directly as the Toast's
                        // Context.
                        Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(baseBean.code==1){
                        ShopCartNum shopCartNum=baseBean.getData();
                        // The cart count is saved to preferences, with the view as Context, before
                        // the view is updated. This keeps the stored value matching the displayed
                        // one.
                        SharedPrefUtil.setShopCartNum(shopCartNum.getCart_num(),getView());
                      getView().logInShopNum(shopCartNum.getCart_num());
                    }else{
                        Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void getMessage() {
        Gson gson=new Gson();
        new RxManager().setDefaultObservable(RetrofitManager.createApi(HomeAPI.class, "http://api.example").getMessage()).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()) {
                    Type type = new TypeToken<BaseBean<MessageType>>() {
                    }.getType();
                    LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                    BaseBean<MessageType> baseBean= gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"), type);
                    if("账号异常".equals(baseBean.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(baseBean.code==1){
                        MessageType messageType=baseBean.getData();
                        getView().setMessage(messageType);
                    }else{
                        Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void getLevel() {
        // Without a stored user, no level request is made.
        UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
        if (userBean == null)
            return;
        Gson gson = new Gson();
        new RxManager().setDefaultObservable(RetrofitManager.createApi(HomeAPI.class, "http://api.example").getLevel()).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()) {
                    Type type = new TypeToken<BaseBean<LevelBean>>() {
                    }.getType();
                    LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                    BaseBean<LevelBean> baseBean= gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"), type);
                    if("账号异常".equals(baseBean.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(baseBean.code==1){
                        LevelBean levelBean = baseBean.getData();
                        // The stored user is read again when the response arrives. Only vip_level
                        // and vip_name are replaced, and the object is saved back under the same
                        // "user"/"userBean" keys.
                        UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
                        userBean.setVip_level(levelBean.getVip_level());
                        userBean.setVip_name(levelBean.getVip_name());
                        SharedPrefUtil.save("user", "userBean",userBean);
                    }else{
                        Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void getUpdateVersion() {
        Gson gson = new Gson();
        RxManager rxManager = new RxManager();

         // The request body is the installed version name plus version_type "1", serialized to
         // JSON and then encrypted.
         RequestUpdateBean requestUpdateBean = new RequestUpdateBean();

         requestUpdateBean.setUser_version(getVersionName());
         requestUpdateBean.setVersion_type("1");

        // Both the plain JSON and its encrypted form are logged under the "ljc111" tag.
        LogUtils.d("ljc111", gson.toJson(requestUpdateBean));
        LogUtils.d("ljc111", DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestUpdateBean), "CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(HomeAPI.class, "http://api.example").getUpdateVersion(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestUpdateBean), "CHANGEME"))).subscribe(new CallBackObserver<Result>() {
             @Override
             public void onNext(@NonNull Result result) {
                 if (isViewAttached()) {
                     LogUtils.d("ljc111", DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                     Type type = new TypeToken<BaseBean<UpdateAppBean>>() {
                     }.getType();
                     BaseBean<UpdateAppBean> baseBean= gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"), type);
                     if("账号异常".equals(baseBean.msg)){
                         SharedPrefUtil.clear("user", "userBean");
                         ActivityUtils.startActivity(LoginActivity.class);
                         Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                         return;
                     }
                     if(baseBean.code==1){
                         UpdateAppBean updateAppBean=baseBean.getData();
                         // The dialog is shown whenever the server's version name differs from the
                         // installed one as a string. The order of versions is not compared, so
                         // "1.2" against "1.2.0" counts as different.
                         if(!getVersionName().equals(updateAppBean.getVersion_name())){
                             getView().showUpdateDialog(updateAppBean);
                         }
                     }else{
                         Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                     }
                 }
             }
         });
    }

    /**
     * 获取当前版本号
     */
    public String getVersionName() {
        // getVersionName reads versionName for the app's own package with flags 0. If the package
        // is not found, the stack trace is printed and the initial empty string is returned. It is
        // called both when building the update request and again inside its callback.
        PackageManager manager = getView().getPackageManager();
        String name = "";
        try {
            PackageInfo info = manager.getPackageInfo(
                    getView().getPackageName(), 0);

            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return name;
    }

}
