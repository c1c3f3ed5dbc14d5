package com.melvelia.main.ui;

import com.melvelia.main.db.model.EventsInfo;

/**
 * The response is cast to EventsInfo before it is passed on; any other type throws
 * ClassCastException.
 */
final class MainEventsInfoListener implements com.android.volley.m.b {
  private final MainActivity activity;

  private MainEventsInfoListener(MainActivity activity) {
    this.activity = activity;
  }

  public static com.android.volley.m.b create(MainActivity activity) {
    return new MainEventsInfoListener(activity);
  }

  @Override
  public void a(Object response) {
    MainActivity.access$6900(activity, (EventsInfo) response);
  }
}
