/*
 * Sets a BaoBean with amount 1234.5, animationPos 2 and animationInterval 1000 on a
 * BaoAmountCounter, and records every value its listener gets while the main looper's clock moves
 * forward.
 */
package com.melvelia.main.ui.widget;

import com.melvelia.main.db.model.UpdateAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Bao balance counts up one last digit per interval and is shown with two more decimals. */
@RunWith(RobolectricTestRunner.class)
public class BaoAmountCounterTest {

    @Test
    public void countsUpOneLastDigitPerInterval() {
        UpdateAssets.DataBean.BaoBean bao = new UpdateAssets.DataBean.BaoBean();
        bao.amount = 1234.5;
        bao.animationPos = 2;
        bao.animationInterval = 1000;
        BaoAmountCounter counter = new BaoAmountCounter();
        List<Double> values = new ArrayList<>();
        counter.addListener((value, base) -> values.add(value));

        counter.setBao(bao);
        // 2500 ms takes in the ticks at 1000 and 2000 but not the one at 3000, so two steps of
        // 0.01 follow the start value.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));

        assertEquals(Arrays.asList(1234.5, 1234.51, 1234.52), values);
        // The cached text has grouping and four decimals, which is animationPos plus two.
        assertEquals("1,234.5200", counter.getCachedText());
    }
}
