/*
 * Registers one UserWealthActivityUpdateListener with the AssetsUpdateManager singleton in
 * onCreate and removes it in onDestroy, so the listener stays registered for the activity's whole
 * life. The visible flag tracks the resumed state. The counter, adapter and count fields are
 * package-private and are not written here.
 */
package com.melvelia.main.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.main.R;
import com.melvelia.main.app.AssetsUpdateManager;
import com.melvelia.main.ui.adapter.AssetsDetailAdapter;

/**
 * My wealth: the total less the principal in transit, and one row per product. Filled by
 * UserWealthActivityUpdateListener on each assets push.
 */
public class UserWealthActivity extends BaseActivity {
    @BindView(R.id.amount)
    TextView amountTextView;
    @BindView(R.id.asset_list)
    RecyclerView mRecyclerView;

    com.github.premnirmal.textcounter.AmountCounter.OnCountListener counterListener;
    AssetsDetailAdapter adapter;
    int totalWithoutBao;
    int purchasedCount;
    int listCount;
    /**
     * True only between onResume and onPause.
     */
    boolean visible;

    /**
     * Built once as a field, using this class's hash code. The same instance must reach
     * removeListener, or it stays registered.
     */
    private final UserWealthActivityUpdateListener updateListener = new UserWealthActivityUpdateListener(this, getClass().hashCode());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_wealth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitleRes(R.string.my_wealth);
        AssetsUpdateManager.get().addListener(updateListener);
        // Called after addListener, so the listener is already registered when notifyAssets runs.
        AssetsUpdateManager.get().notifyAssets(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy. Without this, the manager would keep referencing the
        // destroyed activity.
        AssetsUpdateManager.get().removeListener(updateListener);
        super.onDestroy();
    }
}
