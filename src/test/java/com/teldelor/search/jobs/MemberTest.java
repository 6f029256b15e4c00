/*
 * Checks the member centre and both points lists after a paid order. paidOrder signs the seeded
 * customer in, creates an order straight through the shop API and has the backend mark it paid.
 * MyTabTest also uses paidOrder. Each points row carries the day it was earned, which is compared
 * with TODAY.
 */
package com.teldelor.search.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.MemberActivity;
import com.teldelor.search.ui.activity.ScoreListActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Backend;

import static com.teldelor.search.jobs.LoginTest.meTab;
import static com.teldelor.search.jobs.RecommendTest.CLERK;
import static com.teldelor.search.jobs.RecommendTest.keep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 17: the member centre and its points lists. */
public class MemberTest extends AppTest {

    /** The seeded customer buys one S of goods 1 (399 yuan) and WeChat reports it paid; returns its order_ma. */
    static String paidOrder() {
        signIn();
        // Orders size 101, quantity 1. The reply carries the order code at data.order_ma.
        String ma = call(shop().addShopOrder(param("{'size_id':'101','num':'1'}"))).getAsJsonObject("data").get("order_ma").getAsString();
        // The test stops here if the backend did not mark the order paid.
        assertTrue(Backend.markPaid(ma));
        return ma;
    }

    /**
     * Formatted once, when the class loads, in the yyyy-MM-dd form the score rows show.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Test
    public void memberCentreShowsTheLevelAndThePointsOfPaidOrders() {
        String ma = paidOrder();
        HomeActivity home = meTab(start(HomeActivity.class));
        home.findViewById(R.id.member_ll).performClick();
        MemberActivity member = next(MemberActivity.class);
        assertEquals("银卡会员", text(member.findViewById(R.id.member_level)));
        // Growth and points both read 1599, and 1599 plus the 3401 still needed makes 5000 for the
        // gold level.
        assertEquals("成长值：1599", text(member.findViewById(R.id.member_level_grow)));
        assertEquals("积分：1599", text(member.findViewById(R.id.member_level_num)));
        assertEquals("还需3401成长积分可升级为黄金会员", text(member.findViewById(R.id.member_text_tv)));
        // 1599 of 5000 is 31.98 percent, which the bar shows as 31.
        assertEquals(31, ((ProgressBar) member.findViewById(R.id.member_pro)).getProgress());

        member.findViewById(R.id.score_iv).performClick();
        ScoreListActivity scores = next(ScoreListActivity.class);
        View mine = row(scores.findViewById(R.id.my_score_rv), 0);
        assertEquals(ma, text(mine.findViewById(R.id.score_order_id)));
        // This order earns 399 points, its price in yuan.
        assertEquals("399", text(mine.findViewById(R.id.get_score)));
        assertEquals(TODAY, text(mine.findViewById(R.id.score_time)));
    }

    @Test
    public void referrerSeesTheFriendsPointsOnTheSecondTab() {
        paidOrder();
        // With the clerk stored as the user, the second tab lists the paying customer as a friend.
        keep(CLERK);
        ScoreListActivity scores = start(ScoreListActivity.class);
        // The tab strip is the first child of the tab layout, with one child per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) scores.findViewById(R.id.score_stl)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        // The second tab shows the friends' list and hides the user's own list.
        assertEquals(View.VISIBLE, scores.findViewById(R.id.next_score).getVisibility());
        assertEquals(View.GONE, scores.findViewById(R.id.my_score_ll).getVisibility());
        View friend = row(scores.findViewById(R.id.next_score_rv), 0);
        assertEquals("100002", text(friend.findViewById(R.id.score_user_id)));
        assertEquals("顾客小陈", text(friend.findViewById(R.id.score_user_name)));
        assertEquals("399", text(friend.findViewById(R.id.score_user_get)));
        assertEquals(TODAY, text(friend.findViewById(R.id.score_get_time)));
    }
}
