/*
 * Captures one EditText at creation and passes that same EditText to BaseActivity.access$4200 each
 * time it runs.
 */
package com.melvelia.main.ui;

import android.widget.EditText;

final class BaseShowKeyboardRunnable implements Runnable {
  /**
   * This is fixed at creation, so every run works on the same EditText.
   */
  private final EditText text;

  private BaseShowKeyboardRunnable(EditText text) {
    this.text = text;
  }

  public static Runnable create(EditText text) {
    return new BaseShowKeyboardRunnable(text);
  }

  @Override
  public void run() {
    BaseActivity.access$4200(text);
  }
}
