/*
 * Handles the answer to TransferInActivity's bank-card request by writing the parsed list into the
 * activity's bankCard field, which showSelectedCard and showMaintenance then read. With no cards
 * it only swaps in the placeholder. Otherwise it shows the card and sends a second request for
 * bank maintenance notices. That second answer comes back to showMaintenance, which collects one
 * line per affected card into a single dialog.
 */
package com.melvelia.main.ui;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.melvelia.main.R;
import com.melvelia.main.api.EngineCallback;
import com.melvelia.main.db.model.BankCard;
import com.melvelia.main.db.model.Maintenance;
import com.melvelia.main.net.ApiClient;
import com.melvelia.main.util.FragmentNavigator;

import java.util.HashMap;
import java.util.Map;

/**
 * Answer to getUserBankCard on TransferInActivity: with no card the placeholder takes the form's
 * place; else the selected card is shown, then the maintenance windows of the user's banks.
 */
class BankCardCallback extends EngineCallback {
    /**
     * Shared state flows through this activity: its bankCard field is written here and read by
     * showSelectedCard.
     */
    private final TransferInActivity owner;

    BankCardCallback(TransferInActivity owner, Context context, String apiName, int requestId) {
        super(context, apiName, requestId);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(String message) {
        // The list is stored before any branch, so the placeholder case and the card case both
        // leave the activity holding the latest answer.
        owner.bankCard = new Gson().fromJson(message, BankCard.class);
        if (owner.bankCard.getData().getList().isEmpty()) {
            // With an empty list nothing else runs, and no maintenance request is sent.
            FragmentNavigator.replaceFragment(owner, R.id.content_frame, owner.placeholderFragment, false);
            return;
        }
        owner.showSelectedCard();
        // The request carries no parameters. Its text answer goes to showMaintenance, and errors
        // go to ApiClient's shared handler.
        ApiClient.getInstance(owner).postForString("sys_get_payment_maintenance_list", new HashMap<String, String>(),
                this::showMaintenance, ApiClient::onErrorResponse);
    }

    private void showMaintenance(String response) {
        Map<String, Maintenance.DataEntity.ListEntity> maintenance = Maintenance.activeByBankCode(response);
        StringBuilder notice = new StringBuilder();
        // Each card is checked by its bankName, so two cards of the same bank add two lines.
        for (BankCard.DataBean.ListBean card : owner.bankCard.getData().getList()) {
            if (maintenance.containsKey(card.bankName)) {
                notice.append(Maintenance.fillPlaceholders(owner, maintenance.get(card.bankName), card.bankName)).append('\n');
            }
        }
        // The answer can arrive after the activity began closing, so the dialog is skipped then.
        // trim drops the final newline.
        if (notice.length() > 0 && !owner.isFinishing()) {
            new AlertDialog.Builder(owner).setMessage(notice.toString().trim())
                    .setPositiveButton(R.string.ok, TransferInDismissListener.getInstance()).show();
        }
    }

    @Override
    protected void onFailure(int code, Throwable throwable) {
        // Any failure code is handled the same way: only the throwable's message is shown.
        new AlertDialog.Builder(owner).setMessage(throwable.getMessage())
                .setPositiveButton(R.string.ok, TransferInDialogListener.getInstance()).show();
    }
}
