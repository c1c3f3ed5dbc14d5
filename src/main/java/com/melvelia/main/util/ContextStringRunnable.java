/*
 * Wraps a Context and a message in a Runnable that, when run, passes both to
 * EventTracker.trackContextEvent, so that call can be handed to any code that takes a Runnable.
 */
package com.melvelia.main.util;

import android.content.Context;

final class ContextStringRunnable implements Runnable {
  private final Context context;
  private final String message;

  private ContextStringRunnable(Context context, String message) {
    this.context = context;
    this.message = message;
  }

  public static Runnable create(Context context, String message) {
    return new ContextStringRunnable(context, message);
  }

  @Override
  public void run() {
    EventTracker.trackContextEvent(context, message);
  }
}
