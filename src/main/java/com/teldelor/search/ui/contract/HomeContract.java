/*
 * Declares the home view and its presenter; the view takes tab entries, a MessageType and an
 * UpdateAppBean, and all five presenter methods take no arguments.
 */
package com.teldelor.search.ui.contract;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.teldelor.search.bean.MessageType;
import com.teldelor.search.bean.UpdateAppBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.ArrayList;

public class HomeContract implements BaseContract {
    public interface IHome extends IBase{
        /**
         * Takes an ArrayList of the tab layout library's CustomTabEntity, not a plain List.
         */
        void setFootView(ArrayList<CustomTabEntity> list);
        void setMessage(MessageType messageType);
        void showUpdateDialog(UpdateAppBean bean);
    }
    public interface IHomePresenter extends IBasePresenter{
        void setFootDate();
        void getMessage();
        void getShopCartNum();
        void getLevel();
        void getUpdateVersion();
    }
}
