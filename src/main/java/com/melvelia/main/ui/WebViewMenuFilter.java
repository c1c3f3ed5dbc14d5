/*
 * Implements com.a.a.a.d with a boolean test per item. It returns WebViewActivity.access$5800's
 * answer for the stored position and the item cast to MyMenuList.DataBean.
 */
package com.melvelia.main.ui;

import com.melvelia.main.db.model.MyMenuList;

final class WebViewMenuFilter implements com.a.a.a.d {
    private final int position;

    private WebViewMenuFilter(int position) {
        this.position = position;
    }

    public static com.a.a.a.d create(int position) {
        return new WebViewMenuFilter(position);
    }

    @Override
    public boolean a(Object item) {
        // An item of any other type makes this cast throw ClassCastException.
        return WebViewActivity.access$5800(position, (MyMenuList.DataBean) item);
    }
}
