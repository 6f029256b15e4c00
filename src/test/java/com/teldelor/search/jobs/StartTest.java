/*
 * Tests HomeActivity. It covers launch with five bottom tabs, each switching a single visible
 * fragment, and a tab chosen from an intent extra or an RxBus event. It also checks the update
 * dialog when the installed version differs, and the right-hand drawer with the screens its
 * entries open. shown() reads which fragments in the content container are not hidden, and
 * updateDialog() picks out any non-progress dialog on screen. The lifecycle test drives the
 * activity through pause, stop and restart to check when a requested tab switch takes effect.
 */
package com.teldelor.search.jobs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;

import com.flyco.tablayout.CommonTabLayout;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.ui.activity.AdornmentsActivity;
import com.teldelor.search.ui.activity.DisplayActivity;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.ModelActivity;
import com.teldelor.search.ui.activity.ModelDetailActivity;
import com.teldelor.search.ui.fragment.BrandFragment;
import com.teldelor.search.ui.fragment.HomeFragment;
import com.teldelor.search.ui.fragment.MatchListFragment;
import com.teldelor.search.ui.fragment.MyFragment;
import com.teldelor.search.ui.fragment.ShopFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the start, HomeActivity from the launcher with its five tabs, and its drawer. */
public class StartTest extends AppTest {

    /**
     * Lists the classes of the fragments in fragment_content that are not hidden. The tab bar
     * hides fragments rather than removing them, so more than one would mean a switch went wrong.
     */
    private static List<Class<?>> shown(AppCompatActivity activity) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragment_content && !fragment.isHidden()) {
                shown.add(fragment.getClass());
            }
        }
        return shown;
    }

    /**
     * Returns the first dialog still showing that is not a ProgressDialog, so loading spinners
     * never count; returns null if there is none.
     */
    private static Dialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !(dialog instanceof ProgressDialog)) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void launcherOpensHomeWhoseFiveTabsSwitchTheirFragments() throws Exception {
        HomeActivity home = (HomeActivity) launch();
        CommonTabLayout tabs = home.findViewById(R.id.home_foot_tl);
        waitUntil(() -> tabs.getTabCount() == 5);
        // With matching versions no update dialog appears.
        assertNull("same version: no update dialog", updateDialog());
        Class<?>[] expected = {HomeFragment.class, ShopFragment.class, MatchListFragment.class, BrandFragment.class, MyFragment.class};
        assertEquals(HomeFragment.class, shown(home).get(0));
        // Clicking from the last tab back to the first makes every click a real switch. Starting
        // at index 0 would tap the tab already current.
        for (int i = expected.length - 1; i >= 0; i--) {
            ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            settle();
            // Exactly one fragment is visible after each switch.
            assertEquals(1, shown(home).size());
            assertEquals(expected[i], shown(home).get(0));
        }
    }

    @Test
    public void tabsPickedFromOutsideFollowTheBarAndWaitOutTheBackground() {
        // A launch intent with this "custom" extra, as a notification would send.
        Intent notice = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("custom", "3");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, notice).setup();
        HomeActivity home = controller.get();
        CommonTabLayout tabs = home.findViewById(R.id.home_foot_tl);
        waitUntil(() -> tabs.getTabCount() == 5);
        // The extra here opens ShopFragment, and the tab bar follows by selecting tab 1.
        assertEquals(ShopFragment.class, shown(home).get(0)); // a notification's tab, with its bar
        assertEquals(1, tabs.getCurrentTab());
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        // After the user picks home, a pause and resume must not apply the extra's tab again.
        controller.pause().resume(); // the notification's tab is taken once
        assertEquals(HomeFragment.class, shown(home).get(0));

        controller.pause().saveInstanceState(new Bundle()).stop(); // under the coupon screen, whose row asks for the shop
        // Event 1120 is sent while the activity is stopped with its state saved.
        RxBus.get().send(1120);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The switch to the shop tab takes effect once the activity is back in front.
        controller.restart().resume();
        assertEquals(ShopFragment.class, shown(home).get(0));
        assertEquals(1, tabs.getCurrentTab());

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        // The same event, sent just before the activity is destroyed. The test only needs the
        // later idle to pass without an exception.
        RxBus.get().send(1120);
        controller.pause().stop().destroy(); // closed before the switch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void updateDialogShowsWhenTheBackendVersionDiffers() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.teldelor.search").versionName = "0.9";
        launch();
        waitUntil(() -> updateDialog() != null);
    }

    @Test
    public void drawerOpensOnItsCodeAndItsEntriesOpenTheirScreens() throws Exception {
        HomeActivity home = (HomeActivity) launch();
        DrawerLayout drawer = home.findViewById(R.id.homeDrawerLayout);
        CommonTabLayout tabs = home.findViewById(R.id.home_foot_tl);
        waitUntil(() -> tabs.getTabCount() == 5);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        RxBus.get().send(HomeActivity.START_RIGHT);
        // Sixty 16 ms frames, about 960 ms; calling computeScroll each frame advances the drawer's
        // slide until it is fully open.
        for (int frame = 0; frame < 60; frame++) { // the frames that would draw the drawer's slide
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.END));

        home.findViewById(R.id.display_tv).performClick();
        next(DisplayActivity.class);
        home.findViewById(R.id.model_tv).performClick();
        next(ModelActivity.class);
        home.findViewById(R.id.adornment_tv).performClick();
        next(AdornmentsActivity.class);
        home.findViewById(R.id.intro_gs).performClick();
        ModelDetailActivity intro = next(ModelDetailActivity.class);
        // The company intro entry opens ModelDetailActivity with type "6".
        assertEquals("6", intro.getIntent().getStringExtra("type"));
    }
}
