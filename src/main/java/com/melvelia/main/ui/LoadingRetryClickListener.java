/*
 * Click listener for one LoadingActivity that forwards each click and its view to
 * LoadingActivity.access$6900, wrapped in a trace event.
 */
package com.melvelia.main.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class LoadingRetryClickListener implements View.OnClickListener {
  private final LoadingActivity activity;

  private LoadingRetryClickListener(LoadingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LoadingActivity activity) {
    return new LoadingRetryClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    // The enter and exit calls bracket the forwarded call, so the traced event spans its whole
    // run.
    NBSEventTraceEngine.onClickEventEnter(v, this);
    LoadingActivity.access$6900(activity, v);
    NBSEventTraceEngine.onClickEventExit();
  }
}
