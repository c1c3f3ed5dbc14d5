package com.melvelia.main.ui;

import com.melvelia.main.db.model.EventsInfo;

/**
 * Keeps an element only when its isUser() returns true; other element types throw
 * ClassCastException.
 */
final class UserFilterPredicate implements com.a.a.a.d {
  private static final UserFilterPredicate instance = new UserFilterPredicate();

  private UserFilterPredicate() {
  }

  public static com.a.a.a.d getInstance() {
    return instance;
  }

  @Override
  public boolean a(Object input) {
    return ((EventsInfo.ListEntity) input).isUser();
  }
}
