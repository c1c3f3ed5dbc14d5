/*
 * Adds the swipeRefreshLayout binding to those made by SingleWebViewFragment_ViewBinding, and
 * clears it before the base unbind runs.
 */
package com.melvelia.main.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.main.customer.SingleWebViewFragment_ViewBinding;

public class BorrowFragment_ViewBinding extends SingleWebViewFragment_ViewBinding {
    private BorrowFragment target;

    public BorrowFragment_ViewBinding(BorrowFragment target, View source) {
        super(target, source);

        this.target = target;

        // This is a required lookup, so the fragment layout must contain a SwipeRefreshLayout with
        // the id swipe_contain.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_contain,
                "field 'swipeRefreshLayout'",
                SwipeRefreshLayout.class);
    }

    public void unbind() {
        BorrowFragment target = this.target;

        // A second unbind throws because target was already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.swipeRefreshLayout = null;

        super.unbind();
    }
}
