package com.example.baidumap.bn_gcfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void logsInWithCardPasswordAndPictureCode() throws Exception {
        first_page page = Robolectric.buildActivity(first_page.class).setup().get();
        ImageView code = page.findViewById(R.id.first_page_bitmap);
        waitFor(() -> code.getDrawable() != null);

        click(page, R.id.login_button);
        assertEquals("虚拟卡号、密码和验证码都不能为空。", ShadowToast.getTextOfLatestToast());

        type(page, R.id.virtual_card, "GC0001");
        type(page, R.id.login_pass, "wrong");
        type(page, R.id.login_code, server.lastCode);
        click(page, R.id.login_button);
        waitFor(() -> "输入错误，请检查。".equals(ShadowToast.getTextOfLatestToast()));

        type(page, R.id.login_pass, "123456");
        click(page, R.id.login_button);
        follow(page, calendar_control_2.class);
        assertEquals("GC0001", ((myapp.myapp_2) page.getApplication()).getUser_name());
    }

    @Test
    public void offersTheNewerVersionAtStart() throws Exception {
        server.apkVersion = "2.0";
        first_page page = Robolectric.buildActivity(first_page.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity()) != null);
        Intent browser = started[0];
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://bx.server.example/apk/bn_gcfw.apk", browser.getDataString());
    }

    @Test
    public void noUpdateDialogForTheSameVersion() throws Exception {
        Robolectric.buildActivity(first_page.class).setup();
        waitFor(() -> server.lastCode != null);
        Thread.sleep(300);
        waitFor(() -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
