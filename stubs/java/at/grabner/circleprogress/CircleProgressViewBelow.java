/* Stand-in for the app's CircleProgressViewBelow, an addition to jakob-grabner Circle-Progress-View: the same ring, used as the lower one of a pair. */
package at.grabner.circleprogress;

import android.content.Context;
import android.util.AttributeSet;

public class CircleProgressViewBelow extends CircleProgressView {
    public CircleProgressViewBelow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
