/*
 * Robolectric checks of two screens driven through AppTest helpers. The banner's news screen is
 * started with a rotate_id extra and waits until its list holds three goods. The list is then laid
 * out with OrdersTest.laidOut so that the third row exists, and a click on that row must ask for
 * ShopDetailActivity with that row's goods id. On the login screen, the agreement link must open
 * AgreementActivity, and its back icon must finish it.
 */
package com.teldelor.search.jobs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teldelor.search.AppTest;
import com.teldelor.search.R;
import com.teldelor.search.ui.activity.AgreementActivity;
import com.teldelor.search.ui.activity.LoginActivity;
import com.teldelor.search.ui.activity.OperationActivity;
import com.teldelor.search.ui.activity.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.teldelor.search.jobs.OrdersTest.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 24: fashion news of a home banner (OperationActivity) and the agreement of the login screen. */
public class NewsTest extends AppTest {

    @Test
    public void bannersNewsListsItsGoodsWhichOpenTheirDetail() {
        // the extra as the home banner's click puts it: HomeBannerBean's rotate_id
        OperationActivity news = start(OperationActivity.class, new Intent(RuntimeEnvironment.getApplication(), OperationActivity.class).putExtra("rotate_id", "2"));
        assertEquals("时尚资讯", text(news.findViewById(R.id.title_text)));
        RecyclerView rv = news.findViewById(R.id.operation_rv);
        // The adapter only fills once the backend answers, so the count is polled. getChildAt(2)
        // below works only because laidOut gives the list room for all three rows.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        View last = laidOut(rv).getChildAt(2);
        assertEquals("短款羽绒服", text(last.findViewById(R.id.search_type)));
        last.performClick();
        assertEquals("8", asked(ShopDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void loginScreenOpensTheAgreement() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.agreement_tv).performClick();
        AgreementActivity agreement = next(AgreementActivity.class);
        assertEquals("用户协议", text(agreement.findViewById(R.id.title_text)));
        // isFinishing turns true as soon as finish() is called, so no wait is needed before the
        // assertion.
        agreement.findViewById(R.id.title_left_icon).performClick();
        assertTrue(agreement.isFinishing());
    }
}
