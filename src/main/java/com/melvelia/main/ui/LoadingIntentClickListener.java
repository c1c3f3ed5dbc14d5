/*
 * Binds a LoadingActivity and an Intent at creation, so a later view click can skip the splash
 * with that intent inside a click trace event.
 */
package com.melvelia.main.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Handles a click by passing the stored activity, the stored intent and the clicked view to
 * LoadingActivity.skipSplash.
 */
@NBSInstrumented
final class LoadingIntentClickListener implements View.OnClickListener {
  private final LoadingActivity activity;
  /**
   * Fixed at creation; every click reuses this same Intent object instead of building a new one.
   */
  private final Intent intent;

  private LoadingIntentClickListener(LoadingActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  public static View.OnClickListener create(LoadingActivity activity, Intent intent) {
    return new LoadingIntentClickListener(activity, intent);
  }

  @Override
  public void onClick(View v) {
    // The trace enter and exit calls wrap skipSplash, so the traced event spans its whole run.
    NBSEventTraceEngine.onClickEventEnter(v, this);
    activity.skipSplash(intent, v);
    NBSEventTraceEngine.onClickEventExit();
  }
}
