/*
 * Loads brand display data grouped by year for DisplayActivity and turns it into one flat list for
 * the view. getBrandList sends a request with no body through ShopAPI.getBrandDisplay, then
 * decrypts and parses the reply into a BaseBean of MyDisplayBean groups. It handles the
 * account-error message by clearing the user and opening login. On code 1 it rebuilds
 * brandBeanList as title and content rows before passing it to setBrandDisplay.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.BrandDisplay;
import com.teldelor.search.bean.DisplayBean;
import com.teldelor.search.bean.MyDisplayBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.DisplayActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.DisplayContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DisplayPresenter extends BasePresenter<DisplayActivity> implements DisplayContract.IDisplayPresenter {
    /**
     * Holds the last flattened list; it is replaced by a new list on each successful load and
     * stays null until the first one.
     */
    private List<DisplayBean> brandBeanList;
    @Override
    public void getBrandList() {

        Gson gson=new Gson();
        RxManager mRxManager = new RxManager();
        LogUtils.d("ljc");
        mRxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class,"http://shop-api.example").getBrandDisplay())
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()){
                            LogUtils.d("ljc",DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                            Type type = new TypeToken<BaseBean<List<MyDisplayBean>>>() {}.getType();
                            BaseBean<List<MyDisplayBean>> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                            getView().hidePro();
                            if("账号异常".equals(baseBean.msg))
                            {
                                SharedPrefUtil.clear("user","userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if(baseBean.code==1)
                            {
                                List<MyDisplayBean> brandBeans=baseBean.getData();
                                // A fresh list is built each time rather than cleared, so a list
                                // already handed to the view is not changed by a later load.
                                brandBeanList =new ArrayList<>();
                                // flatten: one title row per year followed by that year's entries
                                for (int i = 0; i < brandBeans.size(); i++) {
                                    // For two years with 3 and 2 entries, the list becomes Title,
                                    // Content×3, Title, Content×2: seven rows in server order. A
                                    // year whose yearlist is empty still gets its title row.
                                    DisplayBean displayBean=new DisplayBean(DisplayBean.DisplayType.Title);

                                    MyDisplayBean brandBean=brandBeans.get(i);
                                    // Title rows carry only the year; content rows carry only
                                    // their BrandDisplay.
                                    displayBean.setTitle(brandBean.getYear());
                                    brandBeanList.add(displayBean);
                                    List<BrandDisplay> brandLists=brandBean.getYearlist();
                                    for (int j = 0; j < brandLists.size(); j++) {
                                        DisplayBean displayBean2=new DisplayBean(DisplayBean.DisplayType.Content);
                                        displayBean2.setBrandDisplay(brandLists.get(j));
                                        brandBeanList.add(displayBean2);

                                    }

                                }
                                // The view receives the presenter's own list object, not a copy.
                                getView().setBrandDisplay(brandBeanList);

                            }else
                            {
                                Toast.makeText(getView(), baseBean.msg,Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }
}
