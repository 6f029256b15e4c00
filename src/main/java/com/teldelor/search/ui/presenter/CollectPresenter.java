/*
 * Loads and deletes the user's collected goods for CollectActivity. getCollectList fetches the
 * list with no request body. deleteCollect encrypts one GoodsBean as JSON and sends it; on success
 * it publishes the new collect count on RxBus, removes the item from the caller's list and asks
 * the view to redraw. Both replies are decrypted and parsed into BaseBean. A message equal to the
 * account-error text clears the saved user, opens LoginActivity and stops there, before the code
 * is looked at.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.SendType;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.CollectActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.CollectContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CollectPresenter extends BasePresenter<CollectActivity> implements CollectContract.ICollectPresenter{
    @Override
    public void getCollectList() {
        getView().showPro();
        Gson gson=new Gson();
        RxManager mRxManager = new RxManager();
        LogUtils.d("ljc");
        mRxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class,"http://shop-api.example").getCollectList())
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()){
                            Type type = new TypeToken<BaseBean<List<GoodsBean>>>() {}.getType();
                            BaseBean<List<GoodsBean>> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                            getView().hidePro();
                            // Checked before the code, so this message sends the user to login
                            // whatever code comes with it; clearing "user"/"userBean" removes the
                            // entry BindPhonePresenter saves.
                            if("账号异常".equals(baseBean.msg))
                            {
                                SharedPrefUtil.clear("user","userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if(baseBean.code==1)
                            {
                                List<GoodsBean> goodsBeanList=baseBean.getData();
                                getView().setCollectList(goodsBeanList);

                            }else if(baseBean.code==3)
                            {
                                getView().setCollectList(new ArrayList<>());
                            }
                            else
                            {
                                Toast.makeText(getView(), baseBean.msg,Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }

    @Override
    public void deleteCollect(List<GoodsBean> goodsBeanList, int position) {
        getView().showPro();
        // The item is picked before the request, so the reply handler works on this GoodsBean and
        // this index; an index outside the list throws here and nothing is sent.
        GoodsBean goodsBean=goodsBeanList.get(position);
        Gson gson=new Gson();
        RxManager mRxManager = new RxManager();
        mRxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class,"http://shop-api.example").delCollect(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean),"CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        if (isViewAttached()){
                            Type type = new TypeToken<BaseBean<Object>>() {}.getType();
                            BaseBean<Object> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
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
                                SendType sendType=new SendType();
                                sendType.setId(goodsBean.getGoods_id());
                                // The new count is the stored count minus one, as text, so "5"
                                // becomes "4"; a count that is not an integer makes
                                // Integer.valueOf throw. Bus code 1114 with type "2" carries the
                                // goods id and that count to listeners.
                                sendType.setNum(Integer.valueOf(goodsBean.getGoods_collect_num())-1+"");
                                sendType.setType("2");
                                RxBus.get().send(1114, sendType);
                                // The list passed in is the one mutated, so the view must pass the
                                // same list its adapter shows for refList to reflect the removal.
                                goodsBeanList.remove(position);
                               getView().refList();

                            }else
                            {
                                Toast.makeText(getView(), baseBean.msg,Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }
}
