package com.melvelia.main.ui;

import com.melvelia.main.db.model.EventsInfo;

/**
 * Each input must be an EventsInfo.ListEntity; a null input throws NullPointerException.
 */
final class GuestFilterPredicate implements com.a.a.a.d {
  private static final GuestFilterPredicate instance = new GuestFilterPredicate();

  private GuestFilterPredicate() {
  }

  public static com.a.a.a.d getInstance() {
    return instance;
  }

  @Override
  public boolean a(Object input) {
    return ((EventsInfo.ListEntity) input).isGuest();
  }
}
