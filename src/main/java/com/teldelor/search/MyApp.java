package com.teldelor.search;

import android.app.Application;
import android.content.Context;

import com.teldelor.mylibrary.utils.utilcode.util.Utils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

/**
 * The application: gives the code its Context and starts the libraries it relies on.
 */
public class MyApp extends Application {

    private static MyApp app;

    public static Context getContext() {
        // Null until onCreate has run.
        return app;
    }

    public static MyApp getApp() {
        return app;
    }

    public int getScreenWidth() {
        // Uses this app's resources, unlike ScreenUtils, which reads the system ones.
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code reached from the calls below already sees it.
        app = this;
        Utils.init(this);
        ZXingLibrary.initDisplayOpinion(this);
    }
}
