/*
 * Books a car end to end. It logs in, stores two days of next month, picks the first car and a
 * driver, adds a contact, accepts the agreement and finds the order among current orders. Each
 * screen comes from follow, which waits for the intent the previous screen started, so the steps
 * must keep this order.
 */
package com.example.baidumap.bn_gcfw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import myapp.myapp_2;

public class BookingTest extends AppTestBase {

    @Test
    public void booksACarWithADriverAndAContact() throws Exception {
        calendar_control_2 menu = login();
        ((myapp_2) menu.getApplication()).setDays(nextMonth(1) + "-" + nextMonth(2));
        // The "comefrom" extra set to all lists every car free on the stored days.
        car_list cars = open(car_list.class, new Intent().putExtra("comefrom", "all"));
        ListView list = cars.findViewById(R.id.car_list_listview);
        waitFor(() -> CarListTest.plates(cars).size() == 3);
        tapRow(list, 0);

        // Tapping the first row must open that car's details, so the plate shown here is the first
        // row's plate.
        car_xiangqing car = follow(cars, car_xiangqing.class);
        assertEquals("京A12345", text(car, R.id.car_xiangqing_title));
        assertEquals("白色 大众", text(car, R.id.carxiangxi_yansepinpai));
        assertEquals("300元", text(car, R.id.carxiangxi_rijia));
        assertEquals("5座", text(car, R.id.carxiangxi_zuoweishu));
        click(car, R.id.car_xiangqing_sure);
        AlertDialog drivers = dialog("请选择驾驶员");
        // The entry at index 1 is chosen; the assert fixes what that row reads before it is
        // clicked.
        assertEquals("王师傅（200元/天）", drivers.getListView().getAdapter().getItem(1));
        shadowOf(drivers).clickOnItem(1);

        order_detail order = follow(car, order_detail.class);
        assertEquals("王师傅", text(order, R.id.ddxq_outchoosedriver));
        // A range of day 1 to day 2 counts both ends, giving two days.
        assertEquals("（共2天）", text(order, R.id.ddxq_alldays));
        assertEquals("600元", text(order, R.id.ddxq_allcarjiage));
        assertEquals("400元", text(order, R.id.ddxq_driverallmoney));
        // Totals follow from two days: car 300 × 2 = 600, driver 200 × 2 = 400, together 1000.
        assertEquals("1000元", text(order, R.id.ddxq_hejimoney));
        // The card balance comes from the server later than the locally computed totals, so it is
        // waited for.
        waitFor(() -> text(order, R.id.ddxq_kaneimoney).equals("5000元"));

        click(order, R.id.sure_orderbt);
        // Confirming without a contact only shows a toast and starts no screen.
        assertEquals("请输入联系人姓名和电话号码！", ShadowToast.getTextOfLatestToast());

        click(order, R.id.ddxq_choosename);
        AlertDialog contacts = dialog("常用联系人");
        // One tap on the second contact fills both the name and the phone field.
        tapRow(contacts.findViewById(R.id.listView), 1);
        assertEquals("李四", text(order, R.id.ddxq_lxrname));
        assertEquals("13800000002", text(order, R.id.ddxq_phonenum));

        click(order, R.id.sure_orderbt);
        press(dialog("请确认协议："), DialogInterface.BUTTON_POSITIVE);
        dangqiangorder orders = follow(order, dangqiangorder.class);
        ListView booked = orders.findViewById(R.id.dangqianorder_listview);
        // Each test gets a fresh server, so this booking is the only current order.
        waitFor(() -> rows(booked).size() == 1);
        assertEquals("京A12345", rowText(booked, 0, R.id.dangqianorder_carnum));
        assertEquals("2天", rowText(booked, 0, R.id.dangqianorder_days));
    }
}
