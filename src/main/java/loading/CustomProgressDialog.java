/*
 * Builds, without showing it, a dialog with no title bar holding a spinning progress bar and a
 * loading message side by side; callers call show() and dismiss() themselves.
 */
package loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 请求进行中显示的等待框：一个转圈的进度条和“加载中…”。
 */
public class CustomProgressDialog extends Dialog {

    /**
     * Plain constructor; the layout is set only by createDialog, so a dialog made here directly
     * shows no content.
     */
    public CustomProgressDialog(Context context) {
        super(context);
    }

    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        // The title feature must be requested before setContentView, or Android refuses the
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        // Padding is given in raw pixels, so the dialog looks smaller on denser screens.
        layout.setPadding(40, 40, 40, 40);
        // LinearLayout runs horizontally by default, so vertical centring lines the message up
        // with the spinner beside it.
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText("加载中…");
        message.setPadding(30, 0, 0, 0);
        layout.addView(message);
        dialog.setContentView(layout);
        return dialog;
    }
}
