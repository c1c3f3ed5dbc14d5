/*
 * Binds the vertical pager to the fragment's public field and clears it on unbind.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class HomeGuestContainerFragment_ViewBinding extends BaseFragment_ViewBinding{
    private HomeGuestContainerFragment target;

    public HomeGuestContainerFragment_ViewBinding(HomeGuestContainerFragment target, View source) {
        super(target, source);

        this.target = target;

        // This throws if vertical_pager is missing from the layout or is not a VerticalViewPager.
        target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_pager, "field 'verticalViewPager'", VerticalViewPager.class);
    }

    @Override
    public void unbind() {
        HomeGuestContainerFragment target = this.target;
        // Unbinding twice throws. The pager field is cleared before the base class clears its own
        // bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verticalViewPager = null;

        super.unbind();
    }
}
