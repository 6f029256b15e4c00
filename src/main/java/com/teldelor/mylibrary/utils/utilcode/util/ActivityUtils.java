/*
 * Finds the newest non-finishing activity in the list that Utils keeps and starts screens from it.
 * With no such activity, it starts from the application context with FLAG_ACTIVITY_NEW_TASK, which
 * a non-activity context needs. Utils.init must have run first, or getApp returns null.
 */
package com.teldelor.mylibrary.utils.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts screens from the top activity, or from the application in a new task when there is none.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static Activity getTopActivity() {
        // Walks from the end, because Utils appends the most recently created or resumed activity
        // last.
        for (int i = Utils.ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity activity = Utils.ACTIVITIES.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Context context = getTopActivity() != null ? getTopActivity() : Utils.getApp();
        startActivity(new Intent(context, clz));
    }

    public static void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
