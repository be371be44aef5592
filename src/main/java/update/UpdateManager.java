/*
 * Shows a prompt offering a new version; choosing to download dismisses it and opens the package
 * address in the viewer for that link.
 */
package update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 软件更新：提示有新版本，点“下载”在浏览器中打开新安装包的地址。
 */
public class UpdateManager {
    private static final String apkUrl = "http://bx.server.example/apk/bn_gcfw.apk";
    private Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    /**
     * The method does no version check of its own: every call shows the prompt, so the caller
     * decides when a newer version exists.
     */
    public void checkUpdateInfo() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("软件版本更新");
        builder.setMessage("有最新的软件包，请下载！");
        builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The view intent goes through the stored context; LoginTest checks that it
                // carries ACTION_VIEW and this class's address.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
            }
        });
        // A null listener makes the negative button just close the dialog.
        builder.setNegativeButton("以后再说", null);
        builder.show();
    }
}
