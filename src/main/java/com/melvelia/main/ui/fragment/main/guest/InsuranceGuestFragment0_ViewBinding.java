/*
 * Assigns the center text view of an InsuranceGuestFragment0 from its layout, throwing if the id
 * is missing or is not a TextView. Unbind nulls it and releases the base binding last.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;

public class InsuranceGuestFragment0_ViewBinding extends BaseFragment_ViewBinding {
  private InsuranceGuestFragment0 target;

  public InsuranceGuestFragment0_ViewBinding(InsuranceGuestFragment0 target, View source) {
    super(target, source);

    this.target = target;

    target.centerNumberTextView = Utils.findRequiredViewAsType(source, R.id.center, "field 'centerNumberTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    InsuranceGuestFragment0 target = this.target;
    // Repeat unbind calls throw, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerNumberTextView = null;

    super.unbind();
  }
}
