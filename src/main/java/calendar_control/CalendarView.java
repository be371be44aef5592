/*
 * Draws one month as a seven-column grid below a row of weekday names, and turns taps on enabled
 * dates into a toggled selection. The month Calendar is held at day 1, so its DAY_OF_WEEK gives
 * the column of the first date. onDraw and onTouchEvent both use that offset and the 1/7 cell size
 * to map between days and cells. Dates are compared as yyyyMMdd strings from dateOf, so selections
 * from one month stay in the list after moving to another.
 */
package calendar_control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月历控件：星期名下面按周排出一个月的日期。只有 setOptionalDate 给出的日期（yyyyMMdd）可选，
 * 点一下选中，再点一下取消；选中的日期按点击顺序保存在 getSelectedDates() 返回的列表里。
 * 布局：第一行是星期名，下面六行是日期，每格宽 1/7、高 1/7。
 */
public class CalendarView extends View {
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Pinned to the first of the month by the constructor; adding months keeps it there.
     */
    private final Calendar month = Calendar.getInstance();
    private List<String> optionalDates = new ArrayList<>();
    private final List<String> selectedDates = new ArrayList<>();
    /**
     * Size of selectedDates after the most recent accepted tap.
     */
    private int times;
    private OnClickListener onClickListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnClickListener {
        void onClickDateListener(int year, int month, int day);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month.set(Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOptionalDate(List<String> dates) {
        optionalDates = dates;
        invalidate();
    }

    public void setOnClickDate(OnClickListener listener) {
        onClickListener = listener;
    }

    public List<String> getSelectedDates() {
        return selectedDates;
    }

    public int getTimes() {
        return times;
    }

    public String getDate() {
        return month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月";
    }

    public void setLastMonth() {
        month.add(Calendar.MONTH, -1);
        invalidate();
    }

    public void setNextMonth() {
        month.add(Calendar.MONTH, 1);
        invalidate();
    }

    private String dateOf(int day) {
        return String.format("%04d%02d%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, day);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 7f;
        paint.setTextSize(cellHeight * 0.4f);
        for (int i = 0; i < 7; i++) {
            paint.setColor(Color.DKGRAY);
            canvas.drawText(WEEK_NAMES[i], cellWidth * (i + 0.5f), cellHeight * 0.65f, paint);
        }
        // Example: if the first falls on a Wednesday, DAY_OF_WEEK is 4, so day 1 lands in cell 3,
        // the fourth column of the first date row.
        int firstColumn = month.get(Calendar.DAY_OF_WEEK) - 1;
        for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            int cell = firstColumn + day - 1;
            float x = cellWidth * (cell % 7 + 0.5f);
            // Rows start at 1.5 cell heights to skip the weekday row; a 31-day month whose first
            // is a Saturday ends in cell 36, the sixth date row.
            float y = cellHeight * (cell / 7 + 1.5f);
            String date = dateOf(day);
            if (selectedDates.contains(date)) {
                paint.setColor(Color.rgb(30, 136, 229));
                canvas.drawCircle(x, y, Math.min(cellWidth, cellHeight) * 0.45f, paint);
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(optionalDates.contains(date) ? Color.BLACK : Color.LTGRAY);
            }
            canvas.drawText(String.valueOf(day), x, y + paint.getTextSize() * 0.35f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed so the view keeps receiving the gesture, but only ACTION_UP
        // acts.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        int column = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / (getHeight() / 7f)) - 1;
        // Reverses the layout in onDraw: with the first on a Wednesday, a tap in column 3 of the
        // first date row gives 0*7 + 3 - 3 + 1 = day 1.
        int day = row * 7 + column - (month.get(Calendar.DAY_OF_WEEK) - 1) + 1;
        // Rejects the weekday row, an x past the last column, and blank cells before the first day
        // or after the last.
        if (row < 0 || column > 6 || day < 1 || day > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        String date = dateOf(day);
        if (!optionalDates.contains(date)) {
            return true;
        }
        // A single remove call both tests and clears the date, and the date is appended only when
        // nothing was removed, so the list keeps tap order and holds no duplicates.
        if (!selectedDates.remove(date)) {
            selectedDates.add(date);
        }
        times = selectedDates.size();
        // The listener hears both selecting and clearing taps, with a 1-based month.
        if (onClickListener != null) {
            onClickListener.onClickDateListener(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, day);
        }
        invalidate();
        return true;
    }
}
