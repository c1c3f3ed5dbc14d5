/*
 * Binds MelveliaGroupFragment's view pager and tab indicator from the source view on top of the
 * base fragment bindings. unbind clears both and throws on a repeated call.
 */
package com.melvelia.main.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

import magicindicator.MagicIndicator;

public class MelveliaGroupFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MelveliaGroupFragment target;

    public MelveliaGroupFragment_ViewBinding(MelveliaGroupFragment target, View source) {
        super(target, source);
        this.target = target;

        // MelveliaGroupFragment.onCreateView uses these fields right after super.onCreateView
        // returns, so this binding must have run by then. A missing id or wrong type throws.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        MelveliaGroupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mMagicIndicator = null;

        super.unbind();
    }
}
