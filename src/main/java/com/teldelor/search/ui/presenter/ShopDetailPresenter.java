/*
 * Drives the goods detail screen. Each public method builds a small request bean, serializes it
 * with Gson, encrypts it with DesEcbCompatiblePhpUtil and sends it through a ShopAPI endpoint via
 * RxManager. Each callback acts only while the view is attached: it decrypts the result string,
 * parses it into a BaseBean of the expected data type and branches three ways. The fixed
 * account-error message clears the stored user and opens LoginActivity, code 1 hands the data to
 * the ShopDetailActivity view, and any other response shows its message as a toast, except in
 * getGoodHasPresent, which then places the order directly. getShopDetail also flattens its
 * response into mShopDetailList, whose row layout sets commentPosition.
 */
package com.teldelor.search.ui.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.AccountBean;
import com.teldelor.search.bean.BaseBean;
import com.teldelor.search.bean.GoodShareDetail;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.MyShopDetailBean;
import com.teldelor.search.bean.RequestPresentBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.ShopDetailBean;
import com.teldelor.search.bean.SizeBean;
import com.teldelor.search.net.callback.CallBackObserver;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.net.manager.RxManager;
import com.teldelor.search.ui.activity.BottomShareActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.PresentActivity;
import com.teldelor.search.ui.activity.PresentBean;
import com.teldelor.search.ui.activity.ShopDetailActivity;
import com.teldelor.search.ui.adapter.MatchDeatailListBean;
import com.teldelor.search.ui.base.BasePresenter;
import com.teldelor.search.ui.contract.ShopDetailContract;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import io.reactivex.annotations.NonNull;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The view type is the activity itself, so getView() also serves as the Context for toasts,
 * intents and activity transitions.
 */
public class ShopDetailPresenter extends BasePresenter<ShopDetailActivity> implements ShopDetailContract.IShopDetailPresenter{
    /**
     * Flattened rows for the detail list, appended in the order detail, recommend, comment by
     * getShopDetail and passed to setRvAdapter as this same instance; no code here removes
     * entries.
     */
    private List<ShopDetailBean> mShopDetailList = new ArrayList<>();
    public int matchPosition = 3;
    /**
     * Starts at 3 and is overwritten by addShopRecommend only when match rows exist, as the list
     * size after those rows plus one.
     */
    public int commentPosition = 3;

    public int getCommentPosition() {
        return commentPosition;
    }

    @Override
    public void addCollect(String goods_id, String collect_type) {
        // The progress indicator is hidden only inside onNext, and only when the view is still
        // attached at that point.
        getView().showPro();
        GoodsBean goodsBean=new GoodsBean();
        goodsBean.setGoods_id(goods_id);
        // Sends the opposite state to the one passed in: "1" becomes "2", and any other value,
        // including null, becomes "1".
        if ("1".equals(collect_type)){
            goodsBean.setCollect_type("2");
        }else {
            goodsBean.setCollect_type("1");
        }
        Gson gson=new Gson();
        // The Gson instance is captured by the callback so the same instance that built the
        // request also parses the reply.
        new RxManager().setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").addCollect(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean), "CHANGEME"))).subscribe(new CallBackObserver<Result>() {

            @Override
            public void onNext(@NonNull Result result) {
                if(isViewAttached()){
                    // The anonymous TypeToken subclass keeps the full generic type, which Gson
                    // needs to fill the GoodsBean inside BaseBean instead of a plain map.
                    Type type = new TypeToken<BaseBean<GoodsBean>>(){}.getType();
                    BaseBean<GoodsBean> requestResult = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type);
                    getView().hidePro();
                    // The message check comes before the code check, so an account-error reply
                    // logs the user out whatever its code is.
                    if ("账号异常".equals(requestResult.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),requestResult.msg,Toast.LENGTH_SHORT).show();
                    }else if(requestResult.code==1){
                        GoodsBean goods=requestResult.getData();
                        // The second argument is true here and false when getShopDetail sets the
                        // initial state, which lets the view tell a user toggle from a page load.
                        getView().refCollect(goods.getCollect_type(),true);
                    }else {
                        Toast.makeText(getView(),requestResult.msg,Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    @Override
    public void getShopDetail(String goods_id){
        getView().showPro();
        GoodsBean goodsBean=new GoodsBean();
        goodsBean.setGoods_id(goods_id);
        Gson gson=new Gson();
        RxManager rxManager = new RxManager();
        LogUtils.d("ljc",gson.toJson(goodsBean));
        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean),"CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").getShopDetail(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean), "CHANGEME"))).subscribe(new CallBackObserver<Result>() {

            @Override
            public void onNext(@NonNull Result result) {
                if(isViewAttached()){
                    // The detail payload carries rotate images, goods, optional title, match and
                    // discuss lists, each consumed by a separate step below.
                    Type type = new TypeToken<BaseBean<MyShopDetailBean>>(){}.getType();
                    LogUtils.d("ljc",DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                    BaseBean<MyShopDetailBean> requestResult = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type);
                    getView().hidePro();
                    if ("账号异常".equals(requestResult.msg)){
                        LogUtils.d("ljc","111");
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),requestResult.msg,Toast.LENGTH_SHORT).show();
                    }else if(requestResult.code==1){
                        MyShopDetailBean myShopDetailBean=requestResult.getData();
                        getView().setBanner(myShopDetailBean.getRotate());
                        getView().setShopDetailGoods(myShopDetailBean.getGoods());
                        // The present-goods section is set only when the title list is non-null
                        // and non-empty.
                        if(myShopDetailBean.getTitle()!= null && myShopDetailBean.getTitle().size() != 0){
                            getView().setPresentGoods(myShopDetailBean);
                        }
                        // The order of these three calls fixes the row order in mShopDetailList,
                        // and commentPosition counts the detail rows because addShopDetail runs
                        // first.
                        addShopDetail(myShopDetailBean);
                        addShopRecommend(myShopDetailBean);
                        addShopComment(myShopDetailBean);
                        // Collect state and count come from the same goods object that
                        // addShopDetail read, after the list has been built.
                        getView().refCollect(myShopDetailBean.getGoods().getCollect_type(),false);
                        getView().setCollect(myShopDetailBean.getGoods().getGoods_collect_num());
                        // The adapter gets the list only after all three builders have appended
                        // their rows.
                        getView().setRvAdapter(mShopDetailList);
                    }else {
                        Toast.makeText(getView(),requestResult.msg,Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    /**
     * Adds a title row and then one Recommend row per pair of matches; with a null or empty match
     * list it adds nothing and leaves commentPosition as it was.
     */
    private void addShopRecommend(MyShopDetailBean myShopDetailBean){
        List<MatchDeatailListBean> matchList = myShopDetailBean.getMatch();
        if(matchList != null && matchList.size() != 0){
            ShopDetailBean recommendTitle = new ShopDetailBean(ShopDetailBean.ShopDetailType.Title);
            recommendTitle.setTitle("推荐搭配");
            mShopDetailList.add(recommendTitle);
            ShopDetailBean shopDetailBean = null;
            // two matches per row; a trailing odd match gets a row of its own
            for(int i = 0; i < matchList.size(); i++){
                // Even indexes start a new row holding the first match, and odd indexes fill the
                // second slot of the row started just before.
                if((i % 2) == 0){
                    shopDetailBean = new ShopDetailBean(ShopDetailBean.ShopDetailType.Recommend);
                    shopDetailBean.setMatchDetailBean1(matchList.get(i));
                    // For an odd count, the last match sits at an even index and its row would
                    // never reach an odd step, so it is added here with only one match.
                    if(i == matchList.size() - 1){
                        mShopDetailList.add(shopDetailBean);
                    }
                }else{
                    // An odd index always follows an even one, so shopDetailBean is already the
                    // row created one step earlier.
                    shopDetailBean.setMatchDetailBean2(matchList.get(i));
                    mShopDetailList.add(shopDetailBean);
                }
            }
            // Example: a detail title and content (2 rows), then 3 matches giving a title plus
            // rows {0,1} and {2}, leave size 5, so commentPosition becomes 6.
            commentPosition = mShopDetailList.size() + 1;
        }
    }

    /**
     * With a null or empty discuss list nothing is added, not even the title or the bottom row.
     */
    private void addShopComment(MyShopDetailBean myShopDetailBean){
        List<MyShopDetailBean.DiscussBean> discuss = myShopDetailBean.getDiscuss();
        if(discuss != null && discuss.size() != 0){
            ShopDetailBean commentTitle = new ShopDetailBean(ShopDetailBean.ShopDetailType.Title);
            commentTitle.setTitle("评论");
            mShopDetailList.add(commentTitle);
            for(MyShopDetailBean.DiscussBean discussBean : discuss){
                // Each comment row copies the user's name and head image plus the text, image and
                // add time from one discuss entry.
                ShopDetailBean commentBean = new ShopDetailBean(ShopDetailBean.ShopDetailType.Comment);
                commentBean.setName(discussBean.getUser().getUser_name());
                commentBean.setIcon(discussBean.getUser().getUser_head());
                commentBean.setCommentText(discussBean.getDiscuss_content());
                commentBean.setCommentImage(discussBean.getDiscuss_img());
                commentBean.setDiscuss_addtime(discussBean.getDiscuss_addtime());
                mShopDetailList.add(commentBean);
            }

            // The closing Bottom row carries the goods id and total discuss count, so the view can
            // act on all comments, not just those in this response.
            ShopDetailBean commentBanBottom = new ShopDetailBean(ShopDetailBean.ShopDetailType.Bottom);
            commentBanBottom.setGoods_id(myShopDetailBean.getGoods().getGoods_id());
            commentBanBottom.setDis_num(myShopDetailBean.getGoods().getGoods_discussnum());
            mShopDetailList.add(commentBanBottom);
        }
    }

    /**
     * Adds a title row and a content row holding the description and image size only when
     * goods_desc is neither null nor empty.
     */
    private void addShopDetail(MyShopDetailBean myShopDetailBean){
        if(!TextUtils.isEmpty(myShopDetailBean.getGoods().getGoods_desc())){
            ShopDetailBean shopTitle = new ShopDetailBean(ShopDetailBean.ShopDetailType.Title);
            shopTitle.setTitle("商品详情");
            mShopDetailList.add(shopTitle);
            ShopDetailBean shopContent = new ShopDetailBean(ShopDetailBean.ShopDetailType.Content);
            shopContent.setSize(myShopDetailBean.getGoods().getGoods_img_size());
            shopContent.setShopDesc(myShopDetailBean.getGoods().getGoods_desc());
            mShopDetailList.add(shopContent);
        }
    }

    /**
     * Requests the size options for a goods item; the type argument is not sent to the server but
     * handed back unchanged to setSizePlant.
     */
    @Override

    public void getShopSelect(String goods_id, String type) {
        getView().showPro();
        GoodsBean goodsBean=new GoodsBean();
        goodsBean.setGoods_id(goods_id);
        Gson gson=new Gson();
        RxManager rxManager = new RxManager();
        LogUtils.d("ljc",gson.toJson(goodsBean));
        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean),"CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").getShopSelect(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean), "CHANGEME"))).subscribe(new CallBackObserver<Result>() {

            @Override
            public void onNext(@NonNull Result result) {
                if(isViewAttached()){
                    Type type1 = new TypeToken<BaseBean<SizeBean>>(){}.getType();
                    LogUtils.d("ljc",DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                    BaseBean<SizeBean> requestResult = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type1);
                    getView().hidePro();
                    if ("账号异常".equals(requestResult.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),requestResult.msg,Toast.LENGTH_SHORT).show();
                    }else if(requestResult.code==1){
                        SizeBean sizeBean=requestResult.getData();
                        // Passing type through lets the view decide how the size panel is used
                        // after the reply arrives.
                        getView().setSizePlant(sizeBean,type);
                    }else {
                        Toast.makeText(getView(),requestResult.msg,Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    /**
     * Sends the goods id, size id and quantity as strings in one encrypted GoodsBean.
     */
    @Override
    public void addShopCart(String goods_id, String size_id, String goods_num) {
        getView().showPro();
        GoodsBean goodsBean=new GoodsBean();
        goodsBean.setGoods_id(goods_id);
        goodsBean.setSizeId(size_id);
        goodsBean.setNum(goods_num);
        Gson gson=new Gson();
        RxManager rxManager = new RxManager();
        LogUtils.d("ljc",gson.toJson(goodsBean));
        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean),"CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").addShopCart(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean), "CHANGEME"))).subscribe(new CallBackObserver<Result>() {

            @Override
            public void onNext(@NonNull Result result) {
                if(isViewAttached()){
                    // The reply data is parsed as a plain String, and only the code and message
                    // are used.
                    Type type = new TypeToken<BaseBean<String>>(){}.getType();
                    BaseBean<String> requestResult = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type);
                    getView().hidePro();
                    if ("账号异常".equals(requestResult.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),requestResult.msg,Toast.LENGTH_SHORT).show();
                    }else if(requestResult.code==1){
                        // On success the toast is shown before the view moves on to the cart.
                        Toast.makeText(getView(),"添加成功",Toast.LENGTH_SHORT).show();
                        getView().toShopCart();
                    }else {
                        Toast.makeText(getView(),requestResult.msg,Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }

    /**
     * Places an order from a size id and quantity alone; no goods id is set on the request bean.
     */
    @Override
    public void addShopOrder(String size_id, String goods_num) {
        getView().showPro();
        GoodsBean goodsBean=new GoodsBean();
        goodsBean.setSizeId(size_id);
        goodsBean.setNum(goods_num);
        Gson gson=new Gson();
        RxManager rxManager = new RxManager();
        LogUtils.d("ljc",gson.toJson(goodsBean));
        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean),"CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").addShopOrder(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean), "CHANGEME"))).subscribe(new CallBackObserver<Result>() {

            @Override
            public void onNext(@NonNull Result result) {
                if(isViewAttached()){
                    // The reply data is parsed as an AccountBean and handed to toShopOrder
                    // unchanged.
                    Type type = new TypeToken<BaseBean<AccountBean>>(){}.getType();
                    BaseBean<AccountBean> requestResult = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type);
                    getView().hidePro();
                    if ("账号异常".equals(requestResult.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),requestResult.msg,Toast.LENGTH_SHORT).show();
                    }else if(requestResult.code==1){
                        Toast.makeText(getView(),"添加成功",Toast.LENGTH_SHORT).show();
                        getView().toShopOrder(requestResult.getData());
                    }else {
                        Toast.makeText(getView(),requestResult.msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Unlike the other requests, this one shows and hides no progress indicator.
     */
    @Override
    public void getGoodShare(String goods_id) {
        GoodsBean goodsBean=new GoodsBean();
        goodsBean.setGoods_id(goods_id);
        Gson gson=new Gson();
        RxManager rxManager = new RxManager();
        LogUtils.d("ljc",gson.toJson(goodsBean));
        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean),"CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").getShareDetail(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(goodsBean), "CHANGEME"))).subscribe(new CallBackObserver<Result>() {

            @Override
            public void onNext(@NonNull Result result) {
                if(isViewAttached()){
                    LogUtils.d("ljc",DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                    // The share detail parsed here is sent whole to BottomShareActivity under the
                    // "goodShareDetail" key.
                    Type type1 = new TypeToken<BaseBean<GoodShareDetail>>(){}.getType();
                    BaseBean<GoodShareDetail> requestResult = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type1);

                    if ("账号异常".equals(requestResult.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),requestResult.msg,Toast.LENGTH_SHORT).show();
                    }else if(requestResult.code==1){
                        GoodShareDetail mDetail = requestResult.getData();
                        Intent intent = new Intent(getView(), BottomShareActivity.class);
                        intent.putExtra("goodShareDetail", mDetail);
                        getView().startActivity(intent);
                        // Passing 0 for both animations opens the share screen with no transition,
                        // after startActivity has been called.
                        getView().overridePendingTransition(0,0);
                    }else {
                        Toast.makeText(getView(),requestResult.msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Only price is sent to the server; size_id and goods_num are merely logged here and later
     * forwarded to PresentActivity or addShopOrder.
     */
    @Override
    public void getGoodHasPresent(String price, String size_id, String goods_num) {
        RequestPresentBean requestPresentBean=new RequestPresentBean();
        requestPresentBean.setPrice(price);
        Gson gson=new Gson();
        RxManager rxManager = new RxManager();
        LogUtils.d("ljc",gson.toJson(requestPresentBean));
        LogUtils.d("ljc",size_id+"---"+goods_num);
        LogUtils.d("ljc",DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestPresentBean),"CHANGEME"));
        rxManager.setDefaultObservable(RetrofitManager.createApi(ShopAPI.class, "http://search.example").getPresent(DesEcbCompatiblePhpUtil.encrypt(gson.toJson(requestPresentBean), "CHANGEME"))).subscribe(new CallBackObserver<Result>() {

            @Override
            public void onNext(@NonNull Result result) {
                if(isViewAttached()){
                    LogUtils.d("ljc",DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"));
                    Type type1 = new TypeToken<BaseBean<List<PresentBean>>>(){}.getType();
                    // The payload is a list of PresentBean, hence the nested generic type in the
                    // TypeToken.
                    BaseBean<List<PresentBean>> requestResult = gson.fromJson(DesEcbCompatiblePhpUtil.decrypt(result.getResult(), "CHANGEME"),type1);

                    if ("账号异常".equals(requestResult.msg)){
                        SharedPrefUtil.clear("user", "userBean");
                        ActivityUtils.startActivity(LoginActivity.class);
                        Toast.makeText(getView(),requestResult.msg,Toast.LENGTH_SHORT).show();
                    }else if(requestResult.code==1){
                        List<PresentBean> data = requestResult.getData();
                        for(int i=0;i<data.size();i++){
                            // Each present's first size becomes its preselected size, so every
                            // PresentBean must have at least one size entry or get(0) throws.
                            data.get(i).setMySizeBean( data.get(i).getSize().get(0));
                        }
                        Intent intent = new Intent(getView(), PresentActivity.class);
                        // The list is cast to Serializable so it can travel as an intent extra,
                        // together with the size id and quantity for the later order.
                        intent.putExtra("sizeBeanList", (Serializable) data);
                        intent.putExtra("size_id", size_id);
                        intent.putExtra("num", goods_num);
                        // ActivityUtils starts this intent, unlike getGoodShare, which calls
                        // startActivity on the view.
                        ActivityUtils.startActivity(intent);
                    }else {
                        // Any reply with a code other than 1 and no account-error message skips
                        // the present screen and places the order directly with the same size and
                        // quantity.
                        addShopOrder(size_id, goods_num);
                    }
                }
            }
        });
    }
}
