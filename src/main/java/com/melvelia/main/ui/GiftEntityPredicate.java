package com.melvelia.main.ui;

import com.annimon.stream.function.Predicate;
import com.melvelia.main.db.model.EventsInfo;

/**
 * Test bound to one GiftActivity. The activity decides for each EventsInfo.ListEntity passed in.
 */
final class GiftEntityPredicate implements Predicate {
    private final GiftActivity activity;

    private GiftEntityPredicate(GiftActivity activity) {
        this.activity = activity;
    }

    public static Predicate create(GiftActivity activity) {
        return new GiftEntityPredicate(activity);
    }

    @Override
    public boolean test(Object test) {
        return activity.isShownToGuest((EventsInfo.ListEntity) test);
    }
}
