/*
 * Covers the coupon list in two modes. With no "price" extra it lists the user's coupons by state,
 * chosen from a popup under the title. With a price in cents it lists only the coupons usable at
 * that amount and returns the tapped one as the result. Each test starts signed in with the gift
 * coupons granted. open() settles before returning, so the first answer has usually arrived.
 */
package com.teldelor.search.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.teldelor.search.R;
import com.teldelor.search.bean.AccountBean;
import com.teldelor.search.bean.CouponBean;
import com.teldelor.search.ui.activity.CouponActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: coupons (CouponActivity as the "my" tab starts it, and with the "price" of checkout). */
public class CouponTest extends BuyBase {
    /**
     * Set by open(); show() and price() read the rows of the latest screen.
     */
    private RecyclerView list;

    @Before
    public void giftCoupons() {
        signIn();
        gift();
    }

    private CouponActivity open(String price) {
        CouponActivity screen = start(CouponActivity.class, intent(CouponActivity.class).putExtra("price", price));
        list = screen.findViewById(R.id.coupon_list_rv);
        settle();
        return screen;
    }

    private String price(int row) {
        return text(row(list, row).findViewById(R.id.item_coupon_price));
    }

    /** Chooses a state in the title's popup. */
    private void show(CouponActivity screen, int state, int count) {
        screen.findViewById(R.id.coupon_tile_tv).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        boolean[] answered = {false}; // the list may already hold count rows before the new state's answer
        // Counting rows alone could pass on the old state's rows. The observer's onChanged marks
        // that the new answer has reached the adapter.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        };
        list.getAdapter().registerAdapterDataObserver(observer);
        // The row index in the popup is the state passed in.
        row(popup.getContentView().findViewById(R.id.my_order_select_rv), state).findViewById(R.id.item_order_select).performClick();
        waitUntil(() -> answered[0] && !popup.isShowing() && list.getAdapter().getItemCount() == count);
        // Removed so the next show() does not inherit a flag that is already set.
        list.getAdapter().unregisterAdapterDataObserver(observer);
    }

    @Test
    public void browseByState() {
        address("小陈", "1", "11", "111");
        cart("1", "101", 1); // 399
        AccountBean account = checkout();
        // At 399.00 the second usable coupon is the one spent on this order. State 1 later lists
        // it as ¥20, leaving only the ¥50 in state 0.
        JsonObject twenty = call(shop().getUseCoupon(param("{'price':'39900'}"))).getAsJsonArray("data").get(1).getAsJsonObject();
        call(shop().getPayOrder(param("{'order_id':'" + account.getOrder_id() + "','address_id':'" + account.getAddress().getAddress_id()
                + "','user_coupon_id':'" + twenty.get("user_coupon_id").getAsString() + "'}")));

        CouponActivity screen = open(null);
        assertEquals("我的优惠券", text(screen.findViewById(R.id.coupon_tile_tv)));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("¥50", price(0));
        assertEquals("满减优惠", text(row(list, 0).findViewById(R.id.item_coupon_type)));
        show(screen, 1, 1);
        assertEquals("¥20", price(0));
        show(screen, 2, 0);
        show(screen, 0, 1);
        // Tapping a coupon with no price extra closes the screen instead of returning a result.
        row(list, 0).performClick(); // to the shop to use it
        assertTrue(screen.isFinishing());
    }

    @Test
    public void checkoutPicksOnlyCouponsWhoseThresholdIsMet() {
        // 29999 cents is just under 300, so only the ¥20 coupon qualifies. Its coupon_subtract
        // comes back in cents as "2000". At 30000 the ¥50 coupon also qualifies and is listed
        // first.
        CouponActivity screen = open("29999");
        assertEquals("可用优惠券", text(screen.findViewById(R.id.coupon_tile_tv)));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("¥20", price(0));
        row(list, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("2000", ((CouponBean) shadowOf(screen).getResultIntent().getSerializableExtra("couponBean")).getCoupon_subtract());

        open("30000");
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("¥50", price(0));
    }
}
