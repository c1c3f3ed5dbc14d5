/*
 * Click handler that passes its UpdateAssets object and the clicked view to
 * HomeFragment0.openPromotionLink, which chooses what to open; the call sits between trace enter
 * and exit calls.
 */
package com.melvelia.main.ui.fragment;

import android.view.View;

import com.melvelia.main.db.model.UpdateAssets;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class HomeAssetsClickListener implements View.OnClickListener {
  private final HomeFragment0 fragment;
  private final UpdateAssets assets;

  private HomeAssetsClickListener(HomeFragment0 fragment, UpdateAssets assets) {
    this.fragment = fragment;
    this.assets = assets;
  }

  public static View.OnClickListener create(HomeFragment0 fragment,
      UpdateAssets assets) {
    return new HomeAssetsClickListener(fragment, assets);
  }

  @Override public void onClick(View view) {
    NBSEventTraceEngine.onClickEventEnter(view, this);
    // The assets object is captured at creation, so a replaced assets object only takes effect
    // with a new listener.
    fragment.openPromotionLink(assets, view);
    NBSEventTraceEngine.onClickEventExit();
  }
}
