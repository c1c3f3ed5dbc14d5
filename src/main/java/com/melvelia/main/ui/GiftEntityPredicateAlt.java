package com.melvelia.main.ui;

import com.a.a.a.d;
import com.melvelia.main.db.model.EventsInfo;

/**
 * Second test bound to the activity. It calls a different GiftActivity check than
 * GiftEntityPredicate does, so the two are not interchangeable.
 */
final class GiftEntityPredicateAlt implements d {
    private final GiftActivity activity;

    private GiftEntityPredicateAlt(GiftActivity activity) {
        this.activity = activity;
    }

    public static d create(GiftActivity activity) {
        return new GiftEntityPredicateAlt(activity);
    }

    @Override
    public boolean a(Object test) {
        return GiftActivity.access$5700(activity, (EventsInfo.ListEntity) test);
    }
}
