/*
 * Loads a shop's filter options and its goods list for a ShopFragment view through ShopAPI. Each
 * request builds a fresh RxManager and Gson, sends any payload as JSON encrypted with
 * DesEcbCompatiblePhpUtil, then decrypts the Result string and parses it into a BaseBean whose msg
 * and code choose the branch. getShopInfo turns the server's brand, season and shape data into
 * SelectBean lists kept in fields, and pushes them with a fixed sort list to the view. The getters
 * hand back those same list objects. Each response handler first checks isViewAttached, and a
 * server account-error message clears the stored user and opens LoginActivity before the code is
 * read.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.SelectBean;
import com.teldelor.search.bean.ShopKindBean;
import com.teldelor.search.bean.ShopKindScreenBean;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.ShopContract;
import com.teldelor.search.ui.fragment.ShopFragment;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShopPresenter extends BasePresenter<ShopFragment> implements
        ShopContract.IShopPresenter {
    /**
     * Filter choices built by getShopInfo. Each is replaced by a new list on every successful
     * load, so a list taken earlier from a getter keeps the old contents.
     */
    private List<SelectBean> seasonList = new ArrayList<>();
    private List<SelectBean> shapeList = new ArrayList<>();
    private List<SelectBean> brandSelectList = new ArrayList<>();
    private List<SelectBean> sortSelectList = new ArrayList<>();
    @Override
    public void getShopInfo() {
        getView().showPro();
        Gson gson = new Gson();
        RxManager rxManager = new RxManager();
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://api.example").getShopInfo()).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()) {
                    // The TypeToken keeps the generic type BaseBean<ShopKindBean>, so Gson can
                    // fill the nested data field, which a plain class literal would lose to
                    // erasure.
                    Type type = new TypeToken<BaseBean<ShopKindBean>>() {}.getType();
                    LogUtils.d("ljc", DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                    // The payload is decrypted again here for parsing, separately from the copy
                    // that was logged on the line above.
                    BaseBean<ShopKindBean> infoBean= gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                    // Hiding progress before the account check keeps the indicator from staying on
                    // screen when the user is sent to login.
                    getView().hidePro();
                    // Account flagged by the server: drop the stored user and go back to login
                    if ("账号异常".equals(infoBean.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView().getActivity(), infoBean.msg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Code 1 means the data is usable. Each setter loops over one list from
                    // ShopKindBean, so a null brand, season or shape list would throw inside the
                    // for-each loop. The call order fixes the order in which the view receives its
                    // updates.
                    if (infoBean.code == 1) {
                        ShopKindBean shopKindBean = infoBean.getData();
                        getView().setShopHead(shopKindBean.getCategory());
                        setBrand(shopKindBean);
                        setSeason(shopKindBean);
                        setShape(shopKindBean);
                        setSort();
                    } else {
                        Toast.makeText(getView().getActivity(), infoBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void getShopList(String category_id, String brand_id, String season_id, String shape_id, String sort, String min, String max) {
        ShopKindScreenBean shopKindScreenBean = new ShopKindScreenBean();
        shopKindScreenBean.setCategory_id(category_id);
        shopKindScreenBean.setBrand_id(brand_id);
        shopKindScreenBean.setSeason_id(season_id);
        shopKindScreenBean.setShape_id(shape_id);
        shopKindScreenBean.setSort(sort);
        shopKindScreenBean.setMax(max);
        shopKindScreenBean.setMin(min);
        Gson gson = new Gson();
        RxManager rxManager = new RxManager();
        LogUtils.d("ljc", gson.toJson(shopKindScreenBean));
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://api.example").getShopList(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(shopKindScreenBean), "CHANGEME"))).subscribe(new CallBackObserver<Result>() {
            @Override
            public void onNext(@NonNull Result result) {
                if (isViewAttached()) {
                    Type type = new TypeToken<BaseBean<List<GoodsBean>>>() {}.getType();
                    BaseBean<List<GoodsBean>> listBean = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"), type);
                    getView().hidePro();
                    // This is the same account check as in getShopInfo. It runs before the code
                    // check, so a flagged account is redirected whatever code comes back.
                    if ("账号异常".equals(listBean.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView().getActivity(), listBean.msg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (listBean.code == 1) {
                        List<GoodsBean> goodsBeans = listBean.getData();
                        getView().setShopList(goodsBeans);
                    }else if (listBean.code==3){
                        Toast.makeText(getView().getActivity(), listBean.msg, Toast.LENGTH_SHORT).show();
                        List<GoodsBean> goodsBeans=new ArrayList<>();
                        getView().setShopList(goodsBeans);
                    } else {
                        Toast.makeText(getView().getActivity(), listBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Builds a fixed list of four sort choices. The ids are not in numeric order: id 3 sits
     * second, and ids 1 and 2 follow it.
     */
    private void setSort() {
        sortSelectList = new ArrayList<>();
        sortSelectList.add(new SelectBean("0","默认"));
        sortSelectList.add(new SelectBean("3", "最新上线"));
        sortSelectList.add(new SelectBean("1", "价格升序"));
        sortSelectList.add(new SelectBean("2", "价格降序"));
        getView().setSort(sortSelectList);
    }
    /**
     * Maps each SeasonBean to a SelectBean of its id and name, in the server's order. An empty
     * season list gives the view an empty list.
     */
    private void setSeason(ShopKindBean shopKindBean) {
        seasonList = new ArrayList<>();
        SelectBean selectBean;
        for (ShopKindBean.SeasonBean seasonBean : shopKindBean.getSeason()) {
            selectBean = new SelectBean(seasonBean.getSeason_id(), seasonBean.getSeason_name());
            seasonList.add(selectBean);
        }
        getView().setHeadSeason(seasonList);
    }

    /**
     * Builds the shape choices the same way as the season choices and sends them to setHeadShape.
     */
    private void setShape(ShopKindBean shopKindBean) {
        shapeList = new ArrayList<>();
        SelectBean selectBean;
        for (ShopKindBean.ShapeBean shapeBean : shopKindBean.getShape()) {
            selectBean = new SelectBean(shapeBean.getShape_id(), shapeBean.getShape_name());
            shapeList.add(selectBean);
        }
        getView().setHeadShape(shapeList);
    }

    /**
     * The brand choices go to the view's setHeadBanner.
     */
    private void setBrand(ShopKindBean shopKindBean) {
        brandSelectList = new ArrayList<>();
        SelectBean selectBean;
        for (ShopKindBean.BrandBean brandBean : shopKindBean.getBrand()) {
            selectBean = new SelectBean(brandBean.getBrand_id(), brandBean.getBrand_name());
            brandSelectList.add(selectBean);
        }
        getView().setHeadBanner(brandSelectList);
    }

    /**
     * Returns the field itself, not a copy. Before any successful getShopInfo it is the empty list
     * set by the field initializer.
     */
    public List<SelectBean> getSeasonList() {
        return seasonList;
    }
    public List<SelectBean> getShapeList() {
        return shapeList;
    }

    public List<SelectBean> getBrandSelectList() {
        return brandSelectList;
    }
}
