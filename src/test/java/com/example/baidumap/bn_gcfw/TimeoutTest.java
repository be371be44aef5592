/*
 * Logs in, replaces the app's token with one the login never issued, then expects opening
 * dangqiangorder to show the timeout dialog, whose confirm button leads to first_page.
 */
package com.example.baidumap.bn_gcfw;

import android.content.DialogInterface;

import org.junit.Test;

import myapp.myapp_2;

public class TimeoutTest extends AppTestBase {

    @Test
    public void anExpiredLoginLeadsBackToFirstPage() throws Exception {
        calendar_control_2 menu = login();
        ((myapp_2) menu.getApplication()).setToken("expired");
        dangqiangorder orders = open(dangqiangorder.class, null);
        press(dialog("登录超时，点击确定返回到登录。"), DialogInterface.BUTTON_POSITIVE);
        follow(orders, first_page.class);
    }
}
