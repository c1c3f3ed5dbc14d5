/*
 * Sends a click on an asset button to AssetsDetailAdapter.openLinkFromButton, with the button bean
 * captured at creation, inside NBSEventTraceEngine enter and exit calls.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;

import com.melvelia.main.db.model.UpdateAssets;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class AssetsButtonClickListener implements View.OnClickListener {
    private final AssetsDetailAdapter adapter;
    /**
     * Held by reference, so a click reads the bean's state at click time, not at creation.
     */
    private final UpdateAssets.DataBean.PurchasedListBean.ButtonsBeanX button;

    private AssetsButtonClickListener(AssetsDetailAdapter adapter, UpdateAssets.DataBean.PurchasedListBean.ButtonsBeanX button) {
        this.adapter = adapter;
        this.button = button;
    }

    public static View.OnClickListener create(AssetsDetailAdapter adapter, UpdateAssets.DataBean.PurchasedListBean.ButtonsBeanX button) {
        return new AssetsButtonClickListener(adapter, button);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Differs from the alternate button listener only in calling openLinkFromButton instead of
        // openButtonLink.
        adapter.openLinkFromButton(button, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
