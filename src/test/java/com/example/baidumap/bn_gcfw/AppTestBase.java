package com.example.baidumap.bn_gcfw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/**
 * Shared set-up: a fresh server stand-in for each test, reached through the JVM's proxy setting,
 * and the few steps a person takes on every screen (wait, read, tap, follow).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.start()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make the ten seconds. Each round runs posted work before checking,
        // so a condition already met returns without sleeping.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap; the looper then runs, as between two taps of a person (ButterKnife drops a second tap before that). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The row views of a list, as a person scrolls through it. */
    protected static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        // A null adapter yields no rows instead of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // A null convertView inflates a fresh row each time. These are copies, not the views
            // on screen.
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** The text of one view in row i of a list. */
    protected static String rowText(ListView list, int i, int id) {
        return ((TextView) rows(list).get(i).findViewById(id)).getText().toString();
    }

    protected static void tapRow(ListView list, int position) {
        // The row is built afresh, and position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Waits for the screen that the activity starts next, and opens it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) throws InterruptedException {
        final Intent[] next = new Intent[1];
        // The array lets the lambda keep the Intent it found, since a lambda cannot assign a
        // local.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails when the activity started a different screen than expected.
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Logs in on first_page with the seeded card and the code on the screen; returns the main menu. */
    protected calendar_control_2 login() throws InterruptedException {
        first_page page = Robolectric.buildActivity(first_page.class).setup().get();
        waitFor(() -> server.lastCode != null);
        type(page, R.id.virtual_card, "GC0001");
        type(page, R.id.login_pass, "123456");
        // The code is typed in lower case, so login passes only if the app compares it ignoring
        // case.
        type(page, R.id.login_code, server.lastCode.toLowerCase());
        click(page, R.id.login_button);
        return follow(page, calendar_control_2.class);
    }

    /** Waits for a dialog whose title or message is the given text. */
    protected static AlertDialog dialog(String titleOrMessage) throws InterruptedException {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf turns a missing title into "null", so a dialog without a title
            // matches only by its message.
            return d != null && d.isShowing() && (titleOrMessage.equals(String.valueOf(shadowOf(d).getTitle()))
                    || titleOrMessage.equals(String.valueOf(shadowOf(d).getMessage())));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Day d of next month as yyyyMMdd: always a day that can be booked. */
    protected static String nextMonth(int d) {
        // withDayOfMonth throws for a day past the month's end, such as 31 in a 30-day month. For
        // example, mid-December 2026 and d = 2 give "20270102".
        return LocalDate.now().plusMonths(1).withDayOfMonth(d).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** A request to the app's server as another device of the unit sends it; returns the reply. */
    protected static String post(String handler, String... fields) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://test.server.example:8090/Handler/" + handler).openConnection();
        connection.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        // fields alternate name, value. An odd count throws on the last name. Values are
        // URL-encoded; names are not.
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // getInputStream throws on a 4xx or 5xx status, so an error reply fails the test.
        return new String(connection.getInputStream().readAllBytes(), "UTF-8");
    }
}
