/*
 * Shows a deposit screen. It displays account details from one server call and a list of records
 * from another. onCreate draws the window behind transparent system bars, binds the views, copies
 * host, Handler, user_name and token from the myapp_2 application, then starts both POST requests
 * through xUtils. post_zhanghu_msg fills the three account TextViews, and post_chongzhi appends
 * rows to listdatas and attaches baseAdapter to show them. Both requests share one progress
 * dialog. Replies with code T open the chaoshi dialog, which leads to first_page. The back image
 * and the back key both go to calendar_control_2.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import weiwancheng_cz_data.weiwangcheng_cz_data;

public class weiwancheng_cz extends Activity{
    /**
     * Filled by ButterKnife.bind in onCreate; the fields must not be private so the binding can
     * assign them.
     */
    @BindView(R.id.wwzchongzhi_zhanghu)
    TextView wwzchongzhiZhanghu;
    @BindView(R.id.wwzchongzhi_huming)
    TextView wwzchongzhiHuming;
    @BindView(R.id.wwzchongzhi_kaihuhang)
    TextView wwzchongzhiKaihuhang;
    @BindView(R.id.weiwanchengchongzhi_back)
    ImageView weiwanchengchongzhiBack;
    @BindView(R.id.weiwanchengchongzhi_listview)
    ListView weiwanchengchongzhiListview;
    /**
     * Shared by both requests. Whichever reply arrives first dismisses it and sets it to null; the
     * later stop call then finds null and does nothing.
     */
    private CustomProgressDialog progressDialog = null;
    private List<weiwangcheng_cz_data> listdatas = new ArrayList<>();
    /**
     * Copied from myapp_2 in onCreate; host and Handler are joined with a handler file name to
     * build each request URL.
     */
    String host,days,Handler,user_name,token,duigongzhanghu,kaihuhang,humin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which would otherwise make it
        // throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added
            // because the bar colour setters take effect only under those conditions. The layout
            // flags let the content draw behind both bars.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.weiwancheng_cz);
        // Must follow setContentView, since binding looks up the views in that layout and throws
        // if any is missing.
        ButterKnife.bind(this);
        // This cast throws ClassCastException unless the running Application is a myapp_2.
        myapp_2 myapp = (myapp_2)getApplication();
        host = myapp.getHost();
        user_name = myapp.getUser_name();
        token = myapp.getToken();
        days = myapp.getDays();
        Handler = myapp.getHandler();
        weiwanchengchongzhiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back_calendar_control();
            }
        });
        // Both requests are asynchronous and start back to back, so their replies can arrive in
        // either order.
        post_zhanghu_msg();//获取账户信息
        post_chongzhi();//获取未完成的充值信息
    }

    /*登录超时提示*/
    private void chaoshi() {
        // Not cancelable, so the back key cannot close it. The only exit is the positive button,
        // which opens first_page and finishes this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(weiwancheng_cz.this);
        builder.setTitle("提示：");
        builder.setMessage("登录超时，点击确定返回到登录。");
        builder.setCancelable(false);
        builder.setPositiveButton("去订车→", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setClass(weiwancheng_cz.this.getApplication(), first_page.class);
                        startActivity(intent);
                        finish();
                    }
                }).start();
            }
        });
        builder.show();
    }

    /*返回键*/
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back_calendar_control();
        }
        return false;
    }

    /**
     * Both the back image and the back key lead here, so leaving starts calendar_control_2 and
     * finishes this activity instead of returning to the previous screen.
     */
    private void back_calendar_control() {
        Intent intent = new Intent();
        intent.setClass(weiwancheng_cz.this, calendar_control_2.class) ;
        startActivity(intent);
        finish();
    }

    /*等待框*/
    private void startProgressDialog() {
        // Reuses the existing dialog when one is present, so a second start before any stop shows
        // the same instance.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();}
    private void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /*请求账户信息*/
    private void post_zhanghu_msg() {
        startProgressDialog();
        // The parts are joined with no separator, so host and Handler must already end with
        // whatever separators the path needs.
        String URL=host+Handler+"Parameter.ashx";
        RequestParams request = new RequestParams(URL);
        request.addBodyParameter("functionName","GetOne");
        request.addBodyParameter("id","5");
        request.addBodyParameter("contents","returnThis");
        request.addBodyParameter("user_name",user_name);
        request.addBodyParameter("token",token);
        x.http().request(HttpMethod.POST, request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog is closed before parsing, so a reply that fails to parse still
                // dismisses it.
                stopProgressDialog();
                try {
                    result result1 = JSONObject.parseObject(result, result.class);
                    String succes = result1.getResult();
                    // Only S carries data. F and D show the same toast, T opens chaoshi, and any
                    // other code leaves the screen unchanged.
                    switch (succes) {
                        case "S":
                            String data = result1.getData();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                            // The Parameter entry is read as text and reparsed as an array. Only
                            // element 0 is used, and an empty array throws org.json.JSONException,
                            // which is only printed.
                            String table_date = jsonObject.getString("Parameter");
                            JSONArray jsArray = new JSONArray(table_date);
                            org.json.JSONObject jsInfo= jsArray.getJSONObject(0);
                            // contents 格式：开户行|户名|对公账户
                            duigongzhanghu = (jsInfo.getString("contents").split("\\|"))[2];
                            humin = (jsInfo.getString("contents").split("\\|"))[1];
                            kaihuhang = (jsInfo.getString("contents").split("\\|"))[0];
                            wwzchongzhiZhanghu.setText("对公账户："+duigongzhanghu);
                            wwzchongzhiHuming.setText("户名："+humin);
                            wwzchongzhiKaihuhang.setText("开户行："+kaihuhang);
                            break;
                        case "F":
                            Toast.makeText(weiwancheng_cz.this.getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "D":
                            Toast.makeText(weiwancheng_cz.this.getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "T":
                            chaoshi();
                            break;
                    }} catch (com.alibaba.fastjson.JSONException e){
                        e.printStackTrace();
                        Toast.makeText(weiwancheng_cz.this.getApplication(), "json字符串解析失败。", Toast.LENGTH_SHORT).show();
                    } catch (org.json.JSONException e) {
                    e.printStackTrace();
                    }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport or server errors log, show a toast and close the dialog; cancellation
                // and onFinished do nothing.
                Log.i("tag", "错误" + isOnCallback + "++++" + ex);
                Toast.makeText(weiwancheng_cz.this.getApplication(), "请求失败。", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {}

            @Override
            public void onFinished() {}
        });
    }

    /*请求充值信息*/
    private void post_chongzhi() {
        startProgressDialog();
        String URL=host+Handler+"Capital_flow.ashx";
        RequestParams request = new RequestParams(URL);
        request.addBodyParameter("functionName","GetAll");
        request.addBodyParameter("usernumber",user_name);
        // Asks for records with this fixed status for one user, sent both as usernumber and as
        // user_name.
        request.addBodyParameter("status","未完成");
        request.addBodyParameter("user_name",user_name);
        request.addBodyParameter("token",token);
        request.addBodyParameter("returnAll","true");
        x.http().request(HttpMethod.POST, request, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                try {
                    result result1 = JSONObject.parseObject(result, result.class);
                    String succes = result1.getResult();
                    switch (succes) {
                        case "S":
                            String data = result1.getData();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                            String table_date = jsonObject.getString("Capital_flow");
                            JSONArray jsArray = new JSONArray(table_date);
                            // Each element must have date and value keys. Rows are appended to
                            // listdatas, so a JSONException partway through keeps the earlier rows
                            // but skips setAdapter.
                            for (int i = 0 ; i < jsArray.length() ; i++) {
                                org.json.JSONObject jsInfo= jsArray.getJSONObject(i);
                                listdatas.add(new weiwangcheng_cz_data(jsInfo.getString("date"),jsInfo.getString("value")));
                            }
                            // The adapter is attached only after every row is added, so the list
                            // first draws with the full data.
                            weiwanchengchongzhiListview.setAdapter(baseAdapter);
                            break;
                        case "F":
                            Toast.makeText(weiwancheng_cz.this.getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "D":
                            Toast.makeText(weiwancheng_cz.this.getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "T":
                            chaoshi();
                            break;
                    }} catch (com.alibaba.fastjson.JSONException e){
                        e.printStackTrace();
                        Toast.makeText(weiwancheng_cz.this.getApplication(), "json字符串解析失败。", Toast.LENGTH_SHORT).show();
                    } catch (org.json.JSONException e) {
                    e.printStackTrace();
                    }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("tag", "错误" + isOnCallback + "++++" + ex);
                Toast.makeText(weiwancheng_cz.this.getApplication(), "请求失败。", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {}

            @Override
            public void onFinished() {}
        });
    }

    /*设置显示数据*/
    private BaseAdapter baseAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return listdatas.size();
        }
        @Override
        public weiwangcheng_cz_data getItem(int position) {
            return listdatas.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row layout is inflated without a parent on each call.
            LinearLayout mylayout = (LinearLayout) LayoutInflater.from(weiwancheng_cz.this).inflate(R.layout.weiwancheng_cz_listview, null);
            weiwangcheng_cz_data data = getItem(position);
            TextView weiwanchengchongzhi_time = (TextView) mylayout.findViewById(R.id.weiwanchengchongzhi_time);
            TextView weiwanchengchongzhi_money = (TextView) mylayout.findViewById(R.id.weiwanchengchongzhi_money);
            weiwanchengchongzhi_time.setText(data.getTimes());
            // The value is wrapped in fixed text; for example, value 200 shows 充值200元.
            weiwanchengchongzhi_money.setText("充值"+data.getMoney()+"元");
            return mylayout;
        }
    };
}
