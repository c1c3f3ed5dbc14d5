/*
 * Shared stateless listener implementing com.android.volley.m.b; its a method casts the argument
 * to String and hands it to LoadingActivity.access$7000.
 */
package com.melvelia.main.ui;

final class LoadingStringErrorListener implements com.android.volley.m.b {
  private static final LoadingStringErrorListener instance =
      new LoadingStringErrorListener();

  private LoadingStringErrorListener() {
  }

  public static com.android.volley.m.b getInstance() {
    return instance;
  }

  @Override
  public void a(Object response) {
    // A non-String argument throws ClassCastException before the activity method is reached.
    LoadingActivity.access$7000((String) response);
  }
}
