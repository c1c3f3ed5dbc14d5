/*
 * Shows a scrollable row of top tabs over a ViewPager, with one child page for each entry of a
 * serialized TabsConfig read from the fragment arguments. onCreateView maps each tab's type string
 * to a TabType, builds the pager adapter and the title navigator, and opens the tab whose type
 * equals an alias or whose interceptPath matches, searching nested sub tabs through findTabPath.
 * On each page change the position is stored in currentPosition and onTabSelected runs, which
 * tracks a page view, refreshes a web page, or re-selects inside a nested tab fragment. Child
 * pages are found by the "android:switcher" tag that FragmentPagerAdapter gives them, so
 * findFragment depends on getItemId, which changes after every refresh event.
 */
package com.melvelia.main.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.app.MelveliaApplication;
import com.melvelia.main.app.UrlHelper;
import com.melvelia.main.app.tab.TabType;
import com.melvelia.main.app.tab.TabTypes;
import com.melvelia.main.db.model.TabsConfig;
import com.melvelia.main.event.TabsRefreshEvent;
import com.melvelia.main.ui.MainActivity;
import com.melvelia.main.ui.RefreshCallback;
import com.melvelia.main.ui.RefreshSingleWebViewFragment;
import com.melvelia.main.ui.contract.ExtraReceiver;
import com.melvelia.main.ui.contract.ToolbarToggle;
import com.melvelia.main.ui.contract.PageViewTracker;
import com.melvelia.main.ui.contract.TabSelectable;
import com.melvelia.main.ui.fragment.BaseFragment;
import com.melvelia.main.ui.fragment.main.customer.WebViewFragment;
import com.melvelia.main.ui.tabs.AliasNavigator;
import com.melvelia.main.ui.tabs.FragmentListProvider;
import com.melvelia.main.util.EventTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

import magicindicator.MagicIndicator;
import magicindicator.ViewPagerHelper;
import magicindicator.buildins.commonnavigator.CommonNavigator;
import magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomTopTabsFragment extends BaseFragment implements TabSelectable, AliasNavigator,
        FragmentListProvider {

    private TabsPagerAdapter pagerAdapter;
    private CommonNavigator navigator;
    /**
     * Index path of the tab picked by alias or interceptPath, outermost index first. It is
     * searched only while null, so once found it stays set on this retained instance when the view
     * is recreated.
     */
    private int[] targetPath = null;
    /**
     * Copied from the config's ext and passed into the config of each nested tab fragment in
     * applyBundle.
     */
    private String alias;

    private String interceptPath;
    /**
     * Last selected page, used to select the same page again after a refresh event resets the
     * adapter.
     */
    private int currentPosition = 0;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private TabsConfig tabsConfig;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabsRefreshEvent event) {
        // Bumping the adapter version changes every item id, so setting the adapter again makes
        // the pager miss the old tags and create fresh child fragments; the navigator then redraws
        // the titles.
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setAdapter(pagerAdapter);
        navigator.notifyDataSetChanged();
        mViewPager.setCurrentItem(currentPosition);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_top_custom_tabs, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps fields such as tabsConfig, targetPath and alias on this instance across
        // configuration changes.
        setRetainInstance(true);
        setEventBusUntilDestroyView(true);
        super.onCreate(savedInstanceState);
    }


    /**
     * Reads the "TabsConfig" argument on the first call and caches it. onTabSelected reads the
     * field directly, so this must run first, which onCreateView does.
     */
    public TabsConfig getTabsConfig() {
        if (tabsConfig == null) {
            tabsConfig = (TabsConfig) getArguments().getSerializable("TabsConfig");
            return tabsConfig;
        }
        return tabsConfig;
    }


    @Override
    public void onTabSelected(int position) {
        // Picks one action per tab. A tab with a pv is tracked against the app's previous pv and
        // reported to a PageViewTracker activity, and it is not refreshed even if it is a web view
        // tab.
        TabsConfig.TabsBean bean = tabsConfig.tabs.get(position);
        if (bean != null && bean.pv != null) {
            EventTracker.trackPage(getActivity(), bean.pv, MelveliaApplication.getInstance().previousPv);
            MelveliaApplication.getInstance().setCurrentPv(bean.pv);
            FragmentActivity activity = getActivity();
            if (activity instanceof PageViewTracker) {
                ((PageViewTracker) activity).onPageView(bean.pv);
            }
        } else if (bean != null && bean.type.equals("webview")
                || bean != null && bean.type.equals("refresh_webview")) {
            // Null when the page has not been created yet, and then nothing is refreshed.
            Fragment fragment = findFragment(position);
            if (fragment != null && fragment instanceof RefreshCallback) {
                ((RefreshCallback) fragment).onRefresh();
            }
        } else if (bean != null && bean.type.equals("sub_tabs")) {
            List<Fragment> fragments = getFragments();
            if (fragments != null && position > 0 && position < fragments.size()) {
                Fragment fragment = fragments.get(position);
                if (fragment instanceof CustomTopTabsFragment) {
                    TabSelectable nestedTabs = (TabSelectable) fragment;
                    // getSelectedTab gives -1 once the nested pager is unbound, so the nested
                    // selection runs only while that view exists and this fragment is attached.
                    if (nestedTabs.getSelectedTab() >= 0 && isAdded()) {
                        nestedTabs.onTabSelected(nestedTabs.getSelectedTab());
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // One TabType per tab in config order, so the adapter can index it by page position.
        List<TabType> types = new ArrayList<>();
        if (getTabsConfig().ext != null) {
            alias = getTabsConfig().ext.alias;
            interceptPath = getTabsConfig().ext.interceptPath;
        }
        types.clear();
        for (int xx = 0; xx < getTabsConfig().tabs.size(); xx++) {
            TabType type = TabTypes.fromType(getTabsConfig().tabs.get(xx).type);
            // An unknown type string closes the whole activity, and the view is returned without a
            // pager adapter.
            if (type == null) {
                getActivity().finish();
                return view;
            }
            // Only the first top-level tab that yields a path is kept; later tabs are not
            // searched.
            if (targetPath == null) {
                targetPath = findTabPath(xx, this.getTabsConfig().tabs.get(xx), type, alias, interceptPath, new int[]{});
            }
            if (type == TabType.webview ||
                    type == TabType.refresh_webview ||
                    type == TabType.sub_tabs) {
                types.add(type);
            } else {
                types.add(type);
            }
        }
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getTabsConfig(), types);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                // Stored before onTabSelected so that a refresh event can restore this page.
                currentPosition = position;
                onTabSelected(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps up to two pages on each side of the current one alive in the pager.
        mViewPager.setOffscreenPageLimit(2);
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        navigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their own widths and the row scrolls instead of
        // splitting the bar evenly; the pivot scrolls the selected title to about 15% from the
        // left.
        navigator.setAdjustMode(false);
        navigator.setScrollPivotX(0.15f);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getTabsConfig().tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(CustomTopTabsFragment.this.getResources().getColor(R.color.text_color));
                titleView.setSelectedColor(CustomTopTabsFragment.this.getResources().getColor(R.color.primary_color));
                titleView.setText(getTabsConfig().tabs.get(index).title);
                titleView.setTextSize(17);
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                // Selecting the page also fires onPageSelected, so a tap runs the same tracking
                // and refresh as a swipe.
                titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                int color = CustomTopTabsFragment.this.getResources().getColor(R.color.primary_color);
                indicator.setColors(color, color, color);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(navigator);
        // Passes pager scroll and selection to the indicator so the line and title colours follow
        // the swipe.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Only the outermost index is used here. Nested fragments find their own inner index from
        // the alias and interceptPath written into their config.
        if (targetPath != null && targetPath.length > 0) {
            mViewPager.setCurrentItem(targetPath[0]);
        }
        // The pager reports no selection for its initial page, so the selection work for tab 0 is
        // run directly.
        onTabSelected(0);
        return view;
    }

    /**
     * Returns the index path (prefixed by {@code prefix}) of the tab matching the alias or intercept path,
     * searching sub tabs recursively, or null if none matches.
     */
    private int[] findTabPath(int index, TabsConfig.TabsBean tab, TabType type, String alias, String interceptPath, int[] prefix) {
        // The alias is compared with the tab's type string. A match appends the index to the
        // prefix, and the type check comes first, so a sub_tabs tab whose own type equals the
        // alias matches before its children are searched.
        if (alias != null && tab.type.equals(alias)) {
            // The index is appended to the incoming prefix, e.g. prefix {1} and index 2 give {1, 2}.
            int[] newArr = new int[prefix.length + 1];
            newArr[prefix.length] = index;
            System.arraycopy(prefix, 0, newArr, 0, prefix.length);
            return newArr;
        } else if (interceptPath != null && tab.interceptPath != null && tab.interceptPath.equals(interceptPath)) {
            int[] newArr = new int[prefix.length + 1];
            newArr[prefix.length] = index;
            System.arraycopy(prefix, 0, newArr, 0, prefix.length);
            return newArr;
        } else if (tab.type.equals("sub_tabs")) {
            int[] newArr = new int[prefix.length + 1];
            newArr[prefix.length] = index;
            System.arraycopy(prefix, 0, newArr, 0, prefix.length);
            for (int i = 0; i < tab.subTab.tabs.size(); i++) {
                TabsConfig.TabsBean subTab = tab.subTab.tabs.get(i);
                int[] result = findTabPath(i, subTab, TabTypes.fromType(subTab.type), alias, interceptPath, newArr);
                if (result != null) return result;
            }
        }
        return null;
    }


    @Override
    public int getSelectedTab() {
        // -1 when the view has not been bound yet.
        return mViewPager != null ? mViewPager.getCurrentItem() : -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only this request code is handled; it refreshes the current page if that page
            // supports refreshing.
            if (requestCode == 203) {
                Fragment fragment = findFragment(mViewPager.getCurrentItem());
                if (fragment instanceof RefreshCallback) {
                    ((RefreshCallback) fragment).onRefresh();
                }
            }
        }
    }

    @Override
    public void navigateTo(String alias, String interceptPath) {
        int[] tabPath = null;
        // Same search as in onCreateView, but with the given alias and interceptPath, and the
        // first match wins.
        for (int xx = 0; xx < getTabsConfig().tabs.size(); xx++) {
            TabType type = TabTypes.fromType(getTabsConfig().tabs.get(xx).type);
            if (type != null) {
                if (tabPath == null) {
                    tabPath = findTabPath(xx, this.getTabsConfig().tabs.get(xx), type, alias, interceptPath, new int[]{});
                }
            }
        }
        if (tabPath != null && tabPath.length > 0) {
            mViewPager.setCurrentItem(tabPath[0]);
        }
        // Forward to nested tab fragments once the page switch has settled
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Only pages that already exist are reached, because findFragment returns null for the
            // rest. Nested tab fragments then run the same search on their own tabs.
            for (int yy = 0; yy < pagerAdapter.getCount(); yy++) {
                Fragment fragment = findFragment(yy);
                if (fragment != null &&
                        (fragment instanceof CustomTopTabsFragment
                                || fragment instanceof CustomTabsFragment)) {
                    ((AliasNavigator) fragment).navigateTo(alias, interceptPath);
                }
            }
        }, 500);

    }

    /**
     * Rebuilds the tag from the pager's view id and the current item id, so it finds only pages
     * created under the current version. Any exception, such as a missing adapter or an index
     * outside the types list, is printed and null is returned.
     */
    public Fragment findFragment(int position) {
        Fragment fragment = null;
        try {
            fragment = getChildFragmentManager().findFragmentByTag(
                    "android:switcher:" + mViewPager.getId() + ":" + pagerAdapter.getItemId(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }


    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Empty before the adapter exists. Entries are null for pages not yet created, and the
        // indexes match page positions.
        for (int yy = 0; pagerAdapter != null && yy < pagerAdapter.getCount(); yy++) {
            fragments.add(findFragment(yy));
        }
        return fragments;
    }

    @Override
    public int getCurrentPosition() {
        if (mViewPager != null) {
            return mViewPager.getCurrentItem();
        }
        return -1;
    }

    /**
     * Creates each child fragment from its TabType and the matching tab config, then fills in its
     * arguments and settings.
     */
    private class TabsPagerAdapter extends FragmentPagerAdapter {


        private int version = 0;
        private final TabsConfig config;


        private final List<TabType> types;

        public TabsPagerAdapter(FragmentManager fm, TabsConfig config, List<TabType> types) {
            super(fm);
            this.config = config;
            this.types = types;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Incremented after the base notify, so the new ids take effect when the adapter is
            // next set on the pager.
            version++;
        }

        // The id includes the refresh count so that fragments are recreated after a refresh
        @Override
        public long getItemId(int position) {
            // The guest-mode prefix keeps ids apart between modes. For example, outside guest mode
            // a type with hashCode 12345 at position 2 and version 0 gives the hash of "11234520".
            if (MainActivity.guestMode) {
                return ("0" + this.types.get(position).hashCode() + String.valueOf(position) + version).hashCode();
            } else {
                return ("1" + this.types.get(position).hashCode() + String.valueOf(position) + version).hashCode();
            }
        }


        @Override
        public int getCount() {
            // Counts tabs from the config; the types list has the same length once onCreateView
            // has completed.
            return config.tabs.size();
        }


        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Guest mode creates the type's alternate fragment class instead of its normal one.
            if (MainActivity.guestMode) {
                fragment = Fragment.instantiate(CustomTopTabsFragment.this.getActivity(), types.get(position).alternateFragmentClass.getName());
            } else {
                fragment = Fragment.instantiate(CustomTopTabsFragment.this.getActivity(), types.get(position).fragmentClass.getName());
            }
            // The order matters: putPageUrl replaces the arguments with a new bundle, and
            // applyBundle then adds to whatever arguments are present. Running them the other way
            // round would drop the title.
            putPageUrl(fragment, position);
            hideToolbar(fragment);
            applyExtra(fragment, config.tabs.get(position).extra);
            applyBundle(fragment, config.tabs.get(position));

            return fragment;
        }


        private void applyExtra(Fragment fragment, TabsConfig.ExtraBean extraBean) {
            if (fragment instanceof ExtraReceiver) {
                ((ExtraReceiver) fragment).setExtra(extraBean);
            }
        }

        private void applyBundle(Fragment fragment, TabsConfig.TabsBean tabsBean) {
            // Reuses existing arguments so that a pageUrl set earlier is kept.
            Bundle bundle = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
            if (fragment instanceof CustomTabsFragment || fragment instanceof CustomTopTabsFragment) {
                // Changes the shared sub config itself. It creates ext if needed and overwrites it
                // with this fragment's alias and interceptPath before serializing, so the nested
                // fragment searches for the same target.
                if (tabsBean.subTab.ext == null) tabsBean.subTab.ext = tabsBean.subTab.new ExtBean();
                tabsBean.subTab.ext.alias = CustomTopTabsFragment.this.alias;
                tabsBean.subTab.ext.interceptPath = CustomTopTabsFragment.this.interceptPath;
                bundle.putSerializable("TabsConfig", tabsBean.subTab);
            } else {
                // Non-nested pages get only the tab title under "title".
                bundle.putString("title", tabsBean.title);
            }
            fragment.setArguments(bundle);
        }


        /**
         * Pages hosted inside tabs have their own toolbar hidden.
         */
        private void hideToolbar(Fragment fragment) {
            if (fragment instanceof ToolbarToggle) {
                ((ToolbarToggle) fragment).setToolbarVisible(false);
            }
        }

        private void putPageUrl(Fragment fragment, int position) {
            if (fragment instanceof WebViewFragment || fragment instanceof RefreshSingleWebViewFragment) {
                Bundle bundle = new Bundle();
                // The tab's url is passed through UrlHelper.buildUrl before it is stored.
                bundle.putString("pageUrl", UrlHelper.buildUrl(config.tabs.get(position).url));
                fragment.setArguments(bundle);
            }
        }

    }
}
