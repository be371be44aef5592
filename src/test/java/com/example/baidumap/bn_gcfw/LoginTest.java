/*
 * Tests the launcher screen: the login checks against the server's picture code, and whether the
 * update prompt appears for a newer or an equal version. The page asks for the picture code and
 * the version when it starts, so each test waits for those replies before judging.
 */
package com.example.baidumap.bn_gcfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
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
        // The picture code loads from the server later, so the tests wait until the image is
        // shown.
        waitFor(() -> code.getDrawable() != null);

        click(page, R.id.login_button);
        // Empty fields are refused locally with a toast.
        assertEquals("虚拟卡号、密码和验证码都不能为空。", ShadowToast.getTextOfLatestToast());

        type(page, R.id.virtual_card, "GC0001");
        type(page, R.id.login_pass, "wrong");
        // lastCode is the code the server last generated, the one the picture shows.
        type(page, R.id.login_code, server.lastCode);
        click(page, R.id.login_button);
        // A wrong password is judged by the server, so the toast is waited for.
        waitFor(() -> "输入错误，请检查。".equals(ShadowToast.getTextOfLatestToast()));

        type(page, R.id.login_pass, "123456");
        // Card and code typed before are reused; the same code still works after a failed attempt.
        click(page, R.id.login_button);
        follow(page, calendar_control_2.class);
        // After login the application keeps the card number as its user name.
        assertEquals("GC0001", ((myapp.myapp_2) page.getApplication()).getUser_name());
    }

    @Test
    public void offersTheNewerVersionAtStart() throws Exception {
        server.apkVersion = "2.0";
        first_page page = Robolectric.buildActivity(first_page.class).setup().get();
        press(dialog("软件版本更新"), DialogInterface.BUTTON_POSITIVE);
        // The view intent is started inside the click, so it is there without waiting.
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://bx.server.example/apk/bn_gcfw.apk", browser.getDataString());
    }

    @Test
    public void noUpdateDialogForTheSameVersion() throws Exception {
        Robolectric.buildActivity(first_page.class).setup();
        // A prompt that should not appear gives no event to wait for, so the looper is run for a
        // fixed half second instead.
        waitFor(() -> server.lastCode != null);
        // the version is asked together with the picture code; give its answer time to arrive
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
