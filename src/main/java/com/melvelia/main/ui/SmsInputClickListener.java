package com.melvelia.main.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Bound to one SMSInputActivity; each click passes that activity and the clicked view to
 * access$5700.
 */
@NBSInstrumented
final class SmsInputClickListener implements View.OnClickListener {
  private final SMSInputActivity activity;

  private SmsInputClickListener(SMSInputActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SMSInputActivity activity) {
    return new SmsInputClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    // The call must stay between the trace engine's enter and exit calls.
    NBSEventTraceEngine.onClickEventEnter(v, this);
    SMSInputActivity.access$5700(activity, v);
    NBSEventTraceEngine.onClickEventExit();
  }
}
