/*
 * Checks the message screen of a signed-in customer: grouping, unread dots, opening each message's
 * target, deleting, marking all as read on back, and clearing. Paying and shipping the order make
 * the backend add messages, so rows and counts combine the seeded messages with those events.
 * title and unread read a single row fetched with AppTest.row.
 */
package com.teldelor.search.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.ui.activity.CouponActivity;
import com.teldelor.search.ui.activity.MemberActivity;
import com.teldelor.search.ui.activity.MessageActivity;
import com.teldelor.search.ui.activity.MyOrderDetailActivity;

import org.junit.Test;

import backend.Backend;

import static com.teldelor.search.jobs.OrdersTest.order;
import static com.teldelor.search.jobs.OrdersTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 16: the messages of the me tab (MessageActivity). */
public class MessagesTest extends AppTest {

    private static String title(RecyclerView rv, int i) {
        View row = row(rv, i);
        // Rows without item_message_title, such as the 最近消息 row, are read through
        // item_message_name.
        return text(row.findViewById(row.findViewById(R.id.item_message_title) != null ? R.id.item_message_title : R.id.item_message_name));
    }

    private static boolean unread(RecyclerView rv, int i) {
        // A visible dot marks an unread message.
        return row(rv, i).findViewById(R.id.item_message_dot).getVisibility() == View.VISIBLE;
    }

    @Test
    public void messagesAreGroupedReadOpenedByTypeDeletedReadAllAndCleared() {
        signIn();
        String id = order("701", "701", "701");
        Backend.markPaid(id); // 3897 points lift the customer to 金卡: a pay message and a level message
        MessageActivity messages = start(MessageActivity.class);
        RecyclerView rv = messages.findViewById(R.id.message_rv);
        // The two messages from the payment join the seeded rows, making five.
        waitUntil(() -> rv.getAdapter().getItemCount() == 5);
        String[] titles = {"最近消息", "会员升级", "订单支付成功", "一周前的消息", "新人礼包"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], title(rv, i));
        }
        // The new messages are unread; the seeded gift message is not.
        assertTrue(unread(rv, 1) && unread(rv, 2) && !unread(rv, 4));

        // Tapping the payment message marks it read and asks for the order detail with the order
        // id.
        row(rv, 2).performClick();
        waitUntil(() -> !unread(rv, 2));
        assertEquals(id, asked(MyOrderDetailActivity.class).getStringExtra("id"));
        // The level message opens the member centre with a member bean extra.
        row(rv, 1).performClick();
        waitUntil(() -> !unread(rv, 1));
        settle();
        assertNotNull(asked(MemberActivity.class).getSerializableExtra("memberBean"));
        // The gift message asks for the coupon screen.
        row(rv, 4).performClick();
        settle();
        asked(CouponActivity.class);

        // Deleting removes only that row, and later rows move up one.
        row(rv, 2).findViewById(R.id.item_message_del).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("会员升级", title(rv, 1));
        assertEquals("新人礼包", title(rv, 3));

        Backend.ship(id); // a new, unread message
        messages.findViewById(R.id.title_left_icon).performClick(); // reads them all and closes
        waitUntil(messages::isFinishing);
        MessageActivity again = start(MessageActivity.class);
        RecyclerView all = again.findViewById(R.id.message_rv);
        waitUntil(() -> all.getAdapter().getItemCount() == 5);
        // The shipping message appears in the recent group, already read because the back button
        // read everything.
        assertEquals("订单已发货", title(all, 1));
        assertFalse(unread(all, 1));
        // Clearing empties the open list. A reopened screen shows only the 最近消息 row.
        again.findViewById(R.id.titleRightText).performClick();
        waitUntil(() -> all.getAdapter().getItemCount() == 0);
        MessageActivity cleared = start(MessageActivity.class);
        RecyclerView none = cleared.findViewById(R.id.message_rv);
        waitUntil(() -> none.getAdapter().getItemCount() == 1);
        assertEquals("最近消息", title(none, 0));
    }
}
