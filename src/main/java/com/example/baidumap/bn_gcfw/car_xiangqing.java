/*
 * Shows the details of the car held first in the application's item data. On confirmation it
 * fetches the driver list from the server, lets the user pick one or none, and hands that choice
 * to order_detail. Connection settings come from the application object in onCreate. post_driver
 * shows a progress dialog until a reply or error arrives, turns a success reply into driver_msgs
 * and then opens choose_driver. The back arrow and the Back key both reopen car_list, and a "T"
 * reply leads back to first_page.
 */
package com.example.baidumap.bn_gcfw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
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

import car_list_data.car_list_alldata;

//车辆详情：显示所选车辆，确认后选择驾驶员，进入订单详情。
public class car_xiangqing extends Activity {

    @BindView(R.id.car_xiangqing_back)
    ImageView carXiangqingBack;
    @BindView(R.id.car_xiangqing_title)
    TextView carXiangqingTitle;
    @BindView(R.id.carxiangxi_yansepinpai)
    TextView carxiangxiYansepinpai;
    @BindView(R.id.carxiangxi_xinghao)
    TextView carxiangxiXinghao;
    @BindView(R.id.carxiangxi_pailiang)
    TextView carxiangxiPailiang;
    @BindView(R.id.carxiangxi_leixing)
    TextView carxiangxiLeixing;
    @BindView(R.id.carxiangxi_rijia)
    TextView carxiangxiRijia;
    @BindView(R.id.carxiangxi_zuoweishu)
    TextView carxiangxiZuoweishu;
    @BindView(R.id.carxiangxi_shiyouhao)
    TextView carxiangxiShiyouhao;
    @BindView(R.id.car_xiangqing_sure)
    TextView carXiangqingSure;

    /**
     * Copied from the application in onCreate; host and Handler are joined with "Driver.ashx" to
     * build the request URL, and user_name and token go in the request body.
     */
    String host;
    String user_name;
    String token;
    String Handler;
    /**
     * 驾驶员列表，每项为 order_detail 读取的 “姓名-编号-日价”，第一项为无需驾驶员。
     */
    List<String> driver_msgs = new ArrayList<String>();
    /**
     * Created on first show and nulled on dismiss, so each request gets a fresh dialog.
     */
    private CustomProgressDialog progressDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.car_xiangqing);
        // Binding needs the layout inflated first, so it follows setContentView.
        ButterKnife.bind(this);

        myapp_2 myapp = (myapp_2) getApplication();
        host = myapp.getHost();
        user_name = myapp.getUser_name();
        token = myapp.getToken();
        Handler = myapp.getHandler();

        // Takes item 0 of the shared list; an empty list makes get throw here.
        car_list_alldata car = myapp.getItem_data().get(0);
        carXiangqingTitle.setText(car.getCar_num().trim());
        carxiangxiYansepinpai.setText(car.getColor().trim() + " " + car.getCar_brand().trim());
        carxiangxiXinghao.setText(car.getCar_brand().trim());
        carxiangxiPailiang.setText(car.getCar_pailiang().trim());
        carxiangxiLeixing.setText(car.getCar_class().trim());
        carxiangxiRijia.setText(car.getRijia().trim() + "元");
        carxiangxiZuoweishu.setText(car.getCar_seat().trim() + "座");
        carxiangxiShiyouhao.setText(car.getShiyouhao().trim());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back_car_list();
        }
        return false;
    }

    @OnClick({R.id.car_xiangqing_back, R.id.car_xiangqing_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_xiangqing_back:
                carXiangqingBack.startAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha_anim));
                back_car_list();
                break;
            case R.id.car_xiangqing_sure:
                carXiangqingSure.startAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha_anim));
                post_driver();
                break;
        }
    }

    private void back_car_list() {
        Intent intent = new Intent();
        intent.setClass(this, car_list.class);
        // Only the comefrom extra is sent, with "all" and no second key, unlike the pickers, which
        // also send their choice.
        intent.putExtra("comefrom", "all");
        startActivity(intent);
        finish();
    }

    //取全部驾驶员。
    private void post_driver() {
        // The dialog goes up before the request and is dismissed first thing in onSuccess and in
        // onError.
        startProgressDialog();
        String url = host + Handler + "Driver.ashx";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("functionName", "GetAll");
        params.addBodyParameter("user_name", user_name);
        params.addBodyParameter("token", token);
        params.addBodyParameter("returnAll", "true");
        x.http().request(HttpMethod.POST, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                stopProgressDialog();
                // fastjson errors on the outer reply show a toast. org.json errors on the inner
                // data, such as a missing Driver, name, number or fee_day key, are only logged,
                // and no dialog opens.
                try {
                    // The reply is a result wrapper whose result letter picks the branch; a letter
                    // not listed here does nothing beyond closing the progress dialog.
                    result result1 = JSONObject.parseObject(s, result.class);
                    switch (result1.getResult()) {
                        case "S":
                            // data is itself a JSON string, so it is parsed again, and its Driver
                            // value is read as text and parsed a third time as an array.
                            org.json.JSONObject json = new org.json.JSONObject(result1.getData());
                            JSONArray drivers = new JSONArray(json.getString("Driver"));
                            // Cleared before refilling so a second confirm does not append the
                            // drivers again.
                            driver_msgs.clear();
                            // The placeholder uses the same name-number-fee shape with fee 0, so
                            // every entry splits the same way in choose_driver.
                            driver_msgs.add("无需驾驶员-无需驾驶员-0");
                            for (int i = 0; i < drivers.length(); i++) {
                                org.json.JSONObject driver = drivers.getJSONObject(i);
                                // Example: name A, number 01 and fee_day 300 give "A-01-300".
                                driver_msgs.add(driver.getString("name").trim() + "-" + driver.getString("number").trim()
                                        + "-" + driver.getString("fee_day").trim());
                            }
                            choose_driver();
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
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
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

    //驾驶员选择框：显示姓名和日价，选中后进入订单详情。
    private void choose_driver() {
        String[] items = new String[driver_msgs.size()];
        // Entry 0 keeps a fixed label; the rest show the first and third dash-separated fields, so
        // "A-01-300" becomes "A（300元/天）".
        items[0] = "无需驾驶员";
        for (int i = 1; i < items.length; i++) {
            String[] driver = driver_msgs.get(i).split("-");
            items[i] = driver[0] + "（" + driver[2] + "元/天）";
        }
        new AlertDialog.Builder(this).setTitle("请选择驾驶员").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setClass(car_xiangqing.this, order_detail.class);
                // items was built in driver_msgs order, so which indexes the matching full string,
                // and order_detail receives the whole name-number-fee text.
                intent.putExtra("driver_msg", driver_msgs.get(which));
                startActivity(intent);
                finish();
            }
        }).show();
    }

    private void startProgressDialog() {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(this);
            // Touches outside do not dismiss it, so it stays until stopProgressDialog.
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

    private void chaoshi() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示：");
        builder.setMessage("登录超时，点击确定返回到登录。");
        // Not cancelable, so Back cannot close it; the positive button is the only way out, and it
        // reopens first_page and finishes this screen.
        builder.setCancelable(false);
        builder.setPositiveButton("去订车→", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        intent.setClass(getApplication(), first_page.class);
                        startActivity(intent);
                        finish();
                    }
                }).start();
            }
        });
        builder.show();
    }
}
