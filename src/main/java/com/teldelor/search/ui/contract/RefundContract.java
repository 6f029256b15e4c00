/*
 * Declares a refund view and its presenter; the presenter loads express companies, loads a refund
 * description by order id or uploads one with an express number and company, and the view also
 * offers back.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.ExpressCompanyBean;
import com.teldelor.search.bean.RefundBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class RefundContract implements BaseContract {
    public interface IRefund extends IBase{
        void setDataView(RefundBean bean);
        void setCompany(List<ExpressCompanyBean> companyBeans);
        void back();
    }
    public interface IRefundPresenter extends IBasePresenter{
        void getCompany();
        void uploadRefundDesc(String orderId,String expressNumber,String company);
        void getRefundDesc(String orderId);
    }
}
