/*
 * Watches its own scrolling and reports, through one optional callback, each change in which
 * adapter row sits first among its children.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A list that tells its HideCallback the adapter position of its first shown row whenever
 * that position changes while scrolling.
 */
public class NewFixedRecyclerView extends RecyclerView {

    public interface HideCallback {
        void onStateChanged(int position);
    }

    private HideCallback hideCallback;
    /**
     * The last first position seen; it starts at 0, so scrolling that keeps row 0 first sends no
     * callback.
     */
    private int firstPosition;

    public NewFixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHideCallback(HideCallback hideCallback) {
        this.hideCallback = hideCallback;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // An empty list counts as position 0. getChildAdapterPosition can return
        // RecyclerView.NO_POSITION (-1), and that value is passed on like any other.
        int position = getChildCount() == 0 ? 0 : getChildAdapterPosition(getChildAt(0));
        // Example: if the first row goes 0, 0, 3, 3, 4 over five scroll events, the callback fires
        // only for 3 and 4. Without a callback the position is still tracked.
        if (position != firstPosition && hideCallback != null) {
            hideCallback.onStateChanged(position);
        }
        firstPosition = position;
    }
}
