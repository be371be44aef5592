/*
 * Lists the user's system messages and opens one in a detail screen. onCreate reads the host,
 * handler path, user name and token from the myapp_2 application object, then post_xitong_msg
 * posts a UserGetNewsList request. On an "S" reply, the rows of the returned Table are appended to
 * xitong_msg and the anonymous BaseAdapter is attached to the list. Each row carries its message
 * id in a hidden TextView, which the item click listener matches against xitong_msg to build the
 * extras for xitongmsg_xiaoxixiangqing. The back key and the back icon both start
 * calendar_control_2 and finish this activity.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import xitong_msg.xitongmsg_data;

//系统消息首页
public class xitongmsg extends Activity {

    @BindView(R.id.xitong_msg_back)
    ImageView xitongMsgBack;
    @BindView(R.id.xitongmsg_listview)
    ListView xitongmsgListview;

    /**
     * Null whenever no dialog is showing; startProgressDialog creates it on demand and
     * stopProgressDialog dismisses and clears it, so each request gets a fresh dialog.
     */
    private CustomProgressDialog progressDialog = null;
    /**
     * Backing list for baseAdapter; it is filled only in the "S" branch of the request callback
     * and read by the item click listener to look up the full message by id.
     */
    List<xitongmsg_data> xitong_msg = new ArrayList<>();
    /**
     * Connection and session values copied from the application in onCreate; post_xitong_msg needs
     * them set before it runs, which is why it is called only after they are read.
     */
    String host;
    String user_name;
    String token;
    String Handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; here it removes the title bar.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and up the layout extends under transparent status and navigation bars; older
        // versions keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.xitongmsg);
        // Binding after setContentView lets the binding find xitongMsgBack and xitongmsgListview
        // in the inflated layout and wire the back icon to onClick.
        ButterKnife.bind(this);
        myapp_2 myapp = (myapp_2) getApplication();
        host=myapp.getHost();
        user_name=myapp.getUser_name();
        token=myapp.getToken();
        Handler=myapp.getHandler();
        // The request is sent once per activity instance, so coming back from the detail screen,
        // which starts a new xitongmsg, reloads the list.
        post_xitong_msg();
        xitongmsgListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's hidden id text is the only link back to the data; the row
                // position is not used for the lookup.
                TextView id_view=(TextView)view.findViewById(R.id.xitongmsg_id);
                // Each entry whose id equals the row's id sends its id, title, contents and time
                // as extras, starts the detail activity and finishes this one.
                for (int i=0;i<xitong_msg.size();i++){
                    if(xitong_msg.get(i).getId().equals(id_view.getText().toString())){
                        Intent intent=new Intent();
                        intent.setClass(xitongmsg.this,xitongmsg_xiaoxixiangqing.class);
                        intent.putExtra("id",xitong_msg.get(i).getId());
                        intent.putExtra("titles",xitong_msg.get(i).getTitles());
                        intent.putExtra("contents",xitong_msg.get(i).getContents());
                        intent.putExtra("times",xitong_msg.get(i).getTimes());
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    //按键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, returns false without calling super; only the back key
        // triggers navigation to calendar_control_2.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            back_choosetime();

        }
        return false;
    }

    private void back_choosetime(){
        Intent intent=new Intent();
        intent.setClass(this,calendar_control_2.class);
        startActivity(intent);
        finish();
    }

    //系统消息接口请求
    private void post_xitong_msg(){
        // The dialog is shown before the request; onSuccess and onError both dismiss it.
        startProgressDialog();
        // The endpoint is the application's host followed by its Handler path and Complex.ashx, so
        // those two values must already carry any separators needed between them.
        String url = host + Handler + "Complex.ashx";
        RequestParams request = new RequestParams(url);
        // functionName selects the server operation; the other fields are sent exactly as listed,
        // with page_index and page_size left empty.
        request.addBodyParameter("functionName", "UserGetNewsList");
        request.addBodyParameter("isread","W");
        request.addBodyParameter("page_index","");
        request.addBodyParameter("page_size","");
        request.addBodyParameter("user_name", user_name);
        request.addBodyParameter("token", token);
        request.addBodyParameter("returnAll","true");
        x.http().request(HttpMethod.POST, //请求方式
                request, //携带的数据
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        stopProgressDialog();
                        try {
                            // The reply is parsed into a result object whose result code picks the
                            // branch; a code other than T, D, F or S falls through the switch and
                            // leaves the list unchanged.
                            result result_1 = JSONObject.parseObject(result, result.class);
                            String result_code = result_1.getResult();
                            switch (result_code){
                                case "T":
                                    // T opens the non-cancelable session-timeout dialog in
                                    // chaoshi.
                                    chaoshi();
                                    break;
                                case "D":
                                    // D and F show the same toast text.
                                    Toast.makeText(getApplication(),"订车失败。",Toast.LENGTH_SHORT).show();
                                    break;
                                case "F":
                                    Toast.makeText(getApplication(),"订车失败。",Toast.LENGTH_SHORT).show();
                                    break;
                                case "S":
                                    // The data field is a JSON string holding an object whose
                                    // Table value is itself a JSON array string, so parsing takes
                                    // two steps. For example, a Table of three objects adds three
                                    // xitongmsg_data entries built from each object's id, title,
                                    // contents and postdate keys. A missing key throws
                                    // org.json.JSONException, which leaves any earlier rows added
                                    // but no adapter set.
                                    String data=result_1.getData();
                                    org.json.JSONObject obj=new org.json.JSONObject(data);
                                    String table_date=obj.getString("Table");
                                    JSONArray array=new JSONArray(table_date);
                                    for (int i=0;i<array.length();i++){
                                        org.json.JSONObject object =array.getJSONObject(i);
                                        xitong_msg.add(new xitongmsg_data(object.getString("id"),object.getString("title"),object.getString("contents"),object.getString("postdate")));
                                    }
                                    // The adapter is attached only after all rows are added, so
                                    // its first layout reads the complete list.
                                    xitongmsgListview.setAdapter(baseAdapter);
                                    break;
                            }
                        }catch (JSONException | org.json.JSONException e){
                            e.printStackTrace();
                            Toast.makeText(getApplication(),"json字符串解析失败。",Toast.LENGTH_SHORT).show();
                        }
                    }
                    //请求异常后的回调方法
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Request failures land here; the progress dialog is dismissed after the
                        // toast.
                        Log.i("tag", "错误"+isOnCallback+"++++"+ex);
                        Toast.makeText(getApplication(),"请求失败。",Toast.LENGTH_SHORT).show();
                        stopProgressDialog();
                    }
                    //主动调用取消请求的回调方法
                    @Override
                    public void onCancelled(CancelledException cex) {
                    }
                    @Override
                    public void onFinished() {
                    }
                });
    }

    /**
     * Reads straight from xitong_msg, so list positions map one to one onto list indices.
     */
    private BaseAdapter baseAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return xitong_msg.size();
        }

        @Override
        public xitongmsg_data getItem(int position) {
            return xitong_msg.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row's position doubles as its id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout mylayout = (LinearLayout)LayoutInflater.from(xitongmsg.this).inflate(R.layout.xitongmsg_listview,null);
            xitongmsg_data item = getItem(position);
            TextView titles = (TextView) mylayout.findViewById(R.id.xitongmsg_titles);
            TextView times=(TextView)mylayout.findViewById(R.id.xitongmsg_xxtime);
            // The id is written into a GONE TextView so that the item click listener can recover
            // which message the row shows.
            TextView id_text=(TextView)mylayout.findViewById(R.id.xitongmsg_id);
            titles.setText(item.getTitles());
            times.setText(item.getTimes());
            id_text.setText(item.getId());
            id_text.setVisibility(View.GONE);
            return mylayout;
        }
    };
    //菊花风火轮开启
    private void startProgressDialog() {
        // An existing dialog is reused, so two starts without a stop show a single dialog.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }
    //菊花风火轮关闭
    private void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes the next startProgressDialog build a new dialog.
            progressDialog = null;
        }
    }

    private void chaoshi(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示：");
        dialogBuilder.setMessage("登录超时，点击确定返回到登录。");
        // Not cancelable, so the positive button is the only way out.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("去订车→", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The button starts first_page and finishes this activity from a new thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent i=new Intent();
                        i.setClass(getApplication(),first_page.class);
                        startActivity(i);
                        finish();
                    }
                }).start();
            }
        });
        dialogBuilder.show();
    }
    @OnClick(R.id.xitong_msg_back)
    public void onClick() {
        // The alpha animation is started on the icon before back_choosetime finishes the activity.
        xitongMsgBack.startAnimation(AnimationUtils.loadAnimation(xitongmsg.this,R.anim.alpha_anim));
        back_choosetime();
    }
}
