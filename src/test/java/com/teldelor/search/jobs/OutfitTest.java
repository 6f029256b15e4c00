/*
 * Robolectric tests of the outfits tab, outfit detail, my outfits and the outfit composer, run
 * against seeded outfits. outfitsTab starts HomeActivity and switches to the third tab. frames and
 * pull drive touch-driven and time-driven scrolling. pick, answerGallery and tapTags play the
 * child screens the composer starts for a result. Sign-in state is set directly in SharedPrefUtil,
 * so a test can switch between a plain user, a clerk and an unknown account mid-test.
 */
package com.teldelor.search.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.flyco.tablayout.CommonTabLayout;
import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.api.MatchAPI;
import com.teldelor.search.bean.AddMatchBean;
import com.teldelor.search.bean.MatchDetailBean;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.ui.activity.AddMatchActivity;
import com.teldelor.search.ui.activity.AddMatchSelectActivity;
import com.teldelor.search.ui.activity.AddMatchTagActivity;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.MatchDetailActivity;
import com.teldelor.search.ui.activity.MyMatchActivity;
import com.teldelor.search.ui.activity.ShopDetailActivity;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 19-21: the outfits tab and outfit detail, my outfits, adding an outfit. */
public class OutfitTest extends AppTest {

    /** The seed's clerk ("店员小林", user_auth 3), kept as LoginPresenter keeps a user. */
    private static void signInClerk() {
        // User id and user_auth are the only fields set, which is enough for the screens to treat
        // the stored user as signed in.
        UserBean user = new UserBean();
        user.setUser_id("1");
        user.setUser_auth("3");
        SharedPrefUtil.save("user", "userBean", user);
    }

    /** HomeActivity on the outfits tab, its first page shown. */
    private RecyclerView outfitsTab() {
        HomeActivity home = start(HomeActivity.class);
        CommonTabLayout tabs = home.findViewById(R.id.home_foot_tl);
        // Tabs are added after HomeActivity loads, so the count is polled before the third tab
        // view is clicked.
        waitUntil(() -> tabs.getTabCount() == 5);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        RecyclerView picker = home.findViewById(R.id.picker);
        // The first page only shows once the adapter is set and a card is bound.
        waitUntil(() -> picker.getAdapter() != null && picker.getChildCount() > 0);
        return picker;
    }

    /**
     * Fails with the row number when that position has no bound holder, for example when it is
     * scrolled out of view.
     */
    private static View card(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not shown", holder);
        return holder.itemView;
    }

    private static String likes(RecyclerView list, int position) {
        return text(card(list, position).findViewById(R.id.like_num));
    }

    /** Frames of 16 ms; the clock moves between them, so time-driven scrolls (the pull frame's) end. */
    private static void frames(int count) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < count; i++) {
            // The clock is moved 16 ms before each batch, so animations and scrolls that read
            // uptime make progress and finish.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // At most 50 tasks run per frame, which stops a task that reposts itself from looping
            // forever.
            for (int n = 0; n < 50 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
        }
    }

    /** A finger dragged down the pull-to-refresh frame and let go. */
    private static void pull(View frame) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 10. Twenty moves of 30 px each, one every 16 ms, bring it to y
        // 610 at 320 ms, and it lifts at 400 ms.
        float x = frame.getWidth() / 2f;
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 20; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 10 + i * 30, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, 610, 0));
        // 150 frames of 16 ms give 2.4 s of clock for the refresh animation and its reload to
        // settle.
        frames(150);
    }

    @Test
    public void outfitsTabShowsTheNewestFirstAndItsDetailTagsTheGoods() {
        RecyclerView picker = outfitsTab();
        // Three seeded outfits exist, and the first card has no likes.
        assertEquals(3, picker.getAdapter().getItemCount());
        assertEquals("0", likes(picker, 0));
        card(picker, 0).performClick();
        MatchDetailActivity detail = next(MatchDetailActivity.class);
        assertEquals("#约会##法式#周末约会的碎花裙", text(detail.findViewById(R.id.match_detail_desc)));
        // The price tag is found by text. Its parent is the clickable tag, clicked further on once
        // the goods list has loaded.
        View tag = withText(detail.findViewById(R.id.match_detail_tag), "¥399");
        assertNotNull(tag);
        waitUntil(() -> ((RecyclerView) detail.findViewById(R.id.match_detail_rv)).getChildCount() == 2);
        ((View) tag.getParent()).performClick();
        assertEquals("1", asked(ShopDetailActivity.class).getStringExtra("id"));
        detail.findViewById(R.id.title_left_icon).performClick();
        // 20 frames let the finish run through its pending looper work.
        frames(20);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aLikeCountsUpInTheTabAndDownInTheDetailAndBothFollowThroughTheBus() {
        signIn();
        RecyclerView picker = outfitsTab();
        card(picker, 0).findViewById(R.id.like_num_ll).performClick();
        // The count rises only after the like call answers.
        waitUntil(() -> "1".equals(likes(picker, 0)));
        card(picker, 0).performClick();
        MatchDetailActivity detail = next(MatchDetailActivity.class);
        assertEquals("the backend holds the like", "1", text(detail.findViewById(R.id.match_detail_like)));
        detail.findViewById(R.id.match_detail_like_ll).performClick();
        waitUntil(() -> "0".equals(text(detail.findViewById(R.id.match_detail_like))));
        // The unlike made in the detail shows on the tab's card without the tab reloading.
        assertEquals("0", likes(picker, 0));
    }

    @Test
    public void scrollingNearTheEndLoadsTheNextPageUntilAShortOneAndPullingReloadsTheFirst() {
        signInClerk();
        // An API client is built directly so outfits can be added outside the UI, encrypted the
        // same way the app encrypts its params.
        MatchAPI api = RetrofitManager.createApi(MatchAPI.class, "http://search.example");
        for (int i = 0; i < 10; i++) {
            api.addMyMatch(DesEcbCompatiblePhpUtil.encrypt("{\"match_desc\":\"第" + i + "套\",\"match_img\":\"eA==\"}", "CHANGEME")).blockingFirst();
        }
        RecyclerView picker = outfitsTab();
        // 3 seeded plus 10 added makes 13 outfits, and the first page holds 10 of them.
        assertEquals(10, picker.getAdapter().getItemCount());
        // Scrolling a step at a time toward position 8 reaches the end of the first page, which
        // loads the second page. That page holds 3 outfits, so the total becomes 13. A page
        // shorter than 10 ends further loading.
        for (int p = 1; p <= 8; p++) {
            picker.smoothScrollToPosition(p);
            frames(40);
        }
        waitUntil(() -> picker.getAdapter().getItemCount() == 13);
        pull((View) picker.getParent());
        // Pulling the list's parent frame reloads only the first page, so the count drops back to
        // 10.
        waitUntil(() -> picker.getAdapter().getItemCount() == 10);
    }

    @Test
    public void signedOutALikeOrTheAddButtonAsksForLoginAndAddingIsOnlyForClerks() {
        RecyclerView picker = outfitsTab();
        card(picker, 0).findViewById(R.id.like_num_ll).performClick();
        asked(LoginActivity.class);
        // The add button is found two levels above the list, in the tab's own layout.
        View add = ((View) picker.getParent().getParent()).findViewById(R.id.add_match);
        add.performClick();
        asked(LoginActivity.class);
        signIn();
        add.performClick();
        // A signed-in user without clerk rights only gets a toast. Only after signInClerk does the
        // button open the composer.
        assertEquals("暂未开放", toast());
        signInClerk();
        add.performClick();
        asked(AddMatchActivity.class);
    }

    @Test
    public void anUnknownAccountIsSignedOutWhenItLikes() {
        UserBean gone = new UserBean();
        gone.setUser_id("99");
        SharedPrefUtil.save("user", "userBean", gone);
        RecyclerView picker = outfitsTab();
        card(picker, 0).findViewById(R.id.like_num_ll).performClick();
        asked(LoginActivity.class);
        assertNull(SharedPrefUtil.getObject("user", "userBean", UserBean.class));
        // The refused like leaves the card's count unchanged.
        assertEquals("0", likes(picker, 0));
    }

    @Test
    public void myOutfitsTakeALikeAndLoseADeletedOneAlsoFromTheTab() {
        signInClerk();
        RecyclerView picker = outfitsTab();
        MyMatchActivity mine = start(MyMatchActivity.class);
        RecyclerView rows = mine.findViewById(R.id.my_match_rv);
        waitUntil(() -> rows.getChildCount() > 0);
        card(rows, 0).findViewById(R.id.my_match_ll).performClick();
        // A like on my first outfit shows on the row once the call answers.
        waitUntil(() -> "1".equals(text(card(rows, 0).findViewById(R.id.my_match_num))));
        rows.scrollToPosition(1);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);
        card(rows, 1).findViewById(R.id.del_my_match).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        // Deleting an outfit from my outfits also shrinks the tab's list from 3 to 2 without the
        // tab reloading.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && picker.getAdapter().getItemCount() == 2);
        // The old adapter is kept so the pull's reload can be recognised when it installs a new
        // one.
        RecyclerView.Adapter<?> before = rows.getAdapter();
        rows.scrollToPosition(0);
        settle();
        pull((View) rows.getParent());
        waitUntil(() -> rows.getAdapter() != before && rows.getChildCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        // After the reload, the like given earlier is still counted.
        assertEquals("the backend holds both", "1", text(card(rows, 0).findViewById(R.id.my_match_num)));
    }

    /** Taps a cell of the composer, picks that row in AddMatchSelectActivity and hands its answer back. */
    private void pick(Activity add, int cell, int row) {
        add.findViewById(cell).performClick();
        // Robolectric does not launch started activities, so the intent is read back and the
        // select screen is started by hand with it.
        Intent asked = shadowOf(add).getNextStartedActivityForResult().intent;
        AddMatchSelectActivity select = start(AddMatchSelectActivity.class, asked);
        RecyclerView grid = select.findViewById(R.id.add_match_select_rv);
        waitUntil(() -> grid.getChildCount() > row);
        card(grid, row).performClick();
        assertTrue(select.isFinishing());
        // The row's result is handed back to the composer as if the select screen had returned it.
        shadowOf(add).receiveResult(asked, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** Picks a photo in the gallery that TakePhoto opened. */
    private static void answerGallery(Activity screen) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "model.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 361×265 bitmap is compressed to a JPEG file in the cache folder, to act as
            // the chosen photo.
            Bitmap.createBitmap(361, 265, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The gallery answers RESULT_OK with the photo's file Uri as the data.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static void tapTags(Activity tag, String... names) {
        RecyclerView mine = tag.findViewById(R.id.add_match_my_tag);
        waitUntil(() -> mine.getChildCount() > 0);
        // Clicking the first chip of the chosen tags opens the tag pool.
        mine.getChildAt(0).findViewById(R.id.myTag).performClick();
        RecyclerView pool = tag.findViewById(R.id.add_match_pop);
        // The pool fills asynchronously, so the test waits until the first requested name can be
        // found.
        waitUntil(() -> withText(pool, names[0]) != null);
        for (String name : names) {
            withText(pool, name).performClick();
        }
        tag.findViewById(R.id.close_add_match_pop).performClick();
    }

    @Test
    public void aClerkComposesAnOutfitPublishesItAndThenFindsItAmongHisOutfits() throws Exception {
        signInClerk();
        RecyclerView picker = outfitsTab();
        ((View) picker.getParent().getParent()).findViewById(R.id.add_match).performClick();
        AddMatchActivity add = next(AddMatchActivity.class);
        // The composer's category list has 16 entries once loaded.
        waitUntil(() -> ((RecyclerView) add.findViewById(R.id.match_select_rv)).getAdapter().getItemCount() == 16);
        // Background cell picks row 2, and dress cell picks row 0. Without a background, saving is
        // refused, as the next test shows.
        pick(add, R.id.item_bg_ll, 2);
        pick(add, R.id.item_lianyiquan_ll, 0);
        add.findViewById(R.id.save_match).performClick();
        // Saving asks for the tag screen for a result, which the test starts by hand.
        Intent toTag = shadowOf(add).getNextStartedActivityForResult().intent;
        AddMatchTagActivity tag = start(AddMatchTagActivity.class, toTag);
        tapTags(tag, "通勤", "法式");
        ((EditText) tag.findViewById(R.id.address_detail)).setText("海边的周末");
        tag.findViewById(R.id.take_photo_iv).performClick();
        withText(tag.getWindow().getDecorView(), "相册").performClick();
        answerGallery(tag);
        tag.findViewById(R.id.add_match).performClick();
        waitUntil(tag::isFinishing);
        assertEquals("添加成功", toast());
        // The tag screen's result code is passed back with no intent, and that is enough for the
        // composer to finish too.
        shadowOf(add).receiveResult(toTag, shadowOf(tag).getResultCode(), null);
        assertTrue(add.isFinishing());

        // The new outfit shows up first, making 4.
        waitUntil(() -> picker.getAdapter().getItemCount() == 4);
        card(picker, 0).performClick();
        MatchDetailActivity detail = next(MatchDetailActivity.class);
        // AddMatchBean holds the base64 images that were sent. Decoding them must give the same
        // bytes the backend serves for the shown image addresses.
        AddMatchBean sent = AddMatchBean.getInstance();
        MatchDetailBean shown = (MatchDetailBean) detail.getIntent().getSerializableExtra("matchDetailBean");
        assertArrayEquals(Base64.getDecoder().decode(sent.getMatch_img()), served(shown.getMatch_img()));
        assertArrayEquals(Base64.getDecoder().decode(sent.getMatch_personimg()), served(detail.getIntent().getStringExtra("personImg")));
        // The tags come before the text, each wrapped in # marks, and not in the order they were
        // tapped.
        assertEquals("#法式##通勤#海边的周末", text(detail.findViewById(R.id.match_detail_desc)));
        assertNotNull(withText(detail.findViewById(R.id.match_detail_tag), "¥399"));
        RecyclerView rows = start(MyMatchActivity.class).findViewById(R.id.my_match_rv);
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
    }

    @Test
    public void composingNeedsABackgroundAndPublishingAPhotoADescriptionAndOneToSixTags() throws Exception {
        signInClerk();
        AddMatchActivity add = start(AddMatchActivity.class);
        waitUntil(() -> ((RecyclerView) add.findViewById(R.id.match_select_rv)).getAdapter().getItemCount() == 16);
        add.findViewById(R.id.save_match).performClick();
        assertEquals("请添加背景", toast());
        // A refused save starts no tag screen.
        assertNull(shadowOf(add).getNextStartedActivityForResult());

        // The tag screen is started on its own, so each of its checks is seen in turn.
        AddMatchTagActivity tag = start(AddMatchTagActivity.class);
        tag.findViewById(R.id.add_match).performClick();
        assertEquals("请添加模特实拍图", toast());
        tag.findViewById(R.id.take_photo_iv).performClick();
        withText(tag.getWindow().getDecorView(), "相册").performClick();
        answerGallery(tag);
        tag.findViewById(R.id.add_match).performClick();
        assertEquals("请添加描述", toast());
        ((EditText) tag.findViewById(R.id.address_detail)).setText("通勤");
        tag.findViewById(R.id.add_match).performClick();
        assertEquals("请选择标签", toast());
        tapTags(tag, "通勤", "约会", "度假", "极简", "法式", "复古", "休闲");
        // The seventh tag is refused with a toast, and six remain chosen.
        assertEquals("您最多只能选中六个标签", toast());
        RecyclerView mine = tag.findViewById(R.id.add_match_my_tag);
        assertEquals(6, mine.getAdapter().getItemCount());
        tapTags(tag, "通勤", "约会", "度假", "极简", "法式", "复古");
        // Tapping the same six again clears them, so the first chip is once more the add chip.
        waitUntil(() -> "添加标签".equals(text(mine.getChildAt(0).findViewById(R.id.myTag))));
    }

    @Test
    public void theSelectScreenListsBackgroundsOrTheGoodsOfTheTappedCategory() {
        signInClerk();
        AddMatchActivity add = start(AddMatchActivity.class);
        RecyclerView cates = add.findViewById(R.id.match_select_rv);
        waitUntil(() -> cates.getAdapter().getItemCount() == 16);
        add.findViewById(R.id.item_shipin_ll).performClick();
        // Opening the select screen from the accessory cell shows the single goods of that
        // category.
        AddMatchSelectActivity select = start(AddMatchSelectActivity.class, shadowOf(add).getNextStartedActivityForResult().intent);
        RecyclerView grid = select.findViewById(R.id.add_match_select_rv);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        select.findViewById(R.id.item_bg_ll).performClick();
        // The select screen's own top cells switch the grid: background shows 3, the half-skirt
        // cell shows 0, and the third category card shows 2.
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        select.findViewById(R.id.item_banqun_ll).performClick();
        waitUntil(() -> grid.getAdapter().getItemCount() == 0);
        RecyclerView top = select.findViewById(R.id.match_select_rv);
        card(top, 2).performClick();
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        card(grid, 1).performClick();
        // Picking the second of those goods returns its id as the goodId extra and finishes the
        // screen.
        assertEquals("2", shadowOf(select).getResultIntent().getStringExtra("goodId"));
    }
}
