/*
 * Checks the me tab for signed-out users, phone customers, WeChat users and clerks, and the
 * screens reached from it. keep (from RecommendTest) stores a user JSON as the signed-in user. On
 * a tab already shown, each keep is followed by RxBus event 1111, which redraws the tab from the
 * stored user. The other tests go through the real screens and the in-process Backend, then check
 * both the UI and the stored user.
 */
package com.teldelor.search.jobs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.teldelor.mylibrary.rxbus.RxBus;
import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.api.LoginAPI;
import com.teldelor.search.bean.Result;
import com.teldelor.search.net.manager.RetrofitManager;
import com.teldelor.search.ui.activity.BindPhoneActivity;
import com.teldelor.search.ui.activity.ChangePasswordActivity;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.StoreManagerActivity;
import com.teldelor.search.utils.DesEcbCompatiblePhpUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.teldelor.search.jobs.LoginTest.meTab;
import static com.teldelor.search.jobs.LoginTest.smsCode;
import static com.teldelor.search.jobs.LoginTest.type;
import static com.teldelor.search.jobs.LoginTest.user;
import static com.teldelor.search.jobs.MemberTest.paidOrder;
import static com.teldelor.search.jobs.RecommendTest.CLERK;
import static com.teldelor.search.jobs.RecommendTest.keep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 23: the me tab (MyFragment): its states, nickname, QR code, bind phone, password, store manager. */
public class MyTabTest extends AppTest {

    /**
     * A customer signed in by phone (loginType 1), with a recommender in user_come and at
     * vip_level 2. Its user_num 100002 reappears in the nickname and QR checks.
     */
    private static final String CUSTOMER = "{user_id:'2',user_num:'100002',user_name:'顾客小陈',user_auth:'1',user_loginType:'1',"
            + "user_come:'100001',user_phone:'13800000001',vip_level:'2',vip_name:'银卡会员'}";

    private static int shown(HomeActivity home, int id) {
        // The visibility constant of a view in the home activity.
        return home.findViewById(id).getVisibility();
    }

    @Test
    public void meTabShowsWhatEachKindOfUserMayDo() {
        HomeActivity home = meTab(start(HomeActivity.class));
        // Signed out, the user info block is hidden, and the recommend-award row opens login.
        assertEquals(View.GONE, shown(home, R.id.info_rl));
        home.findViewById(R.id.recommend_award).performClick();
        next(LoginActivity.class);

        keep(CUSTOMER);
        // Redraws the open tab from the stored customer.
        RxBus.get().send(1111);
        assertEquals("顾客小陈", text(home.findViewById(R.id.my_user_name)));
        assertEquals("银卡会员", text(home.findViewById(R.id.member_tv)));
        // A phone customer with a recommender has nothing to bind and no store role.
        assertEquals(View.GONE, shown(home, R.id.bind_phone));
        assertEquals(View.GONE, shown(home, R.id.bind_recommend));
        assertEquals(View.GONE, shown(home, R.id.store_manager_tv));

        // A WeChat user (loginType 3) with an empty user_come may bind a phone and a recommender
        // but has no password to change.
        keep("{user_id:'3',user_num:'100003',user_auth:'1',user_loginType:'3',user_come:''}");
        RxBus.get().send(1111);
        assertEquals(View.VISIBLE, shown(home, R.id.bind_phone));
        assertEquals(View.VISIBLE, shown(home, R.id.bind_recommend));
        assertEquals(View.GONE, shown(home, R.id.update_password));

        // A clerk gets store manager and password change, and neither member level nor phone
        // binding.
        keep(CLERK);
        RxBus.get().send(1111);
        assertEquals(View.VISIBLE, shown(home, R.id.store_manager_tv));
        assertEquals(View.VISIBLE, shown(home, R.id.update_password));
        assertEquals(View.GONE, shown(home, R.id.bind_phone));
        assertEquals(View.GONE, shown(home, R.id.member_tv));
    }

    @Test
    public void nicknameEditIsKeptByTheBackend() {
        keep(CUSTOMER);
        HomeActivity home = meTab(start(HomeActivity.class));
        // The nickname row opens an input dialog.
        home.findViewById(R.id.my_node).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_ok).performClick();
        // An empty nickname is refused and the dialog stays open.
        assertEquals("昵称不可为空", toast());
        assertTrue(dialog.isShowing());
        type(dialog.getWindow().getDecorView(), R.id.input_username_et, "小陈同学");
        dialog.findViewById(R.id.dialog_ok).performClick();
        waitUntil(() -> "修改成功".equals(toast()));
        // The new name shows on the tab and in the stored user, whose other fields such as
        // user_num are kept.
        assertEquals("小陈同学", text(home.findViewById(R.id.my_user_name)));
        assertEquals("小陈同学", user().getUser_name());
        assertEquals("100002", user().getUser_num());
    }

    @Test
    public void qrCodeCarriesTheUsersNumber() throws Exception {
        keep(CUSTOMER);
        HomeActivity home = meTab(start(HomeActivity.class));
        // The code row shows an overlay whose image holds the QR bitmap.
        home.findViewById(R.id.my_code).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.parent).getVisibility());
        Bitmap code = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.img)).getDrawable()).getBitmap();
        // Copies the bitmap's ARGB pixels so ZXing can binarise and decode them. The decoded text
        // must end with the user's number, 100002.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("http://share.example/h5/app_share.html?100002", text);
    }

    @Test
    public void weChatUserBindsAPhoneNotYetTaken() {
        // Signs up a new WeChat user through LoginAPI directly, encrypting the payload and
        // decrypting the reply with DesEcbCompatiblePhpUtil. The reply's data object then becomes
        // the stored user.
        Result r = RetrofitManager.createApi(LoginAPI.class, "http://search.example")
                .toWeChatLogin(DesEcbCompatiblePhpUtil.encrypt("{openid:'o-wx-2',nickname:'微信用户'}", "CHANGEME")).blockingFirst();
        keep(new JsonParser().parse(DesEcbCompatiblePhpUtil.decrypt(r.getResult(), "CHANGEME")).getAsJsonObject().get("data").toString());
        HomeActivity home = meTab(start(HomeActivity.class));
        // The first number belongs to another account and is refused. The second is free, and
        // binding it closes the screen.
        for (String phone : new String[]{"13900000000", "13800000077"}) {
            home.findViewById(R.id.bind_phone).performClick();
            BindPhoneActivity bind = next(BindPhoneActivity.class);
            type(bind.getWindow().getDecorView(), R.id.bind_phone_et, phone);
            bind.findViewById(R.id.sendCode).performClick();
            // Each attempt sends a new code for its own number before confirming.
            type(bind.getWindow().getDecorView(), R.id.userCode, smsCode(phone));
            bind.findViewById(R.id.bind_phone_ok).performClick();
            if (phone.equals("13900000000")) {
                waitUntil(() -> "该手机号已绑定其他账号".equals(toast()));
                // Leaves the refused screen so the next attempt opens a new one from the tab.
                bind.findViewById(R.id.title_left_icon).performClick();
            } else {
                waitUntil(bind::isFinishing);
            }
        }
        assertEquals("13800000077", user().getUser_phone());
        // settle lets the tab redraw before bind_phone is checked.
        settle();
        assertEquals(View.GONE, shown(home, R.id.bind_phone));
    }

    @Test
    public void clerkChangesThePassword() {
        keep(CLERK);
        HomeActivity home = meTab(start(HomeActivity.class));
        home.findViewById(R.id.update_password).performClick();
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        View root = change.getWindow().getDecorView();
        // Each row holds the old password, the new one, its confirmation and the expected toast.
        // null means success, which closes the screen. The two refusals come first because the
        // last row changes the password.
        String[][] tries = {{"000000", "abc123", "abc123", "原密码错误"}, {"123456", "abc123", "abc124", "两次输入的新密码不一致"}, {"123456", "abc123", "abc123", null}};
        for (String[] t : tries) {
            type(root, R.id.old_password_et, t[0]);
            type(root, R.id.new_password_et, t[1]);
            type(root, R.id.confirm_password_et, t[2]);
            change.findViewById(R.id.change_password_ok).performClick();
            waitUntil(() -> t[3] == null ? change.isFinishing() : t[3].equals(toast()));
        }

        // Signing in as clerk with the new password shows the backend kept the change.
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.title_right_text).performClick();
        type(login.getWindow().getDecorView(), R.id.input_username_et, "clerk");
        type(login.getWindow().getDecorView(), R.id.input_c_password, "abc123");
        login.findViewById(R.id.login).performClick();
        waitUntil(login::isFinishing);
    }

    @Test
    public void storeManagerListsTheClerksCustomersAndTheirOrders() {
        // The customer pays first, so the clerk's store view has one order to list.
        String ma = paidOrder();
        keep(CLERK);
        HomeActivity home = meTab(start(HomeActivity.class));
        home.findViewById(R.id.store_manager_tv).performClick();
        StoreManagerActivity store = next(StoreManagerActivity.class);
        RecyclerView customers = store.findViewById(R.id.store_custom_rv);
        View customer = row(customers, 0);
        assertEquals("顾客小陈", text(customer.findViewById(R.id.store_item_title)));
        assertEquals("13800000001", text(customer.findViewById(R.id.store_item_desc)));
        // Tapping a customer swaps to that customer's orders in the same activity and retitles it.
        customer.performClick();
        View order = row(store.findViewById(R.id.store_order_rv), 0);
        assertEquals("客户订单", text(store.findViewById(R.id.title_text)));
        assertEquals("订单编号：" + ma, text(order.findViewById(R.id.store_item_title)));
        // The order's description ends with the paid amount, 399 yuan.
        assertTrue(text(order.findViewById(R.id.store_item_desc)).endsWith("¥399"));
        // Back returns to the customer list instead of closing the activity.
        store.onBackPressed();
        assertEquals("店铺管理", text(store.findViewById(R.id.title_text)));
        assertEquals(View.VISIBLE, customers.getVisibility());
    }
}
