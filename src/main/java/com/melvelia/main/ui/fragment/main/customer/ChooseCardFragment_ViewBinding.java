/*
 * Binds the card chooser fragment's list from its layout and releases it on unbind, with the base
 * fragment binding doing its own part each time.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class ChooseCardFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ChooseCardFragment target;

    public ChooseCardFragment_ViewBinding(ChooseCardFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws during construction if the layout has no view with this id or that view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChooseCardFragment target = this.target;
        // Guards against a repeated unbind.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            super.unbind();
        }
    }
}
