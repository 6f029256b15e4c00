package com.teldelor.search.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

// Area of the address picker; new AreaBean() is the blank row of a city without areas.
public class AreaBean implements IPickerViewData, Serializable {
    /**
     * Null on the blank row.
     */
    private String areaid;
    private String area;

    public String getAreaid() {
        return areaid;
    }

    @Override
    public String getPickerViewText() {
        // A blank row shows as empty text instead of "null".
        return area == null ? "" : area;
    }
}
