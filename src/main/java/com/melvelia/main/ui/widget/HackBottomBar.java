/*
 * A subclass of the library's BottomBar that only forwards the two constructors and adds no
 * behaviour.
 */
package com.melvelia.main.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class HackBottomBar extends com.roughike.bottombar.BottomBar {

    public HackBottomBar(Context context) {
        super(context);
    }

    public HackBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
