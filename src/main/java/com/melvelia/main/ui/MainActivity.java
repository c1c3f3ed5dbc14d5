/*
 * Hosts five tab pages under a bottom bar and picks guest or customer page classes from the static
 * guestMode flag, which readMode sets from each incoming intent. Tab changes come from the bar's
 * listeners and from deep links, are posted to the main looper, and end in showTab. showTab hides
 * the old page and shows or adds the new one under a tag made of the key plus the mode. On each
 * resume, refresh asks again for guest info, the unread state and the events, and onEventsInfo may
 * then open the gift screen or fill popupData. A page named by a sticky OpenPageEvent waits in
 * pendingPage until a refresh schedules it.
 */
package com.melvelia.main.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.app.ApiAction;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.LoginHelper;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UserState;
import com.melvelia.main.db.model.EventsInfo;
import com.melvelia.main.db.model.GuestInfoData;
import com.melvelia.main.db.model.PopupImageViewModel;
import com.melvelia.main.db.model.UserGetToken;
import com.melvelia.main.db.model.WangdaiExtra;
import com.melvelia.main.db.model.WebmailUserStat;
import com.melvelia.main.event.OpenPageEvent;
import com.melvelia.main.event.TabsRefreshEvent;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.net.LoginRedirector;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.net.WebAppBridge;
import com.melvelia.main.payload.RegisterCallbackEvent;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.ui.contract.PageViewTracker;
import com.melvelia.main.ui.contract.PositionListener;
import com.melvelia.main.ui.fragment.main.customer.HomeFragment;
import com.melvelia.main.ui.fragment.main.customer.MeFragment;
import com.melvelia.main.ui.fragment.main.guest.InsuranceGuestContainerFragment;
import com.melvelia.main.ui.fragment.main.guest.MainGuestContainerFragment;
import com.melvelia.main.ui.fragment.main.guest.MoreFragment;
import com.melvelia.main.ui.widget.BaoAmountCounter;
import com.melvelia.main.util.WebNavigator;
import com.roughike.bottombar.BottomBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The main tab shell: a bottom bar over one page per tab. Guests get the guest pages, a signed-in
 * user the customer pages; links melvelia://main/tab/&lt;key&gt; select a tab.
 */
public class MainActivity extends BaseActivity implements PageViewTracker {
    /** True while nobody is signed in: guest pages, the demo counter, guest links and guest tabs. */
    public static boolean guestMode = true;
    /** Set while a popup screen is open; the pages skip their refresh when the shell comes back. */
    public static boolean skipAssetsRefresh = false;
    /** The promo popup of the newest auto-show event, shown once by the customer home. */
    public static PopupImageViewModel popupData;

    /**
     * TAB_IDS, TAB_KEYS and both page lists run in parallel: position i of each describes the same
     * tab, so all four must keep the same length and order.
     */
    private static final int[] TAB_IDS = {R.id.tab_main, R.id.tab_licai, R.id.tab_baoxian, R.id.tab_fae, R.id.tab_me};
    private static final String[] TAB_KEYS = {"main", "bao", "baoxian", "fae", "me"};
    private static final Class[] GUEST_TABS = {MainGuestContainerFragment.class, MelveliaGroupFragment.class,
            InsuranceGuestContainerFragment.class, MoreFragment.class, MeFragment.class};
    private static final Class[] CUSTOMER_TABS = {HomeFragment.class, MelveliaGroupFragment.class,
            InsuranceGuestContainerFragment.class, MoreFragment.class, MeFragment.class};

    BottomBar bottomBar;
    public String currentUrl;
    public Fragment homeFragment;
    public Fragment guestContainerFragment;
    /**
     * The last unread state from requestMessageState: 1 with unread messages, 0 otherwise. It is
     * only refreshed while a user is signed in.
     */
    public int messageState;
    private Fragment currentFragment;
    /**
     * Page instances per tab index for the current mode. reloadTabs empties it so that a mode
     * change builds new pages.
     */
    private final Fragment[] pages = new Fragment[TAB_IDS.length];
    private OnTabSelectListener tabSelectListener;
    /**
     * Insertion-ordered, so listeners are told in the order their keys were first added. Putting
     * an existing key replaces that key's listener in place.
     */
    private final Map<String, GuestInfoListener> guestInfoListeners = new LinkedHashMap<>();
    /**
     * The latest guest info answer. It stays null until the first answer arrives, and that decides
     * whether addGuestInfoListener calls back at once.
     */
    private GuestInfoData guestInfo;
    /**
     * The page from the last sticky OpenPageEvent; a newer event replaces one that has not been
     * opened yet.
     */
    private OpenPageEvent pendingPage;

    public interface GuestInfoListener {
        void onGuestInfo(GuestInfoData data);
    }

    public interface OnTabSelectListener {
        void onTabSelect(boolean isSelected);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setEventBusEnabled(true);
        super.onCreate(savedInstanceState);
        // The mode is read before the bar gets its select listener, so any selection that listener
        // handles builds pages for the right mode.
        readMode(getIntent());
        bottomBar.setItems(R.xml.bottombar_tabs);
        bottomBar.setOnTabSelectListener(MainBottomBarListener.create(this));
        bottomBar.setOnTabReselectListener(MainTabReselectListener.getInstance());
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent for later reads.
        setIntent(intent);
        boolean wasGuest = guestMode;
        readMode(intent);
        // Only a switch between guest and user rebuilds the tabs. The rebuild is posted ahead of
        // any tab selection that handleIntent posts, so a deep-linked tab is chosen among the
        // rebuilt pages.
        if (wasGuest != guestMode) {
            new Handler(getMainLooper()).post(MainReloadRunnable.create(this));
        }
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the pages have resumed, so they still see skipAssetsRefresh.
        new Handler(getMainLooper()).post(MainRefreshRunnable.create(this));
    }

    /**
     * The "guest" extra decides; without it the stored login state does.
     */
    private void readMode(Intent intent) {
        boolean wasGuest = guestMode;
        // Example: a logged-in user opened without the extra is not a guest, while an explicit
        // guest=true makes a guest even then.
        guestMode = intent.getBooleanExtra("guest", !(UserState.isLoggedIn() || UserState.isVerified()));
        if (guestMode) {
            BaoAmountCounter.getInstance().removeNonGuests();
            BaoAmountCounter.getInstance().showDemo();
        } else {
            BaoAmountCounter.getInstance().removeGuests();
            if (wasGuest) {
                // The guest demo's text is no user's balance.
                BaoAmountCounter.getInstance().reset();
            }
        }
    }

    private void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        // Example: host main with path /tab/fae posts the key fae to selectTab, taken from the
        // last path segment.
        if (uri != null && "main".equals(uri.getHost()) && uri.getPath() != null && uri.getPath().startsWith("/tab/")) {
            new Handler(getMainLooper()).post(MainSelectTabRunnable.create(this, uri.getLastPathSegment()));
        }
        // Path /float with host main opens the url query parameter in a web view.
        if (uri != null && "main".equals(uri.getHost()) && "/float".equals(uri.getPath())) {
            WebNavigator.startWebView(this, uri.getQueryParameter("url"));
        }
        // userLogin wins if both flags are set, and all of the intent's extras go on to the opened
        // screen.
        if (intent.getBooleanExtra("userLogin", false)) {
            startActivity(new Intent(this, LoginActivity.class).putExtras(intent));
        } else if (intent.getBooleanExtra("userRegister", false)) {
            startActivity(new Intent(this, RegisterActivity.class).putExtras(intent));
        }
        // After a login, a fresh token is fetched and handed to saveToken on the UI thread. The
        // appidx link opens right after the request is sent, not after it answers.
        if (intent.getBooleanExtra("loginSucceed", false) && UserState.isLoggedIn()) {
            ApiClient.getInstance(this).post("user_get_token", new HashMap<String, String>(), UserGetToken.class,
                    token -> runOnUiThread(MainTokenRunnable.create(this, token)), ApiClient::onErrorResponse);
            if (intent.getStringExtra("appidx") != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("appidx"))));
            }
        }
    }

    /** Keeps the gesture user's stored token fresh; a refused answer (such as 128) leaves it as it was. */
    void saveToken(UserGetToken result) {
        // Any nonzero status returns before result.data is read.
        if (result.status != 0) return;
        LoginHelper.saveLoginRecord(this, result.data.token,
                MelveliaApplication.getInstance().preferences.username().get(""), UserState.getUserId(), false);
    }

    /**
     * Lookup order is the cached slot, then a fragment the manager kept under the tag key plus
     * mode, then a new instance of this mode's class. Example: the guest Me page is tagged
     * "metrue".
     */
    private Fragment fragmentFor(int index) {
        if (pages[index] == null) {
            pages[index] = getSupportFragmentManager().findFragmentByTag(TAB_KEYS[index] + guestMode);
        }
        if (pages[index] == null) {
            pages[index] = Fragment.instantiate(this, (guestMode ? GUEST_TABS : CUSTOMER_TABS)[index].getName());
        }
        return pages[index];
    }

    void handleBottomBarTab(int tabId) {
        // tabId must be one of TAB_IDS; the loop stops only on a match.
        int index = 0;
        while (TAB_IDS[index] != tabId) index++;
        // The fragment is resolved now but shown in a later main-loop turn by the posted runnable.
        new Handler(getMainLooper()).post(MainFragmentRunnable.create(this, index, fragmentFor(index)));
    }

    void showTab(int index, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only a different previous page is hidden, so the same page is never hidden and shown in
        // one transaction.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // The tag of key plus mode lets fragmentFor and reloadTabs find this page again.
            transaction.add(R.id.content_frame, fragment, TAB_KEYS[index] + guestMode);
        }
        // commitAllowingStateLoss lets the switch go through even after the state was saved, at
        // the cost of the switch not being restored.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
        if (tabSelectListener != null) {
            // The listener learns whether the group page is the one now showing.
            tabSelectListener.onTabSelect(fragment instanceof MelveliaGroupFragment);
        }
    }

    /** The group page of extra entry i: 2 plus the entries before it that have a page for the mode. */
    private static int extraTabPage(int entry) {
        // Example: in guest mode, if entries 0 and 1 have guest pages and entry 2 has none, entry
        // 3 gives 2 + 1 + 1 + 0 = 4. Without wangdaiExtra the loop never runs and the page is 2.
        int page = 2;
        for (int i = 0; i < entry && WebAppBridge.wangdaiExtra != null; i++) {
            WangdaiExtra.ValueBean bean = WebAppBridge.wangdaiExtra.value.get(i);
            if (guestMode ? bean.guest != null : bean.user != null) page++;
        }
        return page;
    }

    /**
     * Tab keys of melvelia://main/tab/: bao, fixed and extra_tab_&lt;i&gt; are pages of the licai group.
     */
    void selectTab(String key) {
        // fixed gives 1, extra_tab_<i> gives extraTabPage(i) with i parsed from the text after the
        // ten-character prefix, and any other key gives 0. Example: extra_tab_0 gives page 2. A
        // non-numeric suffix makes parseInt throw.
        int page = key.equals("fixed") ? 1 : key.startsWith("extra_tab_") ? extraTabPage(Integer.parseInt(key.substring(10))) : 0;
        // Any positive page means the licai group tab, found through the key bao; otherwise the
        // key itself is looked up. A key found nowhere returns without a change.
        int index = Arrays.asList(TAB_KEYS).indexOf(page > 0 ? "bao" : key);
        if (index < 0) {
            return;
        }
        Fragment fragment = fragmentFor(index);
        // The already-current tab is shown directly. For any other tab, selecting it on the bar
        // lets the bar's select listener show it.
        if (bottomBar.getCurrentTabId() == TAB_IDS[index]) {
            showTab(index, fragment);
        } else {
            bottomBar.selectTabWithId(TAB_IDS[index]);
        }
        if (fragment instanceof MelveliaGroupFragment) {
            // After the tab is shown: showing the group reloads its pages, back to the first.
            new Handler(getMainLooper()).post(() -> ((MelveliaGroupFragment) fragment).setCurrentPosition(page));
        }
    }

    /** Drops the pages of the other login state and shows the current tab anew. */
    void reloadTabs() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (String key : TAB_KEYS) {
            // Tags built with !guestMode belong to the mode just left.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(key + !guestMode);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        // Clearing currentFragment and the cache makes handleBottomBarTab build pages for the new
        // mode without trying to hide a removed one.
        currentFragment = null;
        Arrays.fill(pages, null);
        handleBottomBarTab(bottomBar.getCurrentTabId());
        EventBus.getDefault().post(new TabsRefreshEvent());
    }

    static void onTabReselected(int tabId) {
        // A reselect only asks the pages to refresh; tabId is not used.
        EventBus.getDefault().post(new TabsRefreshEvent());
    }

    void refresh() {
        // Cleared here, after the pages have read it, so the next return from a popup starts from
        // false.
        skipAssetsRefresh = false;
        // A user's empty Fixed page shows the guest intro too.
        requestGuestInfo();
        if (!guestMode) {
            requestMessageState(MainMessageStateListener.create(this));
        }
        // Events are fetched in both modes; onEventsInfo keeps only the events of the current
        // mode.
        ApiClient.getInstance(this).post("events_info", new HashMap<String, String>(), EventsInfo.class,
                MainEventsInfoListener.create(this), MainVolleyErrorListener.getInstance());
        // The pending page opens in a later main-loop turn.
        if (pendingPage != null) {
            new Handler(getMainLooper()).post(MainPendingRunnable.create(this));
        }
    }

    public void setTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    /**
     * A listener added after the guest info came gets it at once; each key holds one listener.
     */
    public void addGuestInfoListener(String key, GuestInfoListener listener) {
        guestInfoListeners.put(key, listener);
        if (guestInfo != null) {
            listener.onGuestInfo(guestInfo);
        }
    }

    private void requestGuestInfo() {
        postEvent(new RegisterCallbackEvent(this, new LoginRedirector(this, ApiAction.GetGuestInfo) {
            @Override
            protected void onSuccess(String message) {
                // Each answer replaces guestInfo before the listeners are told, so a listener
                // added later receives the newest data.
                guestInfo = new Gson().fromJson(message, GuestInfoData.class);
                Stream.of(guestInfoListeners).map(MainEntryMapper.getInstance())
                        .forEach(listener -> ((GuestInfoListener) listener).onGuestInfo(guestInfo));
            }
        }));
        postEvent(new ScopedScriptEvent(this, ApiAction.GetGuestInfo, EngineWebView.build(ApiAction.GetGuestInfo, null)));
    }

    /**
     * Returns the entry's value, which for guestInfoListeners entries is the listener.
     */
    static Object listenerOf(Map.Entry entry) {
        return entry.getValue();
    }

    /** The state is 1 while there are unread messages, else 0. */
    public void requestMessageState(PositionListener listener) {
        // Example: 3 unread gives 1 and 0 unread gives 0. On an error the listener is not called.
        ApiClient.getInstance(this).post("messenger/webmail_user_stat", new HashMap<String, String>(),
                WebmailUserStat.class, stat -> listener.onPosition(stat.data.unread > 0 ? 1 : 0),
                ApiClient::onErrorResponse);
    }

    public void setMessageState(int state) {
        this.messageState = state;
    }

    void onMessageState(int state) {
        setMessageState(state);
    }

    /**
     * The newest auto-show event of this login state pops up once: the gift screen for a guest,
     * the promo popup of the home page for a user.
     */
    void onEventsInfo(EventsInfo info) {
        // Keeps this mode's auto-show events, sorted by ListEntityOrderComparator, so
        // events.get(0) below is the first in that order.
        Stream<EventsInfo.ListEntity> all = Stream.of(info.data.list);
        List<EventsInfo.ListEntity> events = (guestMode ? all.filter(GuestFilterPredicate.getInstance())
                : all.filter(UserFilterPredicate.getInstance())).filter(AutoShowFilterPredicate.getInstance())
                .sorted(ListEntityOrderComparator.getInstance()).toList();
        if (events.isEmpty()) {
            return;
        }
        // The highest id among the kept events. It may belong to a different event than the one
        // taken from events.get(0).
        int newest = ((EventsInfo.ListEntity) Stream.of(events).sorted(ListEntityNewestFirstComparator.getInstance()).findFirst().get()).id;
        com.lacronicus.easydatastorelib.IntEntry maxId = guestMode
                ? MelveliaApplication.getInstance().preferences.eventMaxIdGuest()
                : MelveliaApplication.getInstance().preferences.eventMaxIdUser();
        // Each mode keeps its own highest seen id, 0 when none is stored. Example: stored 12 and
        // newest 15 stores 15 and shows once; a later list whose newest is still 15 shows nothing.
        if (newest <= maxId.get(0)) {
            return;
        }
        // The id is stored before showing, so the event is not offered again even if the screen
        // does not open.
        maxId.put(newest);
        EventsInfo.ListEntity event = events.get(0);
        if (guestMode) {
            showGift();
        } else {
            // A new model replaces any earlier popupData that the home page has not shown yet.
            popupData = new PopupImageViewModel();
            popupData.imageURL = event.image;
            popupData.link = event.link;
            popupData.id = event.id;
        }
    }

    /** Newest first. */
    static int compareById(EventsInfo.ListEntity lhs, EventsInfo.ListEntity rhs) {
        // Subtracting lhs from rhs puts larger ids first: lhs 5 and rhs 9 give 4, so 9 comes
        // before 5.
        return rhs.id - lhs.id;
    }

    static int compareByOrder(EventsInfo.ListEntity lhs, EventsInfo.ListEntity rhs) {
        // Ascending: lower order values come first.
        return lhs.order - rhs.order;
    }

    static void onEventsError(com.android.volley.VolleyError error) {
        ApiClient.onErrorResponse(error);
    }

    public void showGift() {
        // Tells the pages to skip their refresh when this screen returns; refresh clears the flag.
        skipAssetsRefresh = true;
        startActivity(new Intent(this, GiftActivity.class).putExtra("guest", guestMode));
    }

    /** The "invest" button of an empty fixed account opens the fixed products. */
    public void invest(View view) {
        // Tells the pages to skip their refresh when the web page returns.
        skipAssetsRefresh = true;
        startActivity(new Intent(this, WebViewActivity.class).putExtra("pageUrl", AppUrls.FIXED_WEB_PAGE_URL));
    }

    /** The home arrow's place holds the Me page's settings icon. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, UserProfileActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(sticky = true)
    public void onEvent(OpenPageEvent event) {
        // Removing the sticky copy keeps the same page from being delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(event);
        pendingPage = event;
    }

    void openPendingPage() {
        if (pendingPage != null) {
            // Opened once and then cleared, so a later refresh does not open it again.
            startActivity(new Intent(this, WebViewActivity.class)
                    .putExtra("pageUrl", AppUrls.getFullUrlWithParams(pendingPage.url, pendingPage.params)));
            pendingPage = null;
        }
    }

    /** The page that a tab container has just shown (it tracks the view itself). */
    @Override
    public void onPageView(String pv) {
        currentUrl = pv;
    }
}
