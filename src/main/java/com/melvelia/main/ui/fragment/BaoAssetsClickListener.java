/*
 * Click handler that opens the bao promotion page from an UpdateAssets object in a web view, using
 * the clicked view's context, with the click wrapped in trace enter and exit calls.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;

import com.melvelia.main.db.model.UpdateAssets;
import com.melvelia.main.util.WebNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class BaoAssetsClickListener implements View.OnClickListener {
  private final UpdateAssets assets;

  private BaoAssetsClickListener(UpdateAssets assets) {
    this.assets = assets;
  }

  public static View.OnClickListener create(UpdateAssets assets) {
    return new BaoAssetsClickListener(assets);
  }

  @Override public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // The URL is read when the click happens, not when the listener is created, so it reflects the
    // assets object's fields at click time.
    WebNavigator.startWebView(view.getContext(), assets.data.bao.promotionURL);
    NBSEventTraceEngine.onClickEventExit();
  }
}
