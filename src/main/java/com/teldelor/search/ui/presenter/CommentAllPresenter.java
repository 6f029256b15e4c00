/*
 * Fetches all comments for one goods item for CommentAllActivity. The goods id is wrapped in a
 * GoodsBean, serialized to JSON, encrypted with DesEcbCompatiblePhpUtil and sent through
 * ShopAPI.getCommentDetail. The decrypted reply becomes a BaseBean holding a list of
 * CommentDetailBean. Code 1 hands the list to the view, the account-error message sends the user
 * to login, and anything else shows the server's message.
 */
package com.teldelor.search.ui.presenter;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.CommentDetailBean;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.CommentAllActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.CommentAllContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Type;
import java.util.List;

public class CommentAllPresenter extends BasePresenter<CommentAllActivity> implements CommentAllContract.ICommentAllPresenter{
    @Override
    public void getCommentList(String goodsId) {
        getView().showPro();
        Gson gson=new Gson();
        // Only the id is set; the rest of the bean keeps its defaults.
        GoodsBean goodsBean=new GoodsBean();
        goodsBean.setGoods_id(goodsId);

        RxManager mRxManager = new RxManager();
        LogUtils.d("ljc",gson.toJson(goodsBean));
        mRxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class,"http://shop-api.example").getCommentDetail(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean),"CHANGEME")))
                .subscribe(new CallBackObserver<Result>() {
                    @Override
                    public void onNext(@NonNull Result result) {
                        // Checking the view first keeps the handler from touching an activity that
                        // closed while the request ran; in that case the progress indicator is
                        // left as it is.
                        if (isViewAttached()){
                            Type type = new TypeToken<BaseBean<List<CommentDetailBean>>>() {}.getType();
                            BaseBean<List<CommentDetailBean>> baseBean=gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(),"CHANGEME"),type);
                            getView().hidePro();
                            // The saved user is cleared and LoginActivity opened before the code
                            // is looked at, so a reply carrying this message never reaches
                            // setCommentList.
                            if("账号异常".equals(baseBean.msg))
                            {
                                SharedPrefUtil.clear("user","userBean");
                                ActivityUtils.startActivity(LoginActivity.class);
                                Toast.makeText(getView(),baseBean.msg,Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if(baseBean.code==1)
                            {
                                List<CommentDetailBean> list=baseBean.getData();
                                getView().setCommentList(list);

                            }else
                            {
                                Toast.makeText(getView(), baseBean.msg,Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }
}
