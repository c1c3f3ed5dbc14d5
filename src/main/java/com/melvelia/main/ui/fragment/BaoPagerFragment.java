/*
 * Builds a tabbed screen. After the base class inflates activity_new_bao_0 and binds the views,
 * onCreateView gives the MagicIndicator a CommonNavigator whose adapter makes bold,
 * colour-changing titles from tabTitles and one triangular indicator. It gives the ViewPager an
 * adapter that creates its pages from a class array, and links the two with ViewPagerHelper.
 * Swipes move the indicator through that link, and title taps move the pager through their own
 * click listeners. The view also registers counterObserver with the shared BaoAmountCounter.
 */
package com.melvelia.main.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.BaoAmountCounter;

import magicindicator.MagicIndicator;
import magicindicator.ViewPagerHelper;
import magicindicator.buildins.commonnavigator.CommonNavigator;
import magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Host page with a tab indicator over a ViewPager of two fragments.
 */
public class BaoPagerFragment extends BaseFragment {
    @BindView(R.id.counter)
    TextView counter;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    /**
     * Registered with the BaoAmountCounter singleton in onCreateView, so it must hold its final
     * value before the view is created.
     */
    private com.github.premnirmal.textcounter.CounterObserver counterObserver;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_new_bao_0, container, false);
    }

    /**
     * Gives both the tab count and each tab's text. getTitleView indexes it by tab position, so it
     * needs one entry per page.
     */
    String[] tabTitles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base call must have inflated through createContentView and bound the @BindView
        // fields, because mMagicIndicator and mViewPager are used right below.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // title is fixed
        commonNavigator.setAdjustMode(true);
        // The navigator asks this adapter for the tab count, for a title view at each index and
        // for one indicator.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(BaoPagerFragment.this.getResources().getColor(R.color.text_color));
                titleView.setSelectedColor(BaoPagerFragment.this.getResources().getColor(R.color.primary_color));
                titleView.setText(tabTitles[i]);
                // TextView.setTextSize with a bare number is in scaled pixels, so the titles are
                // 17sp.
                titleView.setTextSize(17);
                // Passes the current typeface so that only the bold style is added.
                titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // i is final, so each listener jumps to the page of its own tab.
                        mViewPager.setCurrentItem(i);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                // The line is twice the dip dimension in pixels; if that resolves to 3px, the line
                // is 6px.
                indicator.setLineHeight(BaoPagerFragment.this.getResources().getDimension(R.dimen.dip) * 2);
                indicator.setLineColor(BaoPagerFragment.this.getResources().getColor(R.color.primary_color));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Tabs and pages stay in step only while tabTitles has as many entries as fragmentClasses.
        mViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), getActivity()));

        // Forwards the pager's scroll and selection callbacks to the indicator so that it follows
        // swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

        BaoAmountCounter.getInstance().register(counterObserver);

        return view;
    }

    /**
     * Pages are held by the child fragment manager passed in, so they belong to this fragment.
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, and
     * reuses that fragment afterwards.
     */
    public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        /**
         * Array order is page order, so position 0 is BaoPager0Fragment.
         */
        private Class[] fragmentClasses = new Class[]{
                BaoPager0Fragment.class,
                BaoPager1Fragment.class,
        };

        private Context context;
        public TabPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are created by class name, so each class needs a public no-argument
            // constructor. A position at or past the array length throws.
            return Fragment.instantiate(context, fragmentClasses[position].getName());
        }

        @Override
        public int getCount() {
            // The page count comes from the class array, not from tabTitles.
            return fragmentClasses.length;
        }
    }
}
