package com.melvelia.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.melvelia.main.R;
import com.melvelia.main.api.ApiClient;
import com.melvelia.main.api.ApiClientProvider;
import com.melvelia.main.api.RequestParams;
import com.melvelia.main.app.RequestCounter;
import com.melvelia.main.db.model.BankCard;
import com.melvelia.main.ui.fragment.ChooseCardFragment;
import com.melvelia.main.ui.fragment.PlaceholderFragment;
import com.melvelia.main.ui.fragment.TransferInFragment;
import com.melvelia.main.util.FragmentNavigator;

public class TransferInActivity extends BaseActivity {

    TransferInFragment transferInFragment;
    private ChooseCardFragment chooseCardFragment;
    PlaceholderFragment placeholderFragment;
    public BankCard bankCard;
    public int selectedCardIndex = 0;
    private int pendingRequestId;

    @Bind(R.id.progress_layout) View progress;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_transfer_in;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestUserBankCard();

        transferInFragment = new TransferInFragment();
        chooseCardFragment = new ChooseCardFragment();
        placeholderFragment = new PlaceholderFragment();

        FragmentNavigator.replaceFragment(this, R.id.content_frame, transferInFragment, false);
    }

    private void requestUserBankCard() {
        ApiClient apiClient = ApiClientProvider.get(context);
        // Each request gets the next id from the shared counter
        int requestId = RequestCounter.lastId + 1;
        RequestCounter.lastId = requestId;
        pendingRequestId = requestId;
        apiClient.addCallback(new BankCardCallback(this, context, "getUserBankCard", requestId));
    }

    public void nextStep(View view) {
        Intent intent = new Intent(context, TransferInConfirmActivity.class);

        Bundle args = new Bundle();
        args.putString("mobile", bankCard.getData().getList().get(selectedCardIndex).getBind_mobile());
        args.putString("cardId", String.valueOf(bankCard.getData().getList().get(selectedCardIndex).getId()));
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
            FragmentNavigator.addFragment(this, R.id.content_frame, chooseCardFragment, true);
        }
    }
}
