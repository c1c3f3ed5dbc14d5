/* Stand-in for MagicIndicator's IPagerIndicator: follows the pager and is given the bounds of the titles (as Rects instead of the library's PositionData). */
package magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<Rect> dataList);
}
