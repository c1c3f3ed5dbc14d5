/*
 * Shows a pager of home pages under a tab strip: two fixed pages titled from tabTitleIds, then one
 * page for each entry of WebAppBridge.wangdaiExtra that has a page for the current mode, guest or
 * user. GroupPagerAdapter creates each page's fragment and TabNavigatorAdapter draws the matching
 * titles; both compute the same count and map positions from 2 on to entries through entryIndex.
 * Page selections reach onGroupPageSelected, which tracks them with EventTracker and updates
 * MainActivity's currentUrl. A position requested before the pager exists waits in
 * pendingPosition, and reloadPages rebuilds pages and titles together.
 */
package com.melvelia.main.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.app.AppUrls;
import com.melvelia.main.db.model.WangdaiExtra;
import com.melvelia.main.net.WebAppBridge;
import com.melvelia.main.ui.fragment.BaseHomeFragment;
import com.melvelia.main.ui.fragment.main.customer.CustomerFragment;
import com.melvelia.main.ui.fragment.main.customer.NewBaoFragment;
import com.melvelia.main.ui.fragment.main.guest.BaoGuestContainerFragment;
import com.melvelia.main.ui.fragment.main.guest.FixedGuestContainerFragment;
import com.melvelia.main.util.CallCountGate;
import com.melvelia.main.util.EventTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import magicindicator.MagicIndicator;
import magicindicator.ViewPagerHelper;
import magicindicator.buildins.commonnavigator.CommonNavigator;
import magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MelveliaGroupFragment extends BaseHomeFragment implements RefreshCallback {

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * The fixed tabs take positions 0 and 1, and the array's length is the offset subtracted to
     * reach the entry-backed positions.
     */
    private Integer[] tabTitleIds = {Integer.valueOf(R.string.bao), Integer.valueOf(R.string.ding)};
    /**
     * Position requested through setCurrentPosition while mViewPager is still null; onCreateView
     * applies it after the first layout, and it goes back to null once used.
     */
    private Integer pendingPosition = null;

    private CommonNavigator navigator;
    /**
     * Created in onCreateView. reloadPages needs it set, and onRefresh does nothing while it is
     * null.
     */
    GroupPagerAdapter pagerAdapter;
    private CallCountGate taskQueue;

    /**
     * Returns -1 until the view is bound, because mViewPager is only set together with the view.
     */
    public int getCurrentPosition() {
        return this.mViewPager != null ? this.mViewPager.getCurrentItem() : -1;
    }

    public void setCurrentPosition(Integer index) {
        this.pendingPosition = index;
        if (this.mViewPager != null) {
            // setCurrentItem on the page that is already shown fires no onPageSelected, so asking
            // for 2 while 2 is current refreshes that page directly.
            if (index.intValue() == 2 && this.mViewPager.getCurrentItem() == index.intValue() && this.mViewPager.getAdapter() != null) {
                ((GroupPagerAdapter) this.mViewPager.getAdapter()).refreshCurrent();
            }
            this.mViewPager.setCurrentItem(index.intValue());
            // Cleared so that a layout listener left by onCreateView cannot jump back to an older
            // request.
            this.pendingPosition = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // taskQueue stays null until this runs, and onGroupPageSelected uses it for positions 2 and 3.
        this.taskQueue = new CallCountGate(1);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.fragment_melvelia_group, parent, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setupAltToolbar();

        // getCount on this adapter reads WebAppBridge.wangdaiExtra and MainActivity.guestMode each
        // time it is called, so the page count follows their current values.
        pagerAdapter = new GroupPagerAdapter(getChildFragmentManager());
        getMainActivity().setTabSelectListener(MainTabSelectListener.create(this));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Page selection is forwarded to onGroupPageSelected, wrapped in the NBS trace enter and
            // exit calls.
            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                onGroupPageSelected(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }
        });
        mViewPager.setAdapter(pagerAdapter);
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        this.navigator = new CommonNavigator(getActivity());
        this.navigator.setAdjustMode(false);
        this.navigator.setScrollPivotX(0.15f);
        this.navigator.setAdapter(new TabNavigatorAdapter());
        // The listener is added only when a request is waiting. It rechecks pendingPosition
        // because setCurrentPosition may have cleared it in the meantime, and it removes itself so
        // it runs once.
        if (this.pendingPosition != null) {
            this.mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (MelveliaGroupFragment.this.pendingPosition != null) {
                        MelveliaGroupFragment.this.mViewPager.setCurrentItem(MelveliaGroupFragment.this.pendingPosition.intValue());
                    }
                    MelveliaGroupFragment.this.pendingPosition = null;
                    MelveliaGroupFragment.this.mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        this.mMagicIndicator.setNavigator(this.navigator);
        // ViewPagerHelper.bind forwards the pager's page events to the indicator, so the
        // highlighted tab follows swipes.
        ViewPagerHelper.bind(this.mMagicIndicator, this.mViewPager);
        return v;
    }

    // Rebuilds the pages and the tab titles on the UI thread
    static void reloadPages(final MelveliaGroupFragment fragment, boolean flag) {
        // getActivity() must be non-null here, so the fragment has to be attached when this is
        // called.
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // notifyDataSetChanged() raises refreshCount, so for the same class every id from
                // getItemId(int) differs from its value before the reload.
                fragment.pagerAdapter.notifyDataSetChanged();
                // Setting the same adapter again makes the pager drop its current pages and
                // request new ones, while navigator.notifyDataSetChanged rebuilds the titles from
                // TabNavigatorAdapter.
                fragment.mViewPager.setAdapter(fragment.pagerAdapter);
                fragment.navigator.notifyDataSetChanged();
            }
        });
    }

    /**
     * Repeats the tracking and the currentUrl update for the page already shown, without changing
     * pages.
     */
    public void notifySelected() {
        if (this.mViewPager != null) {
            onGroupPageSelected(this.mViewPager.getCurrentItem());
        }
    }

    /**
     * In cases 0 and 1, trackPage receives the old currentUrl before it is overwritten, so each
     * event carries both the previous path and the new one.
     */
    private void onGroupPageSelected(int index) {
        switch (index) {
            case 0:
                EventTracker.trackPage(getActivity(), "/bao.app", getMainActivity().currentUrl);
                getMainActivity().currentUrl = "/bao.app";
                return;
            case 1:
                EventTracker.trackPage(getActivity(), "/fixed.app", getMainActivity().currentUrl);
                getMainActivity().currentUrl = "/fixed.app";
                return;
            // Positions 2 and 3 read the entries that entryIndex gives them. Nothing happens when
            // wangdaiExtra is null or the entry has no page for the mode.
            case 2:
                if (WebAppBridge.wangdaiExtra != null) {
                    if (!MainActivity.guestMode) {
                        if (WebAppBridge.wangdaiExtra.value.get(entryIndex(2)).user != null) {
                            this.taskQueue.runAfterThreshold(MelveliaGroupRefreshTask.create(this));
                            // currentUrl becomes a slash followed by the entry's url; for example,
                            // a url of a/b gives /a/b.
                            getMainActivity().currentUrl = "/".concat(WebAppBridge.wangdaiExtra.value.get(entryIndex(2)).user.url);
                            return;
                        }
                        return;
                    } else if (WebAppBridge.wangdaiExtra.value.get(entryIndex(2)).guest != null) {
                        this.taskQueue.runAfterThreshold(MelveliaGroupRefreshTask.create(this));
                        getMainActivity().currentUrl = "/".concat(WebAppBridge.wangdaiExtra.value.get(entryIndex(2)).guest.url);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                if (WebAppBridge.wangdaiExtra != null) {
                    if (!MainActivity.guestMode) {
                        if (WebAppBridge.wangdaiExtra.value.get(entryIndex(3)).user != null) {
                            this.taskQueue.runAfterThreshold(MelveliaGroupRefreshTask.create(this));
                            getMainActivity().currentUrl = "/".concat(WebAppBridge.wangdaiExtra.value.get(entryIndex(3)).user.url);
                            return;
                        }
                        return;
                    } else if (WebAppBridge.wangdaiExtra.value.get(entryIndex(3)).guest != null) {
                        this.taskQueue.runAfterThreshold(MelveliaGroupRefreshTask.create(this));
                        getMainActivity().currentUrl = "/".concat(WebAppBridge.wangdaiExtra.value.get(entryIndex(3)).guest.url);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Positions above 3 do nothing here, so entry pages from position 4 on are neither
            // tracked nor stored as currentUrl.
            default:
                return;
        }
    }

    /**
     * The fragment class is picked by mode when the page is created. Positions from 3 on use the
     * last class of the arrays.
     */
    public class GroupPagerAdapter extends FragmentPagerAdapter {
        /**
         * Both arrays are indexed by Math.min(position, 3). Positions from 2 on therefore get
         * BorrowFragment in either mode.
         */
        private Class[] fragmentClasses;
        private Class[] guestFragmentClasses;
        /**
         * This holds the visible page when it implements RefreshCallback, and null otherwise.
         */
        private RefreshCallback currentFragment;
        /**
         * Added into every id that getItemId returns; only notifyDataSetChanged raises it.
         */
        private int refreshCount;

        GroupPagerAdapter(FragmentManager manager) {
            super(manager);
            this.fragmentClasses = new Class[]{NewBaoFragment.class, CustomerFragment.class, BorrowFragment.class, BorrowFragment.class};
            this.guestFragmentClasses = new Class[]{BaoGuestContainerFragment.class, FixedGuestContainerFragment.class, BorrowFragment.class, BorrowFragment.class};
            this.refreshCount = 0;
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment is stored under the id from
         * getItemId. A raised refreshCount therefore yields fresh instances that read the current
         * mode and entries.
         */
        @Override
        public Fragment getItem(int i) {
            Fragment fragment;
            if (MainActivity.guestMode) {
                fragment = Fragment.instantiate(MelveliaGroupFragment.this.getActivity(), this.guestFragmentClasses[Math.min(i, 3)].getName());
            } else {
                fragment = Fragment.instantiate(MelveliaGroupFragment.this.getActivity(), this.fragmentClasses[Math.min(i, 3)].getName());
            }
            // Entry-backed pages get a Bundle here. When the entry has no page for the mode, the
            // Bundle stays empty and no pageUrl is passed.
            if (fragment instanceof BorrowFragment) {
                Bundle data = new Bundle();
                if (WebAppBridge.wangdaiExtra != null) {
                    if (MainActivity.guestMode) {
                        // Position i reads the entry that entryIndex(i) gives.
                        if (WebAppBridge.wangdaiExtra.value.get(entryIndex(i)).guest != null) {
                            data.putString("pageUrl", AppUrls.absoluteUrl(WebAppBridge.wangdaiExtra.value.get(entryIndex(i)).guest.url));
                        }
                    } else if (WebAppBridge.wangdaiExtra.value.get(entryIndex(i)).user != null) {
                        data.putString("pageUrl", AppUrls.absoluteUrl(WebAppBridge.wangdaiExtra.value.get(entryIndex(i)).user.url));
                    }
                }
                fragment.setArguments(data);
            }
            return fragment;
        }

        public void setPrimaryFragment(Fragment fragment) {
            this.currentFragment = fragment instanceof RefreshCallback ? (RefreshCallback) fragment : null;
        }

        /**
         * ViewPager passes the object from instantiateItem, which FragmentPagerAdapter returns as
         * the Fragment itself, so the cast holds.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            setPrimaryFragment((Fragment) object);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            this.refreshCount++;
        }

        /**
         * Example: position 2 with a class hash of 100 and refreshCount 1 gives 101 + (2 << 32) =
         * 8589934693. The sum is taken in int, wraps on overflow, and is then widened. The
         * position in the high 32 bits keeps positions that share a class apart.
         */
        @Override
        public long getItemId(int position) {
            if (MainActivity.guestMode) {
                return (long) (this.guestFragmentClasses[Math.min(position, 3)].hashCode() + this.refreshCount) + ((long) position << 32);
            }
            return (long) (this.fragmentClasses[Math.min(position, 3)].hashCode() + this.refreshCount) + ((long) position << 32);
        }

        /**
         * Matches TabNavigatorAdapter.getCount, so every page has a title. The result is 2 without
         * wangdaiExtra, and otherwise 2 plus the number of entries with a page for the mode.
         */
        @Override
        public int getCount() {
            int pageCount;
            if (WebAppBridge.wangdaiExtra != null) {
                pageCount = MelveliaGroupFragment.this.countGuestItems(MainActivity.guestMode);
            } else {
                pageCount = 0;
            }
            return pageCount + MelveliaGroupFragment.this.tabTitleIds.length;
        }

        /**
         * Reaches only a visible page that implements RefreshCallback; otherwise the call does
         * nothing.
         */
        void refreshCurrent() {
            if (this.currentFragment != null) {
                this.currentFragment.onRefresh();
            }
        }
    }

    /**
     * Supplies one title per pager page plus a shared line indicator. Tapping a title switches to
     * its page without animation.
     */
    class TabNavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            if (WebAppBridge.wangdaiExtra != null) {
                return MelveliaGroupFragment.this.countGuestItems(MainActivity.guestMode) + MelveliaGroupFragment.this.tabTitleIds.length;
            }
            return MelveliaGroupFragment.this.tabTitleIds.length;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
            titleView.setNormalColor(MelveliaGroupFragment.this.getResources().getColor(R.color.text_color));
            titleView.setSelectedColor(MelveliaGroupFragment.this.getResources().getColor(R.color.primary_color));
            // Entry-backed tabs use the same entry index as the pager.
            if (index >= 2) {
                // An entry without a page for the mode leaves the title text unset.
                if (WebAppBridge.wangdaiExtra != null) {
                    if (MainActivity.guestMode) {
                        if (WebAppBridge.wangdaiExtra.value.get(entryIndex(index)).guest != null) {
                            titleView.setText(WebAppBridge.wangdaiExtra.value.get(entryIndex(index)).guest.title);
                        }
                    } else if (WebAppBridge.wangdaiExtra.value.get(entryIndex(index)).user != null) {
                        titleView.setText(WebAppBridge.wangdaiExtra.value.get(entryIndex(index)).user.title);
                    }
                }
            } else {
                titleView.setText(MelveliaGroupFragment.this.tabTitleIds[index].intValue());
            }
            // The size is in sp, and style 1 is Typeface.BOLD applied on top of the current
            // typeface.
            titleView.setTextSize(17.0f);
            titleView.setTypeface(titleView.getTypeface(), 1);
            // The lambda captures index, so each title switches to its own position.
            titleView.setOnClickListener(v -> onTabClick(index, v));
            return titleView;
        }

        /**
         * Tapping the tab already shown scrolls its page to the top. This works only when that
         * page is held as currentFragment, which also requires it to implement RefreshCallback.
         */
        final void onTabClick(int index, View view) {
            if (MelveliaGroupFragment.this.mViewPager.getCurrentItem() == index && (MelveliaGroupFragment.this.pagerAdapter.currentFragment instanceof ScrollToTop)) {
                ((ScrollToTop) MelveliaGroupFragment.this.pagerAdapter.currentFragment).scrollToTop(true);
            }
            MelveliaGroupFragment.this.mViewPager.setCurrentItem(index, false);
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // The line takes the width of the title's content. Passing the same color three times
            // keeps the color unchanged between tabs.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            int color = MelveliaGroupFragment.this.getResources().getColor(R.color.primary_color);
            indicator.setColors(color, color, color);
            return indicator;
        }
    }

    /**
     * Counts the entries that have a page for the given mode: the guest page when isGuest is true,
     * the user page otherwise. Entries with pages (guest), (user) and (both) give 2 in either
     * mode. wangdaiExtra must be non-null.
     */
    private int countGuestItems(boolean isGuest) {
        int count = 0;
        for (WangdaiExtra.ValueBean bean : WebAppBridge.wangdaiExtra.value) {
            if (isGuest && bean.guest != null) {
                count++;
            }
            if (!isGuest && bean.user != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Index in wangdaiExtra.value of the entry that the given position shows: position 2 shows the
     * first entry with a page for the mode, position 3 the second, and so on. wangdaiExtra must be
     * non-null.
     */
    private int entryIndex(int position) {
        int left = position - this.tabTitleIds.length;
        for (int i = 0; i < WebAppBridge.wangdaiExtra.value.size(); i++) {
            WangdaiExtra.ValueBean bean = WebAppBridge.wangdaiExtra.value.get(i);
            // Example in user mode for position 3: left starts at 1. Entry 0 without a user page
            // is skipped, and the short-circuit leaves left untouched. Entry 1 compares 1 with 0
            // and drops left to 0. Entry 2 matches and 2 is returned.
            if ((MainActivity.guestMode ? bean.guest != null : bean.user != null) && left-- == 0) {
                return i;
            }
        }
        // Reached when fewer entries have a page for the mode than the position needs.
        return -1;
    }

    // Number of trailing entries that have no page for the given mode
    private int countUserItems(boolean isGuest) {
        // Example in user mode: entries (user), (none), (none) give 2, and any later entry with a
        // user page resets the count to 0.
        int count = 0;
        for (WangdaiExtra.ValueBean bean : WebAppBridge.wangdaiExtra.value) {
            if (isGuest) {
                if (bean.guest != null) {
                    count = 0;
                } else {
                    count++;
                }
            }
            if (!isGuest) {
                if (bean.user != null) {
                    count = 0;
                } else {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Forwards the refresh to the visible page. Before onCreateView has created pagerAdapter, the
     * call does nothing.
     */
    @Override
    public void onRefresh() {
        if (this.pagerAdapter != null) {
            this.pagerAdapter.refreshCurrent();
        }
    }
}
