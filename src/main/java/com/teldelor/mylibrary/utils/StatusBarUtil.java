/*
 * Colours the status bar or makes it see-through on Lollipop and later, and does nothing on older
 * releases. setColor paints an opaque, darkened colour. The translucent and transparent variants
 * let the layout draw under the bar with a black tint of the given alpha, and the ImageView
 * variants also push a view down by the status bar height. OFFSET remembers which views were
 * already pushed; it is weak-keyed, so it does not keep views alive.
 */
package com.teldelor.mylibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Status bar colour and see-through modes; views that go under a see-through bar are moved down by its height.
 */
public final class StatusBarUtil {

    /**
     * Alpha of the black bar tint in the translucent modes, on a scale of 0 to 255.
     */
    private static final int DEFAULT_ALPHA = 112;
    private static final Set<View> OFFSET = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private StatusBarUtil() {
    }

    /** The bar in the colour, darkened by statusBarAlpha (0 to 255). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Each channel is scaled by 1 - alpha/255. Alpha 0 keeps the colour, 255 gives black, and
        // alpha 51 turns a channel of 200 into 160.
        float a = 1 - statusBarAlpha / 255f;
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * a), (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }

    public static void setTranslucent(Activity activity) {
        seeThrough(activity, DEFAULT_ALPHA);
    }

    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        seeThrough(activity, DEFAULT_ALPHA);
        offset(activity, needOffsetView);
    }

    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        seeThrough(activity, 0);
        offset(activity, needOffsetView);
    }

    private static void seeThrough(Activity activity, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content lie under the status bar, which is why views may need the
        // offset.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Alpha 0 gives a fully transparent bar, as in the fragment variant, and 112 gives the
        // default tint.
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    private static void offset(Activity activity, View view) {
        // OFFSET.add is false for a view already shifted, so repeated calls move it down only
        // once.
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !OFFSET.add(view)) {
            return;
        }
        // If the platform's status_bar_height dimension is not found, height stays 0 and the
        // margin is unchanged.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        // Views whose layout params carry no margins are left where they are.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.topMargin += height;
            view.setLayoutParams(lp);
        }
    }
}
