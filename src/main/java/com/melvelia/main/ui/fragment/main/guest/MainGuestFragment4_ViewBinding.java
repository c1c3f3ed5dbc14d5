/*
 * Assigns the fragment's image view from the source view after the base binding is built, and
 * nulls it in unbind before the base binding is released.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class MainGuestFragment4_ViewBinding extends BaseFragment_ViewBinding {
    private MainGuestFragment4 target;

    public MainGuestFragment4_ViewBinding(MainGuestFragment4 target, View source) {
        super(target, source);

        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainGuestFragment4 target = this.target;
        // unbind can run once; after that target is null and the call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

        super.unbind();
    }
}
