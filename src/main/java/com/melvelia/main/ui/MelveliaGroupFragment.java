package com.melvelia.main.ui;

import android.content.Context;
import android.os.Bundle;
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

/**
 * Positions 0 and 1 are the two fixed tabs. Each later page comes from one
 * WebAppBridge.wangdaiExtra entry that has a page in the current mode, and MainActivity.guestMode
 * picks the guest or user side.
 */
public class MelveliaGroupFragment extends BaseHomeFragment implements RefreshCallback {

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Every page and tab count adds this length, so the first entry-backed page is always position
     * 2.
     */
    private Integer[] tabTitleIds = {Integer.valueOf(R.string.bao), Integer.valueOf(R.string.ding)};
    /**
     * Holds a position asked for before the pager exists. It is applied once after the first
     * layout and then set back to null.
     */
    private Integer pendingPosition = null;

    private magicindicator.b.a.a_2 navigator;
    GroupPagerAdapter pagerAdapter;
    private CallCountGate taskQueue;

    /**
     * Returns -1 while the pager is not bound.
     */
    public int getCurrentPosition() {
        return this.mViewPager != null ? this.mViewPager.getCurrentItem() : -1;
    }

    /**
     * Without a pager the index is only stored. Once the pager exists the index is unboxed, so it
     * must not be null.
     */
    public void setCurrentPosition(Integer index) {
        this.pendingPosition = index;
        if (this.mViewPager != null) {
            // Selecting the page that is already shown fires no page-selected callback, so
            // position 2 is refreshed directly instead.
            if (index.intValue() == 2 && this.mViewPager.getCurrentItem() == index.intValue() && this.mViewPager.getAdapter() != null) {
                ((GroupPagerAdapter) this.mViewPager.getAdapter()).refreshCurrent();
            }
            this.mViewPager.setCurrentItem(index.intValue());
            this.pendingPosition = null;
        }
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        // taskQueue stays null until this runs, and onPageChanged2 uses it for positions 2 and 3.
        this.taskQueue = new CallCountGate(1);
    }

    @Override
    protected View inflateContent(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.fragment_melvelia_group, parent, false);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.a(inflater, container, savedInstanceState);
        setupAltToolbar();

        pagerAdapter = new GroupPagerAdapter(i());
        getMainActivity().setTabSelectListener(MainTabSelectListener.create(this));
        mViewPager.a(new ViewPager.f() {
            @Override
            public void b(int state) {
            }

            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Page selection is forwarded to onPageChanged2, wrapped in the NBS trace enter and
            // exit calls.
            @Override
            public void a(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                onPageChanged2(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }
        });
        mViewPager.setAdapter(pagerAdapter);
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        mMagicIndicator.setBackgroundColor(-1);
        this.navigator = new magicindicator.b.a.a_2(f());
        this.navigator.setAdjustMode(false);
        this.navigator.setScrollPivotX(0.15f);
        this.navigator.setAdapter(new TabNavigatorAdapter());
        // This listener is only registered when a position was requested before the view existed.
        if (this.pendingPosition != null) {
            this.mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // This is checked again because setCurrentPosition may already have applied
                    // and cleared the position before the first layout.
                    if (MelveliaGroupFragment.this.pendingPosition != null) {
                        MelveliaGroupFragment.this.mViewPager.setCurrentItem(MelveliaGroupFragment.this.pendingPosition.intValue());
                    }
                    MelveliaGroupFragment.this.pendingPosition = null;
                    // The listener removes itself on its first call, so the position is applied
                    // only once.
                    MelveliaGroupFragment.this.mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        this.mMagicIndicator.setNavigator(this.navigator);
        magicindicator.c.a(this.mMagicIndicator, this.mViewPager);
        return v;
    }

    // Rebuilds the pages and the tab titles on the UI thread
    static void reloadPages(final MelveliaGroupFragment fragment, boolean flag) {
        // pagerAdapter and navigator must already exist, so calling this before the view is
        // created throws.
        fragment.f().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // c() raises refreshCount, so for the same class every id from b(int) differs from
                // its value before the reload.
                fragment.pagerAdapter.c();
                fragment.mViewPager.setAdapter(fragment.pagerAdapter);
                fragment.navigator.c();
            }
        });
    }

    public void notifySelected() {
        if (this.mViewPager != null) {
            onPageChanged2(this.mViewPager.getCurrentItem());
        }
    }

    /**
     * The fixed tabs log the move with the previous url before currentUrl is overwritten. Swapping
     * the two lines would log the new url as the previous one.
     */
    private void onPageChanged2(int index) {
        switch (index) {
            case 0:
                EventTracker.trackPage(f(), "/bao.app", getMainActivity().currentUrl);
                getMainActivity().currentUrl = "/bao.app";
                return;
            case 1:
                EventTracker.trackPage(f(), "/fixed.app", getMainActivity().currentUrl);
                getMainActivity().currentUrl = "/fixed.app";
                return;
            // Positions 2 and 3 read entries 0 and 1 directly, not through the offset the adapters
            // use. Nothing happens when wangdaiExtra is null or the entry has no page for the
            // mode.
            case 2:
                if (WebAppBridge.wangdaiExtra != null) {
                    if (!MainActivity.guestMode) {
                        if (WebAppBridge.wangdaiExtra.value.get(0).user != null) {
                            this.taskQueue.runAfterThreshold(MelveliaGroupRefreshTask.create(this));
                            // currentUrl gets a leading slash, so an entry url "abc" becomes
                            // "/abc".
                            getMainActivity().currentUrl = "/".concat(WebAppBridge.wangdaiExtra.value.get(0).user.url);
                            return;
                        }
                        return;
                    } else if (WebAppBridge.wangdaiExtra.value.get(0).guest != null) {
                        this.taskQueue.runAfterThreshold(MelveliaGroupLoadTask.create(this));
                        getMainActivity().currentUrl = "/".concat(WebAppBridge.wangdaiExtra.value.get(0).guest.url);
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
                        if (WebAppBridge.wangdaiExtra.value.get(1).user != null) {
                            this.taskQueue.runAfterThreshold(MelveliaGroupUpdateTask.create(this));
                            getMainActivity().currentUrl = "/".concat(WebAppBridge.wangdaiExtra.value.get(1).user.url);
                            return;
                        }
                        return;
                    } else if (WebAppBridge.wangdaiExtra.value.get(1).guest != null) {
                        this.taskQueue.runAfterThreshold(MelveliaGroupSyncTask.create(this));
                        getMainActivity().currentUrl = "/".concat(WebAppBridge.wangdaiExtra.value.get(1).guest.url);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * The fragment class is picked by mode when the page is created. The class arrays cover
     * positions 0 to 3 only.
     */
    public class GroupPagerAdapter extends android.support.v4.a.t {
        private Class[] fragmentClasses;
        private Class[] guestFragmentClasses;
        /**
         * This holds the last created fragment that implements RefreshCallback. Other fragments
         * leave it unchanged, so it need not be the visible page.
         */
        private RefreshCallback currentFragment;
        private int refreshCount;

        GroupPagerAdapter(android.support.v4.a.p manager) {
            super(manager);
            this.fragmentClasses = new Class[]{NewBaoFragment.class, CustomerFragment.class, BorrowFragment.class, BorrowFragment.class};
            this.guestFragmentClasses = new Class[]{BaoGuestContainerFragment.class, FixedGuestContainerFragment.class, BorrowFragment.class, BorrowFragment.class};
            this.refreshCount = 0;
        }

        @Override
        public android.support.v4.a.k a(int i) {
            android.support.v4.a.k fragment;
            if (MainActivity.guestMode) {
                fragment = android.support.v4.a.k.a(MelveliaGroupFragment.this.f(), this.guestFragmentClasses[i].getName());
            } else {
                fragment = android.support.v4.a.k.a(MelveliaGroupFragment.this.f(), this.fragmentClasses[i].getName());
            }
            setPrimaryFragment(fragment);
            // pageUrl is set only when the entry has a page for the mode. Otherwise an empty
            // bundle is still passed.
            if (fragment instanceof BorrowFragment) {
                Bundle data = new Bundle();
                if (WebAppBridge.wangdaiExtra != null) {
                    if (MainActivity.guestMode) {
                        // The entry index is the position, minus the entries with a page, minus
                        // the trailing entries without one. With two entries that both have a
                        // page, these are 2 and 0, so position 2 reads entry 0 and position 3
                        // reads entry 1.
                        if (WebAppBridge.wangdaiExtra.value.get((i - MelveliaGroupFragment.this.countGuestItems(MainActivity.guestMode)) - MelveliaGroupFragment.this.countUserItems(MainActivity.guestMode)).guest != null) {
                            data.putString("pageUrl", AppUrls.absoluteUrl(WebAppBridge.wangdaiExtra.value.get((i - MelveliaGroupFragment.this.countGuestItems(MainActivity.guestMode)) - MelveliaGroupFragment.this.countUserItems(MainActivity.guestMode)).guest.url));
                        }
                    } else if (WebAppBridge.wangdaiExtra.value.get((i - MelveliaGroupFragment.this.countGuestItems(MainActivity.guestMode)) - MelveliaGroupFragment.this.countUserItems(MainActivity.guestMode)).user != null) {
                        data.putString("pageUrl", AppUrls.absoluteUrl(WebAppBridge.wangdaiExtra.value.get((i - MelveliaGroupFragment.this.countGuestItems(MainActivity.guestMode)) - MelveliaGroupFragment.this.countUserItems(MainActivity.guestMode)).user.url));
                    }
                }
                fragment.b(data);
            }
            return fragment;
        }

        public void setPrimaryFragment(android.support.v4.a.k fragment) {
            if (fragment instanceof RefreshCallback) {
                this.currentFragment = (RefreshCallback) fragment;
            }
        }

        @Override
        public void c() {
            super.c();
            this.refreshCount++;
        }

        @Override
        public long b(int position) {
            if (MainActivity.guestMode) {
                return (long) (this.guestFragmentClasses[position].hashCode() + this.refreshCount);
            }
            return (long) (this.fragmentClasses[position].hashCode() + this.refreshCount);
        }

        @Override
        public int b() {
            int paperCount;
            if (WebAppBridge.wangdaiExtra != null) {
                paperCount = MelveliaGroupFragment.this.countGuestItems(MainActivity.guestMode);
            } else {
                paperCount = 0;
            }
            return paperCount + MelveliaGroupFragment.this.tabTitleIds.length;
        }

        void refreshCurrent() {
            if (this.currentFragment != null) {
                this.currentFragment.onRefresh();
            }
        }
    }

    class TabNavigatorAdapter extends magicindicator.b.a.a.a_2 {

        @Override
        public int a() {
            if (WebAppBridge.wangdaiExtra != null) {
                return MelveliaGroupFragment.this.countGuestItems(MainActivity.guestMode) + MelveliaGroupFragment.this.tabTitleIds.length;
            }
            return MelveliaGroupFragment.this.tabTitleIds.length;
        }

        @Override
        public magicindicator.b.a.a.d a(Context context, int index) {
            magicindicator.b.a.d.b titleView = new magicindicator.b.a.d.b(context);
            titleView.setNormalColor(MelveliaGroupFragment.this.g().getColor(R.color.text_color));
            titleView.setSelectedColor(MelveliaGroupFragment.this.g().getColor(R.color.primary_color));
            // Entry-backed tabs use the same entry index as the pager. The title stays empty when
            // that entry has no page for the mode.
            if (index >= 2) {
                if (WebAppBridge.wangdaiExtra != null) {
                    if (MainActivity.guestMode) {
                        if (WebAppBridge.wangdaiExtra.value.get((index - MelveliaGroupFragment.this.countGuestItems(MainActivity.guestMode)) - MelveliaGroupFragment.this.countUserItems(MainActivity.guestMode)).guest != null) {
                            titleView.setText(WebAppBridge.wangdaiExtra.value.get((index - MelveliaGroupFragment.this.countGuestItems(MainActivity.guestMode)) - MelveliaGroupFragment.this.countUserItems(MainActivity.guestMode)).guest.title);
                        }
                    } else if (WebAppBridge.wangdaiExtra.value.get((index - MelveliaGroupFragment.this.countGuestItems(MainActivity.guestMode)) - MelveliaGroupFragment.this.countUserItems(MainActivity.guestMode)).user != null) {
                        titleView.setText(WebAppBridge.wangdaiExtra.value.get((index - MelveliaGroupFragment.this.countGuestItems(MainActivity.guestMode)) - MelveliaGroupFragment.this.countUserItems(MainActivity.guestMode)).user.title);
                    }
                }
            } else {
                titleView.setText(MelveliaGroupFragment.this.tabTitleIds[index].intValue());
            }
            titleView.setTextSize(17.0f);
            // Style 1 is Typeface.BOLD.
            titleView.setTypeface(titleView.getTypeface(), 1);
            titleView.setOnClickListener(TabClickListener.create(this, index));
            return titleView;
        }

        final void onTabClick(int index, View view) {
            // Tapping the selected tab scrolls the current fragment to the top. setCurrentItem
            // with false jumps without animation.
            if (MelveliaGroupFragment.this.mViewPager.getCurrentItem() == index && (MelveliaGroupFragment.this.pagerAdapter.currentFragment instanceof ScrollToTop)) {
                ((ScrollToTop) MelveliaGroupFragment.this.pagerAdapter.currentFragment).scrollToTop(true);
            }
            MelveliaGroupFragment.this.mViewPager.setCurrentItem(index, false);
        }

        @Override
        public magicindicator.b.a.a.c a(Context context) {
            magicindicator.b.a.b.a_2 indicator = new magicindicator.b.a.b.a_2(context);
            indicator.setMode(1);
            int color = MelveliaGroupFragment.this.g().getColor(R.color.primary_color);
            indicator.setColors(color, color, color);
            return indicator;
        }
    }

    /**
     * Counts the entries with a page for the given mode: the guest field when isGuest, the user
     * field otherwise. wangdaiExtra must be non-null.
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

    // Number of trailing entries that have no page for the given mode
    private int countUserItems(boolean isGuest) {
        // The counter resets on every entry that has a page, so only the run after the last one
        // counts. For example, page, none, page, none, none gives 2. wangdaiExtra must be
        // non-null.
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

    @Override
    public void onRefresh() {
        // pagerAdapter is null until the view is created.
        if (this.pagerAdapter != null) {
            this.pagerAdapter.refreshCurrent();
        }
    }
}
