/*
 * Key listener that hands every key event to the fragment's onBackKey and returns its result. A
 * true result marks the event as consumed.
 */
package com.melvelia.main.ui.fragment.main.customer;

final class SingleWebKeyListener implements android.view.View.OnKeyListener {
  private final SingleWebViewFragment fragment;

  private SingleWebKeyListener(SingleWebViewFragment fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnKeyListener create(SingleWebViewFragment fragment) {
    return new SingleWebKeyListener(fragment);
  }

  @Override
  public boolean onKey(android.view.View view, int keyCode, android.view.KeyEvent event) {
    return fragment.onBackKey(view, keyCode, event);
  }
}
