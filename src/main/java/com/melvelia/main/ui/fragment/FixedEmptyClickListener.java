/*
 * Click handler for a FixedEmptyFragment that passes the clicked view to the invest method of the
 * fragment's MainActivity, with the call wrapped in trace enter and exit calls.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class FixedEmptyClickListener implements View.OnClickListener {
  private final FixedEmptyFragment fragment;

  private FixedEmptyClickListener(FixedEmptyFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(FixedEmptyFragment fragment) {
    return new FixedEmptyClickListener(fragment);
  }

  @Override public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // The activity is looked up at click time through the fragment's getMainActivity, not stored
    // in this listener.
    fragment.getMainActivity().invest(view);
    NBSEventTraceEngine.onClickEventExit();
  }
}
