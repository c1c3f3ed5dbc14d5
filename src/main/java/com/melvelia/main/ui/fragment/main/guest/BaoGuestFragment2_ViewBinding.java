/*
 * Assigns the page's ImageView from the inflated view and clears it on unbind, then leaves the
 * remaining work to the base binding.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class BaoGuestFragment2_ViewBinding extends BaseFragment_ViewBinding {
    private BaoGuestFragment2 target;

    public BaoGuestFragment2_ViewBinding(BaoGuestFragment2 target, View source) {
        super(target, source);
        this.target = target;

        // Fails with IllegalStateException when the layout lacks an image view of type ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        BaoGuestFragment2 target = this.target;
        // Because target is set to null here, calling unbind a second time throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

        super.unbind();
    }
}
