/*
 * Login screen: onCreate stores the server host and path segments in the myapp_2 application
 * object, fetches a captcha image keyed by a random number, checks the server for a newer app
 * version and warns when there is no active network. Pressing login validates the three inputs,
 * then posts card number, password, captcha key and upper-cased captcha text; on "S" it stores the
 * token and card number in myapp_2 and opens calendar_control_2, where later screens read them.
 * post_code reads random_num and the host settings, so both must be set before any captcha
 * request. Leaving the app takes two back presses within two seconds.
 */
package com.example.baidumap.bn_gcfw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import java.util.Timer;
import java.util.TimerTask;

import loading.CustomProgressDialog;

import myapp.myapp_2;

import org.json.JSONException;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import update.UpdateManager;

//登录界面。
public class first_page extends Activity {

    /**
     * Bound by ButterKnife.bind in onCreate; the image doubles as a tap target that reloads the
     * captcha.
     */
    @BindView(R.id.first_page_bitmap)
    ImageView first_page_bitmap;
    @BindView(R.id.refurbish)
    ImageView refurbish;
    @BindView(R.id.buttom_yiyiv)
    TextView buttom_yiyiv;
    @BindView(R.id.login_button)
    TextView loginButton;
    @BindView(R.id.virtual_card)
    EditText virtualCard;
    @BindView(R.id.login_pass)
    EditText loginPass;
    @BindView(R.id.login_code)
    EditText loginCode;

    /**
     * 定义三个变量，用于存储三个输入框的字符串数据。
     */
    private String virtual_card;
    private String login_pass;
    private String login_code;
    /**
     * Set once in onCreate, so every refresh and the login request reuse the same key.
     */
    private String random_num;//此变量用于后台两次传输的验证码的key比对。
    /**
     * 判断双击按钮是否退出程序。
     */
    private Boolean isExit = false;
    /**
     * 横线进度条
     */
    private CustomProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.first_page);
        ButterKnife.bind(this);

        //全局变量
        myapp_2 myapp = (myapp_2) this.getApplication();
        // These values must be stored before random_num below, because post_code builds its URL
        // from them; the car image path is stored for other screens and not read here.
        myapp.setHost("http://test.server.example:8090");
        myapp.setHandler("/Handler/");
        myapp.setCar_Img("/Car_Img/");
        //首次进入获取验证码。
        random_num();
        //检查软件更新。
        fwq_version();
        //检测网络
        int	networkType = GetNetype(this);
        if(networkType==-1){
            Toast.makeText(this,"没有网络，请检查网络。",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //按两次退出程序的方法
            exitBy2Click();
        }
        return false;
    }

    //按两次退出程序的方法
    private void exitBy2Click() {
        Timer tExit = null;
        // First press: arm the exit flag and schedule its reset two seconds later.
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            // The final copy lets the anonymous TimerTask cancel its own Timer.
            final Timer timer = tExit;
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    // Cancelling ends the Timer's background thread once the flag is reset.
                    timer.cancel(); // 结束计时器线程
                }
            }, 2000); // 2秒钟后取消退出状态

        } else {
            // Second press within the two seconds closes this activity and ends the process.
            finish();
            System.exit(0);
        }
    }

    //检测网络的方法。
    public static int GetNetype(Context context) {
        // Returns -1 when there is no active network, 1 for Wi-Fi, 3 for mobile whose extra info
        // equals "cmnet" ignoring case, 2 for any other mobile network; other network types also
        // stay -1.
        int	netType = -1;
        ConnectivityManager	connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if(networkInfo==null){
            return netType;
        }
        int nType = networkInfo.getType();
        if(nType==ConnectivityManager.TYPE_MOBILE){ 	if(networkInfo.getExtraInfo()!=null && networkInfo.getExtraInfo().toLowerCase().equals("cmnet")){
            netType = 3;
        }
        else{
            netType = 2;
        }
        }
        else if(nType==ConnectivityManager.TYPE_WIFI){
            netType = 1;
        }
        return netType;
    }

    //获取本地版本号的方法。
    public static double versionName(Context context) {
        // versionName must parse as a number, e.g. "1.2" gives 1.2; a name with two dots throws
        // NumberFormatException.
        double versionCode = Double.parseDouble(getPackageInfo(context).versionName);
        return versionCode;
    }

    private static android.content.pm.PackageInfo getPackageInfo(Context context) {
        android.content.pm.PackageInfo pi = null;
        try {
            android.content.pm.PackageManager pm = context.getPackageManager();
            // Exceptions are only printed, leaving pi null for the caller.
            pi = pm.getPackageInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 升级接口及升级管理方法。
     */
    private void fwq_version() {
        // The server's response body is expected to be nothing but a version number.
        String urlfwq_version = "http://bx.server.example/apk/";
        RequestParams params = new RequestParams(urlfwq_version);
        //开始请求
        x.http().request(HttpMethod.GET, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String fwq_version) {
                double version = versionName(first_page.this);
                // Versions compare as doubles, e.g. local 1.2 and server 1.3 trigger the update
                // check, while "1.10" parses as 1.1 and so ranks below "1.9".
                double fwq_version_2 = Double.parseDouble(fwq_version);
                if (version < fwq_version_2) {
                    // UpdateManager is only created when the server version is strictly greater
                    // than the local one.
                    UpdateManager mUpdateManager = new UpdateManager(first_page.this);
                    // 检查软件更新
                    mUpdateManager.checkUpdateInfo();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed version check only shows a toast; login still works.
                Toast.makeText(first_page.this, "请求失败，请检查网络。", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({R.id.first_page_bitmap, R.id.refurbish, R.id.login_button,R.id.buttom_yiyiv})
    public void onClick(View view) {
        // Tapping the captcha reloads it; the refresh icon also animates and clears the typed
        // code; the login button animates then validates; the bottom text opens a web page through
        // ACTION_VIEW.
        switch (view.getId()) {
            case R.id.first_page_bitmap:
                post_code();
                break;
            case R.id.refurbish:
                Animation animation =
                        AnimationUtils.loadAnimation(this,R.anim.alpha_anim);
                refurbish.startAnimation(animation);
                post_code();
                // The typed code is cleared because it belongs to the image being replaced.
                loginCode.setText("");
                break;
            case R.id.login_button:
                Animation animation1 =
                        AnimationUtils.loadAnimation(this,R.anim.alpha_anim);
                loginButton.startAnimation(animation1);
                go_login();
                break;
            case R.id.buttom_yiyiv:
                Animation animation2 =
                        AnimationUtils.loadAnimation(this,R.anim.alpha_anim);
                buttom_yiyiv.startAnimation(animation2);
                Uri uri = Uri.parse("http://www.server.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }
    }

    //go_login()方法是为了检测是否有空值。
    private void go_login() {
        // Inputs are copied into fields at click time because post_login and its callback read
        // them from there.
        virtual_card = virtualCard.getText().toString();
        login_pass = loginPass.getText().toString();
        login_code = loginCode.getText().toString();
        // Any empty field stops the request; whitespace-only input still counts as filled.
        if (virtual_card.equals("") || login_pass.equals("") || login_code.equals("")) {
            Toast.makeText(first_page.this, "虚拟卡号、密码和验证码都不能为空。", Toast.LENGTH_SHORT).show();
        } else {
            post_login();
        }
    }

    //post_login()方法中利用Virtual_card.ashx的Login的url发起了post请求
    private void post_login() {
        startProgressDialog();
        myapp_2 myapp = (myapp_2) first_page.this.getApplication();
        // Same endpoint as post_code; functionName picks Login instead of GetVcode.
        String urlpost = myapp.getHost()+myapp.getHandler() + "Virtual_card.ashx";
        RequestParams params = new RequestParams(urlpost);
        params.addBodyParameter("functionName", "Login");
        params.addBodyParameter("name", virtual_card);
        params.addBodyParameter("passwords", login_pass);
        // code_name must be the key the shown captcha was requested with, which ties the typed
        // code to that image.
        params.addBodyParameter("code_name", random_num);
        // The typed code is upper-cased, so lowercase input is sent in capitals.
        params.addBodyParameter("V_code", login_code.toUpperCase());
        //开始请求。
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                try {
                    //解析自己封装的result类。
                    result login_result = JSONObject.parseObject(result, result.class);
                    String results = login_result.getResult();
                    switch (results) {
                        //当result为S时，说明请求成功。
                        case "S":
                            myapp_2 myapp = (myapp_2) first_page.this.getApplication();
                            // On "S" the data string holds the session token under "token".
                            org.json.JSONObject jsonObject = new org.json.JSONObject(login_result.getData());
                            String token = jsonObject.getString("token");
                            myapp.setToken(token);
                            // The card number is stored as user_name; dangqiangorder later sends
                            // it as both user_numbers and user_name with the token.
                            myapp.setUser_name(virtual_card);
                            // goto_calendar also finishes this screen.
                            goto_calendar();
                            break;
                        case "F":
                            //传入服务器的参数错误，或者服务器判定错误，为了方便排错分类输出。
                            Toast.makeText(first_page.this, "输入错误，请检查。", Toast.LENGTH_SHORT).show();
                            break;
                        case "D":
                            //因为D类型和F类型公用一种操作进行方式。
                            Toast.makeText(first_page.this, "输入错误，请检查。", Toast.LENGTH_SHORT).show();
                            break;
                        case "T":
                            chaoshi();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(first_page.this, "json字符串解析失败。", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("tag", "错误" + isOnCallback + "++++" + ex);
                Toast.makeText(first_page.this, "请求失败。", Toast.LENGTH_SHORT).show();
                // After a failed login request a new captcha image is requested as well.
                post_code();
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

    private void startProgressDialog() {
        if (progressDialog == null) {
            // The dialog is created lazily and cannot be closed by touching outside it.
            progressDialog = CustomProgressDialog.createDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    private void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference makes the next startProgressDialog build a fresh dialog.
            progressDialog = null;
        }
    }

    //利用Virtual_card.ashx的GetVcode的url发起post请求。
    private void post_code() {
        startProgressDialog();
        myapp_2 myapp = (myapp_2) first_page.this.getApplication();
        String urlpost = myapp.getHost()+myapp.getHandler() + "Virtual_card.ashx";
        RequestParams params = new RequestParams(urlpost);
        params.addBodyParameter("functionName", "GetVcode");
        // The key is upper-cased here but not in post_login; random_num holds digits only, so both
        // send the same text.
        params.addBodyParameter("code_name", random_num.toUpperCase());
        //开始请求。
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                try {
                    // This response is read with org.json directly instead of the result class.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    String results = jsonObject.getString("result");
                    switch (results) {
                        //当result为S时，说明请求成功。
                        case "S":
                            // data is split on commas and the second piece is taken as the Base64
                            // image, e.g. "prefix,AAAA" gives "AAAA"; data without a comma throws
                            // an index exception.
                            String new_base = jsonObject.getString("data").split(",")[1];
                            first_page_bitmap.setImageBitmap(base64ToBitmap(new_base));
                            break;
                        case "F":
                            //传入服务器的参数错误，或者服务器判定错误，为了方便排错分类输出。
                            Toast.makeText(first_page.this, "请求验证码失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "D":
                            //因为D类型和F类型公用一种操作进行方式。
                            Toast.makeText(first_page.this, "请求验证码失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "T":
                            chaoshi();
                            break;
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(first_page.this, "json字符串解析失败。", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.i("tag", "错误" + isOnCallback + "++++" + ex);
                Toast.makeText(first_page.this, "请求失败。", Toast.LENGTH_SHORT).show();
                // Failure leaves the previous captcha image in place.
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

    //生成随机数并调用post_code();
    private void random_num() {
        // Math.random is below 1, so the key ranges from 0 to 99999, e.g. 0.123456 gives "12345".
        int i = (int) (Math.random() * 100000);
        random_num = Integer.toString(i);
        post_code();
    }

    //解析base64字符串变成位图。
    public Bitmap base64ToBitmap(String base64Data) {
        // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image,
        // which clears the ImageView.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    //登录成功后跳转到订车页面。
    private void goto_calendar() {
        // finish after starting the calendar removes the login screen from the back stack.
        Intent intent = new Intent();
        intent.setClass(first_page.this.getApplication(), calendar_control_2.class);
        startActivity(intent);
        finish();
    }

    //所有post函数中，设计到用户登录数据更新的登录超时方法。
    private void chaoshi() {
        Log.i("tag", "超时");
        // The dialog cannot be cancelled; its button starts a new login screen from a new thread
        // and finishes this one.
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
                        intent.setClass(first_page.this.getApplication(), first_page.class);
                        startActivity(intent);
                        finish();
                    }
                }).start();
            }
        });
        normalDia.show();
    }
}
