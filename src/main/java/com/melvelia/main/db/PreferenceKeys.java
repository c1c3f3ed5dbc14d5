package com.melvelia.main.db;

import com.lacronicus.easydatastorelib.a_2;
import com.lacronicus.easydatastorelib.d;
import com.lacronicus.easydatastorelib.g;
import com.lacronicus.easydatastorelib.h;

/**
 * Return types fall into three groups: h, d and a_2. Every annotation string is distinct, so no
 * two methods share one.
 */
public interface PreferenceKeys {
    @g(a = "Username")
    h username();
    @g(a = "Phone")
    h phone();

    @g(a = "ClientId")
    h clientId();

    @g(a = "GesturePassword")
    a_2 gesturePassword();

    @g(a = "EventMaxIdGuest")
    d eventMaxIdGuest();

    @g(a = "LastMember")
    d lastMember();

    @g(a = "EventMaxIdUser")
    d eventMaxIdUser();

    @g(a = "Notification")
    a_2 notification();

    @g(a = "RegisterZZCounter")
    d registerZZCounter();

    /**
     * SmsPermissionCallbacks calls b(true) on this entry when the SMS permission is denied.
     */
    @g(a = "RejectReadSMS")
    a_2 rejectReadSms();

    @g(a = "AmountGuard")
    a_2 amountGuard();

    @g(a = "PublicInformation")
    a_2 publicInformation();

    @g(a = "ShowBaoxian")
    a_2 showBaoxian();

    @g(a = "NoticeMaxId")
    d noticeMaxId();

    @g(a = "ClickMission")
    a_2 clickMission();

    @g(a = "VirtualAmount")
    h virtualAmount();

    @g(a = "NuobeiOrders")
    a_2 nuobeiOrders();

    @g(a = "CacheAmount")
    h cacheAmount();

    @g(a = "LastLoginType")
    h lastLoginType();

    @g(a = "MoreList")
    h moreList();

    /**
     * 引导是否显示的版本号
     */
    @g(a = "IntroVersionCode")
    d introVersionCode();

    @g(a = "ShowGift2User")
    d showGift2User();

    @g(a = "ShowGift2Guest")
    d showGift2Guest();

    @g(a = "Retry")
    d retry();

    @g(a = "WebView_UUID")
    h webViewUuid();
}
