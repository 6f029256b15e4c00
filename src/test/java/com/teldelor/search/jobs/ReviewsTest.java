/*
 * Tests goods reviews end to end. It reads the reviews on a goods detail page, follows its "view
 * all" row to CommentAllActivity, and writes a review with a gallery photo through
 * PublicDiscussActivity. The photo sent is then compared byte for byte with what the server serves
 * back. A second test checks that text is required and that one order line takes one review.
 * write() first drives an order through payment, shipping and receipt so that it can be reviewed.
 */
package com.teldelor.search.jobs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.ui.activity.CommentAllActivity;
import com.teldelor.search.ui.activity.PublicDiscussActivity;
import com.teldelor.search.ui.activity.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Base64;

import javax.imageio.ImageIO;

import backend.Backend;

import static com.teldelor.search.jobs.OrdersTest.data;
import static com.teldelor.search.jobs.OrdersTest.click;
import static com.teldelor.search.jobs.OrdersTest.laidOut;
import static com.teldelor.search.jobs.OrdersTest.order;
import static com.teldelor.search.jobs.OrdersTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: the reviews of a goods (CommentAllActivity) and writing one with a photo (PublicDiscussActivity). */
public class ReviewsTest extends AppTest {

    /** A received order of goods 1 (size S), as the order list's review button opens its review. */
    private PublicDiscussActivity write() {
        // Builds the order through OrdersTest.order, then marks it paid, ships it and confirms
        // receipt through finishOrder. The review screen is opened only once the order is in that
        // received state.
        String id = order("101");
        Backend.markPaid(id);
        Backend.ship(id);
        data(shop().finishOrder(param("{'order_id':'" + id + "'}")));
        return start(PublicDiscussActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublicDiscussActivity.class)
                .putExtra("goods_id", "1").putExtra("order_id", id));
    }

    /** The writer's name on the goods detail's review row with this text. */
    private static String writer(RecyclerView rows, String review) {
        // Finds the row holding the given review text, then reads the user_name inside that row's
        // parent view.
        return text(((View) withText(rows, review).getParent()).findViewById(R.id.user_name));
    }

    @Test
    public void goodsDetailOpensAllItsReviewsWhereAReviewWithAPhotoJoinsThem() throws Exception {
        // Signing in first lets write() and the detail page act for the reviewing customer.
        signIn();
        ShopDetailActivity detail = start(ShopDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("id", "1"));
        RecyclerView rows = detail.findViewById(R.id.shop_detail_rv);
        // More than one row means reviews have loaded alongside the goods' own rows.
        waitUntil(() -> rows.getAdapter().getItemCount() > 1);
        // laidOut forces a layout pass so findViewByPosition can return the last row, the "view
        // all" footer.
        View last = laidOut(rows).getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 1);
        assertEquals("顾客小陈", writer(rows, "面料很舒服，版型好看"));
        // The footer counts existing reviews: one before this test writes its own.
        assertEquals("查看全部1条评论", text(last.findViewById(R.id.shop_detail_all_comment)));
        last.performClick();
        CommentAllActivity all = next(CommentAllActivity.class);
        RecyclerView comments = all.findViewById(R.id.comment_rv);
        waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        assertEquals("面料很舒服，版型好看", text(laidOut(comments).getChildAt(0).findViewById(R.id.shop_detail_comment_tv)));

        PublicDiscussActivity write = write();
        RecyclerView photos = laidOut(write.findViewById(R.id.publishDetailRv));
        // The first cell of the photo grid is the picker; tapping it opens a bottom dialog of
        // sources.
        photos.getChildAt(0).findViewById(R.id.itemOpinionIcon).performClick();
        click(laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dia_rv)), "相册");
        ShadowActivity.IntentForResult gallery = shadowOf(write).getNextStartedActivityForResult();
        // Choosing the album asks the system for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picture = File.createTempFile("photo", ".jpg");
        // A real 800×600 JPEG is written so the screen has a decodable image to load from the
        // returned file Uri.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        shadowOf(write).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Lets the picked image be loaded and added on the main looper before the grid is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The picked photo adds a cell, so the grid now lays out two.
        assertEquals(2, laidOut(photos).getChildCount());
        type(write.findViewById(R.id.publishDetail), "上身很显瘦");
        write.findViewById(R.id.titleRightText).performClick();
        waitUntil(() -> "发布评论成功".equals(toast()));
        // A successful publish finishes the writing screen.
        assertTrue(write.isFinishing());

        // Restarting CommentAllActivity with its first intent reloads the reviews. Two now, with
        // the new one first at position 0.
        RecyclerView now = start(CommentAllActivity.class, all.getIntent()).findViewById(R.id.comment_rv);
        waitUntil(() -> now.getAdapter() != null && now.getAdapter().getItemCount() == 2);
        View mine = laidOut(now).getChildAt(0);
        assertEquals("上身很显瘦", text(mine.findViewById(R.id.shop_detail_comment_tv)));
        assertEquals("顾客小陈", text(mine.findViewById(R.id.user_name)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.shop_detail_comment_iv1).getVisibility());
        // With a single photo, the second image slot stays INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.shop_detail_comment_iv2).getVisibility());
        String request = null;
        // Keeps the last "ljc" log line mentioning opinionImg. If none matches, request stays null
        // and the parse below fails.
        for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("ljc")) {
            if (line.msg.contains("opinionImg")) request = line.msg; // the request as PublicDiscussActivity logs it
        }
        // opinionImg holds the photos as Base64 strings, and this takes the first.
        String photo = new JsonParser().parse(request).getAsJsonObject().getAsJsonArray("opinionImg").get(0).getAsString();
        // The server's newest review for goods 1 is read directly, and its served image is
        // compared with the decoded upload.
        JsonObject review = call(shop().getCommentDetail(param("{'goods_id':'1'}"))).getAsJsonArray("data").get(0).getAsJsonObject();
        assertArrayEquals(Base64.getDecoder().decode(photo), served(review.getAsJsonArray("discuss_img").get(0).getAsJsonObject().get("discuss_img_url").getAsString()));

        RecyclerView detailRows = start(ShopDetailActivity.class, detail.getIntent()).findViewById(R.id.shop_detail_rv);
        // Reopening the detail page shows the new review as well.
        waitUntil(() -> withText(laidOut(detailRows), "上身很显瘦") != null);
        assertEquals("顾客小陈", writer(detailRows, "上身很显瘦"));
    }

    @Test
    public void reviewNeedsTextAndIsTakenOnceALine() {
        signIn();
        PublicDiscussActivity write = write();
        // Publishing with empty text is refused locally with a toast.
        write.findViewById(R.id.titleRightText).performClick();
        assertEquals("请输入评论内容", toast());
        type(write.findViewById(R.id.publishDetail), "不错");
        write.findViewById(R.id.titleRightText).performClick();
        waitUntil(() -> "发布评论成功".equals(toast()));

        // A second screen for the same goods and order line is refused by the server. It stays
        // open so the text is not lost.
        PublicDiscussActivity again = start(PublicDiscussActivity.class, write.getIntent());
        type(again.findViewById(R.id.publishDetail), "再评一次");
        again.findViewById(R.id.titleRightText).performClick();
        waitUntil(() -> "该商品不能评价".equals(toast()));
        assertFalse(again.isFinishing());
    }
}
