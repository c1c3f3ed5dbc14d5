/*
 * Binds the page's image and button views from the inflated view and nulls both on unbind, after
 * which the base binding unbinds.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class FixedGuestFragment1_ViewBinding extends BaseFragment_ViewBinding {
    private FixedGuestFragment1 target;

    public FixedGuestFragment1_ViewBinding(FixedGuestFragment1 target, View source) {
        super(target, source);
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        // The button is taken as a plain View, so its widget type can change without breaking this
        // lookup; a missing id still throws IllegalStateException.
        target.buttonView = Utils.findRequiredView(source, R.id.button, "field 'buttonView'");
    }

    @Override
    public void unbind() {
        FixedGuestFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.buttonView = null;

        super.unbind();
    }
}
