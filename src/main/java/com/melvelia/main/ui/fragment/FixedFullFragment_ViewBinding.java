/*
 * Binds FixedFullFragment's total text, recycler list and top border layout after
 * BaseFragment_ViewBinding binds the toolbar, and throws if any required id is missing. unbind
 * clears these three fields, then lets the parent clear the toolbar. Calling unbind twice throws,
 * since target is nulled on the first call.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.BorderLayout;
import com.melvelia.main.ui.widget.NewFixedRecyclerView;

public class FixedFullFragment_ViewBinding extends BaseFragment_ViewBinding {
    private FixedFullFragment target;

    public FixedFullFragment_ViewBinding(FixedFullFragment target, View source) {
        super(target, source);

        this.target = target;

        target.totalTextView = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalTextView'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", NewFixedRecyclerView.class);
        target.mBorderLayout = Utils.findRequiredViewAsType(source, R.id.top, "field 'mBorderLayout'", BorderLayout.class);
    }

    @Override
    public void unbind() {
        FixedFullFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalTextView = null;
        target.mRecyclerView = null;
        target.mBorderLayout = null;

        super.unbind();
    }
}
