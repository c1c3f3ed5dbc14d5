/*
 * Binds FixedEmptyFragment's button and vertical pager on top of the toolbar handled by
 * BaseFragment_ViewBinding; both lookups are required and throw if the layout lacks them. unbind
 * clears the two fields before the parent clears the toolbar, and throws if called twice.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.melvelia.main.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class FixedEmptyFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FixedEmptyFragment target;

    public FixedEmptyFragment_ViewBinding(FixedEmptyFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", Button.class);
        target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_pager, "field 'verticalViewPager'", VerticalViewPager.class);
    }

    @Override
    public void unbind() {
        FixedEmptyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButton = null;
        target.verticalViewPager = null;

        super.unbind();
    }
}
