package com.melvelia.main.ui;

/**
 * Stateless; the error goes to the static access$7200 without an activity reference.
 */
final class MainVolleyErrorListener implements com.android.volley.m.a_2 {
  private static final MainVolleyErrorListener instance = new MainVolleyErrorListener();

  private MainVolleyErrorListener() {
  }

  public static com.android.volley.m.a_2 getInstance() {
    return instance;
  }

  @Override
  public void a(com.android.volley.s error) {
    MainActivity.access$7200(error);
  }
}
