/*
 * Restyles one intro tab title as the navigator selects or deselects it, and keeps the
 * introduction activity's page state in step. Selection recomputes the owner's tint, may fade the
 * indicator and records the current page. It then colours the icon and label with tabData row 0
 * and swaps in the row 2 icon. Deselection restores the white background, the row 1 icon and grey
 * text.
 */
package com.melvelia.main.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.widget.TextView;

import com.melvelia.main.R;

import magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class IntroTitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    final IntroTitleAdapter adapter;
    final CommonPagerTitleView titleView;
    final TextView textView;

    IntroTitleChangeListener(IntroTitleAdapter adapter, CommonPagerTitleView titleView, TextView textView) {
        this.adapter = adapter;
        this.titleView = titleView;
        this.textView = textView;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // computeTint runs first, while currentPage still holds the previously selected page.
        adapter.owner.selectedTint = adapter.owner.computeTint();
        // The fade direction is the inverse of reverseAnim. When suppressAnim is set, no fade
        // runs, but the page is still recorded.
        boolean up = !adapter.owner.reverseAnim;
        if (!adapter.owner.suppressAnim) {
            adapter.owner.fadeIndicator(up, index);
        }
        adapter.owner.currentPage = index;
        FloatingActionButton mFab = titleView.findViewById(R.id.icon);
        // Row 0 of tabData supplies this tab's colour for both the icon background and the label.
        ColorStateList colorStateList = new ColorStateList(new int[][]{{0}}, new int[]{adapter.owner.tabData[0][index]});
        mFab.setBackgroundTintList(colorStateList);
        textView.setTextColor(adapter.owner.tabData[0][index]);
        mFab.setImageResource(adapter.owner.tabData[2][index]);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Undoes the selected styling: the match-all {0} state gives a white background, and the
        // tab gets the row 1 icon and the grey label.
        FloatingActionButton mFab = titleView.findViewById(R.id.icon);
        ColorStateList colorStateList = new ColorStateList(new int[][]{{0}}, new int[]{Color.WHITE});
        mFab.setBackgroundTintList(colorStateList);
        mFab.setImageResource(adapter.owner.tabData[1][index]);
        textView.setTextColor(adapter.owner.getResources().getColor(R.color.gray));
    }

    /**
     * Nothing changes while swiping; the look only changes in onSelected and onDeselected.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }
}
