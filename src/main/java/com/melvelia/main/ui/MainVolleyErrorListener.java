package com.melvelia.main.ui;

/**
 * Stateless; the error goes to the static MainActivity.onEventsError without an activity reference.
 */
final class MainVolleyErrorListener implements com.android.volley.Response.ErrorListener {
  private static final MainVolleyErrorListener instance = new MainVolleyErrorListener();

  private MainVolleyErrorListener() {
  }

  public static com.android.volley.Response.ErrorListener getInstance() {
    return instance;
  }

  @Override
  public void onErrorResponse(com.android.volley.VolleyError error) {
    MainActivity.onEventsError(error);
  }
}
