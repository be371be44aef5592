/*
 * Lets the user pick travel dates on a calendar and then moves on to the car list screen. onCreate
 * fills the calendar with selectable yyyyMMdd values and installs one of two date listeners,
 * chosen by the "from" extra. One builds a comma-separated list of days and the other a
 * "start-end" range, and each passes its result to setDays on the application object. The confirm
 * button reads it back through getDays, shows a summary dialog, and on approval opens car_list.
 * The lists date, show_date_px and show_date are shared by the listener, the summary dialog and
 * its buttons, and those buttons clear them.
 */
package com.example.baidumap.bn_gcfw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import calendar_control.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import myapp.myapp_2;

import vedate.VeDate;

public class activity_date extends Activity implements View.OnClickListener {
    private CalendarView mCalendarView;
    private TextView mTextSelectMonth;
    private ImageButton mLastMonthView;
    private ImageButton mNextMonthView;
    private TextView cancle;
    private TextView sure;
    //日历控件相关
    private List<String> mDatas;
    /**
     * Copy of the days picked in multi-day mode; it stays empty in range mode, which is how
     * chooseday_over tells the two modes apart.
     */
    private List<String> date=new ArrayList<String>();
    /**
     * Picked days as yyyyMMdd integers, sorted for the summary; filled by chooseday_over and
     * cleared by either dialog button.
     */
    private  List<Integer> show_date_px = new ArrayList<Integer>();
    /**
     * Display lines for the summary dialog, one per day with its weekday, built from show_date_px
     * in the same order.
     */
    private  List<String> show_date = new ArrayList<String>();
    /**
     * Value from CalendarView.getTimes in multi-day mode; the listener compares it with 15 and the
     * summary title shows it.
     */
    private int times;
    /**
     * Formatter and current date taken when the instance is created; initData works with its own
     * local copies.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
    Date  curDate  =   new  Date(System.currentTimeMillis());//获取当前时间
    String  now_date  =  formatter.format(curDate);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal is requested on the activity and on its window, both before
        // setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On Lollipop and later, the layout flags let content extend under the status and
        // navigation bars, and both bars are made transparent so that content shows through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // 透明状态栏和导航栏
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(  View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_date);
        //TODO 控件的属性了绑定
        mTextSelectMonth = (TextView) findViewById(R.id.txt_select_month);
        mLastMonthView = (ImageButton) findViewById(R.id.img_select_last_month);
        mNextMonthView = (ImageButton) findViewById(R.id.img_select_next_month);
        mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        cancle=(TextView) findViewById(R.id.activity_date_cancle);
        sure=(TextView)findViewById(R.id.activity_date_sure);
        //TODO 点击事件
        mLastMonthView.setOnClickListener(this);
        mNextMonthView.setOnClickListener(this);
        cancle.setOnClickListener(this);
        sure.setOnClickListener(this);
        //TODO 判断从哪里进入
        Bundle bp=getIntent().getExtras();
        // The launching intent must carry extras with a "from" string; a missing bundle or key
        // fails here or at the equals check below.
        String from=bp.getString("from");
        //TODO 日历控件相关设置
        initData();
        myapp_2 myapp1 = (myapp_2) getApplication();
        // mDatas is handed to the calendar as its optional dates, so initData must run first to
        // fill it.
        mCalendarView.setOptionalDate(mDatas);
        // "more" selects multi-day picking; any other value selects a start-end range.
        if (from.equals("more")){
            mCalendarView.setOnClickDate(new CalendarView.OnClickListener() {
                @Override
                public void onClickDateListener(int year, int month, int day) {
                    // date is rebuilt from scratch on each click, so it mirrors the calendar's
                    // current selection.
                    date.clear();
                    List<String> dates = mCalendarView.getSelectedDates();
                    times = mCalendarView.getTimes();
                    // Both branches store the same selection, and at 15 or more only the extra
                    // toast differs, so the selection is not trimmed here.
                    if (times < 15) {
                        for (int i = 0; i < dates.size(); i++) {
                            date.add(dates.get(i));
                        }
                        // List.toString gives "[a, b]"; removing the brackets and spaces leaves
                        // "a,b", so two picked days become two yyyyMMdd values joined by one
                        // comma.
                        String cc = date.toString()
                                    .replace("[", "")
                                    .replace("]", "")
                                    .replaceAll(" ", "");
                        myapp1.setDays(cc);
                    } else {
                        Toast.makeText(activity_date.this, "每次最多只能选择15天的日程。", Toast.LENGTH_SHORT).show();
                        for (int i = 0; i < dates.size(); i++) {
                            date.add(dates.get(i));
                        }
                        String cc = date.toString()
                                    .replace("[", "")
                                    .replace("]", "")
                                    .replaceAll(" ", "");
                        myapp1.setDays(cc);
                    }
                }
            });
        }else{
            mCalendarView.setOnClickDate(new CalendarView.OnClickListener() {
                @Override
                public void onClickDateListener(int year, int month, int day) {
                    String first ="";
                    String end ="";
                    List<String> dates = mCalendarView.getSelectedDates();
                    // One or two picked days form a range; with one, first and end are the same
                    // day, giving "d-d".
                    if (dates.size()<3&& dates.size()>0){
                        for(int i=0;i<dates.size();i++)
                        {
                            first=dates.get(0);
                            end=dates.get(dates.size()-1);//获取选择的结束时间
                        }
                        // Comparing yyyyMMdd values as integers matches calendar order, so the
                        // swap puts the earlier day first whichever was tapped first.
                        if (Integer.parseInt(first)>Integer.parseInt(end)){
                            String aa=end;
                            String bb=first;
                            first=aa;
                            end=bb;
                            myapp1.setDays(first+"-"+end);
                        }else{
                            if (!first.equals("")&& !end.equals("")){
                                myapp1.setDays(first+"-"+end);
                            }
                        }
                    }else if(dates.size()==0){
                        Toast.makeText(activity_date.this, "请选择出行日期.", Toast.LENGTH_SHORT).show();
                    }else{
                            // A third pick empties the returned list and shows an error; setDays
                            // is not called, so the previously stored range is kept.
                            dates.clear();
                            Toast.makeText(activity_date.this, "选择错误，请从新选择", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // The header shows the calendar's current month text, and the month buttons refresh it
        // after each change.
        mTextSelectMonth.setText(mCalendarView.getDate());
    }
    /**
     * Adds every integer from today's yyyyMMdd value up to that value plus 9999. Since the year
     * fills the top four digits, this reaches about one year ahead, and the list also holds
     * numbers such as a month of 13 or a day of 40.
     */
    private void initData() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String now_date = formatter.format(curDate);
        int now_datei=Integer.parseInt(now_date);
        mDatas = new ArrayList<>();
        for (int i = now_datei; i < (now_datei+10000); i++) {
            mDatas.add(String.valueOf(i));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_select_last_month:
                // After the month moves, the header is reset from the calendar so it matches the
                // month shown.
                mCalendarView.setLastMonth();
                mTextSelectMonth.setText(mCalendarView.getDate());
                break;
            case R.id.img_select_next_month:
                mCalendarView.setNextMonth();
                mTextSelectMonth.setText(mCalendarView.getDate());
                break;
            case R.id.activity_date_cancle:
                cancle.startAnimation(AnimationUtils.loadAnimation(activity_date.this, R.anim.alpha_anim));
                back_calendar_control();
                break;
            case R.id.activity_date_sure:
                sure.startAnimation(AnimationUtils.loadAnimation(activity_date.this, R.anim.alpha_anim));
                dont_click();
                break;
            default:break;
        }
    }
    /**
     * Leaves for calendar_control_2 and finishes this activity so it does not stay on the back
     * stack.
     */
    private void back_calendar_control() {
        Intent intent = new Intent();
        intent.setClass(activity_date.this, calendar_control_2.class);
        startActivity(intent);
        finish();
    }
    /**
     * Confirm handler: it continues only when the application holds a non-empty days string, which
     * one of the date listeners in onCreate sets.
     */
    private void dont_click(){
        // 点击“确认”后的操作
        myapp_2 myapp1 = (myapp_2) getApplication();
      //已选择日期才继续
            if(!(myapp1.getDays().equals(""))){
                    chooseday_over();
            }
            else{
                Toast.makeText(activity_date.this, "请选择出行时间段。", Toast.LENGTH_SHORT).show();
            }
    }
    /**
     * Shows a confirmation dialog for the stored selection. A non-empty date list means multi-day
     * mode and the dialog lists each day; otherwise the stored string is read as a range.
     */
    private  void  chooseday_over(){
        myapp_2 myapp1 = (myapp_2) getApplication();
        // 1.多日选择
        if (!(date.size()<1)){
            //1.1 排序显示
            for(int i=0;i<date.size();i++)
            {
                // Days are parsed as yyyyMMdd integers and sorted, so the dialog lists them in
                // calendar order whatever the tap order.
                show_date_px.add(Integer.parseInt(date.get(i)));
            }
            Collections.sort(show_date_px);//升序排序
            // 1.2 加上星期几
            for(int i=0;i<show_date_px.size();i++)
            {
                // Each sorted value is split back into year, month and day by fixed positions,
                // which needs exactly eight digits; the dashed form feeds getWeek.
                String year=Integer.toString(show_date_px.get(i)).substring(0,4);
                String month=Integer.toString(show_date_px.get(i)).substring(4,6);
                String day=Integer.toString(show_date_px.get(i)).substring(6,8);
                String week=year + "-"+ month + "-"+ day;
                // Each line ends in a newline so the dialog shows one day per line.
                show_date.add(year+"年"+ month+"月"+ day +"日 "+ getWeek(week)+"\n");
            }
            // 1.3 Dialog显示
            // 1.3.1 去除多余的字符
            String show_date_xs=show_date.toString();
            show_date_xs=show_date_xs.replace("[", " ");
            show_date_xs=show_date_xs.replace("]", "");
            show_date_xs=show_date_xs.replace(",", "");
            // 1.3.2 创建对话框
            AlertDialog.Builder builder=new AlertDialog.Builder(activity_date.this);
            // times is the last value read from the calendar in the multi-day listener, not a
            // count taken from show_date.
            builder.setTitle("已选择日期：共"+times+"天");
            builder.setMessage(show_date_xs);
            // 1.3.3 添加按钮等属性
            builder.setCancelable(false);
            // 1.3.4 按钮添加以及按钮点击后事件
            builder.setPositiveButton("去订车→", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Lists are cleared on the UI thread, which also reads and refills them.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the negative button, this one keeps the stored days string
                            // and only empties the lists before leaving.
                            show_date_px.clear();
                            show_date.clear();
                            date.clear();
                            //跳转到第二个界面
                            goto_car_list();
                        }
                    });
                }
            });
            builder.setNegativeButton("从新选择", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show_date_px.clear();
                            show_date.clear();
                            date.clear();
                            // Clearing the stored days makes the next confirm show the
                            // select-a-period toast until a date is picked again.
                            myapp1.setDays("");
                        }
                    });
                }
            });
            // With cancelling disabled, back presses and outside taps do not close the dialog, so
            // it ends through a button, and both buttons empty the three lists.
            builder.show();
        }else{
            // 2. 时间段选择，格式 yyyyMMdd-yyyyMMdd
            String year=myapp1.getDays().substring(0,4)+"-";
            String month=myapp1.getDays().substring(4,6)+"-";
            String day=myapp1.getDays().substring(6,8);
            String  a_day=year+ month+ day;
            String year2=myapp1.getDays().substring(9,13)+"-";
            String month2=myapp1.getDays().substring(13,15)+"-";
            String day2=myapp1.getDays().substring(15,17);
            String  b_day=year2+ month2+ day2;
            // getDays returns end minus start in whole days, and adding one counts both ends, so a
            // single-day range shows 1 and two consecutive days show 2.
            long days=getDays(b_day,a_day);
            String many_day=String.valueOf(days+1);
            // 2.1 创建对话框
            AlertDialog.Builder builder=new AlertDialog.Builder(activity_date.this);
            builder.setTitle("已选择日期：共"+many_day+"天");
            builder.setMessage(a_day+"至"+b_day);
            // 2.2 添加按钮等属性
            builder.setCancelable(false);
            // 2.3 按钮添加以及按钮点击后事件
            builder.setPositiveButton("去订车→", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show_date_px.clear();
                            show_date.clear();
                            date.clear();
                            //跳转到第二个界面
                            goto_car_list();
                        }
                    });
                }
            });
            builder.setNegativeButton("从新选择", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show_date_px.clear();
                            show_date.clear();
                            date.clear();
                            myapp1.setDays("");
                        }
                    });
                }
            });
            builder.show();
            return;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to calendar_control_2, and returning false leaves the key unconsumed.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            back_calendar_control();
        }
        return false;
    }
    //TODO 其他方法
    /**
     * 根据日期 找到对应日期的 星期
     */
    public static String getWeek(String sdate) {
        // 再转换为时间
        Date date = VeDate.strToDate(sdate);
        // The yyyy-MM-dd text is parsed through VeDate.strToDate, and pattern EEEE gives the full
        // weekday name in the device's default locale.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new SimpleDateFormat("EEEE").format(c.getTime());
    }
    /**
     * 根据日期 找到对应日期的 星期
     */
    public static String getWeekStr(String sdate) {
        // Maps the digit from VeDate.getWeek to a weekday name, 1 for Sunday through 7 for
        // Saturday; any other string is returned unchanged.
        String str = "";
        str = VeDate.getWeek(sdate);
        if ("1".equals(str)) {
            str = "星期日";
        } else if ("2".equals(str)) {
            str = "星期一";
        } else if ("3".equals(str)) {
            str = "星期二";
        } else if ("4".equals(str)) {
            str = "星期三";
        } else if ("5".equals(str)) {
            str = "星期四";
        } else if ("6".equals(str)) {
            str = "星期五";
        } else if ("7".equals(str)) {
            str = "星期六";
        }
        return str;
    }
    /**
     * date1 - date2 的天数
     */
    public static long getDays(String date1, String date2) {
        // A null or empty input yields 0 instead of an exception.
        if (date1 == null || date1.equals(""))
            return 0;
        if (date2 == null || date2.equals(""))
            return 0;
        // 转换为标准时间
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        // Parsed as UTC, where every day has 24 hours, so a daylight-saving change adds no short day.
        myFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        Date mydate = null;
        try {
            date = myFormatter.parse(date1);
            mydate = myFormatter.parse(date2);
        } catch (Exception e) {
        }
        // Whole days by integer division of the millisecond difference: two consecutive days in
        // UTC differ by 86,400,000 ms, giving 1, and a start after the end gives a negative count.
        long day = (date.getTime() - mydate.getTime()) / (24 * 60 * 60 * 1000);
        return day;
    }
    /**
     * 跳转到第二个界面
     */
    private void goto_car_list(){
        // Opens car_list with comefrom set to "all" and finishes this activity.
        Intent intent=new Intent();
        intent.setClass(activity_date.this, car_list.class);
        intent.putExtra("comefrom", "all");
        startActivity(intent);
        finish();
    }
}
