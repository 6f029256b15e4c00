// Stand-in for Umeng's SHARE_MEDIA: the platforms the app signs in and shares with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
