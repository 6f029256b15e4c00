package com.teldelor.search.ui.base;

/**
 * Marker types shared by every screen contract.
 */
public interface BaseContract {
    /**
     * Empty markers; they add no methods to the types that extend them.
     */
    interface IBase {
    }

    interface IBasePresenter {
    }
}
