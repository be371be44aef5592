/*
 * Activity that loads the user's count figures from the server and links out to the app's other
 * screens. onCreate reads host, Handler, user name and token from the myapp_2 application object
 * and then calls post_msgnum. That method POSTs to Complex.ashx while a progress dialog is
 * showing. On result "S" it reads the first row of the returned Table and draws the orders, news
 * and capital values as badges on three bound layouts. Taps on two text views and four layouts
 * each play a fade animation, open another activity and finish this one. The back key goes to
 * first_page.
 */
package com.example.baidumap.bn_gcfw;

import BadgeView.BadgeView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import loading.CustomProgressDialog;

import myapp.myapp_2;

import org.json.JSONArray;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class calendar_control_2 extends Activity {

    /**
     * Connection and login values copied from the application object in onCreate. post_msgnum
     * reads them to build the URL and request body, so they must be set before it runs.
     */
    String  user_name;
    String  Handler;
    String  host;
    String  token;
    /**
     * Looked up with findViewById rather than bound, each with its own click listener.
     */
    private TextView choose_dayquantum,more_date;
    /**
     * ButterKnife fills these four layouts in ButterKnife.bind. They are both the click targets of
     * onClick and the anchors that show_badge attaches badges to.
     */
    @BindView(R.id.danqiang_order)
    RelativeLayout danqiangOrder;
    @BindView(R.id.xitong_msg)
    RelativeLayout xitongMsg;
    @BindView(R.id.weiwancheng_order)
    RelativeLayout weiwanchengOrder;
    @BindView(R.id.mine_zh)
    RelativeLayout mineZh;
    /**
     * Raw strings from the first row of the server's Table, used unchanged as badge text.
     */
    String  orders;
    String  capital;
    String  news;
    /**
     * A null value means no dialog is showing. startProgressDialog creates one lazily, and
     * stopProgressDialog dismisses it and sets the field back to null, so the next call builds a
     * fresh dialog.
     */
    private CustomProgressDialog progressDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 版本号大于4.4重新布局
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            //透明导航栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // These flags let the layout extend under the status and navigation bars. Together
            // with the transparent bar colours set below, the content shows through both bars.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //导航栏颜色也可以正常设置
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.calendar_control);
        // Must follow setContentView, because binding looks up the view ids in the inflated
        // layout.
        ButterKnife.bind(this);

        more_date=(TextView) findViewById(R.id.more_date);
        more_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation anim = AnimationUtils.loadAnimation(calendar_control_2.this, R.anim.alpha_anim);
                more_date.startAnimation(anim);
                more_date();
            }
        });
        choose_dayquantum=(TextView) findViewById(R.id.choose_dayquantum);
        choose_dayquantum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation anim = AnimationUtils.loadAnimation(calendar_control_2.this, R.anim.alpha_anim);
                choose_dayquantum.startAnimation(anim);
                time_quantum();
            }
        });
        myapp_2 myapp=(myapp_2) getApplication();
        // Resets the shared days value on the application to an empty string each time this screen
        // is created.
        myapp.setDays("");
        host=myapp.getHost();
        user_name=myapp.getUser_name();
        token=myapp.getToken();
        Handler=myapp.getHandler();

        // Called last, because it needs host, Handler, user_name and token to be read first.
        post_msgnum();

    }

    /**
     * The back key opens first_page and finishes this activity. The method returns false for every
     * key, including back.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode== KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(calendar_control_2.this, first_page.class);
            startActivity(intent);
            finish();
        }
        return false;
    }

    /**
     * Opens activity_date with the extra "from" set to "more". time_quantum opens the same
     * activity with "time_quantum", so the extra is the only thing that tells the two entry points
     * apart.
     */
    private  void more_date() {
        Intent i =new Intent();
        i.setClass(calendar_control_2.this, activity_date.class);
        Bundle bundle = new Bundle();
        bundle.putString("from","more");
        i.putExtras(bundle);
        startActivity(i);
        finish();
    }
    private  void time_quantum() {
        Intent i =new Intent();
        i.setClass(calendar_control_2.this, activity_date.class);
        Bundle bundle = new Bundle();
        bundle.putString("from","time_quantum");
        i.putExtras(bundle);
        startActivity(i);
        finish();
    }




    private void post_msgnum() {
        startProgressDialog();
        // The parts are joined with no separator, so host and Handler must carry their own
        // slashes. For example, host "A/" and Handler "B/" give "A/B/Complex.ashx".
        String url=host+Handler+"Complex.ashx";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("functionName", "MobileGetCenterInfo");
        params.addBodyParameter("user_name", user_name);
        params.addBodyParameter("token", token);

        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The dialog is dismissed before parsing, so it closes even when parsing throws.
                stopProgressDialog();
                try {
                    // fastjson maps the response into a result object, and its result code picks
                    // the branch below.
                    result msg = JSONObject.parseObject(s, result.class);
                    String Result = msg.getResult();
                    switch (Result){
                        case "S":
                            String data = msg.getData();
                            // The data field is itself a JSON string, and its Table value is
                            // parsed again as an array. Only element 0 is read. An empty array
                            // throws org.json.JSONException, which the second catch only prints,
                            // so no badges are shown.
                            org.json.JSONObject json = new org.json.JSONObject(data);
                            String table = json.getString("Table");
                            JSONArray arr = new JSONArray(table);
                            org.json.JSONObject j0 = arr.getJSONObject(0);
                            orders = j0.getString("orders");
                            capital = j0.getString("capital");
                            news = j0.getString("news");
                            // Mapping: orders go on danqiangOrder, news on xitongMsg and capital
                            // on weiwanchengOrder. mineZh gets no badge.
                            show_badge(danqiangOrder,orders);
                            show_badge(xitongMsg,news);
                            show_badge(weiwanchengOrder,capital);
                            break;
                        // Code "T" opens the dialog in chaoshi, which leads back to first_page.
                        case "T":
                            chaoshi();
                            break;
                        case "F":
                            Toast.makeText(getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "D":
                            Toast.makeText(getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();
                            break;
                        // Any other code is ignored without feedback.
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplication(), "json字符串解析失败。", Toast.LENGTH_SHORT).show();
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.i("tag","错误"+b+"++++"+throwable);
                Toast.makeText(getApplication(), "请求失败。", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
            }
            @Override
            public void onCancelled(CancelledException e) { }
            @Override
            public void onFinished() { }
        });
    }



    //****************************************显示加载弹框****************************************
    private void startProgressDialog(){
        // The dialog is built once per start/stop cycle and cannot be closed by tapping outside
        // it.
        if (progressDialog == null){
            progressDialog = CustomProgressDialog.createDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }
    //****************************************关闭加载弹框****************************************
    private void stopProgressDialog(){
        if (progressDialog != null){
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The dialog is not cancelable, so its only way out is the positive button. That button opens
     * first_page and finishes this activity.
     */
    private  void   chaoshi(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示：");
        builder.setMessage("登录超时，点击确定返回到登录。");
        builder.setCancelable(false);
        builder.setPositiveButton("去订车→", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent i =new Intent();
                        i.setClass(getApplication(), first_page.class);
                        startActivity(i);
                        finish();
                    }
                });
                thread.start();
            }
        });
        builder.show();
    }


    /**
     * Creates a new BadgeView anchored to v with white text on red at size 12. toggle then
     * displays it.
     */
    public void show_badge(View v,String  msg){
        BadgeView badge = new BadgeView(this, v);
                       badge.setText(msg);
                       badge.setBadgePosition(2);
                       badge.setTextColor(Color.WHITE);
                       badge.setBadgeBackgroundColor(Color.RED);
                       badge.setTextSize(12);
                       badge.setBadgeMargin(30, 20);
                       badge.toggle();
    }





    /**
     * Each of the four layouts starts its own fade animation and then navigates. The helper called
     * next finishes this activity at once.
     */
    @OnClick({R.id.danqiang_order, R.id.xitong_msg, R.id.weiwancheng_order, R.id.mine_zh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.danqiang_order:
                danqiangOrder.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.alpha_anim));
                dangqian_order();
                break;
            case R.id.xitong_msg:
                xitongMsg.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.alpha_anim));
                xitong_msg();
                break;
            case R.id.weiwancheng_order:
                weiwanchengOrder.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.alpha_anim));
                weiwancheng();
                break;
            case R.id.mine_zh:
                mineZh.startAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.alpha_anim));
                mine_zh();
                break;
        }
    }

    /**
     * Each of these four helpers starts one target activity and calls finish, so this screen is
     * removed after navigation.
     */
    private void dangqian_order() {
        Intent i2=new Intent();
        i2.setClass(getApplication(), dangqiangorder.class);
        startActivity(i2);
        finish();
    }
    private void xitong_msg() {
        Intent i2=new Intent();
        i2.setClass(getApplication(), xitongmsg.class);
        startActivity(i2);
        finish();
    }
    private void weiwancheng() {
        Intent i2=new Intent();
        i2.setClass(calendar_control_2.this, weiwancheng_cz.class);
        startActivity(i2);
        finish();
    }
    private void mine_zh() {
        Intent i2=new Intent();
        i2.setClass(calendar_control_2.this, chongzhi.class);
        startActivity(i2);
        finish();
    }

}
