/*
 * Shared stateless predicate that keeps only EventsInfo.ListEntity items whose user flag is true.
 */
package com.melvelia.main.ui;

import com.melvelia.main.db.model.EventsInfo;

final class UserFilterPredicate implements com.annimon.stream.function.Predicate {
  private static final UserFilterPredicate instance = new UserFilterPredicate();

  private UserFilterPredicate() {
  }

  public static com.annimon.stream.function.Predicate getInstance() {
    return instance;
  }

  @Override
  public boolean test(Object input) {
    // Inputs of any other type throw ClassCastException.
    return ((EventsInfo.ListEntity) input).isUser();
  }
}
