/*
 * Butter Knife binding for a list row holder in the card chooser: it copies five optional views
 * from the row into the holder and clears them on unbind.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;

public class ChooseCardFragment$InnerAdapter$InnerViewHolder_ViewBinding implements Unbinder {
    private ChooseCardFragment.InnerAdapter.InnerViewHolder target;

    public ChooseCardFragment$InnerAdapter$InnerViewHolder_ViewBinding(ChooseCardFragment.InnerAdapter.InnerViewHolder target, View source) {
        this.target = target;
        // Optional lookups leave a field null when the row layout lacks that id, so holder code
        // must tolerate null for each of these views; a view that is present but of the wrong type
        // still throws.
        target.iconImageView = Utils.findOptionalViewAsType(source, R.id.icon, "field 'iconImageView'", ImageView.class);
        target.imageView = Utils.findOptionalViewAsType(source, R.id.select, "field 'imageView'", ImageView.class);
        target.titleTextView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.descTextView = Utils.findOptionalViewAsType(source, R.id.desc, "field 'descTextView'", TextView.class);
        target.addButton = Utils.findOptionalViewAsType(source, R.id.add, "field 'addButton'", Button.class);
    }

    @Override
    public void unbind() {
        ChooseCardFragment.InnerAdapter.InnerViewHolder target = this.target;
        // Unbinding twice throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the target first marks the binding as cleared; there is no superclass unbind
            // to call, since this class implements Unbinder directly.
            this.target = null;
            target.iconImageView = null;
            target.imageView = null;
            target.titleTextView = null;
            target.descTextView = null;
            target.addButton = null;
        }
    }
}
