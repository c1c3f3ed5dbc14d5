/*
 * Binds BaseActivity's toolbar fields and clears them on unbind; subclass bindings call this
 * constructor first and this unbind last. All three lookups are optional, so a layout without a
 * toolbar leaves them null instead of failing.
 */
package com.melvelia.main.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.main.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity activity;

    public BaseActivity_ViewBinding(BaseActivity paramBaseActivity, View paramView) {
        activity = paramBaseActivity;
        paramBaseActivity.mToolbar = Utils.findOptionalViewAsType(paramView, R.id.toolbar, "field 'mToolbar'",
                                                                  Toolbar.class);
        // toolbarParent uses a plain findViewById with no type check, so a view of any type with
        // this id is accepted.
        paramBaseActivity.toolbarParent = paramView.findViewById(R.id.toolbar_parent);
        paramBaseActivity.toolbarTextView = Utils.findOptionalViewAsType(paramView, R.id.toolbar_title,
                                                                         "field 'toolbarTextView'", TextView.class);
    }

    public void unbind() {
        BaseActivity localBaseActivity = activity;
        // Throws on a second unbind, because activity was already cleared.
        if (localBaseActivity == null)
            throw new IllegalStateException("Bindings already cleared.");

        activity = null;
        localBaseActivity.mToolbar = null;
        localBaseActivity.toolbarParent = null;
        localBaseActivity.toolbarTextView = null;
    }
}
