/*
 * Checks the favourites grid. Goods are favourited through the shop API, then CollectActivity is
 * started and its card names are read in layout order. A long press marks a card for delete by
 * changing its label. The next tap on another card only clears the mark; a tap on the marked card
 * deletes it. The screen is reopened after each delete to confirm what the backend kept.
 */
package com.teldelor.search.jobs;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.ui.activity.CollectActivity;
import com.teldelor.search.ui.activity.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.teldelor.search.jobs.HomeTest.card;
import static com.teldelor.search.jobs.HomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: favourites (CollectActivity, from the profile tab): the list, opening and deleting. */
public class CollectTest extends AppTest {

    /**
     * Replaced on every favourites() call, so card() searches the latest screen.
     */
    private RecyclerView grid;

    private List<String> favourites(int n) {
        grid = start(CollectActivity.class).findViewById(R.id.collect_rv);
        waitUntil(() -> grid.getAdapter().getItemCount() == n);
        // Rows are counted before they are drawn, so one frame passes before the names are read.
        frame();
        return texts(grid, R.id.search_type);
    }

    /** Calls in flight, then one frame: the list's scroll listener redraws it after each layout. */
    private static void frame() {
        settle();
        // 16 ms is about one frame at 60 Hz, long enough for the scroll listener's redraw to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    @Test
    public void favouritesListNewestFirstOpenAGoodsAndALongPressMarksItForDelete() {
        signIn();
        for (String id : new String[]{"1", "7"}) {
            call(shop().addCollect(param("{'goods_id':'" + id + "','collect_type':'1'}")));
        }
        // Goods 1 and then 7 are favourited, so the list starts with goods 7, the newest.
        assertEquals(Arrays.asList("双面羊绒大衣", "碎花雪纺连衣裙"), favourites(2));
        card(grid, "碎花雪纺连衣裙").performClick();
        assertEquals("1", next(ShopDetailActivity.class).getIntent().getStringExtra("id"));

        card(grid, "双面羊绒大衣").performLongClick();
        frame();
        assertEquals("删除", text(card(grid, "双面羊绒大衣").findViewById(R.id.search_recommend)));
        // While a card is marked, no screen starts and the label goes back to its normal text.
        card(grid, "碎花雪纺连衣裙").performClick(); // a tap elsewhere only clears the mark
        frame();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("折扣", text(card(grid, "双面羊绒大衣").findViewById(R.id.search_recommend)));

        card(grid, "双面羊绒大衣").performLongClick();
        frame();
        // A tap on the marked card deletes it. The list drops to one row, and reopening shows only
        // the other goods; the same steps then empty the list.
        card(grid, "双面羊绒大衣").performClick();
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("碎花雪纺连衣裙"), favourites(1));
        card(grid, "碎花雪纺连衣裙").performLongClick();
        frame();
        card(grid, "碎花雪纺连衣裙").performClick();
        waitUntil(() -> grid.getAdapter().getItemCount() == 0);
        assertEquals(Collections.emptyList(), favourites(0));
    }
}
