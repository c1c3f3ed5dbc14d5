/*
 * Stateless shared predicate that passes only EventsInfo.ListEntity items whose auto-show flag is
 * true.
 */
package com.melvelia.main.ui;

import com.melvelia.main.db.model.EventsInfo;

final class AutoShowFilterPredicate implements com.annimon.stream.function.Predicate {
  private static final AutoShowFilterPredicate instance = new AutoShowFilterPredicate();

  private AutoShowFilterPredicate() {
  }

  public static com.annimon.stream.function.Predicate getInstance() {
    return instance;
  }

  @Override
  public boolean test(Object input) {
    // Any input that is not a ListEntity throws ClassCastException.
    return ((EventsInfo.ListEntity) input).isAndroid_auto_show();
  }
}
