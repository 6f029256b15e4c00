/*
 * Shows a fixed list of brand rows with one title row in a RecyclerView, and routes taps to other
 * screens. setControl builds a five-item BrandBean list and hands it to a MultiItemTypeAdapter
 * with a brand delegate and a title delegate. A tap on a brand row opens ModelDetailActivity with
 * an index that skips the title row. The cart icon checks for a stored UserBean, and the search
 * icon only posts an event on RxBus.
 */
package com.teldelor.search.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.BrandBean;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.ModelDetailActivity;
import com.teldelor.search.ui.activity.ShopCartActivity;
import com.teldelor.search.ui.adapter.BrandBrandDelegate;
import com.teldelor.search.ui.adapter.BrandTitleDelegate;
import com.teldelor.search.ui.base.BaseFragment;
import com.teldelor.search.ui.contract.BrandContract;
import com.teldelor.search.ui.presenter.BrandPresenter;
import com.teldelor.search.utils.SharedPrefUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

//品牌
public class BrandFragment extends BaseFragment<BrandFragment,BrandPresenter> implements BrandContract.IBrand {

    /**
     * Filled from the inflated layout by BrandFragment_ViewBinding and set back to null by its
     * unbind, so these views can be used only between those two calls.
     */
    @BindView(R.id.brand_rv)
    RecyclerView brand_rv;
    @BindView(R.id.home_brand_search)
    ImageView home_brand_search;
    @BindView(R.id.home_shop_cart)
    ImageView home_shop_cart;

    private MultiItemTypeAdapter multiItemTypeAdapter;
    /**
     * The adapter is given this same list, so the order of its items decides which delegate draws
     * each position.
     */
    private List<BrandBean> mBrandList = new ArrayList<>();
    /**
     * Creates the fragment with an empty arguments Bundle and no parameters.
     */
    public  static  BrandFragment newInstance() {
        Bundle args = new Bundle();
        BrandFragment fragment = new BrandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setControl() {
        setPullHead();
        // 购物车
        home_shop_cart.setOnClickListener(view->{
            // A UserBean saved under file "user", key "userBean" counts as logged in; if it is
            // null, LoginActivity opens instead of the cart.
            UserBean userBean = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
            if (userBean==null){
                ActivityUtils.startActivity(LoginActivity.class);
            }else{
                ActivityUtils.startActivity(ShopCartActivity.class);
            }

        });

        // Fixed order: brands at positions 0, 1, 3 and 4, and a title at 2. The click switch below
        // depends on this order.
        mBrandList.add(new BrandBean(BrandBean.BrandType.Brand));
        mBrandList.add(new BrandBean(BrandBean.BrandType.Brand));
        mBrandList.add(new BrandBean(BrandBean.BrandType.Title));
        mBrandList.add(new BrandBean(BrandBean.BrandType.Brand));
        mBrandList.add(new BrandBean(BrandBean.BrandType.Brand));

        brand_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        multiItemTypeAdapter = new MultiItemTypeAdapter<>(getActivity(), mBrandList);

        BrandBrandDelegate brandBrandDelegate = new BrandBrandDelegate();
        // MultiItemTypeAdapter asks each added delegate which items it draws, so both delegates
        // must be added before the adapter is set on brand_rv.
        multiItemTypeAdapter.addItemViewDelegate(brandBrandDelegate);
        brandBrandDelegate.setOnBrandClick(new BrandBrandDelegate.OnBrandClick() {
            @Override
            public void onBrandClick(int position) {
                Intent intent = new Intent(getActivity(), ModelDetailActivity.class);

                // Turns the adapter position into a brand index that skips the title row: 0→0,
                // 1→1, 3→2, 4→3, each sent with type "1". Any other position, including the title
                // at 2, starts nothing.
                switch (position){
                    case 0:
                        intent.putExtra("type","1");
                        intent.putExtra("position",0);
                        ActivityUtils.startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra("type","1");
                        intent.putExtra("position",1);
                        ActivityUtils.startActivity(intent);
                        break;
                    case 3:
                        intent.putExtra("type","1");
                        intent.putExtra("position",2);
                        ActivityUtils.startActivity(intent);
                        break;
                    case 4:
                        intent.putExtra("type","1");
                        intent.putExtra("position",3);
                        ActivityUtils.startActivity(intent);
                        break;
                        default:
                }
            }

        });
        multiItemTypeAdapter.addItemViewDelegate(new BrandTitleDelegate());
        brand_rv.setAdapter(multiItemTypeAdapter);


        // The search icon only posts HomeActivity.START_RIGHT on RxBus; it does not open a search screen
        // from here.
        home_brand_search.setOnClickListener(v -> RxBus.get().send(HomeActivity.START_RIGHT));
    }

    /**
     * Gives BaseFragment a new BrandPresenter each time it is called.
     */
    @Override
    protected BrandPresenter createPresenter() {
        return new BrandPresenter();
    }

    @Override
    protected int setLayoutResourceId() {
        // Layout that must contain brand_rv, home_brand_search and home_shop_cart for the binding
        // to succeed.
        return R.layout.ft_brand;
    }
}
