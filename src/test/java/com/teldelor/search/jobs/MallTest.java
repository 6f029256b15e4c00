/*
 * Exercises the mall tab's goods grid against the seeded backend goods. Each test picks filters in
 * the UI, then calls shows, which waits for the grid to hold the header plus the expected number
 * of goods and returns their names. mall must run first, because it opens the tab and sets the
 * shop and grid fields every helper reads. Filters build on one another: a brand picked in a
 * category is still applied after going back to all categories, and shape adds to the price bounds
 * until the screen panel is reset.
 */
package com.teldelor.search.jobs;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import static com.teldelor.search.jobs.HomeTest.card;
import static com.teldelor.search.jobs.HomeTest.count;
import static com.teldelor.search.jobs.HomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the mall tab (tab 1): category, brand, season, sort, price and shape filters. */
@Config(qualifiers = "h3000dp")
public class MallTest extends AppTest {
    /**
     * The grid's parent. It holds the pinned bar, the title and the pop-up filter lists, so
     * lookups outside the grid go through it.
     */
    private View shop;
    private RecyclerView grid;

    private void mall() {
        // Opens the second bottom tab (index 1) once all five tabs exist, then waits for the full
        // unfiltered set of ten goods.
        HomeActivity home = start(HomeActivity.class);
        CommonTabLayout tabs = home.findViewById(R.id.home_foot_tl);
        waitUntil(() -> tabs.getTabCount() == 5);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        grid = home.findViewById(R.id.shop_rv);
        shop = (View) grid.getParent();
        shows(10);
    }

    /** Waits for the grid (header plus goods) and gives its names. */
    private java.util.List<String> shows(int goods) {
        // The grid's first item is the filter header, so n goods means n + 1 items. settle lets
        // the rows bind before their names are read.
        waitUntil(() -> count(grid) == goods + 1);
        settle();
        return texts(grid, R.id.search_type);
    }

    /** Opens a filter of the bar (in the list's header, or the pinned one) and picks an entry. */
    private void pick(View bar, int filter, int list, String entry) {
        bar.findViewById(filter).performClick();
        settle();
        // Filter lists pop up outside the bar, so the entry is searched in the whole shop view.
        withText(shop.findViewById(list), entry).performClick();
    }

    private void halfSecond() {
        // Advances the main looper clock by 500 ms so delayed main-thread work after a category
        // change runs before the grid is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void categoryAndBrandNarrowTheGridAndAGoodsOpensItsDetail() {
        mall();
        RecyclerView categories = shop.findViewById(R.id.shop_header_rv);
        // The five seeded categories, in the order the header shows them.
        assertEquals(Arrays.asList("连衣裙", "上衣", "裤装", "外套", "配饰"), texts(categories, R.id.item_select_tv));
        withText(categories, "裤装").performClick();
        halfSecond();
        assertEquals(Arrays.asList("高腰阔腿裤", "直筒牛仔裤"), shows(2));
        // Picking a category puts its name in the title and shows the pinned filter bar.
        assertEquals("裤装", text(shop.findViewById(R.id.title_text)));

        View pinned = shop.findViewById(R.id.shop_select_bar_ll);
        assertEquals(View.VISIBLE, pinned.getVisibility());
        pick(pinned, R.id.brand_rl, R.id.brand_select_rv, "朴野");
        assertEquals(Arrays.asList("高腰阔腿裤"), shows(1));
        // The bar shows the picked brand in place of its label.
        assertEquals("朴野", text(pinned.findViewById(R.id.brand_text)));
        card(grid, "高腰阔腿裤").performClick();
        // The goods' id travels to the detail screen as a string extra; this goods has id 5.
        assertEquals("5", next(ShopDetailActivity.class).getIntent().getStringExtra("id"));

        shop.findViewById(R.id.title_left_icon).performClick(); // back to all categories, the brand kept
        halfSecond();
        // Leaving the category keeps the brand, so the three goods of that brand across all
        // categories remain.
        assertEquals(Arrays.asList("法式方领连衣裙", "高腰阔腿裤", "短款羽绒服"), shows(3));
    }

    @Test
    public void sortAndSeasonAfterASignInRefreshedTheTab() {
        mall();
        RxBus.get().send(1117); // what the login screen sends when it closes
        // The refresh after event 1117 reloads the unfiltered ten.
        shows(10);
        // The sort control is in the list header, which is a grid item, so it is looked up in the
        // grid.
        grid.findViewById(R.id.sort_rl).performClick();
        settle();
        assertEquals(Arrays.asList("默认", "最新上线", "价格升序", "价格降序"), texts(shop.findViewById(R.id.sort_shop_rv), R.id.item_brand_select));
        withText(shop.findViewById(R.id.sort_shop_rv), "价格升序").performClick();
        // Ascending price puts the cheapest three first, and all ten goods still show.
        assertEquals(Arrays.asList("纯棉圆领T恤", "珍珠耳环", "桑蚕丝丝巾"), shows(10).subList(0, 3));
        assertEquals("价格升序", text(grid.findViewById(R.id.sort_text)));
        pick(grid, R.id.season_rl, R.id.season_shop_rv, "秋");
        // The 秋 season leaves two goods, and the season label shows the pick.
        assertEquals(Arrays.asList("直筒牛仔裤", "高腰阔腿裤"), shows(2));
        assertEquals("秋", text(grid.findViewById(R.id.season_text)));
    }

    @Test
    public void screenPanelFiltersByPriceInYuanAndShapeUntilReset() {
        mall();
        grid.findViewById(R.id.screen_rl).performClick();
        settle();
        View panel = shop.findViewById(R.id.screen_text_rl);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The four shape tags offered by the panel.
        assertEquals(Arrays.asList("梨形", "苹果形", "沙漏形", "H形"), texts(panel.findViewById(R.id.screen_tfl), View.NO_ID));
        ((EditText) panel.findViewById(R.id.di_price)).setText("200");
        ((EditText) panel.findViewById(R.id.gao_price)).setText("300");
        panel.findViewById(R.id.screen_ok).performClick();
        // The bounds are typed in yuan, and 200 to 300 keeps two goods.
        assertEquals(Arrays.asList("真丝衬衫", "高腰阔腿裤"), shows(2));
        int brown = shop.getResources().getColor(R.color.colorBrown);
        // While a screen filter is active, the header's screen label turns brown.
        assertEquals(brown, ((TextView) grid.findViewById(R.id.screen_text)).getCurrentTextColor());

        grid.findViewById(R.id.screen_rl).performClick();
        settle();
        ((View) withText(panel, "梨形").getParent()).performClick(); // the tag around the text
        panel.findViewById(R.id.screen_ok).performClick();
        // Adding the pear shape to the 200–300 bounds leaves one of the two goods.
        assertEquals(Arrays.asList("高腰阔腿裤"), shows(1));

        grid.findViewById(R.id.screen_rl).performClick();
        settle();
        ((EditText) panel.findViewById(R.id.gao_price)).setText(""); // an emptied field is no bound, not the last one
        ((EditText) panel.findViewById(R.id.di_price)).setText("300");
        panel.findViewById(R.id.screen_ok).performClick();
        // With only a lower bound of 300, one goods remains.
        assertEquals(Arrays.asList("碎花雪纺连衣裙"), shows(1));

        grid.findViewById(R.id.screen_rl).performClick();
        settle();
        ((EditText) panel.findViewById(R.id.gao_price)).setText("3000000000"); // past int, also in cents
        panel.findViewById(R.id.screen_ok).performClick();
        // 3,000,000,000 is above 2,147,483,647, and so is 300,000,000,000. The grid must still
        // match the lower bound alone.
        assertEquals(Arrays.asList("碎花雪纺连衣裙"), shows(1));

        grid.findViewById(R.id.screen_rl).performClick();
        settle();
        // Reset empties both bounds, and confirming brings back all ten goods and hides the panel.
        panel.findViewById(R.id.screen_reset).performClick();
        assertEquals("", text(panel.findViewById(R.id.di_price)));
        panel.findViewById(R.id.screen_ok).performClick();
        assertEquals(10, shows(10).size());
        assertEquals(View.GONE, panel.getVisibility());
    }
}
