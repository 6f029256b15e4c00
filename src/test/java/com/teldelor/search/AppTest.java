package com.teldelor.search;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import io.reactivex.Observable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend of stubs/, reset for every test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Every screen started through start(), so the teardown can close it.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() {
        // Reset for each test, so carts, addresses and orders never carry over between tests.
        Backend.start();
        Backend.reset();
    }

    /** Lets the calls in flight land, then closes the screens, so they leave the RxBus. */
    @After
    public void closeScreens() {
        // Settling first lets late answers land on live screens rather than destroyed ones.
        settle();
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /** Runs the main thread until the condition holds, while the backend answers on the IO threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Ten-second deadline. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The condition is checked only after posted main-thread work has run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // Gives the IO threads time. The main looper runs only when idled here.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the calls in flight come back. */
    protected static void settle() {
        // A fixed wait of about 15 × 20ms = 300ms, for calls no condition tracks. The last idle
        // runs what came in during the final sleep.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user "顾客小陈" of the backend's seed, signed in the way LoginPresenter keeps a user. */
    protected static void signIn() {
        UserBean user = new UserBean();
        user.setUser_id("2");
        user.setUser_phone("13800000001");
        SharedPrefUtil.save("user", "userBean", user);
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        T activity = controller.get();
        // Runs what the screen posted while coming up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Closes a started screen to its destroy, as back does. */
    protected void close(Activity screen) {
        // Iterates over a copy because the loop removes from the list.
        for (ActivityController<?> controller : new ArrayList<>(started)) {
            if (controller.get() == screen) {
                controller.pause().stop().destroy();
                started.remove(controller);
            }
        }
    }

    /** The launcher activity that the manifest names, started as the host starts it. */
    @SuppressWarnings("unchecked")
    protected Activity launch() throws ClassNotFoundException {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.teldelor.search");
        // The launch intent itself is passed, so the screen gets the action and categories the
        // host would give it.
        return start((Class<? extends Activity>) Class.forName(main.getComponent().getClassName()), main);
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The intent the app asks to start the screen with, once it asks (other screens passed over). */
    protected static Intent asked(Class<?> screen) {
        // One-slot array, so the lambda can keep the match.
        Intent[] found = {null};
        waitUntil(() -> {
            // Drains the started-intent queue. Starts of other classes are consumed and lost, and
            // the match ends the drain.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen the app asks to start next, once it asks, started. */
    protected <T extends Activity> T next(Class<T> screen) {
        return start(screen, asked(screen));
    }

    /** The app's shop API, as its presenters create it. */
    protected static ShopAPI shop() {
        // Same host as BuyBase.HOST.
        return RetrofitManager.createApi(ShopAPI.class, "http://search.example");
    }

    /** A param as the app sends it; ' stands for " to keep the JSON short. */
    protected static String param(String json) {
        // Values cannot contain an apostrophe, since every ' becomes a quote. The key must be the
        // same one call decrypts with.
        return DesEcbCompatiblePhpUtil.encrypt(json.replace('\'', '"'), "CHANGEME");
    }

    /** The decrypted answer {code, msg, data} of one of the app's API calls. */
    protected static JsonObject call(Observable<Result> call) {
        // Blocks the test thread until the first answer; an error answer throws here.
        return new JsonParser().parse(DesEcbCompatiblePhpUtil.decrypt(call.blockingFirst().getResult(), "CHANGEME")).getAsJsonObject();
    }

    /** The bytes the backend serves at a picture's address. */
    protected static byte[] served(String address) throws IOException {
        try (InputStream in = new URL(address).openStream()) {
            // readAllBytes needs Java 9 or later.
            return in.readAllBytes();
        }
    }

    /** A row of a list, laid out as on a tall screen. */
    protected static View row(RecyclerView list, int position) {
        // Waits until the adapter holds the row, since before that there is nothing to lay out.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // The list is laid out 1080px wide exactly and at most 5000px tall. Only rows within that
        // height get a holder to fetch below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the screen's loading dialog shows. */
    protected static boolean loading(Activity screen) {
        // Reads the screen's private field by reflection, so the field must keep the name mPro.
        ProgressDialog dialog = ReflectionHelpers.getField(screen, "mPro");
        return dialog != null && dialog.isShowing();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The first view under root whose text is the given one. */
    protected static View withText(View root, String text) {
        // Only shown views match, so hidden text is passed over. The search is depth-first in
        // child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no shown view under root has the text.
        return null;
    }
}
