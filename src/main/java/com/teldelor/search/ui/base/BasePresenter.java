package com.teldelor.search.ui.base;

/**
 * Holds the attached view; the base screens attach it on create and detach it on destroy.
 */
public abstract class BasePresenter<V> {
    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    /**
     * Null after detachView; check isViewAttached in callbacks that may arrive after the screen is
     * gone.
     */
    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
