/*
 * Parses yyyy-MM-dd strings into dates and derives the weekday number from them, with Sunday as 1.
 */
package vedate;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具：把 yyyy-MM-dd 字符串转成日期，并求星期几。
 */
public class VeDate {

    /**
     * 将 yyyy-MM-dd 格式的字符串转为日期。
     */
    public static Date strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // With a ParsePosition, parse returns null on failure instead of throwing, and any text
        // after the date is ignored.
        return formatter.parse(strDate, new ParsePosition(0));
    }

    /**
     * 根据 yyyy-MM-dd 求星期几："1" 为星期日，"7" 为星期六。
     */
    public static String getWeek(String sdate) {
        Calendar c = Calendar.getInstance();
        // An unparsable date arrives here as null and setTime throws.
        c.setTime(strToDate(sdate));
        // DAY_OF_WEEK counts from Sunday, so 2026-12-13, a Sunday, gives "1" and the Saturday
        // before gives "7".
        return String.valueOf(c.get(Calendar.DAY_OF_WEEK));
    }
}
