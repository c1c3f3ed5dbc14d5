/*
 * Checks RepayCalendar, which lays repayments out on a day grid counted from a start date. Each
 * test builds beans with only their days set, then reads the grid, the bean due on an exact day,
 * and the latest bean at or before a cell.
 */
package com.melvelia.main.ui.widget;

import com.melvelia.main.db.model.NewUserFixed.DataBean.RepayListBean;
import com.melvelia.main.util.RepayCalendar;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The fixed-investment timeline finds the repayment on a day and the latest one before a day. */
public class RepayCalendarTest {

    private static RepayListBean repay(int days) {
        RepayListBean bean = new RepayListBean();
        bean.days = days;
        return bean;
    }

    @Test
    public void findsRepaymentsByDayAndCell() {
        RepayListBean first = repay(2), second = repay(5);
        // Starts on 30 January 2020 (months count from 0), so day 2 is 1 February.
        RepayCalendar calendar = new RepayCalendar(2020, 0, 30, false, Arrays.asList(first, second));

        // The largest days value among the entries sets the maximum day.
        assertEquals(5, calendar.getMaxDay());
        // The grid row gives February as 2, though the constructor took January as 0.
        assertArrayEquals(new int[]{2020, 2, 1, 0}, calendar.getCalendarGrid()[2]);
        assertEquals("2", calendar.getDayLabel(2));
        assertSame(second, calendar.getRepayOnDay(5));
        assertNull(calendar.getRepayOnDay(4));
        // Cell 4 lies between the repayments on days 2 and 5, so the one on day 2 is returned.
        // Cell 1 comes before both, so it gets null.
        assertSame(first, calendar.getRepayAtCell(4));
        assertNull(calendar.getRepayAtCell(1));
    }

    /** A fake entry before the real ones is left out of the lookups by day and by cell. */
    @Test
    public void fakeEntriesAreNotReturned() {
        RepayListBean fake = repay(3), real = repay(5);
        fake.fake = true;
        RepayCalendar calendar = new RepayCalendar(2020, 0, 30, false, Arrays.asList(fake, real));

        assertSame(real, calendar.getRepayOnDay(5));
        // Cell 5 passes over the fake on day 3 and returns the real entry.
        assertSame(real, calendar.getRepayAtCell(5));
    }
}
