/*
 * Robolectric tests of the order list, built on real orders made through the app's own shop API
 * calls and then moved between states with Backend helpers. Static helpers (data, param, order,
 * laidOut, rows, click, confirm, filter, back) are shared with other test classes such as
 * NewsTest. Each test signs in, creates its orders, opens OrderListActivity with a type extra,
 * waits for the expected row count and drives the row buttons, dialogs and follow-up screens.
 * Orders are always made before the list is started, because the list reads them when it loads.
 */
package com.teldelor.search.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.api.ShopAPI;
import com.teldelor.search.bean.BugAgainBean;
import com.teldelor.search.bean.BuyAgainData;
import com.teldelor.search.bean.OrderListBean;
import com.teldelor.search.bean.Result;
import com.teldelor.search.bean.ToAccountBean;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.MyOrderDetailActivity;
import com.teldelor.search.ui.activity.OrderListActivity;
import com.teldelor.search.ui.activity.PublicDiscussActivity;
import com.teldelor.search.ui.activity.RefundActivity;
import com.teldelor.search.ui.activity.ShopCartActivity;
import com.teldelor.search.ui.activity.ShopCommentActivity;
import com.teldelor.search.widget.dialog.OrderSendDialog;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;
import com.teldelor.search.utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.Backend;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: the orders of the me tab (OrderListActivity) and what each order offers. */
public class OrdersTest extends AppTest {
    /**
     * One Gson instance serves both directions: encoding beans into request params and decoding
     * the decrypted answers.
     */
    private static final Gson GSON = new Gson();

    /** The data of an app API call made as the presenters make it (DES param, uid header). */
    static JsonElement data(Observable<Result> call) {
        // blockingFirst waits for the call's first emission, so helpers run synchronously. The
        // result string is DES-decrypted with the same key that param encrypts with, then parsed
        // as a JSON object.
        JsonObject answer = GSON.fromJson(DesEcbCompatiblePhpUtil.decrypt(call.blockingFirst().getResult(), "CHANGEME"), JsonObject.class);
        // Any code other than 1 fails the test, and the whole answer is given as the failure
        // message, so backend refusals show their reason.
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        return answer.get("data");
    }

    /**
     * Gson-encodes any bean and DES-encrypts the JSON, the form the API methods take as their
     * single argument.
     */
    static String param(Object bean) {
        return DesEcbCompatiblePhpUtil.encrypt(GSON.toJson(bean), "CHANGEME");
    }

    /** An unpaid order of these sizes (one each), made as the cart's checkout makes it; its order_id. */
    static String order(String... sizeIds) {
        // Each size id becomes one line with quantity 1. For example, order("201", "901") sends
        // two lines.
        BuyAgainData lines = new BuyAgainData();
        lines.setData(new ArrayList<>());
        for (String size : sizeIds) {
            BugAgainBean line = new BugAgainBean();
            line.setSize_id(size);
            line.setNum("1");
            lines.getData().add(line);
        }
        List<String> carts = new ArrayList<>();
        // buyAgain answers an array of cart entries, one per line sent. Their cart_ids are
        // gathered in the order they come back.
        for (JsonElement cart : data(shop().buyAgain(param(lines))).getAsJsonArray()) {
            carts.add(cart.getAsJsonObject().get("cart_id").getAsString());
        }
        ToAccountBean account = new ToAccountBean();
        account.setCart(carts);
        // toAccount turns the gathered cart ids into a single order, and only its order_id is
        // returned. The order stays unpaid until Backend.markPaid is called.
        return data(shop().toAccount(param(account))).getAsJsonObject().get("order_id").getAsString();
    }

    /** Lays the list out tall enough to hold every row. */
    static RecyclerView laidOut(RecyclerView rv) {
        // Both specs are EXACTLY, 480 wide by 20000 tall. RecyclerView only binds rows that fit
        // its bounds, and findViewHolderForAdapterPosition returns null for rows that are not laid
        // out, so the large height lets every row get a holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        return rv;
    }

    /** Waits for the list to show n orders and answers them, laid out. */
    static List<View> rows(Activity screen, int n) {
        RecyclerView rv = screen.findViewById(R.id.shopping_order_list_rv);
        // The adapter may still be null, or hold the previous load, until the backend answers, so
        // both conditions are polled together.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        laidOut(rv);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // This relies on laidOut above, since a position without a bound holder has no
            // itemView.
            rows.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    static String state(View row) {
        return text(row.findViewById(R.id.order_state));
    }

    static void click(View root, String label) {
        View view = withText(root, label);
        // The label is the assertion message, so a missing button names itself.
        assertNotNull(label, view);
        view.performClick();
    }

    /** Presses OK on the confirmation dialog that is showing. */
    static void confirm() {
        // The most recently shown dialog is taken. That is the confirmation only when no other
        // dialog opened after the button click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_ok).performClick();
    }

    /** Picks an entry of the title's filter popup. */
    static void filter(OrderListActivity screen, String entry) {
        screen.findViewById(R.id.order_tile_tv).performClick();
        // The title's filter popup is found as the application's latest popup window. Its list
        // must be laid out before withText can find the entry's row.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(laidOut(popup.getContentView().findViewById(R.id.my_order_select_rv)), entry);
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** The order list as a me-tab button starts it. */
    private OrderListActivity orders(int type) {
        return start(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("type", type));
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    static void back(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        // The result code and intent that from set are delivered to to's onActivityResult, matched
        // by the intent to used to start from.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void meTabOpensTheOrderListThatItsFilterNarrows() throws Exception {
        signIn();
        // Three orders are made in the order unpaid, paid, shipped. One stays unpaid, one awaits
        // shipment, and one is paid and then shipped.
        String unpaid = order("101"), paid = order("401"), shipped = order("201", "901");
        Backend.markPaid(paid);
        Backend.markPaid(shipped);
        Backend.ship(shipped);
        // The launcher activity is resolved from the package manager and loaded by reflection, so
        // the test starts whatever the manifest declares as the entry screen.
        Intent main = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.teldelor.search");
        @SuppressWarnings("unchecked")
        Activity home = start((Class<Activity>) Class.forName(main.getComponent().getClassName()), main);
        CommonTabLayout tabs = home.findViewById(R.id.home_foot_tl);
        waitUntil(() -> tabs.getTabCount() == 5);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(4).performClick();
        settle();
        home.findViewById(R.id.order_pay).performClick();
        OrderListActivity orders = next(OrderListActivity.class);
        List<View> rows = rows(orders, 1);
        assertEquals("待支付订单", text(orders.findViewById(R.id.order_tile_tv)));
        assertEquals("待支付", state(rows.get(0)));
        // The pay button asks for MyOrderDetailActivity with the order id and isPay set to true.
        click(rows.get(0), "去支付");
        Intent pay = asked(MyOrderDetailActivity.class);
        assertEquals(unpaid, pay.getStringExtra("id"));
        assertTrue(pay.getBooleanExtra("isPay", false));

        filter(orders, "所有订单");
        rows = rows(orders, 3);
        assertEquals("所有订单", text(orders.findViewById(R.id.order_tile_tv)));
        // Rows come newest first: the last-made, shipped order is on top and the unpaid one is at
        // the bottom.
        assertEquals("待收货", state(rows.get(0)));
        assertEquals("待发货", state(rows.get(1)));
        assertEquals("待支付", state(rows.get(2)));
        filter(orders, "待收货订单");
        rows = rows(orders, 2);
        // This filter keeps both the shipped order and the one still awaiting shipment, and drops
        // only the unpaid one.
        assertEquals("待收货", state(rows.get(0)));
        assertEquals("待发货", state(rows.get(1)));
    }

    @Test
    public void cancelKeepsTheChosenFilterAndTheClosedOrderBuysAgain() {
        signIn();
        order("101");
        Backend.markPaid(order("401"));
        OrderListActivity orders = orders(OrderListActivity.PAY_ORDER);
        // Started with PAY_ORDER, the list holds only the unpaid order. The all-orders filter then
        // shows two rows, with the unpaid one second because it is older.
        rows(orders, 1);
        filter(orders, "所有订单");
        click(rows(orders, 2).get(1), "取消订单");
        confirm();
        // The toast comes only after the cancel call answers, so it is polled.
        waitUntil(() -> "取消订单成功".equals(toast()));
        // After the reload the list still shows two rows, which proves the all-orders filter was
        // kept. The cancelled order stays at index 1.
        View closed = rows(orders, 2).get(1);
        assertEquals("已关闭", state(closed));
        click(closed, "再次购买");
        settle();
        RecyclerView cart = next(ShopCartActivity.class).findViewById(R.id.shop_cart_rv);
        // Buying again opens the cart with the closed order's single line, and that line is
        // already ticked.
        waitUntil(() -> cart.getChildCount() == 1);
        assertEquals("碎花雪纺连衣裙", text(cart.getChildAt(0).findViewById(R.id.item_shop_cart_name)));
        assertTrue(((CheckBox) cart.getChildAt(0).findViewById(R.id.bookNameCb)).isChecked());
    }

    @Test
    public void paidOrderRefundsAndItsReturnParcelIsEnteredOrScanned() {
        signIn();
        String id = order("401");
        Backend.markPaid(id);
        OrderListActivity orders = orders(OrderListActivity.SEND_ORDER);
        View row = rows(orders, 1).get(0);
        assertEquals("待发货", state(row));
        click(row, "联系客服");
        // Contact support answers with a toast at once, with no backend call, so no wait is
        // needed.
        assertEquals("客服暂不可用", toast());
        click(row, "申请退款");
        waitUntil(() -> "退款到账可能稍有延迟，请耐心等待".equals(toast()));
        row = rows(orders, 1).get(0);
        assertEquals("退款中", state(row));

        click(row, "更改物流");
        TestScheduler held = new TestScheduler(); // the screen's first answers are not back yet
        // Every io-scheduled call now queues on held instead of running. The refund screen
        // therefore opens with its courier and address data still unanswered.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        RefundActivity refund = next(RefundActivity.class);
        refund.findViewById(R.id.logistics_tv).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Confirming the picker while the data is still held leaves the courier field empty.
        assertEquals("", text(refund.findViewById(R.id.logistics_tv)));
        // The handler is reset before the queued work is triggered, so later subscriptions use the
        // normal io scheduler.
        RxJavaPlugins.setIoSchedulerHandler(null);
        held.triggerActions();
        // The return contact's name appears only once the released answers arrive.
        waitUntil(() -> text(refund.findViewById(R.id.refund_man_tv)).equals("素岚服饰售后部"));
        refund.findViewById(R.id.upload_refund).performClick();
        assertEquals("请选择快递公司", toast());
        refund.findViewById(R.id.logistics_tv).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getChildAt(0)).setValue(1);
        click(picker, "确定");
        assertEquals("中通快递", text(refund.findViewById(R.id.logistics_tv)));
        type(refund.findViewById(R.id.scan_et), "12345");
        refund.findViewById(R.id.upload_refund).performClick();
        // A five-character tracking number is refused with a toast, and nothing is submitted.
        assertEquals("请输入正确的快递单号", toast());

        // With the camera permission already granted, the scan button opens CaptureActivity
        // directly, without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        refund.findViewById(R.id.scan_code).performClick();
        CaptureActivity scan = next(CaptureActivity.class);
        // The scanner's form is the content's first child, and its second child is the text field
        // typed into below.
        ViewGroup form = (ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
        type(form.getChildAt(1), "ZT2024050188");
        click(form, "确定");
        back(scan, refund);
        // The scanned number comes back through the activity result into the number field.
        assertEquals("ZT2024050188", text(refund.findViewById(R.id.scan_et)));
        refund.findViewById(R.id.upload_refund).performClick();
        waitUntil(refund::isFinishing);
        back(refund, orders);
        waitUntil(() -> "暂无订单".equals(toast())); // the list reloads: the order left 待收货

        filter(orders, "退款订单");
        click(rows(orders, 1).get(0), "更改物流");
        RefundActivity again = next(RefundActivity.class);
        // Reopening the refund screen loads the courier and number saved before, once the backend
        // answers.
        waitUntil(() -> text(again.findViewById(R.id.scan_et)).equals("ZT2024050188"));
        assertEquals("中通快递", text(again.findViewById(R.id.logistics_tv)));
    }

    @Test
    public void shippedOrderIsTrackedReceivedAndReviewedGoodsByGoods() {
        signIn();
        String id = order("201", "901");
        Backend.markPaid(id);
        Backend.ship(id);
        OrderListActivity orders = orders(OrderListActivity.SEND_ORDER);
        View row = rows(orders, 1).get(0);
        assertEquals("待收货", state(row));
        // The countdown runs to ten days after the order time. An order made moments ago therefore
        // shows 9 days and 23:5x left.
        assertTrue(text(row.findViewById(R.id.residue_time)).matches("9天23:5\\d:\\d\\d后自动收货"));
        click(row, "查看物流");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof OrderSendDialog);
        View track = ShadowDialog.getLatestDialog().findViewById(R.id.item_send);
        // The tracking number is the order id added to 1000000000, so order 7 would show
        // 1000000007 after the prefix.
        assertEquals("物流单号:SF" + (1000000000L + Long.parseLong(id)), text(track));
        ShadowDialog.getLatestDialog().dismiss();

        click(row, "确认收货");
        confirm();
        waitUntil(() -> ShadowToast.showedToast("确认收货成功")); // the reloaded list may toast next
        filter(orders, "所有订单");
        row = rows(orders, 1).get(0);
        assertEquals("已完成", state(row));
        click(row, "发表评论");
        ShopCommentActivity goods = next(ShopCommentActivity.class);
        RecyclerView lines = goods.findViewById(R.id.shop_comment_rv);
        waitUntil(() -> lines.getChildCount() == 2);
        assertEquals("法式方领连衣裙", text(lines.getChildAt(0).findViewById(R.id.item_shop_cart_name)));
        click(lines.getChildAt(0), "评价");
        PublicDiscussActivity write = next(PublicDiscussActivity.class);
        type(write.findViewById(R.id.publishDetail), "颜色很正");
        write.findViewById(R.id.titleRightText).performClick();
        waitUntil(() -> "发布评论成功".equals(toast()));
        assertTrue(write.isFinishing());

        click(rows(orders, 1).get(0), "发表评论");
        RecyclerView reviewed = next(ShopCommentActivity.class).findViewById(R.id.shop_comment_rv);
        waitUntil(() -> reviewed.getChildCount() == 2);
        assertEquals("已评价", text(reviewed.getChildAt(0).findViewById(R.id.item_shop_comment)));
        assertEquals("评价", text(reviewed.getChildAt(1).findViewById(R.id.item_shop_comment)));
    }

    @Test
    public void ordersChangedMeanwhileAreRefusedWithTheBackendsReason() {
        signIn();
        // Creation order is receivedMeanwhile, paidMeanwhile, shippedMeanwhile, so newest-first
        // rows are 0 shippedMeanwhile, 1 paidMeanwhile, 2 receivedMeanwhile. At load they read
        // awaiting shipment, unpaid and shipped.
        String receivedMeanwhile = order("201"), paidMeanwhile = order("101"), shippedMeanwhile = order("401");
        Backend.markPaid(shippedMeanwhile);
        Backend.markPaid(receivedMeanwhile);
        Backend.ship(receivedMeanwhile);
        OrderListActivity orders = orders(OrderListActivity.ALL_ORDER);
        List<View> rows = rows(orders, 3);
        // After the list has loaded, each order moves on one step, so every button the rows still
        // offer is stale.
        Backend.markPaid(paidMeanwhile);
        Backend.ship(shippedMeanwhile);
        // Receipt is confirmed straight through the API, which moves receivedMeanwhile past the
        // shipped state.
        data(shop().finishOrder(param("{'order_id':'" + receivedMeanwhile + "'}")));
        click(rows.get(0), "申请退款");
        waitUntil(() -> "该订单不能申请退款".equals(toast()));
        // A refused refund leaves the row as it was loaded.
        assertEquals("待发货", state(rows.get(0)));
        click(rows(orders, 3).get(1), "取消订单");
        confirm();
        waitUntil(() -> "该订单不能取消".equals(toast()));
        // After the refusal no loading state is left on the screen.
        assertFalse(loading(orders));
        click(rows(orders, 3).get(2), "确认收货");
        confirm();
        waitUntil(() -> "该订单不能确认收货".equals(toast()));
        assertFalse(loading(orders));
    }

    @Test
    public void aDisabledAccountIsSignedOutToTheLoginScreen() {
        UserBean gone = new UserBean();
        gone.setUser_id("99");
        // User id 99 is saved under the same preference keys that a signed-in user uses.
        SharedPrefUtil.save("user", "userBean", gone);
        orders(OrderListActivity.ALL_ORDER);
        // The list's load is answered with the account-error toast, and the app asks for the login
        // screen.
        waitUntil(() -> "账号异常".equals(toast()));
        asked(LoginActivity.class);
        // The stored user is removed, so the app is signed out.
        assertNull(SharedPrefUtil.getObject("user", "userBean", UserBean.class));
    }

    /** An order in the list's JSON, shipped so many ms before now. */
    private static OrderListBean shippedAgo(String id, long ago) {
        // The timestamp is formatted in the default time zone, and shippedAgo's ago value is
        // subtracted from the current time.
        String added = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - ago));
        // Status 2 is the state that the list shows as awaiting receipt, and each order carries
        // one goods line.
        return GSON.fromJson("{order_id:'" + id + "',order_ma:'" + id + "',order_addtime:'" + added + "',order_money:'9900',order_status:'2',"
                + "goods:[{goods_id:'4',goods_name:'纯棉圆领T恤',goods_num:'1',goods_nowprice:'9900',ispresent:'2'}]}", OrderListBean.class);
    }

    @Test
    public void shippedOrdersReceiveThemselvesTenDaysAfterTheyWereMade() {
        signIn();
        OrderListActivity orders = orders(OrderListActivity.SEND_ORDER);
        waitUntil(() -> "暂无订单".equals(toast()));
        // 24 × 3600 × 1000 = 86,400,000 ms.
        long day = 24 * 3600 * 1000L;
        // Order 8 was made ten days minus 120 s ago, so under two minutes remain. Order 9 was made
        // ten days plus 60 s ago, so its deadline has passed. The rows are fed straight into the
        // list, bypassing the backend.
        orders.setOrderListRv(Arrays.asList(shippedAgo("8", 10 * day - 120000), shippedAgo("9", 10 * day + 60000)), "2");
        List<View> rows = rows(orders, 2);
        assertEquals("待收货", state(rows.get(0)));
        // Between 60 and 120 s remain, because a little time passed since the order times were
        // computed.
        assertTrue(text(rows.get(0).findViewById(R.id.residue_time)).startsWith("0天00:01:"));
        assertEquals("已完成", state(rows.get(1)));
        click(rows.get(1), "发表评论");
        assertEquals("9", next(PublicDiscussActivity.class).getIntent().getStringExtra("order_id"));
        // Running the main looper 121 s ahead moves order 8 past its deadline. The same row view
        // then switches to completed and offers a review.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals("已完成", state(rows.get(0)));
        assertEquals("发表评论", text(rows.get(0).findViewById(R.id.item_order_tv2)));
    }
}
