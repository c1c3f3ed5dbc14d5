/*
 * Binds five view fields (select_bank_card, confirm, amount, icon and alertTitle) from the source
 * view after the base binding's constructor has run, and sets them back to null in unbind.
 * findRequiredViewAsType fails when a view is missing or has another type, and names the quoted
 * field in its message. unbind may be called once; a second call throws because target has already
 * been cleared.
 */
package com.melvelia.main.ui.fragment.main.customer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.BaseFragment_ViewBinding;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;

public class TransferInFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TransferInFragment target;

  public TransferInFragment_ViewBinding(TransferInFragment target, View source) {
    super(target, source);

    this.target = target;

    target.selectBankCardButton = Utils.findRequiredViewAsType(source, R.id.select_bank_card, "field 'selectBankCardButton'", Button.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmButton'", Button.class);
    target.amountFloatingLabelEditText = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountFloatingLabelEditText'", FloatingLabelEditText.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconImageView'", ImageView.class);
    target.alertTextView = Utils.findRequiredViewAsType(source, R.id.alertTitle, "field 'alertTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TransferInFragment target = this.target;
    // target is null only after an earlier unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectBankCardButton = null;
    target.confirmButton = null;
    target.amountFloatingLabelEditText = null;
    target.iconImageView = null;
    target.alertTextView = null;

    // The base unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
