/*
 * Screen for entering or editing a delivery address. initData fills the three-level province, city
 * and area picker data from the cached list, or asks the presenter to fetch it. When the launching
 * Intent carries an "address" extra, initData also copies that address into mAddAddressBean and
 * the form. Choosing in the picker dialog writes the three region ids into mAddAddressBean. The
 * confirm button validates the name, phone, detail and region, then calls the presenter's add or
 * update depending on whether an address was passed in. addSuc hands the saved address back to the
 * caller and closes.
 */
package com.teldelor.search.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.teldelor.search.R;
import com.teldelor.search.bean.AddAddressBean;
import com.teldelor.search.bean.AddressBean;
import com.teldelor.search.bean.AddressSelectBean;
import com.teldelor.search.bean.AreaBean;
import com.teldelor.search.bean.CityBean;
import com.teldelor.search.bean.JsonBean;
import com.teldelor.search.bean.PcaBean;
import com.teldelor.search.ui.base.BaseActivity;
import com.teldelor.search.ui.contract.AddAddressContract;
import com.teldelor.search.ui.presenter.AddAddressPresenter;
import com.teldelor.search.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * mPresenter, used below, is inherited from BaseActivity.
 */
public class AddAddressActivity extends BaseActivity<AddAddressActivity, AddAddressPresenter> implements AddAddressContract.IAddAddress {

    @BindView(R.id.address_city)
    RelativeLayout address_city;

    @BindView(R.id.add_address_tv)
    TextView add_address_tv;

    @BindView(R.id.add_address_ok)
    TextView add_address_ok;

    @BindView(R.id.add_address_name_et)
    EditText add_address_name_et;

    @BindView(R.id.add_address_phone)
    EditText add_address_phone;

    @BindView(R.id.address_detail)
    EditText address_detail;

    /**
     * Set only when the screen was opened with an "address" extra; non-null selects update on
     * confirm, null selects add.
     */
    private AddressBean addressBean;

    /**
     * Built once in initView; showPickerView reloads its data each time before showing it.
     */
    private OptionsPickerView pvOptions;
    /**
     * Wheel positions that showPickerView computes from the stored region ids before opening the
     * dialog.
     */
    private int options1Position = 0;
    private int options2Position = 0;
    private int options3Position = 0;
    /**
     * Parallel lists: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the areas of city c. All three must keep the same shape,
     * or the picker's index lookups go out of bounds.
     */
    private List<PcaBean> options1Items = new ArrayList<>();
    private List<List<CityBean>> options2Items = new ArrayList<>();
    private List<List<List<AreaBean>>> options3Items = new ArrayList<>();
    /**
     * Collects everything sent to the presenter: region ids from the picker or the passed address,
     * and the text fields at confirm time.
     */
    private AddAddressBean mAddAddressBean = new AddAddressBean();

    @Override
    protected void setControl() {
        // initView must run before any click can reach showPickerView, which uses pvOptions.
        initView();
        address_city.setOnClickListener(view -> {
            showPickerView();
        });

        add_address_ok.setOnClickListener(view -> {
             String receiverName = add_address_name_et.getText().toString();
             String phone = add_address_phone.getText().toString();
             String detail = address_detail.getText().toString();
             // Checks run in form order and stop at the first failure with a toast, so only one
             // message shows at a time.
             if (TextUtils.isEmpty(receiverName)){
                 Toast.makeText(AddAddressActivity.this,"请输入收货人姓名",Toast.LENGTH_SHORT).show();
                 return;
             }
             // Only the length is tested: a 10-digit entry is rejected, and exactly 11 characters
             // pass.
             if (TextUtils.isEmpty(phone)|| phone.length()!=11){
                 Toast.makeText(AddAddressActivity.this,"请输入正确手机号",Toast.LENGTH_SHORT).show();
                 return;
             }
             if (TextUtils.isEmpty(detail)){
                 Toast.makeText(AddAddressActivity.this,"请输入详细地址",Toast.LENGTH_SHORT).show();
                 return;
             }
             // A region is required; provinceid is filled either by the picker or from the address
             // being edited.
             if (TextUtils.isEmpty(mAddAddressBean.getProvinceid())){
                 Toast.makeText(AddAddressActivity.this,"请选择收货地址",Toast.LENGTH_SHORT).show();
                 return;
             }
             // The text fields are copied only after every check passes, and they replace the
             // values taken from a passed address.
             mAddAddressBean.setAddress_name(receiverName);
             mAddAddressBean.setAddress_phone(phone);
             mAddAddressBean.setAddress_desc(detail);
             // In edit mode the address_id copied in initData stays in the bean, so the update
             // names the same record.
             if (addressBean==null){
                 mPresenter.addAddress(mAddAddressBean);
             }else {
                 mPresenter.updateAddress(mAddAddressBean);
             }

        });
    }

    private void initView() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(options2).getPickerViewText()
                        + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                // Only the ids go into the bean; the joined names serve only as the label text.
                // Example: choices (2, 0, 5) read province 2, city 0 of that province, and area 5
                // of that city.
                mAddAddressBean.setProvinceid(options1Items.get(options1).getProvinceid());
                mAddAddressBean.setCityid(options2Items.get(options1).get(options2).getCityid());
                mAddAddressBean.setAreaid(options3Items.get(options1).get(options2).get(options3).getAreaid());
                // Turns the label black to show that a region has been chosen.
                add_address_tv.setTextColor(getResources().getColor(R.color.colorBlack));
                add_address_tv.setText(tx);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("所在地区")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setLineSpacingMultiplier(4)//设置两横线之间的间隔倍数
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(0xFFF4F4F4)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setLabels("", "", "")//设置选择的三级单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部是否可取消
                .isDialog(true)//是否显示为对话框样式
                .build();

    }

    @Override
    protected void initData() {
        setLeftIcon();
        setTitle("配送信息");
        // Loads picker data before the Intent is read; when nothing is cached, this only starts
        // the fetch and leaves the lists empty.
        initJsonData();
        Intent intent = getIntent();
        if (intent!=null){
             // getSerializableExtra returns the stored object and the cast narrows it; any other
             // type under "address" throws ClassCastException.
             addressBean = (AddressBean) intent.getSerializableExtra("address");
             if (addressBean!=null){
                 mAddAddressBean.setAddress_id(addressBean.getAddress_id());
                 mAddAddressBean.setAddress_desc(addressBean.getAddress_desc());
                 mAddAddressBean.setAddress_phone(addressBean.getAddress_phone());
                 mAddAddressBean.setAddress_name(addressBean.getAddress_name());
                 // Region ids come from the address_*id fields of the passed bean, so
                 // showPickerView can later preselect that region.
                 mAddAddressBean.setProvinceid(addressBean.getAddress_provinceid());
                 mAddAddressBean.setCityid(addressBean.getAddress_cityid());
                 mAddAddressBean.setAreaid(addressBean.getAddress_areaid());
                 add_address_name_et.setText(mAddAddressBean.getAddress_name());
                 add_address_phone.setText(mAddAddressBean.getAddress_phone());
                 address_detail.setText(mAddAddressBean.getAddress_desc());
                 // The names are joined with no separator, the same way the picker builds its
                 // label.
                 add_address_tv.setText(addressBean.getProvince()+addressBean.getCity()+addressBean.getArea());
                 add_address_tv.setTextColor(getResources().getColor(R.color.colorBlack));
             }
        }
    }

    private void showPickerView() {// 弹出选择器
        // Data is set again on every open, so lists filled after initView are shown.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        // With no region chosen yet, the wheels start at the first province, city and area.
        if (TextUtils.isEmpty(mAddAddressBean.getProvinceid())){
            pvOptions.setSelectOptions(0,0,0);
        }else {
            // Scans every province for the stored id, then each city and area under the matching
            // province. A match sets that wheel's index, and an id that is never found leaves the
            // index at its earlier value.
            for (int i = 0; i < options1Items.size(); i++) {
                if (mAddAddressBean.getProvinceid().equals(options1Items.get(i).getProvinceid())){
                    options1Position = i;
                    for (int j = 0; j < options2Items.get(i).size();j++){
                        if (mAddAddressBean.getCityid().equals(options2Items.get(i).get(j).getCityid())){
                            options2Position = j;
                        }
                        for (int k = 0; k < options3Items.get(i).get(j).size();k++){
                            if (mAddAddressBean.getAreaid().equals(options3Items.get(i).get(j).get(k).getAreaid())){
                                options3Position = k;
                            }
                        }
                    }
                }
            }
            pvOptions.setSelectOptions(options1Position,options2Position,options3Position);
        }
        pvOptions.show();

    }

    /**
     * Expands the cached province list into the parallel city and area lists that the picker
     * expects.
     */
    public void initJsonData() {//解析数据

        AddressSelectBean addressSelectBean = SharedPrefUtil.getObject("address", "addressBean",AddressSelectBean.class);
        if (addressSelectBean == null) { mPresenter.getPca(); return; }// 未缓存省市区时先取，取到后再调用本方法

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items= addressSelectBean.getPca();

        // Appends exactly one entry to options2Items and one to options3Items per province,
        // keeping index p aligned across all three lists.
        for (int i=0;i<options1Items.size();i++){//遍历省份
            List<CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<AreaBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c=0; c<options1Items.get(i).getCity().size();c++){//遍历该省份的所有城市
                cityList.add(options1Items.get(i).getCity().get(c));//添加城市
                List<AreaBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (options1Items.get(i).getCity().get(c).getArea()==null || options1Items.get(i).getCity().get(c).getArea().size()==0) {
                    // The placeholder is an empty AreaBean, so that city's area wheel shows one
                    // blank entry, and index 0 reads it back.
                    city_AreaList.add(new AreaBean());
                } else {
                    city_AreaList.addAll(options1Items.get(i).getCity().get(c).getArea());
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /*
             * 添加城市数据
             */
            options2Items.add(cityList);

            /*
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.optJSONObject(i);
                JsonBean entity = gson.fromJson(o.toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_add_address;
    }

    @Override
    protected AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    public void addSuc(AddressBean addressBean) {
        // The saved address goes back under "addressBean", a different key from the "address"
        // extra this screen reads.
        Intent intent = new Intent();
        intent.putExtra("addressBean",addressBean);
        // RESULT_OK with this Intent is what the launching screen receives once finish closes this
        // one.
        setResult(RESULT_OK,intent);
        finish();
    }
}
