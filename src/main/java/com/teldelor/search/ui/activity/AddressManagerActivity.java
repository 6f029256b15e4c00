/*
 * Lists the user's delivery addresses under a header row with an add button, and returns the
 * tapped one to the caller. The presenter loads the list on every onResume and hands it back
 * through setListRv, so addresses added in AddAddressActivity show on return. Taps, deletes and
 * default changes go to the presenter. A choice comes back through chooseAddressPosition, which
 * ends the screen with RESULT_OK and the bean under the "address" extra.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.teldelor.search.R;
import com.teldelor.search.bean.AddressBean;
import com.teldelor.search.ui.adapter.AddressManagerAdapter;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.AddressManagerContract;
import com.teldelor.search.ui.presenter.AddressManagerPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BaseActivity<AddressManagerActivity, AddressManagerPresenter>
        implements AddressManagerContract.IAddressManager {
    @BindView(R.id.address_manager_rv)
    RecyclerView address_manager_rv;
    /**
     * Shared with the adapter; changed only in place so the adapter keeps seeing it.
     */
    private List<AddressBean> mAddressList = new ArrayList<>();
    AddressManagerAdapter addressManagerAdapter;
    private View headView;
    /**
     * This wrapper, not the inner adapter, is attached to the RecyclerView, so refreshes go
     * through it.
     */
    HeaderAndFooterWrapper headerAndFooterWrapper;
    public static final int EDIT_CODE=9999;

    @Override
    protected int initContentView() {
        return R.layout.acticity_address_manager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setControl() {

       setTitle("选择收货地址");
       setLeftIcon();
          // Inflated without a parent and added as the wrapper's only header, which takes position
          // 0.
          headView = LayoutInflater.from(this).inflate(R.layout.layout_head_address_manager, null);
          TextView add_address= headView.findViewById(R.id.add_address);
          add_address.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), AddAddressActivity.class)));
        addressManagerAdapter=new AddressManagerAdapter(this, R.layout.item_address_manager, mAddressList);
        addressManagerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            // Tapping the first address gives position 1, which maps to index 0.
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
              // position includes the header view
              mPresenter.chooseAddress(mAddressList.get(position-1).getAddress_id(),mAddressList.get(position-1));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Delete and set-default actions from each row pass the address id to the presenter;
        // delete also passes the adapter's position.
        addressManagerAdapter.setDelAddress(new AddressManagerAdapter.DelAddress() {
            @Override
            public void delAddress(String address_id,int position) {
              mPresenter.delAddress(address_id,position);
            }

            @Override
            public void defaultAddress(String address_id) {
                mPresenter.defaultAddress(address_id);

            }
        });
        address_manager_rv.setLayoutManager(new LinearLayoutManager(this));
        headerAndFooterWrapper = new HeaderAndFooterWrapper(addressManagerAdapter);
        headerAndFooterWrapper.addHeaderView(headView);
        address_manager_rv.setAdapter(headerAndFooterWrapper);

    }


    @Override
    protected AddressManagerPresenter createPresenter() {
        return new AddressManagerPresenter();
    }

    /**
     * Replaces the whole list each time, so repeated loads from onResume do not duplicate rows.
     */
    @Override
    public void setListRv(List<AddressBean> addressBean) {
        mAddressList.clear();
        mAddressList.addAll(addressBean);
        headerAndFooterWrapper.notifyDataSetChanged();
    }


    @Override
    public void chooseAddressPosition(AddressBean addressBean) {
        Intent intent=new Intent();
        intent.putExtra("address",addressBean);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getAddressList();
    }

    /**
     * Expects an index into mAddressList, without the header offset.
     */
    public void delPosition(int currentPosition) {
        mAddressList.remove(currentPosition);
        headerAndFooterWrapper.notifyDataSetChanged();
    }
}
