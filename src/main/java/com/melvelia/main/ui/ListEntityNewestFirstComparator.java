/*
 * Stateless shared comparator that orders event entries by MainActivity.compareById. Both
 * arguments are cast to EventsInfo.ListEntity, so other element types throw ClassCastException.
 * One instance serves every sort.
 */
package com.melvelia.main.ui;

import com.melvelia.main.db.model.EventsInfo;

import java.util.Comparator;

/**
 * Raw Comparator: both arguments are cast to EventsInfo.ListEntity, so other element types throw
 * ClassCastException.
 */
final class ListEntityNewestFirstComparator implements Comparator {
  private static final ListEntityNewestFirstComparator instance = new ListEntityNewestFirstComparator();

  private ListEntityNewestFirstComparator() {
  }

  public static Comparator getInstance() {
    return instance;
  }

  @Override
  public int compare(Object e1, Object e2) {
    return MainActivity.compareById((EventsInfo.ListEntity) e1, (EventsInfo.ListEntity) e2);
  }
}
