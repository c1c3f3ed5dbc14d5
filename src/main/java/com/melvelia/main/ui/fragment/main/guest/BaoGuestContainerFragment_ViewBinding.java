/*
 * Finds the container fragment's vertical pager in the inflated view and assigns it to the
 * fragment, then clears it again on unbind before the base binding does its own unbinding.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class BaoGuestContainerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaoGuestContainerFragment target;

    public BaoGuestContainerFragment_ViewBinding(BaoGuestContainerFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws IllegalStateException if the layout has no vertical_pager view or that view is
        // not a VerticalViewPager.
        target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_pager, "field 'verticalViewPager'", VerticalViewPager.class);
    }

    @Override
    public void unbind() {
        BaoGuestContainerFragment target = this.target;
        // target is nulled before the field is cleared, so a second unbind call reaches this check
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verticalViewPager = null;

        super.unbind();
    }
}
