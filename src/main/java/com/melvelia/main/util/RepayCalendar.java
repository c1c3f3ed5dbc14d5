/*
 * Builds a day-by-day grid of up to six years from a start date. Each row holds year, 1-based
 * month, day, and the index of the repayment on or most recently before that day. Row number
 * equals the day offset from the start. The other methods look up repayments by that offset, or by
 * cell, through repayDays, which is kept in step with the filtered repayList.
 */
package com.melvelia.main.util;

import com.melvelia.main.db.model.NewUserFixed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class RepayCalendar {
    private List<Integer> repayDays = new ArrayList<>();
    /**
     * Six years of at most 366 days each is 2196 rows, so every cell the constructor loop can
     * produce fits.
     */
    private int row = 2196;
    private int[][] calendarGrid = new int[row][4];
    private int cursor = 0;
    private int maxDay = 0;
    private List<NewUserFixed.DataBean.RepayListBean> repayList;

    public RepayCalendar(int year, int month, int day, boolean showFullYear, List<NewUserFixed.DataBean.RepayListBean> repayList) {
        Calendar calendar = Calendar.getInstance();
        if (repayList != null) {
            this.repayList = new ArrayList<>();
            for (NewUserFixed.DataBean.RepayListBean repayBean : repayList) {
                // Only non-fake entries are kept, and repayDays and repayList are filled together
                // so one index points to the same repayment in both.
                if (repayBean.fake == false) {
                    repayDays.add(repayBean.days);
                    this.repayList.add(repayBean);
                }
            }
        }

        // The grid stops at offset maxDay inclusive: a full year gives 367 cells, repayments up to
        // day 45 give 46 cells, and no repayments give just the start cell.
        if (showFullYear) {
            maxDay = 366;
        } else if (repayDays.size() <= 0) {
            maxDay = 0;
        } else {
            maxDay = Collections.max(repayDays);
        }

        int lastRepayIndex = -1;

        // gen data; day and month only reset once a month or year actually produced cells
        for (int yi = year; yi < year + 6; yi++) {
            int nextMonth = month;
            for (int mi = month; mi < 12; mi++) {
                calendar.set(yi, mi, day);
                int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                int nextDay = day;
                for (int di = day; di <= maxDayOfMonth; di++) {
                    calendarGrid[cursor][0] = yi;
                    calendarGrid[cursor][1] = mi + 1;
                    calendarGrid[cursor][2] = di;

                    if (repayList != null) {
                        // check if there has a repay on this day
                        int repayIndex = repayDays.indexOf(cursor);
                        if (repayIndex == -1) {
                            // store previous repay index
                            calendarGrid[cursor][3] = lastRepayIndex;
                        } else {
                            calendarGrid[cursor][3] = repayIndex;
                            lastRepayIndex = repayIndex;
                        }
                    }

                    // Stops right after writing the cell for offset maxDay, so cursor ends equal
                    // to maxDay.
                    if (cursor == maxDay) {
                        return;
                    }
                    cursor++;
                    // After the first month the loop starts each month at day 1. Starting at month
                    // index 0, day 30 gives cell 0 as January 30, cell 1 as January 31, and cell 2
                    // as February 1, stored as month 2.
                    nextDay = 1;
                }
                day = nextDay;
                nextMonth = 0;
            }
            month = nextMonth;
        }

    }

    public int getMaxDay() {
        return maxDay;
    }

    public int[][] getCalendarGrid() {
        return calendarGrid;
    }

    public String getDayLabel(int index) {
        // Only first-of-month cells get a label, which is the month number; every other cell gives
        // null.
        return calendarGrid[index][2] == 1 ? String.valueOf(calendarGrid[index][1]) : null;
    }

    public boolean hasRepay(int d) {
        // d is a day offset matched against the repayments' days values, not a grid row.
        return repayList != null && repayList.size() > 0
                && repayDays.indexOf(d) != -1;
    }

    public NewUserFixed.DataBean.RepayListBean getRepayOnDay(int d) {
        if (repayList != null && repayList.size() > 0) {
            int repayIndex = repayDays.indexOf(d);
            return repayIndex == -1 ? null : repayList.get(repayIndex);
        } else {
            return null;
        }
    }

    public NewUserFixed.DataBean.RepayListBean getRepayAtCell(int cellNumber) {
        if (repayList != null && repayList.size() > 0) {
            // Returns the repayment on this cell or the latest one before it, so days between
            // repayments map to the previous one.
            int repayIndex = calendarGrid[cellNumber][3];
            return repayIndex == -1 ? null : repayList.get(repayIndex);
        } else {
            return null;
        }
    }
}
