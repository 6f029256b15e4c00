/*
 * City row of the three-level picker. Its name is the wheel text and its area list feeds the next
 * wheel.
 */
package com.teldelor.search.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

// City of the address picker.
public class CityBean implements IPickerViewData, Serializable {
    private String cityid;
    private String city;
    private List<AreaBean> area;

    public String getCityid() {
        return cityid;
    }

    public List<AreaBean> getArea() {
        return area;
    }

    @Override
    public String getPickerViewText() {
        // Returns null when city is absent, whereas AreaBean falls back to an empty string.
        return city;
    }
}
