/*
 * Lets the user pick a bank card and an amount, then passes them to TransferInConfirmActivity.
 * onCreate registers the bank-card callback, fetches the per-order limit and shows
 * TransferInFragment in content_frame. chooseCard places ChooseCardFragment on top, and that list
 * writes selectedCardIndex back here. bankCard stays null until the card answer arrives, and the
 * fragments and nextStep all read it.
 */
package com.melvelia.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.api.EngineClient;
import com.melvelia.main.api.ApiClientProvider;
import com.melvelia.main.api.RequestParams;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.db.model.BankCard;
import com.melvelia.main.db.model.ChargeGetSetting;
import com.melvelia.main.ui.fragment.main.customer.ChooseCardFragment;
import com.melvelia.main.ui.fragment.PlaceholderFragment;
import com.melvelia.main.ui.fragment.main.customer.TransferInFragment;
import com.melvelia.main.ui.widget.ProgressLayout;
import com.melvelia.main.util.FragmentNavigator;

import java.util.HashMap;

public class TransferInActivity extends BaseActivity {

    TransferInFragment transferInFragment;
    private ChooseCardFragment chooseCardFragment;
    PlaceholderFragment placeholderFragment;
    public BankCard bankCard;
    /**
     * Index into bankCard's card list. It starts at the first card and
     * ChooseCardFragment$InnerAdapter changes it when a row is tapped.
     */
    public int selectedCardIndex = 0;
    /**
     * The id the BankCardCallback was registered under; refreshBankCards sends its request under
     * this same id.
     */
    private int pendingRequestId;
    /** The most one transfer may be, in cents (user_charge_get_settings). */
    public long transferLimit;

    @BindView(R.id.progress_layout) ProgressLayout progressLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestUserBankCard();
        // The answer arrives later, so transferLimit stays 0 until the settings call succeeds; a
        // failure goes to ApiClient.onErrorResponse and leaves it at 0.
        com.melvelia.main.net.ApiClient.getInstance(context).post("user_charge_get_settings", new HashMap<String, String>(),
                ChargeGetSetting.class, setting -> transferLimit = setting.data.limitPerOrder,
                com.melvelia.main.net.ApiClient::onErrorResponse);

        transferInFragment = new TransferInFragment();
        chooseCardFragment = new ChooseCardFragment();
        placeholderFragment = new PlaceholderFragment();

        FragmentNavigator.replaceFragment(this, R.id.content_frame, transferInFragment, false);
    }

    private void requestUserBankCard() {
        EngineClient apiClient = ApiClientProvider.get(context);
        // Each request gets the next id from the shared counter
        int requestId = RequestCounter.count + 1;
        // Example: with count at 7, this callback gets id 8, and the counter is left at 8 for the
        // next caller.
        RequestCounter.count = requestId;
        pendingRequestId = requestId;
        // This only registers the callback and sends nothing; refreshBankCards sends the request
        // under the same id.
        apiClient.addCallback(new BankCardCallback(this, context, "getUserBankCard", requestId));
    }

    public void nextStep(View view) {
        // Does nothing until cards have loaded and at least one exists, so the index reads below
        // stay in range.
        if (bankCard == null || bankCard.getData().getList().isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, TransferInConfirmActivity.class);

        Bundle args = new Bundle();
        args.putString("mobile", bankCard.getData().getList().get(selectedCardIndex).getBind_mobile());
        args.putString("cardId", String.valueOf(bankCard.getData().getList().get(selectedCardIndex).getId()));
        // The amount goes over as raw text; TransferInConfirmActivity parses it as a decimal
        // later.
        args.putString("amount", transferInFragment.amountFloatingLabelEditText.getInputWidgetText().toString());

        intent.putExtras(args);

        startActivity(intent);
    }

    public void addCard(View view) {
        startActivity(new Intent(context, BindBankCardActivity.class));
    }

    public void refreshBankCards() {
        ApiClientProvider.get(context).request("getUserBankCard", pendingRequestId,
                RequestParams.create(pendingRequestId, null));
    }

    public void chooseCard(View view) {
        if (bankCard != null && bankCard.getData().getList().size() > 0) {
            // Added with back stack, so the adapter's onBackPressed after a pick returns to the
            // transfer form.
            FragmentNavigator.addFragment(this, R.id.content_frame, chooseCardFragment, true);
        }
    }

    /** The card's name, number tail and limits, or that it is not verified. */
    public CharSequence cardLabel(BankCard.DataBean.ListBean card) {
        // Verified cards (verified == 1) pass 0 as the short argument, and all others pass 2.
        return BankCard.buildCardLabel(context, (short) (card.verified == 1 ? 0 : 2), card, bankCard.getData().limitInfo);
    }

    public void showSelectedCard() {
        // Call after selectedCardIndex changes; it needs bankCard loaded and the index in range.
        transferInFragment.selectBankCardButton.setText(cardLabel(bankCard.getData().getList().get(selectedCardIndex)));
    }
}
