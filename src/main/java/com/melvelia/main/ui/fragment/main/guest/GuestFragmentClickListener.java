package com.melvelia.main.ui.fragment.main.guest;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the fixed-products link on each click, between paired trace enter and exit calls.
 * If the forwarded call throws, the exit call is skipped.
 */
@NBSInstrumented
final class GuestFragmentClickListener implements View.OnClickListener {

    private final MainGuestFragment0 fragment;

    private GuestFragmentClickListener(MainGuestFragment0 fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MainGuestFragment0 fragment) {
        return new GuestFragmentClickListener(fragment);
    }

    @Override
    public void onClick(final View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        fragment.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(com.melvelia.main.util.ConfigManager.getInstance().getString((Object) com.melvelia.main.app.AppConstants.KEY_FIXED_URL))));
        NBSEventTraceEngine.onClickEventExit();
    }
}
