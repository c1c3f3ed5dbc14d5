/*
 * Click listener that resets a vertical pager to its first page when any view it is set on is
 * clicked.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class InsuranceResetClickFactory implements View.OnClickListener {

    /**
     * Stored as a ViewGroup and cast to VerticalViewPager at click time; any other group type
     * makes the click fail with ClassCastException.
     */
    private final ViewGroup group;

    private InsuranceResetClickFactory(ViewGroup group) {
        this.group = group;
    }

    public static View.OnClickListener create(ViewGroup group) {
        return new InsuranceResetClickFactory(group);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ((fr.castorflex.android.verticalviewpager.VerticalViewPager) group).setCurrentItem(0);
        NBSEventTraceEngine.onClickEventExit();
    }

}
