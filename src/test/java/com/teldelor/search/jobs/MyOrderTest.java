/*
 * Checks the order-detail screen for one pending order, built before each test with BuyBase
 * helpers: an address, two units of size 401 of goods 4, then checkout. The AccountBean from
 * checkout gives the order id and code. open starts the screen for that id and waits until the
 * order code shows, so the order has loaded. The main action is the second bottom button, whose
 * label follows the order status. confirm and refused tap a button, accept its dialog and wait for
 * the backend's toast.
 */
package com.teldelor.search.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.teldelor.search.R;
import com.teldelor.search.bean.AccountBean;
import com.teldelor.search.ui.activity.MyOrderDetailActivity;
import com.teldelor.search.ui.activity.ShopCartActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the order detail (MyOrderDetailActivity with the "id" of the order list): pay, cancel, after-sale, finish, buy again. */
public class MyOrderTest extends BuyBase {
    /**
     * The checkout result: order_id addresses the order in API calls, and order_ma is the code
     * shown on screen.
     */
    private AccountBean account;
    private MyOrderDetailActivity detail;

    @Before
    public void pendingOrder() {
        signIn();
        address("小陈", "1", "11", "111");
        cart("4", "401", 2); // 2 x 99
        account = checkout();
    }

    private TextView open(boolean isPay) {
        // With isPay true, the screen starts paying as soon as it opens.
        detail = start(MyOrderDetailActivity.class, intent(MyOrderDetailActivity.class).putExtra("id", account.getOrder_id()).putExtra("isPay", isPay));
        waitUntil(() -> text(detail.findViewById(R.id.order_detail_num)).equals("订单编号：" + account.getOrder_ma()));
        return detail.findViewById(R.id.order_detail_bot_tv2);
    }

    /** Taps the button and confirms its dialog; the screen reloads with the next main button. */
    private void confirm(TextView button, String toast, String then) {
        button.performClick();
        dialogView().findViewById(R.id.dialog_ok).performClick();
        // Waits for both the toast and the relabelled button, which shows the screen reloaded
        // after the change.
        waitUntil(() -> toast.equals(toast()) && then.equals(text(detail.findViewById(R.id.order_detail_bot_tv2))));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode()); // the order list reloads
    }

    @Test
    public void payThenFinishTheShippedOrderAndAskForAfterSale() throws Exception {
        TextView button = open(true); // "去支付" of the order list pays at once
        // The automatic payment reports it did not finish, and the order still waits to be paid.
        waitUntil(() -> "支付未完成".equals(toast()));
        // 2 × 99 = 198.
        assertEquals("实付：¥198", text(detail.findViewById(R.id.shopCartTotalPrice)));
        assertEquals("去支付", text(button));
        payWithWeChat(button);

        // Ships the paid order, so reopening offers receipt confirmation.
        assertTrue(Backend.ship(account.getOrder_id()));
        button = open(false);
        assertEquals("确认收货", text(button));
        confirm(button, "确认收货成功", "申请售后");
        // Finishing sets order_status 5. The button then offers after-sale; asking for it sets
        // order_feedback 1 and keeps the same label.
        assertEquals("5", order(account.getOrder_id()).get("order_status").getAsString());
        confirm(button, "申请售后成功", "申请售后");
        assertEquals("1", order(account.getOrder_id()).get("order_feedback").getAsString());
    }

    /** Taps the button and confirms; the backend refuses, and the screen is usable again. */
    private void refused(TextView button, String toast) {
        button.performClick();
        dialogView().findViewById(R.id.dialog_ok).performClick();
        waitUntil(() -> toast.equals(toast()));
        assertFalse(loading(detail));
    }

    @Test
    public void changesMadeElsewhereAreRefused() {
        // Each screen opens before the backend change, so its buttons are out of date when tapped.
        open(false);
        TextView cancel = detail.findViewById(R.id.order_detail_bot_tv1);
        // Once the order is paid elsewhere, cancelling is refused.
        Backend.markPaid(account.getOrder_id());
        refused(cancel, "该订单不能取消");

        Backend.ship(account.getOrder_id());
        TextView button = open(false);
        // Finishes the order through the API first, so the screen's confirm-receipt tap is
        // refused.
        call(shop().finishOrder(param("{'order_id':'" + account.getOrder_id() + "'}")));
        refused(button, "该订单不能确认收货");

        button = open(false);
        // Asks for after-sale through the API first, so the screen's own request is refused.
        call(shop().saleOrder(param("{'order_id':'" + account.getOrder_id() + "'}")));
        refused(button, "已申请售后");
    }

    @Test
    public void cancelThenBuyAgainIntoTheCart() {
        TextView button = open(false);
        TextView cancel = detail.findViewById(R.id.order_detail_bot_tv1);
        assertEquals("取消订单", text(cancel));
        confirm(cancel, "取消订单成功", "再次购买");
        assertEquals(android.view.View.GONE, cancel.getVisibility());
        // Cancelling sets order_status 7 and hides the cancel button.
        assertEquals("7", order(account.getOrder_id()).get("order_status").getAsString());
        // The two units go back to stock, and the first size of goods 4 reads 50 again.
        assertEquals("50", call(shop().getShopSelect(param("{'goods_id':'4'}"))).getAsJsonObject("data") // back in stock
                .getAsJsonArray("size").get(0).getAsJsonObject().get("size_number").getAsString());

        // After a cancel, the main button buys again: the cart gets the same line, quantity 2,
        // checked, for 198.
        button.performClick();
        ShopCartActivity cart = nextWhenStarted(ShopCartActivity.class);
        RecyclerView rows = cart.findViewById(R.id.shop_cart_rv);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("2", text(row(rows, 0).findViewById(R.id.itemShoppingEditCartNum)));
        assertTrue(((CheckBox) row(rows, 0).findViewById(R.id.bookNameCb)).isChecked());
        assertEquals("合计：¥198", text(cart.findViewById(R.id.shop_cart_total_tv)));

        List<Throwable> crashes = new ArrayList<>(); // what would stop the app
        // Collects errors RxJava cannot deliver, so a reply arriving after the screen has closed
        // shows up in the list.
        RxJavaPlugins.setErrorHandler(crashes::add);
        open(false).performClick();
        close(detail); // before the answer
        settle();
        // Restores the default handler so other tests are not affected.
        RxJavaPlugins.setErrorHandler(null);
        // An empty list prints as [].
        assertEquals("[]", crashes.toString());
    }
}
