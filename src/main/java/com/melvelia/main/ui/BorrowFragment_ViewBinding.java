package com.melvelia.main.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.melvelia.main.R;
import com.melvelia.main.ui.fragment.main.customer.SingleWebViewFragment_ViewBinding;

public class BorrowFragment_ViewBinding extends SingleWebViewFragment_ViewBinding {
    private BorrowFragment activity;

    public BorrowFragment_ViewBinding(BorrowFragment paramBorrowFragment, View paramView) {
        super(paramBorrowFragment, paramView);

        activity = paramBorrowFragment;

        paramBorrowFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(paramView, R.id.swipe_contain,
                                                                              "field 'swipeRefreshLayout'",
                                                                              SwipeRefreshLayout.class);
    }

    public void unbind() {
        BorrowFragment localBorrowFragment = activity;

        if (localBorrowFragment == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.activity = null;
        localBorrowFragment.swipeRefreshLayout = null;

        super.unbind();
    }
}
