/*
 * Parses a successful getUserBao reply into HomeStat and writes two formatted numbers into the
 * owning fragment's views.
 */
package com.melvelia.main.ui.fragment;

import android.app.Activity;

import com.google.gson.Gson;
import com.melvelia.main.api.EngineCallback;
import com.melvelia.main.db.model.HomeStat;

import java.text.DecimalFormat;

/**
 * Shows the getUserBao answer on BaoEarningFragment: the Bao amount and the total earnings (cents).
 */
class BaoRequestCallback extends EngineCallback {
    private final BaoEarningFragment owner;

    BaoRequestCallback(BaoEarningFragment owner, Activity activity, String apiName, int requestId) {
        super(activity, apiName, requestId);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(String message) {
        HomeStat stat = new Gson().fromJson(message, HomeStat.class);
        // Uses grouping and exactly two decimals, so with English separators 1234.5 becomes
        // "1,234.50" and 0 becomes "0.00".
        DecimalFormat format = new DecimalFormat("#,##0.00");
        owner.counterView.setText(format.format(stat.data.amount));
        // Only the earnings are divided by 100, and amount is formatted as it arrives. For
        // example, a t1HistoryEarning of 123456 shows as "1,234.56".
        owner.earning.setText(format.format(stat.data.t1HistoryEarning / 100.0));
    }
}
