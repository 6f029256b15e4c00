package com.teldelor.search.utils;

import com.teldelor.search.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefUtilTest {

    @Test
    public void savedUserComesBackUntilCleared() {
        UserBean user = new UserBean();
        user.setUser_id("42");
        user.setUser_name("小明");
        SharedPrefUtil.save("user", "userBean", user);

        UserBean got = SharedPrefUtil.getObject("user", "userBean", UserBean.class);
        assertEquals("42", got.getUser_id());
        assertEquals("小明", got.getUser_name());

        SharedPrefUtil.clear("user", "userBean");
        assertNull(SharedPrefUtil.getObject("user", "userBean", UserBean.class));
    }
}
