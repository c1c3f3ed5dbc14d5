/*
 * Handles the agree button of UpdateAgreementDialog. On click it shows a progress dialog and posts
 * a script event that sends the UpdateAgreement action with action "agree" and the agreement's
 * callback parameter. The reply comes back through the callback the dialog registered in onCreate,
 * which dismisses the progress and the dialog.
 */
package com.melvelia.main.ui.widget;

import android.view.View;

import com.melvelia.main.app.ApiAction;
import com.melvelia.main.net.EngineWebView;
import com.melvelia.main.payload.ScopedScriptEvent;
import com.melvelia.main.ui.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class AgreeClickListener implements View.OnClickListener{
    private final UpdateAgreementDialog dialog;

    private AgreeClickListener(UpdateAgreementDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(UpdateAgreementDialog dialog) {
        return new AgreeClickListener(dialog);
    }


    @Override
    public void onClick(View view) {
        // The trace enter and exit calls bracket the click; the exit call is skipped only if
        // something in between throws.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Only a BaseActivity can post events, so with any other host activity the click does
        // nothing.
        if (dialog.activity instanceof BaseActivity) {
            // Progress is shown before posting. ImmutableMap.of rejects null values, so a null
            // callbackParam throws before the event is posted.
            ProgressDialogHelper.showWithTheme(dialog.activity);

            ((BaseActivity) dialog.activity).postEvent(
                    new ScopedScriptEvent(dialog.activity, ApiAction.UpdateAgreement, EngineWebView.build(
                            ApiAction.UpdateAgreement,
                            com.google.common.collect.ImmutableMap.of(
                                    "action", "agree",
                                    "callback", dialog.agreement.callbackParam)
                    ))
            );
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
