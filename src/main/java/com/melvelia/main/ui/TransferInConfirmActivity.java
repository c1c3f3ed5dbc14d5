/*
 * Second screen of the transfer. It shows the chosen card's phone number, sends the first charge
 * request when the code field's button is pressed, and on confirm packs the amount and code into
 * charge for ConfirmPayActivity. requestTransferSession must run before submitTransfer, because
 * submitTransfer reuses the id the TransferInChargeCallback was registered under. A RESULT_OK from
 * the payment screen closes this one.
 */
package com.melvelia.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.api.EngineClient;
import com.melvelia.main.api.ApiClientProvider;
import com.melvelia.main.api.RequestParams;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.db.model.UserChargeDirect2;
import com.melvelia.main.util.ButtonEnabler;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditText;
import com.marvinlabs.widget.floatinglabel.edittext.FloatingLabelEditTextButton;

public class TransferInConfirmActivity extends BaseActivity {

    String bankCardIndex = "", bankCardId = "";
    private int requestId;
    private String amount;
    /** The second charge step, filled by the first one's answer and this form. */
    public final UserChargeDirect2 charge = new UserChargeDirect2();
    @BindView(R.id.phone) FloatingLabelEditText phone;
    @BindView(R.id.password) FloatingLabelEditTextButton code;
    @BindView(R.id.confirm) Button confirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_in_confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestTransferSession();

        // Expects the mobile, cardId and amount extras that TransferInActivity.nextStep puts;
        // started without extras, getExtras is null and the next line throws.
        Bundle args = getIntent().getExtras();
        String mobile = args.getString("mobile");
        String cardId = args.getString("cardId");
        amount = args.getString("amount");

        // The phone number is shown for reference only and cannot be edited.
        phone.getInputWidget().setEnabled(false);
        phone.getInputWidget().setText(mobile);

        code.setButtonOnClickListener(view -> submitTransfer(cardId, view));

        ButtonEnabler.bind(confirm, code.getInputWidget());
    }

    public void confirm(View view) {
        Intent intent = new Intent(this, ConfirmPayActivity.class);
        intent.putExtra("type", "alert");
        // Converts the decimal text to cents: "12.34" gives 1234. Text that is not a number makes
        // parseDouble throw NumberFormatException.
        charge.amount = Math.round(Double.parseDouble(amount) * 100);
        charge.step_two.sms_verify_code = code.getInputWidgetText().toString();
        // ConfirmPayActivity gets the charge as JSON, plus the raw amount text as its display
        // content.
        intent.putExtra("charge", new Gson().toJson(charge));
        intent.putExtra("content", amount);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including a cancel, leaves this screen open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    private void requestTransferSession() {
        EngineClient apiClient = ApiClientProvider.get(context);
        // Each request gets the next id from the shared counter
        int newRequestId = RequestCounter.count + 1;
        RequestCounter.count = newRequestId;
        requestId = newRequestId;
        apiClient.addCallback(new TransferInChargeCallback(this, context, "login", newRequestId));
    }

    private void submitTransfer(String cardId, View view) {
        // Sends the "login" request under the id stored by requestTransferSession; bank_card_index
        // carries the card id.
        ApiClientProvider.get(context).request("login", requestId, RequestParams.create(requestId,
                ImmutableMap.of("amount", amount,
                        "bank_card_index", cardId)));
    }
}
