/*
 * Covers screens outside the login flow under Robolectric: push messages handled through the push
 * SDK and PushIntentService, and the message centre's new-notice mark. It also covers the guest
 * gift popup and the self-closing lucky screen, the walkthrough and tour pagers, the about screen
 * with its update check and hidden debug menu, and the return landing. Each test starts from
 * Fixture.reset() with ActivityStack emptied and its activities taken off the EventBus. startedOf
 * drains the application's started-activity queue up to the first intent for a class.
 * runPushService hands every queued service intent to PushIntentService.
 */
package com.melvelia.main.other;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.melvelia.main.Fixture;
import com.melvelia.main.R;
import com.melvelia.main.app.ActivityStack;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.model.WebViewInitialedData;
import com.melvelia.main.event.OpenPageEvent;
import com.melvelia.main.service.PushIntentService;
import com.melvelia.main.ui.AboutMeActivity;
import com.melvelia.main.ui.GiftActivity;
import com.melvelia.main.ui.HideMenuActivity;
import com.melvelia.main.ui.IntroduceActivity;
import com.melvelia.main.ui.LayerActivity;
import com.melvelia.main.ui.LuckyActivity;
import com.melvelia.main.ui.ReturnActivity;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.MessageCentreActivity;
import com.melvelia.main.ui.UpdateActivity;
import com.melvelia.main.ui.WebViewActivity;
import com.melvelia.main.ui.ZzActivity;
import com.melvelia.main.ui.webview.ActivityWebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import magicindicator.MagicIndicator;

import static com.melvelia.main.Fixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, gifts and the lucky screen, the walkthrough, the tour, the about screen with its hidden menu, push messages and the return landing. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    /**
     * The Robolectric application, whose shadow records the activities and services the app
     * starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Fixture.reset();
        // Activities other tests left open must not count as a running app nor take the sticky events.
        Field open = ActivityStack.class.getDeclaredField("activities");
        open.setAccessible(true);
        List<?> activities = (List<?>) open.get(ActivityStack.get());
        // Each activity is unregistered before the list is cleared, while it can still be reached.
        for (Object activity : activities) {
            if (EventBus.getDefault().isRegistered(activity)) EventBus.getDefault().unregister(activity);
        }
        activities.clear();
    }

    private Intent startedOf(Class<? extends Activity> type) {
        // Intents for other classes are consumed and dropped on the way, so later calls do not see
        // them. The result is null when the queue runs out first.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        }
        return null;
    }

    /** Hands what the push SDK stand-in sent to the app's push service, as the system would. */
    private void runPushService() {
        // Every queued service start is handled in order until the queue is empty.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildIntentService(PushIntentService.class, i).handleIntent();
        }
    }

    @Test
    public void pushMessageOpensThePageItNames() {
        PushManager.getInstance().initialize(app);
        runPushService();
        // Initialising the push SDK queues a push service start; once it has been handled, the
        // stored client id is 32 characters long.
        assertEquals(32, MelveliaApplication.getInstance().preferences.clientId().get("").length());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A message without the official flag gets no notification while nobody is logged in.
        PushManager.getInstance().sendMessage("{\"title\":\"Offer\",\"msg\":\"For members\",\"data\":{\"url\":\"offer.html\"}}");
        runPushService();
        assertEquals("a guest gets no member message", 0, shadowOf(notifications).getAllNotifications().size());

        // With "official" true, the message is shown and titled from its title field.
        PushManager.getInstance().sendMessage("{\"title\":\"New event\",\"msg\":\"Tap to see\",\"official\":true,\"data\":{\"url\":\"event.html\"}}");
        runPushService();
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New event", shadowOf(shown.get(0)).getContentTitle().toString());

        // The app is not running and nobody is logged in: the guest main screen opens with the page pending.
        Intent tapped = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        // Building LayerActivity from the notification's saved intent plays out the tap.
        Robolectric.buildActivity(LayerActivity.class, tapped).setup();
        Intent main = startedOf(MainActivity.class);
        assertTrue(main.getBooleanExtra("guest", false));
        OpenPageEvent pending = EventBus.getDefault().getStickyEvent(OpenPageEvent.class);
        // The url from the message's data is resolved against AppUrls.WEB_BASE and held as a
        // sticky OpenPageEvent for the main screen.
        assertEquals(AppUrls.WEB_BASE + "event.html", pending.url);

        // Once MainActivity is built and the looper idled, it takes the pending page and opens
        // WebViewActivity with a pageUrl starting with that url.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(startedOf(WebViewActivity.class).getStringExtra("pageUrl").startsWith(AppUrls.WEB_BASE + "event.html"));
    }

    @Test
    public void messageCentreMarksNewNoticesAndOpensTheMessages() {
        MessageCentreActivity centre = Robolectric.buildActivity(MessageCentreActivity.class).setup().get();
        TextView notices = centre.findViewById(R.id.dotNotice);
        assertEquals(centre.getString(R.string.message_notice_label), notices.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable, absent while no newer notice
        // exists.
        assertEquals(null, notices.getCompoundDrawables()[2]);
        notices.performClick();
        assertEquals(AppUrls.getFullUrl(AppUrls.messageUrl), startedOf(WebViewActivity.class).getStringExtra("pageUrl"));

        // A notice newer than the one the messages page reported seen (notice_max_id) is marked.
        MelveliaApplication.getInstance().preferences.noticeMaxId().put(2);
        // A latest id of 3 above the stored 2 marks the notice as new. The static is reset in
        // finally so later tests see 0.
        UserState.latestNoticeId = 3;
        try {
            centre = Robolectric.buildActivity(MessageCentreActivity.class).setup().get();
            assertNotNull(((TextView) centre.findViewById(R.id.dotNotice)).getCompoundDrawables()[2]);
            centre.findViewById(R.id.dotNotice).performClick();
            // With a new notice, the messages url carries unread=true.
            assertTrue(startedOf(WebViewActivity.class).getStringExtra("pageUrl").contains("unread=true"));
        } finally {
            UserState.latestNoticeId = 0;
        }
    }

    @Test
    public void guestGetsTheGiftPopupAndTheLuckyScreenClosesItself() throws Exception {
        // Showing the screen can already take Robolectric's clock past 4 s (animations), so only the end is checked.
        LuckyActivity lucky = Robolectric.buildActivity(LuckyActivity.class).setup().get();
        // Four seconds of main-looper time are enough for the lucky screen to have finished
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(lucky.isFinishing());

        Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("guest", true)).setup();
        Intent[] gift = new Intent[1];
        // gift[0] keeps the intent once found, because startedOf consumes the queue; the array
        // lets the lambda assign to it.
        await(() -> gift[0] != null || (gift[0] = startedOf(GiftActivity.class)) != null);
        GiftActivity gifts = Robolectric.buildActivity(GiftActivity.class, gift[0]).setup().get();
        ViewPager pager = ((cn.melvelia.widget.PagerContainer) gifts.findViewById(R.id.pager_container)).getViewPager();
        // The pager gets its adapter after setup, so the adapter is awaited before pages are
        // counted.
        await(() -> pager.getAdapter() != null);
        assertEquals("the server's one guest event", 1, pager.getAdapter().getCount());
        ArrayList<View> welcome = new ArrayList<>();
        // Pages are matched by content description, so exactly one page must be described as
        // "Welcome gift".
        pager.findViewsWithText(welcome, "Welcome gift", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, welcome.size());
    }

    @Test
    public void walkthroughPagesTheRegisterImages() throws Exception {
        ZzActivity walkthrough = Robolectric.buildActivity(ZzActivity.class).setup().get();
        ViewPager pager = walkthrough.findViewById(R.id.pager);
        assertEquals(6, pager.getAdapter().getCount());
        assertNotNull(pager.findViewById(R.id.imageView));
        // open throws when the asset is missing, so this checks the sixth register image ships
        // with the app.
        app.getAssets().open("intro/register/6.png").close();
    }

    @Test
    public void tourTintsTheIndicatorAndEndsOnTheLastPage() {
        IntroduceActivity tour = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
        ViewPager pager = tour.findViewById(R.id.view_pager);
        MagicIndicator indicator = tour.findViewById(R.id.magic_indicator);
        pager.setCurrentItem(2);
        // After moving to page 2 and a second of main-looper time, the indicator's background is a
        // ColorDrawable of that page's tint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0xff7ed321, ((android.graphics.drawable.ColorDrawable) indicator.getBackground()).getColor());

        pager.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        View last = null;
        // The last page is found among the pager's children by its content description, the
        // intro_tab_more string; clicking it finishes the tour.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (tour.getString(R.string.intro_tab_more).contentEquals(page.getContentDescription())) last = page;
        }
        last.performClick();
        assertTrue(tour.isFinishing());
    }

    @Test
    public void aboutLinkShowsTheVersionAndHidesTheDebugMenu() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityWebViewClient(page).shouldOverrideUrlLoading(new WebView(page), AppUrls.URL_ABOUT);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("melvelia://about"), link.getData());
        assertEquals(AboutMeActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class, link).setup().get();
        // The version line is the about_version string filled with "1.0".
        assertEquals(about.getString(R.string.about_version, "1.0"), ((TextView) about.findViewById(R.id.version)).getText().toString());
        // A versionInfo with version code 2 makes the update check open UpdateActivity; the static
        // is cleared in finally.
        RequestCounter.versionInfo = new WebViewInitialedData();
        RequestCounter.versionInfo.setVersionCode(2);
        try {
            about.findViewById(R.id.ckv).performClick();
            assertNotNull(startedOf(UpdateActivity.class));
        } finally {
            RequestCounter.versionInfo = null;
        }

        View debug = about.findViewById(R.id.debug);
        // Five taps on the version label reveal the debug entry, which opens HideMenuActivity
        // listing 100 items.
        for (int i = 0; i < 5; i++) about.findViewById(R.id.ver).performClick();
        assertEquals(View.VISIBLE, debug.getVisibility());
        debug.performClick();
        HideMenuActivity menu = Robolectric.buildActivity(HideMenuActivity.class, startedOf(HideMenuActivity.class)).setup().get();
        assertEquals(100, ((RecyclerView) menu.findViewById(R.id.root)).getAdapter().getItemCount());
    }

    @Test
    public void returnLandingClosesItself() {
        ReturnActivity landing = Robolectric.buildActivity(ReturnActivity.class).setup().get();
        // One second of main-looper time is enough for the landing to have finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(landing.isFinishing());
    }
}
