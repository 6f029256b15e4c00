/*
 * Loads the home fragment's banner, product list and gift data, and forwards each result to the
 * HomeFragment view. Each request builds a HomeAPI client and subscribes through RxManager with a
 * CallBackObserver. The response's result string is DES-decrypted with the shared key and parsed
 * by Gson into a BaseBean. A message equal to "账号异常" clears the stored user and opens
 * LoginActivity. Code 1 hands the data to the view, and any other code shows the server message in
 * a Toast.
 */
package com.teldelor.search.ui.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.HomeAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.Gift;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.HomeBannerBean;
import com.teldelor.search.bean.HomeBean;
import com.teldelor.search.bean.HomeBrandBean;
import com.teldelor.search.bean.HomeHotBean;
import com.teldelor.search.bean.HomeListBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.HomeFragmentContract;
import com.teldelor.search.ui.fragment.HomeFragment;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeFragmentPresenter extends BasePresenter<HomeFragment> implements HomeFragmentContract.IHomeFragmentPresenter {
    /**
     * Flat list of display rows (title rows and two-goods content rows) built from the hot
     * sections. The same list object is refilled on each successful getHomeList.
     */
    private List<HomeBean> mHomeBeanList = new ArrayList<>();
    private List<HomeBannerBean> mHomeBannerBeanList = new ArrayList<>();
    /**
     * Brand list for the header. It is replaced only by a getHomeList call with an empty brand.
     */
    private List<HomeListBean.BrandsBean> brands = new ArrayList<>();
    @Override
    public void getBanner() {
        // The progress indicator is shown before the request is sent and hidden only inside
        // onNext, once a response has arrived.
        getView().showPro();
        Gson gson=new Gson();
        new RxManager().setDefaultObservable(RetrofitManager.createApi(HomeAPI.class, "http://api.example").getBanner()).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                // Without this guard, a response arriving after the fragment is detached would
                // call into a missing view.
                if (isViewAttached()) {
                    Type type = new TypeToken<BaseBean<List<HomeBannerBean>>>() {
                    }.getType();
                    getView().hidePro();
                    LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                    // The payload is decrypted a second time here for parsing, because the
                    // decrypted text used for logging above is not kept. The generic TypeToken
                    // lets Gson build the nested List<HomeBannerBean> instead of raw maps.
                    BaseBean<List<HomeBannerBean>> baseBean= gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"), type);
                    // The account-error text is checked before the code. Matching it ends handling
                    // whatever the code is: the saved userBean is cleared, the login screen opens,
                    // and the message is toasted.
                    if("账号异常".equals(baseBean.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView().getActivity(),baseBean.msg,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Code 1 is the only success value, and every other code falls through to the
                    // Toast.
                    if(baseBean.code==1){
                        mHomeBannerBeanList=baseBean.getData();
                        getView().setBanner(mHomeBannerBeanList);
                    }else{
                        Toast.makeText(getView().getActivity(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void getHomeList(final String brand) {
        // Only a brand-filtered load shows progress, and the empty-brand load runs without it. The
        // same check at 82 keeps every hide paired with a show.
        if(!TextUtils.isEmpty(brand)) {
            getView().showPro();
        }
        Gson gson=new Gson();
        HomeBrandBean homeBrandBean = new HomeBrandBean();
        // The brand is wrapped in a bean, serialized to JSON, encrypted with the shared key, and
        // sent as the request's single argument.
        homeBrandBean.setBrand(brand);
        new RxManager().setDefaultObservable(RetrofitManager.createApi(HomeAPI.class, "http://api.example").getHomeList(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(homeBrandBean),"CHANGEME"))).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if(!TextUtils.isEmpty(brand)) {
                    getView().hidePro();
                }
                Type type = new TypeToken<BaseBean<HomeListBean>>() {
                }.getType();
                LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                BaseBean<HomeListBean> baseBean= gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"), type);
                if("账号异常".equals(baseBean.msg)){
                    SharedPrefUtil.clear("user", "userBean");
                    ActivityUtils.startActivity(LoginActivity.class);
                    Toast.makeText(getView().getActivity(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    return;
                }
                if(baseBean.code==1){
                    mHomeBeanList.clear(); // on the answer, so an earlier request's answer is replaced, not added to
                    HomeListBean mHomeListBean=baseBean.getData();
                    // An empty brand marks the unfiltered load, which also carries the header's
                    // brand list. Filtered loads leave the header as it was.
                    if(TextUtils.isEmpty(brand)) {
                        brands = mHomeListBean.getBrands();
                        getView().setHomeHeadRv(brands);
                    }
                    //获取精选列表
                    List<HomeListBean.HotsBean> hotsBeanList=mHomeListBean.getHots();
                    // Each hot section adds one Title row, followed by Content rows that each hold
                    // up to two goods.
                    for(HomeListBean.HotsBean hotsBean:hotsBeanList){
                        HomeBean mHomeBean=new HomeBean(HomeBean.HomeType.Title);
                        HomeHotBean homeHotBean=new HomeHotBean();
                        homeHotBean.setHotsBean(hotsBean);
                        mHomeBean.setHomeHotBean(homeHotBean);
                        mHomeBeanList.add(mHomeBean);
                        List<GoodsBean> goodsBeanList=hotsBean.getGoods();
                        // A section whose goods list is null contributes only its title row.
                        if(goodsBeanList!=null){
                            HomeBean mHomeBean2=null;
                            // Goods are paired by index: an even index opens a new row, and an odd
                            // index fills the second slot and adds the row. With 5 goods, rows are
                            // added at i=1 and i=3, and at i=4 the last row is added at once with
                            // only goodsBean1 set. With 4 goods, rows are added only at i=1 and
                            // i=3.
                            for(int i=0;i<goodsBeanList.size();i++){
                                if(i%2==0){
                                    mHomeBean2=new HomeBean(HomeBean.HomeType.Content);
                                    mHomeBean2.setGoodsBean1(goodsBeanList.get(i));
                                    if(i==goodsBeanList.size()-1){
                                        mHomeBeanList.add(mHomeBean2);
                                    }
                                }else{
                                    mHomeBean2.setGoodsBean2(goodsBeanList.get(i));
                                    mHomeBeanList.add(mHomeBean2);
                                }
                            }
                        }
                    }
                     // The view receives the whole rebuilt list in one call, after all sections
                     // have been flattened.
                     getView().setHomeList(mHomeBeanList);
                }else{
                    Toast.makeText(getView().getActivity(),baseBean.msg,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void getGift() {
        getView().showPro();
        Gson gson=new Gson();
        new RxManager().setDefaultObservable(RetrofitManager.createApi(HomeAPI.class, "http://api.example").getGift()).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                Type type = new TypeToken<BaseBean<Gift>>() {
                }.getType();
                BaseBean<Gift> baseBean= gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"), type);
                // Progress is hidden after parsing but before the outcome checks, so it is hidden
                // for all three outcomes.
                getView().hidePro();
                if("账号异常".equals(baseBean.msg)){
                    SharedPrefUtil.clear("user", "userBean");
                    ActivityUtils.startActivity(LoginActivity.class);
                    Toast.makeText(getView().getActivity(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    return;
                }
                if(baseBean.code==1){
                    getView().setGift(baseBean.getData());
                }else{
                    Toast.makeText(getView().getActivity(),baseBean.msg,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void getAllGift() {
        getView().showPro();
        Gson gson=new Gson();
        new RxManager().setDefaultObservable(RetrofitManager.createApi(HomeAPI.class, "http://api.example").getAllGift()).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"));
                // The response data is parsed as a plain Object and never read. Only msg and code
                // decide what happens.
                Type type = new TypeToken<BaseBean<Object>>() {
                }.getType();
                BaseBean<Object> baseBean= gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"), type);
                getView().hidePro();
                if("账号异常".equals(baseBean.msg)){
                    SharedPrefUtil.clear("user", "userBean");
                    ActivityUtils.startActivity(LoginActivity.class);
                    Toast.makeText(getView().getActivity(),baseBean.msg,Toast.LENGTH_SHORT).show();
                    return;
                }
                if(baseBean.code==1){
                    // On success the view is notified first, and then a fixed "领取成功" Toast is
                    // shown instead of the server message.
                    getView().getSuc();
                    Toast.makeText(getView().getActivity(),"领取成功",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getView().getActivity(),baseBean.msg,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
