/*
 * Screen for entering a transfer amount inside TransferInActivity. After the base class builds the
 * view, onCreateView asks the host activity to refresh its bank cards. It then ties the confirm
 * button to the amount input through ButtonEnabler.
 */
package com.melvelia.main.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.melvelia.main.R;
import com.melvelia.main.ui.TransferInActivity;
import com.melvelia.main.util.ButtonEnabler;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;

public class TransferInFragment extends BaseFragment {
    @Bind(R.id.select_bank_card) public Button selectBankCardButton;
    @Bind(R.id.confirm) public Button confirmButton;
    @Bind(R.id.amount) public FloatingLabelEditText amountFloatingLabelEditText;

    /**
     * The cast is unchecked. Any host other than TransferInActivity throws ClassCastException when
     * onCreateView calls this.
     */
    public TransferInActivity getTransferInActivity() {
        return (TransferInActivity) getActivity();
    }

    @Override protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_transfer_in, null);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the super call, so the bound fields used next are already in place.
        getTransferInActivity().refreshBankCards();
        EditText input = amountFloatingLabelEditText.getInputWidget();
        // Binds to the inner EditText returned by getInputWidget, not to the floating-label
        // wrapper around it.
        ButtonEnabler.bind(confirmButton, input);
        return v;
    }

}
