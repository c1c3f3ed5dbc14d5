package com.melvelia.main.ui;

import com.a.a.a.d;
import com.melvelia.main.db.model.EventsInfo;

/**
 * Test bound to one GiftActivity. The activity decides for each EventsInfo.ListEntity passed in.
 */
final class GiftEntityPredicate implements d {
    private final GiftActivity activity;

    private GiftEntityPredicate(GiftActivity activity) {
        this.activity = activity;
    }

    public static d create(GiftActivity activity) {
        return new GiftEntityPredicate(activity);
    }

    @Override
    public boolean a(Object test) {
        return GiftActivity.access$5600(activity, (EventsInfo.ListEntity) test);
    }
}
