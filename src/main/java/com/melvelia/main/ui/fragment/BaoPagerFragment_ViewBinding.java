/*
 * Fills BaoPagerFragment's counter, mViewPager and mMagicIndicator from the inflated layout, and
 * clears them on unbind. The base binding's constructor runs first, so BaseFragment's own bindings
 * are made before these three lookups.
 */
package com.melvelia.main.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;

import magicindicator.MagicIndicator;

public class BaoPagerFragment_ViewBinding extends BaseFragment_ViewBinding{
    /**
     * Kept only so unbind can reach the fragment. The first unbind sets it to null.
     */
    private BaoPagerFragment target;

    public BaoPagerFragment_ViewBinding(BaoPagerFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so all three
        // views must exist in the inflated layout.
        target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the field be nulled first while the fragment's fields are still
        // cleared through it.
        BaoPagerFragment target = this.target;
        // Fields are cleared once only; a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.counter = null;
        target.mViewPager = null;
        target.mMagicIndicator = null;

        // This class clears its own fields first, then the base binding clears its own.
        super.unbind();
    }
}
