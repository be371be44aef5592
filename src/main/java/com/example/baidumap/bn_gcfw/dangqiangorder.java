/*
 * Shows the logged-in user's current orders in a list and opens a detail screen for the tapped
 * order. onCreate reads host, handler path, user name and token from the myapp_2 application
 * object, then posts an order-list request to Complex.ashx. On success, each row of the response's
 * "Table" array becomes a dangqianorder_data appended to _list, and only then is the adapter
 * attached to the ListView. The adapter and the item click handler both read _list, so rows appear
 * and can be matched only after that request has filled it. The back key and the back image both
 * open calendar_control_2 and close this screen.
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

import com.alibaba.fastjson.JSONObject;

import dangqianorder_data.dangqianorder_data;

import java.util.ArrayList;
import java.util.List;

import loading.CustomProgressDialog;

import myapp.myapp_2;

import org.json.JSONArray;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

//dangqianorder走的url，因为很像所以不再描述。
public class dangqiangorder extends Activity {

    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null until setContentView and bind
     * have both run.
     */
    @BindView(R.id.dangqianorder_back_choosetime)
    ImageView dangqianorderBackChoosetime;
    @BindView(R.id.dangqianorder_listview)
    ListView dangqianorderListview;


    /**
     * 为ListView的填充数据，作为_list的子项。_list将作为ListView数据源
     */
    private List<dangqianorder_data> _list = new ArrayList<>();
    /**
     * 横线进度
     */
    private CustomProgressDialog progressDialog = null;
    /**
     * 系统变量
     */
    String Handler;
    /**
     * Filled from myapp_2 in onCreate before post_dangqianorder builds its request; the login
     * screen stores user_name and token there after a successful login.
     */
    String user_name;
    String token;
    String host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView below, because Android rejects window
        // features once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // From API 21 the layout extends under transparent status and navigation bars instead of
        // translucent ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.dangqianorder);
        // Binding must follow setContentView so the annotated view ids can be found in the
        // inflated layout.
        ButterKnife.bind(this);

        //读取全局变量。
        myapp_2 myapp1 = (myapp_2) this.getApplication();
        host = myapp1.getHost();
        user_name = myapp1.getUser_name();
        token = myapp1.getToken();
        Handler = myapp1.getHandler();

        //使用post函数获取当前订单号列表。
        post_dangqianorder();
        //设置点击ListView的某项。
        dangqianorderListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is identified by the order number text shown in it, not by
                // position; that text is compared against each entry in _list.
                TextView order_bianhao = (TextView) view.findViewById(R.id.order_bianhao);
                for (int i = 0; i < _list.size(); i++) {
                    // Each entry whose order number equals the row's text sends its fields to
                    // look_order_xiangqing; entries that do not match only write a log line.
                    if (_list.get(i).getDangqianorderbianhao().equals(order_bianhao.getText().toString())) {
                        Intent intent = new Intent();
                        intent.putExtra("xiadan_time", _list.get(i).getXiadan_time());
                        intent.putExtra("dangqiancarnum", _list.get(i).getDangqiancarnum());
                        intent.putExtra("dingcherenyuan", _list.get(i).getDingcherenyuan());
                        intent.putExtra("dianhua", _list.get(i).getDianhua());
                        intent.putExtra("order_zhuangtai", _list.get(i).getOrder_zhuangtai());
                        intent.putExtra("driver_bianhao", _list.get(i).getDriver_biaohao());
                        intent.putExtra("yufujine", _list.get(i).getYufujine());
                        intent.putExtra("chuxingriqi", _list.get(i).getChuxingriqi());
                        intent.setClass(dangqiangorder.this, look_order_xiangqing.class);
                        startActivity(intent);
                        // finish removes this list from the back stack once the detail screen has
                        // been started.
                        finish();
                    } else {
                        Log.i("tag", "没有此订单");
                    }
                }
            }
        });
    }

    //构造post函数。
    private void post_dangqianorder() {
        startProgressDialog();
        // The endpoint is host plus handler path plus the file name; with the handler "/Handler/"
        // set on the login screen this gives host + "/Handler/Complex.ashx".
        String urlpost = host + Handler + "Complex.ashx";
        RequestParams params = new RequestParams(urlpost);
        // functionName selects the server operation; page_index and page_size are sent empty,
        // together with returnAll "true".
        params.addBodyParameter("functionName", "UserGetNowOrderList");
        params.addBodyParameter("user_numbers", user_name);
        params.addBodyParameter("page_index", "");
        params.addBodyParameter("page_size", "");
        params.addBodyParameter("user_name", user_name);
        params.addBodyParameter("token", token);
        params.addBodyParameter("returnAll", "true");
        //开始请求。
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The progress dialog is dismissed before parsing, so it closes whichever result
                // code comes back.
                stopProgressDialog();
                try {
                    //解析自己封装的result类。
                    result result_dangqian = JSONObject.parseObject(result, result.class);
                    String results = result_dangqian.getResult();
                    switch (results) {
                        //当result为S时，说明请求成功。
                        case "S":
                            String result_fwq_data = result_dangqian.getData();
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result_fwq_data);
                            // data is itself a JSON object whose "Table" value is read as a string
                            // and parsed again as an array.
                            String table_date = jsonObject.getString("Table");
                            //获取json中的成员数组，设置为数据源。
                            JSONArray jsonArray = new JSONArray(table_date);
                            // One list entry is built per array element, so an empty "Table"
                            // leaves the list empty.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject object = jsonArray.getJSONObject(i);
                                dangqianorder_data dangqianorderData = new dangqianorder_data(
                                        object.getString("order_numbers"),
                                        object.getString("car_numbers"),
                                        Integer.toString(object.getString("usetime").split(",").length),
                                        object.getString("orderstime"),
                                        object.getString("btinfo").split("\\|")[0],
                                        object.getString("btinfo").split("\\|")[1],
                                        object.getString("status_complete"),
                                        object.getString("msgtime"),
                                        object.getString("driver_numbers"),
                                        object.getString("expectmoney"));
                                // Entries are appended without clearing, so each successful call
                                // adds to what is already in _list.
                                _list.add(dangqianorderData);
                            }
                            // Attaching the adapter after the loop lets getCount see the complete
                            // list on the first layout pass.
                            dangqianorderListview.setAdapter(adapter);
                            break;
                        case "F":
                            //传入服务器的参数错误，或者服务器判定错误，为了方便排错分类输出。
                            Toast.makeText(dangqiangorder.this.getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "D":
                            //因为D类型和F类型公用一种操作进行方式。
                            Toast.makeText(dangqiangorder.this.getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "T":
                            // T means the login has expired; chaoshi offers the way back to the
                            // login screen.
                            chaoshi();
                            break;
                    }
                } catch (com.alibaba.fastjson.JSONException | org.json.JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(dangqiangorder.this.getApplication(), "json字符串解析失败。", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or server errors only log and show a toast; the list stays empty.
                Log.i("tag", "错误" + isOnCallback + "++++" + ex);
                Toast.makeText(dangqiangorder.this.getApplication(), "请求失败。", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 为listview在构造一个子项。
     */
    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return _list.size();
        }

        @Override
        public dangqianorder_data getItem(int position) {
            return _list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            LinearLayout mylayout = (LinearLayout) LayoutInflater.from(dangqiangorder.this).inflate(R.layout.dangqianorder_listview, null);
            dangqianorder_data data = getItem(position);
            TextView order_bianhao = (TextView) mylayout.findViewById(R.id.order_bianhao);
            TextView dangqianorder_carnum = (TextView) mylayout.findViewById(R.id.dangqianorder_carnum);
            TextView dangqianorder_days = (TextView) mylayout.findViewById(R.id.dangqianorder_days);
            order_bianhao.setText(data.getDangqianorderbianhao());
            dangqianorder_carnum.setText(data.getDangqiancarnum());
            // The stored value is a count string, e.g. "3" is shown as "3天".
            dangqianorder_days.setText(data.getDangqiandays() + "天");
            return mylayout;
        }
    };

    //开启横线进度条的方法。
    private void startProgressDialog() {
        // The dialog is created lazily and cannot be dismissed by touching outside it.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    //结束横线进度条的方法。
    private void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference makes the next startProgressDialog build a fresh dialog.
            progressDialog = null;
        }
    }

    //所有post函数中，设计到用户登录数据更新的登录超时方法。
    private void chaoshi() {
        // The dialog cannot be cancelled, so the positive button is the only way out; it opens
        // first_page and finishes this screen from a new thread.
        AlertDialog.Builder normalDia = new AlertDialog.Builder(this);
        normalDia.setTitle("提示：");
        normalDia.setMessage("登录超时，点击确定返回到登录。");
        normalDia.setCancelable(false);
        normalDia.setPositiveButton("去订车→", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setClass(dangqiangorder.this.getApplication(), first_page.class);
                        startActivity(intent);
                        finish();
                    }

                }).start();
            }
        });
        normalDia.show();
    }

    //按返回键的重定向。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key redirects to the date screen; false is returned for every key, and the
        // superclass handler is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back_choosetime();
        }
        return false;
    }

    //按返回键和返回按钮的方法。
    private void back_choosetime() {
        // Shared by the back key and the back image: opens calendar_control_2 and closes this
        // list.
        Intent intent = new Intent();
        intent.setClass(dangqiangorder.this.getApplication(), calendar_control_2.class);
        startActivity(intent);
        finish();
    }

    //返回按钮的点击事件。
    @OnClick(R.id.dangqianorder_back_choosetime)
    public void onClick() {
        back_choosetime();
    }
}
