/*
 * Exercises the order screen with an AccountBean that checkout() builds from the cart. Each test
 * fills the cart with 299 + 99 goods and starts OrderDetailActivity with that bean under
 * "account". Address and coupon changes come from the address book and coupon screens. back()
 * delivers their result, and then the address, postage, coupon and total texts are checked. The
 * backend order is read at the end to confirm its status and the amounts stored in cents.
 */
package com.teldelor.search.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.teldelor.search.R;
import com.teldelor.search.bean.AccountBean;
import com.teldelor.search.ui.activity.AddressManagerActivity;
import com.teldelor.search.ui.activity.CouponActivity;
import com.teldelor.search.ui.activity.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 9: checkout (OrderDetailActivity with the "account" that the cart's checkout hands on): address, coupon, submit, pay. */
public class CheckoutTest extends BuyBase {
    /**
     * Set by open() so that shown() reads the screen now under test.
     */
    private OrderDetailActivity screen;

    @Before
    public void fillCart() {
        signIn();
        cart("3", "301", 1); // 299
        cart("4", "401", 1); // 99
    }

    private OrderDetailActivity open(AccountBean account) {
        return screen = start(OrderDetailActivity.class, intent(OrderDetailActivity.class).putExtra("account", account));
    }

    private String shown(int id) {
        return text(screen.findViewById(id));
    }

    @Test
    public void addressAndCouponMakeTheTotalAndTheOrderIsPaidOnlyWhenWeChatPays() throws Exception {
        // The first address saved becomes the default with no postage, so the starting total is
        // 299 + 99 = 398.
        address("小陈", "1", "11", "111"); // the default, no postage
        address("小陈", "3", "31", "311"); // postage 20
        gift();
        AccountBean account = checkout();
        open(account);
        assertEquals("共2件", shown(R.id.order_account_num));
        assertEquals("小陈  13800000001\n广东省广州市天河区1号", shown(R.id.order_address_tv));
        assertEquals("合计：¥398", shown(R.id.shopCartTotalPrice));

        screen.findViewById(R.id.order_address_tv).performClick();
        AddressManagerActivity book = next(AddressManagerActivity.class);
        RecyclerView addresses = book.findViewById(R.id.address_manager_rv);
        // Index 2 is the second address, because index 0 is the "add" head.
        waitUntil(() -> addresses.getAdapter().getItemCount() == 3); // the "add" head and two rows
        row(addresses, 2).performClick();
        waitUntil(book::isFinishing);
        back(book, screen);
        assertEquals("小陈  13800000001\n新疆维吾尔自治区乌鲁木齐市天山区1号", shown(R.id.order_address_tv));
        assertEquals("运费：¥20", shown(R.id.order_postage_tv));
        // The second address adds 20 postage: 398 + 20 = 418. The ¥50 coupon then takes it to 418
        // − 50 = 368.
        assertEquals("合计：¥418", shown(R.id.shopCartTotalPrice));

        screen.findViewById(R.id.order_coupon_tv).performClick();
        CouponActivity coupons = next(CouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.coupon_list_rv);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View fifty = row(list, 0);
        assertEquals("¥50", text(fifty.findViewById(R.id.item_coupon_price)));
        fifty.performClick();
        back(coupons, screen);
        assertEquals("优惠券：-¥50", shown(R.id.order_coupon_tv));
        assertEquals("合计：¥368", shown(R.id.shopCartTotalPrice));

        View submit = screen.findViewById(R.id.shop_cart_total_account);
        // Payment does not complete here, so the toast shows and the order keeps status 0. The
        // amounts are in cents: 368 → 36800, and the ¥50 coupon → 5000.
        submit.performClick();
        waitUntil(() -> "支付未完成".equals(toast()));
        settle();
        assertNull("unpaid: the status check stays here", started());
        JsonObject order = order(account.getOrder_id());
        assertEquals("0", order.get("order_status").getAsString());
        assertEquals("36800", order.get("order_money").getAsString());
        assertEquals("5000", order.getAsJsonObject("coupon").get("coupon_subtract").getAsString());

        // Only after payWithWeChat does the order reach status 1.
        payWithWeChat(submit);
        assertEquals("1", order(account.getOrder_id()).get("order_status").getAsString());
    }

    @Test
    public void submitAsksForAnAddressWhenThereIsNone() {
        // With no address saved, the screen shows the prompt and 0 postage. Submit only repeats
        // the prompt as a toast, and leaving the address book without a choice keeps the prompt.
        open(checkout());
        assertEquals("请选择收货地址", shown(R.id.order_address_tv));
        assertEquals("运费：¥0", shown(R.id.order_postage_tv));
        screen.findViewById(R.id.shop_cart_total_account).performClick();
        assertEquals("请选择收货地址", toast());
        screen.findViewById(R.id.order_address_tv).performClick();
        AddressManagerActivity book = next(AddressManagerActivity.class);
        book.finish(); // back without choosing
        back(book, screen);
        assertEquals("请选择收货地址", shown(R.id.order_address_tv));
    }
}
