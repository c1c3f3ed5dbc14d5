/*
 * Binds the four views shared by every purchased row. Each uses the optional lookup, so a layout
 * lacking one of these ids leaves that field null instead of failing, and the adapter null-checks
 * these fields before clearing them. unbind nulls the fields and throws if called twice.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;

public class AssetsDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private AssetsDetailAdapter.ItemViewHolder target;

    public AssetsDetailAdapter$ItemViewHolder_ViewBinding(AssetsDetailAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Optional lookups match the @Nullable annotations on these fields in ItemViewHolder.
        target.leftTextView = Utils.findOptionalViewAsType(source, R.id.left, "field 'leftTextView'", TextView.class);
        target.centerTextView = Utils.findOptionalViewAsType(source, R.id.center, "field 'centerTextView'", TextView.class);
        target.rightTextView = Utils.findOptionalViewAsType(source, R.id.right, "field 'rightTextView'", TextView.class);
        target.bottomLinearLayout = Utils.findOptionalViewAsType(source, R.id.bottom_layout, "field 'bottomLinearLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        AssetsDetailAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftTextView = null;
        target.centerTextView = null;
        target.rightTextView = null;
        target.bottomLinearLayout = null;
    }
}
