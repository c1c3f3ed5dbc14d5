/*
 * Binds the root LinearLayout that rendered rows are added to, and nulls it on unbind; the base
 * binding is created first and released last.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class MoreFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MoreFragment target;

    public MoreFragment_ViewBinding(MoreFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'mLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MoreFragment target = this.target;
        // Calling unbind twice throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayout = null;

        super.unbind();
    }
}
