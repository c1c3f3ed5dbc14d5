/*
 * Sends a click on an asset button to AssetsDetailAdapter.openButtonLink, with the button bean
 * captured at creation. The call is framed by NBSEventTraceEngine enter and exit calls.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;

import com.melvelia.main.db.model.UpdateAssets;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class AssetsButtonAltClickListener implements View.OnClickListener {
    private final AssetsDetailAdapter adapter;
    /**
     * There is one listener per button bean, and the bean is held by reference, so the click sees
     * whatever the bean holds at that moment.
     */
    private final UpdateAssets.DataBean.PurchasedListBean.ButtonsBeanX button;

    private AssetsButtonAltClickListener(AssetsDetailAdapter adapter, UpdateAssets.DataBean.PurchasedListBean.ButtonsBeanX button) {
        this.adapter = adapter;
        this.button = button;
    }

    public static View.OnClickListener create(AssetsDetailAdapter adapter, UpdateAssets.DataBean.PurchasedListBean.ButtonsBeanX button) {
        return new AssetsButtonAltClickListener(adapter, button);
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        adapter.openButtonLink(button, view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
