/*
 * Shows one system message passed in by the list screen and lets the user mark it. onCreate fills
 * the title, time and contents views from intent extras and copies the host, handler path, user
 * name and token from the myapp_2 application. Tapping the biaoji view posts a DeleteOne request
 * for msg_id. An "S" reply shows a confirmation whose button calls back_xitongmsg, which starts a
 * new xitongmsg so the list is fetched again. The back key and the back icon also return through
 * back_xitongmsg, and a "T" reply shows the session-timeout dialog that leads to first_page.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import loading.CustomProgressDialog;

import myapp.myapp_2;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

//系统消息详情
public class xitongmsg_xiaoxixiangqing extends Activity  {

    @BindView(R.id.xiaoxixiangqing_back)
    ImageView xiaoxixiangqingBack;
    @BindView(R.id.xiaoxixiangqing_xxlx)
    TextView xiaoxixiangqingXxlx;
    @BindView(R.id.xiaoxixiangqing_time)
    TextView xiaoxixiangqingTime;
    @BindView(R.id.xiaoxixiangqing_contents)
    TextView xiaoxixiangqingContents;
    @BindView(R.id.xiaoxixiangqing_biaoji)
    TextView xiaoxixiangqingBiaoji;

    /**
     * Null while no dialog is shown; it is created by startProgressDialog and cleared by
     * stopProgressDialog.
     */
    private CustomProgressDialog progressDialog = null;
    /**
     * Filled from the extras in onCreate; msg_id is the newsid sent by biaoji, while the other
     * three values are only displayed.
     */
    String msg_id;
    String msg_titles;
    String msg_times;
    String msg_contents;
    /**
     * Session values read from the application in onCreate and used by biaoji to build the
     * request.
     */
    String host;
    String user_name;
    String token;
    String Handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; it removes the title bar.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and up the content extends under transparent system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.xiaoxixiangqing);
        ButterKnife.bind(this);
        // getExtras is dereferenced directly, so this activity needs an intent that carries
        // extras; xitongmsg supplies all four keys.
        msg_id=getIntent().getExtras().getString("id");
        msg_titles=getIntent().getExtras().getString("titles");
        msg_times=getIntent().getExtras().getString("times");
        msg_contents=getIntent().getExtras().getString("contents");
        xiaoxixiangqingXxlx.setText(msg_titles);
        xiaoxixiangqingTime.setText(msg_times);
        xiaoxixiangqingContents.setText(msg_contents);
        myapp_2 myapp = (myapp_2) getApplication();
        host=myapp.getHost();
        user_name=myapp.getUser_name();
        token=myapp.getToken();
        Handler=myapp.getHandler();
    }

    //按键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling super; only the back key navigates to a new
        // xitongmsg.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back_xitongmsg();
        }
        return false;
    }

    /**
     * Starts a fresh list activity rather than resuming an existing one, then finishes this
     * screen.
     */
    private void back_xitongmsg(){
        Intent intent=new Intent();
        intent.setClass(xitongmsg_xiaoxixiangqing.this,xitongmsg.class);
        startActivity(intent);
        finish();
    }

    private void biaoji(){
        // The dialog stays up until onSuccess or onError dismisses it.
        startProgressDialog();
        // Uses the same host plus Handler concatenation as the list screen, but targets
        // News_people.ashx.
        String url = host + Handler + "News_people.ashx";
        RequestParams request = new RequestParams(url);
        // The DeleteOne operation is sent with this message's id as newsid, together with the user
        // name and token.
        request.addBodyParameter("functionName", "DeleteOne");
        request.addBodyParameter("newsid",msg_id);
        request.addBodyParameter("user_name", user_name);
        request.addBodyParameter("token", token);
        x.http().request(HttpMethod.POST, //请求方式
                request, //携带的数据
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        stopProgressDialog();
                        try {
                            // The reply's result code chooses the outcome; codes other than T, D,
                            // F and S do nothing beyond closing the dialog.
                            result result_1 = JSONObject.parseObject(result, result.class);
                            String result_code = result_1.getResult();
                            switch (result_code){
                                case "T":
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
                                    // Only S confirms the mark and leads back to the list.
                                    delete_success();
                                    break;
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                            Toast.makeText(getApplication(),"json字符串解析失败。",Toast.LENGTH_SHORT).show();
                        }
                    }
                    //请求异常后的回调方法
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Logs the throwable and the flag, shows a toast, then closes the dialog.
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

    //菊花风火轮开启
    private void startProgressDialog() {
        // An existing dialog is reused, so repeated taps on biaoji before a reply show one dialog
        // while each tap still sends its own request.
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
            // Nulling the field lets the next request create a new dialog.
            progressDialog = null;
        }
    }

    private void chaoshi(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示：");
        dialogBuilder.setMessage("登录超时，点击确定返回到登录。");
        // Not cancelable; the positive button is the only way out, and it starts first_page and
        // finishes this activity on a new thread.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("去订车→", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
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

    /**
     * Confirmation shown after a successful S reply; it is not cancelable, and its button calls
     * back_xitongmsg from a new thread.
     */
    private void delete_success(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("提示：");
        dialogBuilder.setMessage("标记已读成功！");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        back_xitongmsg();
                    }
                }).start();
            }
        });
        dialogBuilder.show();
    }

    @OnClick({R.id.xiaoxixiangqing_back, R.id.xiaoxixiangqing_biaoji})
    public void onClick(View view) {
        // One handler serves both bound views. The view id picks either back navigation or the
        // biaoji request, each after starting the alpha animation on the tapped view.
        switch (view.getId()) {
            case R.id.xiaoxixiangqing_back:
                xiaoxixiangqingBack.startAnimation(AnimationUtils.loadAnimation(xitongmsg_xiaoxixiangqing.this,R.anim.alpha_anim));
                back_xitongmsg();
                break;
            case R.id.xiaoxixiangqing_biaoji:
                xiaoxixiangqingBiaoji.startAnimation(AnimationUtils.loadAnimation(xitongmsg_xiaoxixiangqing.this,R.anim.alpha_anim));
                biaoji();
                break;
        }
    }
}
