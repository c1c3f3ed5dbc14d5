/*
 * Raw Predicate bound to one GiftActivity that keeps an event entry only when isShownToUser
 * accepts it. Each create call returns a new instance, and non-ListEntity arguments throw on the
 * cast.
 */
package com.melvelia.main.ui;

import com.annimon.stream.function.Predicate;
import com.melvelia.main.db.model.EventsInfo;

/**
 * Second test bound to the activity. It calls a different GiftActivity check than
 * GiftGuestPredicate does, so the two are not interchangeable.
 */
final class GiftUserPredicate implements Predicate {
    private final GiftActivity activity;

    private GiftUserPredicate(GiftActivity activity) {
        this.activity = activity;
    }

    public static Predicate create(GiftActivity activity) {
        return new GiftUserPredicate(activity);
    }

    @Override
    public boolean test(Object test) {
        return activity.isShownToUser((EventsInfo.ListEntity) test);
    }
}
