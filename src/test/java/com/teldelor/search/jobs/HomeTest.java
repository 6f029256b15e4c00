/*
 * Tests the home feed on tab 0 and provides static view helpers (texts, card, count) that other
 * tests import. home() starts HomeActivity, waits for the feed's 10 items and settles the other
 * calls. The tests cover the brand strip filter and its toggle back, likes shown on both the feed
 * and the mall grid, the banner opening its news screen, and the red packet dialog for signed-out,
 * signed-in and phone-less users.
 */
package com.teldelor.search.jobs;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.ui.activity.BindPhoneActivity;
import com.teldelor.search.ui.activity.CouponActivity;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.OperationActivity;
import com.teldelor.search.ui.activity.ShopDetailActivity;
import com.teldelor.search.utils.SharedPrefUtil;
import com.teldelor.search.widget.dialog.AwardDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job 4: the home feed (tab 0): banner, brand strip, feed and the red packet. */
@Config(qualifiers = "h3000dp") // tall enough to lay out every row
public class HomeTest extends AppTest {

    /** The texts of the shown views with this id under root, in layout order. */
    static List<String> texts(View root, int id) {
        // Visits a view before its children, so the texts come out in layout order. Views that are
        // not shown, or that are not TextViews, add nothing.
        List<String> l = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView && root.isShown()) l.add(text(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            l.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return l;
    }

    /** The goods card that shows this name. */
    static View card(View root, String name) {
        // The name's parent is the card, so callers find the card's price, like and label views
        // through it.
        return (View) withText(root, name).getParent();
    }

    static int count(RecyclerView rv) {
        // Returns -1 while no adapter is set, so a wait for a count never meets a null adapter and
        // never mistakes it for an empty list.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private HomeActivity home() {
        HomeActivity home = start(HomeActivity.class);
        RecyclerView feed = home.findViewById(R.id.home_rv);
        waitUntil(() -> count(feed) == 10); // banner header, 3 hot titles, 6 rows of up to two goods
        settle();
        return home;
    }

    private static AwardDialog award() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AwardDialog && d.isShowing() ? (AwardDialog) d : null;
    }

    @Test
    public void feedShowsTheHotGoodsAndABrandTapFiltersItUntilTappedAgain() {
        HomeActivity home = home();
        RecyclerView feed = home.findViewById(R.id.home_rv);
        List<String> all = texts(feed, R.id.search_type);
        // The 10 names come from the six rows.
        assertEquals(10, all.size());
        assertEquals(Arrays.asList("碎花雪纺连衣裙", "真丝衬衫"), all.subList(0, 2));
        View first = card(feed, "碎花雪纺连衣裙");
        assertEquals("¥399", text(first.findViewById(R.id.real_price)));
        assertEquals("¥599", text(first.findViewById(R.id.original_price)));

        RecyclerView brands = home.findViewById(R.id.home_head_rv);
        assertEquals(Arrays.asList("素岚", "朴野", "简屿"), texts(brands, R.id.item_select_tv));
        withText(brands, "朴野").performClick();
        // Tapping a brand filters the feed down to 4 items holding 3 goods and colours that brand
        // brown. Tapping it again restores all 10 items and black.
        waitUntil(() -> count(feed) == 4);
        settle();
        assertEquals(Arrays.asList("法式方领连衣裙", "高腰阔腿裤", "短款羽绒服"), texts(feed, R.id.search_type));
        assertEquals(home.getResources().getColor(R.color.colorBrown), ((TextView) withText(brands, "朴野")).getCurrentTextColor());
        withText(brands, "朴野").performClick();
        waitUntil(() -> count(feed) == 10);
        settle();
        assertEquals(home.getResources().getColor(R.color.colorBlack), ((TextView) withText(brands, "朴野")).getCurrentTextColor());

        card(feed, "真丝衬衫").performClick();
        assertEquals("3", next(ShopDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aHeartOnTheFeedShowsInTheMallAndOneInTheMallShowsOnTheFeed() {
        signIn();
        HomeActivity home = home();
        RecyclerView feed = home.findViewById(R.id.home_rv);
        RecyclerView grid = home.findViewById(R.id.shop_rv);
        // The mall grid on the second tab loads its 11 items with the feed. The tab layout's first
        // child holds the tabs: child 1 is the mall and child 0 is home.
        waitUntil(() -> count(grid) == 11);
        card(feed, "碎花雪纺连衣裙").findViewById(R.id.search_like_iv_ll).performClick();
        waitUntil(() -> "1".equals(text(card(feed, "碎花雪纺连衣裙").findViewById(R.id.search_like_num))));
        CommonTabLayout tabs = home.findViewById(R.id.home_foot_tl);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        settle();
        assertEquals("1", text(card(grid, "碎花雪纺连衣裙").findViewById(R.id.search_like_num)));
        card(grid, "碎花雪纺连衣裙").findViewById(R.id.search_like_iv_ll).performClick();
        waitUntil(() -> "0".equals(text(card(grid, "碎花雪纺连衣裙").findViewById(R.id.search_like_num))));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        settle();
        assertEquals("0", text(card(feed, "碎花雪纺连衣裙").findViewById(R.id.search_like_num)));
    }

    @Test
    public void bannerOpensItsFashionNewsWithTheBannerGoods() {
        HomeActivity home = home();
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        // The adapter's count divided by 1000 must give 2.
        assertEquals(2, pager.getAdapter().getCount() / 1000);
        // The page whose left edge matches the pager's scroll is the one in view, and only that
        // page is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) { // the page in view: the first banner
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        OperationActivity news = next(OperationActivity.class);
        assertEquals("1", news.getIntent().getStringExtra("rotate_id"));
        RecyclerView goods = news.findViewById(R.id.operation_rv);
        // The news screen for banner 1 lists 4 items, 3 of them goods.
        waitUntil(() -> count(goods) == 4);
        settle();
        assertEquals(Arrays.asList("碎花雪纺连衣裙", "法式方领连衣裙", "真丝衬衫"), texts(goods, R.id.search_type));
        card(goods, "碎花雪纺连衣裙").performClick();
        assertEquals("1", next(ShopDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void redPacketAsksToSignInThenClaimsTheCouponsOnce() {
        HomeActivity home = home();
        View red = home.findViewById(R.id.big_red);
        // Signed out, the red packet opens login.
        red.performClick();
        next(LoginActivity.class);

        signIn();
        red.performClick();
        waitUntil(() -> award() != null);
        assertEquals("70元丰厚大礼包,到我的优惠券查看", text(award().findViewById(R.id.gift_money)));
        assertEquals("立即领取", text(award().findViewById(R.id.get_coupon)));
        // Claiming shows the success toast and opens the coupon screen. It also hides the red
        // packet and stores gift "1" on the saved user.
        award().findViewById(R.id.get_coupon).performClick();
        waitUntil(() -> "领取成功".equals(toast()));
        next(CouponActivity.class);
        assertEquals(View.GONE, red.getVisibility());
        assertEquals("1", SharedPrefUtil.getObject("user", "userBean", UserBean.class).getGift());

        // Signing in again saves a user whose gift value no longer hides the packet, so the dialog
        // opens, but the backend answers with the already-claimed toast.
        signIn(); // a stale copy of the user: the backend refuses a second claim
        HomeActivity again = home();
        again.findViewById(R.id.big_red).performClick();
        waitUntil(() -> award() != null);
        award().findViewById(R.id.get_coupon).performClick();
        waitUntil(() -> "新人礼包已领取".equals(toast()));
    }

    @Test
    public void aWeChatUserWithoutPhoneIsSentToBindItFromTheRedPacket() {
        // A saved user with id 2 and gift "3" gets the bind button in the dialog, and it opens
        // BindPhoneActivity.
        UserBean user = new UserBean();
        user.setUser_id("2");
        user.setGift("3");
        SharedPrefUtil.save("user", "userBean", user);
        HomeActivity home = home();
        home.findViewById(R.id.big_red).performClick();
        waitUntil(() -> award() != null);
        assertEquals("绑定手机号", text(award().findViewById(R.id.get_coupon)));
        award().findViewById(R.id.get_coupon).performClick();
        next(BindPhoneActivity.class);
    }
}
