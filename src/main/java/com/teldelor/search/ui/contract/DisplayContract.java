/*
 * Declares a view that takes a DisplayBean list through setBrandDisplay and a presenter whose
 * getBrandList takes no arguments.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.DisplayBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class DisplayContract implements BaseContract {
    public interface IDisplay extends IBase{
        void setBrandDisplay(List<DisplayBean> brandList);
    }
    public interface IDisplayPresenter extends IBasePresenter{
        void getBrandList();
    }
}
