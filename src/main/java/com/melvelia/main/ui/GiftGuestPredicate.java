/*
 * Raw Predicate that asks one GiftActivity, through isShownToGuest, whether an event entry should
 * appear. Each create call builds a new instance. Any argument that is not an
 * EventsInfo.ListEntity fails the cast and throws.
 */
package com.melvelia.main.ui;

import com.annimon.stream.function.Predicate;
import com.melvelia.main.db.model.EventsInfo;

/**
 * Test bound to one GiftActivity. The activity decides for each EventsInfo.ListEntity passed in.
 */
final class GiftGuestPredicate implements Predicate {
    private final GiftActivity activity;

    private GiftGuestPredicate(GiftActivity activity) {
        this.activity = activity;
    }

    public static Predicate create(GiftActivity activity) {
        return new GiftGuestPredicate(activity);
    }

    @Override
    public boolean test(Object test) {
        return activity.isShownToGuest((EventsInfo.ListEntity) test);
    }
}
