/*
 * Clickable span in the registration text that opens the agreement.html page through WebNavigator,
 * using the registration activity as context. The tapped widget is not used.
 */
package com.melvelia.main.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import com.melvelia.main.util.WebNavigator;

/**
 * The licence title in the registration text; a tap opens the user agreement page.
 */
class LicenseLinkSpan extends ClickableSpan {
    private final RegisterActivity activity;

    LicenseLinkSpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        WebNavigator.startWebView(activity, "agreement.html");
    }
}
