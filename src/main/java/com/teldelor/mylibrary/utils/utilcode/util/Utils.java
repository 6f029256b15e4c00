/*
 * Keeps the Application and an ordered list of live activities, fed by lifecycle callbacks that
 * init registers. This lets ActivityUtils find the top activity without a passed Context. init
 * must run before any getApp call or ACTIVITIES read, or they see null and an empty list.
 */
package com.teldelor.mylibrary.utils.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Holds the application and the started activities, so the utils can work without a Context being passed.
 */
public final class Utils {

    private static Application sApp;
    /**
     * Ordered with the oldest activity first and the most recently created or resumed one last;
     * package-private so that ActivityUtils can read it.
     */
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Removing and then calling addLast keeps each activity once and moves it to the
                // end.
                ACTIVITIES.remove(activity);
                ACTIVITIES.addLast(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // A resumed activity moves to the end, so it becomes the top activity.
                ACTIVITIES.remove(activity);
                ACTIVITIES.addLast(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Destroyed activities leave the list, so it holds only activities between create
                // and destroy.
                ACTIVITIES.remove(activity);
            }
        });
    }

    public static Application getApp() {
        return sApp;
    }
}
