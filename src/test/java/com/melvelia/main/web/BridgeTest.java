/*
 * Tests the page-facing bridge registered as "LCAndroid" by calling its methods directly and
 * reading the effects through Robolectric shadows: toasts, dialogs, popups, started intents, the
 * clipboard and the last URL a WebView loaded. Most tests use the bridge of a WebViewActivity
 * opened before each test. Share tests instead build a MainActivity shell with a web tab through
 * tabPage, and pause and resume its controller to act out another app coming to the front. Scripts
 * that the bridge posts as ScopedScriptEvent are gathered from the default EventBus into posted.
 */
package com.melvelia.main.web;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvelia.main.Fixture;
import com.melvelia.main.R;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.apshare.ShareEntryActivity;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.cache.UserDao;
import com.melvelia.main.db.migration.UserMigration.UserRecord;
import com.melvelia.main.net.WebViewBridge;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.payload.TokenPayload;
import com.melvelia.main.share.SharePopupWindow;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.RefreshSingleWebViewFragment;
import com.melvelia.main.ui.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The LCAndroid bridge, called with the arguments a page passes (shares from a web tab among them), and the Alipay share result. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every script carried by a ScopedScriptEvent during a test, in order of posting; tests read
     * the last entry.
     */
    private final List<String> posted = new ArrayList<>();
    private WebViewActivity activity;
    private WebView webView;
    private WebViewBridge bridge;

    @Subscribe
    public void onScript(ScopedScriptEvent event) {
        posted.add(event.script);
    }

    @Before
    public void openPage() throws Exception {
        Fixture.oneSubscriber();
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("pageUrl", AppUrls.WEB_BASE + "page.html");
        // setup() drives create, start and resume, so the page is in front before its bridge is
        // looked up.
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webview);
        // ShadowWebView keeps the objects passed to addJavascriptInterface by name; the cast fails
        // if something other than a WebViewBridge was registered under this one.
        bridge = (WebViewBridge) shadowOf(webView).getJavascriptInterface("LCAndroid");
        // Registered only after the page is set up, so scripts posted while it opened are not in
        // posted.
        EventBus.getDefault().register(this);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(this);
        // Sticky events outlive unregister and would reach the next test in this JVM, such as a
        // tab that loads a posted URL.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * The URL a tab is expected to load after a share succeeds; share tests compare against it
     * once the shell is resumed.
     */
    private static final String SHARED = "javascript:M.shareCallback('success')";
    /**
     * Kept as the controller rather than the activity so share tests can pause and resume the
     * shell.
     */
    private ActivityController<MainActivity> shell;
    private WebView tabView;

    /**
     * A web tab that the shell shows in place of its home page; the tab's page asks to share. The shell
     * pauses while another app or screen is in front.
     */
    private WebViewBridge tabPage() throws Exception {
        Fixture.reset();
        // Pages of earlier tests of this JVM are still resumed; each takes one payload and stops listening.
        EventBus.getDefault().post(new TokenPayload("about:blank"));
        shell = Robolectric.buildActivity(MainActivity.class).setup();
        RefreshSingleWebViewFragment tab = new RefreshSingleWebViewFragment();
        Bundle args = new Bundle();
        args.putString("pageUrl", AppUrls.WEB_BASE + "page.html");
        tab.setArguments(args);
        // commitNow runs the transaction at once, so the fragment's WebView exists when
        // getActiveWebView is read on the next line.
        shell.get().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, tab).commitNow();
        tabView = tab.getActiveWebView();
        return (WebViewBridge) shadowOf(tabView).getJavascriptInterface("LCAndroid");
    }

    @Test
    public void getSettingsAnswersTheCapabilities() throws Exception {
        // getSettings returns a JSON string; getInt fails the test if LCAPPVersion is missing or
        // not a number.
        JSONObject settings = new JSONObject(bridge.getSettings());
        assertTrue(settings.getBoolean("LCGesturePassword"));
        assertTrue(settings.getBoolean("LCScreenshotShare"));
        assertEquals(UserState.appVersion, settings.getInt("LCAPPVersion"));
    }

    @Test
    public void alertAndToastAreShown() {
        bridge.toast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());

        // The test expects the markup stripped to plain text in the dialog message, keeping the
        // link's text.
        bridge.alert("<b>Notice</b> read <a href=\"faq.html\">more</a>", true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Notice read more", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void shareOpensThePopupOrSharesToTheNamedPlatform() throws Exception {
        WebViewBridge tab = tabPage();
        // Share arguments up to the type value: each call below appends a type and the closing
        // brace, e.g. page + "3}" shares with type 3.
        String page = "{\"title\":\"T\",\"content\":\"C\",\"url\":\"" + AppUrls.WEB_BASE + "a.html\",\"image\":\"\",\"type\":";
        tab.share(page + "0}");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup instanceof SharePopupWindow && popup.isShowing());
        // Type 0 opens the picker popup instead of sharing, and its grid lists six targets.
        assertEquals(6, ((GridView) popup.getContentView().findViewById(R.id.share_gridview)).getAdapter().getCount());

        // QQ (3) needs no app check: QQ comes to the front, and the page hears of the share once back.
        tab.share(page + "3}");
        // Pausing before idling acts out the target coming to the front while the queued share
        // work runs on the main looper; the toast is checked while paused and the callback load
        // only after resume.
        shell.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        shell.resume();
        assertEquals(SHARED, shadowOf(tabView).getLastLoadedUrl());

        // WeChat (1) is not installed here.
        tab.share(page + "1}");
        // No package for type 1 is installed in Robolectric's package manager, so the not-found
        // toast is expected.
        assertEquals(app.getString(R.string.un_found_wechat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayShareResultComesBackThroughTheEntryScreen() throws Exception {
        WebViewBridge tab = tabPage();
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registering the package lets the app check for type 5 pass.
        shadowOf(app.getPackageManager()).installPackage(alipay);
        tab.share("{\"title\":\"T\",\"content\":\"C\",\"url\":\"" + AppUrls.WEB_BASE + "a.html\",\"image\":\"\",\"type\":5}");

        // Picks the started intent aimed at ShareEntryActivity, skipping others; building that
        // screen from it acts out the result coming back.
        Intent result = Fixture.nextStarted(intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(ShareEntryActivity.class.getName()));
        shell.pause();
        ShareEntryActivity entry = Robolectric.buildActivity(ShareEntryActivity.class, result).setup().get();
        assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        // The entry screen is expected to finish itself once it has shown the result.
        assertTrue(entry.isFinishing());
        shell.resume();
        assertEquals(SHARED, shadowOf(tabView).getLastLoadedUrl());
    }

    @Test
    public void shareScreenshotCapturesThePageAndSharesIt() throws Exception {
        WebViewBridge tab = tabPage();
        tab.shareScreenshot("{\"type\":0,\"delay\":0}");
        // Runs the capture work queued on the main looper before the file is checked; a missing
        // file has length 0 and fails.
        shadowOf(Looper.getMainLooper()).idle();
        File shot = new File(Environment.getExternalStorageDirectory(), "Melvelia/screenshot.png");
        assertTrue(shot.length() > 0);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The page is told of the screenshot before any target is chosen.
        assertEquals("javascript:M.shareScreenshotCallback()", shadowOf(tabView).getLastLoadedUrl());

        // QQ (the second item): the page hears of the share once it is back in front.
        GridView grid = popup.getContentView().findViewById(R.id.share_gridview);
        // performItemClick with position 1 fires the grid's item listener as a tap on the second
        // row would.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        shell.pause();
        shadowOf(Looper.getMainLooper()).idle();
        shell.resume();
        assertEquals(SHARED, shadowOf(tabView).getLastLoadedUrl());
    }

    @Test
    public void networkDiagnosticIsReported() throws Exception {
        bridge.networkDiagnostic("{\"a\":\"getUserHome\",\"s\":\"timeout\",\"desc\":\"slow\"}");
        // The newest script on the bus carries the report, holding the page's action and state
        // values.
        String script = posted.get(posted.size() - 1);
        assertTrue(script.contains("network_diagnostic") && script.contains("getUserHome") && script.contains("timeout"));
    }

    @Test
    public void contactUsOpensCustomerService() {
        bridge.contactUs("{}");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void copyPutsTheDecodedTextOnTheClipboard() {
        // The argument is percent-encoded: %3A decodes to a colon and %20 to a space, giving
        // "code: A1B2".
        bridge.copy("code%3A%20A1B2");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code: A1B2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void gestureStateIsSentBackToThePage() {
        // No user is saved for the current id yet, so the page is told false.
        bridge.isSetGesturePassword("");
        assertEquals("javascript:M.isSetGesturePasswordCallback(false)", shadowOf(webView).getLastLoadedUrl());

        UserRecord user = new UserRecord();
        user.userId = 5;
        user.lockType = 0;
        user.valid = true;
        new UserDao().save(user);
        UserState.setUserId(5);
        // With a valid user 5 saved through UserDao and made current, the same call now tells the
        // page true.
        bridge.isSetGesturePassword("");
        assertEquals("javascript:M.isSetGesturePasswordCallback(true)", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void setValueStoresTheNoticeIdOnly() throws Exception {
        bridge.setValue("{\"name\":\"notice_max_id\",\"value\":12}");
        bridge.setValue("{\"name\":\"news_max_id\",\"value\":99}");
        // Only noticeMaxId is read back; the news_max_id call must leave it at 12.
        assertEquals(12, MelveliaApplication.getInstance().preferences.noticeMaxId().get(0));
    }
}
