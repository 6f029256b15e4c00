/*
 * Drives the goods detail screen for a given id. detail() starts ShopDetailActivity, waits until
 * the name is filled and settles the remaining calls. The size sheet is found as the latest
 * BottomShopDialog that is showing. The tests cover the heart, which sends a signed-out user to
 * login, choosing size and quantity for the cart or for buy now, and the gift screen that buy now
 * opens only when the price earns one. They also cover share. The tall qualifier gives the detail
 * list room to lay out.
 */
package com.teldelor.search.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.bean.AccountBean;
import com.teldelor.search.ui.activity.BottomShareActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.OrderDetailActivity;
import com.teldelor.search.ui.activity.PresentActivity;
import com.teldelor.search.ui.activity.ShopCartActivity;
import com.teldelor.search.ui.activity.ShopDetailActivity;
import com.teldelor.search.widget.dialog.BottomShopDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import static com.teldelor.search.jobs.HomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the goods detail (ShopDetailActivity with {id}): collect, size to cart, buy now and its gifts, share. */
@Config(qualifiers = "h3000dp")
public class GoodsDetailTest extends AppTest {

    private ShopDetailActivity detail(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("id", id);
        ShopDetailActivity detail = start(ShopDetailActivity.class, intent);
        // The name is the first sign the detail answer arrived. settle() lets the other calls,
        // such as comments and the collect count, finish too.
        waitUntil(() -> !text(detail.findViewById(R.id.shop_detail_name)).isEmpty());
        settle();
        return detail;
    }

    /**
     * Returns null until the sheet shows and after it closes, so waitUntil(() -> sizes() != null)
     * waits for it.
     */
    private static BottomShopDialog sizes() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof BottomShopDialog && d.isShowing() ? (BottomShopDialog) d : null;
    }

    /**
     * Clicks the tag around the size text, since the tag takes the click.
     */
    private static void tag(String size) {
        ((View) withText(sizes().findViewById(R.id.shopCartSizeTfl), size).getParent()).performClick();
    }

    private static void waitForAScreen() {
        // Some screens start only after a call returns. peek leaves the intent in place, so next()
        // can still take it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    public void detailShowsTheGoodsWithItsGiftAndTheHeartCollectsForASignedInUser() {
        ShopDetailActivity detail = detail("1");
        assertEquals("素岚", text(detail.findViewById(R.id.shop_detail_brand)));
        assertEquals("¥399", text(detail.findViewById(R.id.shop_detail_price)));
        assertEquals("¥599", text(detail.findViewById(R.id.shop_detail_old_price)));
        assertEquals("赠品：珍珠耳环", text(detail.findViewById(R.id.shop_detail_present)));
        RecyclerView rows = detail.findViewById(R.id.shop_detail_rv);
        assertNotNull(withText(rows, "查看全部1条评论"));
        // Signed out, the heart opens login and the count stays 0. Signed in, it goes to 1, a
        // fresh screen reads 1 from the backend, and a second tap brings it back to 0.
        assertEquals("0", text(detail.findViewById(R.id.shop_detail_collect_num)));
        detail.findViewById(R.id.shop_detail_collect_ll).performClick();
        next(LoginActivity.class);

        signIn();
        detail.findViewById(R.id.shop_detail_collect_ll).performClick();
        waitUntil(() -> "1".equals(text(detail.findViewById(R.id.shop_detail_collect_num))));
        ShopDetailActivity again = detail("1");
        assertEquals("1", text(again.findViewById(R.id.shop_detail_collect_num)));
        again.findViewById(R.id.shop_detail_collect_ll).performClick();
        waitUntil(() -> "0".equals(text(again.findViewById(R.id.shop_detail_collect_num))));
    }

    @Test
    public void aSizeGoesToTheCartAndBuyNowOrdersWithTheGiftsThePriceEarns() {
        signIn();
        ShopDetailActivity detail = detail("1");
        detail.findViewById(R.id.shop_detail_add_cart).performClick();
        waitUntil(() -> sizes() != null);
        // The first size shows stock 10 and M shows 20. One plus makes quantity 2, which the
        // backend cart count then reports.
        assertEquals("库存:10件", text(sizes().findViewById(R.id.diaShopNum)));
        tag("M");
        assertEquals("库存:20件", text(sizes().findViewById(R.id.diaShopNum)));
        sizes().findViewById(R.id.shop_plus).performClick();
        sizes().findViewById(R.id.diaShopCartOk).performClick();
        asked(ShopCartActivity.class);
        assertEquals("添加成功", toast());
        assertEquals("2", call(shop().getShopCartNum()).getAsJsonObject("data").get("cart_num").getAsString());

        // Buy now with the sheet's first size (size_id 101) at 399 earns a gift, so the gift
        // screen opens. The order then holds the goods and the gift.
        detail.findViewById(R.id.shop_detail_buy).performClick();
        waitUntil(() -> sizes() != null);
        sizes().findViewById(R.id.diaShopCartOk).performClick();
        waitForAScreen();
        PresentActivity gifts = next(PresentActivity.class);
        settle();
        assertEquals("珍珠耳环", texts(gifts.findViewById(R.id.present_rv), R.id.item_shop_cart_name).get(0));
        gifts.findViewById(R.id.present_ok).performClick();
        AccountBean order = (AccountBean) asked(OrderDetailActivity.class).getSerializableExtra("account");
        assertEquals(2, order.getGoods().size()); // the dress (S) and its gift
        assertEquals("101", order.getGoods().get(0).getSize_id());

        // Goods 4 at 99 earns no gift. The order opens directly with one goods and buy_sum 9900 in
        // cents.
        ShopDetailActivity tee = detail("4"); // too cheap for a gift: straight to the order
        tee.findViewById(R.id.shop_detail_buy).performClick();
        waitUntil(() -> sizes() != null);
        sizes().findViewById(R.id.diaShopCartOk).performClick();
        order = (AccountBean) asked(OrderDetailActivity.class).getSerializableExtra("account");
        assertEquals(1, order.getGoods().size());
        assertEquals("9900", order.getBuy_sum());
    }

    @Test
    public void soldOutSizesAndTheStockBoundTheQuantity() {
        signIn();
        ShopDetailActivity detail = detail("2");
        detail.findViewById(R.id.shop_detail_add_cart).performClick();
        waitUntil(() -> sizes() != null);
        // L has stock 0, so OK is refused with the sold-out toast.
        tag("L");
        assertEquals("库存:0件", text(sizes().findViewById(R.id.diaShopNum)));
        sizes().findViewById(R.id.diaShopCartOk).performClick();
        assertEquals("商品已售完", toast());
        // Nine pluses take M from 1 to 10. S has stock 8, so choosing it lowers the quantity to 8,
        // and the plus cannot pass it.
        tag("M");
        for (int i = 0; i < 9; i++) sizes().findViewById(R.id.shop_plus).performClick();
        assertEquals("10", text(sizes().findViewById(R.id.shop_num)));
        tag("S"); // fewer in stock: the quantity comes down to it
        assertEquals("8", text(sizes().findViewById(R.id.shop_num)));
        sizes().findViewById(R.id.shop_plus).performClick();
        assertEquals("8", text(sizes().findViewById(R.id.shop_num)));
        sizes().findViewById(R.id.diaShopCartOk).performClick();
        asked(ShopCartActivity.class);

        // With 8 already in the cart, the sheet's quantity of 1 is over the stock, and the backend
        // answers with the toast.
        detail.findViewById(R.id.shop_detail_add_cart).performClick(); // one more than the stock left
        waitUntil(() -> sizes() != null);
        sizes().findViewById(R.id.diaShopCartOk).performClick();
        waitUntil(() -> "库存不足".equals(toast()));
    }

    @Test
    public void shareOpensTheShareSheetWhichReportsWeChatMissing() {
        signIn();
        ShopDetailActivity detail = detail("1");
        detail.findViewById(R.id.titleRightText).performClick();
        waitForAScreen();
        BottomShareActivity share = next(BottomShareActivity.class);
        // The WeChat button on the share sheet ends in the failure toast in this environment.
        share.findViewById(R.id.share_wechat).performClick();
        assertEquals("分享失败", toast());
    }
}
