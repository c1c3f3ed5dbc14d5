/*
 * Declares the app's key-value settings. Each method's @Preference string names the stored key,
 * and its return type sets whether the value is read and written as a string, an int or a boolean.
 * SmsPermissionCallbacks, for one, reaches rejectReadSms through MelveliaApplication's preferences
 * field.
 */
package com.melvelia.main.db;

import com.lacronicus.easydatastorelib.BooleanEntry;
import com.lacronicus.easydatastorelib.IntEntry;
import com.lacronicus.easydatastorelib.Preference;
import com.lacronicus.easydatastorelib.StringEntry;

/**
 * Return types fall into three groups: StringEntry, IntEntry and BooleanEntry. Every annotation string is distinct, so no
 * two methods share one.
 */
public interface PreferenceKeys {
    /**
     * The annotation string, not the method name, is the key. Renaming a method keeps stored
     * values, while changing a string leaves values saved under the old key unread.
     */
    @Preference("Username")
    StringEntry username();
    @Preference("Phone")
    StringEntry phone();

    @Preference("ClientId")
    StringEntry clientId();

    @Preference("GesturePassword")
    BooleanEntry gesturePassword();

    @Preference("EventMaxIdGuest")
    IntEntry eventMaxIdGuest();

    @Preference("LastMember")
    IntEntry lastMember();

    @Preference("EventMaxIdUser")
    IntEntry eventMaxIdUser();

    @Preference("Notification")
    BooleanEntry notification();

    @Preference("RegisterZZCounter")
    IntEntry registerZZCounter();

    /**
     * SmsPermissionCallbacks calls put(true) on this entry when the SMS permission is denied.
     */
    @Preference("RejectReadSMS")
    BooleanEntry rejectReadSms();

    @Preference("AmountGuard")
    BooleanEntry amountGuard();

    @Preference("PublicInformation")
    BooleanEntry publicInformation();

    @Preference("ShowBaoxian")
    BooleanEntry showBaoxian();

    @Preference("NoticeMaxId")
    IntEntry noticeMaxId();

    @Preference("ClickMission")
    BooleanEntry clickMission();

    /**
     * Amounts are held as StringEntry rather than IntEntry, so callers convert them to and from
     * numbers themselves.
     */
    @Preference("VirtualAmount")
    StringEntry virtualAmount();

    @Preference("NuobeiOrders")
    BooleanEntry nuobeiOrders();

    @Preference("CacheAmount")
    StringEntry cacheAmount();

    @Preference("LastLoginType")
    StringEntry lastLoginType();

    @Preference("MoreList")
    StringEntry moreList();

    /**
     * 引导是否显示的版本号
     */
    @Preference("IntroVersionCode")
    IntEntry introVersionCode();

    @Preference("ShowGift2User")
    IntEntry showGift2User();

    @Preference("ShowGift2Guest")
    IntEntry showGift2Guest();

    @Preference("Retry")
    IntEntry retry();

    /**
     * Only this key mixes an underscore with capitals, so it must be copied exactly.
     */
    @Preference("WebView_UUID")
    StringEntry webViewUuid();

    @Preference("GestureRetryCount")
    IntEntry gestureRetryCount();

    /**
     * This method and the next three carry a Pref suffix that their keys UserId, LoginState,
     * Session and StatusText do not.
     */
    @Preference("UserId")
    IntEntry userIdPref();

    @Preference("LoginState")
    IntEntry loginStatePref();

    @Preference("Session")
    StringEntry sessionPref();

    @Preference("StatusText")
    StringEntry statusTextPref();

    @Preference("Nuobei")
    BooleanEntry nuobeiOption();

    // wealth entries
    /** Per-page hidden-amount flags as a JSON object, e.g. {"all":true}. */
    @Preference("AmountHiddenMap")
    StringEntry amountHiddenMap();

    /**
     * Its key ShowBaoxianEntry is separate from showBaoxian's ShowBaoxian, so the two flags are
     * stored and changed independently.
     */
    @Preference("ShowBaoxianEntry")
    BooleanEntry insuranceEntryFeature();

    @Preference("KeepDot")
    IntEntry keepDot();
}
