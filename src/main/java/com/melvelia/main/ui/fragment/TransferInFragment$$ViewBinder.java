/*
 * Fills TransferInFragment's select-card button, confirm button and amount field from ids in
 * source. Each view is required and cast to its field's type. unbind sets all three back to null.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvelia.main.R;

public class TransferInFragment$$ViewBinder<T extends TransferInFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_bank_card, "field 'selectBankCardButton'");
    target.selectBankCardButton = finder.castView(view, R.id.select_bank_card, "field 'selectBankCardButton'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirmButton'");
    target.confirmButton = finder.castView(view, R.id.confirm, "field 'confirmButton'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amountFloatingLabelEditText'");
    target.amountFloatingLabelEditText = finder.castView(view, R.id.amount, "field 'amountFloatingLabelEditText'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the three fields set in bind, in the same order.
    target.selectBankCardButton = null;
    target.confirmButton = null;
    target.amountFloatingLabelEditText = null;
  }
}
