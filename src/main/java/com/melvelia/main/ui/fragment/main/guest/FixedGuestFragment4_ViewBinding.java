/*
 * Assigns the image, the button area and the xxx button of a FixedGuestFragment4 from its layout,
 * throwing if any id is missing or has the wrong type. Unbind nulls all three and then releases
 * the base binding.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class FixedGuestFragment4_ViewBinding extends BaseFragment_ViewBinding {
  private FixedGuestFragment4 target;

  public FixedGuestFragment4_ViewBinding(FixedGuestFragment4 target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.buttonView = Utils.findRequiredView(source, R.id.button, "field 'buttonView'");
    // findRequiredViewAsType also checks that the view is a Button, unlike the untyped lookup
    // above.
    target.button = Utils.findRequiredViewAsType(source, R.id.xxx, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    FixedGuestFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.buttonView = null;
    target.button = null;

    super.unbind();
  }
}
