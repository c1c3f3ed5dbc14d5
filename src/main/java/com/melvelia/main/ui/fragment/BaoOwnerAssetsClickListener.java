/*
 * Click handler that opens the bao general-line link from an UpdateAssets object in a web view,
 * with the click wrapped in trace enter and exit calls.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;

import com.melvelia.main.db.model.UpdateAssets;
import com.melvelia.main.util.WebNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class BaoOwnerAssetsClickListener implements View.OnClickListener {
  private final BaoFragment0 owner;
  private final UpdateAssets assets;

  private BaoOwnerAssetsClickListener(BaoFragment0 owner, UpdateAssets assets) {
    this.owner = owner;
    this.assets = assets;
  }

  public static View.OnClickListener create(BaoFragment0 owner, UpdateAssets assets) {
    return new BaoOwnerAssetsClickListener(owner, assets);
  }

  @Override public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // Uses the owning fragment's context instead of the clicked view's, and a fragment's
    // getContext() returns null once it is detached from its host.
    WebNavigator.startWebView(owner.getContext(), assets.data.bao.generalLineLink);
    NBSEventTraceEngine.onClickEventExit();
  }
}
