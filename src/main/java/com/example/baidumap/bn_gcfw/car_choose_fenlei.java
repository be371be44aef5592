/*
 * Category picker: the brand picker's list and return flow, keyed by "fenlei" and filled from each
 * car's class.
 */
package com.example.baidumap.bn_gcfw;

import car_list_data.car_list_data;

/**
 * 按分类选车：与按品牌选车相同，只是列出车辆的分类。
 */
public class car_choose_fenlei extends car_choose_pinpai {

    @Override
    String comefrom() {
        return "fenlei";
    }

    @Override
    String choice_of(car_list_data car) {
        return car.getCar_class();
    }
}
