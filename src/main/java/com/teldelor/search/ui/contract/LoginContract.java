package com.teldelor.search.ui.contract;

import com.teldelor.search.ui.base.BaseContract;

/**
 * Pairs the login screen with a presenter for password and code based login.
 */
public class LoginContract implements BaseContract {
    public interface ILogin extends IBase{
        /**
         * Called when login should continue to the recommender step; toFinish closes the screen.
         */
        void toRecommend();
        void toFinish();
    }
    public interface ILoginPresenter extends IBasePresenter{
        void requestCode(String phone);
        void toLogin(String phone, String code);
        /**
         * Logs in with an account and its password instead of a verification code.
         */
        void toAssistantLogin(String account,String password);
    }
}
