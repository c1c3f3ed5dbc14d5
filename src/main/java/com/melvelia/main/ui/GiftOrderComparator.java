/*
 * Stateless shared comparator that defers entirely to GiftActivity.compareOrder. The single
 * instance can serve any number of sorts. Arguments must be EventsInfo.ListEntity or the cast
 * throws.
 */
package com.melvelia.main.ui;

import com.melvelia.main.db.model.EventsInfo;

import java.util.Comparator;

/**
 * Shared comparator whose order is set by GiftActivity. Both arguments must be
 * EventsInfo.ListEntity, or the cast throws.
 */
final class GiftOrderComparator implements Comparator {
    private static final GiftOrderComparator instance = new GiftOrderComparator();

    private GiftOrderComparator() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return GiftActivity.compareOrder((EventsInfo.ListEntity) lhs, (EventsInfo.ListEntity) rhs);
    }
}
