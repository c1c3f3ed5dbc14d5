/* Stand-in for john990 WaveView: a panel with a moving wave along its top; mWave, the wave view, is public as in the app's copy. */
package com.john.waveview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class WaveView extends FrameLayout {
    public final Wave mWave;

    /**
     * This stub reads none of the XML attributes, while the library's WaveView takes its wave
     * colors, progress and wave shape from them.
     */
    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWave = new Wave(context);
        addView(mWave, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
