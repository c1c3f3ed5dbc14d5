/*
 * Volley success listener bound to one MainActivity that casts each response to EventsInfo and
 * passes it to onEventsInfo.
 */
package com.melvelia.main.ui;

import com.melvelia.main.db.model.EventsInfo;

final class MainEventsInfoListener implements com.android.volley.Response.Listener {
  private final MainActivity activity;

  private MainEventsInfoListener(MainActivity activity) {
    this.activity = activity;
  }

  public static com.android.volley.Response.Listener create(MainActivity activity) {
    return new MainEventsInfoListener(activity);
  }

  @Override
  public void onResponse(Object response) {
    // A response of any other type throws ClassCastException here.
    activity.onEventsInfo((EventsInfo) response);
  }
}
