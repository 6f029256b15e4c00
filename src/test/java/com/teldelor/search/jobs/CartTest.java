/*
 * Drives the cart screen against the backend. Each test signs in and puts two goods in the cart,
 * the one added last showing first. It then opens ShopCartActivity, waits for the list to hold the
 * expected rows, clicks rows and checks the total text, quantities, sizes, toasts and the screen
 * that follows. open() stores the screen and its list in fields that total() and in() read, so it
 * must run before either.
 */
package com.teldelor.search.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.teldelor.search.R;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.OrderDetailActivity;
import com.teldelor.search.ui.activity.PresentActivity;
import com.teldelor.search.ui.activity.ShopCartActivity;
import com.teldelor.search.utils.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 8: the cart (ShopCartActivity, as the home, shop and brand tabs start it): quantity, size, delete, checkout. */
public class CartTest extends BuyBase {
    /**
     * Replaced by every open() call, so the helpers always read the latest screen.
     */
    private ShopCartActivity cart;
    private RecyclerView rows;

    /**
     * The order of the two cart() calls sets the row order: row 0 is the 99 goods and row 1 is the
     * 199 goods.
     */
    @Before
    public void fillCart() {
        signIn();
        cart("6", "601", 1); // 199
        cart("4", "401", 1); // 99, listed first (newest)
    }

    private void open(int count) {
        cart = start(ShopCartActivity.class);
        rows = cart.findViewById(R.id.shop_cart_rv);
        // Reading rows before the cart answer arrives would see an empty adapter, so this waits
        // for the exact count.
        waitUntil(() -> rows.getAdapter().getItemCount() == count);
    }

    private String total() {
        return text(cart.findViewById(R.id.shop_cart_total_tv));
    }

    private View in(int row, int id) {
        return row(rows, row).findViewById(id);
    }

    @Test
    public void quantitySizeAndDeleteChangeTheTotalThenCheckoutOpensTheOrder() {
        open(2);
        // Nothing is ticked on opening, so the total is 0. Ticking all gives 199 + 99 = 298.
        assertEquals("合计：¥0", total());
        cart.findViewById(R.id.shop_cart_all_cb).performClick();
        assertEquals("合计：¥298", total());

        // The plus on row 0 adds a second 99 goods: 2 × 99 + 199 = 397.
        in(0, R.id.shopCartPlus).performClick();
        waitUntil(() -> "2".equals(text(in(0, R.id.itemShoppingEditCartNum))));
        assertEquals("合计：¥397", total());

        // The size dialog is opened twice. Choosing 27, the size the row already has, and pressing
        // OK must leave 27. Choosing 28 then changes the row.
        in(1, R.id.show_plat_rl).performClick();
        waitUntil(() -> withText(dialogView(), "27") != null);
        ((View) withText(dialogView(), "27").getParent()).performClick(); // the size it has, unchosen
        dialogView().findViewById(R.id.diaShopCartOk).performClick(); // keeps it
        waitUntil(() -> "27".equals(text(in(1, R.id.item_shop_cart_size))));
        in(1, R.id.show_plat_rl).performClick();
        waitUntil(() -> withText(dialogView(), "28") != null);
        ((View) withText(dialogView(), "28").getParent()).performClick(); // the tag around the text
        dialogView().findViewById(R.id.diaShopCartOk).performClick();
        waitUntil(() -> "28".equals(text(in(1, R.id.item_shop_cart_size))));

        // Deleting row 1 removes the 199 goods, leaving 2 × 99 = 198. The order then counts the
        // two units of the remaining goods.
        in(1, R.id.btnDel).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("合计：¥198", total());

        cart.findViewById(R.id.shop_cart_account_tv).performClick();
        OrderDetailActivity order = nextWhenStarted(OrderDetailActivity.class);
        assertEquals("共2件", text(order.findViewById(R.id.order_account_num)));
        assertEquals("合计：¥198", text(order.findViewById(R.id.shopCartTotalPrice)));
        assertEquals(3, call(shop().getShopCartList()).get("code").getAsInt()); // the cart was consumed
    }

    @Test
    public void quantityStopsAtTheStockAndGoesDownAgain() {
        // A third goods with only two left in stock becomes row 0, and ticking only it gives 2 ×
        // 1299 = 2598.
        cart("7", "702", 2); // the last two in stock
        open(3);
        in(0, R.id.bookNameCb).performClick();
        assertEquals("合计：¥2598", total());
        // A plus past the stock brings the toast and leaves 2. The minus brings it to 1, and the
        // backend's first cart entry reading 1 shows the change was saved.
        in(0, R.id.shopCartPlus).performClick();
        waitUntil(() -> "库存不足".equals(toast()));
        assertEquals("2", text(in(0, R.id.itemShoppingEditCartNum)));
        in(0, R.id.shopCartMin).performClick();
        waitUntil(() -> "1".equals(text(in(0, R.id.itemShoppingEditCartNum))));
        assertEquals("合计：¥1299", total());
        assertEquals("1", call(shop().getShopCartList()).getAsJsonArray("data").get(0).getAsJsonObject().get("cart_goods_num").getAsString());
    }

    @Test
    public void checkoutNeedsAChoiceAndOffersGiftsFromThreeHundred() {
        // Checkout with nothing ticked only toasts. Row 0 at quantity 2 plus row 1 gives 2 × 99 +
        // 199 = 397, which ticks the select-all box. That total is past three hundred, so checkout
        // opens the gift screen with both cart rows.
        open(2);
        cart.findViewById(R.id.shop_cart_account_tv).performClick();
        assertEquals("请选择商品", toast());
        in(0, R.id.bookNameCb).performClick();
        in(0, R.id.shopCartPlus).performClick();
        waitUntil(() -> "2".equals(text(in(0, R.id.itemShoppingEditCartNum))));
        in(1, R.id.item_shop_cart_cb).performClick();
        assertEquals("合计：¥397", total());
        assertTrue(((CheckBox) cart.findViewById(R.id.shop_cart_all_cb)).isChecked());
        cart.findViewById(R.id.shop_cart_account_tv).performClick();
        PresentActivity gifts = nextWhenStarted(PresentActivity.class);
        assertEquals(2, ((java.util.List<?>) gifts.getIntent().getSerializableExtra("cartList")).size());
    }

    @Test
    public void anAccountTheBackendDoesNotKnowIsSignedOut() {
        // A saved user whose id the backend does not know gets the toast when the cart loads, is
        // sent to login and has the stored user cleared.
        UserBean gone = new UserBean();
        gone.setUser_id("99");
        SharedPrefUtil.save("user", "userBean", gone);
        start(ShopCartActivity.class);
        waitUntil(() -> "账号异常".equals(toast()));
        assertEquals(LoginActivity.class.getName(), started());
        assertNull(SharedPrefUtil.getObject("user", "userBean", UserBean.class));
    }
}
