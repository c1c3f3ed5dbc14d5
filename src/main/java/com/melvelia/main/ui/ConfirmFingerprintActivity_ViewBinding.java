/*
 * Binds the confirm-fingerprint screen's three views to fields of its activity, on top of the base
 * binding, and later releases them. The constructor fills the fields from the source view. unbind
 * clears them once and then lets the base class clear its own.
 */
package com.melvelia.main.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.widget.FingerprintView;

public class ConfirmFingerprintActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmFingerprintActivity target;

  public ConfirmFingerprintActivity_ViewBinding(ConfirmFingerprintActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another type,
    // so the layout must contain all three.
    target.melveliaTextView = Utils.findRequiredViewAsType(source, R.id.melvelia_icon, "field 'melveliaTextView'", TextView.class);
    target.fingerprintView = Utils.findRequiredViewAsType(source, R.id.fingerprint_icon, "field 'fingerprintView'", FingerprintView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tipTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmFingerprintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.melveliaTextView = null;
    target.fingerprintView = null;
    target.tipTextView = null;

    super.unbind();
  }
}
