/*
 * Declares a profile view, which takes a UserBean, a nickname or one of four argument-free state
 * calls, and a presenter that loads details, sets the login type or changes the nickname.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.UserBean;
import com.teldelor.search.ui.base.BaseContract;

public class MyContract implements BaseContract {
    public interface IMy extends IBase{
        void setUserInfo(UserBean userBean);
        void setUserLoginUnBindPhone();
        void setLogin();
        void setAssistant();
        void setUserLoginBindPhone();
        void setNickName(String name);
    }
    public interface IMyPresenter extends IBasePresenter{
        void getMemberDetail();
        void setLoginType();
        void changeNickName(String name);
    }
}
