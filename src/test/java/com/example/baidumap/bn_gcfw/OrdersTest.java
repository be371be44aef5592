/*
 * Tests the current orders screen with two orders posted the way another device books: one on two
 * separate days with a driver, one over a range with no driver. It checks the list, order details,
 * calling the driver and calling a dispatcher.
 */
package com.example.baidumap.bn_gcfw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

import myapp.myapp_2;

public class OrdersTest extends AppTestBase {

    /** Books through the server as another device of the unit does, then opens the current orders. */
    dangqiangorder orders() throws Exception {
        String token = ((myapp_2) login().getApplication()).getToken();
        // Separate days are sent later date first to show that details list them earliest first.
        post("Complex.ashx", "functionName", "UserAddOrder", "user_numbers", "GC0001", "msgtime", nextMonth(5) + "," + nextMonth(3),
                "car_numbers", "京B23456", "driver_numbers", "D001", "btinfo", "张三|13800000001", "user_name", "GC0001", "token", token);
        post("Complex.ashx", "functionName", "UserAddOrder", "user_numbers", "GC0001", "msgtime", nextMonth(7) + "-" + nextMonth(9),
                "car_numbers", "京C34567", "driver_numbers", "无需驾驶员", "btinfo", "李四|13800000002", "user_name", "GC0001", "token", token);
        dangqiangorder screen = open(dangqiangorder.class, null);
        // Both orders must be there before a row is tapped.
        waitFor(() -> rows(screen.findViewById(R.id.dangqianorder_listview)).size() == 2);
        return screen;
    }

    look_order_xiangqing details(dangqiangorder screen, int row) throws Exception {
        tapRow(screen.findViewById(R.id.dangqianorder_listview), row);
        return follow(screen, look_order_xiangqing.class);
    }

    @Test
    public void showsAnOrderAndCallsItsDriver() throws Exception {
        dangqiangorder screen = orders();
        ListView list = screen.findViewById(R.id.dangqianorder_listview);
        assertEquals("2天", rowText(list, 0, R.id.dangqianorder_days));
        // Rows keep the order of posting; the range from the 7th to the 9th counts both ends,
        // three days.
        assertEquals("3天", rowText(list, 1, R.id.dangqianorder_days));

        look_order_xiangqing order = details(screen, 0);
        assertEquals("正在确认中", text(order, R.id.weichuli_order_zhuangtai));
        assertEquals("京B23456", text(order, R.id.weichuli_order_carnum));
        assertEquals("张三", text(order, R.id.weichuli_order_people));
        assertEquals("1400元", text(order, R.id.look_order_xiangqing_yufujine));
        String first = nextMonth(3);
        String dates = text(order, R.id.look_order_xiangqing_chuxingriqi);
        // Position 0 shows the list begins with a space and then the 3rd, although the 5th was
        // sent first; the month comes from characters 4–6 of yyyyMMdd.
        assertEquals(0, dates.indexOf(" " + first.substring(0, 4) + "年" + first.substring(4, 6) + "月03日 "));
        // The driver's phone arrives later than the screen, so the call button is tapped only
        // after it is set.
        waitFor(() -> order.driver_phone.length() > 0);
        click(order, R.id.look_order_xiangqing_lianxisiji);
        press(dialog("司机：王师傅"), DialogInterface.BUTTON_POSITIVE);
        Intent[] call = new Intent[1];
        // The call is started after the confirmation, so it is waited for.
        waitFor(() -> (call[0] = shadowOf(order).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CALL, call[0].getAction());
        assertEquals("tel:13900000001", call[0].getDataString());
    }

    @Test
    public void orderWithoutDriverAndTheDispatchers() throws Exception {
        look_order_xiangqing order = details(orders(), 1);
        String from = nextMonth(7);
        // The first 14 characters are the start date and the word joining it to the end: 4 + 1 + 2
        // + 1 + 2 + 1 + 3.
        assertEquals(from.substring(0, 4) + "年" + from.substring(4, 6) + "月07日 至 ", text(order, R.id.look_order_xiangqing_chuxingriqi).substring(0, 14));
        click(order, R.id.look_order_xiangqing_lianxisiji);
        // With no driver, the call button shows a message instead of calling.
        dialog("您选择的是无需驾驶员！");

        click(order, R.id.weichuli_order_delete);
        AlertDialog dispatchers = dialog("删除订单请联系调度员");
        ListView list = dispatchers.findViewById(R.id.listView);
        assertEquals("调度员1", rowText(list, 0, R.id.cylxr_name));
        tapRow(list, 0);
        // Tapping a dispatcher calls at once, with no confirmation, so the intent is there without
        // waiting.
        Intent call = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01088886666", call.getDataString());
    }
}
