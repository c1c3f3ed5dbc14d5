/*
 * Robolectric tests that start the app's main and wealth screens against a stub server, then check
 * each figure shown against what the same server answers this test over plain HTTP. Pages log in
 * through the app's own engine path (login), while the test reads expected values in a session of
 * its own (server, post) kept in the cookie field. Each test needs its login done before its shell
 * starts, because the shell loads the user's data as it comes up. Static flags and sticky events
 * are cleared in setUp, and every started controller is destroyed in tearDown so that pages never
 * outlive their test.
 */
package com.melvelia.main.wealth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.melvelia.main.Fixture;
import com.melvelia.main.R;
import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.AppSettings;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.AssetsUpdateManager;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.db.model.ErrorCatalog;
import com.melvelia.main.db.model.NewUserFixed;
import com.melvelia.main.db.model.TabsConfig;
import com.melvelia.main.event.AmountVisibilityEvent;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.LoginRedirector;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.net.WebAppBridge;
import com.melvelia.main.payload.RegisterCallbackEvent;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.ui.BorrowFragment;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.MelveliaGroupFragment;
import com.melvelia.main.ui.UserProfileActivity;
import com.melvelia.main.ui.UserWealthActivity;
import com.melvelia.main.ui.custom.CustomTopTabsFragment;
import com.melvelia.main.ui.fragment.BaoFragment0;
import com.melvelia.main.ui.fragment.FixedEmptyFragment;
import com.melvelia.main.ui.fragment.FixedFullFragment;
import com.melvelia.main.ui.fragment.main.customer.MeFragment;
import com.melvelia.main.ui.fragment.main.customer.NewFixedFragment;
import com.melvelia.main.ui.widget.BaoAmountCounter;
import com.melvelia.main.ui.widget.TimelineView;
import com.melvelia.main.ui.widget.UpdateAgreementDialog;
import com.melvelia.main.util.EventTracker;
import com.melvelia.stub.StubServer;
import com.roughike.bottombar.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import static com.melvelia.main.Fixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wealth pages of a logged-in user show what the stand-in server computed
 * for that user, and the rules those figures rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WealthTest {
    /**
     * Session cookie for the test's own calls to the stub server. It stays null until an engine
     * answer sets one and is cleared in setUp, so the first server() call of each test logs in
     * again.
     */
    private String cookie;
    /**
     * Every controller that start() set up, so that tearDown can destroy the pages still alive.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Static state is cleared before any page is built. A leftover sticky event would be
        // delivered to the new pages as they register, and the masked flag, extra tabs and
        // agreement state would otherwise carry over from the last test. The agreement test sets
        // its own state of 0 before its shell starts.
        Fixture.reset();
        EventBus.getDefault().removeAllStickyEvents();
        WebAppBridge.wangdaiExtra = null;
        AmountVisibilityEvent.masked = false;
        AppSettings.agreementState = 1;
        cookie = null;
    }

    /** Pages of one test must not hear the next test's pushes. */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            // Controllers that a test already destroyed itself, as the restart test does, are
            // skipped.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
    }

    /** A guest start, then a login; the pie chart shows on screens above hdpi. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void homeShowsTheTotalTheServerComputed() throws Exception {
        // The shell starts as a guest and is then switched to the logged-in state by a new intent
        // to the same activity, not by a second activity.
        ActivityController<MainActivity> shell = start(Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("guest", true)));
        // The guest start counts as done once the Bao counter has cached text. The login must not
        // begin before that.
        await(() -> BaoAmountCounter.getInstance().getCachedText() != null);
        login();
        shell.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("guest", false).putExtra("loginSucceed", true));
        MainActivity main = shell.get();
        // Under the xhdpi qualifier, homeAmountId picks item_amount.
        TextView amount = awaitText(main, homeAmountId(), TextView.class);
        // The total arrives in cents, so money() divides it by 100 before formatting.
        JSONObject home = server("getUserHome", "null");
        assertEquals(money(home.getDouble("total")), amount.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.chart1).getVisibility());
        await(() -> baoCard(main) != null);
        // Unlike the total, baoAmount is formatted as it comes, with no division by 100. The card
        // text is also the failure message.
        assertTrue(baoCard(main), baoCard(main).startsWith(EventTracker.moneyFormat.format(home.getDouble("baoAmount"))));
    }

    /** The amount on the home page's Bao card. */
    private static String baoCard(MainActivity main) {
        // Each child of the home pager is a card. The content of the card whose subject reads
        // "Bao" is returned, or null while no such card exists yet, which the await in the home
        // test keeps polling.
        ViewGroup pager = main.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.subject).equals("Bao")) return text(pager.getChildAt(i), R.id.content);
        }
        return null;
    }

    @Test
    public void baoPageShowsTheServersRateAndEarnings() throws Exception {
        MainActivity main = baoPage();
        JSONObject bao = server("getUserHome", "null").getJSONObject("bao");
        // Two decimals in the US locale plus a percent sign: a t1Rate of 2.5 shows as "2.50%".
        assertEquals(String.format(Locale.US, "%.2f%%", bao.getDouble("t1Rate")), text(main, R.id.rate));
        // The Bao amount is formatted by the counter's own decimal format, without dividing it by
        // 100.
        String balance = BaoAmountCounter.getInstance().decimalFormat.format(bao.getDouble("amount"));
        assertEquals(balance, text(main, R.id.counter));
        // The balance earns one step of the counter in each interval (a later push starts it anew).
        for (int i = 0; i < 5 && text(main, R.id.counter).equals(balance); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(bao.getLong("animationInterval")));
        }
        // One tick adds exactly 0.01 to the balance.
        assertEquals(BaoAmountCounter.getInstance().decimalFormat.format(bao.getDouble("amount") + 0.01), text(main, R.id.counter));
        // The earnings arrive in cents and go through cents(), as the page shows them.
        assertEquals(cents(bao.getLong("t1HistoryEarning")), text(main, R.id.earning));
        assertTrue(menu(main).findItem(R.id.menu_licai).isVisible());
        assertEquals(cents(bao.getLong("t1YesterdayEarning")), text(main, R.id.yesterday_earning));
    }

    @Test
    public void fixedPageShowsTheHoldingsTotal() throws Exception {
        // fixedPage moves the wealth tab's pager to position 1, the fixed page.
        FixedFullFragment full = fixedPage(customerShell());
        JSONObject fixed = server("getUserFixed", "{\"fillEmptyList\": false}");
        assertEquals(cents(fixed.getLong("total")), ((TextView) full.getView().findViewById(R.id.total)).getText().toString());
        // The adapter holds two rows besides one per holding: three holdings give five items.
        assertEquals(fixed.getJSONArray("list").length() + 2, list(full).getItemCount());

        MainActivity main = (MainActivity) full.getActivity();
        // The menu item exists only once the fixed page has filled the toolbar, so the test waits
        // for it before performing it.
        await(() -> menu(main).findItem(R.id.menu_fixed) != null);
        menu(main).performIdentifierAction(R.id.menu_fixed, 0);
        // Robolectric records the intent of the activity that the menu action started. Its pageUrl
        // must begin with the fixed menu URL.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("pageUrl")
                .startsWith(AppUrls.FIXED_MENU_URL));
    }

    /** A user with no holdings gets the product intro, with the server's rate and period. */
    @Test
    public void emptyFixedPageShowsTheProductIntro() throws Exception {
        // This second account is the user with no holdings, so the fixed position shows
        // FixedEmptyFragment.
        login("13900000000", "xyz789");
        MainActivity main = start(shellIntent()).get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_licai);
        await(() -> fragment(main, MelveliaGroupFragment.class) != null && fragment(main, MelveliaGroupFragment.class).getView() != null);
        ((ViewPager) fragment(main, MelveliaGroupFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        // A non-empty period text is the sign that the intro has been filled from the server.
        await(() -> fragment(main, FixedEmptyFragment.class) != null && text(main, R.id.fixedPeriod).length() > 0);
        // No server() call has run yet in this test, so this request goes without the test's
        // session cookie.
        JSONObject info = new JSONObject(post("engine/action", "{\"action\":\"getGuestInfo\",\"requestId\":1}"))
                .getJSONObject("action").getJSONObject("data");
        assertEquals(info.getString("fixedRateText"), text(main, R.id.fixed_rate));
        assertEquals(info.getString("fixedPeriodText"), text(main, R.id.fixedPeriod));
    }

    /** The menu of the wealth tab's toolbar, which its current page fills. */
    private static android.view.Menu menu(MainActivity main) {
        // The looper is idled first, so that menu changes still pending from a page switch apply
        // before the menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) fragment(main, MelveliaGroupFragment.class).getView().findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void groupTabAddsTheServersExtraTabs() throws Exception {
        // One extra slot: position 2 shows entry 0.
        post("stub/config", "{\"wangdaiExtraSubTab\": [{\"user\": {\"title\": \"P2P\", \"url\": \"p2p.html\"}}]}");
        // The stub config is posted before the shell logs in and starts, so the shell's first load
        // already sees the extra entry.
        MainActivity main = customerShell();
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_licai);
        await(() -> fragment(main, MelveliaGroupFragment.class) != null && fragment(main, MelveliaGroupFragment.class).getView() != null);
        ViewPager pager = fragment(main, MelveliaGroupFragment.class).getView().findViewById(R.id.view_pager);
        // Two built-in pages (Bao and Fixed) plus one extra page make three.
        assertEquals(3, pager.getAdapter().getCount());
        Fragment extra = ((MelveliaGroupFragment.GroupPagerAdapter) pager.getAdapter()).getItem(2);
        assertTrue(extra instanceof BorrowFragment);
        // The entry's relative url is resolved against the web base.
        assertEquals(AppUrls.WEB_BASE + "p2p.html", extra.getArguments().getString("pageUrl"));
    }

    /** An entry with no page for the user gets no tab; the next entry's page is position 2. */
    @Test
    public void groupTabSkipsAnEntryWithoutAUserPage() throws Exception {
        // Entry 0 has only a guest page, so it adds no tab for a logged-in user, while entries 1
        // and 2 do.
        post("stub/config", "{\"wangdaiExtraSubTab\": [{\"guest\": {\"title\": \"Intro\", \"url\": \"intro.html\"}},"
                + " {\"user\": {\"title\": \"P2P\", \"url\": \"p2p.html\"}}, {\"user\": {\"title\": \"Loan\", \"url\": \"loan.html\"}}]}");
        ActivityController<MainActivity> controller = customerShellController();
        MainActivity main = controller.get();
        ViewPager pager = groupPager(main);
        // The titles are read depth-first from the tab strip, so their order is the tabs' order.
        assertEquals(Arrays.asList("Bao", "Fixed", "P2P", "Loan"), tabTitles(main));
        pager.setCurrentItem(2);
        assertEquals(AppUrls.WEB_BASE + "p2p.html", visiblePage(main).getArguments().getString("pageUrl"));
        // The activity records the shown page's path relative to the web base, with a leading
        // slash.
        assertEquals("/p2p.html", main.currentUrl);
        // A web link to entry 1's path opens extra_tab_1, the P2P page.
        pager.setCurrentItem(0);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("melvelia://main/tab/extra_tab_1")).putExtra("guest", false));
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 shows that the link's index 1 counts config entries, including the skipped
        // one, and not pager positions.
        assertEquals(2, pager.getCurrentItem());
    }

    /** Three extra entries: each page shows its own entry, and a refresh goes to the page shown. */
    @Test
    public void groupTabShowsAndRefreshesEachOfThreeExtraPages() throws Exception {
        post("stub/config", "{\"wangdaiExtraSubTab\": [{\"user\": {\"title\": \"A\", \"url\": \"a.html\"}},"
                + " {\"user\": {\"title\": \"B\", \"url\": \"b.html\"}}, {\"user\": {\"title\": \"C\", \"url\": \"c.html\"}}]}");
        MainActivity main = customerShell();
        ViewPager pager = groupPager(main);
        pager.setCurrentItem(2);
        // The pager has created page 3 beside page 2, after it.
        fragment(main, MelveliaGroupFragment.class).setCurrentPosition(2);
        // Setting the position the pager already shows counts as a refresh. The return callback
        // script is loaded into the web view of the page shown, not into page 3's.
        assertEquals("javascript:M.pageReturnCallback()", shadowOf(visiblePage(main).getActiveWebView()).getLastLoadedUrl());
        String[] pages = {"a.html", "b.html", "c.html"};
        // Pager positions 2, 3 and 4 map to entries 0, 1 and 2.
        for (int i = 0; i < pages.length; i++) {
            pager.setCurrentItem(2 + i);
            assertEquals(AppUrls.WEB_BASE + pages[i], visiblePage(main).getArguments().getString("pageUrl"));
        }
    }

    /** The wealth tab's pager, once the tab shows. */
    private static ViewPager groupPager(MainActivity main) throws InterruptedException {
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_licai);
        // The tab fragment's view exists only after the bottom bar selection has been handled, so
        // the test waits for it before looking up the pager.
        await(() -> fragment(main, MelveliaGroupFragment.class) != null && fragment(main, MelveliaGroupFragment.class).getView() != null);
        return fragment(main, MelveliaGroupFragment.class).getView().findViewById(R.id.view_pager);
    }

    /** The wealth tab's page that the pager shows. */
    private static BorrowFragment visiblePage(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        // The visible-hint flag marks the page the pager shows. The result is null when that page
        // is not a BorrowFragment, as with the Bao or Fixed pages.
        for (Fragment page : fragment(main, MelveliaGroupFragment.class).getChildFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page instanceof BorrowFragment) return (BorrowFragment) page;
        }
        return null;
    }

    /** The titles of the wealth tab's tab strip, in order. */
    private static List<String> tabTitles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        texts(fragment(main, MelveliaGroupFragment.class).getView().findViewById(R.id.magic_indicator), titles);
        return titles;
    }

    private static void texts(View view, List<String> texts) {
        // Pre-order walk: a view's own text comes before any text inside it, so titles come out in
        // layout order.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void mePageShowsTheUserDetail() throws Exception {
        MainActivity main = customerShell();
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_me);
        // A filled name field is the sign that the user detail has arrived.
        await(() -> fragment(main, MeFragment.class) != null && text(main, R.id.name).length() > 0);
        // The same sections are asked for here as the page shows: wealth, bank cards and coupons.
        JSONObject detail = server("getUserDetail", "{\"wealth\": true, \"bankcard\": true, \"coupon\": true}");
        assertEquals(detail.getJSONObject("basic").getString("displayName"), text(main, R.id.name));
        assertEquals(detail.getJSONObject("key").getString("mobile"), text(main, R.id.phone));
        // total_n is in cents, shown after a yuan sign: 1234500 shows as "¥" followed by the
        // format of 12345.0.
        assertEquals("¥" + money(detail.getJSONObject("wealth").getDouble("total_n")), text(main, R.id.total));
        assertEquals(String.valueOf(detail.getJSONObject("bankcard").getInt("count")), text(main, R.id.back_card));

        // The settings icon in the navigation's place opens the security settings.
        Toolbar toolbar = fragment(main, MeFragment.class).getView().findViewById(R.id.toolbar);
        // The navigation icon is the toolbar's ImageButton child, so every ImageButton child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertEquals(UserProfileActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The click opened the profile screen on top, and the main activity stays.
        assertFalse(main.isFinishing());
    }

    @Test
    public void wealthDetailShowsTheTotalAndOneRowPerProduct() throws Exception {
        // The wealth screen is started on its own, right after the login, with no main shell.
        login();
        UserWealthActivity wealth = start(Robolectric.buildActivity(UserWealthActivity.class)).get();
        RecyclerView rows = wealth.findViewById(R.id.asset_list);
        await(() -> rows.getAdapter() != null);
        JSONObject home = server("getUserHome", "null");
        // The shown total is the total less the experience principal, both in cents: a total of
        // 150000 and an expPrinciple of 50000 show as the format of 1000.0.
        String total = BaoAmountCounter.getInstance().decimalFormat.format(
                home.getDouble("total") / 100.0 - home.getLong("expPrinciple") / 100.0);
        await(() -> text(wealth, R.id.amount).equals(total));
        // As on the fixed page, the list holds two rows besides one per purchased product.
        assertEquals(home.getJSONArray("purchasedList").length() + 2, rows.getAdapter().getItemCount());
    }

    /** After a later assets update the counter's ticks show its total, not the first one's. */
    @Test
    public void wealthTotalFollowsALaterUpdate() throws Exception {
        login();
        UserWealthActivity wealth = start(Robolectric.buildActivity(UserWealthActivity.class)).get();
        await(() -> ((RecyclerView) wealth.findViewById(R.id.asset_list)).getAdapter() != null);
        // The second login replaces the app's session with the account that holds nothing.
        login("13900000000", "xyz789");
        AssetsUpdateManager.get().notifyAssets(wealth);
        // Only a total taken from the later update can show as the format of 0.
        await(() -> text(wealth, R.id.amount).equals(BaoAmountCounter.getInstance().decimalFormat.format(0)));
    }

    /** The eye of a fixed tab hides its amounts; the choice is kept per tab for the next page. */
    @Test
    public void fixedTabEyeHidesItsAmountsAndKeepsTheChoice() throws Exception {
        MainActivity main = customerShell();
        NewFixedFragment fixed = fixedTab(main);
        // The params name actionParam "long", matching the extra that fixedTab gives its tab.
        JSONObject info = server("getFixedInfo", "{\"isLogged\": true, \"isUsePromoteList\": true, \"actionParam\": \"long\"}");
        assertEquals(cents(info.getJSONObject("userData").getLong("total")), text(fixed, R.id.amount));
        fixed.getView().findViewById(R.id.amountGuard).performClick();
        assertEquals(AmountVisibilityEvent.MASK, text(fixed, R.id.amount));
        // The preference stores a JSON map of actionParam to hidden under the key "{}": hiding the
        // "long" tab gives {"long":true}.
        assertEquals("{\"long\":true}", MelveliaApplication.getInstance().preferences.amountHiddenMap().get("{}"));

        // A second tab fragment built with the same extra reads the stored choice, so it starts
        // masked.
        NewFixedFragment next = fixedTab(main);
        assertEquals(AmountVisibilityEvent.MASK, text(next, R.id.amount));
    }

    /** Hidden on the home page, the amounts are still hidden when the app starts again. */
    @Test
    public void hiddenAmountsStayHiddenAfterARestart() throws Exception {
        ActivityController<MainActivity> first = customerShellController();
        TextView amount = awaitText(first.get(), homeAmountId(), TextView.class);
        first.get().findViewById(R.id.hide_zone).performClick();
        assertEquals(AmountVisibilityEvent.MASK, amount.getText().toString());
        // The home page's choice is stored in the amountGuard preference, which is what survives
        // the restart.
        assertTrue(MelveliaApplication.getInstance().preferences.amountGuard().get(false));
        // The first shell is destroyed before the second starts, so only one shell listens for
        // pushes.
        first.pause().stop().destroy();

        // The in-memory flag and the sticky events are cleared, so that only the stored preference
        // can mask the restarted page.
        AmountVisibilityEvent.masked = false;
        EventBus.getDefault().removeAllStickyEvents();
        MainActivity again = start(shellIntent()).get();
        // The home amount is read only once the home pager has its adapter.
        await(() -> again.findViewById(R.id.pager) != null && ((ViewPager) again.findViewById(R.id.pager)).getAdapter() != null);
        assertEquals(AmountVisibilityEvent.MASK, text(again, homeAmountId()));
    }

    @Test
    public void agreeingToTheUpdatedAgreementIsRecordedByTheServer() throws Exception {
        // State 0 here, together with an agreement version of 2 on the server, makes the shell
        // show the update dialog.
        AppSettings.agreementState = 0;
        post("stub/config", "{\"agreementVersion\": 2}");
        customerShell();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateAgreementDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The server's home data carries updateAgreement while the user has not yet agreed.
        assertTrue(server("getUserHome", "null").has("updateAgreement"));
        dialog.findViewById(R.id.arrow).performClick();
        await(() -> !dialog.isShowing());
        // Once the dialog closes, the key is gone from a fresh read, so the server has recorded
        // the agreement.
        assertFalse(server("getUserHome", "null").has("updateAgreement"));
    }

    /** A fixed tab whose extra names no actionParam shows its amounts again at the second tap of the eye. */
    @Test
    public void fixedTabWithoutActionParamEyeShowsItsAmountsAgain() throws Exception {
        NewFixedFragment fixed = fixedTab(customerShell(), "{\"detailPageName\":\"fixed\"}");
        // The text is captured before the first tap, so the second tap can be checked against it.
        String total = text(fixed, R.id.amount);
        fixed.getView().findViewById(R.id.amountGuard).performClick();
        assertEquals(AmountVisibilityEvent.MASK, text(fixed, R.id.amount));
        fixed.getView().findViewById(R.id.amountGuard).performClick();
        assertEquals(total, text(fixed, R.id.amount));
    }

    // The fixed page's rows and its repayment dial.

    /** A holding whose second detail comes without a value shows that detail's title over an empty value. */
    @Test
    public void fixedRowShowsADetailThatHasNoValue() throws Exception {
        // One holding whose second detail, titled "Bonus", has no content.
        FixedFullFragment full = fixedPageOf("[{\"title\":\"Term 90\",\"extra_info\":[{\"title\":\"Earned\",\"content\":\"+1.00\"},"
                + "{\"title\":\"Bonus\"}]}]");
        // Adapter position 1 is the holding's row. Position 0 is one of the two rows besides the
        // holdings.
        View row = ((RecyclerView) full.getView().findViewById(R.id.list)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Bonus", text(row, R.id.title1));
        assertEquals("", text(row, R.id.content1));
    }

    /**
     * A tap after a drag leaves the dial where the drag left it; a fling turns it on by no more than
     * the fling's own travel.
     */
    @Test
    public void dialStaysOnATapAndFlingsByItsOwnTravel() throws Exception {
        TimelineView dial = fixedPageOf("[{\"title\":\"Term 90\"}]").getView().findViewById(R.id.time);
        long t = SystemClock.uptimeMillis();
        // The drag moves 100 px in 10 ms, then holds still until almost a second later, so the
        // release is slow and the dial moves only by the drag.
        touch(dial, t, MotionEvent.ACTION_DOWN, 250, t);
        touch(dial, t, MotionEvent.ACTION_MOVE, 150, t + 10);
        touch(dial, t, MotionEvent.ACTION_MOVE, 150, t + 1000);
        touch(dial, t, MotionEvent.ACTION_UP, 150, t + 1100);
        int dragged = settle(dial);
        assertTrue(String.valueOf(dragged), dragged > 0);
        // A tap at the same x, with no movement between down and up.
        touch(dial, t + 2000, MotionEvent.ACTION_DOWN, 150, t + 2000);
        touch(dial, t + 2000, MotionEvent.ACTION_UP, 150, t + 2050);
        assertEquals(dragged, settle(dial));

        // The second gesture starts well after the first one has settled.
        t += 3000;
        touch(dial, t, MotionEvent.ACTION_DOWN, 250, t);
        // Here the drag covers the same 100 px within 30 ms, so the release starts a fling.
        touch(dial, t, MotionEvent.ACTION_MOVE, 200, t + 10);
        touch(dial, t, MotionEvent.ACTION_MOVE, 150, t + 20);
        touch(dial, t, MotionEvent.ACTION_UP, 150, t + 30);
        int released = dial.getCurrentPosition();
        // The fling's x starts at the arc of twice the released position's ticks in degrees and stops
        // at 0, so it adds at most that arc.
        int most = released + (int) Math.ceil(released * 2 / (360f / 270)) + 1;
        int landed = settle(dial);
        assertTrue(released + " -> " + landed, landed > released && landed <= most);
    }

    /** The fixed page as the wealth tab hosts it for a user with these holdings and a repayment in 200 days. */
    private FixedFullFragment fixedPageOf(String list) throws Exception {
        MainActivity main = customerShell();
        Bundle args = new Bundle();
        // The bean is built from JSON: a total of 100000, the current time as its timestamp, the
        // given holdings and one repayment due in 200 days.
        args.putSerializable("NewUserFixed", new Gson().fromJson("{\"data\":{\"total\":100000,\"timestamp\":"
                + System.currentTimeMillis() + ",\"list\":" + list + ",\"repayList\":[{\"days\":200,\"amount\":100000,"
                + "\"interest\":500,\"count\":1,\"totalEarning\":500}]}}", NewUserFixed.class));
        FixedFullFragment full = (FixedFullFragment) Fragment.instantiate(main, FixedFullFragment.class.getName(), args);
        // The fragment is added over the shell's content frame and committed at once, so its view
        // exists when this method returns.
        main.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, full).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // One frame is drawn so that the dial has drawn itself before the first touch.
        frame(full.getView());
        return full;
    }

    /** A touch on the dial, then a frame, as the screen draws between touches. */
    private static void touch(View view, long down, int action, float x, long at) {
        // All events of one gesture share their down time and fall at the view's vertical middle.
        view.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, view.getHeight() / 2f, 0));
        frame(view.getRootView());
    }

    /** Draws the frames of two seconds, in which the dial comes to rest; returns its position. */
    private static int settle(TimelineView dial) {
        View root = dial.getRootView();
        // 125 frames of 16 ms each make two seconds of animation.
        for (int i = 0; i < 125; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            frame(root);
        }
        return dial.getCurrentPosition();
    }

    private static void frame(View root) {
        // The view is drawn onto a bitmap of its own size. The root must already be laid out,
        // since a bitmap cannot have a zero width or height.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private MainActivity baoPage() throws Exception {
        MainActivity main = customerShell();
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_licai);
        // Filled earnings are the sign that the Bao page has loaded its data.
        await(() -> fragment(main, BaoFragment0.class) != null && text(main, R.id.earning).length() > 0);
        return main;
    }

    private FixedFullFragment fixedPage(MainActivity main) throws Exception {
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_licai);
        await(() -> fragment(main, MelveliaGroupFragment.class) != null && fragment(main, MelveliaGroupFragment.class).getView() != null);
        ((ViewPager) fragment(main, MelveliaGroupFragment.class).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        await(() -> fragment(main, FixedFullFragment.class) != null && fragment(main, FixedFullFragment.class).getView() != null);
        return fragment(main, FixedFullFragment.class);
    }

    /** A server tab of type "fixed" for the long-term products. */
    private NewFixedFragment fixedTab(MainActivity main) throws Exception {
        return fixedTab(main, "{\"actionParam\":\"long\"}");
    }

    /** A server tab of type "fixed" with this extra. */
    private NewFixedFragment fixedTab(MainActivity main, String extra) throws Exception {
        // Gson builds a config of one tab of type "fixed", with the given extra as its own JSON
        // object.
        TabsConfig config = new Gson().fromJson("{\"tabs\":[{\"title\":\"Fixed\",\"type\":\"fixed\","
                + "\"extra\":" + extra + "}]}", TabsConfig.class);
        CustomTopTabsFragment tabs = new CustomTopTabsFragment();
        Bundle args = new Bundle();
        args.putSerializable("TabsConfig", config);
        tabs.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, tabs).commitNow();
        // The test waits until the tab's single page exists, has a view and shows an amount, which
        // means its data has arrived.
        await(() -> tabs.getFragments().size() == 1 && tabs.getFragments().get(0) != null
                && tabs.getFragments().get(0).getView() != null && text(tabs.getFragments().get(0), R.id.amount).length() > 0);
        return (NewFixedFragment) tabs.getFragments().get(0);
    }

    private MainActivity customerShell() throws Exception {
        return customerShellController().get();
    }

    private ActivityController<MainActivity> customerShellController() throws Exception {
        // The login comes first, so that the shell starts in a session that already holds the
        // logged-in user.
        login();
        return start(shellIntent());
    }

    private static ActivityController<MainActivity> shellIntent() {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("guest", false));
    }

    private <T extends Activity> ActivityController<T> start(ActivityController<T> controller) {
        // The controller is recorded before setup, so that tearDown still finds it if setup
        // throws.
        started.add(controller);
        return controller.setup();
    }

    /**
     * Logs the demo user in through the engine, as the login screen does, in the session that a
     * native call opened first (as the loading screen's calls do).
     */
    private static void login() throws Exception {
        login("13800000000", "abc123");
    }

    private static void login(String mobile, String password) throws Exception {
        // A plain activity hosts the engine calls, with no screen of the app.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Object> session = new AtomicReference<>();
        // The same handler takes both success and failure, so the await below waits only for an
        // answer of either kind, which opens the session.
        ApiClient.getInstance(activity).post("error_catalog", new HashMap<String, String>(), ErrorCatalog.class,
                session::set, session::set);
        await(() -> session.get() != null);
        AtomicReference<String> answer = new AtomicReference<>();
        // The callback is registered before the script event is posted, so the login's answer has
        // a receiver.
        EventBus.getDefault().post(new RegisterCallbackEvent<String>(activity, new LoginRedirector(activity, ApiAction.Login) {
            @Override
            protected void onSuccess(String message) {
                answer.set(message);
            }
        }));
        EventBus.getDefault().post(new ScopedScriptEvent(activity, ApiAction.Login, EngineWebView.build(ApiAction.Login,
                ImmutableMap.of("name", mobile, "password", password, "type", "p"))));
        // Only onSuccess sets the answer, so the wait ends once the login has succeeded.
        await(() -> answer.get() != null);
    }

    /** What the server answers the demo user (its own session) for an engine action. */
    private JSONObject server(String action, String params) throws Exception {
        // The test's own session logs in as the same demo user the pages use, on the first call of
        // each test.
        if (cookie == null) {
            post("engine/action", "{\"action\":\"login\",\"requestId\":1,\"params\":"
                    + "{\"name\":\"13800000000\",\"password\":\"abc123\",\"type\":\"p\"}}");
        }
        // The useful part of each answer is action.data.
        return new JSONObject(post("engine/action", "{\"action\":\"" + action + "\",\"requestId\":1,\"params\":" + params + "}"))
                .getJSONObject("action").getJSONObject("data");
    }

    private String post(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Once a session exists, every call to the stub server carries it.
        if (cookie != null) connection.setRequestProperty("Cookie", cookie);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        String set = connection.getHeaderField("Set-Cookie");
        // Only engine answers update the cookie, so stub config calls leave the session alone.
        // Only the name=value part before the first ';' is kept.
        if (set != null && path.startsWith("engine")) cookie = set.split(";")[0];
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop reads until read() returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return new String(bytes.toByteArray(), "UTF-8");
        }
    }

    /** Cents shown as the pages show them. */
    private static String cents(long cents) {
        // Zero is written as "0.00" directly. Other values are divided by 100 after a cast to
        // float: 12345 gives the format of 123.45.
        return cents == 0 ? "0.00" : EventTracker.moneyFormat.format((float) cents / 100.0);
    }

    private static String money(double cents) {
        // Unlike cents(), the value stays a double throughout.
        return EventTracker.moneyFormat.format(cents / 100.0);
    }

    /** The home page writes its total to the compact view on hdpi and mdpi screens. */
    private static int homeAmountId() {
        // The device_fix string resource gives the density qualifier the resources were chosen
        // for.
        String density = RuntimeEnvironment.getApplication().getString(R.string.device_fix);
        return density.equals("hdpi") || density.equals("mdpi") ? R.id.item_amount2 : R.id.item_amount;
    }

    private static RecyclerView.Adapter list(FixedFullFragment fragment) {
        return ((RecyclerView) fragment.getView().findViewById(R.id.list)).getAdapter();
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        return find(main.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // Depth-first search through the child managers of added fragments. The first match in
            // list order wins.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        // An empty string for a missing view lets awaits poll before a page is built.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    private static String text(Fragment fragment, int id) {
        // Unlike the other two overloads, a missing view here throws rather than giving an empty
        // string.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static <T extends View> T awaitText(Activity activity, int id, Class<T> type) throws InterruptedException {
        // The view is returned only once its text is non-empty, cast to the type asked for.
        await(() -> text(activity, id).length() > 0);
        return type.cast(activity.findViewById(id));
    }
}
