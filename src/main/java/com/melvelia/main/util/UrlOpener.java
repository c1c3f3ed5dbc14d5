/*
 * Opens the FAQ page in a web view, passing the code of the given verify type.
 */
package com.melvelia.main.util;

import android.app.Activity;

import com.melvelia.main.app.AppUrls;
import com.melvelia.main.app.VerifyType;

public class UrlOpener {

    public static void open(Activity activity, VerifyType verifyType) {
        WebNavigator.openWebView(activity, AppUrls.FAQ_URL, verifyType.code);
    }
}
