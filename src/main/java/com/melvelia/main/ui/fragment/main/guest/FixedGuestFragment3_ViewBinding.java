/*
 * Assigns the image and button views of a FixedGuestFragment3 from its inflated layout, throwing
 * if either id is absent, and nulls them on unbind. The superclass binding is set up first and
 * released last.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class FixedGuestFragment3_ViewBinding extends BaseFragment_ViewBinding {
  private FixedGuestFragment3 target;

  public FixedGuestFragment3_ViewBinding(FixedGuestFragment3 target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.buttonView = Utils.findRequiredView(source, R.id.button, "field 'buttonView'");
  }

  @Override
  public void unbind() {
    FixedGuestFragment3 target = this.target;
    // target doubles as the bound flag: once unbind nulls it, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.buttonView = null;

    super.unbind();
  }
}
