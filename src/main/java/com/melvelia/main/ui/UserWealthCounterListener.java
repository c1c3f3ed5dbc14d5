package com.melvelia.main.ui;

import com.melvelia.main.db.model.UpdateAssets;

final class UserWealthCounterListener implements com.github.premnirmal.textcounter.b.b_2 {
    private final UserWealthActivity$1 owner;
    /**
     * The assets are fixed at creation.
     */
    private final UpdateAssets assets;

    private UserWealthCounterListener(UserWealthActivity$1 owner, UpdateAssets assets) {
        this.owner = owner;
        this.assets = assets;
    }

    public static com.github.premnirmal.textcounter.b.b_2 create(UserWealthActivity$1 owner, UpdateAssets assets) {
        return new UserWealthCounterListener(owner, assets);
    }

    @Override
    public void a(double value, long time) {
        // Each callback passes the same assets together with that call's value and time.
        UserWealthActivity$1.access$4200(owner, assets, value, time);
    }
}
