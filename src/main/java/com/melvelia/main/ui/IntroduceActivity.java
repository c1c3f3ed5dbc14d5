/*
 * Runs a five-page tour under a row of tab titles. tabData holds one column per tab: row 0 the
 * colours, row 1 normal icons, row 2 selected icons, row 3 label strings. Every count and colour
 * is read from it, so a new tab needs a value in all four rows. The indicator starts with the
 * first colour and fades between colours through fadeIndicator and tintIndicator. The pager is
 * bound to it so swipes and tab taps stay in step.
 */
package com.melvelia.main.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvelia.main.R;

import magicindicator.MagicIndicator;
import magicindicator.ViewPagerHelper;
import magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The product tour: five pages under a row of tab titles whose colour, icon and label come from
 * tabData; the indicator fades to the colour of the selected tab.
 */
public class IntroduceActivity extends BaseActivity {
    MagicIndicator mMagicIndicator;
    ViewPager mViewPager;
    View sView;
    View mLayout;

    /** Rows: colours, normal icons, selected icons, labels; one column per tab. */
    final int[][] tabData = {
            {0xff4a90e2, 0xfff5a623, 0xff7ed321, 0xffd0021b, 0xff9013fe},
            {R.drawable.ic_intro_tab, R.drawable.ic_intro_tab, R.drawable.ic_intro_tab, R.drawable.ic_intro_tab, R.drawable.ic_intro_tab},
            {R.drawable.ic_intro_tab_selected, R.drawable.ic_intro_tab_selected, R.drawable.ic_intro_tab_selected,
                    R.drawable.ic_intro_tab_selected, R.drawable.ic_intro_tab_selected},
            {R.string.intro_tab_bao, R.string.intro_tab_fixed, R.string.intro_tab_insurance, R.string.intro_tab_safety, R.string.intro_tab_more}};
    /**
     * The starting colour of every fade.
     */
    int selectedTint;
    boolean reverseAnim;
    boolean suppressAnim;
    /**
     * computeTint uses this index to read the page colour from row 0.
     */
    int currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewPager.setAdapter(new TourAdapter());
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode lets the titles share the row's width instead of scrolling.
        navigator.setAdjustMode(true);
        // The first tab is selected while the titles are built: it takes its colour without fading.
        suppressAnim = true;
        navigator.setAdapter(new IntroTitleAdapter(this));
        suppressAnim = false;
        mMagicIndicator.setNavigator(navigator);
        // Matches the colour of the first tab, which is selected without a fade.
        mMagicIndicator.setBackgroundColor(tabData[0][0]);
        // Binding last means the navigator and adapter already exist when the pager reports its
        // first page.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    int computeTint() {
        return tabData[0][currentPage];
    }

    /** Fades the indicator from the current tint to the colour of tab index. */
    void fadeIndicator(boolean up, int index) {
        // The animator runs from 0 to 1 over 300 ms. The listener recolours the indicator from
        // selectedTint toward the colour of the index tab. The up flag does not change the fade.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animator.addUpdateListener(IntroIndicatorAnimListener.create(this, mMagicIndicator, selectedTint, tabData[0][index]));
        animator.start();
    }

    void tintIndicator(MagicIndicator indicator, int startColor, int endColor, ValueAnimator animation) {
        // The animated fraction chooses the blend: 0 gives startColor and 1 gives endColor, with
        // values between mixed by ArgbEvaluator.
        indicator.setBackgroundColor((Integer) new ArgbEvaluator().evaluate(animation.getAnimatedFraction(), startColor, endColor));
    }

    /** One page per tab; a tap moves on to the next page, and on the last page ends the tour. */
    class TourAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count equals the number of colours, five here.
            return tabData[0].length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = new ImageView(container.getContext());
            // Each page uses its tab's colour as background, its selected icon as the image and
            // its label as the content description.
            page.setBackgroundColor(tabData[0][position]);
            page.setImageResource(tabData[2][position]);
            page.setContentDescription(getString(tabData[3][position]));
            page.setOnClickListener(IntroPageClickListener.create(this, position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page view itself is the key returned by instantiateItem, so it can be removed
            // directly, and isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        void onPageClick(int position, View view) {
            // Tap moves forward until the last page: with five pages, position 3 moves to 4, and
            // position 4 fails 4 + 1 < 5 and closes the tour.
            if (position + 1 < getCount()) {
                mViewPager.setCurrentItem(position + 1);
            } else {
                finish();
            }
        }
    }
}
