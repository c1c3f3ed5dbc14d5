/*
 * An empty WebChromeClient subclass; FileChooserChromeClient extends it.
 */
package com.melvelia.main.ui.webview;

import android.webkit.WebChromeClient;

public class BaseWebChromeClient extends WebChromeClient {
}
