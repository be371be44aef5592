package com.example.baidumap.bn_gcfw;

import velvaren.velvaren_2;

/**
 * 按分类选车：与按品牌选车相同，只是列出车辆的分类。
 */
public class car_choose_fenlei extends car_choose_pinpai {

    @Override
    String comefrom() {
        return "fenlei";
    }

    @Override
    String choice_of(velvaren_2 car) {
        return car.getCar_class();
    }
}
