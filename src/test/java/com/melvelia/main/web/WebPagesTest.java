/*
 * Drives the app's web screens through Robolectric: in-app pages opened the way WebNavigator opens
 * them, the WebViewClient and WebChromeClient those screens install, a page outside the app and a
 * web tab in MainActivity. No page really loads, so client callbacks such as onPageStarted are
 * called by hand. Results are read from started intents, the last loaded URL and the
 * ProgressLayout state. Each test begins from Fixture.reset(), and the mail-link test clears the
 * static WebAppBridge.wangdaiExtra that it fills.
 */
package com.melvelia.main.web;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melvelia.main.Fixture;
import com.melvelia.main.R;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.event.GesturePasswordEvent;
import com.melvelia.main.net.WebAppBridge;
import com.melvelia.main.payload.TokenPayload;
import com.melvelia.main.ui.LoginActivity;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.OutsideWebViewActivity;
import com.melvelia.main.ui.RefreshSingleWebViewFragment;
import com.melvelia.main.ui.UserWealthActivity;
import com.melvelia.main.ui.WebViewActivity;
import com.melvelia.main.ui.webview.ActivityWebViewClient;
import com.melvelia.main.ui.widget.ProgressLayout;
import com.melvelia.main.util.WebNavigator;
import com.melvelia.stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Link routing, the in-app web page, file upload, third-party pages and web tabs. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() throws Exception {
        Fixture.reset();
    }

    private static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webview);
    }

    private WebViewActivity openPage(String page) {
        // A plain AppCompatActivity serves as the screen the link is opened from.
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // WebNavigator builds the intent; building WebViewActivity from the queued intent gives
        // the screen exactly the extras the navigator wrote.
        WebNavigator.openWebView(from, page, 203);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * A GET, HttpURLConnection's default method; any answer but 200 fails the test before the body
     * is read.
     */
    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop; it returns 0 only for
            // an empty buffer, which buf never is.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // Decoded once after all reads, so a multi-byte character split across two reads stays
            // whole.
            return out.toString("UTF-8");
        }
    }

    @Test
    public void inAppPageLoadsFromTheStandInServerAndHearsEventsOnTheAppBus() throws Exception {
        WebViewActivity activity = openPage("user_profile.html");
        String url = shadowOf(webView(activity)).getLastLoadedUrl();
        // The page URL is StubServer.baseUrl() plus m/ and the file name, and may carry more after
        // it, hence startsWith.
        assertTrue(url.startsWith(StubServer.baseUrl() + "m/user_profile.html"));
        // The server answers that path with a body that names the page.
        assertTrue(fetch(url).contains("user_profile.html"));

        // Loading, then the page; a page that fails shows the error view.
        ProgressLayout progress = activity.findViewById(R.id.progress_layout);
        WebViewClient client = shadowOf(webView(activity)).getWebViewClient();
        client.onPageStarted(webView(activity), url, null);
        assertEquals(ProgressLayout.ProgressState.PROGRESS, progress.getState());
        client.onPageFinished(webView(activity), url);
        assertEquals(ProgressLayout.ProgressState.CONTENT, progress.getState());
        client.onPageStarted(webView(activity), url, null);
        // The error arrives between start and finish; the finish that follows must keep the error
        // view rather than switch to content.
        client.onReceivedError(webView(activity), -2, "net::ERR", url);
        client.onPageFinished(webView(activity), url);
        assertEquals(ProgressLayout.ProgressState.ERROR, progress.getState());

        // The open page answers the bus event by loading its callback script, with false as this
        // test expects.
        EventBus.getDefault().post(new GesturePasswordEvent());
        assertEquals("javascript:M.setGesturePasswordCallback(false)", shadowOf(webView(activity)).getLastLoadedUrl());

        activity.findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksAreRoutedByScheme() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The client is tested on its own on a plain activity, so every started intent comes from
        // its routing.
        ActivityWebViewClient client = new ActivityWebViewClient(activity);
        WebView view = new WebView(activity);

        // Own host: a new in-app page, unless the link asks to stay.
        assertTrue(client.shouldOverrideUrlLoading(view, AppUrls.WEB_BASE + "faq.html"));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("pageUrl").startsWith(AppUrls.WEB_BASE + "faq.html"));
        // false hands the load back to the WebView, keeping the page in this screen.
        assertFalse(client.shouldOverrideUrlLoading(view, AppUrls.WEB_BASE + "faq.html?no_new_window=1"));

        // A page the app has a screen for opens that screen by its melvelia:// link.
        assertTrue(client.shouldOverrideUrlLoading(view, AppUrls.URL_TAB_BAO));
        assertEquals(Uri.parse("melvelia://main/tab/bao"), shadowOf(app).getNextStartedActivity().getData());

        assertTrue(client.shouldOverrideUrlLoading(view, "tel:4000000000"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());

        // Another host opens outside the app (Custom Tab).
        assertTrue(client.shouldOverrideUrlLoading(view, "https://example.org/news"));
        Intent outside = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(Uri.parse("https://example.org/news"), outside.getData());

        // A guest on a page the app has a screen for logs in from its link, then lands on that screen.
        view.loadUrl(AppUrls.URL_USER_WEALTH);
        assertTrue(client.shouldOverrideUrlLoading(view, AppUrls.WEB_BASE + "welcome.html"));
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // The login screen's intent is taken from the queue, passed through Fixture.login, and
        // handed to the shell through newIntent as a returning screen would be.
        shell.newIntent(Fixture.login(Fixture.nextStarted(intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(LoginActivity.class.getName()))));
        Intent link = Fixture.nextStarted(intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        // Resolving through the package manager checks which screen the link reaches, not its
        // text.
        assertEquals(UserWealthActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    }

    /** With the server's extra tabs loaded, a mail link on a page is handed on to the mail app. */
    @Test
    public void mailLinkIsHandedOnWhileExtraTabsAreLoaded() throws Exception {
        // The config answer has one extra tab entry, so wangdaiExtra turns non-null once the shell
        // has read it.
        Fixture.server("POST", "stub/config", "{\"wangdaiExtraSubTab\": [{\"user\": {\"title\": \"P2P\", \"url\": \"p2p.html\"}}]}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The config arrives in the background, so the test waits on the field instead of a fixed
        // time.
        Fixture.await(() -> WebAppBridge.wangdaiExtra != null);
        // Drains the queue so the next getNextStartedActivity returns the mail intent.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the shell opened
        }
        WebViewActivity page = openPage("faq.html");
        WebViewClient client = shadowOf(webView(page)).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView(page), "mailto:help@example.org"));
        assertEquals(Uri.parse("mailto:help@example.org"), shadowOf(app).getNextStartedActivity().getData());
        // The field is static and outlives this test.
        WebAppBridge.wangdaiExtra = null;
    }

    @Test
    public void pickedFileGoesBackToThePage() {
        WebViewActivity activity = openPage("upload.html");
        WebChromeClient chrome = shadowOf(webView(activity)).getWebChromeClient();
        // A one-slot array, because the lambda can only write through an effectively final
        // variable.
        Uri[][] answer = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> answer[0] = value;
        assertTrue(chrome.onShowFileChooser(webView(activity), callback, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        }));

        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        Uri picked = Uri.parse("content://media/external/images/1");
        // receiveResult matches the earlier startActivityForResult and passes the data to the
        // activity, which hands the URI on to the callback.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answer[0]);
    }

    @Test
    public void thirdPartyPageShowsProgressErrorAndTitle() {
        Intent intent = new Intent(app, OutsideWebViewActivity.class).putExtra("pageUrl", "https://example.org/");
        OutsideWebViewActivity activity = Robolectric.buildActivity(OutsideWebViewActivity.class, intent).setup().get();
        WebView view = webView(activity);
        // The outside screen loads the given URL unchanged.
        assertEquals("https://example.org/", shadowOf(view).getLastLoadedUrl());
        ProgressLayout progress = activity.findViewById(R.id.progress_layout);
        WebViewClient client = shadowOf(view).getWebViewClient();

        client.onPageStarted(view, "https://example.org/", null);
        assertEquals(ProgressLayout.ProgressState.PROGRESS, progress.getState());
        client.onReceivedError(view, -2, "net::ERR", "https://example.org/");
        client.onPageFinished(view, "https://example.org/");
        assertEquals(ProgressLayout.ProgressState.ERROR, progress.getState());

        // Moves the main looper's clock two seconds so tasks due in that time run; the finish
        // after that shows content again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        client.onPageFinished(view, "https://example.org/");
        assertEquals(ProgressLayout.ProgressState.CONTENT, progress.getState());
        // The toolbar takes the WebView's own title.
        assertEquals(view.getTitle(), ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void webTabLoadsItsPageTakesThePageButtonAndStickyUrls() throws Exception {
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        RefreshSingleWebViewFragment tab = new RefreshSingleWebViewFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("pageUrl", AppUrls.WEB_BASE + "borrow.html");
        tab.setArguments(args);
        // commitNow so the fragment's WebView exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        WebView view = tab.getActiveWebView();
        assertEquals(AppUrls.WEB_BASE + "borrow.html", shadowOf(view).getLastLoadedUrl());

        // The page sets a toolbar button; choosing it opens its URL in a new page.
        Object bridge = shadowOf(view).getJavascriptInterface("LCAndroid");
        // Looked up on the object's runtime class; setAccessible allows the call even if that
        // class is not public.
        java.lang.reflect.Method setButtonRight = bridge.getClass().getMethod("setButtonRight", String.class);
        setButtonRight.setAccessible(true);
        setButtonRight.invoke(bridge, "{\"title\":\"Help\",\"url\":\"faq.html\"}");
        RoboMenu menu = new RoboMenu(host);
        tab.onCreateOptionsMenu(menu, host.getMenuInflater());
        // The page's button becomes a menu item with id -1.
        assertEquals("Help", menu.findItem(-1).getTitle().toString());
        // true means the tab handled the choice itself.
        assertTrue(tab.onOptionsItemSelected(new RoboMenuItem(-1)));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("pageUrl").startsWith(AppUrls.WEB_BASE + "faq.html"));

        // A URL posted sticky (e.g. the share result) is loaded by the tab in front.
        EventBus.getDefault().postSticky(new TokenPayload("javascript:M.shareCallback('success')"));
        // Checked right after posting, so the tab in front loads the URL during postSticky.
        assertEquals("javascript:M.shareCallback('success')", shadowOf(view).getLastLoadedUrl());
    }
}
