/*
 * Click handler that opens the promotion URL of a NewUserFixed object in a web view, using the
 * clicked view's context, with the call wrapped in trace enter and exit calls.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;

import com.melvelia.main.db.model.NewUserFixed;
import com.melvelia.main.util.WebNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class FixedFullClickListener implements View.OnClickListener {
  private final NewUserFixed fixed;

  private FixedFullClickListener(NewUserFixed fixed) {
    this.fixed = fixed;
  }

  public static View.OnClickListener create(NewUserFixed fixed) {
    return new FixedFullClickListener(fixed);
  }

  @Override public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // The URL is read from the NewUserFixed data when the click happens.
    WebNavigator.startWebView(view.getContext(), fixed.data.promotionURL);
    NBSEventTraceEngine.onClickEventExit();
  }
}
