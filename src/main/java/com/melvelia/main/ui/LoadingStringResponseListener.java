/*
 * One shared instance implementing com.android.volley.m.b that passes each argument, cast to
 * String, to the static LoadingActivity.access$6700.
 */
package com.melvelia.main.ui;

final class LoadingStringResponseListener implements com.android.volley.m.b {
  private static final LoadingStringResponseListener instance =
      new LoadingStringResponseListener();

  private LoadingStringResponseListener() {
  }

  public static com.android.volley.m.b getInstance() {
    return instance;
  }

  @Override
  public void a(Object response) {
    // The cast fails with ClassCastException for non-String input.
    LoadingActivity.access$6700((String) response);
  }
}
