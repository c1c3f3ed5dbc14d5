/*
 * Binds the home fragment's vertical pager from the inflated layout and clears it again on unbind,
 * chaining to the base fragment binding both times.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        super(target, source);
        this.target = target;

        // Fails fast if the layout lacks vertical_pager or that view is of another type.
        target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_pager, "field 'verticalViewPager'", VerticalViewPager.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.verticalViewPager = null;
            // Base fields are released last, after this class's own.
            super.unbind();
        }
    }
}
