/*
 * Builds the home screen. A header view holds a banner and a horizontal brand strip, and it is
 * wrapped above a multi-type list of HomeBean rows. The presenter fetches the data and answers
 * through setBanner, setHomeList, setHomeHeadRv, setGift and getSuc. The "gift" flag of the stored
 * UserBean controls the red-packet icon and the award dialog. setRvHead must run before any list
 * or banner arrives, because the header view and its children are created there.
 */
package com.teldelor.search.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.mylibrary.utils.utilcode.util.SizeUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.Gift;
import com.teldelor.search.bean.GoodsBean;
import com.teldelor.search.bean.HomeBannerBean;
import com.teldelor.search.bean.HomeBean;
import com.teldelor.search.bean.HomeListBean;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.ui.activity.BindPhoneActivity;
import com.teldelor.search.ui.activity.CouponActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.OperationActivity;
import com.teldelor.search.ui.activity.SearchActivity;
import com.teldelor.search.ui.activity.ShopCartActivity;
import com.teldelor.search.ui.adapter.HomeBottomDelegate;
import com.teldelor.search.ui.adapter.HomeContentDelegate;
import com.teldelor.search.ui.adapter.HomeHeadRvAdapter;
import com.teldelor.search.ui.adapter.HomeTitleDelegate;
import com.teldelor.search.ui.base.BaseFragment;
import com.teldelor.search.ui.contract.HomeFragmentContract;
import com.teldelor.search.ui.presenter.HomeFragmentPresenter;
import com.teldelor.search.utils.SharedPrefUtil;
import com.teldelor.search.utils.banner.BannerGlideImageLoader;
import com.teldelor.search.widget.dialog.AwardDialog;
import com.teldelor.search.widget.layout.AdvertiseLinearLayoutManager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

// 首页
public class HomeFragment extends BaseFragment<HomeFragment, HomeFragmentPresenter> implements HomeFragmentContract.IHomeFragment {
    //  --- RecyclerView的设置
    private View headView;
    /**
     * Found inside headView, not bound by Butter Knife, so they exist only after setRvHead has
     * run.
     */
    private Banner home_banner;
    /**
     * Created on the first setRvAdapter call. Later list loads and setHomeBean only notify it.
     */
    private HeaderAndFooterWrapper headerAndFooterWrapper;
    private List<String> mHomeBannerList = new ArrayList<>();
    /**
     * The adapter holds this exact list, so it is refilled in place rather than replaced.
     */
    private List<HomeBean> mHomeBeanList = new ArrayList<>();
    private RecyclerView home_head_rv;
    private MultiItemTypeAdapter<HomeBean> multiItemTypeAdapter;

    @BindView(R.id.home_rv)
    RecyclerView home_rv;
    @BindView(R.id.big_red)
    ImageView big_red;
    @BindView(R.id.search_rl)
    RelativeLayout search_rl;
    @BindView(R.id.home_shop_cart)
    ImageView home_shop_cart;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Both requests are sent together; their results come back through the view callbacks
        // setBanner and setHomeList.
        mPresenter.getBanner();
        mPresenter.getHomeList("");
        UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
        // No stored user shows the icon. Otherwise it is hidden only when gift is "1", the value
        // getSuc writes; any other value, null included, keeps it visible.
        if (userBean==null){
            big_red.setVisibility(View.VISIBLE);
        }else{
            LogUtils.d("ljc1",userBean.getGift());
            if ("1".equals(userBean.getGift())){
                big_red.setVisibility(View.GONE);
            }else{
                big_red.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs the base setup first, then the same loading and icon check as initData().
        initData();
    }

    @Override
    public void reFresh() {
        // Reloads the banner and list only; the red-packet icon state is not checked again here.
        mPresenter.getBanner();
        mPresenter.getHomeList("");
    }

    @Override
    protected void setControl() {
        // The header must exist before setBanner, setHomeHeadRv or setRvAdapter use headView,
        // home_banner or home_head_rv.
        setRvHead();
        setPullHead();
        setLayoutResourceId();
        // 搜索框
        search_rl.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            getActivity().startActivity(intent);
        });
        // Without a stored user this goes to login. Otherwise it asks for the gift, and the result
        // opens the dialog in setGift.
        big_red.setOnClickListener(view->{
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            if (userBean==null){
                ActivityUtils.startActivity(LoginActivity.class);
            }else{
                mPresenter.getGift();
            }
        });

        // 购物车
        home_shop_cart.setOnClickListener(view-> {
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            if (userBean==null){
                ActivityUtils.startActivity(LoginActivity.class);
            }else{
                ActivityUtils.startActivity(ShopCartActivity.class);
            }

        });
    }

    //设置主rv 的adapter
    private void setRvAdapter(List<HomeBean> list) {
        // Refills the shared list in place so that an existing adapter sees the new rows after a
        // notify.
        mHomeBeanList.clear();
        mHomeBeanList.addAll(list);

        // The first call builds the chain: delegates, then the wrapper with the header, then the
        // layout manager. Later calls only notify the wrapper, which wraps the same list.
        if (multiItemTypeAdapter == null) {
            multiItemTypeAdapter = new MultiItemTypeAdapter<>(getActivity(), mHomeBeanList);

            HomeTitleDelegate titleDelegate = new HomeTitleDelegate(getActivity());
            // A title tap smoothly scrolls home_rv to the position that the title delegate
            // reports.
            titleDelegate.setOnTitleClick(position -> home_rv.smoothScrollToPosition(position));

            multiItemTypeAdapter.addItemViewDelegate(titleDelegate);
            multiItemTypeAdapter.addItemViewDelegate(new HomeContentDelegate(getActivity()));
            multiItemTypeAdapter.addItemViewDelegate(new HomeBottomDelegate());

            headerAndFooterWrapper = new HeaderAndFooterWrapper<>(multiItemTypeAdapter);
            headerAndFooterWrapper.addHeaderView(headView);

            home_rv.setLayoutManager(new AdvertiseLinearLayoutManager(getActivity(), 0));
            home_rv.setAdapter(headerAndFooterWrapper);

        } else {
            headerAndFooterWrapper.notifyDataSetChanged();
        }

    }

    // 添加头部 banner rv
    private void setRvHead() {
        // Inflated once, with no parent. The wrapper adds it as the header on the first list load.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_home_banner, null);
        home_banner = headView.findViewById(R.id.home_banner);
        home_head_rv = headView.findViewById(R.id.home_head_rv);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_head_rv.setLayoutManager(layoutManager);
    }

    @Override
    protected HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter();
    }


    @Override
    public void setBanner(List<HomeBannerBean> homeBannerBeans) {
        // URLs are added in the same order as homeBannerBeans, so a click at banner position 1
        // sends homeBannerBeans.get(1).getRotate_id() as "rotate_id".
        mHomeBannerList.clear();
        for (HomeBannerBean bannerBean : homeBannerBeans) {
            mHomeBannerList.add(bannerBean.getRotate_img());
        }

        home_banner.setBannerStyle(1);
        home_banner.setImageLoader(new BannerGlideImageLoader());
        home_banner.setImages(mHomeBannerList);

        home_banner.setBannerAnimation(Transformer.Default);
        home_banner.isAutoPlay(true);
        // The 20 dp bottom offset is converted to pixels for the current screen density; pages
        // auto-play every 5000 ms.
        home_banner.setViewPageBottom(SizeUtils.dp2px(20));
        home_banner.setDelayTime(5000);
        home_banner.setIndicatorGravity(6);
        home_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ActivityUtils.startActivity(new Intent(getActivity(), OperationActivity.class).putExtra("rotate_id", homeBannerBeans.get(position).getRotate_id()));
            }
        });
        home_banner.start();
    }

    @Override
    public void setHomeList(List<HomeBean> homeBeanList) {
        setRvAdapter(homeBeanList);
    }

    @Override
    public void setHomeHeadRv(List<HomeListBean.BrandsBean> brandsBeanList) {
        HomeHeadRvAdapter adapter = new HomeHeadRvAdapter(getActivity(), R.layout.item_head_home_banner, brandsBeanList);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Works as a single-choice toggle. With A checked, tapping B unchecks A, checks B
                // and reloads the list filtered by B's brand_id. Tapping the already checked A
                // unchecks it and reloads the unfiltered list with "".
                for (int i = 0; i < brandsBeanList.size(); i++) {
                    if (position == i) {
                        if (brandsBeanList.get(i).isCheck()) {
                            brandsBeanList.get(i).setCheck(false);
                            mPresenter.getHomeList("");
                        } else {
                            brandsBeanList.get(i).setCheck(true);
                            mPresenter.getHomeList(brandsBeanList.get(position).getBrand_id());
                        }
                    } else {
                        brandsBeanList.get(i).setCheck(false);
                    }
                }
                // Redraws every brand item so that the changed check flags show.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        home_head_rv.setAdapter(adapter);
    }

    /**
     * Kept in a field so that getSuc can close the dialog that setGift opened.
     */
    private AwardDialog awardDialog;

    @Override
    public void setGift(Gift gift) {

        UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);

        // When gift is "3", the button closes the dialog and opens BindPhoneActivity. Any other
        // value calls getAllGift, whose success arrives in getSuc. With no stored user, neither
        // text nor click is set before showing.
        awardDialog = new AwardDialog(getActivity(), R.style.dialog).builder(gift);

        if (userBean!=null) {
            if ("3".equals(userBean.getGift())) {
                awardDialog.setShowText("绑定手机号");
                awardDialog.setGetCouponClick(() -> {
                    awardDialog.dismiss();
                    ActivityUtils.startActivity(BindPhoneActivity.class);
                });
            } else {
                awardDialog.setShowText("立即领取");
                awardDialog.setGetCouponClick(() -> {
                    mPresenter.getAllGift();
                });
            }
        }
        awardDialog.show();
    }

    @Override
    public void getSuc() {
        // Marks the stored user's gift as "1" so the next initData keeps the icon hidden. It then
        // hides the icon now, closes the dialog and opens CouponActivity.
        UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
        if (userBean!=null){
            userBean.setGift("1");
        }
        SharedPrefUtil.save("user", "userBean", userBean);
        big_red.setVisibility(View.GONE);
        awardDialog.dismiss();
        ActivityUtils.startActivity(CouponActivity.class);
    }

    /**
     * Updates the collect state of each goods item matching goodsId in either slot of every row,
     * then redraws the list. goodsId must not be null, and a list must already have loaded so that
     * the wrapper exists.
     */
    public void setHomeBean(String goodsId, String collect_type, String collect_num) {
        for (HomeBean homeBean : mHomeBeanList
        ) {
            GoodsBean goodsBean1 = homeBean.getGoodsBean1();
            GoodsBean goodsBean2 = homeBean.getGoodsBean2();

            if (goodsBean1 != null && goodsId.equals(goodsBean1.getGoods_id())) {
                goodsBean1.setCollect_type(collect_type);
                goodsBean1.setGoods_collect_num(collect_num);
            }

            if (goodsBean2 != null && goodsId.equals(goodsBean2.getGoods_id())) {
                goodsBean2.setCollect_type(collect_type);
                goodsBean2.setGoods_collect_num(collect_num);
            }


        }
        headerAndFooterWrapper.notifyDataSetChanged();
    }

    @Override
    protected int setLayoutResourceId() {
        // Layout that must contain home_rv, big_red, search_rl and home_shop_cart for the binding
        // to succeed.
        return R.layout.ft_home;
    }


}
