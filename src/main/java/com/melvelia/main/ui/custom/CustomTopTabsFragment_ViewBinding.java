/*
 * Fills the view pager and magic indicator fields of a CustomTopTabsFragment from its inflated
 * view, failing if either view is missing or of the wrong type, and clears them again on unbind.
 */
package com.melvelia.main.ui.custom;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

import magicindicator.MagicIndicator;

public class CustomTopTabsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CustomTopTabsFragment target;

    public CustomTopTabsFragment_ViewBinding(CustomTopTabsFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        CustomTopTabsFragment target = this.target;
        // Unbinding works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mMagicIndicator = null;

        super.unbind();
    }
}
