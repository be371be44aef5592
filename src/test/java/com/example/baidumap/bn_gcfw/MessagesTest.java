/*
 * Opens the system messages, reads the second one and marks it read, then checks that the list
 * coming back no longer holds it.
 */
package com.example.baidumap.bn_gcfw;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.ListView;

import org.junit.Test;

public class MessagesTest extends AppTestBase {

    @Test
    public void readsAMessageAndMarksItRead() throws Exception {
        calendar_control_2 menu = login();
        click(menu, R.id.xitong_msg);
        xitongmsg messages = follow(menu, xitongmsg.class);
        ListView list = messages.findViewById(R.id.xitongmsg_listview);
        // Three messages are there at the start.
        waitFor(() -> rows(list).size() == 3);
        assertEquals("年底用车提醒", rowText(list, 1, R.id.xitongmsg_titles));
        tapRow(list, 1);

        xitongmsg_xiaoxixiangqing message = follow(messages, xitongmsg_xiaoxixiangqing.class);
        assertEquals("年底用车提醒", text(message, R.id.xiaoxixiangqing_xxlx));
        assertEquals("年底用车较多，请提前三天订车。", text(message, R.id.xiaoxixiangqing_contents));
        click(message, R.id.xiaoxixiangqing_biaoji);
        press(dialog("标记已读成功！"), DialogInterface.BUTTON_POSITIVE);

        // Marking a message read leads straight back to a new list screen.
        xitongmsg after = follow(message, xitongmsg.class);
        ListView left = after.findViewById(R.id.xitongmsg_listview);
        waitFor(() -> rows(left).size() == 2);
        // Only two rows remain, and the row that was second is now the message that followed it.
        assertEquals("新车到位", rowText(left, 1, R.id.xitongmsg_titles));
    }
}
