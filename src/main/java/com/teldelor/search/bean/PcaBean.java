/*
 * Top level of the three-level picker. A province holds CityBean rows, and each city holds
 * AreaBean rows. The province name is the wheel text.
 */
package com.teldelor.search.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

// Province of the address picker.
public class PcaBean implements IPickerViewData, Serializable {
    private String provinceid;
    private String province;
    private List<CityBean> city;

    public String getProvinceid() {
        return provinceid;
    }

    public List<CityBean> getCity() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return province;
    }
}
