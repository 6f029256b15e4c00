/*
 * Robolectric tests of the home screen's brand tab and the screens it leads to: brand pages, the
 * display list with its photo zoom overlay, body-type models, accessories, and the company intro
 * page. The detail helper pulls screens the app asks to start from the application's
 * started-activity queue, launches them by hand, and returns them once the backend's data has
 * filled them. frames moves the main looper's clock forward in 16ms steps so that animations can
 * finish.
 */
package com.teldelor.search.jobs;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flyco.tablayout.CommonTabLayout;
import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.ui.activity.AdornmentsActivity;
import com.teldelor.search.ui.activity.DisplayActivity;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.ModelActivity;
import com.teldelor.search.ui.activity.ModelDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: the brand tab and the screens of its drawer. */
public class BrandTest extends AppTest {

    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each step moves the main looper's clock forward 16ms, about one frame at 60 fps, and
            // runs whatever falls due, so 30 steps cover 480ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static String title(ModelDetailActivity page) {
        return text(page.findViewById(R.id.title_text));
    }

    /** ModelDetailActivity as the app asked for it, once it shows its title. */
    private ModelDetailActivity detail() {
        Intent asked;
        // Intents for other screens are skipped. The assertion fails if the queue runs out before
        // a ModelDetailActivity intent turns up.
        do {
            asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no ModelDetailActivity started", asked);
        } while (asked.getComponent() == null || !ModelDetailActivity.class.getName().equals(asked.getComponent().getClassName()));
        ModelDetailActivity page = start(ModelDetailActivity.class, asked);
        // The title is filled from the backend's answer, so the helper waits until it is no longer
        // empty.
        waitUntil(() -> !title(page).isEmpty());
        return page;
    }

    @Test
    public void brandRowsOpenTheirBrandsPicturePageAndTheSearchIconOpensTheDrawer() {
        HomeActivity home = start(HomeActivity.class);
        CommonTabLayout tabs = home.findViewById(R.id.home_foot_tl);
        waitUntil(() -> tabs.getTabCount() == 5);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        RecyclerView rows = home.findViewById(R.id.brand_rv);
        // Scrolling to position 3 makes the list create a view holder for it on a later layout
        // pass, which the wait below polls for.
        rows.scrollToPosition(3);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(3) != null);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        ModelDetailActivity page = detail();
        assertEquals("简屿", title(page));
        ImageView picture = page.findViewById(R.id.model_iv);
        waitUntil(() -> picture.getDrawable() != null);
        // The picture is sized to the full screen width.
        assertEquals(page.getResources().getDisplayMetrics().widthPixels, picture.getLayoutParams().width);

        home.findViewById(R.id.home_brand_search).performClick();
        DrawerLayout drawer = home.findViewById(R.id.homeDrawerLayout);
        // Sixty 16ms frames come to about 960ms. computeScroll is called after each frame to step
        // the drawer's settling slide.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.END));
    }

    @Test
    public void displaysAreListedByYearAndATappedPhotoZoomsUntilTappedOrBack() {
        DisplayActivity display = start(DisplayActivity.class);
        RecyclerView rows = display.findViewById(R.id.display_rv);
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("2019", text(rows.getChildAt(0).findViewById(R.id.item_display_title)));
        assertEquals("春夏新品发布", text(rows.getChildAt(1).findViewById(R.id.item_display_name)));
        View overlay = display.findViewById(R.id.parent);
        rows.getChildAt(1).findViewById(R.id.item_display_iv).performClick();
        // The overlay shows straight after the tap, before any frames run.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        frames(30);
        display.findViewById(R.id.img).performClick();
        frames(30);
        assertEquals(View.GONE, overlay.getVisibility());
        rows.getChildAt(2).findViewById(R.id.item_display_iv).performClick();
        // The first back closes an open overlay and keeps the screen open; only the second back,
        // with no overlay showing, finishes the screen.
        display.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frames(30);
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(!display.isFinishing());
        display.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(display.isFinishing());
    }

    @Test
    public void bodyTypeModelsOpenTheWomensAndTheMensPagesWhileAccessoriesAreNotOpenYet() {
        ModelActivity models = start(ModelActivity.class);
        models.findViewById(R.id.model_iv6).performClick();
        // Each call to detail takes the matching intent off the queue, so the two taps are checked
        // in order.
        assertEquals("娇小型", title(detail()));
        models.findViewById(R.id.model_iv7).performClick();
        assertEquals("梯形", title(detail()));
        AdornmentsActivity adornments = start(AdornmentsActivity.class);
        assertEquals("潮款饰品", text(adornments.findViewById(R.id.title_text)));
        assertNotNull(withText(adornments.getWindow().getDecorView(), "暂未开放"));
    }

    @Test
    public void theCompanyIntroShowsItsPageAndAPageTypeWithoutPicturesSaysSo() {
        // The same intent is reused for both pages, with only the type changed: type 6 shows the
        // intro, while type 2 answers with a toast saying there are no pictures.
        Intent intro = new Intent(RuntimeEnvironment.getApplication(), ModelDetailActivity.class).putExtra("type", "6").putExtra("position", 0);
        ModelDetailActivity page = start(ModelDetailActivity.class, intro);
        waitUntil(() -> "公司简介".equals(title(page)));
        start(ModelDetailActivity.class, new Intent(intro).putExtra("type", "2"));
        waitUntil(() -> "暂无图片".equals(toast()));
    }
}
