/*
 * Base RxJava observer that leaves only onNext to subclasses. Subscription and completion are
 * ignored. On any error, the exception text is logged under the tag "net", the loading indicator
 * is hidden if the top activity is a BaseActivity, and a network-error toast is shown.
 */
package com.teldelor.search.net.callback;

import android.app.Activity;
import android.widget.Toast;

import com.teldelor.mylibrary.utils.utilcode.util.ActivityUtils;
import com.teldelor.mylibrary.utils.utilcode.util.LogUtils;
import com.teldelor.search.MyApp;
import com.teldelor.search.ui.base.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CallBackObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    // 调用方只写 onNext：请求失败时收起加载框并提示
    @Override
    public void onError(Throwable e) {
        LogUtils.d("net", e.toString());
        Activity top = ActivityUtils.getTopActivity();
        // Only a BaseActivity offers hidePro; any other kind of top activity, or none, is left as
        // it is.
        if (top instanceof BaseActivity) ((BaseActivity) top).hidePro();
        // The application context is used so the toast does not depend on the top activity still
        // being there.
        Toast.makeText(MyApp.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
