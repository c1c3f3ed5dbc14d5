/* Stand-in for hackware1993 MagicIndicator (net.lucode.hackware.magicindicator, named here without the prefix as the app does): hosts a CommonNavigator and passes it the pager's events. */
package magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub takes only a CommonNavigator, while the library accepts any IPagerNavigator and
     * tells the old one it is detached and the new one it is attached.
     */
    public void setNavigator(CommonNavigator navigator) {
        removeAllViews();
        this.navigator = navigator;
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) navigator.onPageScrollStateChanged(state);
    }
}
