/*
 * Gives every request Observable the same pair of schedulers. The result is a new Observable, and
 * the one passed in is left unchanged.
 */
package com.teldelor.search.net.manager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxManager {

    // 请求在 IO 线程执行，结果回到主线程
    public <T> Observable<T> setDefaultObservable(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
