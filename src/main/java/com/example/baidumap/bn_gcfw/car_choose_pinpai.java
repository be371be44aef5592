/*
 * Builds a one-column list of distinct choices drawn from the application's car list, and returns
 * the tapped one to car_list in a new intent. Two overridable hooks pick the value taken from each
 * car and the key it is sent under. That is how car_choose_fenlei reuses the whole flow.
 */
package com.example.baidumap.bn_gcfw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import myapp.myapp_2;
import car_list_data.car_list_data;

/**
 * 按品牌选车：列出“没有选择”和车辆列表里出现过的每个品牌，点一项带着选择回到 car_list。
 * car_choose_fenlei 继承本类，只换成按分类。
 */
public class car_choose_pinpai extends Activity {
    /**
     * Index 0 is always the no-choice entry, and list positions match indexes here because the
     * adapter shows this same list.
     */
    List<String> choices = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        choices.add("没有选择");
        myapp_2 myapp = (myapp_2) getApplication();
        for (car_list_data car : myapp.getCar_list_alldatas()) {
            // Values are trimmed before the duplicate check, so values that differ only in
            // surrounding spaces share one row.
            String choice = choice_of(car).trim();
            if (!choices.contains(choice)) {
                choices.add(choice);
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, choices));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                back_car_list(choices.get(position));
            }
        });
        setContentView(listView);
    }

    //本页按品牌选择，car_choose_fenlei 按分类选择。
    String comefrom() {
        return "pinpai";
    }

    String choice_of(car_list_data car) {
        return car.getCar_brand();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back_car_list("没有选择");
        }
        return false;
    }

    //带着选择回到车辆列表。
    private void back_car_list(String choice) {
        Intent intent = new Intent();
        intent.setClass(this, car_list.class);
        // The first extra tells car_list which key to read, for example comefrom=pinpai with the
        // brand stored under pinpai.
        intent.putExtra("comefrom", comefrom());
        intent.putExtra(comefrom(), choice);
        startActivity(intent);
        finish();
    }
}
