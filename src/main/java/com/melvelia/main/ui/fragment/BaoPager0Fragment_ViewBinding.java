/*
 * Binds the page's bar view and card container to the fragment's fields, and clears them again on
 * unbind.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.BarView;

public class BaoPager0Fragment_ViewBinding extends BaseFragment_ViewBinding{
    private BaoPager0Fragment target;

    public BaoPager0Fragment_ViewBinding(BaoPager0Fragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type.
        target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", BarView.class);
        target.expandView = Utils.findRequiredViewAsType(source, R.id.expand_view, "field 'expandView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        BaoPager0Fragment target = this.target;
        // A second unbind fails here instead of passing silently. These fields are nulled before
        // the base binding clears its own.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barView = null;
        target.expandView = null;

        super.unbind();
    }
}
