/*
 * Implements com.a.a.a.b by casting each item given to a to MyMenuList.DataBean. It then hands
 * that item, with the stored WebViewActivity, to WebViewActivity.access$5900.
 */
package com.melvelia.main.ui;

import com.melvelia.main.db.model.MyMenuList;

final class WebViewMenuConsumer implements com.a.a.a.b {
    private final WebViewActivity activity;

    private WebViewMenuConsumer(WebViewActivity activity) {
        this.activity = activity;
    }

    public static com.a.a.a.b create(WebViewActivity activity) {
        return new WebViewMenuConsumer(activity);
    }

    @Override
    public void a(Object item) {
        // An item of any other type makes this cast throw ClassCastException.
        WebViewActivity.access$5900(activity, (MyMenuList.DataBean) item);
    }
}
