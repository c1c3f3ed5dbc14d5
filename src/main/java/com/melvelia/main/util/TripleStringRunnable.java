/*
 * Holds three strings and, when run, passes them in order to EventTracker.trackEvent, so that call
 * can be handed to any code that takes a Runnable.
 */
package com.melvelia.main.util;

final class TripleStringRunnable implements Runnable {
  private final String firstArg;
  private final String secondArg;
  private final String thirdArg;

  private TripleStringRunnable(String firstArg, String secondArg, String thirdArg) {
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  public static Runnable create(String firstArg, String secondArg, String thirdArg) {
    return new TripleStringRunnable(firstArg, secondArg, thirdArg);
  }

  @Override
  public void run() {
    EventTracker.trackEvent(firstArg, secondArg, thirdArg);
  }
}
