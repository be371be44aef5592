/*
 * Checks the main menu's badge counts and that each tile opens its screen. A recharge is first
 * posted to the server the way another device would, and the menu is opened again so that its
 * counts include it.
 */
package com.example.baidumap.bn_gcfw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import BadgeView.BadgeView;

public class MenuTest extends AppTestBase {

    private static BadgeView badge(calendar_control_2 menu, int tile) {
        // The badge is taken as the second child of the tile's parent.
        return (BadgeView) ((ViewGroup) menu.findViewById(tile).getParent()).getChildAt(1);
    }

    @Test
    public void badgesShowTheServersCountsAndTilesOpenTheirScreens() throws Exception {
        calendar_control_2 menu = login();
        // This posted recharge is what makes the unfinished recharge badge read 1.
        post("Virtual_card.ashx", "functionName", "Recharge", "balance", "200", "user_name", "GC0001",
                "token", ((myapp.myapp_2) menu.getApplication()).getToken());
        menu = open(calendar_control_2.class, null);
        calendar_control_2 shown = menu;
        // Tiles share one parent until their badges are attached, so different parents show the
        // badges are in place.
        waitFor(() -> shown.findViewById(R.id.xitong_msg).getParent() != shown.findViewById(R.id.mine_zh).getParent());
        assertEquals("0", badge(menu, R.id.danqiang_order).getText().toString());
        assertEquals("3", badge(menu, R.id.xitong_msg).getText().toString());
        assertEquals("1", badge(menu, R.id.weiwancheng_order).getText().toString());
        assertEquals(View.VISIBLE, badge(menu, R.id.xitong_msg).getVisibility());

        int[] tiles = {R.id.danqiang_order, R.id.xitong_msg, R.id.weiwancheng_order, R.id.mine_zh, R.id.more_date};
        Class<?>[] screens = {dangqiangorder.class, xitongmsg.class, weiwancheng_cz.class, chongzhi.class, activity_date.class};
        for (int i = 0; i < tiles.length; i++) {
            click(menu, tiles[i]);
            // Each getNextStartedActivity call takes the oldest started intent, so tiles are
            // checked one at a time in order.
            assertEquals(screens[i].getName(), shadowOf((Activity) menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
