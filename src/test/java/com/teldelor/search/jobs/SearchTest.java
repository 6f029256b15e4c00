/*
 * Tests the search screen: hot tags loaded from the server, typed words, the saved search history,
 * and the result grid with its collect hearts. Each search opens SearchDetailActivity, whose
 * title, count label and goods names results() checks. The history persists across restarts of
 * SearchActivity, and a heart needs a signed-in user, so tapping one without a sign-in opens
 * LoginActivity. Collect counts are kept by the server and show again on a fresh search.
 */
package com.teldelor.search.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.SearchActivity;
import com.teldelor.search.ui.activity.SearchDetailActivity;
import com.teldelor.search.ui.activity.ShopDetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.teldelor.search.jobs.HomeTest.card;
import static com.teldelor.search.jobs.HomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: search: hot tags, typed words and history, results with their collect hearts. */
@Config(qualifiers = "h3000dp")
public class SearchTest extends AppTest {

    private SearchActivity search() {
        // The screen is treated as ready once the four hot tags have loaded into the flow layout.
        SearchActivity search = start(SearchActivity.class);
        TagFlowLayout tags = search.findViewById(R.id.search_tfl);
        waitUntil(() -> tags.getChildCount() == 4);
        return search;
    }

    private static void type(SearchActivity search, String word) {
        EditText box = search.findViewById(R.id.brand_shop_search_et);
        box.setText(word);
        // Fires the keyboard's search action, the same path as pressing search on the IME.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The results screen the search opened, with its goods names. */
    private SearchDetailActivity results(String key, String... names) {
        // The results screen is started asynchronously, so this waits until it is queued; peeking
        // does not consume it, and next() does.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SearchDetailActivity detail = next(SearchDetailActivity.class);
        settle();
        assertEquals(key, text(detail.findViewById(R.id.search_title)));
        // The count label is the number of names plus "件": two names give "2件".
        assertEquals(names.length + "件", text(detail.findViewById(R.id.search_num)));
        // Names are compared in grid order.
        assertEquals(Arrays.asList(names), texts(detail.findViewById(R.id.common_rv), R.id.search_type));
        return detail;
    }

    private static List<String> history(SearchActivity search) {
        // Lets pending list updates run before the history rows are read.
        settle();
        return texts(search.findViewById(R.id.search_rv), R.id.search_text_tv);
    }

    @Test
    public void hotTagsAndTypedWordsOpenTheirResultsAndStayInTheHistory() {
        SearchActivity search = search();
        // The hint carries a hot word from the server.
        assertEquals("大家正在搜：连衣裙", ((EditText) search.findViewById(R.id.brand_shop_search_et)).getHint().toString());
        type(search, "");
        waitUntil(() -> "请输入搜索内容".equals(toast()));
        // An empty search raises a toast and starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        withText(search.findViewById(R.id.search_tfl), "连衣裙").performClick();
        SearchDetailActivity detail = results("连衣裙", "碎花雪纺连衣裙", "法式方领连衣裙");
        card(detail.findViewById(R.id.common_rv), "法式方领连衣裙").performClick();
        // Each card opens ShopDetailActivity with its goods id; this one carries "2".
        assertEquals("2", next(ShopDetailActivity.class).getIntent().getStringExtra("id"));
        type(search, "大衣");
        results("大衣", "双面羊绒大衣");
        // The newest search comes first: 大衣 above 连衣裙.
        assertEquals(Arrays.asList("大衣", "连衣裙"), history(search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.history_search).getVisibility());

        // A fresh SearchActivity still lists the earlier words.
        search = search(); // the history is kept
        withText(search.findViewById(R.id.search_rv), "连衣裙").performClick();
        results("连衣裙", "碎花雪纺连衣裙", "法式方领连衣裙");
        // Re-running a search from its history row neither duplicates it nor moves it: the order
        // stays 大衣, 连衣裙.
        assertEquals(Arrays.asList("大衣", "连衣裙"), history(search));
        ((View) withText(search.findViewById(R.id.search_rv), "大衣").getParent()).findViewById(R.id.search_his_del).performClick();
        // The row's delete icon removes only that word.
        assertEquals(Collections.singletonList("连衣裙"), history(search));
        withText(search.findViewById(R.id.search_rv), "清空历史记录").performClick();
        assertEquals(Collections.emptyList(), history(search));
        // Clearing empties the list and hides the history header. The next assertion checks the
        // clear is also saved across a restart.
        assertEquals(View.GONE, search.findViewById(R.id.history_search).getVisibility());
        assertEquals(Collections.emptyList(), history(search()));
    }

    private static String likes(RecyclerView grid) {
        // Reads the collect count on the 真丝衬衫 card of the given grid.
        return text(card(grid, "真丝衬衫").findViewById(R.id.search_like_num));
    }

    private RecyclerView shirts(SearchActivity search) {
        type(search, "衬衫");
        // Searching 衬衫 yields that single goods.
        return results("衬衫", "真丝衬衫").findViewById(R.id.common_rv);
    }

    @Test
    public void aResultsHeartCollectsForASignedInUserAndTheCountIsKept() {
        SearchActivity search = search();
        RecyclerView grid = shirts(search);
        View heart = card(grid, "真丝衬衫").findViewById(R.id.search_like_iv_ll);
        heart.performClick();
        // Without a signed-in user the heart only opens LoginActivity.
        next(LoginActivity.class);

        signIn();
        heart.performClick();
        // After signing in, the same heart collects and the count rises from 0 to 1.
        waitUntil(() -> "1".equals(likes(grid)));
        RecyclerView again = shirts(search);
        // A new search shows the count the server kept.
        assertEquals("1", likes(again));
        card(again, "真丝衬衫").findViewById(R.id.search_like_iv_ll).performClick();
        // A second tap uncollects, and the next search confirms 0.
        waitUntil(() -> "0".equals(likes(again)));
        assertEquals("0", likes(shirts(search)));
    }
}
