/*
 * Shows a booking summary for the car and driver picked on earlier screens, works out the day
 * count and prices, and submits the order. onCreate reads the server address, user, token and day
 * string from the myapp_2 application object and the "driver_msg" extra, then starts danwei_msg,
 * which loads the card balance, the organisation name and up to three contacts. The user picks a
 * contact through the contacts() dialog, which cylxr_adapter fills from the cylxr list, or types
 * one in. Confirming requires a name and a phone; post_xieyi then fetches HTML text, bulider_xieyi
 * shows it, and agreeing calls post_order, which sends the company value that danwei_msg stored.
 * Each request shows the shared progressDialog and dismisses it in onSuccess or onError, and a "T"
 * result code calls chaoshi.
 */
package com.example.baidumap.bn_gcfw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import cylxr_data.cylxr_data;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import loading.CustomProgressDialog;

import myapp.myapp_2;

import org.json.JSONArray;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import vedate.VeDate;

public class order_detail extends Activity {
/**
 * The view fields below are filled by ButterKnife.bind in onCreate and are null until then.
 */
@BindView(R.id.sure_orderbt)Button sureOrderbt;

    //常用联系人listview数据源
    List<cylxr_data> cylxr = new ArrayList<cylxr_data>();
    @BindView(R.id.ddxq_outchoosedriver)TextView ddxqOutchoosedriver;
    @BindView(R.id.ddxq_choosename)ImageView ddxqChoosename;
    @BindView(R.id.ddxq_phonenum)EditText ddxqPhonenum;
    @BindView(R.id.ddxq_lxrname)EditText ddxqLxrname;//联系人名称
    @BindView(R.id.ddxq_driverallmoney)TextView ddxqDriverallmoney;
    @BindView(R.id.ddxq_driverdanjia)TextView ddxqDriverdanjia;
    @BindView(R.id.ddxq_allcarjiage)TextView ddxqAllcarjiage;
    @BindView(R.id.ddxq_cardanjia)TextView ddxqCardanjia;
    @BindView(R.id.ddxq_alldaysxx)TextView ddxqAlldaysxx;
    @BindView(R.id.ddxq_alldays)TextView ddxqAlldays;
    @BindView(R.id.ddxq_carnum)TextView ddxqCarnum;
    @BindView(R.id.ddxq_carleixing)TextView ddxqCarleixing;
    @BindView(R.id.ddxq_suoxuancar)TextView ddxqSuoxuancar;
    @BindView(R.id.ddxq_hejimoney)TextView ddxqHejimoney;
    @BindView(R.id.ddxq_kaneimoney)TextView ddxqKaneimoney;
    @BindView(R.id.ddxq_back)ImageView ddxqBack;
    @BindView(R.id.ddxq_gochongzhi)TextView ddxqGochongzhi;

    /**
     * host + Handler + "<name>.ashx" forms the URL for every request in this activity.
     */
    String host;
    String user_name;
    String token;
    /**
     * A path segment from myapp_2, joined between host and the handler file name.
     */
    String Handler;
    String xieyi_contents;
    private CustomProgressDialog progressDialog = null;
    /**
     * driver holds "driver_msg" split on "-": index 0 is the shown name, index 1 is sent as
     * driver_numbers and index 2 is the daily fee parsed as an int. days is sent unchanged as
     * msgtime, and company stays null until danwei_msg succeeds.
     */
    String driver,days,company;
    //项目起始时间统一格式
    List<Integer> show_date_px = new ArrayList<>();
    List<String> show_date = new ArrayList<>();
    /**
     * Text for ddxqAlldaysxx: one line per day, or "start 至 end" for a range.
     */
    String show_date_xs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //        隐藏标题(必须在setContentView()之前)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
//自定义沉浸式。顶部任务栏颜色和背景颜色一致
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added
            // because setStatusBarColor only takes effect under those conditions; the layout flags
            // let the content draw behind the now transparent bars.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.order_detail);
        // Must run after setContentView, because it looks the bound ids up in the inflated layout.
        ButterKnife.bind(this);
        myapp_2 myapp1=(myapp_2)getApplication();
        host=myapp1.getHost();
        user_name=myapp1.getUser_name();
        token=myapp1.getToken();
        days=myapp1.getDays();
        Handler=myapp1.getHandler();
// getExtras() must hold "driver_msg" with at least three "-" parts, since indexes 0, 2 and later 1
// are read without checks.
driver=getIntent().getExtras().getString("driver_msg");
//取充值卡余额及常用联系人
        danwei_msg();
//计算起始时间及天数
      String days= myapp1.getDays();
        String times;
        // days is either comma-separated yyyyMMdd values with no "-", or two yyyyMMdd values
        // joined by "-" for a range. A single value with no comma takes this branch and counts as
        // one day.
        if (days.indexOf("-")==-1){
            String[]arry_day=days.split(",");
            for (int i=0;i<arry_day.length;i++){
                // An eight-digit value fits in an int; a non-numeric part throws
                // NumberFormatException here.
                show_date_px.add(Integer.parseInt(arry_day[i]));
            }
            Collections.sort(show_date_px);//把单天转成从小到大排序
            for (int i=0;i<show_date_px.size();i++){
                String year=Integer.toString(show_date_px.get(i)).substring(0,4);
                String month=Integer.toString(show_date_px.get(i)).substring(4,6);
                String day=Integer.toString(show_date_px.get(i)).substring(6,8);
                // Each entry ends with "\n", so the joined list prints one day per line with its
                // weekday from getWeek.
                show_date.add(year+"年"+month+"月"+day+"日"+" "+getWeek(year+"-"+month+"-"+day)+"\n");
            }
            // In this branch the day count is the number of listed days, so three values give
            // times "3".
            times=String.valueOf(show_date.size());
            // List.toString gives "[A\n, B\n]". Replacing "[" with a space and removing "]" and
            // "," leaves " A\n B\n", so every line after the first starts with the space that
            // followed a comma.
            show_date_xs=show_date.toString().replace("["," ");
            show_date_xs=show_date_xs.replace("]","");
            show_date_xs=show_date_xs.replace(",","");
        }else {
            String[]arryday1=days.split("-");
            // Reformatted to yyyy-MM-dd, the pattern getDays parses.
            String day1=arryday1[0].substring(0,4)+"-"+arryday1[0].substring(4,6)+"-"+arryday1[0].substring(6,8);
            String day2=arryday1[1].substring(0,4)+"-"+arryday1[1].substring(4,6)+"-"+arryday1[1].substring(6,8);
            // getDays(day2, day1) returns end minus start, and +1 counts both ends: ends four days
            // apart give 5.
            times=String.valueOf(getDays(day2,day1)+1);
            show_date_xs=day1+" 至 "+day2;
        }
//所选车辆所需数据
        ddxqSuoxuancar.setText("("+myapp1.getItem_data().get(0).getColor().trim()+")"+myapp1.getItem_data().get(0).getCar_brand().trim());
        ddxqCarleixing.setText(myapp1.getItem_data().get(0).getCar_class().trim());
        ddxqCarnum.setText(myapp1.getItem_data().get(0).getCar_num());
        //初始化时不显示联系人信息
        ddxqLxrname.setText("");
        ddxqPhonenum.setText("");
        ddxqOutchoosedriver.setText((driver.split("-"))[0].trim());
        ddxqAlldays.setText("（共"+times+"天）");
        ddxqAlldaysxx.setText(show_date_xs);
        // Lets a long day list scroll inside the TextView.
        ddxqAlldaysxx.setMovementMethod(ScrollingMovementMethod.getInstance());
        ddxqCardanjia.setText(myapp1.getItem_data().get(0).getFee_day()+"元");//单价
        // Car total = fee_day × times; fee_day must be an integer string. For example, 200 per day
        // over 3 days shows "600元".
        ddxqAllcarjiage.setText(Integer.toString(Integer.parseInt(myapp1.getItem_data().get(0).getFee_day())*Integer.parseInt(times))+"元");
        ddxqDriverdanjia.setText((driver.split("-"))[2]+"元");//单价
        ddxqDriverallmoney.setText(Integer.toString(Integer.parseInt((driver.split("-"))[2])*Integer.parseInt(times))+"元");//计算总价格乘以所选天数
        // Grand total = car total + driver total; with a car at 200 and a driver at 100 over 3
        // days that is 600 + 300 = 900.
        ddxqHejimoney.setText(Integer.toString(Integer.parseInt(myapp1.getItem_data().get(0).getFee_day())*Integer.parseInt(times)+Integer.parseInt((driver.split("-"))[2])*Integer.parseInt(times))+"元");//计算总价格乘以所选天数

    }
    //提示重新登录
    private void chaoshi() {
        // Not cancelable, so the dialog can only be left through its button, which opens
        // first_page and finishes this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示：");
        builder.setMessage("登录超时，点击确定返回到登录。");
        builder.setCancelable(false);
        builder.setPositiveButton("去订车→", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                new Thread(new Runnable() {
                    public void run() {
                        Intent intent = new Intent();
                        intent.setClass(order_detail.this.getApplication(), first_page.class);
                        startActivity(intent);
                        order_detail.this.finish();
                    }
                }).start();
            }
        });
        builder.show();
    }
    @Override
    //监听返回键按下
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to back_choose_driver, which opens car_xiangqing and finishes
        // this screen.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            back_choose_driver();
        }
        return false;
    }

    //点击此处返回安全员列表界面
    private void back_choose_driver(){
        // Shared by the back key and ddxq_back; finishing drops this screen's computed summary.
        Intent intent=new Intent();
        intent.setClass(getApplication(),car_xiangqing.class);
        startActivity(intent);
        finish();
    }
    //取两个日期相隔的天数
    public static long getDays(String date1, String date2) {
        // Null or empty input on either side returns 0 without parsing.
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
        // The result is date1 minus date2 in whole days, so argument order matters; two dates four
        // days apart give 345,600,000 ms / 86,400,000 = 4, or -4 when reversed.
        long day = (date.getTime() - mydate.getTime()) / (24 * 60 * 60 * 1000);
        return day;
    }
    //根据传入的日期返回星期几
    public static String getWeek(String sdate) {
        //再转换为时间
        Date date = VeDate.strToDate(sdate);
        // "EEEE" formats the full weekday name in the device's default locale.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new SimpleDateFormat("EEEE").format(c.getTime());
    }

    //取单位的充值卡余额
    private void danwei_msg() {
        // Dismissed in onSuccess or onError below.
        startProgressDialog();
        String url = host + Handler + "Virtual_card.ashx";
        RequestParams params = new RequestParams(url);
        // Asks the Virtual_card handler for one record, keyed by name and user_name, which both
        // carry the logged-in user name.
        params.addBodyParameter("functionName", "GetOne");
        params.addBodyParameter("name",user_name);
        params.addBodyParameter("user_name",user_name);
        params.addBodyParameter("token",token);
        params.addBodyParameter("returnAll",  "true");
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                //onSuccess方法是获取服务器返回值

                try {
                    // Every reply is a result object with a code and a data string. "S" is
                    // handled, "F" and "D" show the same failure toast, "T" calls chaoshi, and any
                    // other code does nothing.
                    result result1= JSONObject.parseObject(result, result.class);
                    String results=result1.getResult();
                    switch (results){
                        case"S":
                            String datas=result1.getData();
                            // data is a JSON object whose "Virtual_card" value is itself a JSON
                            // array in string form; only its first row is used.
                            org.json.JSONObject dt=new org.json.JSONObject(datas);
                            String table_date=dt.getString("Virtual_card");
                            JSONArray b_json=new JSONArray(table_date);
                            org.json.JSONObject d_t=b_json.getJSONObject(0);
                            ddxqKaneimoney.setText(d_t.getString("balance")+"元");//充值卡余额
                            // Kept for post_order, which sends it as user_numbers.
                            company=d_t.getString("name");//设置暂时接收机构名Num
                            // Cleared first, so a repeated call does not duplicate contacts.
                            cylxr.clear();
                            // A slot is added only when its people name is non-blank; its tel
                            // value is added even when blank. The list therefore holds zero to
                            // three entries.
                            if (!d_t.getString("people1").trim().equals("")){
                                cylxr.add(new cylxr_data(d_t.getString("people1").trim(),d_t.getString("tel_1").trim()));
                            }
                            if (!d_t.getString("people2").trim().equals("")){
                                cylxr.add(new cylxr_data(d_t.getString("people2").trim(),d_t.getString("tel_2").trim()));
                            }
                            if (!d_t.getString("people3").trim().equals("")){
                                cylxr.add(new cylxr_data(d_t.getString("people3").trim(),d_t.getString("tel_3").trim()));
                            }
                            break;
                        case "F":
                            Toast.makeText(order_detail.this.getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case"D":
                            Toast.makeText(order_detail.this.getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "T":
                            chaoshi();
                            break;
                    }

                } catch (JSONException e) {
                    // A fastjson parse failure shows a toast, while an org.json failure below is
                    // only logged.
                    e.printStackTrace();
                    Toast.makeText(order_detail.this.getApplication(),"json字符串解析失败。", Toast.LENGTH_SHORT).show();
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean b) {
                Log.i("tag", "错误" + b + "++++" + ex);
                Toast.makeText(order_detail.this.getApplication(),"请求失败。", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }//点击开启请求进度框
    private void startProgressDialog() {
        // Created lazily and set back to null in stopProgressDialog, so each request after a stop
        // builds a new dialog; all three requests share this field.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        progressDialog.show();
    }
    private void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    //点击常用联系人
    private void contacts(){
        //得到并绑定dialog的布局（用作全局弹窗）
        LayoutInflater inflater = getLayoutInflater();
        // The row list and the click handler are attached after show(), so the dialog appears
        // first and then fills from cylxr.
        final View layout = inflater.inflate(R.layout.cylxr, (ViewGroup) findViewById(R.id.cylxr_listview));
        //设置弹窗的显示内容
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("常用联系人").setView(
                layout).setPositiveButton("",null).setNegativeButton("", null).show();
        // This local ListView shadows the cylxr field; the adapter still reads the field.
        ListView cylxr=(ListView) layout.findViewById(R.id.listView);
        cylxr.setAdapter(cylxr_adapter);
        cylxr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The picked name and phone are read from the tapped row's views, which hold the
                // trimmed values that getView set, and are copied into the two edit fields before
                // the dialog closes.
                TextView lxr_name=(TextView)view.findViewById(R.id.cylxr_name);
                TextView lxr_phone=(TextView)view.findViewById(R.id.cylxr_phone);
                ddxqLxrname.setText(lxr_name.getText().toString());
                ddxqPhonenum.setText(lxr_phone.getText().toString());
                dialog.dismiss();
            }
        });
    }
/**
 * Presents cylxr to the contacts() list, with the row position as the item id.
 */
private BaseAdapter cylxr_adapter = new BaseAdapter() {
    @Override
    public int getCount() {
        return cylxr.size();
    }

    @Override
    public cylxr_data getItem(int i) {
        return cylxr.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new cylxr_listview row and fills it with the trimmed name and
        // phone.
        View mView = LayoutInflater.from(getApplication()).inflate(R.layout.cylxr_listview, null);
        cylxr_data data = getItem(i);
        TextView cylxr_name = mView.findViewById(R.id.cylxr_name);
        TextView cylxr_phone = mView.findViewById(R.id.cylxr_phone);
        cylxr_name.setText(data.getLxr_name().trim());
        cylxr_phone.setText(data.getLxr_phone().trim());
        return mView;
    }
};

    /**
     * Each handled view first plays alpha_anim on itself and then takes its action.
     */
    @OnClick({R.id.sure_orderbt, R.id.ddxq_gochongzhi, R.id.ddxq_back, R.id.ddxq_choosename})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ddxq_back:
                ddxqBack.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.alpha_anim));
                back_choose_driver();
                break;
            case R.id.ddxq_gochongzhi:
                ddxqGochongzhi.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.alpha_anim));
                goto_chongzhi();
                break;
            case R.id.sure_orderbt:
                sureOrderbt.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.alpha_anim));
                // Both fields must be non-empty; whitespace-only text passes this test. Only then
                // does the chain post_xieyi → bulider_xieyi → post_order start.
                if (!ddxqLxrname.getText().toString().equals("")&&!ddxqPhonenum.getText().toString().equals("")){
                 post_xieyi();
                }else{
                    Toast.makeText(getApplication(),"请输入联系人姓名和电话号码！",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ddxq_choosename:
                ddxqChoosename.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.alpha_anim));
                contacts();
                break;
        }
    }

    private void goto_chongzhi(){
        Intent intent=new Intent();
        // Opens chongzhi and finishes this activity.
        intent.setClass(this,chongzhi.class);
        startActivity(intent);
        finish();
    }

    //建立协议对话框
    private void bulider_xieyi(){
        LayoutInflater inflater = getLayoutInflater();
        // Inflates R.layout.xieyi and pulls out its WebView to show the xieyi_contents text
        // fetched by post_xieyi.
        final View layout = inflater.inflate(R.layout.xieyi, (WebView) findViewById(R.id.xieyi));
        WebView xieyi=(WebView)layout.findViewById(R.id.xieyi);
        //构造html数据
         String html="<html><body>" +xieyi_contents+ "</body></html>";
        //加载网页
        xieyi.loadDataWithBaseURL(null,html , "text/html", "utf-8",null);
        //启用支持javascript
        xieyi.getSettings().setJavaScriptEnabled(true);
        // A WebChromeClient lets the page's JavaScript dialogs and progress be handled.
        xieyi.setWebChromeClient(new WebChromeClient());
        // Only the positive button submits the order; the negative button just closes the dialog
        // and nothing is sent.
        new AlertDialog.Builder(this).setTitle("请确认协议：").setView(
                layout).setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                post_order();
            }
        }).setNegativeButton("取消",null).show();
    }

    //取协议内容
    private void post_xieyi() {
        startProgressDialog();
        String url = host + Handler + "Parameter.ashx";
        RequestParams params = new RequestParams(url);
                params.addBodyParameter("functionName", "GetOne");
                // Requests the Parameter row with id "6" and asks for its contents field back.
                params.addBodyParameter("id", "6");
                params.addBodyParameter("user_name", user_name);
                params.addBodyParameter("token", token);
                params.addBodyParameter("contents", "returnThis");
                x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        stopProgressDialog();
                        //onSuccess方法是获取服务器返回值

                        try {
                            result result1= JSONObject.parseObject(result, result.class);
                            String results=result1.getResult();
                            switch (results){
                                case "S":
                                    String data=result1.getData();
                                    org.json.JSONObject dt=new org.json.JSONObject(data);
                                    String table_date=dt.getString("Parameter");
                                    JSONArray b_json=new JSONArray(table_date);
                                    org.json.JSONObject d_t=b_json.getJSONObject(0);
                                    // Stored in a field because bulider_xieyi reads it when
                                    // building the dialog, which happens only after this reply.
                                    xieyi_contents=d_t.getString("contents");
                                    //显示弹窗
                                    bulider_xieyi();
                                    break;
                                case "F":
                                    Toast.makeText(order_detail.this.getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                                    break;
                                case"D":
                                    Toast.makeText(order_detail.this.getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                                    break;
                                case "T":
                                    chaoshi();
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(order_detail.this.getApplication(),"json字符串解析失败。", Toast.LENGTH_SHORT).show();
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean b) {
                        Log.i("tag", "错误" + b + "++++" + ex);
                        Toast.makeText(order_detail.this.getApplication(),"请求失败。", Toast.LENGTH_SHORT).show();
                        stopProgressDialog();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }

    //提交订单
    private void post_order() {
        startProgressDialog();
        String url = host + Handler + "Complex.ashx";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("functionName", "UserAddOrder");
        // company is set only by a successful danwei_msg reply; before that it is null.
        params.addBodyParameter("user_numbers",company);//接收机构
        params.addBodyParameter("msgtime",days);//项目时间
        // Reads the plate from the view that onCreate filled from getItem_data().get(0).
        params.addBodyParameter("car_numbers", ddxqCarnum.getText().toString());//车辆牌照
        // Index 1 of driver_msg is the driver number, trimmed.
        params.addBodyParameter("driver_numbers", driver.split("-")[1].trim());//安全员编号
        // Name and phone joined as "name|phone".
        params.addBodyParameter("btinfo",ddxqLxrname.getText().toString()+"|"+ddxqPhonenum.getText().toString());//第一用车人信息
        params.addBodyParameter("user_name", user_name);
        params.addBodyParameter("token", token);
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                //onSuccess方法是获取服务器返回值

                try {
                    result result1= JSONObject.parseObject(result, result.class);
                    String results=result1.getResult();
                    switch (results){
                        case"S":
                            goto_dangqiangorder();
                            break;
                        case"F":
                            Toast.makeText(order_detail.this.getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case"D":
                            Toast.makeText(order_detail.this.getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "T":
                            chaoshi();
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(order_detail.this.getApplication(),"json字符串解析失败。", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean b) {
                Log.i("tag", "错误" + b + "++++" + ex);
                Toast.makeText(order_detail.this.getApplication(),"请求失败。", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    private void goto_dangqiangorder() {
        Intent intent=new Intent();
        // Opens dangqiangorder and finishes this activity, so going back does not return to the
        // submitted summary.
        intent.setClass(this,dangqiangorder.class);
        startActivity(intent);
        finish();
    }
}
