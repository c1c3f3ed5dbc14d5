/*
 * Click listener binding one LoadingActivity and one Intent; each click passes both, plus the
 * clicked view, to LoadingActivity.access$7500 within a trace event.
 */
package com.melvelia.main.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class LoadingSecondaryClickListener implements View.OnClickListener {
  private final LoadingActivity activity;
  /**
   * Fixed at creation, so repeated clicks pass the same Intent object.
   */
  private final Intent intent;

  private LoadingSecondaryClickListener(LoadingActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  public static View.OnClickListener create(LoadingActivity activity, Intent intent) {
    return new LoadingSecondaryClickListener(activity, intent);
  }

  @Override
  public void onClick(View v) {
    // The trace enter and exit calls surround the forwarded call.
    NBSEventTraceEngine.onClickEventEnter(v, this);
    LoadingActivity.access$7500(activity, intent, v);
    NBSEventTraceEngine.onClickEventExit();
  }
}
