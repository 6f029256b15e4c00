// Stand-in for the 7moor customer-service SDK's KfStartHelper: the chat service is not available here, so it says so.
package com.m7.imkfsdk;

import android.app.Activity;
import android.widget.Toast;

public class KfStartHelper {
    private final Activity mActivity;

    public KfStartHelper(Activity activity) {
        mActivity = activity;
    }

    public void initSdkChat(String receiverAction, String accessId, String userName, String userId) {
        Toast.makeText(mActivity, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
