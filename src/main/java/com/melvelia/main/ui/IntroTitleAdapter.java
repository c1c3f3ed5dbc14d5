/*
 * Builds the five tab titles and the indicator for the introduction screen's navigator. Each title
 * shows an icon button and a label taken from the owner's tabData table and starts in the
 * unselected look. A click on a title switches the owner's pager, and an IntroTitleChangeListener
 * restyles the title as selection changes.
 */
package com.melvelia.main.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.widget.TextView;

import com.melvelia.main.R;

import magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class IntroTitleAdapter extends CommonNavigatorAdapter {
    final IntroduceActivity owner;

    IntroTitleAdapter(IntroduceActivity owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // The count is fixed at five, so every tabData row read here must have at least five
        // entries.
        return 5;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.view_pager_title);
        FloatingActionButton mFab = titleView.findViewById(R.id.icon);
        // A state spec of {0} matches any state, so the button background is white in all states.
        ColorStateList colorStateList = new ColorStateList(new int[][]{{0}}, new int[]{Color.WHITE});
        mFab.setBackgroundTintList(colorStateList);
        // Row 1 of tabData holds the icon shown while unselected, and row 3 holds the label's
        // string resource, both indexed by tab.
        mFab.setImageResource(owner.tabData[1][index]);
        TextView textView = titleView.findViewById(R.id.text);
        textView.setText(owner.getResources().getString(owner.tabData[3][index]));
        textView.setTextColor(owner.getResources().getColor(R.color.gray));
        // The listener gets this title's view and label so it can restyle them when the selection
        // changes.
        titleView.setOnPagerTitleChangeListener(new IntroTitleChangeListener(this, titleView, textView));
        // index is captured per title, so a click moves the owner's pager to that tab.
        titleView.setOnClickListener(view -> owner.mViewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
        // The line height 0.6 is passed as given, and the triangle is drawn white on a light grey
        // background.
        indicator.setLineHeight(0.6f);
        indicator.setLineColor(Color.parseColor("#ffffff"));
        indicator.setBackgroundColor(Color.parseColor("#e3e3e3"));
        return indicator;
    }
}
