package com.melvelia.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.melvelia.main.R;
import com.melvelia.main.api.ApiClient;
import com.melvelia.main.api.ApiClientProvider;
import com.melvelia.main.api.RequestParams;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.util.ButtonEnabler;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditTextButton;

public class TransferInConfirmActivity extends BaseActivity {

    String bankCardIndex = "", bankCardId = "";
    private int requestId;
    private String amount;
    @Bind(R.id.phone) FloatingLabelEditText phone;
    @Bind(R.id.password) FloatingLabelEditTextButton code;
    @Bind(R.id.confirm) Button confirm;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_transfer_in_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestTransferSession();

        Bundle args = getIntent().getExtras();
        String mobile = args.getString("mobile");
        String cardId = args.getString("cardId");
        amount = args.getString("amount");

        phone.getInputWidget().setEnabled(false);
        phone.getInputWidget().setText(mobile);

        code.setButtonOnClickListener(view -> submitTransfer(cardId, view));

        ButtonEnabler.bind(confirm, code.getInputWidget());
    }

    public void confirm(View view) {
        Intent intent = new Intent(this, ConfirmPayActivity.class);
        intent.putExtra("type", "alert");
        startActivity(intent);
    }

    private void requestTransferSession() {
        ApiClient apiClient = ApiClientProvider.get(context);
        // Each request gets the next id from the shared counter
        int newRequestId = RequestCounter.lastId + 1;
        RequestCounter.lastId = newRequestId;
        requestId = newRequestId;
        apiClient.addCallback(new LoginCallback(this, context, "login", newRequestId));
    }

    private void submitTransfer(String cardId, View view) {
        ApiClientProvider.get(context).request("login", requestId, RequestParams.create(requestId,
                com.google.common.collect.k.a("amount", amount,
                        "bank_card_index", cardId)));
    }
}
