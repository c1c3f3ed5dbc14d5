/*
 * Click listener bound to one LoadingActivity that forwards each click, with the clicked view, to
 * LoadingActivity.access$6800 inside a trace event.
 */
package com.melvelia.main.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class LoadingClickListener implements View.OnClickListener {
  private final LoadingActivity activity;

  private LoadingClickListener(LoadingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LoadingActivity activity) {
    return new LoadingClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    // The enter and exit calls bracket the forwarded call, so the traced click event spans its
    // whole run.
    NBSEventTraceEngine.onClickEventEnter(v, this);
    LoadingActivity.access$6800(activity, v);
    NBSEventTraceEngine.onClickEventExit();
  }
}
