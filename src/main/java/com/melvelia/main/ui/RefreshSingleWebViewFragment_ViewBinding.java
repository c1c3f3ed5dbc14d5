/*
 * Adds the swipe_contain SwipeRefreshLayout to the bindings made by
 * SingleWebViewFragment_ViewBinding and clears it on unbind before the parent clears its own
 * views.
 */
package com.melvelia.main.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.main.customer.SingleWebViewFragment_ViewBinding;

public class RefreshSingleWebViewFragment_ViewBinding extends SingleWebViewFragment_ViewBinding {
    private RefreshSingleWebViewFragment target;

    public RefreshSingleWebViewFragment_ViewBinding(RefreshSingleWebViewFragment target, View source) {
        super(target, source);
        this.target = target;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_contain, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RefreshSingleWebViewFragment target = this.target;
        // Calling unbind twice throws, because target is nulled the first time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.swipeRefreshLayout = null;
        // This class's field is cleared first, then the parent binding releases its views.
        super.unbind();
    }
}
