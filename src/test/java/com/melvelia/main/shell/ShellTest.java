/*
 * Drives the main tab activity under Robolectric against the stub server, and checks what each tab
 * shows. Each test starts MainActivity, either through guestShell with the "guest" extra or with a
 * bare intent. It then picks a tab through the BottomBar or a view intent, and polls with await
 * until shown finds the expected page. Figures on screen are compared with the answer the stub
 * server gives when the same engine action is posted directly through post. host mounts a
 * CustomTopTabsFragment built from a Gson-parsed TabsConfig, so the server tab config is tested
 * without a server round trip.
 */
package com.melvelia.main.shell;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvelia.main.Fixture;
import com.melvelia.main.R;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.RequestType;
import com.melvelia.main.db.model.TabsConfig;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.net.WebAppBridge;
import com.melvelia.main.ui.LoginActivity;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.MelveliaGroupFragment;
import com.melvelia.main.ui.WebViewActivity;
import com.melvelia.main.ui.custom.CustomTopTabsFragment;
import com.melvelia.main.ui.fragment.main.customer.WebViewFragment;
import com.melvelia.main.ui.fragment.main.guest.FixedGuestContainerFragment;
import com.melvelia.main.ui.fragment.main.guest.InsuranceGuestContainerFragment;
import com.melvelia.main.ui.fragment.main.guest.MainGuestContainerFragment;
import com.melvelia.main.ui.fragment.main.guest.MoreFragment;
import com.melvelia.stub.StubServer;
import com.roughike.bottombar.BottomBar;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static com.melvelia.main.Fixture.await;
import static com.melvelia.main.Fixture.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tab shell, the server's tab config, the guest pages and the More list. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the shared server state and the application state start over;
        // MainActivity.guestMode is static and the More list cache lives in the application's
        // preferences, and both would otherwise leak between tests.
        Fixture.reset();
    }

    private static ActivityController<MainActivity> guestShell() {
        // setup takes the activity through create, start and resume. The controller is returned so
        // a caller can still deliver new intents, though most callers only call get.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("guest", true)).setup();
    }

    /** The page of the current tab. */
    private static Fragment shown(MainActivity main) {
        // Several fragments can be attached to content_frame at once, and only the one not hidden
        // counts as the current page. The loop returns null while no page is attached, so callers
        // must poll with await before casting the result.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.content_frame && !fragment.isHidden()) return fragment;
        }
        return null;
    }

    @Test
    public void shellOpensOnItsFirstTabAndSwitchesByBarAndByLink() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Nothing here asks for guest mode; because the reset leaves no session, the shell must
        // fall back to it, as the next assertion checks.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).setup();
        MainActivity main = controller.get();
        await(() -> shown(main) != null);
        assertTrue("no session: guest pages", MainActivity.guestMode);
        assertTrue(shown(main) instanceof MainGuestContainerFragment);

        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_licai);
        // Waiting for getView as well as the type avoids reading a page that is attached but whose
        // view is not yet created.
        await(() -> shown(main) instanceof MelveliaGroupFragment && shown(main).getView() != null);
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_fae);
        await(() -> shown(main) instanceof MoreFragment);

        // newIntent hands the link to the running activity. The tab is picked from the link's
        // path, and the bar's selection must follow it.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("melvelia://main/tab/baoxian")));
        await(() -> shown(main) instanceof InsuranceGuestContainerFragment);
        assertEquals(R.id.tab_baoxian, ((BottomBar) main.findViewById(R.id.bottomBar)).getCurrentTabId());

        // The wealth tab was opened before: the link's page stays selected.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("melvelia://main/tab/fixed")));
        await(() -> shown(main) instanceof MelveliaGroupFragment);
        // Idling the main looper runs the pager updates that were posted, before the position is
        // read; the link's page within the group is position 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((MelveliaGroupFragment) shown(main)).getCurrentPosition());
    }

    @Test
    public void guestHomeShowsTheFiguresTheServerComputed() throws Exception {
        MainActivity main = guestShell().get();
        // The rate view exists before its text is filled, so the wait is for non-empty text, not
        // just for the view.
        await(() -> main.findViewById(R.id.bao_rate) != null
                && ((TextView) main.findViewById(R.id.bao_rate)).length() > 0);
        // Posts getGuestInfo straight to the stub server and reads action.data, so the expected
        // strings come from the server rather than from the test.
        JSONObject info = new JSONObject(post("engine/action", "{\"action\":\"getGuestInfo\",\"requestId\":1}"))
                .getJSONObject("action").getJSONObject("data");
        assertEquals(info.getString("baoRateText"), text(main, R.id.bao_rate));
        assertEquals(info.getString("fixedRateText"), text(main, R.id.fixed_rate));
        assertEquals(info.getString("homeSiteInfo"), text(main, R.id.site_info));
    }

    /** A guest's wealth tab holds the Bao intro and the Fixed intro with the server's figures. */
    @Test
    public void guestWealthTabShowsTheBaoAndFixedIntros() throws Exception {
        MainActivity main = guestShell().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_licai);
        await(() -> shown(main) instanceof MelveliaGroupFragment && shown(main).getView() != null);
        // The page's view is kept so that later lookups stay inside the wealth page rather than
        // search the whole activity.
        View wealth = shown(main).getView();
        ((ViewPager) wealth.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Both intros fill their own views. text returns "" for a view not yet inflated, so this
        // condition just stays false until both texts exist.
        await(() -> text(wealth, R.id.bao_rate).length() > 0 && text(wealth, R.id.fixedPeriod).length() > 0);
        JSONObject info = new JSONObject(post("engine/action", "{\"action\":\"getGuestInfo\",\"requestId\":1}"))
                .getJSONObject("action").getJSONObject("data");
        assertEquals(info.getString("baoRateText"), text(wealth, R.id.bao_rate));
        assertEquals(info.getString("fixedRateText"), text(wealth, R.id.fixed_rate));
        assertEquals(info.getString("fixedPeriodText"), text(wealth, R.id.fixedPeriod));
    }

    private static String text(View root, int id) {
        // Returning "" instead of throwing lets this helper run inside await conditions before the
        // page is built.
        View view = root.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    @Test
    public void lastInsurancePageLeadsBackToTheFirst() throws Exception {
        MainActivity main = guestShell().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_baoxian);
        // The vertical pager and the insurance page are both awaited, because the pager's view can
        // be found before the shown page is the insurance one.
        await(() -> main.findViewById(R.id.vertical_pager) != null && shown(main) instanceof InsuranceGuestContainerFragment);
        VerticalViewPager pager = shown(main).getView().findViewById(R.id.vertical_pager);
        // Index 3 is taken as the last insurance page. The next line waits for its xxx view,
        // because ViewPager creates pages lazily around the current item.
        pager.setCurrentItem(3);
        await(() -> pager.findViewById(R.id.xxx) != null);
        pager.findViewById(R.id.xxx).performClick();
        // The return to index 0 is checked right after the click, with no wait.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void serverTabConfigBuildsItsTabsWithGuestPagesForGuests() throws Exception {
        MainActivity main = guestShell().get();
        // Two entries: a webview tab with a relative url, and a fixed tab carrying an extra
        // actionParam.
        TabsConfig config = new Gson().fromJson("{\"tabs\":["
                + "{\"title\":\"Help\",\"type\":\"webview\",\"url\":\"faq.html\"},"
                + "{\"title\":\"Fixed\",\"type\":\"fixed\",\"extra\":{\"actionParam\":\"short\"}}]}", TabsConfig.class);
        CustomTopTabsFragment tabs = host(main, config);
        // The list can hold null for a page the pager has not created yet, so the wait is for the
        // second slot to be filled.
        await(() -> tabs.getFragments().size() == 2 && tabs.getFragments().get(1) != null);
        List<Fragment> pages = tabs.getFragments();
        assertTrue(pages.get(0) instanceof WebViewFragment);
        // A relative url is resolved against the stub server's base plus "m/"; for example
        // "faq.html" becomes baseUrl() + "m/faq.html".
        assertEquals(StubServer.baseUrl() + "m/faq.html", pages.get(0).getArguments().getString("pageUrl"));
        // For a guest, the fixed type must produce the guest container page.
        assertTrue(pages.get(1) instanceof FixedGuestContainerFragment);
        assertEquals(2, ((ViewPager) tabs.getView().findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void unknownServerTabTypeClosesItsScreen() {
        MainActivity main = guestShell().get();
        // host commits synchronously and idles the looper, so the unknown type must already have
        // finished the activity when host returns, with no await.
        host(main, new Gson().fromJson("{\"tabs\":[{\"title\":\"New\",\"type\":\"hologram\"}]}", TabsConfig.class));
        assertTrue(main.isFinishing());
    }

    /** A sub-tabs entry whose own config comes with a null ext still opens its nested tabs. */
    @Test
    public void subTabsWithANullExtOpenTheirNestedTabs() throws Exception {
        MainActivity main = guestShell().get();
        CustomTopTabsFragment tabs = host(main, new Gson().fromJson("{\"tabs\":[{\"title\":\"More\",\"type\":\"sub_tabs\","
                + "\"subTab\":{\"ext\":null,\"tabs\":[{\"title\":\"Help\",\"type\":\"webview\",\"url\":\"faq.html\"}]}}]}",
                TabsConfig.class));
        await(() -> tabs.getFragments().size() == 1 && tabs.getFragments().get(0) != null);
        // The sub_tabs entry's page is itself a CustomTopTabsFragment, built from the entry's
        // subTab config.
        CustomTopTabsFragment nested = (CustomTopTabsFragment) tabs.getFragments().get(0);
        // The nested fragment must still build its page from the inner tab list, even though ext
        // is null.
        await(() -> nested.getFragments().size() == 1 && nested.getFragments().get(0) instanceof WebViewFragment);
        assertEquals(StubServer.baseUrl() + "m/faq.html", nested.getFragments().get(0).getArguments().getString("pageUrl"));
    }

    private static CustomTopTabsFragment host(MainActivity main, TabsConfig config) {
        // The config travels as a Serializable under the key "TabsConfig". commitNow attaches the
        // fragment synchronously, and the idle runs whatever it posted while starting, so callers
        // can check its state or whether the activity is finishing at once.
        CustomTopTabsFragment tabs = new CustomTopTabsFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putSerializable("TabsConfig", config);
        tabs.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(R.id.content_frame, tabs).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    /** A guest's account link leads to the login, and after it to the link's page. */
    @Test
    public void moreListShowsTheServerGroupsAndSendsAGuestsAccountLinkToLoginThenToItsPage() throws Exception {
        // Started as the launcher starts it, with no "guest" extra.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        MainActivity main = shell.get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_fae);
        // Rows appear only after the More list answer is drawn, so the wait is for at least one
        // row.
        await(() -> shown(main) instanceof MoreFragment && rows(main).getChildCount() > 0);
        // The expected groups come straight from the stub server's requestUserMoreList answer;
        // each element of list should give one row.
        JSONObject groups = new JSONObject(post("engine/action", "{\"action\":\"requestUserMoreList\",\"requestId\":1}"))
                .getJSONObject("action").getJSONObject("data");
        assertEquals(groups.getJSONArray("list").length(), rows(main).getChildCount());
        // The test expects the first entry of group 1 to be the account entry, flagged with user
        // true.
        JSONObject account = groups.getJSONArray("list").getJSONArray(1).getJSONObject(0);
        assertTrue(account.getBoolean("user"));
        // Each row is a LinearLayout, and its first child is the entry's TextView.
        TextView item = (TextView) ((LinearLayout) rows(main).getChildAt(1)).getChildAt(0);
        assertEquals(account.getString("text"), item.getText().toString());
        // The answer must also have been stored in the application's preferences.
        assertFalse(MelveliaApplication.getInstance().preferences.moreList().get("").isEmpty());

        // Drains every activity started so far, so that the next getNextStartedActivity returns
        // the one the click starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the guests' welcome gift popped up first
        }
        item.performClick();
        // Without a session, the account entry must start LoginActivity rather than its page.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // The completed login is fed back to the shell as a new intent. The view intent the shell
        // then starts is fed back too, and that finally starts WebViewActivity.
        shell.newIntent(Fixture.login(login));
        shell.newIntent(nextStarted(intent -> Intent.ACTION_VIEW.equals(intent.getAction())));
        Intent page = nextStarted(intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(WebViewActivity.class.getName()));
        // Only the prefix is compared, so anything appended after the link's url does not fail the
        // test.
        assertTrue(page.getStringExtra("pageUrl").startsWith(account.getString("link")));
    }

    /** A More list drawn from the cache is not drawn again when a list request fails. */
    @Test
    public void moreListDrawnFromTheCacheStaysOnceWhenTheRequestFails() throws Exception {
        // Seeds the preferences cache with the stub server's own action object before the shell
        // starts, so the More page first draws from the cache.
        String cached = new JSONObject(post("engine/action", "{\"action\":\"requestUserMoreList\",\"requestId\":1}"))
                .getJSONObject("action").toString();
        MelveliaApplication.getInstance().preferences.moreList().put(cached);
        MainActivity main = guestShell().get();
        ((BottomBar) main.findViewById(R.id.bottomBar)).selectTabWithId(R.id.tab_fae);
        // The wait ends only once the stored value differs from the seeded one, so the live
        // request has been answered and stored by the time rows are counted.
        await(() -> shown(main) instanceof MoreFragment
                && !cached.equals(MelveliaApplication.getInstance().preferences.moreList().get("")));
        int groups = rows(main).getChildCount();
        // Takes the JavaScript interface registered on the engine web view under BRIDGE_NAME, so
        // an answer can be injected directly.
        WebAppBridge engine = (WebAppBridge) shadowOf(EngineWebView.getInstance(main)).getJavascriptInterface(EngineWebView.BRIDGE_NAME);
        // The requestId is RequestUserMoreList.hashCode(), which makes this failing answer count
        // as the reply to the More list request.
        engine.action("{\"requestId\":" + RequestType.RequestUserMoreList.hashCode() + ",\"status\":1,\"msg\":\"busy\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The rows drawn must match the cached group count, and the next line checks that the
        // failure added no rows.
        assertEquals(new JSONObject(cached).getJSONObject("data").getJSONArray("list").length(), groups);
        assertEquals(groups, rows(main).getChildCount());
    }

    private static LinearLayout rows(MainActivity main) {
        return shown(main).getView().findViewById(R.id.root);
    }

    private static String text(MainActivity main, int id) {
        // Unlike the View overload, this throws if the view is missing, so it is called only after
        // the view has been awaited.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static String post(String path, String body) throws Exception {
        // Sends the request to the stub server through Fixture.server and returns the raw response
        // body.
        return Fixture.server("POST", path, body);
    }
}
