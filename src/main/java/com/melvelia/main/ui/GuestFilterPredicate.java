/*
 * Shared stateless predicate that keeps only EventsInfo.ListEntity items whose guest flag is true.
 */
package com.melvelia.main.ui;

import com.melvelia.main.db.model.EventsInfo;

final class GuestFilterPredicate implements com.annimon.stream.function.Predicate {
  private static final GuestFilterPredicate instance = new GuestFilterPredicate();

  private GuestFilterPredicate() {
  }

  public static com.annimon.stream.function.Predicate getInstance() {
    return instance;
  }

  @Override
  public boolean test(Object input) {
    // Any other input type fails here with ClassCastException.
    return ((EventsInfo.ListEntity) input).isGuest();
  }
}
