/*
 * Tests the car list for two days of next month: search by plate, narrowing by brand and by class,
 * and the back key on the brand chooser. plates reads the plate of every adapter row, carList logs
 * in and opens the full list of three cars, and choose taps an entry on a chooser screen and
 * follows to the car_list it starts.
 */
package com.example.baidumap.bn_gcfw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import myapp.myapp_2;

public class CarListTest extends AppTestBase {

    /**
     * Rows are built through the adapter, so rows off screen are counted too; an empty or missing
     * adapter gives an empty list.
     */
    static List<String> plates(car_list screen) {
        List<String> plates = new ArrayList<>();
        for (View row : rows((ListView) screen.findViewById(R.id.car_list_listview))) {
            plates.add(((TextView) row.findViewById(R.id.car_list_carnum)).getText().toString());
        }
        return plates;
    }

    /** The car list for two days of next month, after logging in. */
    car_list carList() throws Exception {
        calendar_control_2 menu = login();
        ((myapp_2) menu.getApplication()).setDays(nextMonth(1) + "," + nextMonth(2));
        car_list screen = open(car_list.class, new Intent().putExtra("comefrom", "all"));
        // Cars load from the server after the screen opens, so the list is waited for until all
        // three are there.
        waitFor(() -> plates(screen).size() == 3);
        return screen;
    }

    /** Taps a choice on the brand or class screen and returns to the car list it starts. */
    static car_list choose(car_choose_pinpai chooser, String choice) throws Exception {
        // The chooser's list is taken as the first child of the content frame, so its content view
        // must be the list itself.
        ListView choices = (ListView) ((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        // The choice text must be one of chooser.choices; its index there is the row tapped.
        tapRow(choices, chooser.choices.indexOf(choice));
        // Since car_choose_fenlei screens are also passed here, that class must extend
        // car_choose_pinpai.
        return follow(chooser, car_list.class);
    }

    @Test
    public void showsTheFreeCarsAndFindsOneByPlate() throws Exception {
        car_list screen = carList();
        assertEquals("当前可用车辆共3辆", text(screen, R.id.car_list_title));

        SearchView search = screen.findViewById(R.id.car_list_searchView);
        // A lower-case letter still finds the upper-case plate, so matching ignores case; passing
        // true submits the query.
        search.setQuery("京b23456", true);
        assertEquals("当前可用车辆共1辆", text(screen, R.id.car_list_title));
        assertEquals("京B23456", plates(screen).get(0));

        search.setQuery("京Z00000", true);
        assertEquals("没有查询到符合条件的车辆。", ShadowToast.getTextOfLatestToast());
        // A query with no match only toasts and leaves all three cars listed.
        assertEquals(3, plates(screen).size());
    }

    @Test
    public void narrowsByBrandAndClassAndOpensTheCar() throws Exception {
        car_list screen = carList();
        click(screen, R.id.car_list_ppxc);
        car_choose_pinpai brands = follow(screen, car_choose_pinpai.class);
        assertEquals("[没有选择, 大众, 别克, 丰田]", brands.choices.toString());
        // Choosing a brand starts a new car_list rather than filtering the current one.
        car_list byBrand = choose(brands, "别克");
        assertEquals("[京B23456]", plates(byBrand).toString());
        tapRow(byBrand.findViewById(R.id.car_list_listview), 0);
        assertEquals("京B23456", text(follow(byBrand, car_xiangqing.class), R.id.car_xiangqing_title));

        // The original list screen is used again; it keeps the unfiltered state.
        click(screen, R.id.car_list_flxc);
        car_choose_fenlei classes = follow(screen, car_choose_fenlei.class);
        assertEquals("[没有选择, 轿车, 商务车]", classes.choices.toString());
        assertEquals("[京A12345, 京C34567]", plates(choose(classes, "轿车")).toString());

        click(screen, R.id.car_list_flxc);
        // Choosing the first entry, which means no choice, lists every car again after a reload,
        // hence the wait.
        car_list all = choose(follow(screen, car_choose_fenlei.class), "没有选择");
        waitFor(() -> plates(all).size() == 3);

        click(screen, R.id.car_list_ppxc);
        car_choose_pinpai back = follow(screen, car_choose_pinpai.class);
        // Back on the brand chooser starts a car_list as if no brand were chosen, and the intent
        // is there at once without waiting.
        back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent returned = shadowOf(back).getNextStartedActivity();
        assertEquals("pinpai", returned.getStringExtra("comefrom"));
        assertEquals("没有选择", returned.getStringExtra("pinpai"));
    }
}
