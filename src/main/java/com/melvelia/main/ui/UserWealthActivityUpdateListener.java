/*
 * Refreshes UserWealthActivity from an assets update; the layer id given at construction goes to
 * the superclass. Each update shows the amount, stores the cent total and list counts on the
 * owner, registers the owner's counter listener with the shared BaoAmountCounter, and fills or
 * refreshes the asset list. The static updateAmount redraws the amount later from the stored
 * total.
 */
package com.melvelia.main.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;

import com.melvelia.main.R;
import com.melvelia.main.app.AssetsUpdateManager;
import com.melvelia.main.db.model.UpdateAssets;
import com.melvelia.main.ui.adapter.AssetsDetailAdapter;
import com.melvelia.main.ui.widget.BaoAmountCounter;

class UserWealthActivityUpdateListener extends AssetsUpdateManager.UpdateListener {

    final UserWealthActivity owner;

    UserWealthActivityUpdateListener(UserWealthActivity owner, int layerId) {
        super(layerId);
        this.owner = owner;
    }

    @Override
    public void onUpdate(UpdateAssets data) {
        // The counter listener is built once and reused afterwards; its ticks read the latest total
        // from the owner.
        if (owner.counterListener == null) {
            owner.counterListener = UserWealthCounterListener.create(this, data);
        }

        // Amounts arrive in cents. For example, totalWithoutBao 12345 and expPrinciple 2000 give
        // 123.45 - 20.00 = 103.45 before formatting.
        owner.amountTextView.setText(
                BaoAmountCounter.getInstance().decimalFormat.format(data.data.totalWithoutBao / 100.0 - data.data.expPrinciple / 100.0)
        );

        BaoAmountCounter.getInstance().addListener(owner.counterListener);
        // Storing the raw cent total lets updateAmount recompute the amount without this update's
        // data.
        owner.totalWithoutBao = data.data.totalWithoutBao;
        owner.purchasedCount = data.data.purchasedList.size();
        owner.listCount = data.data.list.size();

        owner.mRecyclerView.setLayoutManager(new LinearLayoutManager(owner.context));
        owner.mRecyclerView.setHasFixedSize(false);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(owner.getResources().getDimension(R.dimen.textsize_gap));
        mPaint.setColor(owner.getResources().getColor(R.color.gray));

        Paint mBackground = new Paint();
        mBackground.setColor(Color.WHITE);

        // The adapter is created on the first update and reused afterwards. Later updates swap in
        // the new assets and notify the RecyclerView to rebind its rows.
        if (owner.mRecyclerView.getAdapter() == null) {
            owner.adapter = new AssetsDetailAdapter(owner.context, data);
            owner.mRecyclerView.setAdapter(owner.adapter);
        } else {
            owner.adapter.setAssets(data);
            owner.adapter.notifyDataSetChanged();
        }
    }

    // Shows the total without bao plus the given amount, minus the given cents.
    static void updateAmount(UserWealthActivityUpdateListener listener, UpdateAssets data, double baoAmount, long deductedCents) {
        // Nothing is drawn while the owner is not visible or the formatter is unset. For example,
        // a stored total of 10000 cents, baoAmount 5.5 and 250 deducted cents give 100.00 + 5.5 -
        // 2.50 = 103.0.
        if (listener.owner.visible && BaoAmountCounter.getInstance().decimalFormat != null && BaoAmountCounter.getInstance().decimalFormat != null) {
            String amount = BaoAmountCounter.getInstance().decimalFormat.format(listener.owner.totalWithoutBao / 100.0 + baoAmount - deductedCents / 100.0);
            listener.owner.amountTextView.setText(amount);
        }
    }
}
