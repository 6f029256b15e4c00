/*
 * Drives the sign-in screens through Robolectric against the in-process Backend, then checks what
 * they store and what the me tab shows. Other job tests import the static helpers meTab, user,
 * smsCode and type. meTab opens the last of the five bottom tabs. smsCode reads the code the
 * backend recorded for a phone. user reads the stored UserBean, and the tests treat null as signed
 * out. The logout test relies on AppTest.signIn to store a customer before the home screen starts.
 */
package com.teldelor.search.jobs;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.flyco.tablayout.CommonTabLayout;
import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.RecommendManActivity;
import com.teldelor.search.utils.SharedPrefUtil;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Job 2: sign-in by SMS code, as a clerk, through WeChat, and sign-out. */
public class LoginTest extends AppTest {

    /** HomeActivity (the launcher screen) switched to its me tab. */
    static HomeActivity meTab(HomeActivity home) {
        CommonTabLayout tabs = home.findViewById(R.id.home_foot_tl);
        // The tab layout fills its tabs after the activity starts, so the wait for all five comes
        // before the click. The tab strip is the layout's first child, and index 4 is the me tab.
        waitUntil(() -> tabs.getTabCount() == 5);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(4).performClick();
        settle();
        return home;
    }

    static UserBean user() {
        // Reads the UserBean the app keeps under file "user", key "userBean". The tests read null
        // as nobody signed in.
        return SharedPrefUtil.getObject("user", "userBean", UserBean.class);
    }

    /** The SMS code the backend sent to the phone, once the app has had the answer (and its session cookie). */
    static String smsCode(String phone) {
        // The backend records the code before the app has handled the send-code reply, so settle
        // lets that reply land before the code is typed and sent with the login request.
        waitUntil(() -> Backend.sentCode(phone) != null);
        settle();
        return Backend.sentCode(phone);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void smsLoginFromTheMeTabRefusesAWrongCode() {
        HomeActivity home = meTab(start(HomeActivity.class));
        home.findViewById(R.id.login).performClick();
        LoginActivity login = next(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.input_username_et, "13800000001");
        login.findViewById(R.id.sendCode).performClick();
        String code = smsCode("13800000001");
        // Swaps only the first digit, so the wrong code keeps its length. A code starting with 1
        // gets a 2, and any other gets a 1. For example, 482913 becomes 182913.
        type(root, R.id.userCode, code.charAt(0) == '1' ? "2" + code.substring(1) : "1" + code.substring(1));
        login.findViewById(R.id.login).performClick();
        waitUntil(() -> "验证码错误".equals(toast()));
        // A refused code must leave no stored user.
        assertNull(user());

        // The same form is reused, and the real code is still accepted without sending a new one.
        type(root, R.id.userCode, code);
        login.findViewById(R.id.login).performClick();
        waitUntil(login::isFinishing);
        settle();
        // Once login finishes, the me tab of the waiting home screen already shows the signed-in
        // customer's name and number, and the login button is hidden.
        assertEquals("顾客小陈", text(home.findViewById(R.id.my_user_name)));
        assertEquals("ID:100002", text(home.findViewById(R.id.my_id)));
        assertEquals(View.GONE, home.findViewById(R.id.login).getVisibility());
    }

    @Test
    public void phoneCheckStopsEmptyAndShortNumbersBeforeACodeIsSent() {
        // Tries an empty field and a ten-digit number, one digit short of the eleven-digit numbers
        // accepted elsewhere.
        for (String phone : new String[]{"", "1380000000"}) {
            LoginActivity login = start(LoginActivity.class);
            type(login.getWindow().getDecorView(), R.id.input_username_et, phone);
            login.findViewById(R.id.sendCode).performClick();
            assertEquals("请输入正确手机号", toast());
            // the send button counts down all the same (LayoutSendCode starts it before any check)
            assertFalse(login.findViewById(R.id.sendCode).isEnabled());
        }
    }

    @Test
    public void clerkLoginSwitchesTheFormAndChecksThePassword() {
        LoginActivity login = start(LoginActivity.class);
        View mode = login.findViewById(R.id.title_right_text);
        // The title-bar text toggles the form and names the mode it would switch to. After one tap
        // into clerk mode it reads customer login, and the SMS row is hidden.
        mode.performClick();
        assertEquals("顾客登录", text(mode));
        assertEquals(View.GONE, login.findViewById(R.id.layout_sent_code).getVisibility());
        View root = login.getWindow().getDecorView();
        type(root, R.id.input_username_et, "clerk");
        type(root, R.id.input_c_password, "654321");
        login.findViewById(R.id.login).performClick();
        // A wrong clerk password gets a toast and stores nothing.
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertNull(user());

        type(root, R.id.input_c_password, "123456");
        login.findViewById(R.id.login).performClick();
        waitUntil(login::isFinishing);
        // A clerk sign-in stores user_auth 3.
        assertEquals("3", user().getUser_auth());
        // Tapping the toggle again restores the customer form with its SMS row, even on the
        // finishing activity.
        mode.performClick();
        assertEquals("店员登录", text(mode));
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_sent_code).getVisibility());
    }

    @Test
    public void weChatLoginSignsUpANewUserAndAsksForARecommender() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.login_we_chat).performClick();
        settle();
        // Until a test login is set, the WeChat button signs no one in.
        assertNull("WeChat is not installed", user());

        Map<String, String> weChat = new HashMap<>();
        weChat.put("openid", "o-wx-1");
        weChat.put("unionid", "u-wx-1");
        weChat.put("screen_name", "微信用户");
        weChat.put("iconurl", "http://api.example/img/wx.png");
        weChat.put("gender", "男");
        // Profile fields the share SDK returns after authorisation. Once setTestLogin has them,
        // later WeChat clicks sign in with them.
        UMShareAPI.setTestLogin(weChat);
        login.findViewById(R.id.login_we_chat).performClick();
        waitUntil(() -> user() != null);
        // A new WeChat account has no recommender yet, so the app moves on to the recommender
        // screen.
        next(RecommendManActivity.class);
        assertEquals("微信用户", user().getUser_name());
        // The stored user has loginType 3 for WeChat, and gender 男 is mapped to user_sex 1.
        assertEquals("3", user().getUser_loginType());
        assertEquals("1", user().getUser_sex());
    }

    @Test
    public void logoutOnTheMeTabForgetsTheUser() {
        signIn();
        HomeActivity home = meTab(start(HomeActivity.class));
        assertEquals(View.GONE, home.findViewById(R.id.login).getVisibility());
        home.findViewById(R.id.logout_tv).performClick();
        // The dialog opened by the logout tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认退出登录？", text(dialog.findViewById(R.id.dialog_title)));
        dialog.findViewById(R.id.dialog_ok).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // Confirming clears the stored sign-in and swaps the me tab back to its login button,
        // hiding logout.
        assertFalse(SharedPrefUtil.isLogin());
        assertEquals(View.VISIBLE, home.findViewById(R.id.login).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.logout_tv).getVisibility());
    }
}
