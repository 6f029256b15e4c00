/*
 * Lists delivery addresses and routes the three row actions. The default check box and the delete
 * button go to the DelAddress listener, and edit opens AddAddressActivity for a result with the
 * address attached. The listener must be set through setDelAddress before any tap, because the
 * clicks call it without a null check.
 */
package com.teldelor.search.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.search.R;
import com.teldelor.search.bean.AddressBean;
import com.teldelor.search.ui.activity.AddAddressActivity;
import com.teldelor.search.ui.activity.AddressManagerActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 收货地址adapter: set default, edit and delete an address.
 */
public class AddressManagerAdapter extends CommonAdapter<AddressBean> {
    private DelAddress delAddress;

    public AddressManagerAdapter(Context context, int layoutId, List<AddressBean> datas) {
        super(context, layoutId, datas);
    }

    public void setDelAddress(DelAddress delAddress) {
        this.delAddress = delAddress;
    }

    @Override
    protected void convert(ViewHolder holder, AddressBean bean, int position) {
        holder.setText(R.id.item_address_name, bean.getAddress_name());
        holder.setText(R.id.item_address_phone, bean.getAddress_phone());
        // Province, city, area and detail are joined with no separator between them.
        holder.setText(R.id.item_address_desc, bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress_desc());
        CheckBox checkBox = holder.getView(R.id.item_address_default);
        // Only the value "1" marks the default address; any other value, or null, leaves the box
        // unchecked.
        checkBox.setChecked("1".equals(bean.getAddress_use()));
        checkBox.setOnClickListener(v -> delAddress.defaultAddress(bean.getAddress_id()));
        holder.getView(R.id.item_address_edit).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AddAddressActivity.class);
            intent.putExtra("address", bean);
            // mContext is cast to Activity, so the adapter must be built with an Activity context;
            // the result comes back to it under AddressManagerActivity.EDIT_CODE.
            ActivityUtils.startActivityForResult((Activity) mContext, intent, AddressManagerActivity.EDIT_CODE);
        });
        // the data index: the position given to convert counts the header row
        holder.getView(R.id.item_address_del).setOnClickListener(v -> delAddress.delAddress(bean.getAddress_id(), mDatas.indexOf(bean)));
    }

    public interface DelAddress {
        /**
         * position is the address's index in the adapter's data list, found with indexOf when the
         * row is tapped.
         */
        void delAddress(String address_id, int position);

        void defaultAddress(String address_id);
    }
}
