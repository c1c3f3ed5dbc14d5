/*
 * Click listener that forwards each click and its view to SMSInputActivity.confirm, wrapped in a
 * trace event.
 */
package com.melvelia.main.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Bound to one SMSInputActivity; each click of the field's button confirms the input.
 */
@NBSInstrumented
final class SmsInputClickListener implements View.OnClickListener {
  /**
   * Fixed at creation; every click goes to this same activity.
   */
  private final SMSInputActivity activity;

  private SmsInputClickListener(SMSInputActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SMSInputActivity activity) {
    return new SmsInputClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    // The enter and exit calls bracket confirm, so the traced click spans its whole run.
    NBSEventTraceEngine.onClickEventEnter(v, this);
    activity.confirm(v);
    NBSEventTraceEngine.onClickEventExit();
  }
}
