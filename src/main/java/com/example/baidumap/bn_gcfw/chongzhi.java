/*
 * Shows the logged-in company's prepaid card details and lets the user top up the balance and edit
 * up to three contact name/phone pairs. onCreate reads the host, handler path, user name and token
 * from the application object, then immediately calls post_danwei_msg to fill the screen. Recharge
 * and contact edits each POST to the server and, on success, show a confirmation dialog whose
 * button calls post_danwei_msg again, so the displayed data is refreshed after every change. Every
 * request shows the shared progress dialog and dismisses it in onSuccess or onError, and a "T"
 * result code sends the user back to first_page.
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
import android.widget.Button;
import android.widget.EditText;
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

import org.json.JSONArray;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class chongzhi extends Activity {
    private CustomProgressDialog progressDialog=null;

    /**
     * host and Handler are joined to form every request URL; user_name and token go with every
     * request; id is only set by a successful load and is sent back by post_xiugai.
     */
    String host, token, user_name, Handler, id;

    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.chongzhi_chongzhibt)
    Button chongzhiChongzhibt;
    @BindView(R.id.chongzhi_uesrname)
    TextView chongzhiUesrname;
    @BindView(R.id.chongzhi_input)
    EditText chongzhiInput;
    @BindView(R.id.chongzhi_name1)
    EditText chongzhiName1;
    @BindView(R.id.chongzhi_phone1)
    EditText chongzhiPhone1;
    @BindView(R.id.chongzhi_name2)
    EditText chongzhiName2;
    @BindView(R.id.chongzhi_phone2)
    EditText chongzhiPhone2;
    @BindView(R.id.chongzhi_name3)
    EditText chongzhiName3;
    @BindView(R.id.chongzhi_phone3)
    EditText chongzhiPhone3;
    @BindView(R.id.chongzhi_money)
    TextView chongzhiMoney;
    @BindView(R.id.chongzhi_back)
    ImageView chongzhiBack;
    @BindView(R.id.chongzhi_xiugai)
    Button chongzhiXiugai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //透明状态栏和导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor and setNavigationBarColor exist only from API 21, so the layout
            // flags and transparent bars are applied only on those versions; the content is drawn
            // behind both bars.
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.chongzhi);

        // Binding has to follow setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);


        // These values must be read before post_danwei_msg below, which builds its URL and body
        // from them.
        myapp_2 myapp1 = (myapp_2) this.getApplication();
        host = myapp1.getHost();
        user_name = myapp1.getUser_name();
        token = myapp1.getToken();

        Handler = myapp1.getHandler();


        post_danwei_msg();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on; false is returned for every key, so the key is never
        // reported as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back_calendar_control();
        }
        return false;
    }

    /**
     * Opens calendar_control_2 and finishes this activity, so this screen is not left on the back
     * stack.
     */
    private void back_calendar_control() {
        Intent intent = new Intent();
        intent.setClass(chongzhi.this, calendar_control_2.class);
        startActivity(intent);
        finish();
    }


    //滚动条函数
    private void startProgressDialog() {
        // Reuses the dialog if one is already showing; otherwise builds a new one that a touch
        // outside cannot dismiss.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        progressDialog.show();

    }

    //滚动条函数
    private void stopProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference makes the next startProgressDialog build a fresh dialog
            // instead of reshowing a dismissed one.
            progressDialog = null;
        }
    }

    /*
    超时对话框
     */
    private void chaoshi() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//定义一个弹出框对象
        builder.setTitle("提示：");//设置弹出框抬头
        builder.setMessage("登录超时，点击确定返回到登录。");//弹出提示
        // Cannot be dismissed with back or an outside touch, so the button is the only way out.
        builder.setCancelable(false);
        builder.setPositiveButton("去订车→", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Opens first_page and finishes this screen, so the user cannot return here with
                // the expired token.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setClass(getApplication(),first_page.class);

                        startActivity(intent);
                        finish();
                    }
                }).start();
            }
        });
        builder.show();
    }

    //单位信息请求函数
    private void post_danwei_msg() {

        startProgressDialog();

        // Plain concatenation with no separator added, so host and Handler must supply their own
        // slashes.
        String url = host + Handler + "Virtual_card.ashx";

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("functionName", "GetOne");
        // The user name is sent both as the record to look up and as the credential paired with
        // token.
        params.addBodyParameter("name", user_name);
        params.addBodyParameter("user_name", user_name);
        params.addBodyParameter("token", token);
        params.addBodyParameter("returnAll", "true");

        x.http().request(HttpMethod.POST, params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();

                try {

                    // The reply is parsed into the result type, and its status code chooses the
                    // branch: S success, F or D failure toast, T session timeout; any other code
                    // does nothing.
                    result result1 = JSONObject.parseObject(result, result.class);
                    switch (result1.getResult()) {
                        case "S":

                            String data = result1.getData();

                            org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                            // The data field is itself a JSON string whose Virtual_card entry is
                            // another JSON string holding an array, so it takes three parses to
                            // reach a record.
                            String table_date = jsonObject.getString("Virtual_card");
                            JSONArray jsonArray = new JSONArray(table_date);
                            // Only the first record is shown; an empty array makes
                            // getJSONObject(0) throw org.json.JSONException, which lands in the
                            // parse-failure toast below.
                            org.json.JSONObject object = jsonArray.getJSONObject(0);

                            chongzhiUesrname.setText(object.getString("company"));
                            // The balance is shown exactly as received, with the yuan unit
                            // appended, e.g. "500" becomes "500元".
                            chongzhiMoney.setText(object.getString("balance") + "元");
                            chongzhiName1.setText(object.getString("people1").trim());
                            chongzhiName2.setText(object.getString("people2").trim());
                            chongzhiName3.setText(object.getString("people3").trim());
                            chongzhiPhone1.setText(object.getString("tel_1").trim());
                            chongzhiPhone2.setText(object.getString("tel_2").trim());
                            chongzhiPhone3.setText(object.getString("tel_3").trim());
                            // Kept for post_xiugai, which needs this record id to update the
                            // contacts.
                            id=object.getString("id");

                            break;
                        case "F":

                            Toast.makeText(getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();

                            break;
                        case "D":

                            Toast.makeText(getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();

                            break;
                        case "T":
                            chaoshi();
                            break;
                    }

                } catch (JSONException | org.json.JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplication(), "json字符串解析失败。", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Log.i("tag", "错误" + isOnCallback + "++++" + ex);
                Toast.makeText(getApplication(), "请求失败。", Toast.LENGTH_SHORT).show();
                // The progress dialog is dismissed here as well as in onSuccess, so a failed
                // request does not leave it spinning.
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

    private void post_chongzhi() {

        startProgressDialog();

        String url = host + Handler + "Virtual_card.ashx";

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("functionName", "Recharge");
        // The raw field text is sent untrimmed; onClick has only checked that the trimmed text is
        // not empty.
        params.addBodyParameter("balance", chongzhiInput.getText().toString());
        params.addBodyParameter("user_name", user_name);
        params.addBodyParameter("token", token);

        x.http().request(HttpMethod.POST, params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                try {

                    result result1 = JSONObject.parseObject(result, result.class);
                    switch (result1.getResult()) {
                        case "S":
                            // On success a confirmation dialog opens, and its button reloads the
                            // card so the new balance appears.
                            chongzhi_success();
                            break;
                        case "F":

                            Toast.makeText(getApplication(), "充值失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "D":

                            Toast.makeText(getApplication(), "充值失败。", Toast.LENGTH_SHORT).show();
                            break;
                        case "T":
                            chaoshi();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplication(), "json字符串解析失败。", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Log.i("tag", "错误" + isOnCallback + "++++" + ex);
                Toast.makeText(getApplication(), "请求失败。", Toast.LENGTH_SHORT).show();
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

    /*
    充值成功后的弹窗确认
     */
    private void chongzhi_success() {
        AlertDialog.Builder builder = new AlertDialog.Builder(chongzhi.this);//定义一个弹出框对象
        builder.setTitle("提示：");//设置弹出框抬头
        builder.setMessage("充值成功！");//弹出提示
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reloading through post_danwei_msg is what refreshes the balance shown on screen
                // after a top-up.
                post_danwei_msg();
            }
        });
        builder.show();
    }

    private void post_xiugai() {

        startProgressDialog();

        // Contact edits go to a different endpoint from the card load and recharge.
        String url = host + Handler + "Complex.ashx";

        RequestParams params = new RequestParams(url);
        params.addBodyParameter("functionName", "UserEditContact");
        // Taken from the last successful load; if none has succeeded yet, id is still unset.
        params.addBodyParameter("id",id);
        params.addBodyParameter("tel_1", chongzhiPhone1.getText().toString());
        params.addBodyParameter("people1", chongzhiName1.getText().toString());

        params.addBodyParameter("tel_2", chongzhiPhone2.getText().toString());
        params.addBodyParameter("people2", chongzhiName2.getText().toString());

        params.addBodyParameter("tel_3", chongzhiPhone3.getText().toString());
        params.addBodyParameter("people3", chongzhiName3.getText().toString());


        params.addBodyParameter("user_name", user_name);
        params.addBodyParameter("token", token);

        x.http().request(HttpMethod.POST, params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                try {

                    result result1 = JSONObject.parseObject(result, result.class);
                    switch (result1.getResult()) {
                        case "S":
                            // Success opens a dialog whose button reloads the card, so the fields
                            // show what the server stored.
                            xiugai_success();

                            break;
                        case "F":

                            Toast.makeText(getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();

                            break;
                        case "D":

                            Toast.makeText(getApplication(), "订车失败。", Toast.LENGTH_SHORT).show();

                            break;
                        case "T":
                            chaoshi();
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplication(), "json字符串解析失败。", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Log.i("tag", "错误" + isOnCallback + "++++" + ex);
                Toast.makeText(getApplication(), "请求失败。", Toast.LENGTH_SHORT).show();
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

    /*
   修改成功后的弹窗确认
    */
    private void xiugai_success() {
        AlertDialog.Builder builder = new AlertDialog.Builder(chongzhi.this);//定义一个弹出框对象
        builder.setTitle("提示：");//设置弹出框抬头
        builder.setMessage("修改成功！");//弹出提示
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reloading replaces the edited fields with the values the server now holds.
                post_danwei_msg();
            }
        });
        builder.show();
    }


    @OnClick({R.id.chongzhi_chongzhibt, R.id.chongzhi_back, R.id.chongzhi_xiugai})
    public void onClick(View view) {
        // One handler serves all three buttons; each case first plays the same fade animation on
        // the button that was tapped.
        switch (view.getId()) {
            case R.id.chongzhi_chongzhibt:
                chongzhiChongzhibt.startAnimation((AnimationUtils.loadAnimation(this,R.anim.alpha_anim)));


                // A blank or whitespace-only amount only shows a toast, and no request is sent.
                if (chongzhiInput.getText().toString().trim().equals("")){
                    Toast.makeText(getApplication(),"请输入充值金额！",Toast.LENGTH_SHORT).show();
                }else {
                    post_chongzhi();
                }

                break;
            case R.id.chongzhi_back:

                chongzhiBack.startAnimation((AnimationUtils.loadAnimation(this,R.anim.alpha_anim)));

                back_calendar_control();

                break;
            case R.id.chongzhi_xiugai:
                chongzhiXiugai.startAnimation((AnimationUtils.loadAnimation(this,R.anim.alpha_anim)));

                // name/phone flags say whether each field is non-blank after trimming; the ok
                // flags chain so that a pair is accepted only if every earlier pair was accepted
                // too.
                boolean phone1,name1,phone2,name2,phone3,name3,ok1=false,ok2=false,ok3=false;
                    // At least one name is required; phones alone are not enough, so three phones
                    // with no names still trigger this toast.
                    if (chongzhiName1.getText().toString().trim().equals("")&&
                            chongzhiName2.getText().toString().trim().equals("")&&
                            chongzhiName3.getText().toString().trim().equals("")){
                        Toast.makeText(getApplication(),"请至少输入一个联系人和电话！",Toast.LENGTH_SHORT).show();
                    }else{
                        // Each pair is consistent when name and phone are both filled or both
                        // blank; when only one is filled, a toast asks for the missing half.
                        if (!chongzhiName1.getText().toString().trim().equals("")){
                            name1=true;
                            if (!chongzhiPhone1.getText().toString().trim().equals("")){
                                phone1=true;
                            }else {
                                Toast.makeText(getApplication(),"请输入联系人电话！",Toast.LENGTH_SHORT).show();
                                phone1=false;
                            }
                        }else {
                            name1=false;
                            if (!chongzhiPhone1.getText().toString().trim().equals("")){
                                Toast.makeText(getApplication(),"请输入联系人！",Toast.LENGTH_SHORT).show();
                                phone1=true;
                            }else {
                                phone1=false;
                            }
                        }

                        // Both filled or both empty gives equal flags, so ok1 is true; a lone name
                        // or lone phone leaves it false.
                        if (phone1==name1){
                            ok1=true;
                        }

                        if (!chongzhiName2.getText().toString().trim().equals("")){
                            name2=true;
                            if (!chongzhiPhone2.getText().toString().trim().equals("")){
                                phone2=true;
                            }else {
                                Toast.makeText(getApplication(),"请输入联系人电话！",Toast.LENGTH_SHORT).show();
                                phone2=false;
                            }
                        }else {
                            name2=false;
                            if (!chongzhiPhone2.getText().toString().trim().equals("")){
                                Toast.makeText(getApplication(),"请输入联系人！",Toast.LENGTH_SHORT).show();
                                phone2=true;
                            }else {
                                phone2=false;
                            }
                        }

                        // ok2 also requires ok1, so an incomplete first pair blocks everything
                        // after it, even though the later pairs are still checked and can show
                        // their own toasts.
                        if (phone2==name2&&ok1){
                            ok2=true;
                        }

                        if (!chongzhiName3.getText().toString().trim().equals("")){
                            name3=true;
                            if (!chongzhiPhone3.getText().toString().trim().equals("")){
                                phone3=true;
                            }else {
                                Toast.makeText(getApplication(),"请输入联系人电话！",Toast.LENGTH_SHORT).show();
                                phone3=false;
                            }
                        }else {
                            name3=false;
                            if (!chongzhiPhone3.getText().toString().trim().equals("")){
                                Toast.makeText(getApplication(),"请输入联系人！",Toast.LENGTH_SHORT).show();
                                phone3=true;
                            }else {
                                phone3=false;
                            }
                        }

                        // Example: name1 "A" with phone1 "123", name2 empty with phone2 "456",
                        // pair 3 empty; pair 1 passes, pair 2 shows "请输入联系人！" and ok2 stays false,
                        // so no request is sent.
                        if (phone3==name3&&ok2){
                            post_xiugai();
                        }else {
                            // The failed case only logs; the user has already seen the toast for
                            // the incomplete pair.
                            Log.i("tag","aaa");
                        }

                    }

                break;
        }
    }
}
