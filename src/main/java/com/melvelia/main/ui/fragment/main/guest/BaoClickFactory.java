/*
 * Click listener that opens, through a view intent started from the given fragment, the URL stored
 * in ConfigManager under the Bao URL key.
 */
package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class BaoClickFactory implements View.OnClickListener {

    private final MainGuestFragment0 fragment;

    private BaoClickFactory(MainGuestFragment0 fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainGuestFragment0 fragment) {
        return new BaoClickFactory(fragment);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The URL is read from ConfigManager on every click rather than once at creation, so the
        // listener always uses the value held at click time; the trace enter and exit calls
        // bracket the launch.
        fragment.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(com.melvelia.main.util.ConfigManager.getInstance().getString((Object) com.melvelia.main.app.AppConstants.KEY_BAO_URL))));
        NBSEventTraceEngine.onClickEventExit();
    }

}
