/*
 * Tests the referral screens from sign-in to reward. A first-time customer who signs in by SMS is
 * sent to RecommendManActivity, where a recommender ID is checked locally for being empty, checked
 * remotely for existing, and then bound. The same ID can come from a scanned QR text. A clerk's
 * reward screen shows, claims and lists referral rewards. An account the server rejects is signed
 * out. Every test but the first plants the signed-in user with keep() before starting a screen,
 * and LoginTest.user() reads the same stored entry back.
 */
package com.teldelor.search.jobs;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.bean.UserBean;
import com.teldelor.search.ui.activity.HomeActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.RecommendAwardActivity;
import com.teldelor.search.ui.activity.RecommendListActivity;
import com.teldelor.search.ui.activity.RecommendManActivity;
import com.teldelor.search.utils.SharedPrefUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.teldelor.search.jobs.LoginTest.smsCode;
import static com.teldelor.search.jobs.LoginTest.type;
import static com.teldelor.search.jobs.LoginTest.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: binding a recommender (typed or scanned); job 18: the referral reward and its list. */
public class RecommendTest extends AppTest {

    /** Keeps a user as LoginPresenter keeps the backend's answer (lenient JSON). */
    static void keep(String json) {
        // Gson's fromJson(String) reads leniently, so the single-quoted, unquoted-name JSON in
        // this class parses. The entry saved under file "user" and key "userBean" is the one the
        // screens and LoginTest.user() read.
        SharedPrefUtil.save("user", "userBean", new Gson().fromJson(json, UserBean.class));
    }

    /**
     * The clerk's user_num 100001 is the ID the first test binds as recommender. In the reward
     * test this clerk has one invited friend, 100002 (顾客小陈).
     */
    static final String CLERK = "{user_id:'1',user_num:'100001',user_name:'店员小林',user_auth:'3',user_loginType:'1',user_come:''}";

    @Test
    public void newCustomerBindsARecommenderByTypedId() {
        // Signs in with the SMS code that LoginTest.smsCode gives for the same number, then waits
        // for the user to be stored before expecting the next screen.
        LoginActivity login = start(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        type(root, R.id.input_username_et, "13800000099");
        login.findViewById(R.id.sendCode).performClick();
        type(root, R.id.userCode, smsCode("13800000099"));
        login.findViewById(R.id.login).performClick();
        waitUntil(() -> user() != null);
        RecommendManActivity man = next(RecommendManActivity.class);
        // user_first "1" marks the first sign-in, which is why the recommender screen opens
        // instead of HomeActivity.
        assertEquals("1", user().getUser_first());

        // With the field empty the check is local, so the toast is read at once without waiting.
        man.findViewById(R.id.recommend_ok).performClick();
        assertEquals("请输入推荐人的ID", toast());
        type(man.getWindow().getDecorView(), R.id.input_recommend_id_et, "999999");
        man.findViewById(R.id.recommend_ok).performClick();
        // An ID that is not on file is refused only after the server answers, hence the wait.
        waitUntil(() -> "推荐人不存在".equals(toast()));
        type(man.getWindow().getDecorView(), R.id.input_recommend_id_et, "100001");
        man.findViewById(R.id.recommend_ok).performClick();
        // A successful bind writes the recommender's number into the stored user's user_come
        // before HomeActivity opens.
        waitUntil(() -> "100001".equals(user().getUser_come()));
        next(HomeActivity.class);
    }

    @Test
    public void scannedCodeFillsTheRecommenderId() {
        keep(CLERK);
        // The camera permission is granted up front so the scan icon goes straight to the capture
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RecommendManActivity man = start(RecommendManActivity.class);
        // Empty scanned text cannot be parsed and only raises the failure toast.
        scan(man, "");
        assertEquals("解析二维码失败", toast());
        // The text after the "?" becomes the ID: this link ends in "?100002", so the field reads
        // "100002".
        scan(man, "http://share.example/h5/app_share.html?100002");
        assertEquals("100002", text(man.findViewById(R.id.input_recommend_id_et)));
        man.findViewById(R.id.recommend_ok).performClick();
        // Binding a scanned ID stores it exactly like a typed one.
        waitUntil(() -> "100002".equals(user().getUser_come()));
        next(HomeActivity.class);
    }

    @Test
    public void referralRewardIsClaimedOncePerFriendAndListed() {
        keep(CLERK);
        RecommendAwardActivity award = start(RecommendAwardActivity.class);
        View count = award.findViewById(R.id.award_price_num_tv);
        // The unclaimed-reward badge becomes visible only once the reward data has loaded, so the
        // wait gates every assertion below.
        waitUntil(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", text(count));
        assertEquals("已成功邀请1位好友", text(award.findViewById(R.id.my_award_recommend_num)));
        // Before claiming, the earned total is ¥0 even though one friend has been invited.
        assertEquals("¥0", text(award.findViewById(R.id.my_award_price_tv)));
        assertEquals("现金红包", text(award.findViewById(R.id.coupon_type)));
        assertEquals("有效期15天", text(award.findViewById(R.id.coupon_time)));

        award.findViewById(R.id.coupon_use).performClick();
        // Claiming hides the badge, which marks the moment the claim has been answered.
        waitUntil(() -> count.getVisibility() == View.GONE);
        assertEquals("领取成功", toast());
        // One claimed friend raises the total from ¥0 to ¥10.
        assertEquals("¥10", text(award.findViewById(R.id.my_award_price_tv)));
        award.findViewById(R.id.coupon_use).performClick();
        // A second claim finds nothing left, so each friend's reward is taken once.
        waitUntil(() -> "暂无可领取的奖励".equals(toast()));

        award.findViewById(R.id.recommend_to_copy).performClick();
        ClipboardManager clip = (ClipboardManager) award.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the share page link on the clipboard as the first clip item.
        assertEquals("http://search.example/h5/app_share.html", clip.getPrimaryClip().getItemAt(0).getText().toString());

        award.findViewById(R.id.my_award_recommend_num).performClick();
        // Tapping the invited-friends line opens the list of referred users.
        RecommendListActivity list = next(RecommendListActivity.class);
        View friend = row(list.findViewById(R.id.recommend_rv), 0);
        assertEquals("推荐成功：1人", text(list.findViewById(R.id.recommend_person_tv)));
        // The list header repeats the totals: one friend and the 10 yuan claimed above.
        assertEquals("获得奖励：10元", text(list.findViewById(R.id.award_price)));
        assertEquals("100002", text(friend.findViewById(R.id.recommend_id)));
        assertEquals("顾客小陈", text(friend.findViewById(R.id.recommend_name)));
    }

    @Test
    public void anAccountTheBackendDoesNotKnowIsSignedOut() {
        // A user whose ID the server does not know.
        keep("{user_id:'99',user_num:'100099'}");
        start(RecommendAwardActivity.class);
        // The reward screen's request fails for this account, which clears the stored login and
        // sends the user back to LoginActivity.
        waitUntil(() -> !SharedPrefUtil.isLogin());
        assertEquals("账号异常", toast());
        next(LoginActivity.class);
    }

    /** Taps the scan icon, types the text into the CaptureActivity stand-in and hands its result back. */
    private void scan(RecommendManActivity man, String scanned) {
        man.findViewById(R.id.recommend_zing).performClick();
        // The very intent started for a result is reused both to launch the capture screen and to
        // return its result, so the request matches on receipt.
        Intent asked = shadowOf(man).getNextStartedActivityForResult().intent;
        CaptureActivity capture = start(CaptureActivity.class, asked);
        // The capture form is the content view's first child; its second child is the text box the
        // scanned string is typed into.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(scanned);
        withText(form, "确定").performClick();
        // Hands the capture screen's result code and intent to RecommendManActivity's result
        // handling, which fills or rejects the ID.
        shadowOf(man).receiveResult(asked, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }
}
