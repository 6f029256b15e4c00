package com.teldelor.search.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teldelor.search.AppTest;
import com.teldelor.search.api.AddressAPI;
import com.teldelor.search.api.HomeAPI;
import com.teldelor.search.bean.AccountBean;
import com.teldelor.search.ui.activity.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.teldelor.search.net.manager.RetrofitManager.createApi;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the buying tests: setting up carts, addresses, coupons and orders through the app's own API calls. */
abstract class BuyBase extends AppTest {
    /**
     * Same host as shop() in AppTest.
     */
    static final String HOST = "http://search.example";

    static AddressAPI addressApi() {
        return createApi(AddressAPI.class, HOST);
    }

    /**
     * num goes in as a JSON string.
     */
    static void cart(String goodsId, String sizeId, int num) {
        call(shop().addShopCart(param("{'goods_id':'" + goodsId + "','size_id':'" + sizeId + "','num':'" + num + "'}")));
    }

    /** An address in the area ids of the seed (111 广东广州天河, 311 新疆乌鲁木齐天山); answers its id. */
    static String address(String name, String province, String city, String area) {
        // The phone and detail are fixed; only the name and area ids vary.
        return call(addressApi().addAddress(param("{'address_name':'" + name + "','address_phone':'13800000001','address_desc':'1号',"
                + "'provinceid':'" + province + "','cityid':'" + city + "','areaid':'" + area + "'}"))).getAsJsonObject("data").get("address_id").getAsString();
    }

    /** The new-customer gift: coupon 1 (20 off from 100) and coupon 2 (50 off from 300). */
    static void gift() {
        call(createApi(HomeAPI.class, HOST).getAllGift());
    }

    /** Checkout of the whole cart, as the cart screen does it: an unpaid order. */
    static AccountBean checkout() {
        StringBuilder ids = new StringBuilder();
        for (com.google.gson.JsonElement c : call(shop().getShopCartList()).getAsJsonArray("data"))
            ids.append(ids.length() == 0 ? "'" : ",'").append(c.getAsJsonObject().get("cart_id").getAsString()).append('\'');
        // The data answered by toAccount, read as an AccountBean: the unpaid order.
        return new Gson().fromJson(call(shop().toAccount(param("{'cart':[" + ids + "]}"))).get("data"), AccountBean.class);
    }

    /** The order as the backend holds it. */
    static JsonObject order(String orderId) {
        return call(shop().getPayStatus(param("{'order_id':'" + orderId + "'}"))).getAsJsonObject("data");
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must already be showing.
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Hands the result that screen `from` set, as it finishes, to the screen that started it for a result. */
    static void back(Activity from, Activity to) {
        assertTrue(from.isFinishing());
        // from's own intent stands for the request. The code and data are what from set.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The screen comes back to the front (onResume), as when the screen above it closes. */
    static void resume(Activity activity) {
        // Calls onResume directly; onPause is never called first.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The next screen the app asks to start, once it has asked, started. */
    <T extends Activity> T nextWhenStarted(Class<T> screen) {
        // Waits for any start, then next waits for the wanted class, passing the others over.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(screen);
    }

    /** The class name of the next screen the app started, or null. */
    static String started() {
        // Consumes the intent it reads.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Submits payment with WeChat paying: WeChat's pay notice reaches the backend (markPaid), and the app's status check opens home. */
    static void payWithWeChat(View submit) {
        wxpay.WxPayStandIn.setTestPayer(Backend::markPaid);
        submit.performClick();
        // Each check consumes one started intent, so screens started before home are dropped.
        waitUntil(() -> HomeActivity.class.getName().equals(started()));
    }
}
