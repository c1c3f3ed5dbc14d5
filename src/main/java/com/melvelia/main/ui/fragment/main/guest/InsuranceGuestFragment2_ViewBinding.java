/*
 * Assigns the image view of an InsuranceGuestFragment2 from its layout, throwing if the id is
 * absent or is not an ImageView. Unbind clears it, and the base binding is released after that.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class InsuranceGuestFragment2_ViewBinding extends BaseFragment_ViewBinding {
  private InsuranceGuestFragment2 target;

  public InsuranceGuestFragment2_ViewBinding(InsuranceGuestFragment2 target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    InsuranceGuestFragment2 target = this.target;
    // Once target is cleared, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    super.unbind();
  }
}
