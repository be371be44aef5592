/*
 * Tests the account screen reached from the menu's account tile. card logs in, opens it and waits
 * for the balance, which shows that the server data has arrived. One test recharges and then
 * checks the unfinished recharges and bank details; the other edits contacts and reopens the
 * screen to see what was saved.
 */
package com.example.baidumap.bn_gcfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CardTest extends AppTestBase {

    chongzhi card() throws Exception {
        calendar_control_2 menu = login();
        click(menu, R.id.mine_zh);
        chongzhi screen = follow(menu, chongzhi.class);
        // The balance text is the last sign that loading finished; the other fields are read only
        // after it.
        waitFor(() -> text(screen, R.id.chongzhi_money).equals("5000元"));
        return screen;
    }

    @Test
    public void rechargeShowsAmongTheUnfinishedRecharges() throws Exception {
        chongzhi screen = card();
        assertEquals("示例单位", text(screen, R.id.chongzhi_uesrname));
        assertEquals("张三", text(screen, R.id.chongzhi_name1));

        click(screen, R.id.chongzhi_chongzhibt);
        // An empty amount is refused locally before any request is sent.
        assertEquals("请输入充值金额！", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.chongzhi_input, "800");
        click(screen, R.id.chongzhi_chongzhibt);
        press(dialog("充值成功！"), DialogInterface.BUTTON_POSITIVE);

        // The unfinished recharge screen needs no extras, so a null intent is enough.
        weiwancheng_cz unfinished = open(weiwancheng_cz.class, null);
        ListView list = unfinished.findViewById(R.id.weiwanchengchongzhi_listview);
        // Each bank line starts with a label of three characters, so a length above 3 shows that
        // the value has arrived.
        waitFor(() -> rows(list).size() == 1 && text(unfinished, R.id.wwzchongzhi_huming).length() > 3);
        assertEquals("充值800元", rowText(list, 0, R.id.weiwanchengchongzhi_money));
        assertEquals("开户行：中国工商银行北京分行", text(unfinished, R.id.wwzchongzhi_kaihuhang));
        assertEquals("户名：示例单位", text(unfinished, R.id.wwzchongzhi_huming));
        assertEquals("对公账户：6222000011112222", text(unfinished, R.id.wwzchongzhi_zhanghu));
        for (int line : new int[] {R.id.wwzchongzhi_kaihuhang, R.id.wwzchongzhi_huming, R.id.wwzchongzhi_zhanghu}) {
            // A height above zero shows that each line was laid out with content, not left
            // collapsed.
            assertTrue(unfinished.findViewById(line).getHeight() > 0);
        }
    }

    @Test
    public void editedContactsAreSavedAndANameNeedsAPhone() throws Exception {
        chongzhi screen = card();
        type(screen, R.id.chongzhi_name3, "赵六");
        click(screen, R.id.chongzhi_xiugai);
        // A contact name without a phone is refused with a toast.
        assertEquals("请输入联系人电话！", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.chongzhi_phone3, "13800000003");
        type(screen, R.id.chongzhi_name1, " ");
        // Slot 1 is set to a single space; on reading back it comes out empty, so blank entries
        // are stored as nothing.
        type(screen, R.id.chongzhi_phone1, " ");
        click(screen, R.id.chongzhi_xiugai);
        press(dialog("修改成功！"), DialogInterface.BUTTON_POSITIVE);
        // A new instance reads from the server again, so its values prove the edit was saved.
        chongzhi again = open(chongzhi.class, null);
        waitFor(() -> text(again, R.id.chongzhi_name3).equals("赵六"));
        assertEquals("13800000003", text(again, R.id.chongzhi_phone3));
        assertEquals("", text(again, R.id.chongzhi_name1));
    }
}
