/*
 * Tests choosing days on the date screen and its calendar, in two modes. "more" keeps separate
 * days joined by commas; "time_quantum" keeps a range joined by a dash. The file also checks the
 * day-difference and weekday helpers. tap turns a day of next month into a touch at the centre of
 * its cell, so the calendar must already show next month and be laid out.
 */
package com.example.baidumap.bn_gcfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import calendar_control.CalendarView;
import myapp.myapp_2;

public class DatesTest extends AppTestBase {

    /** Taps day d of next month, the month that the calendar shows. */
    static void tap(CalendarView calendar, int d) {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, 1);
        // DAY_OF_WEEK runs Sunday = 1, so the 1st falls in column DAY_OF_WEEK − 1. For example, if
        // the 1st is a Wednesday (4) and d = 5, cell = 3 + 4 = 7: column 0 of the second day row.
        int cell = month.get(Calendar.DAY_OF_WEEK) - 1 + d - 1;
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        // The view is split into seven rows and day rows start one row down, so day row n sits at
        // n + 1.5 rows.
        float y = (cell / 7 + 1.5f) * calendar.getHeight() / 7f;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point with no movement make one tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    static activity_date dates(String from) {
        return open(activity_date.class, new Intent().putExtra("from", from));
    }

    @Test
    public void separateDaysAreCountedAndLeadToTheCarList() throws Exception {
        activity_date screen = dates("more");
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        // The calendar opens on the current month; tap assumes next month is showing.
        click(screen, R.id.img_select_next_month);
        tap(calendar, 3);
        tap(calendar, 1);
        // Separate days keep the order of tapping, here the 3rd before the 1st.
        assertEquals(nextMonth(3) + "," + nextMonth(1), ((myapp_2) screen.getApplication()).getDays());
        click(screen, R.id.activity_date_sure);
        press(dialog("已选择日期：共2天"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("all", follow(screen, car_list.class).getIntent().getStringExtra("comefrom"));
    }

    @Test
    public void aRangeIsOrderedAndCountedWithBothEnds() throws Exception {
        activity_date screen = dates("time_quantum");
        CalendarView calendar = screen.findViewById(R.id.calendarView);
        click(screen, R.id.img_select_next_month);
        tap(calendar, 5);
        tap(calendar, 2);
        // A range is stored earliest first whatever the tap order; from the 2nd to the 5th counts
        // both ends, four days.
        assertEquals(nextMonth(2) + "-" + nextMonth(5), ((myapp_2) screen.getApplication()).getDays());
        click(screen, R.id.activity_date_sure);
        dialog("已选择日期：共4天");

        tap(calendar, 9);
        assertTrue(calendar.getSelectedDates().isEmpty());
        // A third tap after a complete range clears the selection and shows a toast.
        assertEquals("选择错误，请从新选择", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmingWithNothingChosenAsksForDays() {
        activity_date screen = dates("more");
        click(screen, R.id.activity_date_sure);
        // Confirming with nothing chosen only shows a toast.
        assertEquals("请选择出行时间段。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calendarChoosesOnlyOptionalDaysAndTogglesThem() {
        CalendarView calendar = new CalendarView(RuntimeEnvironment.getApplication(), null);
        // Giving the view a 700 × 700 size makes each cell 100 pixels, so tap can aim at cells.
        calendar.layout(0, 0, 700, 700);
        calendar.setOptionalDate(Arrays.asList(nextMonth(4), nextMonth(6)));
        Calendar today = Calendar.getInstance();
        String shown = calendar.getDate();
        // Calendar.MONTH starts at 0, hence the + 1; the month is shown without a leading zero.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", shown);

        calendar.setNextMonth();
        tap(calendar, 5);
        // Only days given as optional can be chosen; a tap on the 5th changes nothing.
        assertTrue(calendar.getSelectedDates().isEmpty());
        tap(calendar, 6);
        tap(calendar, 4);
        assertEquals(Arrays.asList(nextMonth(6), nextMonth(4)), calendar.getSelectedDates());
        assertEquals(2, calendar.getTimes());
        // Tapping a chosen day again removes it, and getTimes falls with it.
        tap(calendar, 6);
        assertEquals(Arrays.asList(nextMonth(4)), calendar.getSelectedDates());
        assertEquals(1, calendar.getTimes());

        calendar.setLastMonth();
        assertEquals(shown, calendar.getDate());
    }

    @Test
    public void dayCountsOfARangeAcrossTheMonthEnd() {
        // getDays takes the later date first and returns the plain difference: with a 28-day
        // February, 27 February to 2 March 2026 is 3.
        assertEquals(3, order_detail.getDays("2026-03-02", "2026-02-27"));
        assertEquals(2, activity_date.getDays("2027-01-01", "2026-12-30"));
        // An empty date gives 0 rather than an exception.
        assertEquals(0, activity_date.getDays("", "2026-12-30"));
    }

    @Test
    public void weekdaysRunFromSundayToSaturday() {
        assertEquals("1", vedate.VeDate.getWeek("2026-12-13"));
        assertEquals("7", vedate.VeDate.getWeek("2026-12-12"));
        assertEquals("星期日", activity_date.getWeekStr("2026-12-13"));
        assertEquals("星期三", look_order_xiangqing.getWeekStr("2026-12-16"));
    }
}
