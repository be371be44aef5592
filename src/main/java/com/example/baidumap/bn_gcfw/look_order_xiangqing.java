/*
 * Shows the details of one order passed in through the launching Intent's extras, and lets the
 * user call the assigned driver or a dispatcher. onCreate reads session values from the
 * application object and fills the bound TextViews from the extras. It also formats the travel
 * dates and, unless no driver is needed, posts a driver lookup whose reply fills driver and
 * driver_phone for lianxi_driver to use. The delete button clears diaoduyuan and posts a second
 * request; only an "S" reply fills that list and opens delete_order's dialog, which shows it
 * through diaoduyuan_adapter. Both requests share the progress dialog helpers and go to chaoshi on
 * a "T" result.
 */
package com.example.baidumap.bn_gcfw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import loading.CustomProgressDialog;

import myapp.myapp_2;

import org.json.JSONArray;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import vedate.VeDate;

public class look_order_xiangqing extends Activity {
    /**
     * host, user_name, token and Handler are read from the application object in onCreate; each
     * request URL is host + Handler + an endpoint file name, and user_name and token go in each
     * request body.
     */
    String host;
    String user_name;
    String token;
    /**
     * driver and driver_phone start empty and are set only by an "S" reply to the driver lookup;
     * lianxi_driver treats an empty driver_phone as "no driver", so a skipped, failed or empty
     * lookup all lead to the same notice dialog.
     */
    String driver = "";
    String driver_phone = "";
    String driver_bianhao;
    /**
     * Display lines for the comma-separated date form, one per day, each ending in a newline.
     */
    List<String> many_days = new ArrayList<>();
    /**
     * The comma-separated days parsed as yyyyMMdd integers; with every value in the same
     * eight-digit layout, numeric order is also calendar order.
     */
    private List<Integer> show_date_px = new ArrayList<>();
    /**
     * Name and phone pairs shown by diaoduyuan_adapter; cleared before each fetch so repeated taps
     * on delete refill the list instead of stacking rows.
     */
    List<cylxr_data> diaoduyuan = new ArrayList<>();
    /**
     * Null whenever no loading dialog is showing; stopProgressDialog resets it, so each
     * startProgressDialog after a stop builds a new one.
     */
    private CustomProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView adds content, which is why this
        // comes first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and up, lets the layout draw under transparent status and navigation bars.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            // Transparent status bar and navigation bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);


            // Bottom navigation bar color change
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.look_order_xiangqing);
        // Binding runs after setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);

        myapp_2 myapp1=(myapp_2) getApplication();
        host=myapp1.getHost();
        user_name=myapp1.getUser_name();
        token=myapp1.getToken();
        Handler=myapp1.getHandler();

        // Every extra read below is used directly, with trim() or equals() called on the returned
        // string.
        driver_bianhao=getIntent().getExtras().getString("driver_bianhao");
        weichuliOrderOrdertime.setText(this.getIntent().getExtras().getString("xiadan_time").trim());
        weichuliOrderCarnum.setText(this.getIntent().getExtras().getString("dangqiancarnum").trim());
        weichuliOrderPeople.setText(this.getIntent().getExtras().getString("dingcherenyuan").trim());
        weichuliOrderPhone.setText(this.getIntent().getExtras().getString("dianhua").trim());


        // "S" and "B" share one label, and any code other than "N", "S" or "B" falls through to
        // the final label.
        if(this.getIntent().getExtras().getString("order_zhuangtai").equals("N")){

            weichuliOrderZhuangtai.setText("正在确认中");
        }else if(this.getIntent().getExtras().getString("order_zhuangtai").equals("S")){
            weichuliOrderZhuangtai.setText("已确认");
        }else if(this.getIntent().getExtras().getString("order_zhuangtai").equals("B")){
            weichuliOrderZhuangtai.setText("已确认");
        }else{
            weichuliOrderZhuangtai.setText("已完成");
        }

        /************************************司机编号************************************************/
        lookOrderXiangqingSijibianhao.setText(this.getIntent().getExtras().getString("driver_bianhao").trim());
        /************************************司机编号************************************************/


        /************************************预付金额************************************************/
        lookOrderXiangqingYufujine.setText(this.getIntent().getExtras().getString("yufujine").trim()+"元");
        /************************************预付金额************************************************/


        String chuxingriqi=this.getIntent().getExtras().getString("chuxingriqi").trim();


        // No "-" means a list of single days such as "yyyyMMdd,yyyyMMdd"; a "-" means a range
        // "yyyyMMdd-yyyyMMdd". Each day needs at least eight digits for the substring calls below.
        if(chuxingriqi.indexOf("-")==-1){//一次性


            /*************************************很多日期*************************************************/
                String[] arr_chuxingriqi = chuxingriqi.split(",");
                for (int i = 0; i < arr_chuxingriqi.length; i++) {
                    // parseInt needs each piece to be a plain integer; only the whole extra was
                    // trimmed, not each piece between commas.
                    show_date_px.add(Integer.parseInt(arr_chuxingriqi[i]));
                }
                Collections.sort(show_date_px);
                for (int i = 0; i < show_date_px.size(); i++) {
                    //添加
                    String year = (Integer.toString(show_date_px.get(i))).substring(0, 4);//截取从第0位到第3位
                    String month = (Integer.toString(show_date_px.get(i))).substring(4, 6);//截取从第4位到第5位
                    String day = (Integer.toString(show_date_px.get(i))).substring(6, 8);//截取从第6位到第7位


                    many_days.add(year + "年" + month + "月" + day + "日" + " " + getWeek(year + "-" + month + "-" + day) + "\n");

                }
                // List.toString gives "[a\n, b\n]"; replacing "[" with a space and removing "]"
                // and the commas leaves " a\n b\n", one day per line.
                String show_date_xs=many_days.toString().replace("[", " ");show_date_xs=show_date_xs.replace("]", "").replace(",","");
                lookOrderXiangqingChuxingriqi.setText(show_date_xs);
                // Scrolling lets a long list of days fit in the TextView.
                lookOrderXiangqingChuxingriqi.setMovementMethod(ScrollingMovementMethod.getInstance());//设置TextView可滚动

            /*************************************很多日期*************************************************/
        }else{//一段时间




            // Index 0 of the split is the start day and index 1 the end day; both are cut into
            // year, month and day the same way as the list form.
            String f_year = (chuxingriqi.split("-")[0]).substring(0, 4);//截取从第0位到第3位
            String f_month = (chuxingriqi.split("-")[0]).substring(4, 6);//截取从第4位到第5位
            String f_day = (chuxingriqi.split("-")[0]).substring(6, 8);//截取从第6位到第7位
            String t_year = (chuxingriqi.split("-")[1]).substring(0, 4);//截取从第0位到第3位
            String t_month =(chuxingriqi.split("-")[1]).substring(4, 6);//截取从第4位到第5位
            String t_day = (chuxingriqi.split("-")[1]).substring(6, 8);//截取从第6位到第7位
            lookOrderXiangqingChuxingriqi.setText(f_year + "年" + f_month + "月" + f_day + "日" + " 至 "+t_year + "年" + t_month + "月" + t_day + "日");
        }




        // The lookup is skipped only when the driver number extra equals this exact text, which
        // leaves driver_phone empty for lianxi_driver.
        if(!(driver_bianhao.trim().equals("无需驾驶员"))){
            post_driver_msg();
        }




    }

    /**
     * Shown on a "T" result from either request; the dialog can't be cancelled, so its one button
     * is the way out, opening first_page and finishing this screen.
     */
    private void chaoshi() {

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("提示：");
        builder.setMessage("登录超时，点击确定返回到登录。");
        builder.setCancelable(false);
        builder.setPositiveButton("去订车→", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                new Thread(new Runnable() {
                    public void run() {

                        //去下一个界面



                        Intent intent = new Intent(); //从旧的界面跳转到新的界面
                        intent.setClass(getApplication(), first_page.class);
                        startActivity(intent);
                        finish();

                    }
                }).start();

            }


        });

        builder.show();



    }


    /**
     * The back key goes to dangqiangorder through back_dangqianorder; the method returns false for
     * every key and never calls super.
     */
    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            back_dangqianorder();

        }



        return false;

    }

    /**
     * Clicks on these three ids reach this method through the listeners set in
     * look_order_xiangqing_ViewBinding.
     */
    @OnClick({R.id.weichuli_orderxiangqing_back, R.id.weichuli_order_delete, R.id.look_order_xiangqing_lianxisiji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weichuli_orderxiangqing_back://返回
                back_dangqianorder();
                break;
            case R.id.weichuli_order_delete://删除订单
                // Clearing first keeps a repeated tap from appending a second copy of the rows;
                // the dialog opens only when diaoduyuan gets an "S" reply.
                diaoduyuan.clear();
                diaoduyuan();
                break;
            case R.id.look_order_xiangqing_lianxisiji://联系司机
                lianxi_driver();
                break;
        }
    }

    /**
     * Opens dangqiangorder explicitly and finishes this screen; used by both the back key and the
     * back image.
     */
    private void back_dangqianorder(){

        Intent intent = new Intent();
        intent.setClass(this, dangqiangorder.class);
        startActivity(intent);
        finish();
    }

    /**
     * Called only from the "S" branch of diaoduyuan, after the list is filled, so the adapter has
     * its rows when the dialog shows.
     */
    private void delete_order(){

        LayoutInflater inflatercylxr = getLayoutInflater();
        final View layoutcylxr = inflatercylxr.inflate(R.layout.cylxr, (ViewGroup) findViewById(R.id.cylxr_listview));


        // Both buttons have empty labels and null listeners, so the dialog is left by tapping a
        // row or by cancelling it.
        final AlertDialog dialog = new AlertDialog.Builder(look_order_xiangqing.this).setTitle("删除订单请联系调度员").setView(layoutcylxr).setPositiveButton("", null).setNegativeButton("", null).show();

        //调度员电话
        ListView cylxr = (ListView) layoutcylxr.findViewById(R.id.listView);
        // The adapter reads diaoduyuan when the list draws, so it shows whatever the last fetch
        // added.
        cylxr.setAdapter(diaoduyuan_adapter);

        cylxr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The number is read back from the tapped row's TextView, so it is the trimmed
                // text the adapter set.
                TextView lxr_phone = (TextView) view.findViewById(R.id.cylxr_phone);


                //直接拨打电话
                Intent intent = new Intent();
                // ACTION_CALL places the call at once instead of opening the dialer, and needs the
                // CALL_PHONE permission.
                intent.setAction(Intent.ACTION_CALL);

                intent.setData(Uri.parse("tel:" + lxr_phone.getText().toString().trim()));

                startActivity(intent);

                // Dismissed after starting the call so the dialog isn't still open on return.
                dialog.dismiss();

            }
        });


    }


    @BindView(R.id.weichuli_orderxiangqing_back)
    ImageView weichuliOrderxiangqingBack;
    @BindView(R.id.weichuli_order_ordertime)
    TextView weichuliOrderOrdertime;
    @BindView(R.id.weichuli_order_carnum)
    TextView weichuliOrderCarnum;
    @BindView(R.id.weichuli_order_people)
    TextView weichuliOrderPeople;
    @BindView(R.id.weichuli_order_phone)
    TextView weichuliOrderPhone;
    @BindView(R.id.look_order_xiangqing_yufujine)
    TextView lookOrderXiangqingYufujine;
    @BindView(R.id.look_order_xiangqing_sijibianhao)
    TextView lookOrderXiangqingSijibianhao;
    @BindView(R.id.weichuli_order_zhuangtai)
    TextView weichuliOrderZhuangtai;
    @BindView(R.id.weichuli_order_delete)
    TextView weichuliOrderDelete;
    @BindView(R.id.look_order_xiangqing_chuxingriqi)
    TextView lookOrderXiangqingChuxingriqi;
    @BindView(R.id.look_order_xiangqing_lianxisiji)
    TextView lookOrderXiangqingLianxisiji;
    /**
     * Path segment placed between host and the endpoint file name in each request URL; set from
     * the application object in onCreate.
     */
    String Handler;
    /**
     * Adapter over diaoduyuan for the dispatcher list in delete_order; item ids are just
     * positions.
     */
    private BaseAdapter diaoduyuan_adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return diaoduyuan.size();
        }

        @Override
        public cylxr_data getItem(int position) {
            return diaoduyuan.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A fresh row is inflated on every call; convertView is not reused.
            LinearLayout mylayout = (LinearLayout) LayoutInflater.from(getApplication())
                    .inflate(R.layout.cylxr_listview, null);

            cylxr_data data = getItem(position);


            TextView cylxr_name = (TextView) mylayout.findViewById(R.id.cylxr_name);
            TextView cylxr_phone = (TextView) mylayout.findViewById(R.id.cylxr_phone);

            // Name and phone are trimmed here, and the phone text set here is what the row click
            // in delete_order dials.
            cylxr_name.setText(data.getLxr_name().trim());
            cylxr_phone.setText(data.getLxr_phone().trim());

            return mylayout;
        }


    };

    /**
     * Uses only the values left by post_driver_msg; an empty phone shows a notice whose button
     * does nothing beyond closing it.
     */
    private void lianxi_driver() {
        if (driver_phone.equals("")) {

            AlertDialog.Builder builder=new AlertDialog.Builder(look_order_xiangqing.this);
            builder.setTitle("提示：");
            builder.setMessage("您选择的是无需驾驶员！");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The thread started here has an empty body.
                    new Thread(new Runnable() {
                        public void run() {


                        }
                    }).start();

                }


            });

            builder.show();

        } else {

            AlertDialog.Builder builder=new AlertDialog.Builder(look_order_xiangqing.this);
            // Title and message show the driver name and number last stored by post_driver_msg.
            builder.setTitle("司机："+driver);
            builder.setMessage("电话号码："+driver_phone);
            builder.setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    new Thread(new Runnable() {
                        public void run() {


                            //直接拨打电话
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);

                            // The stored number is trimmed before it becomes the tel: URI.
                            intent.setData(Uri.parse("tel:" + driver_phone.trim()));

                            startActivity(intent);

                        }
                    }).start();

                }


            });

            builder.show();

        }
    }


    /**
     * Posts to the Parameter endpoint asking for the record with id "3" and its contents field; on
     * "S" each array element becomes a diaoduyuan row and the delete dialog opens.
     */
    private void diaoduyuan(){
        startProgressDialog();//开启加载框
        String url = host + Handler + "Parameter.ashx";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("functionName","GetOne");
        params.addBodyParameter("id","3");
        params.addBodyParameter("user_name",user_name);
        params.addBodyParameter("token",token);
        params.addBodyParameter("contents","returnThis");

        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                // The loading dialog is closed before parsing, so a parse error below still leaves
                // it dismissed.
                stopProgressDialog();

                try {
                    // The reply is read into result, which carries a status code and a data
                    // string; a fastjson parse error is caught below and shown as a toast.
                    result result1= JSONObject.parseObject(result,result.class);
                    String results=result1.getResult();
                    switch (results) {
                        case "S"://成功
                            String data = result1.getData();
                            // data is a JSON object whose "Parameter" value is itself a JSON array
                            // string, hence the second parse.
                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                            String table_date = jsonObject.getString("Parameter");
                            JSONArray jsonArray = new JSONArray(table_date);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject object = jsonArray.getJSONObject(i);

                                // Rows are labelled by position starting at 1, so three elements
                                // give 调度员1, 调度员2 and 调度员3.
                                diaoduyuan.add(new cylxr_data("调度员" + Integer.toString(i + 1), object.getString("contents")));

                            }

                            delete_order();

                            break;
                        // "F" and "D" show the same toast and open no dialog; a code outside the
                        // four cases does nothing.
                        case "F"://失败
                            Toast.makeText(getApplication(), "调度员电话获取失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "D"://数据库字段或表出错
                            Toast.makeText(getApplication(), "调度员电话获取失败。", Toast.LENGTH_SHORT).show();

                            break;
                        case "T"://token超时
                            chaoshi();
                            break;
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    Toast.makeText(getApplication(), "json字符串解析失败。", Toast.LENGTH_SHORT).show();
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.i("tag", "错误"+b+"++++"+throwable);
                Toast.makeText(getApplication(), "请求失败。", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }




    /**
     * Posts the driver number to the Driver endpoint asking for name and telnumber; on "S" it
     * stores them in driver and driver_phone for lianxi_driver.
     */
    private void post_driver_msg(){

        startProgressDialog();//开启加载框
        String url = host + Handler + "Driver.ashx";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("functionName","GetAll");
        params.addBodyParameter("number",driver_bianhao);
        params.addBodyParameter("user_name",user_name);
        params.addBodyParameter("token",token);
        params.addBodyParameter("name","returnThis");
        params.addBodyParameter("telnumber","returnThis");

        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                try {
                    result result1= JSONObject.parseObject(result,result.class);
                    String results=result1.getResult();
                    switch (results) {
                        case "S"://成功
                            String data = result1.getData();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                            String table_date = jsonObject.getString("Driver");
                            JSONArray jsonArray = new JSONArray(table_date);
                            // Each element overwrites driver and driver_phone, so with several
                            // rows the last one wins and with none both keep their previous
                            // values.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject object = jsonArray.getJSONObject(i);
                                driver=object.getString("name");
                                driver_phone=object.getString("telnumber");

                            }
                            break;
                        // "F" and "D" show the same toast, while "T" goes to chaoshi.
                        case "F"://失败
                            Toast.makeText(getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "D"://数据库字段或表出错
                            Toast.makeText(getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();

                            break;
                        case "T"://token超时
                            chaoshi();
                            break;
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    Toast.makeText(getApplication(), "json字符串解析失败。", Toast.LENGTH_SHORT).show();
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.i("tag", "错误"+b+"++++"+throwable);
                Toast.makeText(getApplication(), "请求失败。", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }



    /**
     * Shows the existing dialog if the field still holds one; otherwise builds a new one that a
     * tap outside can't close.
     */
    private void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        progressDialog.show();
    }

    /**
     * Nulling the field after dismissing means the next start builds a new dialog, and a second
     * stop in a row does nothing.
     */
    private void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }




    /**
     * Parses a "yyyy-MM-dd" string through VeDate.strToDate and formats the full weekday name with
     * "EEEE" in the device's default locale.
     */
    public static String getWeek(String sdate) {
        // 再转换为时间
        Date date = VeDate.strToDate(sdate);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new SimpleDateFormat("EEEE").format(c.getTime());
    }

    /**
     * 根据日期 找到对应日期的 星期
     */
    public static String getWeekStr(String sdate) {
        // Maps VeDate.getWeek's "1" through "7" onto the Sunday through Saturday labels; any other
        // value is returned as VeDate gave it.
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


}
