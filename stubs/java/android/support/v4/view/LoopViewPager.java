/* Stand-in for the looping ViewPager library class used by the home page: a plain ViewPager (the home adapter does its own looping). */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class LoopViewPager extends ViewPager {
    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
