/*
 * Shows the cars available for booking and lets the user narrow them by exact plate, brand or
 * category before opening one car's details. When started with "comefrom" set to "all", or to a
 * chooser whose value is the sentinel, car_msg POSTs to the server and parses the rows into two
 * parallel lists: car_list_datas for the list rows and car_list_alldatas for details. Both lists
 * are stored on the application object. When a brand or category is given, pinpai_updata or
 * fenlei_updata filter those stored lists without a new request. Two adapters render the same row
 * layout: one over the full list and one over the filtered list in car_list_datas_update. Tapping
 * a row copies the matching detail records to the application object and opens car_xiangqing; the
 * navigation buttons start another screen and finish this one.
 */
package com.example.baidumap.bn_gcfw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import car_list_data.car_list_alldata;
import car_list_data.car_list_data;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import loading.CustomProgressDialog;

import myapp.myapp_2;

import org.json.JSONArray;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class car_list extends Activity {

    /**
     * ButterKnife.bind in onCreate fills these fields and wires onClick, so none of them may be
     * used before that call.
     */
    @BindView(R.id.car_list_back)
    ImageView carListBack;
    @BindView(R.id.car_list_ppxc)
    RelativeLayout carListPpxc;
    @BindView(R.id.car_list_flxc)
    RelativeLayout carListFlxc;
    @BindView(R.id.car_list_qbcl)
    RelativeLayout carListQbcl;
    @BindView(R.id.car_list_listview)
    ListView carListListview;
    @BindView(R.id.car_list_searchView)
    SearchView carListSearchView;

    /**
     * Created only when first needed in startProgressDialog and set back to null in
     * stopProgressDialog, so each request gets a new dialog.
     */
    private CustomProgressDialog progressDialog = null;

    String comfrom;             //接收从主页面过来的点击按钮时携带的信息
    String host;                //接收服务器主机号
    String user_name;           //接收用户名
    String token;               //接收用户口令
    /**
     * Sent unchanged as the booktime parameter of the car request.
     */
    String days;
    /**
     * Path segment placed between host and the image file name when the adapters build image URLs.
     */
    String Car_Img;
    /**
     * Path segment placed between host and "Complex.ashx" when car_msg builds the request URL.
     */
    String Handler;

    /**
     * Rows behind the main adapter. car_msg appends to it, pinpai_updata and fenlei_updata point
     * it at the application's stored list, and plate search matches against it.
     */
    List<car_list_data> car_list_datas = new ArrayList<car_list_data>();
    /**
     * Filtered rows shown through adapter_update; each filter clears it before adding matches.
     */
    List<car_list_data> car_list_datas_update = new ArrayList<car_list_data>();
    /**
     * Detail records built in step with car_list_datas; the item click finds entries here by
     * plate.
     */
    List<car_list_alldata> car_list_alldatas = new ArrayList<car_list_alldata>();

    String pinpai_msg;   //接收传来的品牌信息
    String fenlei_msg;   //接收传来的分类信息

    @BindView(R.id.car_list_title)
    TextView carListTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);  //设置软键盘状态
        // requestFeature must run before setContentView below, otherwise Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From API 21 on, the layout flags let content draw under the status and navigation bars,
        // and both bars are made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //设置状态栏全透明
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.car_list);
        // Must come after setContentView because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Final so the item-click listener below can use it.
        final myapp_2 myapp = (myapp_2) getApplication();
        host = myapp.getHost(); //接收服务器主机号
        user_name = myapp.getUser_name();  //接收用户名
        token = myapp.getToken();   //接收用户令牌
        days = myapp.getDays();
        Car_Img = myapp.getCar_Img();
        Handler = myapp.getHandler();

        Intent intent = getIntent();
        comfrom = intent.getStringExtra("comefrom");  //判断是从哪个按钮过来的
        // The caller must supply the comefrom extra, because a switch on a null String throws
        // NullPointerException. Any other value falls to default and leaves the list empty.
        switch (comfrom){
            case "fenlei":
                fenlei_msg = intent.getStringExtra("fenlei");   //接收传来的分类信息
                // The sentinel means no category was picked, so the full list is fetched from the
                // server. Otherwise the stored lists are filtered. The chosen extra must be
                // present, or equals throws.
                if (fenlei_msg.equals("没有选择")) {
                    car_msg();
                }else {
                    fenlei_updata();
                }
                break;                                                                    //按分类搜索
            case "pinpai":
                pinpai_msg = intent.getStringExtra("pinpai");   //接收传来的品牌信息
                if (pinpai_msg.equals("没有选择")){
                    car_msg();
                }else {
                    pinpai_updata();
                }
                break;                                                                    //按品牌搜索
            case "all":
                car_msg();
                break;
            default:break;
        }

        carListSearchView.setQueryHint("请输入完整车牌号");  //设置搜索框提示语
        carListSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {    //搜索框搜索事件监听
            @Override
            public boolean onQueryTextSubmit(String s) {        //点击确认按钮返回搜索框输入的关键词
                update_listview(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
        carListSearchView.setOnSearchClickListener(new View.OnClickListener() {    //搜索框展开时事件
            @Override
            public void onClick(View v) {
                // The title is hidden while the search field is open and shown again in onClose
                // below. Returning false there keeps SearchView's default clear-and-collapse.
                carListTitle.setVisibility(View.GONE);
            }
        });
        carListSearchView.setOnCloseListener(new SearchView.OnCloseListener() {    //搜索框收缩时事件
            @Override
            public boolean onClose() {
                carListTitle.setVisibility(View.VISIBLE);
                return false;
            }
        });

        carListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {   //listview点击监听事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The record is looked up by the plate text shown in the tapped row rather than by
                // position, so it works under either adapter.
                TextView carnum = (TextView)view.findViewById(R.id.car_list_carnum);   //获取点击item的车牌号
                // Each detail record whose plate equals the shown text is copied in. If two
                // records share a plate, item_data holds both.
                List<car_list_alldata> item_data = new ArrayList<car_list_alldata>();  //新建车辆详情类
                item_data.clear();                                                  //清空
                for (int x=0;x<car_list_alldatas.size();x++){                          //在车辆详细信息集合里面筛选出和车牌号相符的车辆信息
                    String this_carnum = car_list_alldatas.get(x).getCar_num();
                    if (this_carnum.equals(carnum.getText().toString())){
                        item_data.add(new car_list_alldata(car_list_alldatas.get(x).getCar_img(),car_list_alldatas.get(x).getCar_num(),
                                                car_list_alldatas.get(x).getCar_class(), car_list_alldatas.get(x).getCar_brand(),
                                                car_list_alldatas.get(x).getColor(),car_list_alldatas.get(x).getCar_seat(),
                                                    car_list_alldatas.get(x).getCar_pailiang(),car_list_alldatas.get(x).getRijia(),
                                                        car_list_alldatas.get(x).getShiyouhao(), car_list_alldatas.get(x).getFee_day()));
                    }
                }

                // The detail screen reads the records from the application object. finish() means
                // Back from that screen does not return to this instance.
                myapp.setItem_data(item_data);   //传递值到myapp
                Intent intent = new Intent();
                intent.setClass(car_list.this,car_xiangqing.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware Back key goes to the calendar screen, the same as the on-screen back
        // button.
        if(keyCode == KeyEvent.KEYCODE_BACK){  //监听手机盒子返回键
            back_choosetime();
        }
        return false;
    }

    /**
     * Shows the progress dialog and POSTs the UserGetCanUseCar request with the booking days and
     * the stored credentials. On an "S" response it appends every row to both lists, stores them
     * on the application object, sets the title count and attaches the main adapter.
     */
    private void car_msg() {
        startProgressDialog();
        // No separator is added. With host "A/" and Handler "B/" the URL is "A/B/Complex.ashx", so
        // any slashes must already be in the stored values.
        String url = host + Handler + "Complex.ashx";    //定义url
        RequestParams requestParams = new RequestParams(url);  //新建请求参数

        //添加参数
        requestParams.addBodyParameter("functionName", "UserGetCanUseCar");
        requestParams.addBodyParameter("booktime", days);
        requestParams.addBodyParameter("page_index", "");
        requestParams.addBodyParameter("page_size", "");
        requestParams.addBodyParameter("user_name", user_name);
        requestParams.addBodyParameter("token", token);
        requestParams.addBodyParameter("returnAll", "true");

        //发起请求
        x.http().request(HttpMethod.POST, requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The dialog is dismissed before parsing, so it closes whatever the result code is
                // and even when parsing fails.
                stopProgressDialog();
                try{
                    // fastjson maps the body onto result, and its result code chooses the branch
                    // below.
                    result result = JSONObject.parseObject(s,result.class);//解析字符串为result对象
                    switch (result.getResult()){    //根据不同的情况做不同的处理
                        case "S":
                            // data is itself a JSON string whose "Table" value holds the row
                            // array. That is why it is parsed in two steps, first the object and
                            // then the array text.
                            String data = result.getData();//如果返回S执行以下操作
                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);//解析字符串为json对象
                            String table_date = jsonObject.getString("Table");//获取json对象里的键值为Table的值
                            JSONArray jsonArray = new JSONArray(table_date);//解析字符串
                            // Each row adds one entry to both lists at the same index. org.json
                            // getString throws on a missing key, which jumps to the catch below
                            // and keeps the rows already added.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject object = jsonArray.getJSONObject(i);//解析数组
                                // Rows are appended, so both lists must be cleared before
                                // calling this again, as the 全部车辆 button does.
                                car_list_datas.add(new car_list_data(object.getString("Imgs"), object.getString("CarNum"), object.getString("CarClass"),
                                        object.getString("Brand"), object.getString("Color"), object.getString("Seat"),
                                        object.getString("Displacement")));

                                car_list_alldatas.add(new car_list_alldata(object.getString("Imgs"), object.getString("CarNum"), object.getString("CarClass"),
                                        object.getString("Brand"), object.getString("Color"), object.getString("Seat"),
                                        object.getString("Displacement"), object.getString("fee_day"),object.getString("oil"), object.getString("fee_day")));
                            }

                            // Stored here so that pinpai_updata and fenlei_updata can filter these
                            // lists after the chooser screens start this activity again.
                            final myapp_2 myapp = (myapp_2) getApplication();
                            myapp.setCar_list_alldatas(car_list_datas);
                            myapp.setCar_allmsg(car_list_alldatas);

                            // The count is this response's row count, not the size of the
                            // accumulated list.
                            carListTitle.setText("当前可用车辆共" + jsonArray.length() + "辆");   //修改title的值

                            // The adapter reads car_list_datas on every call, so attaching it
                            // after the loop shows all parsed rows.
                            carListListview.setAdapter(adapter);    //为listview适配器
                            break;
                        // "F" and "D" only show a toast, "T" opens the timeout dialog, and any
                        // other code does nothing.
                        case "F":
                            Toast.makeText(car_list.this,"sorry，没有车辆。",Toast.LENGTH_SHORT).show();  //提示没有车辆信息
                            break;
                        case "D":
                            Toast.makeText(car_list.this,"订车失败。",Toast.LENGTH_SHORT).show();  //提示订车失败
                            break;
                        case "T":
                            chaoshi();                           //进入超时处理方法
                            break;
                        default:break;
                    }
                }catch (JSONException | org.json.JSONException e){
                    e.printStackTrace();
                    Toast.makeText(car_list.this,"json字符串解析失败。",Toast.LENGTH_SHORT).show();  //提示json字符串解析失败
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A request error logs the throwable, tells the user, and closes the dialog that
                // car_msg opened.
                Log.i("tag","错误"+b+"++++"+throwable);
                Toast.makeText(car_list.this,"请求失败。",Toast.LENGTH_SHORT).show();
                stopProgressDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //listview列表适配器
    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return car_list_datas.size();
        }

        @Override
        public car_list_data getItem(int i) {
            return car_list_datas.get(i);   //返回当前元素值
        }

        @Override
        public long getItemId(int i) {
            return i;  //返回当前元素位置
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call. The recycled view passed in is not reused.
            LinearLayout mylayout = (LinearLayout)LayoutInflater.from(car_list.this).inflate(R.layout.car_list_listview,null);
            car_list_data data = getItem(i);   //获取当前item的信息

            ImageView car_img = (ImageView)mylayout.findViewById(R.id.car_list_listview_img);
            TextView car_num = (TextView)mylayout.findViewById(R.id.car_list_carnum);
            TextView car_class = (TextView)mylayout.findViewById(R.id.car_list_carclass);
            TextView car_brand = (TextView)mylayout.findViewById(R.id.car_list_carbrand);
            TextView car_seat = (TextView)mylayout.findViewById(R.id.car_list_car_seat);
            TextView car_pailiang = (TextView)mylayout.findViewById(R.id.car_list_car_pailiang);
            //赋值
            if (data.getCar_img() != null && !data.getCar_img().equals("")){    //根据是否有车辆的图片返回图片资源
                // The pipe is escaped because split takes a regex. For "a.jpg|b.jpg" only "a.jpg"
                // is shown, loaded from host + Car_Img + "a.jpg".
                String[] car_img_arr = data.getCar_img().split("\\|");   //在imgs中取出第一张图片
                x.image().bind(car_img,host + Car_Img + car_img_arr[0]);   //使用Xutils图片框架为图片框赋值
            }else {
                car_img.setImageResource(R.mipmap.m_nocarpic_4_3);       //返回图片资源
            }
            car_num.setText(data.getCar_num().trim());                      //车牌号
            car_class.setText(data.getCar_class().trim());                  //车型
            car_brand.setText(data.getCar_brand().trim() + "(" + data.getColor().trim() + ")"); //品牌（颜色）
            car_seat.setText(data.getCar_seat().trim() + "座");            //座位
            car_pailiang.setText(data.getCar_pailiang().trim());          //排量

            return mylayout;
        }
    };

    private void startProgressDialog(){
        // An existing dialog is reused. A new one is created only after stopProgressDialog has
        // cleared the field, and touches outside it do not dismiss it.
        if (progressDialog == null){
            progressDialog = CustomProgressDialog.createDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    private void stopProgressDialog(){
        // Safe to call when no dialog exists. Clearing the field makes the next start build a new
        // dialog.
        if (progressDialog != null){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    //控件的单击事件处理方法
    @OnClick({R.id.car_list_back,R.id.car_list_ppxc, R.id.car_list_flxc, R.id.car_list_qbcl})
    public void onClick(View view) {
        // Each button plays the same fade animation on itself before acting. Every case except the
        // all-cars button leaves this screen.
        switch (view.getId()){
            case R.id.car_list_back:
                carListBack.startAnimation(AnimationUtils.loadAnimation(car_list.this,R.anim.alpha_anim));
                back_choosetime();
                break;
            case R.id.car_list_ppxc:
                carListPpxc.startAnimation(AnimationUtils.loadAnimation(car_list.this,R.anim.alpha_anim));
                pinpai_choose();
                break;
            case R.id.car_list_flxc:
                carListFlxc.startAnimation(AnimationUtils.loadAnimation(car_list.this,R.anim.alpha_anim));
                fenlei_choose();
                break;
            case R.id.car_list_qbcl:
                carListQbcl.startAnimation(AnimationUtils.loadAnimation(car_list.this,R.anim.alpha_anim));
                // Clears the adapter and lists first because car_msg appends to car_list_datas and car_list_alldatas.
                carListListview.setAdapter(null);
                car_list_datas.clear();
                car_list_alldatas.clear();
                car_msg();
                break;
            default:break;
        }
    }

    //方法：返回日历控件
    private void back_choosetime() {
        // Returns to the calendar screen and finishes this one, so Back from there does not come
        // here.
        Intent intent = new Intent();   //跳转页面
        intent.setClass(car_list.this, calendar_control_2.class);
        startActivity(intent);
        finish();
    }

    //方法：根据车牌查找车辆并且刷新listview内容
    private void update_listview(String s) {
        // Becomes true once any row matches; the not-found branch is keyed on it.
        boolean fail = false;
        // Only the typed text is uppercased and stored plates are compared as they are. For
        // example, "ab123" matches a stored "AB123" but not "ab123" or " AB123".
        String s_upper = s.toUpperCase();       //输入车牌号小写自动变大写
        Log.i("tag", s_upper);
        for (int i = 0; i < car_list_datas.size(); i++) {
            if (car_list_datas.get(i).getCar_num().equals(s_upper)) {
                // The filtered list is cleared on every match, so when several rows share the
                // plate only the last one is shown and the title says 1.
                carListListview.setAdapter(null);  //清除listview数据
                car_list_datas_update.clear();
                car_list_datas_update.add(new car_list_data(car_list_datas.get(i).getCar_img(), car_list_datas.get(i).getCar_num(),
                        car_list_datas.get(i).getCar_class(), car_list_datas.get(i).getCar_brand(),
                        car_list_datas.get(i).getColor(), car_list_datas.get(i).getCar_seat(),
                        car_list_datas.get(i).getCar_pailiang()));    //适配对应该车牌号的车辆
                carListListview.setAdapter(adapter_update);
                carListTitle.setText("当前可用车辆共" + car_list_datas_update.size() + "辆");   //修改title的值
                fail = true;
            }
        }
        // With no match, the full list and its count are shown again.
        if (fail == false) {
            Toast.makeText(car_list.this, "没有查询到符合条件的车辆。", Toast.LENGTH_SHORT).show();
            carListTitle.setText("当前可用车辆共" + car_list_datas.size() + "辆");   //修改title的值
            carListListview.setAdapter(adapter);
        }
    }

    //方法，重新定义listview的适配器
    private BaseAdapter adapter_update = new BaseAdapter() {
        @Override
        public int getCount() {
            return car_list_datas_update.size();
        }

        @Override
        public car_list_data getItem(int i) {
            return car_list_datas_update.get(i);   //返回当前元素值
        }

        @Override
        public long getItemId(int i) {
            return i;  //返回当前元素位置
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // As in adapter, a new row is inflated on every call.
            LinearLayout mylayout = (LinearLayout)LayoutInflater.from(car_list.this).inflate(R.layout.car_list_listview,null);
            car_list_data data = getItem(i);   //获取当前item的信息

            ImageView car_img = (ImageView)mylayout.findViewById(R.id.car_list_listview_img);
            TextView car_num = (TextView)mylayout.findViewById(R.id.car_list_carnum);
            TextView car_class = (TextView)mylayout.findViewById(R.id.car_list_carclass);
            TextView car_brand = (TextView)mylayout.findViewById(R.id.car_list_carbrand);
            TextView car_seat = (TextView)mylayout.findViewById(R.id.car_list_car_seat);
            TextView car_pailiang = (TextView)mylayout.findViewById(R.id.car_list_car_pailiang);
            //赋值
            if (data.getCar_img() != null && !data.getCar_img().equals("")){    //根据是否有车辆的图片返回图片资源
                String[] car_img_arr = data.getCar_img().split("\\|");   //在imgs中取出第一张图片
                x.image().bind(car_img,host + Car_Img + car_img_arr[0]);   //使用Xutils图片框架为图片框赋值
            }else {
                car_img.setImageResource(R.mipmap.m_nocarpic_4_3);       //返回图片资源
            }
            car_num.setText(data.getCar_num().trim());                      //车牌号
            car_class.setText(data.getCar_class().trim());                  //车型
            car_brand.setText(data.getCar_brand().trim() + "(" + data.getColor().trim() + ")"); //品牌（颜色）
            car_seat.setText(data.getCar_seat().trim() + "座");            //座位
            car_pailiang.setText(data.getCar_pailiang().trim());          //排量

            return mylayout;
        }
    };

    //方法：跳转到品牌选车页面
    private void pinpai_choose() {
        Intent intent = new Intent();   //跳转页面
        intent.setClass(car_list.this, car_choose_pinpai.class);
        startActivity(intent);
        finish();
    }
    //方法：跳转到分类选车页面
    private void fenlei_choose(){
        Intent intent = new Intent();   //跳转页面
        intent.setClass(car_list.this, car_choose_fenlei.class);
        startActivity(intent);
        finish();
    }

    //方法：从品牌选车返回的结果，更新listview内容
    private void pinpai_updata() {
        final myapp_2 myapp = (myapp_2) getApplication();
        car_list_datas = myapp.getCar_list_alldatas();  //获取保存的车辆列表信息做判断
        car_list_alldatas = myapp.getCar_allmsg();

        car_list_datas_update.clear();  //清空用于接收内容的集合
        // The list is detached before filtering, so when nothing matches it stays empty behind the
        // toast.
        carListListview.setAdapter(null);

        for (int i = 0; i < car_list_datas.size(); i++){
            String msg = car_list_datas.get(i).getCar_brand().trim();
            if (msg.equals(pinpai_msg)){
                car_list_datas_update.add(car_list_datas.get(i));
            }
        }
        if (car_list_datas_update.size() < 1){
            Toast.makeText(car_list.this,"没有此品牌的车辆。",Toast.LENGTH_SHORT).show();  //提示无此品牌车辆
        }else {
            carListListview.setAdapter(adapter_update);

        }
    }
    //方法：从分类选车返回的结果，更新listview内容
    private void fenlei_updata(){
        final myapp_2 myapp = (myapp_2)getApplication();
        car_list_datas = myapp.getCar_list_alldatas();  //获取保存的车辆列表信息做判断
        car_list_alldatas = myapp.getCar_allmsg();

        car_list_datas_update.clear();  //清空用于接收内容的集合
        carListListview.setAdapter(null);

        for (int i = 0; i < car_list_datas.size(); i++){
            String msg = car_list_datas.get(i).getCar_class().trim();
            if (msg.equals(fenlei_msg)){
                car_list_datas_update.add(car_list_datas.get(i));
            }
        }
        if (car_list_datas_update.size() < 1){
            Toast.makeText(car_list.this,"没有此分类的车辆。",Toast.LENGTH_SHORT).show();  //提示无此分类车辆
        }else {
            carListListview.setAdapter(adapter_update);

        }
    }

    //方法：请求超时处理
    private void chaoshi(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示：");
        builder.setMessage("登录超时，点击确定返回到登录。");
        builder.setCancelable(false);
        builder.setPositiveButton("去订车→", new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int which) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setClass(getApplication(),first_page.class);//跳转到first_page
                        startActivity(intent);
                        finish();
                    }
                }).start();

            }
        });
        builder.show();
    }
}
