/*
 * One shared, stateless Comparator for sorting EventsInfo.ListEntity items; getInstance returns
 * the same object on every call.
 */
package com.melvelia.main.ui;

import com.melvelia.main.db.model.EventsInfo;

import java.util.Comparator;

/**
 * Ordering comes entirely from MainActivity.compareByOrder; non-ListEntity arguments throw
 * ClassCastException.
 */
final class ListEntityOrderComparator implements Comparator {
  /**
   * Created once when the class loads; it has no fields, so the same instance can be reused for
   * any number of sorts.
   */
  private static final ListEntityOrderComparator instance = new ListEntityOrderComparator();

  private ListEntityOrderComparator() {
  }

  public static Comparator getInstance() {
    return instance;
  }

  @Override
  public int compare(Object e1, Object e2) {
    return MainActivity.compareByOrder((EventsInfo.ListEntity) e1, (EventsInfo.ListEntity) e2);
  }
}
