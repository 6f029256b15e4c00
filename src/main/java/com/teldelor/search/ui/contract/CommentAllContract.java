/*
 * Declares a view that takes a list of CommentDetailBean and a presenter that loads comments for
 * one goods id passed as a string.
 */
package com.teldelor.search.ui.contract;

import com.teldelor.search.bean.CommentDetailBean;
import com.teldelor.search.ui.base.BaseContract;

import java.util.List;

public class CommentAllContract implements BaseContract {
    public interface ICommentAll extends IBase{
        void setCommentList(List<CommentDetailBean> cmList);
    }
    public interface ICommentAllPresenter extends IBasePresenter{
        void getCommentList(String goodsId);
    }
}
