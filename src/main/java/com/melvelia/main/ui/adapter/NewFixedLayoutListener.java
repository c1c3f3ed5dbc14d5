/*
 * On each global layout pass, writes the watched view's current height into the static
 * NewFixedRecyclerAdapter.headerHeight, which every adapter instance shares.
 */
package com.melvelia.main.ui.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

final class NewFixedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;

    private NewFixedLayoutListener(View view) {
        this.view = view;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(View view) {
        return new NewFixedLayoutListener(view);
    }

    @Override
    public void onGlobalLayout() {
        // Each later layout pass overwrites the stored height with the latest value.
        NewFixedRecyclerAdapter.headerHeight = view.getHeight();
    }
}
