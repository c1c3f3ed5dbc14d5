/* Stand-in for ppamorim Dragger's DraggerView: its last child can be dragged down and the activity closes once it is pulled past the limit (a share of the height) or closeActivity is called. */
package com.github.ppamorim.dragger;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class DraggerView extends FrameLayout {
    private final int touchSlop;
    private float limit = 0.5f;
    private float downY;

    public DraggerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDraggerLimit(float limit) {
        this.limit = limit;
    }

    public void closeActivity() {
        dragView().animate().translationY(getHeight()).withEndAction(() -> ((Activity) getContext()).finish());
    }

    /**
     * This stub drags the last child and only downward, while the library's DraggerView drags the
     * view named by its drag_view_id attribute and can be set to any of four directions.
     */
    private View dragView() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - downY > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragView().setTranslationY(Math.max(0, event.getY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragView().getTranslationY() > limit * getHeight()) closeActivity();
                else dragView().animate().translationY(0);
                return true;
            default:
                return true;
        }
    }
}
