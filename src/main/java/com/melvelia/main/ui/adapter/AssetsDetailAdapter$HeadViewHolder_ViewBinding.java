/*
 * Connects a HeadViewHolder to its inflated layout for ButterKnife: the constructor looks up the
 * two TextViews and the income ViewGroup by id and stores them in the holder, and unbind clears
 * them again. Each lookup is required, so a layout missing one of these ids fails at bind time.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;

public class AssetsDetailAdapter$HeadViewHolder_ViewBinding implements Unbinder {
    private AssetsDetailAdapter.HeadViewHolder target;

    public AssetsDetailAdapter$HeadViewHolder_ViewBinding(AssetsDetailAdapter.HeadViewHolder target, View source) {
        this.target = target;

        target.earningTotal = Utils.findRequiredViewAsType(source, R.id.earning_total, "field 'earningTotal'", TextView.class);
        target.incomeViewGroup = Utils.findRequiredViewAsType(source, R.id.income, "field 'incomeViewGroup'", ViewGroup.class);
        target.earningYesterday = Utils.findRequiredViewAsType(source, R.id.earning_yesterday, "field 'earningYesterday'", TextView.class);
    }

    @Override
    public void unbind() {
        AssetsDetailAdapter.HeadViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.earningTotal = null;
        target.incomeViewGroup = null;
        target.earningYesterday = null;
    }
}
