/* Stand-in for MagicIndicator's CommonNavigatorAdapter: supplies the tab count, each title view and the indicator. */
package magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Unlike the library's adapter, this one has no notifyDataSetChanged or observers, so a change
 * shows only once CommonNavigator.notifyDataSetChanged is called.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
