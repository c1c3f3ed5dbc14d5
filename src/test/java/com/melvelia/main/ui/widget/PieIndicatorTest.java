/*
 * Lays out a PieIndicator with three dots in a slot 300 pixels wide, then draws it with native
 * graphics. The test checks its width, its centred left edge and the colour at the centre of the
 * first dot.
 */
package com.melvelia.main.ui.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.melvelia.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/** The home page's dots sit centred in the space given them, over the view's background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PieIndicatorTest {

    @Test
    public void dotsAreCentredInTheirSpaceAndDrawnOverTheBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PieIndicator indicator = new PieIndicator(activity);
        indicator.setCount(3);
        indicator.setBackgroundColor(Color.WHITE);
        int dot = activity.getResources().getDrawable(R.drawable.glass_slide_out).getIntrinsicWidth();
        // The width of the row is three dot widths plus the two gaps between them, with the gap
        // dimension truncated to int.
        int row = 3 * dot + 2 * (int) activity.getResources().getDimension(R.dimen.pie_indicator_gap);

        indicator.layout(20, 0, 320, 100);
        assertEquals(row, indicator.getWidth());
        // layout shrinks the view to its row and centres it; for example, a row of 100 gives a
        // left edge of 20 + (300 - 100) / 2 = 120.
        assertEquals(20 + (300 - row) / 2, indicator.getLeft());

        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        // The centre of the first dot must have the primary colour rather than the white
        // background, so the dots are drawn after it.
        assertEquals(activity.getResources().getColor(R.color.primary_color), bitmap.getPixel(dot / 2, dot / 2));
    }
}
