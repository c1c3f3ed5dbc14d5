/*
 * Count listener for AmountCounter that passes each counted value and time to the static
 * UserWealthActivityUpdateListener.updateAmount. The owner and UpdateAssets fixed at create time
 * go along with them.
 */
package com.melvelia.main.ui;

import com.melvelia.main.db.model.UpdateAssets;

final class UserWealthCounterListener implements com.github.premnirmal.textcounter.AmountCounter.OnCountListener {
    private final UserWealthActivityUpdateListener owner;
    /**
     * The same assets object goes with every onCount call made on this listener.
     */
    private final UpdateAssets assets;

    private UserWealthCounterListener(UserWealthActivityUpdateListener owner, UpdateAssets assets) {
        this.owner = owner;
        this.assets = assets;
    }

    public static com.github.premnirmal.textcounter.AmountCounter.OnCountListener create(UserWealthActivityUpdateListener owner, UpdateAssets assets) {
        return new UserWealthCounterListener(owner, assets);
    }

    @Override
    public void onCount(double value, long time) {
        // Called once for each onCount, so any per-tick update of the shown amount happens in
        // updateAmount.
        UserWealthActivityUpdateListener.updateAmount(owner, assets, value, time);
    }
}
