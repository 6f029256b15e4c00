package com.teldelor.search.bean;

import com.contrarywind.interfaces.IPickerViewData;

// Row of logisticscompany, shown in the picker by name.
public class ExpressCompanyBean implements IPickerViewData {
    private String company_name;

    @Override
    public String getPickerViewText() {
        // Returned as it is, so a null name reaches the picker as null.
        return company_name;
    }
}
