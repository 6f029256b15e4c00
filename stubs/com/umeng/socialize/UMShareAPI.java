// Stand-in for Umeng's UMShareAPI (WeChat sign-in): WeChat is never installed here, so sign-in fails unless a test set a login.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final int ACTION_GET_PROFILE = 2;
    private static Map<String, String> testLogin;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** TEST HOOK ONLY: the next getPlatformInfo call succeeds with this user data (keys e.g. openid, screen_name). */
    public static void setTestLogin(Map<String, String> data) {
        testLogin = data;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> data = testLogin;
        testLogin = null;
        if (data != null) listener.onComplete(platform, ACTION_GET_PROFILE, data);
        else listener.onError(platform, ACTION_GET_PROFILE, new Throwable("WeChat is not installed (微信未安装)"));
    }
}
