/*
 * Loads the list of match categories for the add-match screen. getMatchList shows the progress
 * indicator and calls the category endpoint with no request body. In onNext it decrypts the reply
 * and parses it into a list of MatchCateBean, which it hands to setMyMatchList. Failures are
 * toasted, and one fixed msg string clears the saved user and sends them to login.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.MatchAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.MatchCateBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.AddMatchActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.AddMatchContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.List;

public class AddMatchPresenter extends BasePresenter<AddMatchActivity> implements AddMatchContract.IAddMatchPresenter {


    @Override
    public void getMatchList() {
        getView().showPro();
        final Gson gson = new Gson();
        RxManager rxManager=new RxManager();
        // Unlike the address calls, nothing is encrypted on the way out, because getMatchCateList
        // takes no argument. Only the reply needs decrypting.
        rxManager.setDefaultObservable(RetrofitManager.createApi(MatchAPI.class,"http://api.shop.example").getMatchCateList())
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        // A reply that arrives after the activity is detached is dropped before
                        // any view call, including hidePro.
                        if (!isViewAttached()) return;
                        // The reply is decrypted once for this debug log and again for parsing
                        // below.
                        LogUtils.d("devlog",DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                        // The TypeToken keeps the nested List<MatchCateBean> type so Gson builds
                        // typed elements rather than generic maps.
                        Type type=new TypeToken<BaseBean<List<MatchCateBean>>>() {}.getType();
                        BaseBean<List<MatchCateBean>> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                        getView().hidePro();
                        // A matching msg clears the stored userBean and opens LoginActivity before
                        // toasting, and the return skips the code check.
                        if ("账号异常".equals(baseBean.msg)) {
                            SharedPrefUtil.clear("user","userBean");
                            ActivityUtils.startActivity(LoginActivity.class);
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // On code 1 the parsed list is passed on as it is. Any other code only
                        // toasts msg, so the view keeps whatever it showed before.
                        if (baseBean.code==1){
                            List<MatchCateBean> matchCateBeanList=baseBean.getData();
                        getView().setMyMatchList(matchCateBeanList);

                        }else {
                            Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
